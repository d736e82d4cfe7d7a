/*
 * Hosts the onboarding layout, shows the consent notice when created, and offers a skip path to
 * the main screen.
 */
package com.quabedor.android.explorimmo.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.ui.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class OnBoardingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.on_boarding_activity);


        // Called on every creation, including recreation after a configuration change.
        ExplorimmoApp.Companion.getApplication().getConsentUi().presentNotice(false);

    }

    /**
     * Logs the onboarding skip event with its category and action, then opens MainActivity. This
     * activity finishes so that Back does not return to onboarding.
     */
    public final void skipOnboarding() {
        Bundle onBoardingSkip = new Bundle();
        onBoardingSkip.putString("categorie", "onBoarding");
        onBoardingSkip.putString("action", "ignorer");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("onBoarding_ignorer", onBoardingSkip);

        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        finish();
    }
}
