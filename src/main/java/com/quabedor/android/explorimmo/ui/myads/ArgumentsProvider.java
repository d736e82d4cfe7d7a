package com.quabedor.android.explorimmo.ui.myads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import j.y.c.a;
import j.y.d.s;

/**
 * Supplies the fragment's arguments to navArgs. It fails with IllegalStateException when the
 * fragment was created without arguments.
 */
public final class ArgumentsProvider extends s<Bundle> implements a<Bundle> {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
