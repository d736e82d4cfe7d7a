/*
 * Tints a drawable with one color and returns it, as used to match a button icon to its label.
 */
package com.fenmelio.appconsent.ui.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableExtsKt {

    public static final Drawable applyTint(Drawable $this$applyTint, int color) {
        Intrinsics.checkNotNullParameter($this$applyTint, "$this$applyTint");
        // mutate() stops the tint from spreading to other drawables that share the same loaded
        // state.
        final Drawable wrapDrawable = $this$applyTint.mutate();
        // From API 21 DrawableCompat.setTint is used; older levels get a SRC_IN color filter,
        // which likewise keeps the shape and replaces its colors.
        if (Build.VERSION.SDK_INT >= 21) {
            DrawableCompat.setTint(wrapDrawable, color);
        } else if (Build.VERSION.SDK_INT >= 29)
            wrapDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN));
        else {
            wrapDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        Intrinsics.checkNotNullExpressionValue(wrapDrawable, "this.mutate().apply {\n  \u2026SRC_IN)\n        }\n    }\n}");
        return wrapDrawable;
    }

}
