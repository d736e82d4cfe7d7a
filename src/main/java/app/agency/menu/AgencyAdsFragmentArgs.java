/*
 * Holds the client id and name the agency ads screen receives, and rebuilds them from the
 * navigation argument bundle. fromBundle delegates to the Companion, which requires both
 * "client_id" and "client_name" and a non-null name, and throws IllegalArgumentException
 * otherwise. equals, hashCode and toString depend on both fields, so two instances with the same
 * id and name are interchangeable.
 */
package app.agency.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AgencyAdsFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final int clientId;
    public final String clientName;

    public AgencyAdsFragmentArgs(int clientId, String clientName) {
        Intrinsics.checkNotNullParameter(clientName, "clientName");
        this.clientId = clientId;
        this.clientName = clientName;
    }

    public final int getClientId() {
        return this.clientId;
    }

    public final String getClientName() {
        return this.clientName;
    }

    public static final AgencyAdsFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AgencyAdsFragmentArgs) {
                AgencyAdsFragmentArgs that = (AgencyAdsFragmentArgs) o;
                if (this.clientId == that.clientId && Intrinsics.areEqual(this.clientName, that.clientName)) {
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
        // Example: clientId 7 and name "a" (hash 97) give 217 + 97 = 314, the same value
        // ActionAgenciesToAgencyAds produces for those arguments.
        int result = this.clientId * 31;
        String name = this.clientName;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AgencyAdsFragmentArgs(clientId=" + this.clientId + ", clientName=" + this.clientName + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public final AgencyAdsFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(AgencyAdsFragmentArgs.class.getClassLoader());
            // Checks run in order: missing id, then missing name, then a name stored as null, and
            // the first failure ends the call. containsKey is needed because getInt returns 0 for
            // an absent key, which would look the same as a real id of 0.
            if (!bundle.containsKey("client_id")) {
                throw new IllegalArgumentException("Required argument \"client_id\" is missing and does not have an android:defaultValue");
            } else {
                int clientId = bundle.getInt("client_id");
                if (!bundle.containsKey("client_name")) {
                    throw new IllegalArgumentException("Required argument \"client_name\" is missing and does not have an android:defaultValue");
                } else {
                    String clientName = bundle.getString("client_name");
                    if (clientName == null) {
                        throw new IllegalArgumentException("Argument \"client_name\" is marked as non-null but was passed a null value.");
                    } else {
                        return new AgencyAdsFragmentArgs(clientId, clientName);
                    }
                }
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
