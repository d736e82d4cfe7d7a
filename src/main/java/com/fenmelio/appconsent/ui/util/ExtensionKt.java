package com.fenmelio.appconsent.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.fenmelio.appconsent.core.model.TranslatableText;
import com.fenmelio.appconsent.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class ExtensionKt {

    public static final int dpToPx(float value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates: 3dp at density 1.5 gives 4.5
        // and returns 4.
        return (int) TypedValue.applyDimension(1, value, resources.getDisplayMetrics());
    }

    /**
     * Builds the copyright text containing the SDK version.
     *
     * @return String
     */
    public static final String getCopyrights(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$getCopyrights");

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = context.getResources().getString(R.string.appconsent_copyright_version_p);
        Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st\u2026sent_copyright_version_p)");
        // The format resource must take exactly one argument. A second placeholder would make
        // String.format throw.
        String copyrights = String.format(format, Arrays.copyOf(new Object[]{"1.0.14"}, 1));
        Intrinsics.checkNotNullExpressionValue(copyrights, "java.lang.String.format(format, *args)");
        return copyrights;
    }

    public static final void isColorWith3Digits(String $this$isColorWith3Digits, Function1<? super String, Unit> f) {
        Intrinsics.checkNotNullParameter($this$isColorWith3Digits, "$this$isColorWith3Digits");
        Intrinsics.checkNotNullParameter(f, "f");
        // matches() requires the whole string to fit, so "#fA0" runs f while "#ffaa00", "fA0" and
        // "#fA0 " do not. The callback receives the string unchanged.
        if (Pattern.compile("#[0-9a-fA-F]{3}").matcher($this$isColorWith3Digits).matches()) {
            f.invoke($this$isColorWith3Digits);
        }
    }


    /**
     * Allow a code block to be executed only of the value is not null
     *
     * @param f lambda to execute
     */
    public static final <T> void notNull(T $this$notNull, Function1<? super T, Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        if ($this$notNull != null) {
            f.invoke($this$notNull);
        }
    }

    /**
     * Allow a code block to be executed only of the value is not null or empty
     *
     * @param f lambda to execute
     */
    public static final void notNullOrEmpty(String $this$notNullOrEmpty, Function1<? super String, Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        // Only the length is checked, so a whitespace-only string such as " " still runs f.
        if (!($this$notNullOrEmpty == null || $this$notNullOrEmpty.length() == 0)) {
            f.invoke($this$notNullOrEmpty);
        }
    }

    /**
     * Allow a code block to be executed only of the list is not null or empty
     *
     * @param f lambda to execute
     */
    public static final void notNullOrEmpty(List<TranslatableText> list, Function1<? super List<TranslatableText>, Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        // A null or empty list skips f. A list that holds only null elements still runs it.
        if (!(list == null || list.isEmpty())) {
            f.invoke(list);
        }
    }
}
