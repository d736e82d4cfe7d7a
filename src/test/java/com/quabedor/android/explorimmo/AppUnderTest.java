package com.quabedor.android.explorimmo;

import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.legacy.GeopositionTracker;
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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

    /** One ad's detail alone in the host activity, in the container the pager's pages use. */
    public static AdDetailFragment showDetail(AppCompatActivity host, String id) {
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.nav_host_container);
        host.setContentView(container);
        AdDetailFragment detail = AdDetailFragment.Companion.newInstance(id);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_container, detail).commitNow();
        return detail;
    }

    /** The geocoder of a device that places every fix in Lyon. */
    @Implements(Geocoder.class)
    public static class LyonGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address lyon = new Address(Locale.FRANCE);
            lyon.setLocality("Lyon");
            lyon.setPostalCode("69003");
            return Collections.singletonList(lyon);
        }
    }
}
