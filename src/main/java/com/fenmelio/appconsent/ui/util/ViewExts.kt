package com.fenmelio.appconsent.ui.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * A rectangle filled with solidColor and outlined with strokeColor (1dp), corners of radius px.
 */
fun View.getBackgroundSolidStrokeRectangle(solidColor: Int, strokeColor: Int, radius: Int): Drawable =
    GradientDrawable().apply {
        setColor(solidColor)
        setStroke(ExtensionKt.dpToPx(1f, context), strokeColor)
        cornerRadius = radius.toFloat()
    }

/**
 * A rectangle filled with color, corners of radius px.
 */
fun View.getBackgroundSolid(color: Int, radius: Int): Drawable =
    GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius.toFloat()
    }
