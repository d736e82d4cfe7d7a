/*
 * Robolectric tests open MainActivity, switch its bottom navigation to the support item and check
 * the intent that each of the three support buttons starts. They read it from the shadow activity:
 * rate opens a market URI, mail wraps an ACTION_SEND to the support address in a chooser, and
 * share sends a Play Store link. StandInBackend.start() runs before each test, not once for the
 * class.
 */
package com.quabedor.android.explorimmo.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandInBackend;

/**
 * The support tab of MainActivity: its three actions.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTabTest {
    private FragmentActivity activity;

    @Before
    public void showSupportTab() throws Exception {
        StandInBackend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.support);
        // Drops the intents started while the activity was set up, so getNextStartedActivity
        // returns the one started by the button.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void rateOpensThePlayStorePage() {
        activity.findViewById(R.id.support_rate).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The market URI is built from the running package name, so the check holds for any
        // application id.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), view.getData());
    }

    @Test
    public void mailWritesToSupportWithTheAppVersion() {
        activity.findViewById(R.id.support_mail).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser, and the mail itself is carried in its EXTRA_INTENT
        // extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(activity.getString(R.string.help_and_support_email_to), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("5.1.0"));
    }

    @Test
    public void shareSendsThePlayStoreLink() {
        activity.findViewById(R.id.support_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // The shared text has to contain the https store page for this package, not the market URI
        // used by the rate button.
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }
}
