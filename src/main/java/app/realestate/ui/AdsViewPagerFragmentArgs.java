/*
 * Holds the single integer argument "index" passed to a navigation destination. fromBundle
 * rebuilds it from a Bundle and falls back to 0 when the key is absent. Equality and hash depend
 * only on that integer.
 */
package app.realestate.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsViewPagerFragmentArgs implements NavArgs {
    public static final AdsViewPagerFragmentArgs.Companion Companion = new AdsViewPagerFragmentArgs.Companion(null);
    public final int index;

    public AdsViewPagerFragmentArgs(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Bit 1 of mask selects the default: when it is set, the given index is ignored and 0 is used.
     * So (7, 1, null) yields index 0 and (7, 0, null) yields 7.
     */
    public AdsViewPagerFragmentArgs(int index, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : index);
    }

    /**
     * Same as new AdsViewPagerFragmentArgs(0), reached through the masked constructor with bit 1
     * set.
     */
    public AdsViewPagerFragmentArgs() {
        this(0, 1, null);
    }

    public static final AdsViewPagerFragmentArgs fromBundle(Bundle bundle) {
        return AdsViewPagerFragmentArgs.Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdsViewPagerFragmentArgs) {
                AdsViewPagerFragmentArgs args = (AdsViewPagerFragmentArgs) other;
                if (this.index == args.index) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The index itself is the hash, which matches equals comparing only index.
        return this.index;
    }

    @Override
    public String toString() {
        return "AdsVPFragmentArgs(index=" + this.index + ")";
    }

    public static final class Companion {
        public final AdsViewPagerFragmentArgs fromBundle(Bundle bundle) {
            bundle.setClassLoader(AdsViewPagerFragmentArgs.class.getClassLoader());
            int index;
            // A missing "index" key yields 0, the same value the no-argument constructor gives.
            if (bundle.containsKey("index")) {
                index = bundle.getInt("index");
            } else {
                index = 0;
            }

            return new AdsViewPagerFragmentArgs(index);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
