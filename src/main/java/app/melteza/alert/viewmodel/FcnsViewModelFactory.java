package app.melteza.alert.viewmodel;

import c.s.j0;
import c.s.m0;

import com.quabedor.android.explorimmo.fcns.FcnsRepository;

import app.data.dao.SearchParamsDao;
import app.domain.usecase.FcnsRegistrar;

import j.y.d.r;

/**
 * Creates only FcnsAlertViewModel and hands it the repository, DAO and registrar given here.
 */
public final class FcnsViewModelFactory implements m0.b_2 {
    public final FcnsRepository fcnsRepository;
    public final SearchParamsDao searchParamsDao;
    public final FcnsRegistrar registerFcnsUseCase;

    public FcnsViewModelFactory(FcnsRepository fcnsRepository, SearchParamsDao searchParamsDao, FcnsRegistrar registerFcnsUseCase) {

        r.e(fcnsRepository, "fcnsRepository");
        r.e(searchParamsDao, "searchParamsDao");
        r.e(registerFcnsUseCase, "registerFcnsUseCase");
        this.fcnsRepository = fcnsRepository;
        this.searchParamsDao = searchParamsDao;
        this.registerFcnsUseCase = registerFcnsUseCase;
    }

    @Override
    public <T extends j0> T create(Class<T> cls) {
        r.e(cls, "modelClass");
        // isAssignableFrom accepts FcnsAlertViewModel or any supertype, so the cast to T holds.
        // Anything else throws.
        if (cls.isAssignableFrom(FcnsAlertViewModel.class)) {
            return (T) new FcnsAlertViewModel(this.fcnsRepository, this.searchParamsDao, this.registerFcnsUseCase);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
