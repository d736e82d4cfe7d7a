/*
 * Builds AdSearchViewModel for a ViewModelProvider from three use cases, each checked for null and
 * stored at construction. Every view model it creates gets those same instances. The null-check
 * messages use the view model's field names rather than the parameter names.
 */
package app.adsearch.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.domain.usecase.LocationsLoader;
import app.domain.usecase.ReplaceFcnsAlertUseCase;
import app.domain.usecase.SaveSearchParamsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {
    public final LocationsLoader locationUseCase;
    public final SaveSearchParamsUseCase saveAdSearchUseCase;
    public final ReplaceFcnsAlertUseCase updateAlertUseCase;

    public SearchViewModelFactory(LocationsLoader locationsLoader, SaveSearchParamsUseCase saveSearchParamsUseCase, ReplaceFcnsAlertUseCase replaceFcnsAlertUseCase) {
        Intrinsics.checkNotNullParameter(locationsLoader, "locationUseCase");
        Intrinsics.checkNotNullParameter(saveSearchParamsUseCase, "saveAdSearchUseCase");
        Intrinsics.checkNotNullParameter(replaceFcnsAlertUseCase, "updateAlertUseCase");
        this.locationUseCase = locationsLoader;
        this.saveAdSearchUseCase = saveSearchParamsUseCase;
        this.updateAlertUseCase = replaceFcnsAlertUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Passes for AdSearchViewModel or any of its supertypes, such as ViewModel or
        // BaseAdSearchViewModel. Any other class ends in the IllegalArgumentException below.
        if (cls.isAssignableFrom(AdSearchViewModel.class)) {
            // The unchecked cast holds because of the check above.
            return (T) new AdSearchViewModel(this.locationUseCase, this.saveAdSearchUseCase, this.updateAlertUseCase);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
