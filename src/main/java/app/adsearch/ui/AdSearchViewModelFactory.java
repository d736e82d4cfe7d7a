/*
 * Builds the SearchViewModel for a ViewModelProvider from seven dependencies held since
 * construction. The constructor rejects any null dependency, naming it by the field it fills
 * rather than by its parameter name. create passes the same stored instances to every view model
 * it makes, so those view models share them.
 */
package app.adsearch.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.dao.SearchParamsDao;
import app.domain.usecase.LocationsLoader;
import app.domain.usecase.RemoveAlertUseCase;
import app.domain.usecase.SaveSearchParamsUseCase;
import app.domain.usecase.SearchAlertsLoader;
import app.domain.usecase.SearchCountLoader;
import app.domain.usecase.UpdateSearchParamsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AdSearchViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Field names differ from the constructor's parameter names, and the null checks report the
     * field names.
     */
    public final SearchCountLoader countUseCase;
    public final RemoveAlertUseCase removeAlertUseCase;
    public final LocationsLoader locationUseCase;
    public final SearchAlertsLoader getAlertsUseCase;
    public final SaveSearchParamsUseCase saveAdSearchUseCase;
    public final SearchParamsDao searchParamsDao;
    public final UpdateSearchParamsUseCase updateAlertWithNewDateUseCase;

    public AdSearchViewModelFactory(SearchParamsDao searchParamsDao, LocationsLoader locationsLoader, SearchCountLoader searchCountLoader, SaveSearchParamsUseCase saveSearchParamsUseCase, RemoveAlertUseCase removeAlertUseCase, SearchAlertsLoader searchAlertsLoader, UpdateSearchParamsUseCase updateSearchParamsUseCase) {
        Intrinsics.checkNotNullParameter(searchParamsDao, "searchParamsDao");
        Intrinsics.checkNotNullParameter(locationsLoader, "locationUseCase");
        Intrinsics.checkNotNullParameter(searchCountLoader, "countUseCase");
        Intrinsics.checkNotNullParameter(saveSearchParamsUseCase, "saveAdSearchUseCase");
        Intrinsics.checkNotNullParameter(removeAlertUseCase, "removeAlertUseCase");
        Intrinsics.checkNotNullParameter(searchAlertsLoader, "getAlertsUseCase");
        Intrinsics.checkNotNullParameter(updateSearchParamsUseCase, "updateAlertWithNewDateUseCase");
        this.searchParamsDao = searchParamsDao;
        this.locationUseCase = locationsLoader;
        this.countUseCase = searchCountLoader;
        this.saveAdSearchUseCase = saveSearchParamsUseCase;
        this.removeAlertUseCase = removeAlertUseCase;
        this.getAlertsUseCase = searchAlertsLoader;
        this.updateAlertWithNewDateUseCase = updateSearchParamsUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // isAssignableFrom accepts SearchViewModel and any supertype of it, so a request for
        // ViewModel.class also gets a SearchViewModel. A subclass of SearchViewModel or an
        // unrelated class falls through to the exception.
        if (cls.isAssignableFrom(SearchViewModel.class)) {
            // The cast is unchecked, and it holds because the check above guarantees T is
            // SearchViewModel or one of its supertypes.
            return (T) new SearchViewModel(this.searchParamsDao, this.locationUseCase, this.countUseCase, this.saveAdSearchUseCase, this.removeAlertUseCase, this.getAlertsUseCase, this.updateAlertWithNewDateUseCase);
        }
        // Any other class fails here, so this factory can only serve SearchViewModel.
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
