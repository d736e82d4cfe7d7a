package app.ads.holder;

import c.s.b0;
import c.s.j0;

import app.data.dao.RealEstateDao;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import h.b.k_2;

import j.y.d.r;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * All three loaders post to the same ads holder, so the latest result to arrive overwrites any
 * earlier list.
 */
public final class MyAdsViewModel extends j0 {
    public final b0<NetworkResults<List<RealEstate>>> ads;
    public final j.e_2 disposablesLazy;
    public final RealEstateDao realEstateDao;

    public MyAdsViewModel(RealEstateDao realEstateDao) {
        super();
        r.e(realEstateDao, "realEstateDao");
        this.realEstateDao = realEstateDao;
        // The disposable container is only created when getDisposables is first called.
        this.disposablesLazy = j.g_2.b(DisposablesInitializer.INSTANCE);
        this.ads = new b0<>();
    }

    public final h.b.t.b_2 getDisposables() {
        return (h.b.t.b_2) this.disposablesLazy.getValue();
    }

    public final b0<NetworkResults<List<RealEstate>>> getAds() {
        return this.ads;
    }

    /**
     * Loads the cached ads through getAllCached.
     */
    public final void loadAds() {
        // Each subscription is added to the disposables so onCleared can dispose it.
        getDisposables().b(k_2.z(new Callable<List<? extends RealEstate>>() {
            @Override
            public final List<RealEstate> call() throws JSONException {
                return MyAdsViewModel.this.realEstateDao.getAllCached();
            }
        }).Q(h.b.z.a.c()).G(h.b.s.c.a.a()).R(new h.b.x.a<List<? extends RealEstate>>() {
            @Override
            public void d(List<? extends RealEstate> list) {
                r.e(list, "t");
                // The cast only narrows the generic type. The same list is passed on.
                MyAdsViewModel.this.getAds().n(NetworkResults.Companion.success((List<RealEstate>) list));
            }

            @Override
            public void onError(Throwable error) {
                r.e(error, "e");
                MyAdsViewModel.this.getAds().n(NetworkResults.Companion.failure(error));
            }

            // Completion posts nothing, since the list arrives in d.
            @Override
            public void c() {
            }
        }));
    }

    /**
     * Favourites come from getAll, unlike the cached list above.
     */
    public final void loadFavoriteAds() {
        getDisposables().b(k_2.z(new Callable<List<? extends RealEstate>>() {
            @Override
            public final List<RealEstate> call() throws JSONException {
                return MyAdsViewModel.this.realEstateDao.getAll();
            }
        }).Q(h.b.z.a.c()).G(h.b.s.c.a.a()).R(new h.b.x.a<List<? extends RealEstate>>() {
            @Override
            public void d(List<? extends RealEstate> list) {
                r.e(list, "t");
                MyAdsViewModel.this.getAds().n(NetworkResults.Companion.success((List<RealEstate>) list));
            }

            @Override
            public void onError(Throwable error) {
                r.e(error, "e");
                MyAdsViewModel.this.getAds().n(NetworkResults.Companion.failure(error));
            }

            @Override
            public void c() {
            }
        }));
    }

    /**
     * Recent ads come from getLatest.
     */
    public final void loadRecentAds() {
        getDisposables().b(k_2.z(new Callable<List<? extends RealEstate>>() {
            @Override
            public final List<RealEstate> call() throws JSONException {
                return MyAdsViewModel.this.realEstateDao.getLatest();
            }
        }).Q(h.b.z.a.c()).G(h.b.s.c.a.a()).R(new h.b.x.a<List<? extends RealEstate>>() {
            @Override
            public void d(List<? extends RealEstate> list) {
                r.e(list, "t");
                MyAdsViewModel.this.getAds().n(NetworkResults.Companion.success((List<RealEstate>) list));
            }

            @Override
            public void onError(Throwable error) {
                r.e(error, "e");
                MyAdsViewModel.this.getAds().n(NetworkResults.Companion.failure(error));
            }

            @Override
            public void c() {
            }
        }));
    }

    @Override
    public void onCleared() {
        // This creates the container if no load ever ran, then disposes it.
        getDisposables().dispose();
        super.onCleared();
    }
}
