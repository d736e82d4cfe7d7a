package app.ads.holder;

import c.s.j0;
import c.s.m0;

import app.data.dao.RealEstateDao;

import j.y.d.r;

/**
 * Every MyAdsViewModel it creates shares the one DAO passed in here.
 */
public final class MyAdsViewModelFactory implements m0.b_2 {
    public final RealEstateDao realEstateDao;

    public MyAdsViewModelFactory(RealEstateDao realEstateDao) {
        r.e(realEstateDao, "realEstateDao");
        this.realEstateDao = realEstateDao;
    }

    @Override
    public <T extends j0> T create(Class<T> modelClass) {
        r.e(modelClass, "modelClass");
        // Any class other than MyAdsViewModel or one of its supertypes throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(MyAdsViewModel.class)) {
            return (T) new MyAdsViewModel(this.realEstateDao);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
