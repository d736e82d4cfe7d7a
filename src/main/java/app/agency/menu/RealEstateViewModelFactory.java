/*
 * Creates a RealEstateViewModel from the DAO, ads API and two use cases the factory receives once.
 * Each is checked for null in the constructor, so a missing dependency fails when the factory is
 * built, not when a view model is requested. Every view model created here shares these same four
 * instances, and any class RealEstateViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package app.agency.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.dao.RealEstateDao;
import app.domain.usecase.ClearBookmarkTimeUseCase;
import app.domain.usecase.ContactSender;
import app.network.api.AdsApi;

import kotlin.jvm.internal.Intrinsics;

public final class RealEstateViewModelFactory implements ViewModelProvider.Factory {
    public final RealEstateDao realEstateDao;
    public final AdsApi searchService;
    public final ContactSender contactAgencyUseCase;
    public final ClearBookmarkTimeUseCase removeFavoriteAdsUseCase;

    public RealEstateViewModelFactory(RealEstateDao realEstateDao, AdsApi searchService, ContactSender contactAgencyUseCase, ClearBookmarkTimeUseCase removeFavoriteAdsUseCase) {
        Intrinsics.checkNotNullParameter(realEstateDao, "realEstateDao");
        Intrinsics.checkNotNullParameter(searchService, "searchService");
        Intrinsics.checkNotNullParameter(contactAgencyUseCase, "contactAgencyUseCase");
        Intrinsics.checkNotNullParameter(removeFavoriteAdsUseCase, "removeFavoriteAdsUseCase");
        this.realEstateDao = realEstateDao;
        this.searchService = searchService;
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.removeFavoriteAdsUseCase = removeFavoriteAdsUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom matches supertypes too, so a request for ViewModel.class also returns a
        // RealEstateViewModel.
        if (modelClass.isAssignableFrom(RealEstateViewModel.class)) {
            return (T) (new RealEstateViewModel(this.realEstateDao, this.searchService, this.contactAgencyUseCase, this.removeFavoriteAdsUseCase));
        } else {
            throw new IllegalArgumentException("ViewModel Not Found");
        }
    }
}
