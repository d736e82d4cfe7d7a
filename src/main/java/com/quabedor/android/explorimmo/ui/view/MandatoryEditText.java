/*
 * Edit text in the Lato regular font that marks errors visually. Setting an error tints the
 * background red, clearing it with null restores grey, and either call shakes the field and drops
 * focus.
 */
package com.quabedor.android.explorimmo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.content.res.ResourcesCompat;

import com.quabedor.android.explorimmo.R;

public final class MandatoryEditText extends AppCompatEditText {
    public MandatoryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(ResourcesCompat.getFont(context, R.font.lato_regular));
    }

    @Override
    public void setError(CharSequence error) {
        this.setBackgroundTintList(error != null
                ? this.getResources().getColorStateList(R.color.red)
                : this.getResources().getColorStateList(R.color.grey_060a13));
        super.setError(error);
        // Shake the field to draw attention to the error
        TranslateAnimation errorAnimation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
        // Seven back-and-forth cycles of up to 10 px within 500 ms; this also runs when error is
        // null, so clearing an error shakes the field too.
        errorAnimation.setDuration(500L);
        errorAnimation.setInterpolator(new CycleInterpolator(7.0F));
        this.startAnimation(errorAnimation);
        this.clearFocus();
    }
}
