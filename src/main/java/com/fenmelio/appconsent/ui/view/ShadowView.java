/*
 * Draws a shadow by setting as its background a rectangle filled with a linear gradient whose
 * alpha rises along a cubic curve toward one edge. Every constructor goes through initialize,
 * which reads android:gravity from the ShadowView styleable and asks
 * makeCubicGradientScrimDrawable for a drawable. That method either copies a cached drawable or
 * builds the stop colors and a ShadowShaderFactory. The factory turns the edge chosen by gravity
 * into gradient end points scaled to whatever size the drawable is given.
 */
package com.fenmelio.appconsent.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelio.appconsent.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A view that draws a cubic gradient scrim as a shadow, oriented by its gravity attribute.
 */
public final class ShadowView extends View {
    public static final ShadowView.Companion Companion = new ShadowView.Companion((DefaultConstructorMarker) null);
    /**
     * Static, so every ShadowView with the same gravity builds its Drawable from one cached
     * instance; at most 10 entries are kept.
     */
    private static final LruCache<Integer, Drawable> cubicGradientScrimCache = new LruCache<>(10);

    public ShadowView(@NonNull Context context) {
        super(context);
        this.initialize(context, (AttributeSet) null, 0, 0);
    }

    /**
     * Clamps amount into [low, high], e.g. constrain(0, 1, 1.5) gives 1 and constrain(0, 1, -0.2)
     * gives 0.
     */
    private final float constrain(float low, float high, float amount) {
        return Math.max(low, Math.min(high, amount));
    }

    private final void initialize(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowView, defStyleAttr, defStyleRes);

        int gravity;
        try {
            // With no gravity set the shadow is darkest at the top edge.
            gravity = typedArray.getInt(R.styleable.ShadowView_android_gravity, Gravity.TOP);
        } finally {
            // Recycled in finally so the TypedArray is released even if getInt throws.
            typedArray.recycle();
        }

        // Black at alpha 0x44 with 8 stops; these two values and gravity form the cache key.
        this.setBackground(this.makeCubicGradientScrimDrawable(0x44000000, 8, gravity));
    }

    private final Drawable makeCubicGradientScrimDrawable(int startColor, int numStops, int gravity) {
        // Folds startColor, numStops and gravity into one int with multiplier 31; overflow simply
        // wraps.
        int cacheKey = (31 * startColor + numStops) * 31 + gravity;
        Drawable background = cubicGradientScrimCache.get(cacheKey);
        if (background != null) {
            // Each hit gets a new drawable from the cached one's constant state, mutated so later
            // changes to it do not reach the cached drawable or other views.
            return background.getConstantState().newDrawable().mutate();
        } else {
            // A gradient needs at least two colors, and numStops - 1 is the divisor below, so
            // fewer stops would make it zero or negative.
            numStops = Math.max(numStops, 2);
            PaintDrawable paintDrawable = new PaintDrawable();
            paintDrawable.setShape(new RectShape());
            int[] stopColors = new int[numStops];

            for (int i = 0; i < numStops; i++) {
                int alpha = Color.alpha(startColor);
                // x runs evenly from 0 to 1 and alpha scales by x cubed. With 8 stops and alpha
                // 0x44 (68), stop 3 has x = 3/7 ≈ 0.43, x³ ≈ 0.079, alpha 5; stop 0 is fully
                // transparent and stop 7 keeps 68.
                float x = (float) i * 1.0F / (float) (numStops - 1);
                float opacity = this.constrain(0.0F, 1.0F, (float) Math.pow((double) x, (double) 3.0F));
                stopColors[i] = Color.argb((int) ((float) alpha * opacity), Color.red(startColor), Color.green(startColor), Color.blue(startColor));
            }

            float x0 = 0.0F;
            float x1 = 0.0F;
            // Setting one point's coordinate to 1 runs the gradient from the transparent far side
            // to the dark near side, so START darkens the left edge and END the right. The mask
            // keeps the layout-direction bit, so plain LEFT or RIGHT matches neither case and
            // leaves both x values at 0.
            switch (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                case Gravity.START:
                    x0 = 1.0F;
                    break;
                case Gravity.END:
                    x1 = 1.0F;
                    break;
            }

            float y0 = 0.0F;
            float y1 = 0.0F;
            // TOP puts the transparent first stop at the bottom and the dark last stop at the top,
            // and BOTTOM does the reverse. Any other vertical value leaves both y values at 0.
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    y0 = 1.0F;
                    break;
                case Gravity.BOTTOM:
                    y1 = 1.0F;
                    break;
            }

            paintDrawable.setShaderFactory(new ShadowShaderFactory(x0, y0, x1, y1, stopColors));

            // The first caller gets this cached instance itself; only later calls with the same
            // key get copies.
            cubicGradientScrimCache.put(cacheKey, paintDrawable);
            return paintDrawable;
        }
    }

    public ShadowView(@NonNull Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        this.initialize(context, attr, 0, 0);
    }

    public ShadowView(@NonNull Context context, @Nullable AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.initialize(context, attr, defStyle, 0);
    }

    public ShadowView(@NonNull Context context, @Nullable AttributeSet attr, int defStyle, int defStyleRes) {
        super(context, attr, defStyle, defStyleRes);
        this.initialize(context, attr, defStyle, defStyleRes);
    }

    /**
     * Keeps the gradient end points as fractions of the drawable's size, so one factory serves any
     * bounds.
     */
    public static final class ShadowShaderFactory extends ShapeDrawable.ShaderFactory {
        private final float x0;
        private final float y0;
        private final float x1;
        private final float y1;
        @NonNull private final int[] stopColors;

        public ShadowShaderFactory(float x0, float y0, float x1, float y1, @NonNull int[] stopColors) {
            super();
            this.x0 = x0;
            this.y0 = y0;
            this.x1 = x1;
            this.y1 = y1;
            this.stopColors = stopColors;
        }

        @NonNull
        @Override
        public LinearGradient resize(int width, int height) {
            // For example, TOP on a 200 by 40 drawable gives a gradient from (0, 40) to (0, 0).
            // Null positions spread the stops evenly, and CLAMP repeats the end colors past the
            // end points.
            return new LinearGradient((float) width * this.x0, (float) height * this.y0, (float) width * this.x1, (float) height * this.y1, this.stopColors, (float[]) null, Shader.TileMode.CLAMP);
        }
    }

    /**
     * Holds no members; the public constructor ignores its marker and calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
