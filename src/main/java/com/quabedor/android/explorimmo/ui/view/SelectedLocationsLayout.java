/*
 * Shows selected locations as removable green text chips, laid out two per row by constraints.
 * addLocationChip builds a chip, appends it, constrains it from its child index and fades it in.
 * Tapping a chip removes it, has relayoutChips rebuild every remaining chip's position with the
 * same index rule, and then passes the chip's text to the registered listener. Positions depend
 * only on child order, so every child is placed as a chip.
 */
package com.quabedor.android.explorimmo.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.quabedor.android.explorimmo.R;

public final class SelectedLocationsLayout extends ConstraintLayout {
    /**
     * Receives the text of a removed chip; it must be set before any chip is tapped, because the
     * click handler calls it without a null check.
     */
    public SelectedLocationsLayout.OnLocationItemClickListener locationItemClickListener;

    public SelectedLocationsLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Static accessor that the anonymous click handler uses to reach the listener of the enclosing
     * instance.
     */
    public static final SelectedLocationsLayout.OnLocationItemClickListener getLocationItemClickListener(SelectedLocationsLayout layout) {
        return layout.locationItemClickListener;
    }

    public final void setLocationItemClickListener(SelectedLocationsLayout.OnLocationItemClickListener locationItemClickListener) {
        this.locationItemClickListener = locationItemClickListener;
    }

    public final void addLocationChip(String locationText) {
        View rootView = this.getRootView();
        // Chips go into the view with id selected_locations found from the root view, which need
        // not be this instance.
        final SelectedLocationsLayout layout = (SelectedLocationsLayout)rootView.findViewById(R.id.selected_locations);
        ConstraintSet cSet = new ConstraintSet();
        View rootView2 = this.getRootView();
        Context context = rootView2.getContext();
        final TextView chip = new TextView(context);
        chip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_white, 0);
        chip.setCompoundDrawablePadding(25);
        // A generated id is needed because ConstraintSet addresses views only by id.
        chip.setId(View.generateViewId());
        chip.setTextColor(Color.WHITE);
        chip.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_with_corners));
        chip.setText(locationText);
        chip.setPadding((int)this.getResources().getDimension(R.dimen.list_item_spacing_half), (int)this.getResources().getDimension(R.dimen.list_item_spacing_half), (int)this.getResources().getDimension(R.dimen.list_item_spacing_half), (int)this.getResources().getDimension(R.dimen.spacing_4));
        // Starts transparent so the alpha animation below can fade it in.
        chip.setAlpha(0.0F);
        layout.addView(chip, layout.getChildCount());
        // Cloning after addView makes the set include the new chip, so its connections can be
        // added.
        cSet.clone(layout);
        // Chips are laid out two per row
        int itemPosition = layout.getChildCount() - 1;
        if (itemPosition == 0) {
            // The first chip makes the container visible; removing chips later does not hide it
            // again.
            layout.setVisibility(View.VISIBLE);
            cSet.connect(chip.getId(), ConstraintSet.TOP, layout.getId(), ConstraintSet.TOP);
            cSet.connect(chip.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START);
        } else if (itemPosition % 2 == 0) {
            cSet.connect(chip.getId(), ConstraintSet.TOP, layout.getChildAt(itemPosition - 2).getId(), ConstraintSet.BOTTOM, (int)this.getResources().getDimension(R.dimen.list_item_spacing_half));
            cSet.connect(chip.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START);
        } else {
            cSet.connect(chip.getId(), ConstraintSet.TOP, layout.getChildAt(itemPosition - 1).getId(), ConstraintSet.TOP);
            cSet.connect(chip.getId(), ConstraintSet.START, layout.getChildAt(itemPosition - 1).getId(), ConstraintSet.END, (int)this.getResources().getDimension(R.dimen.list_item_spacing_half));
        }

        cSet.applyTo(layout);
        ObjectAnimator anim = ObjectAnimator.ofFloat(chip, View.ALPHA, new float[]{0.0F, 1.0F});
        anim.setDuration(200L);
        anim.start();
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Removal shifts every later chip down one index, so their constraints are rebuilt
                // before the listener is told.
                layout.removeView(chip);
                relayoutChips(layout);
                SelectedLocationsLayout.getLocationItemClickListener(SelectedLocationsLayout.this).onLocationItemClick(chip.getText().toString());
            }
        });
    }

    /**
     * Clears each child's top and start links before reconnecting, so no link to the removed chip
     * survives; end and bottom links are left as they were.
     */
    private void relayoutChips(SelectedLocationsLayout layout) {
        ConstraintSet cSet = new ConstraintSet();
        cSet.clone(layout);
        int spacing = (int)this.getResources().getDimension(R.dimen.list_item_spacing_half);
        for (int i = 0; i < layout.getChildCount(); i++) {
            int id = layout.getChildAt(i).getId();
            cSet.clear(id, ConstraintSet.TOP);
            cSet.clear(id, ConstraintSet.START);
            if (i == 0) {
                cSet.connect(id, ConstraintSet.TOP, layout.getId(), ConstraintSet.TOP);
                cSet.connect(id, ConstraintSet.START, layout.getId(), ConstraintSet.START);
            } else if (i % 2 == 0) {
                cSet.connect(id, ConstraintSet.TOP, layout.getChildAt(i - 2).getId(), ConstraintSet.BOTTOM, spacing);
                cSet.connect(id, ConstraintSet.START, layout.getId(), ConstraintSet.START);
            } else {
                cSet.connect(id, ConstraintSet.TOP, layout.getChildAt(i - 1).getId(), ConstraintSet.TOP);
                cSet.connect(id, ConstraintSet.START, layout.getChildAt(i - 1).getId(), ConstraintSet.END, spacing);
            }
        }
        // Applied once after the loop, so every chip moves in a single layout pass.
        cSet.applyTo(layout);
    }

    public interface OnLocationItemClickListener {
        void onLocationItemClick(String locationText);
    }
}
