package app.adsearch.vm;

import c.s.j0;
import c.s.m0;

import app.domain.usecase.LocationsLoader;
import app.domain.usecase.ReplaceFcnsAlertUseCase;
import app.domain.usecase.SaveSearchParamsUseCase;

import j.y.d.r;

/**
 * Creates only AdSearchViewModel. Every instance shares the three use cases passed here.
 */
public final class SearchViewModelFactory implements m0.b_2 {
    public final LocationsLoader locationUseCase;
    public final SaveSearchParamsUseCase saveAdSearchUseCase;
    public final ReplaceFcnsAlertUseCase updateAlertUseCase;

    public SearchViewModelFactory(LocationsLoader locationsLoader, SaveSearchParamsUseCase saveSearchParamsUseCase, ReplaceFcnsAlertUseCase replaceFcnsAlertUseCase) {
        r.e(locationsLoader, "locationUseCase");
        r.e(saveSearchParamsUseCase, "saveAdSearchUseCase");
        r.e(replaceFcnsAlertUseCase, "updateAlertUseCase");
        this.locationUseCase = locationsLoader;
        this.saveAdSearchUseCase = saveSearchParamsUseCase;
        this.updateAlertUseCase = replaceFcnsAlertUseCase;
    }

    @Override
    public <T extends j0> T create(Class<T> cls) {
        r.e(cls, "modelClass");
        // A supertype such as BaseAdSearchViewModel also matches, so the cast to T holds.
        // Unrelated classes throw IllegalArgumentException.
        if (cls.isAssignableFrom(AdSearchViewModel.class)) {
            return (T) new AdSearchViewModel(this.locationUseCase, this.saveAdSearchUseCase, this.updateAlertUseCase);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
