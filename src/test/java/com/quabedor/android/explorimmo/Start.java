package com.quabedor.android.explorimmo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): Robolectric, the host, builds the launcher activity that the manifest
 * names, against the stand-in backend of stubs/, and prints the activity shown, the texts on its
 * screen and the activity it starts, if any. Run by
 * {@code mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        standin.backend.StandInBackend.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String launcher = launchers.get(0).activityInfo.name;
        Class<? extends Activity> type;
        try {
            type = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException notInTheBuild) {
            System.out.println("The launcher " + launcher + " is not in the build yet (README, files out of the build).");
            throw notInTheBuild;
        }
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        System.out.println("Activity shown: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println("It starts: " + next.getComponent());
        writePng(activity.getWindow().getDecorView(), new java.io.File("target/start.png"));
    }

    /** A picture of the screen, where Robolectric's native graphics work on this machine. */
    private static void writePng(View view, java.io.File file) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                    Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
            view.draw(new android.graphics.Canvas(bitmap));
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Screen written to " + file);
        } catch (Throwable noNativeGraphics) {
            System.out.println("No picture of the screen: " + noNativeGraphics);
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
