/*
 * Static helpers on a Context that start share, email and store intents. sendEmailToSupport logs
 * an analytics event, builds a support message from device and release details and hands it to
 * initShareIntent. initShareIntent aims at one mail package and falls back to sendEmail, a general
 * chooser, when that package has no matching activity. shareApp sends a store link to the app, and
 * openPlayStore opens the store page, using a web URL when no handler exists. Each method first
 * checks its required arguments with Intrinsics, which throws on null.
 */
package com.quabedor.android.explorimmo.legacy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.fcns.FCNSClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ActionsKt {
    /**
     * Limits the SEND intent to one package and asks PackageManager whether any activity there
     * accepts it. If none does, it delegates to sendEmail. If one does, the extras are filled and
     * a chooser is started. An empty emailTO sets the flag early only so the EMAIL extra is
     * skipped. The flag ends true in both cases, so the chooser always starts when resInfo is
     * non-empty.
     */
    public static final void initShareIntent(Context $this$initShareIntent, String type, String title, String[] emailTO, String subject, String body, boolean html) {
        Intrinsics.checkNotNullParameter($this$initShareIntent, "$this$initShareIntent");
        Intrinsics.checkNotNullParameter(emailTO, "emailTO");
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType(type);
        shareIntent.setPackage("com.google.android.gm");
        PackageManager pm = $this$initShareIntent.getPackageManager();
        boolean sendEmail = false;
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        // Throws if queryIntentActivities returned null; the string is only the error message.
        Intrinsics.checkNotNullExpressionValue(resInfo, "packageManager.queryInte\u2026ctivities(shareIntent, 0)");
        if (!resInfo.isEmpty()) {
            // Only the first matching activity is considered
            Iterator<ResolveInfo> iterator = resInfo.iterator();
            if (iterator.hasNext()) {
                ResolveInfo resolveInfo = iterator.next();
                if (emailTO.length == 0) {
                    sendEmail = true;
                }
                if (!sendEmail) {
                    shareIntent.putExtra("android.intent.extra.EMAIL", emailTO);
                }
                shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
                // When html is true the body is parsed with Html.fromHtml and sent as styled text;
                // otherwise the raw string is sent.
                if (html) {
                    shareIntent.putExtra("android.intent.extra.TEXT", Html.fromHtml(body));
                } else {
                    shareIntent.putExtra("android.intent.extra.TEXT", body);
                }
                sendEmail = true;
            }
            if (sendEmail) {
                $this$initShareIntent.startActivity(Intent.createChooser(shareIntent, title));
            }
        } else {
            sendEmail($this$initShareIntent, title, emailTO, subject, body, html);
        }
    }

    /**
     * The message embeds the app name and a store URL built from the package name: package
     * "com.example" gives the URL ending "details?id=com.example". It starts without a chooser and
     * does nothing when the formatted message is empty.
     */
    public static final void shareApp(Context $this$shareApp) {
        Intrinsics.checkNotNullParameter($this$shareApp, "$this$shareApp");
        String packageName = $this$shareApp.getPackageName();
        String appName = $this$shareApp.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
        String title = $this$shareApp.getString(R.string.share_application_title, appName);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.share\u2026plication_title, appName)");
        String applicationShareText = $this$shareApp.getString(R.string.share_application_message, appName, "https://play.google.com/store/apps/details?id=" + packageName);
        Intrinsics.checkNotNullExpressionValue(applicationShareText, "getString(R.string.share\u2026details?id=$packageName\")");
        if (!(applicationShareText.length() == 0)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.SUBJECT", title);
            shareIntent.putExtra("android.intent.extra.TEXT", Html.fromHtml(applicationShareText));
            shareIntent.setType("text/html");
            $this$shareApp.startActivity(shareIntent);
        }
    }

    public static final void openPlayStore(Context $this$openPlayStore) {
        Intrinsics.checkNotNullParameter($this$openPlayStore, "$this$openPlayStore");
        String packageName = $this$openPlayStore.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The market: URI has a handler only when a store app is installed.
        // ActivityNotFoundException switches to the same page over http, and that second start is
        // not wrapped in a catch.
        try {
            $this$openPlayStore.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Uri uri2 = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
            $this$openPlayStore.startActivity(new Intent("android.intent.action.VIEW", uri2));
        }
    }

    /**
     * The EMAIL extra is added only when there are recipients. Unlike initShareIntent, no package
     * is set, so every app that handles text/plain SEND appears in the chooser under the given
     * title.
     */
    public static final void sendEmail(Context $this$sendEmail, String title, String[] emailTO, String subject, String body, boolean html) {
        Intrinsics.checkNotNullParameter($this$sendEmail, "$this$sendEmail");
        Intrinsics.checkNotNullParameter(emailTO, "emailTO");
        Intent emailIntent = new Intent("android.intent.action.SEND");
        if ((!(emailTO.length == 0))) {
            emailIntent.putExtra("android.intent.extra.EMAIL", emailTO);
        }
        emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
        if (html) {
            emailIntent.putExtra("android.intent.extra.TEXT", Html.fromHtml(body));
        } else {
            emailIntent.putExtra("android.intent.extra.TEXT", body);
        }
        emailIntent.setType("text/plain");
        $this$sendEmail.startActivity(Intent.createChooser(emailIntent, title));
    }

    /**
     * Logs a "Screenview" analytics event with fixed parameters before building the message. The
     * body format gets four arguments in order: a fixed string literal, brand and model joined by
     * a space, the OS release, and the release id. html is passed as true, so the formatted body
     * goes through Html.fromHtml.
     */
    public static final void sendEmailToSupport(Context $this$sendEmailToSupport) {
        Intrinsics.checkNotNullParameter($this$sendEmailToSupport, "$this$sendEmailToSupport");
        Bundle params = new Bundle();
        params.putString("libelle", "support");
        params.putString("typeTransaction", "NA");
        FirebaseAnalytics.getInstance($this$sendEmailToSupport).logEvent("Screenview", params);
        String title = $this$sendEmailToSupport.getString(R.string.help_and_support_email_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.help_and_support_email_title)");
        String[] toAddresses = {$this$sendEmailToSupport.getString(R.string.help_and_support_email_to)};
        String subject = $this$sendEmailToSupport.getString(R.string.help_and_support_email_subject);
        Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.help_and_support_email_subject)");
        String str = "5.1.0";
        StringBuilder sb = new StringBuilder();
        sb.append(Build.BRAND);
        sb.append(" ");
        sb.append(Build.MODEL);
        Object[] objArr = new Object[4];
        objArr[0] = str;
        objArr[1] = sb.toString();
        objArr[2] = Build.VERSION.RELEASE;
        // Reads the release id from the Release held by the FCNS client; a null id appears as
        // "None" in the message.
        String releaseId = FCNSClient.getInstance().getRelease().getReleaseId();
        if (releaseId == null) {
            releaseId = "None";
        }
        objArr[3] = releaseId;
        String body = $this$sendEmailToSupport.getString(R.string.help_and_support_email_body, objArr);
        Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.help_\u2026ease.releaseId ?: \"None\")");
        initShareIntent($this$sendEmailToSupport, "plain/text", title, toAddresses, subject, body, true);
    }
}
