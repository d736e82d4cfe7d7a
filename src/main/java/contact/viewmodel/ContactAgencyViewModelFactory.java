/*
 * Creates the contact view models for a ViewModelProvider and passes each one the use case and
 * application held here. create tries the contact.viewmodel class first, then the
 * app.ui.contactagency one, and rejects any other class.
 */
package contact.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.domain.usecase.ContactSender;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;

public final class ContactAgencyViewModelFactory implements ViewModelProvider.Factory {
    public final ContactSender contactAgencyUseCase;
    public final ExplorimmoApp application;

    public ContactAgencyViewModelFactory(
            ContactSender contactAgencyUseCase,
            ExplorimmoApp application
    ) {
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is this class or one of its
        // supertypes. A request for ViewModel.class therefore gets the contact.viewmodel instance,
        // and the order of the checks decides that.
        if (modelClass.isAssignableFrom(ContactAgencyViewModel.class)) {
            return (T) new ContactAgencyViewModel(contactAgencyUseCase, application);
        } else if (modelClass.isAssignableFrom(app.ui.contactagency.ContactAgencyViewModel.class)) {
            return (T) new app.ui.contactagency.ContactAgencyViewModel(contactAgencyUseCase, application);
        } else throw new IllegalArgumentException("ViewModel Not Found");
    }
}
