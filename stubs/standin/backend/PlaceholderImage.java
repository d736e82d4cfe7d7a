// Part of the stand-in backend (see StandInBackend): the photos of the data set are plain
// placeholders, one solid colour per ad (or agency, article, video), sized as the URL asks
// (small, medium, large, extra-large).
package standin.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class PlaceholderImage {
    private PlaceholderImage() {
    }

    /** path is e.g. "18000001/2-large.png": the folder picks the colour, the name the size. */
    static byte[] png(String path) {
        int scale = path.contains("extra-large") ? 8 : path.contains("large") ? 5 : path.contains("small") ? 1 : 3;
        String owner = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        BufferedImage image = new BufferedImage(128 * scale, 96 * scale, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((owner.hashCode() & 0xff) / 255f, 0.35f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
