/*
 * Builds AdListViewModel for ViewModelProvider from the five dependencies captured at
 * construction.
 */
package app.ads.holder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.dao.RealEstateDao;
import app.domain.usecase.ClearBookmarkTimeUseCase;
import app.domain.usecase.ClearDiTimeUseCase;
import app.domain.usecase.ClearViewedTimeUseCase;
import app.domain.usecase.ContactSender;

public final class AdListViewModelFactory
implements ViewModelProvider.Factory {
    public final RealEstateDao realEstateDao;
    public final ContactSender contactAgencyUseCase;
    public final ClearViewedTimeUseCase removeViewedAdsUseCase;
    public final ClearBookmarkTimeUseCase removeFavoriteAdsUseCase;
    public final ClearDiTimeUseCase removeContactedAdsUseCase;

    public AdListViewModelFactory(RealEstateDao realEstateDao, ContactSender contactAgencyUseCase, ClearViewedTimeUseCase removeViewedAdsUseCase, ClearBookmarkTimeUseCase removeFavoriteAdsUseCase, ClearDiTimeUseCase removeContactedAdsUseCase) {
        this.realEstateDao = realEstateDao;
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.removeViewedAdsUseCase = removeViewedAdsUseCase;
        this.removeFavoriteAdsUseCase = removeFavoriteAdsUseCase;
        this.removeContactedAdsUseCase = removeContactedAdsUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> clazz) {
        // isAssignableFrom accepts AdListViewModel itself or any supertype such as ViewModel; any
        // other requested class throws here.
        if (!clazz.isAssignableFrom(AdListViewModel.class)) {
            throw new IllegalArgumentException("ViewModel Not Found");
        }
        // Each call makes a new view model, which starts its three DAO loads at once.
        return (T)new AdListViewModel(this.realEstateDao, this.contactAgencyUseCase, this.removeViewedAdsUseCase, this.removeFavoriteAdsUseCase, this.removeContactedAdsUseCase);
    }
}
