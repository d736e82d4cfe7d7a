package shared.text.util;

import java.text.Normalizer;

public final class StringNormalizer {
    private StringNormalizer() {
    }

    /**
     * Drops the accents and other combining marks: "Orléans" gives "Orleans".
     */
    public static String toAscii(String value) {
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
