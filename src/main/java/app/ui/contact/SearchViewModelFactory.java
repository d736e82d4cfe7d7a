/*
 * Supplies a new SearchViewModel to the ViewModelProvider. A requested class that SearchViewModel
 * cannot be assigned to fails with IllegalArgumentException.
 */
package app.ui.contact;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            if (modelClass.isAssignableFrom(SearchViewModel.class)) {
                return (T) new SearchViewModel();
            }
            throw new IllegalArgumentException("ViewModel Not Found");
        }
    }
