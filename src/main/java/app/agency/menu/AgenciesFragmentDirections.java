package app.agency.menu;

import android.os.Bundle;

import c.x.n_2;

import com.quabedor.android.explorimmo.R;

import j.y.d.r;

/**
 * Navigation actions leaving the agencies screen. Each action writes its arguments under the keys
 * that AgencyAdsFragmentArgs reads back.
 */
public final class AgenciesFragmentDirections {

    public static final Companion Companion = new Companion(null);

    /**
     * Carries the client id and name to the agency-ads screen. Equality and hash use both fields,
     * so two actions with the same pair are interchangeable.
     */
    public static final class ActionAgenciesToAgencyAds implements n_2 {

        public final int clientId;
        public final String clientName;

        public ActionAgenciesToAgencyAds(int clientId, String clientName) {
            r.e(clientName, "clientName");
            this.clientId = clientId;
            this.clientName = clientName;
        }

        @Override
        public Bundle a() {
            Bundle result = new Bundle();
            // These keys must stay "client_id" and "client_name" to match
            // AgencyAdsFragmentArgs.fromBundle. If either side is renamed, that read throws.
            result.putInt("client_id", clientId);
            result.putString("client_name", clientName);
            return result;
        }

        @Override
        public int b() {
            return R.id.action_agenciesFragment_to_agencyAdsFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ActionAgenciesToAgencyAds)) return false;
            ActionAgenciesToAgencyAds that = (ActionAgenciesToAgencyAds) o;
            if (this.clientId != that.clientId) return false;
            return r.a(this.clientName, that.clientName);
        }

        @Override
        public int hashCode() {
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

        public final n_2 actionToAgencyAds(int clientId, String clientName) {
            r.e(clientName, "clientName");
            return new ActionAgenciesToAgencyAds(clientId, clientName);
        }

        public Companion(j.y.d.j_2 marker) {
            this();
        }
    }
}
