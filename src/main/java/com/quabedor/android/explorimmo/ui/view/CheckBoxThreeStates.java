/*
 * Keeps a three-valued state on a check box, indeterminate (-1), unchecked (0) or checked (1), and
 * shows it by choosing the button drawable. The constructor and reset force unchecked, while
 * setState changes the value only when the lock is off and the value differs, then redraws.
 */
package com.quabedor.android.explorimmo.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.quabedor.android.explorimmo.R;

/*
 * Check box with three states: unchecked, indeterminate and checked.
 */
public final class CheckBoxThreeStates extends AppCompatCheckBox {
    /**
     * While true, setState ignores every request; reset is not blocked by it.
     */
    public boolean locked;
    /**
     * Writing this field directly skips updateDrawable, so the icon keeps showing the old state.
     */
    public int state;

    public CheckBoxThreeStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    public static final int getStateChecked() {
        return STATE_CHECKED;
    }

    public static final int getStateIndeterminate() {
        return STATE_INDETERMINATE;
    }

    public static final int getStateUnchecked() {
        return STATE_UNCHECKED;
    }

    public final void reset() {
        this.state = 0;
        updateDrawable();
    }

    /**
     * Any value other than the three constants falls back to the empty circle, as unchecked does.
     */
    public final void updateDrawable() {
        this.setButtonDrawable(state == STATE_INDETERMINATE ? R.drawable.ic_check_box_indeterminate : (state == STATE_UNCHECKED ? R.drawable.ic_circle_with_padding : (state == STATE_CHECKED ? R.drawable.ic_checked_circle_green_with_padding : R.drawable.ic_circle_with_padding)));
    }

    public static final Companion Companion = new Companion();
    public static final int STATE_UNCHECKED = 0;
    public static final int STATE_INDETERMINATE = -1;
    public static final int STATE_CHECKED = 1;
    public final int getState() {
        return state;
    }

    public final void setState(int value) {
        if (!locked && state != value) {
            state = value;
            updateDrawable();
        }
    }

    /**
     * Instance wrapper that returns the same three constants through the static getters.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getChecked() {
            return CheckBoxThreeStates.getStateChecked();
        }

        public final int getIndeterminate() {
            return CheckBoxThreeStates.getStateIndeterminate();
        }

        public final int getUnchecked() {
            return CheckBoxThreeStates.getStateUnchecked();
        }
    }
}
