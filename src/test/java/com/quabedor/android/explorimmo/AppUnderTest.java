package com.quabedor.android.explorimmo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.legacy.GeopositionTracker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: running the main looper until the stand-in backend's answers have
 * reached the screen, and a new app for each test.
 */
public final class AppUnderTest {
    private AppUnderTest() {
    }

    /** Runs the main looper until done holds. The first answer of a run waits for the HTTP client and the database to start. */
    public static void waitFor(String what, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The app keeps one database for its life; each test is a new app here, so the next test opens its own. */
    public static void closeTheDatabase() throws Exception {
        Field instance = FigimmoDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        FigimmoDB db = (FigimmoDB) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
    }

    /** The location tracker is a singleton bound to the first app that asked: each test is a new app. */
    public static void forgetTheLocationTracker() throws Exception {
        Field tracker = GeopositionTracker.class.getDeclaredField("sGeopositionTracker");
        tracker.setAccessible(true);
        tracker.set(null, null);
    }
}
