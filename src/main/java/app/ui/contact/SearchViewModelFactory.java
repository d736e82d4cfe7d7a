package app.ui.contact;

import c.s.j0;
import c.s.m0;

import j.y.d.r;

public final class SearchViewModelFactory implements m0.b_2 {

        @Override
        public <T extends j0> T create(Class<T> modelClass) {
            r.e(modelClass, "modelClass");
            // Serves SearchViewModel or its supertypes; any other class throws.
            if (modelClass.isAssignableFrom(SearchViewModel.class)) {
                return (T) new SearchViewModel();
            }
            throw new IllegalArgumentException("ViewModel Not Found");
        }
    }
