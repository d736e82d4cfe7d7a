/*
 * Creates MyAdsViewModel instances for the ViewModelProvider, passing each one the DAO that the
 * factory holds. A request for any other class fails with IllegalArgumentException.
 */
package app.ads.holder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.dao.RealEstateDao;

import kotlin.jvm.internal.Intrinsics;

public final class MyAdsViewModelFactory implements ViewModelProvider.Factory {
    public final RealEstateDao realEstateDao;

    public MyAdsViewModelFactory(RealEstateDao realEstateDao) {
        Intrinsics.checkNotNullParameter(realEstateDao, "realEstateDao");
        this.realEstateDao = realEstateDao;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes such as ViewModel itself, so those requests
        // receive a MyAdsViewModel as well.
        if (modelClass.isAssignableFrom(MyAdsViewModel.class)) {
            return (T) new MyAdsViewModel(this.realEstateDao);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
