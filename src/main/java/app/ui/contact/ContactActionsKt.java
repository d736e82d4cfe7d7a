package app.ui.contact;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.resources2.ViewIds;
import app.analytics.AnalyticsKt;
import app.rating.RatingPrefs;
import app.analytics2.AnalyticsTracker;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.legacy.ActionsKt;
import com.quabedor.android.explorimmo.legacy.TelephonyManager;
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment;
import com.smartadserver.android.library.R;

import j.f0.t;
import j.f0.u;
import j.y.d.e0;
import j.y.d.f0;
import j.y.d.r;

public final class ContactActionsKt {

    @SuppressLint({"CheckResult", "MissingPermission"})
    public static final void callAction(final c.p.d.c_2 activity, final RealEstate realEstate, String tag) {
        r.e(activity, "$this$callAction");
        r.e(realEstate, "realEstate");

        AnalyticsTracker.trackAdEvent("clicked_estate_agency_phone", realEstate);
        // The page is "annonce/detail" only when tag matches the value derived from
        // AdDetailFragment; any other tag reports "annonce/liste".
        AnalyticsKt.sendInteractionKpi(activity, "clickphone", realEstate.getTransactionType(), r.a(tag, f0.b(AdDetailFragment.class).a()) ? "annonce/detail" : "annonce/liste", "formulaire", "NA");

        // The callback below captures this final reference, so the rewritten number is set through
        // its field rather than by reassigning a local.
        final e0 phoneNumber = new e0();
        phoneNumber.a = realEstate.getClient().getPhoneNumber();
        // Drops the "(0)" trunk prefix from French international numbers
        if (u.M((String) phoneNumber.a, "+33 (0)", false, 2, null)) {
            phoneNumber.a = t.D((String) phoneNumber.a, "+33 (0)", "+33", false, 4, null);
        }

        p.a.a.c("Calling: %s", phoneNumber.a);

        if (TelephonyManager.isPhoneEnabled(activity)) {
            new d.g.a.b_2(activity).n("android.permission.CALL_PHONE").N(new h.b.v.d_2<Boolean>() {
                @Override
                public final void a(Boolean granted) {
                    r.d(granted, "granted");
                    if (granted) {
                        // "called_estate_agency" is tracked only after the permission is granted.
                        // A denied request places no call and logs no event.
                        AnalyticsTracker.trackAdEvent("called_estate_agency", realEstate);
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // ACTION_CALL dials at once without the dialer's confirmation, which is
                        // why CALL_PHONE must be granted before this intent starts.
                        intent.setData(Uri.parse("tel:" + ((String) phoneNumber.a)));
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            // Without telephony the number is only shown
            d.b.a.c_2 phoneDialog = new d.b.a.c_2(activity, null, 2, null);
            d.b.a.c_2.r(phoneDialog, null, realEstate.getClient().getName(), 1, null);
            // The dialog shows the number as stored on the client, not the rewritten "+33" form.
            d.b.a.c_2.l(phoneDialog, null, realEstate.getClient().getPhoneNumber(), null, 5, null);
            d.b.a.c_2.o(phoneDialog, R.string.ok, null, null, 6, null);
            phoneDialog.show();
        }
        // This "validation" KPI runs on both branches and never reads the grant result, so it is
        // sent even when no call is placed.
        AnalyticsKt.sendInteractionKpi(activity, "clickphone", realEstate.getTransactionType(), r.a(tag, f0.b(AdDetailFragment.class).a()) ? "annonce/detail" : "annonce/liste", "validation", "NA");
    }

    /**
     * Records the version as rated before the dialog is shown, so any way out of the dialog counts
     * as having asked.
     */
    public static final void showRateDialog(final c.p.d.c_2 activity) {
        r.e(activity, "$this$showRateDialog");
        RatingPrefs.setLastRatedVersionName(activity);
        final d.b.a.c_2 rateDialog = new d.b.a.c_2(activity, null, 2, null);
        rateDialog.a(true);
        Dialog customDialog = d.b.a.q.a.b(rateDialog, com.quabedor.android.explorimmo.R.layout.dialog_rate, null, false, true, false, false, 54, null);
        ((Button) customDialog.findViewById(ViewIds.btn_rate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every button dismisses the dialog after its action.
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

    public static final void showToast(c.p.d.c_2 activity, String message) {
        r.e(activity, "$this$showToast");
        r.e(message, "message");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, message, 0).show();
    }
}
