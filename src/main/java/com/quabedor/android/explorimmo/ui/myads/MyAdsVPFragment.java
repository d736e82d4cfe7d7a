/*
 * Shows a list of real-estate ads one per page in a ViewPager. The tab index from the navigation
 * arguments decides whether onCreate calls loadRecentAds, loadAds or loadFavoriteAds.
 * onViewCreated subscribes resultsObserver, and each successful result sets the total and rebuilds
 * the pager through setupPager. pageChangeListener then keeps the position title and the arrow
 * buttons in step with the selected page, and records that page in initialFilter. Views are looked
 * up through a per-view cache that onDestroyView empties.
 */
package com.quabedor.android.explorimmo.ui.myads;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.data.util.LiveDataExtensionsKt;
import app.data.dao.RealEstateDao;
import app.realestate.ui.AdPagerAdapter;
import app.ads.holder.MyAdsVPFragmentArgs;
import app.ads.holder.MyAdsViewModel;
import app.ads.holder.MyAdsViewModelFactory;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavArgsLazy;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import kotlin.jvm.internal.Reflection;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class MyAdsVPFragment extends Fragment {
    

    /**
     * Reads MyAdsVPFragmentArgs lazily from the fragment's arguments on the first getValue.
     * ArgumentsProvider makes that read throw if the fragment was created without arguments.
     */
    public final NavArgsLazy<MyAdsVPFragmentArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MyAdsVPFragmentArgs.class), new ArgumentsProvider(this));
    public MyAdsViewModel myAdsVPViewModel;
    /**
     * Replaced by a fresh adapter on every successful result in setupPager.
     */
    public AdPagerAdapter pagerAdapter;
    /**
     * Tab chosen by the caller. Values 0, 1 and 2 select which load runs in onCreate, and any
     * other value starts none.
     */
    public int tabIndex;
    /**
     * Number of ads in the last successful result. It sizes the adapter, is the total shown in the
     * title and marks the last page for the forward arrow.
     */
    public int totalCount;
    /**
     * Page to show when results arrive. It starts as the adPosition argument, with null meaning
     * page 0, and is overwritten on each page selection so a later result reopens the page last
     * viewed.
     */
    public Integer initialFilter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        FigimmoDB db = FigimmoDB.getInstance(getActivity());
        RealEstateDao realEstateDao = db.getRealEstateDao();

        // The view model is scoped to this fragment and built by the factory around the ads DAO.
        ViewModel viewModel = ViewModelProviders.of(this, new MyAdsViewModelFactory(realEstateDao)).get(MyAdsViewModel.class);
        myAdsVPViewModel = (MyAdsViewModel) viewModel;

         // Both values come from the same lazily read args object.
         tabIndex = getNavArgs().getTabIndex();
        initialFilter = getNavArgs().getAdPosition();

        Timber.d("tabIndex "+tabIndex);

        switch (tabIndex) {
            case 0: {
                myAdsVPViewModel.loadRecentAds();
                break;
            } case 1: {
                myAdsVPViewModel.loadAds();
                break;
            }
            case 2: {
                myAdsVPViewModel.loadFavoriteAds();
                break;
            }
        }

    }

    @SuppressLint({"MissingPermission", "CheckResult", "InvalidAnalyticsName"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_viewpager, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscribed here rather than in onCreate because the observer reaches the pager and title
        // views, which exist only once the layout is inflated.
        LiveDataExtensionsKt.reObserve(myAdsVPViewModel.getAds(),this, resultsObserver);

        ((ImageView)  findCachedView(R.id.forward)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ViewPager mPager = (ViewPager)findCachedView(R.id.mPager);
                // Moves one page forward with smooth scrolling. ViewPager clamps the target at the
                // last page, where updateArrows also disables this arrow.
                mPager.setCurrentItem(((ViewPager)findCachedView(R.id.mPager)).getCurrentItem() + 1, true);
            }
        });
        ((ImageView) (findCachedView(R.id.backward))).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ViewPager mPager = (ViewPager)findCachedView(R.id.mPager);

                // Moves one page back, clamped at page 0, where the backward arrow is disabled.
                mPager.setCurrentItem(((ViewPager)findCachedView(R.id.mPager)).getCurrentItem() - 1, true);

            }
        });


        ((TextView) findCachedView(R.id.back_btn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ComponentActivity activity = getActivity();
                        // getActivity is null once the fragment is detached, so the back press is
                        // skipped then.
                        if (activity != null) {
                            activity.onBackPressed();
                        }

                    }
                });


    }






    // #MARK: View Pager
    public final Observer<NetworkResults<List<RealEstate>>> resultsObserver = (new Observer<NetworkResults<List<RealEstate>>>() {
            @Override
            public final void onChanged(NetworkResults<List<RealEstate>> result) {
                if (result instanceof NetworkResults.Success) {
                    // Only Success results are handled, and other result types leave the pager as
                    // it is. The list size becomes the total used by setupPager and the title.
                    MyAdsVPFragment.this.totalCount = ((NetworkResults.Success<List<RealEstate>>) result).getData().size();

                    Timber.d("totalCount "+totalCount);

                    // Example: with adPosition 3 and ten ads, the pager is rebuilt with ten pages
                    // and opens on the fourth.
                    MyAdsVPFragment.this.setupPager(initialFilter != null ? initialFilter : 0, ((NetworkResults.Success<List<RealEstate>>) result).getData());
                }

            }
    });

    public final ViewPager.OnPageChangeListener pageChangeListener = (new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int showPosition) {
            // Remembered so that a pager rebuilt from a later result returns to this page.
            MyAdsVPFragment.this.initialFilter = showPosition;

            TextView viewpager_title = (TextView)findCachedView(R.id.viewpager_title);

            String titleFormat = MyAdsVPFragment.this.getString(R.string.ad_vp_title);

            // Builds the title from the one-based page number and the total with French digit
            // grouping. For example, selecting position 4 of 1234 ads passes 5 and 1 234.
            String formatted = String.format(titleFormat, Arrays.copyOf(new Object[]{showPosition + 1, NumberFormat.getNumberInstance(Locale.FRANCE).format(totalCount)}, 2));
            viewpager_title.setText(formatted);

            updateArrows(showPosition, totalCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    });

    /**
     * Rebuilds the pager for a new result. A showPosition of -1, or a fragment that is no longer
     * added, leaves it untouched. Otherwise a fresh AdPagerAdapter gets the child fragment
     * manager, totalCount and the list.
     */
    public final void setupPager(int showPosition, List<RealEstate> realEstates) {
        ViewPager mPager = (ViewPager)findCachedView(R.id.mPager);
        if (showPosition != -1) {
            if (MyAdsVPFragment.this.isAdded()) {
                FragmentManager msgFragmentManager = MyAdsVPFragment.this.getChildFragmentManager();
                pagerAdapter = new AdPagerAdapter(msgFragmentManager, totalCount);
                if (pagerAdapter != null) {
                    pagerAdapter.setRealEstates(realEstates);

                }
                mPager.setAdapter(pagerAdapter);
                // Removing before adding keeps a single registration of the listener when results
                // arrive more than once.
                mPager.removeOnPageChangeListener(pageChangeListener);
                mPager.addOnPageChangeListener(pageChangeListener);
                // Keeps one page on each side of the current one alive.
                mPager.setOffscreenPageLimit(1);
                // When the pager already sits on showPosition, the listener is called directly so
                // the title and arrows are set for that page. setCurrentItem then selects the
                // page.
                if (mPager.getCurrentItem() == showPosition) {
                    pageChangeListener.onPageSelected(showPosition);
                } mPager.setCurrentItem(showPosition);
            }
        }

    }

    /* Gestion de l'affichage des flèches */
    public final void updateArrows(int position, int count) {
        ImageView forward;

        // Position 0 disables the backward arrow. Any other position re-enables it only if it is
        // currently disabled.
        if (position == 0) {
            forward = (ImageView) findCachedView(R.id.backward);
            forward.setEnabled(false);

        }  else {
            ImageView backward = (ImageView)findCachedView(R.id.backward);
            if (!backward.isEnabled()) {
                forward = (ImageView)findCachedView(R.id.backward);
                forward.setEnabled(true);
            }
        }

        // The forward arrow is disabled on the last page, count - 1. With a single ad both arrows
        // end up disabled; with count 0, position 0 disables backward but leaves forward enabled.
        if (position == count - 1) {
            forward = (ImageView)findCachedView(R.id.forward);
            forward.setEnabled(false);
        } else {
            ImageView forward_ = (ImageView)findCachedView(R.id.forward);
            if (!forward_.isEnabled()) {
                forward_ = (ImageView)findCachedView(R.id.forward);
                forward_.setEnabled(true);
            }
        }



    }


    public final MyAdsVPFragmentArgs getNavArgs() {
        // The first call triggers the lazy argument read.
        return (MyAdsVPFragmentArgs)this.navArgs.getValue();
    }

    /* Gestion des divers */
    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }



    /**
     * Returns the view with the given id from the current layout, caching it by id. It returns
     * null without caching while the fragment has no view. A null from findViewById is stored, but
     * a null entry counts as a miss, so the lookup is repeated next time.
     */
    public View findCachedView(int i) {
        if (cachedViews == null){
            cachedViews = new HashMap();
        }

        View view = (View) cachedViews.get(i);
        if (view == null) {
            View containerView = getView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            cachedViews.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Emptying the cache here stops later lookups from returning views of the destroyed
        // layout.
        clearCachedViews();
    }

    /**
     * Map from view id to view, created on the first lookup.
     */
    public HashMap cachedViews;
}
