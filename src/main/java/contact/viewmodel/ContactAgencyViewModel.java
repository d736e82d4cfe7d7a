/*
 * Sends a contact request about one listing and reports its progress through LiveData. sendContact
 * publishes a loading state, saves the entered user details as JSON in shared preferences, then
 * hands a ContactForm to the ContactSender use case together with a new ContactObserver. The
 * observer turns an emitted value into success and an error into failure on the same
 * contactResult. onCleared disposes the use case and the lazily built CompositeDisposable.
 */
package contact.viewmodel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.user.User;
import com.quabedor.android.explorimmo.legacy.PrefsManager;

import app.domain.usecase.ContactForm;
import app.domain.usecase.ContactSender;

import java.util.Arrays;

import kotlin.Unit;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContactAgencyViewModel extends AndroidViewModel {
    public final ContactSender contactAgencyUseCase;
    public final ExplorimmoApp application;
    /**
     * Built on the first getValue call by DisposableFactory; the default mode of LazyKt.lazy
     * guards that first creation with a lock.
     */
    public final Lazy<CompositeDisposable> disposables;
    public final MutableLiveData<NetworkResults<Unit>> contactResult;

    public ContactAgencyViewModel(ContactSender contactAgencyUseCase, ExplorimmoApp application) {
        super(application);
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.application = application;
        this.disposables = LazyKt.lazy(DisposableFactory.INSTANCE);
        this.contactResult = new MutableLiveData<>();
    }

    public final MutableLiveData<NetworkResults<Unit>> getContactResult() {
        return contactResult;
    }

    public final void sendContact(RealEstate realEstate, String name, String email, String tel, String message,
            String civilite, String codePostal, String project) {

        contactResult.setValue(NetworkResults.Companion.loading(true));
        User userManager = new User(name, email, tel, civilite, codePostal, project, message);

        SharedPreferences preferences = PrefsManager.getSharedPreferences(application.getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String user = gson.toJson(userManager);
        // The details are saved under the key "User" before the request starts, so they persist
        // even if sending fails; apply writes to disk asynchronously and reports no errors.
        editor.putString("User", user);
        editor.apply();
        // The single listing is wrapped in a mutable ArrayList, so ContactForm gets a one-element
        // list.
        contactAgencyUseCase.execute(new ContactObserver(), new ContactForm(userManager, new java.util.ArrayList<>(Arrays.asList(realEstate))));
    }

    @Override
    public void onCleared() {
        contactAgencyUseCase.dispose();
        getDisposables().dispose();
        super.onCleared();
    }

    public final CompositeDisposable getDisposables() {
        return disposables.getValue();
    }

    public final class ContactObserver extends DisposableObserver<Unit> {
        @Override
        public void onNext(Unit t) {
            getContactResult().setValue(NetworkResults.Companion.success(t));
        }

        /**
         * Completion leaves contactResult at its last success value.
         */
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            // The failure carries the Throwable and replaces the loading state. LiveData.setValue
            // must run on the main thread, so both callbacks depend on the use case delivering its
            // events there.
            getContactResult().setValue(NetworkResults.Companion.failure(e));
        }

    }

}
