/*
 * Styles Android buttons: initButton sets the text color, a bordered rectangle background and
 * horizontal padding, while setButtonValues shows a button with its label, a drawable tinted to
 * the text color and a click handler.
 */
package com.fenmelio.appconsent.ui.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonExtsKt {

    public static final void initButton(Button $this$initButton, int textColor, int backgroundColor, int borderColor, int HorizontalPadding) {
        Intrinsics.checkNotNullParameter($this$initButton, "$this$initButton");
        $this$initButton.setTextColor(textColor);
        $this$initButton.setBackground(ViewExtsKt.getBackgroundSolidStrokeRectangle($this$initButton, borderColor, backgroundColor, 0));
        // Vertical padding is forced to 0, replacing any padding the button had.
        $this$initButton.setPadding(HorizontalPadding, 0, HorizontalPadding, 0);
    }

    public static final void setButtonValues(Button $this$setButtonValues, String text, Drawable drawable, int textColor, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter($this$setButtonValues, "$this$setButtonValues");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        // The tint follows the text color so the icon matches the label; it is then placed at the
        // right end, the third slot of setCompoundDrawablesWithIntrinsicBounds.
        final Drawable drawableValue = DrawableExtsKt.applyTint(drawable, textColor);
        $this$setButtonValues.setVisibility(View.VISIBLE);
        $this$setButtonValues.setText(text);
        $this$setButtonValues.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableValue, null);
        $this$setButtonValues.setOnClickListener(onClickListener);
    }

}
