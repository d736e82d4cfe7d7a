package app.ui.contactagency;

import c.s.b0;

import app.domain.usecase.ContactForm;
import app.domain.usecase.ContactSender;
import app.domain.usecase.UseCase;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.user.User;
import com.quabedor.android.explorimmo.legacy.PrefsManager;

import d.d.d.e_2;

import j.r;

import java.util.ArrayList;

/**
 * Publishes the contact outcome through result: loading first, then one success or failure.
 */
public final class ContactAgencyViewModel extends c.s.a {
    public final ContactSender contactAgencyUseCase;
    public final ExplorimmoApp application;
    public final b0<NetworkResults<r>> result;

    public ContactAgencyViewModel(ContactSender contactAgencyUseCase, ExplorimmoApp explorimmoApp) {
        super(explorimmoApp);
        j.y.d.r.e(contactAgencyUseCase, "contactAgencyUseCase");
        j.y.d.r.e(explorimmoApp, "explorimmoApp");
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.application = explorimmoApp;
        this.result = new b0<>();
    }

    public final b0<NetworkResults<r>> getResult() {
        return this.result;
    }

    public final void contactAgency(ArrayList<RealEstate> ads) {
        j.y.d.r.e(ads, "ads");
        b0<NetworkResults<r>> b0Var = this.result;
        NetworkResults.Companion companion = NetworkResults.Companion;
        // Loading is posted before the user check, so the missing-user failure below replaces it.
        b0Var.n(companion.loading(true));

        // The logged-in user is stored as JSON in the shared preferences
        String user = PrefsManager.getSharedPreferences(this.application.getApplicationContext()).getString("User", null);
        // With no stored user, the use case is never called and result fails at once.
        if (user != null) {
            UseCase useCase = this.contactAgencyUseCase;
            ContactResultObserver contactResultObserver = new ContactResultObserver();
            Object obj = new e_2().i(user, User.class);
            j.y.d.r.d(obj, "Gson().fromJson(user, User::class.java)");
            // The observer posts the outcome back to result.
            useCase.execute(contactResultObserver, new ContactForm((User) obj, ads));
            return;
        }
        this.result.n(companion.failure(new Exception("User info not available")));
    }

    @Override
    public void onCleared() {
        // The use case is disposed before the superclass cleanup runs.
        this.contactAgencyUseCase.dispose();
        super.onCleared();
    }

    /**
     * Success carries the unit value. Completion adds nothing, since success is posted when the
     * value arrives.
     */
    public final class ContactResultObserver extends h.b.x.b_2<r> {

        @Override
        public void d(r unit) {
            j.y.d.r.e(unit, "t");
            ContactAgencyViewModel.this.getResult().n(NetworkResults.Companion.success(unit));
        }

        @Override
        public void onError(Throwable error) {
            j.y.d.r.e(error, "e");
            ContactAgencyViewModel.this.getResult().n(NetworkResults.Companion.failure(error));
        }

        @Override
        public void c() {
        }
    }
}
