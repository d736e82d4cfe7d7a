/*
 * Shows the screen that ends the consent flow. It reads its images, colors and texts from the
 * theme supplied by the AppConsentActivity superclass and applies them to the views of the finish
 * layout. onCreate hides the action bar when one exists, then calls initUI, which looks the views
 * up and styles them. The close button is the exit this class offers: it sets RESULT_OK and
 * finishes, while back presses are swallowed by an empty override. Callers build the launch intent
 * through Companion.getStartIntent.
 */
package com.fenmelio.appconsent.ui.ui.finish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.fenmelio.appconsent.ui.AppConsentActivity;
import com.fenmelio.appconsent.ui.R;
import com.fenmelio.appconsent.ui.util.ExtensionKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Activity used to inform the user that his consents have been recorded.
 *
 */
public final class FinishActivity extends AppConsentActivity {

    /**
     * Single Companion instance, reached from Java as FinishActivity.Companion, which holds the
     * intent factory.
     */
    public static final Companion Companion = new Companion(null);

    public FinishActivity() {
        // Hands the finish layout id to the superclass; initUI expects views such as
        // image_brand_icon, image_success and button_close to exist in it.
        super(R.layout.activity_finish);
    }

    /**
     * Set up the UI and take the SDK configuration to apply it to the ui
     *
     */
    private void initUI() {
        // Brand icon: a non-null URL wins and is loaded by Glide, otherwise the theme drawable is
        // used; if neither is set, the icon view's visibility is left as the layout declares it.
        final String iconURL = getAppConsentTheme$appconsent_ui_prodPremiumRelease().getIconUrl$appconsent_ui_prodPremiumRelease();
        if (iconURL != null) {
            ImageView brandIcon = findViewById(R.id.image_brand_icon);
            // Each checkNotNullExpressionValue throws a NullPointerException carrying the given
            // label when the value is null, so a view id missing from the layout fails at this
            // point.
            Intrinsics.checkNotNullExpressionValue(brandIcon, "image_brand_icon");
            brandIcon.setVisibility(View.VISIBLE);

            Intrinsics.checkNotNullExpressionValue(Glide.with(this).load(iconURL).into((AppCompatImageView) findViewById(R.id.image_brand_icon)), "Glide.with(this).load(lo\u2026l).into(image_brand_icon)");
        } else if (getAppConsentTheme$appconsent_ui_prodPremiumRelease().getIcon$appconsent_ui_prodPremiumRelease() != null) {
            ImageView brandIcon = findViewById(R.id.image_brand_icon);
            Intrinsics.checkNotNullExpressionValue(brandIcon, "image_brand_icon");
            brandIcon.setVisibility(View.VISIBLE);
            ((AppCompatImageView) findViewById(R.id.image_brand_icon)).setImageDrawable(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getIcon$appconsent_ui_prodPremiumRelease());
        }

        // Success image, in order of preference: a non-blank URL (with the bundled
        // ic_finish_success shown as placeholder while it loads), then the theme drawable, then
        // ic_finish_success itself; a URL of only spaces counts as absent.
        String logoURL = getAppConsentTheme$appconsent_ui_prodPremiumRelease().getNoticeSuccessImageUrl$appconsent_ui_prodPremiumRelease();
        if (logoURL != null && !StringsKt.isBlank(logoURL)) {
            Intrinsics.checkNotNullExpressionValue(((RequestBuilder) Glide.
                    with(this)
                    .load(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getNoticeSuccessImageUrl$appconsent_ui_prodPremiumRelease())
                    .placeholder(R.drawable.ic_finish_success))
                    .into((AppCompatImageView) findViewById(R.id.image_success)), "Glide.with(this)\n       \u2026     .into(image_success)");
        } else {
            if (getAppConsentTheme$appconsent_ui_prodPremiumRelease().getNoticeSuccessImage$appconsent_ui_prodPremiumRelease() != null) {
                ((AppCompatImageView) findViewById(R.id.image_success)).setImageDrawable(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getNoticeSuccessImage$appconsent_ui_prodPremiumRelease());
            } else {
                ((AppCompatImageView) findViewById(R.id.image_success)).setImageResource(R.drawable.ic_finish_success);
            }
        }
        // Fill and stroke both use the border color, which is why the theme's button background
        // color is applied below as the text color.
        int borderColor = getAppConsentTheme$appconsent_ui_prodPremiumRelease().getButtonBorderColor$appconsent_ui_prodPremiumRelease();
        AppCompatButton closeButton = findViewById(R.id.button_close);
        Intrinsics.checkNotNullExpressionValue(closeButton, "button_close");
        AppCompatButton buttonClose = findViewById(R.id.button_close);
        Intrinsics.checkNotNullExpressionValue(buttonClose, "button_close");
        closeButton.setBackground(com.fenmelio.appconsent.ui.util.ViewExtsKt.getBackgroundSolidStrokeRectangle(buttonClose, borderColor, borderColor, 0));

        int textColor;
        int backgroundColor = getAppConsentTheme$appconsent_ui_prodPremiumRelease().getButtonBackgroundColor$appconsent_ui_prodPremiumRelease();
        // Transparent text would be invisible on the filled button, so white is used in that case;
        // a theme background of red instead gives red text on a border-colored fill.
        if (backgroundColor == ContextCompat.getColor(this, android.R.color.transparent))
            textColor = ContextCompat.getColor(this, R.color.appconsent_white);
        else textColor = getAppConsentTheme$appconsent_ui_prodPremiumRelease().getButtonBackgroundColor$appconsent_ui_prodPremiumRelease();

        final AppCompatButton appCompatButton = findViewById(R.id.button_close);
        appCompatButton.setTextColor(textColor);
        AppCompatButton buttonClose2 = findViewById(R.id.button_close);
        Intrinsics.checkNotNullExpressionValue(buttonClose2, "button_close");
        buttonClose2.setText(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getButtonClose$appconsent_ui_prodPremiumRelease());
        ((AppCompatButton) findViewById(R.id.button_close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // RESULT_OK tells a caller that started this screen for a result that the user
                // left through the close button.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        ((AppCompatTextView) findViewById(R.id.text_copyright)).setTextColor(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getCopyrightColor$appconsent_ui_prodPremiumRelease());
        AppCompatTextView textCopyright = findViewById(R.id.text_copyright);
        Intrinsics.checkNotNullExpressionValue(textCopyright, "text_copyright");
        textCopyright.setText(ExtensionKt.getCopyrights(this));

        AppCompatTextView textCongrats = findViewById(R.id.text_congrats);
        Intrinsics.checkNotNullExpressionValue(textCongrats, "text_congrats");
        // Title, description and subtitle are parsed as HTML, so theme texts may carry markup and
        // anchors.
        textCongrats.setText(HtmlCompat.fromHtml(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getFinishTitleText$appconsent_ui_prodPremiumRelease(), 63));

        AppCompatTextView textDescription = findViewById(R.id.text_description);
        Intrinsics.checkNotNullExpressionValue(textDescription, "text_description");
        textDescription.setText(HtmlCompat.fromHtml(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getFinishDescriptionText$appconsent_ui_prodPremiumRelease(), 63));

        AppCompatTextView textSubtitle = findViewById(R.id.text_subtitle);
        Intrinsics.checkNotNullExpressionValue(textSubtitle, "text_subtitle");
        textSubtitle.setText(HtmlCompat.fromHtml(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getFinishSubtitleText$appconsent_ui_prodPremiumRelease(), 63));

        TextView congratsView = findViewById(R.id.text_congrats);
        Intrinsics.checkNotNullExpressionValue(congratsView, "text_congrats");
        // LinkMovementMethod makes anchors from the parsed HTML respond to taps; without it links
        // render but do nothing.
        congratsView.setMovementMethod(LinkMovementMethod.getInstance());

        TextView descriptionView = findViewById(R.id.text_description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "text_description");
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

        TextView subtitleView = findViewById(R.id.text_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "text_subtitle");
        subtitleView.setMovementMethod(LinkMovementMethod.getInstance());

        // A text color of 0 is treated as unset, and the three texts then keep the colors from the
        // layout.
        if (getAppConsentTheme$appconsent_ui_prodPremiumRelease().getTextColor$appconsent_ui_prodPremiumRelease() != 0) {
            ((AppCompatTextView) findViewById(R.id.text_congrats)).setTextColor(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getTextColor$appconsent_ui_prodPremiumRelease());
            ((AppCompatTextView) findViewById(R.id.text_description)).setTextColor(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getTextColor$appconsent_ui_prodPremiumRelease());
            ((AppCompatTextView) findViewById(R.id.text_subtitle)).setTextColor(getAppConsentTheme$appconsent_ui_prodPremiumRelease().getTextColor$appconsent_ui_prodPremiumRelease());
        }
    }

    /**
     * Display UI.
     *
     * @param savedInstanceState The instance saved
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first, as Android requires of every activity; the action bar is
        // then hidden so no title bar shows above the finish layout.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.hide();
        }
        initUI();
    }

    /**
     * Disable back press
     *
     */
    @Override
    public void onBackPressed() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds an explicit intent for this activity; a null context makes checkNotNullParameter
         * throw. Starting it is left to the caller, for example for a result that receives
         * RESULT_OK.
         */
        public final Intent getStartIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, FinishActivity.class);
        }

        /**
         * Public constructor used to create the static Companion field; the marker argument is
         * ignored and may be null, as the field initializer passes.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
