/*
 * Builds FcnsAlertViewModel for a ViewModelProvider from a repository, a search params DAO and a
 * registrar, each checked for null and stored at construction. create hands the same three
 * instances to every view model it makes.
 */
package app.melteza.alert.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quabedor.android.explorimmo.fcns.FcnsRepository;

import app.data.dao.SearchParamsDao;
import app.domain.usecase.FcnsRegistrar;

import kotlin.jvm.internal.Intrinsics;

public final class FcnsViewModelFactory implements ViewModelProvider.Factory {
    public final FcnsRepository fcnsRepository;
    public final SearchParamsDao searchParamsDao;
    public final FcnsRegistrar registerFcnsUseCase;

    public FcnsViewModelFactory(FcnsRepository fcnsRepository, SearchParamsDao searchParamsDao, FcnsRegistrar registerFcnsUseCase) {

        Intrinsics.checkNotNullParameter(fcnsRepository, "fcnsRepository");
        Intrinsics.checkNotNullParameter(searchParamsDao, "searchParamsDao");
        Intrinsics.checkNotNullParameter(registerFcnsUseCase, "registerFcnsUseCase");
        this.fcnsRepository = fcnsRepository;
        this.searchParamsDao = searchParamsDao;
        this.registerFcnsUseCase = registerFcnsUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Accepts FcnsAlertViewModel or a supertype of it, such as ViewModel. Any other requested
        // class reaches the IllegalArgumentException, so this factory serves only this one view
        // model type.
        if (cls.isAssignableFrom(FcnsAlertViewModel.class)) {
            return (T) new FcnsAlertViewModel(this.fcnsRepository, this.searchParamsDao, this.registerFcnsUseCase);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
