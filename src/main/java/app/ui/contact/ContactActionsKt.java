/*
 * UI helpers called on a FragmentActivity to phone an ad's client, show a rating dialog and show a
 * short toast. callAction sends analytics, normalises the client's number, and then either
 * requests the CALL_PHONE permission and dials, or, on a device without telephony, shows the
 * number in a dialog.
 */
package app.ui.contact;

import androidx.fragment.app.FragmentActivity;
import io.reactivex.functions.Consumer;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.resources2.ViewIds;
import app.analytics.AnalyticsKt;
import app.util.AndroidUtilsKt;
import app.analytics2.AnalyticsTracker;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.legacy.ActionsKt;
import com.quabedor.android.explorimmo.legacy.TelephonyManager;
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment;
import com.smartadserver.android.library.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.text.StringsKt;
import timber.log.Timber;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ContactActionsKt {

    @SuppressLint({"CheckResult", "MissingPermission"})
    public static final void callAction(final FragmentActivity activity, final RealEstate realEstate, String tag) {
        Intrinsics.checkNotNullParameter(activity, "$this$callAction");
        Intrinsics.checkNotNullParameter(realEstate, "realEstate");

        AnalyticsTracker.INSTANCE.trackAdEvent("clicked_estate_agency_phone", realEstate);
        // The "formulaire" step is sent before any dialling, and the "validation" step is sent at
        // the end of the method.
        AnalyticsKt.sendInteractionKpi(activity, "clickphone", realEstate.getTransactionType(), Intrinsics.areEqual(tag, Reflection.getOrCreateKotlinClass(AdDetailFragment.class).getSimpleName()) ? "annonce/detail" : "annonce/liste", "formulaire", "NA");

        // A Ref holder lets the anonymous consumer read a value that is reassigned below; a plain
        // local variable could not be captured after reassignment.
        final Ref.ObjectRef phoneNumber = new Ref.ObjectRef();
        phoneNumber.element = realEstate.getClient().getPhoneNumber();
        // Drops the "(0)" trunk prefix from French international numbers
        if (StringsKt.contains((String) phoneNumber.element, "+33 (0)", false)) {
            // For example, "+33 (0)1 23 45" becomes "+331 23 45".
            phoneNumber.element = StringsKt.replace((String) phoneNumber.element, "+33 (0)", "+33", false);
        }

        Timber.d("Calling: %s", phoneNumber.element);

        if (TelephonyManager.isPhoneEnabled(activity)) {
            // The permission result arrives asynchronously. Only a grant leads to a call, and a
            // denial does nothing.
            new RxPermissions(activity).request("android.permission.CALL_PHONE").subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean granted) {
                    Intrinsics.checkNotNullExpressionValue(granted, "granted");
                    if (granted) {
                        AnalyticsTracker.INSTANCE.trackAdEvent("called_estate_agency", realEstate);
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // ACTION_CALL dials straight away rather than opening the dialer, using
                        // the normalised number in a tel: URI.
                        intent.setData(Uri.parse("tel:" + ((String) phoneNumber.element)));
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            // Without telephony the number is only shown
            MaterialDialog phoneDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
            phoneDialog.title(null, realEstate.getClient().getName());
            // The message shows the client's number as stored, without the +33 change made above.
            phoneDialog.message(null, realEstate.getClient().getPhoneNumber(), null);
            phoneDialog.positiveButton(R.string.ok, null, null);
            phoneDialog.show();
        }
        // This is sent without waiting for the permission result or the dialog.
        AnalyticsKt.sendInteractionKpi(activity, "clickphone", realEstate.getTransactionType(), Intrinsics.areEqual(tag, Reflection.getOrCreateKotlinClass(AdDetailFragment.class).getSimpleName()) ? "annonce/detail" : "annonce/liste", "validation", "NA");
    }

    public static final void showRateDialog(final FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$showRateDialog");
        // This runs before the dialog is built, whichever button the user later picks or if the
        // dialog is cancelled.
        AndroidUtilsKt.setLastRatedVersionName(activity);
        final MaterialDialog rateDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        rateDialog.cancelable(true);
        Dialog customDialog = DialogCustomViewExtKt.customView(rateDialog, com.quabedor.android.explorimmo.R.layout.dialog_rate, null, false, true, false, false);
        ((Button) customDialog.findViewById(ViewIds.btn_rate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is dismissed only after the Play Store has been opened.
                ActionsKt.openPlayStore(activity);
                rateDialog.dismiss();
            }
        });
        ((Button) customDialog.findViewById(ViewIds.btn_review)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionsKt.sendEmailToSupport(activity);
                rateDialog.dismiss();
            }
        });
        ((Button) customDialog.findViewById(ViewIds.btn_later)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                rateDialog.dismiss();
            }
        });
        rateDialog.show();
    }

    public static final void showToast(FragmentActivity activity, String message) {
        Intrinsics.checkNotNullParameter(activity, "$this$showToast");
        Intrinsics.checkNotNullParameter(message, "message");
        // The value 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, message, 0).show();
    }
}
