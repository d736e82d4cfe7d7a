/*
 * Reads a whole asset file from the AssetManager as UTF-8 text through an 8192-character buffer,
 * and the try block closes the reader afterwards.
 */
package app.search.ui;

import android.content.res.AssetManager;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetsKt {

    public static final String readAssetFile(AssetManager assetManager, String fileName) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName), Charsets.UTF_8), 8192)) {
            return TextStreamsKt.readText(reader);
        } catch (IOException e) {
            // sneakyThrow never returns, and the leading throw lets the method end without a
            // return value; the original IOException reaches the caller unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
