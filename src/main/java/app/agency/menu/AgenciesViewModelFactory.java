/*
 * Creates the view models for the agencies menu from the two API services the factory holds.
 * AgenciesViewModel gets only the MainApi and NewsViewModel gets both; any other requested class
 * throws IllegalArgumentException.
 */
package app.agency.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.MainApi;
import app.network.api.VideoNewsApi;
import editorial.ui.NewsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AgenciesViewModelFactory implements ViewModelProvider.Factory {
    public final MainApi immoService;
    public final VideoNewsApi youtubeService;

    public AgenciesViewModelFactory(MainApi immoService, VideoNewsApi youtubeService) {
        Intrinsics.checkNotNullParameter(immoService, "immoService");
        Intrinsics.checkNotNullParameter(youtubeService, "youtube");
        this.immoService = immoService;
        this.youtubeService = youtubeService;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModel;
        // isAssignableFrom tests whether the requested class is a supertype, so a request for
        // ViewModel.class itself also lands here and gets an AgenciesViewModel.
        if (modelClass.isAssignableFrom(AgenciesViewModel.class)) {
            viewModel = new AgenciesViewModel(this.immoService);
        } else {
            if (!modelClass.isAssignableFrom(NewsViewModel.class)) {
                throw new IllegalArgumentException("ViewModel Not Found");
            }

            viewModel = new NewsViewModel(this.immoService, this.youtubeService);
        }

        return (T) viewModel;
    }
}
