/*
 * Turns each tap on an inflated layout into a flip between a visible and a hidden radio button,
 * then reports the result. onClick flips the state and then calls the listener, while reject sets
 * the same state from code without calling it. Both paths act only on which of the two buttons
 * holds the check.
 */
package com.fenmelio.appconsent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.fenmelio.appconsent.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RejectButtonView extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * Stays null until setRejectButtonListener is called; taps before then still flip the buttons
     * but report nothing.
     */
    @Nullable private RejectButtonListener rejectButtonListener;

    public RejectButtonView(Context context, @Nullable AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, attrs is dropped and null is passed instead; no other bit is
        // read.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public RejectButtonView(@NonNull Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        // With attachToRoot true, inflate returns this view itself, so the background and click
        // handler below apply to the whole control.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_reject_button, this, true);
        inflate.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        inflate.setOnClickListener(this);
    }

    @Override
    public void onClick(@Nullable View view) {
        // Checking the hidden radio button is how the visible one gets unchecked
        AppCompatRadioButton radioButton = this.findViewById(R.id.radio_button);
        if (radioButton.isChecked()) {
            radioButton = (AppCompatRadioButton) findViewById(R.id.radio_button_invisible);
            radioButton.setChecked(true);
        } else {
            radioButton = (AppCompatRadioButton) findViewById(R.id.radio_button);
            radioButton.setChecked(true);
        }

        // The listener gets the state after the flip: true when radio_button ended up checked,
        // false when the hidden one took the check.
        RejectButtonListener listener = this.rejectButtonListener;
        if (listener != null) {
            RadioButton radioButton_ = (AppCompatRadioButton) findViewById(R.id.radio_button);
            listener.onClick(radioButton_.isChecked());
        }

    }

    /**
     * true checks the visible button and false the hidden one; the listener is not called.
     */
    public final void reject(boolean reject) {
        AppCompatRadioButton radio_button_;
        if (reject)
            radio_button_ = (AppCompatRadioButton) findViewById(R.id.radio_button);
        else
            radio_button_ = (AppCompatRadioButton) findViewById(R.id.radio_button_invisible);

        radio_button_.setChecked(true);
    }

    public final void setRejectButtonListener(@NonNull RejectButtonListener listener) {
        rejectButtonListener = listener;
    }


    public interface RejectButtonListener {
        void onClick(boolean rejectFalseDownload);
    }
}
