package app.adsearch.ui;

import c.s.j0;
import c.s.m0;

import app.data.dao.SearchParamsDao;
import app.domain.usecase.LocationsLoader;
import app.domain.usecase.RemoveAlertUseCase;
import app.domain.usecase.SaveSearchParamsUseCase;
import app.domain.usecase.SearchAlertsLoader;
import app.domain.usecase.SearchCountLoader;
import app.domain.usecase.UpdateSearchParamsUseCase;

import j.y.d.r;

/**
 * Builds only SearchViewModel, passing the seven dependencies received here. Every instance it
 * creates shares the same objects.
 */
public final class AdSearchViewModelFactory implements m0.b_2 {
    public final SearchCountLoader countUseCase;
    public final RemoveAlertUseCase removeAlertUseCase;
    public final LocationsLoader locationUseCase;
    public final SearchAlertsLoader getAlertsUseCase;
    public final SaveSearchParamsUseCase saveAdSearchUseCase;
    public final SearchParamsDao searchParamsDao;
    public final UpdateSearchParamsUseCase updateAlertWithNewDateUseCase;

    public AdSearchViewModelFactory(SearchParamsDao searchParamsDao, LocationsLoader locationsLoader, SearchCountLoader searchCountLoader, SaveSearchParamsUseCase saveSearchParamsUseCase, RemoveAlertUseCase removeAlertUseCase, SearchAlertsLoader searchAlertsLoader, UpdateSearchParamsUseCase updateSearchParamsUseCase) {
        r.e(searchParamsDao, "searchParamsDao");
        r.e(locationsLoader, "locationUseCase");
        r.e(searchCountLoader, "countUseCase");
        r.e(saveSearchParamsUseCase, "saveAdSearchUseCase");
        r.e(removeAlertUseCase, "removeAlertUseCase");
        r.e(searchAlertsLoader, "getAlertsUseCase");
        r.e(updateSearchParamsUseCase, "updateAlertWithNewDateUseCase");
        this.searchParamsDao = searchParamsDao;
        this.locationUseCase = locationsLoader;
        this.countUseCase = searchCountLoader;
        this.saveAdSearchUseCase = saveSearchParamsUseCase;
        this.removeAlertUseCase = removeAlertUseCase;
        this.getAlertsUseCase = searchAlertsLoader;
        this.updateAlertWithNewDateUseCase = updateSearchParamsUseCase;
    }

    @Override
    public <T extends j0> T create(Class<T> cls) {
        r.e(cls, "modelClass");
        // isAssignableFrom also accepts any supertype of SearchViewModel. The unchecked cast to T
        // holds because the new object is then an instance of cls.
        if (cls.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(this.searchParamsDao, this.locationUseCase, this.countUseCase, this.saveAdSearchUseCase, this.removeAlertUseCase, this.getAlertsUseCase, this.updateAlertWithNewDateUseCase);
        }
        // Any other ViewModel class requested from this factory fails here instead of returning
        // null.
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
