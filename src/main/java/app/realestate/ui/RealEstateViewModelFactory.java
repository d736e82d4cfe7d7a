/*
 * Creates RealEstateViewModel instances for a ViewModelProvider, giving each one the DAO and both
 * use cases held here. The same use case objects go to every model it creates, and any other
 * requested class is rejected with IllegalArgumentException.
 */
package app.realestate.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.dao.RealEstateDao;
import app.domain.usecase.ContactSender;
import app.domain.usecase.SearchAlertCreator;

public final class RealEstateViewModelFactory implements ViewModelProvider.Factory {
    public final RealEstateDao realEstateDao;
    public final ContactSender contactAgencyUseCase;
    public final SearchAlertCreator createAlertUseCase;

    public RealEstateViewModelFactory(RealEstateDao realEstateDao, ContactSender contactAgencyUseCase, SearchAlertCreator createAlertUseCase) {
        this.realEstateDao = realEstateDao;
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.createAlertUseCase = createAlertUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom holds for RealEstateViewModel itself or any supertype. So a request for
        // ViewModel.class also yields a RealEstateViewModel, while an unrelated subclass of
        // ViewModel reaches the throw.
        if (modelClass.isAssignableFrom(RealEstateViewModel.class))
            return (T) new RealEstateViewModel(realEstateDao, contactAgencyUseCase, createAlertUseCase);
        throw new IllegalArgumentException("ViewModel Not Found");
    }

}
