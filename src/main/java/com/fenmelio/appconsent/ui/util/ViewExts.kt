package com.fenmelio.appconsent.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button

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

// These let the Kotlin callers use the Java helpers as extensions.
fun Drawable.applyTint(color: Int): Drawable = DrawableExtsKt.applyTint(this, color)
fun Float.dpToPx(context: Context): Int = ExtensionKt.dpToPx(this, context)
fun Context.getCopyrights(): String = ExtensionKt.getCopyrights(this)
fun Button.initButton(textColor: Int, backgroundColor: Int, borderColor: Int, horizontalPadding: Int) =
    ButtonExtsKt.initButton(this, textColor, backgroundColor, borderColor, horizontalPadding)
