/*
 * Builds the navigation action that takes an agency's client id and name from the agencies screen
 * to that agency's ads screen. Callers use the Companion's actionToAgencyAds, which checks that
 * the name is non-null and returns an ActionAgenciesToAgencyAds. The navigation library then reads
 * the action id and argument bundle from it. The bundle keys written here are the ones
 * AgencyAdsFragmentArgs.fromBundle requires on the receiving side.
 */
package app.agency.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quabedor.android.explorimmo.R;

import kotlin.jvm.internal.Intrinsics;

public final class AgenciesFragmentDirections {

    public static final Companion Companion = new Companion(null);

    public static final class ActionAgenciesToAgencyAds implements NavDirections {

        public final int clientId;
        public final String clientName;

        public ActionAgenciesToAgencyAds(int clientId, String clientName) {
            Intrinsics.checkNotNullParameter(clientName, "clientName");
            this.clientId = clientId;
            this.clientName = clientName;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller that changes the returned bundle
            // does not change the action itself.
            Bundle result = new Bundle();
            // The keys "client_id" and "client_name" must match what
            // AgencyAdsFragmentArgs.fromBundle reads; if either side renames one, the receiving
            // screen throws for a missing argument.
            result.putInt("client_id", clientId);
            result.putString("client_name", clientName);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_agenciesFragment_to_agencyAdsFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ActionAgenciesToAgencyAds)) return false;
            ActionAgenciesToAgencyAds that = (ActionAgenciesToAgencyAds) o;
            if (this.clientId != that.clientId) return false;
            return Intrinsics.areEqual(this.clientName, that.clientName);
        }

        @Override
        public int hashCode() {
            // Same 31-based combination as AgencyAdsFragmentArgs: clientId 7 with name "a" (hash
            // 97) gives 31*7 + 97 = 314.
            int result = clientId;
            result = 31 * result + (clientName != null ? clientName.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ActionAgenciesFragmentToAgencyAdsFragment(clientId=" + clientId + ", clientName=" + clientName + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final NavDirections actionToAgencyAds(int clientId, String clientName) {
            Intrinsics.checkNotNullParameter(clientName, "clientName");
            return new ActionAgenciesToAgencyAds(clientId, clientName);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
