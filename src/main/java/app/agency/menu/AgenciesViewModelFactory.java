package app.agency.menu;

import c.s.j0;
import c.s.m0;

import app.network.api.MainApi;
import app.network.api.VideoNewsApi;
import editorial.ui.NewsViewModel;

import j.y.d.r;

/**
 * Serves both AgenciesViewModel and NewsViewModel. youtubeService is used only by the latter.
 */
public final class AgenciesViewModelFactory implements m0.b_2 {
    public final MainApi immoService;
    public final VideoNewsApi youtubeService;

    public AgenciesViewModelFactory(MainApi immoService, VideoNewsApi youtubeService) {
        r.e(immoService, "immoService");
        r.e(youtubeService, "youtube");
        this.immoService = immoService;
        this.youtubeService = youtubeService;
    }

    @Override
    public <T extends j0> T create(Class<T> modelClass) {
        r.e(modelClass, "modelClass");
        j0 viewModel;
        // Checked first, so a requested class assignable from both ViewModels yields an
        // AgenciesViewModel.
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
