/*
 * Creates a SearchViewModel for ViewModelProvider from three use cases handed to the factory once.
 * Each create call builds a new model that shares those same use case objects.
 */
package app.search.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.domain.usecase.LocationsLoader;
import app.domain.usecase.SearchAlertCreator;
import app.domain.usecase.SearchCountLoader;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {

    private final LocationsLoader locationUseCase;
    private final SearchCountLoader countUseCase;
    private final SearchAlertCreator createAlertUseCase;

    public SearchViewModelFactory(LocationsLoader locationUseCase, SearchCountLoader countUseCase,
                                  SearchAlertCreator createAlertUseCase) {
        this.locationUseCase = locationUseCase;
        this.countUseCase = countUseCase;
        this.createAlertUseCase = createAlertUseCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts SearchViewModel or any of its supertypes, such as ViewModel
        // itself; any other requested class gets an IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SearchViewModel.class)) throw new IllegalArgumentException(
                "ViewModel Not Found"
        );

        return (T) new SearchViewModel(
                locationUseCase, countUseCase, createAlertUseCase
        );
    }
}
