/*
 * Sends a contact request for a list of ads on behalf of the logged-in user and reports progress
 * through the result LiveData: loading first, then success or failure. contactAgency reads the
 * stored user JSON, parses it with Gson and runs the use case with a ContactResultObserver, which
 * posts the outcome. onCleared disposes the use case.
 */
package app.ui.contactagency;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.domain.usecase.ContactForm;
import app.domain.usecase.ContactSender;
import app.domain.usecase.UseCase;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.user.User;
import com.quabedor.android.explorimmo.legacy.PrefsManager;

import com.google.gson.Gson;

import kotlin.Unit;

import java.util.ArrayList;

public final class ContactAgencyViewModel extends AndroidViewModel {
    public final ContactSender contactAgencyUseCase;
    public final ExplorimmoApp application;
    public final MutableLiveData<NetworkResults<Unit>> result;

    public ContactAgencyViewModel(ContactSender contactAgencyUseCase, ExplorimmoApp explorimmoApp) {
        super(explorimmoApp);
        Intrinsics.checkNotNullParameter(contactAgencyUseCase, "contactAgencyUseCase");
        Intrinsics.checkNotNullParameter(explorimmoApp, "explorimmoApp");
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.application = explorimmoApp;
        this.result = new MutableLiveData<>();
    }

    public final MutableLiveData<NetworkResults<Unit>> getResult() {
        return this.result;
    }

    public final void contactAgency(ArrayList<RealEstate> ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        MutableLiveData<NetworkResults<Unit>> b0Var = this.result;
        NetworkResults.Companion companion = NetworkResults.Companion;
        // Loading is set synchronously first, so observers see it even when the user check below
        // fails straight away.
        b0Var.setValue(companion.loading(true));

        // The logged-in user is stored as JSON in the shared preferences
        String user = PrefsManager.getSharedPreferences(this.application.getApplicationContext()).getString("User", null);
        // If the "User" key is absent, the loading value is replaced by a failure and the use case
        // is never run.
        if (user != null) {
            UseCase useCase = this.contactAgencyUseCase;
            ContactResultObserver contactResultObserver = new ContactResultObserver();
            // Parses the stored JSON into a User; the check that follows throws if parsing yields
            // null.
            Object obj = new Gson().fromJson(user, User.class);
            Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson(user, User::class.java)");
            // The form pairs the parsed user with the ads, and the outcome reaches result through
            // the observer.
            useCase.execute(contactResultObserver, new ContactForm((User) obj, ads));
            return;
        }
        this.result.setValue(companion.failure(new Exception("User info not available")));
    }

    @Override
    public void onCleared() {
        // Work started through the use case is released before the ViewModel's own clearing.
        this.contactAgencyUseCase.dispose();
        super.onCleared();
    }

    /**
     * As an inner class it writes to the enclosing ViewModel's result, and each contactAgency call
     * creates a new one.
     */
    public final class ContactResultObserver extends DisposableObserver<Unit> {

        @Override
        public void onNext(Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "t");
            ContactAgencyViewModel.this.getResult().setValue(NetworkResults.Companion.success(unit));
        }

        @Override
        public void onError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "e");
            ContactAgencyViewModel.this.getResult().setValue(NetworkResults.Companion.failure(error));
        }

        @Override
        public void onComplete() {
        }
    }
}
