/*
 * Scans the main sources for each ViewIds.<name> that the code uses. Each name must be a constant
 * of app.resources2.ViewIds whose value the Android resources map back to that same entry name.
 * The scan collects the names into a sorted set, so duplicates count once, and the set is then
 * checked against the app's Resources.
 */
package com.quabedor.android.explorimmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code finds views by the constants of app.resources2.ViewIds: each one it uses must be the id aapt gave that name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void everyViewIdTheCodeUsesIsTheIdOfTheSameName() throws Exception {
        Set<String> used = new TreeSet<>();
        // Captures the word after "ViewIds.". For example, ViewIds.ad_price yields ad_price.
        Pattern use = Pattern.compile("ViewIds\\.(\\w+)");
        // The relative path is resolved against the working directory the tests run in.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Paths containing app/resources are skipped, so uses made from there are not
                // collected.
                if (file.toString().contains("app/resources")) continue;
                Matcher m = use.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                while (m.find()) used.add(m.group(1));
            }
        }
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (String name : used) {
            // getField throws when a used name is not a public field, and the test then errors.
            int constant = app.resources2.ViewIds.class.getField(name).getInt(null);
            // The name is also the failure message, so a mismatch shows which constant is wrong.
            assertEquals(name, resources.getResourceEntryName(constant));
        }
        // Fails if the scan finds fewer than 113 distinct names.
        assertTrue(used.size() >= 113);
    }
}
