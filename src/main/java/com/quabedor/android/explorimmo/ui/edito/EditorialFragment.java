/*
 * Shows a list of editorial articles or videos under two tabs, with an ad banner and a screen-view
 * analytics event. The tab listener and the view model's current page decide which of the two
 * LiveData sources feeds one shared adapter; only one observer is attached at a time. The view
 * model is scoped to the activity, so the chosen tab survives the view being rebuilt. Item clicks
 * navigate to a detail pager with the clicked category and index.
 */
package com.quabedor.android.explorimmo.ui.edito;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.news.Article;
import com.quabedor.android.explorimmo.data.model.news.VideoItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.smartadserver.android.library.SASBannerView;

import app.resources2.ViewIds;
import app.ads.BannerAds;
import app.agency.menu.AgenciesViewModelFactory;
import app.agency.decor.BottomSpacingDecoration;
import editorial.ui.EditorialListAdapter;
import editorial.ui.NewsViewModel;
import editorial.ui.OnItemClickListener;
import app.data.util.LiveDataExtensionsKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * Registered with the adapter as its click listener, so list taps come back through onItemClick.
 */
public final class EditorialFragment extends Fragment implements OnItemClickListener {

    public EditorialListAdapter newsAdapter;
    public NewsViewModel editorialViewModel;

    /**
     * Only Success results reach the list; any other result kind leaves what is shown unchanged.
     * The raw List cast lets articles and videos go to the same adapter.
     */
    public final Observer<NetworkResults<List<Article>>> newsObserver = new Observer<NetworkResults<List<Article>>>() {
        @Override
        public final void onChanged(NetworkResults<List<Article>> results) {
            if (results instanceof NetworkResults.Success) {
                getNewsAdapter().submitList((List) ((NetworkResults.Success<List<Article>>) results).getData());
            }

        }
    };

    /**
     * Submits to the same adapter as newsObserver, so whichever of the two is attached decides
     * what the list displays.
     */
    public final Observer<NetworkResults<List<VideoItem>>> videoObserver = new Observer<NetworkResults<List<VideoItem>>>() {
        @Override
        public final void onChanged(NetworkResults<List<VideoItem>> results) {
            if (results instanceof NetworkResults.Success) {
                getNewsAdapter().submitList((List) ((NetworkResults.Success<List<VideoItem>>) results).getData());
            }
        }
    };

    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // A null tab is stored as page 0, the articles page.
            getEditorialViewModel().setCurrentPage(tab != null ? tab.getPosition() : 0);
            // Position 1 is videos and every other position is articles. The other source's
            // observer is removed first, so a late result from it cannot replace the list just
            // selected.
            if (tab != null && tab.getPosition() == 1) {
                getEditorialViewModel().getArticles().removeObserver(getNewsObserver());
                LiveDataExtensionsKt.reObserve(getEditorialViewModel().getVideos(), EditorialFragment.this,
                        getVideoObserver());
            } else {
                getEditorialViewModel().getVideos().removeObserver(getVideoObserver());
                LiveDataExtensionsKt.reObserve(getEditorialViewModel().getArticles(), EditorialFragment.this,
                        getNewsObserver());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void onItemClick(int categoryId, int articleId) {
        // The article id is stored under the "index" key, next to "category", which is the pair
        // the detail destination receives.
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("category", categoryId), TuplesKt.to("index", articleId));
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_newsFragment_to_editoVPFragment, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the current page and loaded lists
        // outlive this fragment's view.
        ViewModel viewModel = ViewModelProviders.of(requireActivity(), new AgenciesViewModelFactory(ExplorimmoApp.Companion.getImmobilierApi(), ExplorimmoApp.Companion.getYoutubeApi())).get(NewsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(re\u2026ialViewModel::class.java)");
        editorialViewModel = (NewsViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_edito_list, container, false);
        Bundle bundle = new Bundle();
        // Logged on each view creation, including returns to this screen from the back stack.
        bundle.putString("libelle", "edito_liste");
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("Screenview", bundle);

        BannerAds ba = BannerAds.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        View findViewById = rootView.findViewById(R.id.smartad_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.smartad_container)");
        String string = requireActivity().getString(R.string.smartadserver_pageid_banner_list_actus);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…pageid_banner_list_actus)");
        // The container must be a SASBannerView in fragment_edito_list, or this cast fails.
        ba.loadBanner(requireActivity, this, (SASBannerView) findViewById, string);

        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        ((TabLayout) rootView.findViewById(ViewIds.news_tabs)).addOnTabSelectedListener(tabSelectedListener);
        // getTabAt gives null for a page outside the tab range, in which case no tab is selected
        // here.
        TabLayout.Tab tab = ((TabLayout) rootView.findViewById(ViewIds.news_tabs)).getTabAt(getEditorialViewModel().getCurrentPage());
        if (tab != null) {
            tab.select();
        }

        // When the stored tab is already selected, TabLayout reports a reselection, which the
        // listener ignores, so the source is subscribed here directly. A page other than 0 or 1
        // subscribes nothing.
        switch (getEditorialViewModel().getCurrentPage()) {
            case 0:
                // The adapter is assigned only further down, which works because LiveData delivers
                // to an observer only once its owner is started, after onCreateView returns.
                LiveDataExtensionsKt.reObserve(getEditorialViewModel().getArticles(), this,
                        getNewsObserver());
                break;
            case 1:
                LiveDataExtensionsKt.reObserve(getEditorialViewModel().getVideos(), this,
                        getVideoObserver());
                break;
        }

        RecyclerView articlesRv = rootView.findViewById(ViewIds.news_rv);
        Intrinsics.checkNotNullExpressionValue(articlesRv, "newsRv");
        articlesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        RequestManager with = Glide.with(this);
        Intrinsics.checkNotNullExpressionValue(with, "Glide.with(this)");
        // A new adapter is made for each view, so observers always submit to the list currently on
        // screen.
        newsAdapter = new EditorialListAdapter(this, with);
        articlesRv.setAdapter(getNewsAdapter());
        // Both values are converted from dimension resources to whole pixels, truncating any
        // fraction, e.g. 16.5 becomes 16.
        int bottomPadding = (int) getResources().getDimension(R.dimen.spacing_4);
        Integer extraPadding = (int) getResources().getDimension(R.dimen.adbanner_height);
        articlesRv.addItemDecoration(new BottomSpacingDecoration(bottomPadding, extraPadding));

        return rootView;
    }

    /**
     * Throws until onCreateView has run, so calling it earlier, such as from an observer before
     * the view exists, fails.
     */
    public EditorialListAdapter getNewsAdapter() {
        EditorialListAdapter editorialListAdapter = newsAdapter;
        if (editorialListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsAdapter");
        }
        return editorialListAdapter;
    }

    /**
     * Throws if used before onCreate has set the view model.
     */
    public NewsViewModel getEditorialViewModel() {
        NewsViewModel newsViewModel = editorialViewModel;
        if (newsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editorialViewModel");
        }
        return newsViewModel;
    }

    public Observer<NetworkResults<List<Article>>> getNewsObserver() {
        return newsObserver;
    }

    public Observer<NetworkResults<List<VideoItem>>> getVideoObserver() {
        return videoObserver;
    }

    public HashMap viewCache;
    
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

}
