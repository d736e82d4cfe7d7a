/*
 * Shows real-estate ads one per page in a ViewPager, opening at an ad position read from the
 * navigation arguments. onCreate builds an activity-scoped view model from the local database and
 * API clients. onViewCreated wires the arrow and back buttons and starts observing the view
 * model's ads. Each successful result goes to applyPages, which rebuilds the pager adapter. The
 * shared page-change listener then keeps the title text and the enabled arrows in step with the
 * selected page, reading adCount, which applyPages sets first.
 */
package com.quabedor.android.explorimmo.ui.agencies;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavArgsLazy;
import androidx.viewpager.widget.ViewPager;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import app.resources2.ViewIds;
import app.network.api.AdsApi;
import app.network.api.MainApi;
import app.data.util.LiveDataExtensionsKt;
import app.data.dao.RealEstateDao;
import app.domain.usecase.ClearBookmarkTimeUseCase;
import app.domain.usecase.ContactSender;
import app.agency.menu.AgencyAdsVPFragmentArgs;
import app.agency.menu.RealEstateViewModel;
import app.agency.menu.RealEstateViewModelFactory;
import app.realestate.ui.AdPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AgencyAdsVPFragment extends Fragment {
  /**
   * Maps view ids to views found under the fragment's root; _$_findCachedViewById fills it lazily
   * and onDestroyView empties it.
   */
  public HashMap viewCache;

  public RealEstateViewModel agencyAdsViewModel;

  /**
   * Number of ads in the last successful result; applyPages sets it before any page is selected,
   * so the title and arrow states read the new total.
   */
  public int adCount;

  public AdPagerAdapter adapter;

  /**
   * Index of the last page reported to pageChangeListener, held as an Integer so it stays null
   * until a page is selected.
   */
  public Integer currentPage;

  /**
   * Lazily reads AgencyAdsVPFragmentArgs from the fragment's arguments on first access;
   * ArgumentsProvider makes that access throw when the fragment has no arguments.
   */
  public final NavArgsLazy<AgencyAdsVPFragmentArgs> sharedViewModel$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AgencyAdsVPFragmentArgs.class),
      new ArgumentsProvider(this));

  /**
   * The observer does nothing for results other than Success, so loading or error states leave the
   * pages already shown in place.
   */
  public final Observer<NetworkResults<List<RealEstate>>> adsObserver = new Observer<NetworkResults<List<RealEstate>>>() {
    @Override
    public final void onChanged(NetworkResults<List<RealEstate>> it) {
      if (it instanceof NetworkResults.Success) {
        // The starting page comes from the navigation arguments, so each new result reopens the
        // pager at that ad.
        applyPages(AgencyAdsVPFragment.this.getSharedViewModel().getAdPosition(), (List<RealEstate>) ((NetworkResults.Success) it).getData());
      }
    }
  };

  public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
		AgencyAdsVPFragment.this.currentPage = position;
      TextView viewpager_title = (TextView) AgencyAdsVPFragment.this._$_findCachedViewById(ViewIds.viewpager_title);

      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String format = getString(R.string.ad_vp_title);
      Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.ad_vp_title)");
      // The page number is shown 1-based: with position 0 and adCount 1234, the format receives 1
      // and 1234 grouped by French locale rules.
      String title = String.format(format,
          Arrays.copyOf(new Object[]{Integer.valueOf(position + 1), NumberFormat.getNumberInstance(Locale.FRANCE).format(Integer.valueOf(adCount))}, 2));
      Intrinsics.checkNotNullExpressionValue(title, "java.lang.String.format(format, *args)");

      viewpager_title.setText(title);
      updateNavButtons(position, adCount);
    }
  };

  public final AgencyAdsVPFragmentArgs getSharedViewModel() {
    return (AgencyAdsVPFragmentArgs) this.sharedViewModel$delegate.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // requireActivity throws if the fragment is not attached; the activity is the view model
    // store, so other fragments of the same activity obtain the same RealEstateViewModel.
    FragmentActivity activity = this.requireActivity();
    FigimmoDB db = FigimmoDB.getInstance(this.getActivity());
    Intrinsics.checkNotNullExpressionValue(db, "FigimmoDB.getInstance(activity)");
    RealEstateDao dao = db.getRealEstateDao();
    Intrinsics.checkNotNullExpressionValue(dao, "FigimmoDB.getInstance(activity).realEstateDao");
    ExplorimmoApp.Companion companion = ExplorimmoApp.Companion;
    AdsApi localAdsApi = companion.getClassifiedSearchApi();
    MainApi immobilierApi = companion.getImmobilierApi();
    db = FigimmoDB.getInstance(this.getActivity());
    Intrinsics.checkNotNullExpressionValue(db, "FigimmoDB.getInstance(activity)");
    RealEstateDao dao22 = db.getRealEstateDao();
    Intrinsics.checkNotNullExpressionValue(dao22, "FigimmoDB.getInstance(activity).realEstateDao");
    ContactSender contactSender = new ContactSender(immobilierApi, dao22);

    FigimmoDB db3 = FigimmoDB.getInstance(this.getActivity());
    Intrinsics.checkNotNullExpressionValue(db3, "FigimmoDB.getInstance(activity)");
    RealEstateDao dao3 = db3.getRealEstateDao();
    Intrinsics.checkNotNullExpressionValue(dao3, "FigimmoDB.getInstance(activity).realEstateDao");
    ClearBookmarkTimeUseCase clearBookmarkTime = new ClearBookmarkTimeUseCase(dao3);

    // The factory is only consulted when the activity holds no RealEstateViewModel yet; an
    // existing instance is returned with its current data.
    ViewModel viewModel = ViewModelProviders.of(activity, new RealEstateViewModelFactory(dao, localAdsApi, contactSender, clearBookmarkTime)).get(RealEstateViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(re…AdsViewModel::class.java)");
    this.agencyAdsViewModel = (RealEstateViewModel) viewModel;
  }

  @Override
  @SuppressLint({"MissingPermission", "CheckResult", "InvalidAnalyticsName"})
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment framework adds the returned view to container
    // itself.
    return inflater.inflate(R.layout.fragment_viewpager, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((ImageView) _$_findCachedViewById(ViewIds.forward)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ((ViewPager) _$_findCachedViewById(ViewIds.mPager)).setCurrentItem(((ViewPager) _$_findCachedViewById(ViewIds.mPager)).getCurrentItem() + 1, true);
      }
    });
    ((ImageView) _$_findCachedViewById(ViewIds.backward)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ((ViewPager) _$_findCachedViewById(ViewIds.mPager)).setCurrentItem(((ViewPager) _$_findCachedViewById(ViewIds.mPager)).getCurrentItem() - 1, true);
      }
    });
    ((TextView) _$_findCachedViewById(ViewIds.back_btn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Delegates to the activity's back handling and does nothing when the fragment is
        // detached.
        ComponentActivity activity = getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }

      }
    });
    RealEstateViewModel viewModel = this.agencyAdsViewModel;
    // Throws if onCreate has not yet assigned the view model.
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("agencyAdsViewModel");
    }
    // Observation starts here rather than in onCreate because applyPages needs the pager from the
    // inflated view; the fragment itself is passed as lifecycle owner.
    LiveDataExtensionsKt.reObserve(viewModel.getRealEstates(), this, this.adsObserver);
  }


  public final void applyPages(int position, List<RealEstate> pages) {
    ViewPager mPager = (ViewPager) this._$_findCachedViewById(ViewIds.mPager);
    // adCount is updated even when position is -1 and no pager is built.
    this.adCount = pages.size();
    // A position of -1 builds no pager. isAdded skips results that arrive after detachment, when
    // getChildFragmentManager would throw.
    if (position != -1 && this.isAdded()) {
      FragmentManager fragmentManager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
      // A new adapter per result makes the pager drop the previous list's pages; the adapter gets
      // the count first, then the list.
      this.adapter = new AdPagerAdapter(fragmentManager, this.adCount);
      AdPagerAdapter adapter = this.adapter;
      if (adapter != null) {
        adapter.setRealEstates(pages);
      }
      mPager.setAdapter(this.adapter);
      // Removing the listener before adding it keeps a single registration when several results
      // arrive.
      mPager.removeOnPageChangeListener(this.pageChangeListener);
      mPager.addOnPageChangeListener(this.pageChangeListener);
      // Keeps one page on each side of the selected one alive.
      mPager.setOffscreenPageLimit(1);
      // selecting the page already shown does not notify the listener
      if (mPager.getCurrentItem() == position) {
        this.pageChangeListener.onPageSelected(position);
      }
      // The check above must run before this call, because afterwards the current item would equal
      // position in every case.
      mPager.setCurrentItem(position);
    }
  }

  /**
   * Disables backward on the first page and forward on the last, and re-enables each elsewhere.
   * With adCount 5, page 0 disables backward, page 4 disables forward, and pages 1 to 3 enable
   * both; with a single ad, page 0 disables both.
   */
  public final void updateNavButtons(int currentItem, int adCount) {
    if (currentItem == 0) {
      ImageView backward = (ImageView)this._$_findCachedViewById(ViewIds.backward);
      Intrinsics.checkNotNullExpressionValue(backward, "backward");
      backward.setEnabled(false);
    } else {
      ImageView backward = (ImageView)this._$_findCachedViewById(ViewIds.backward);
      Intrinsics.checkNotNullExpressionValue(backward, "backward");
      // setEnabled is only called when the state actually changes.
      if (!backward.isEnabled()) {
        backward = (ImageView)this._$_findCachedViewById(ViewIds.backward);
        Intrinsics.checkNotNullExpressionValue(backward, "backward");
        backward.setEnabled(true);
      }
    }

    if (currentItem == adCount - 1) {
      ImageView forward = (ImageView)this._$_findCachedViewById(ViewIds.forward);
      Intrinsics.checkNotNullExpressionValue(forward, "forward");
      forward.setEnabled(false);
    } else {
      ImageView forward = (ImageView)this._$_findCachedViewById(ViewIds.forward);
      Intrinsics.checkNotNullExpressionValue(forward, "forward");
      if (!forward.isEnabled()) {
        forward = (ImageView)this._$_findCachedViewById(ViewIds.forward);
        Intrinsics.checkNotNullExpressionValue(forward, "forward");
        forward.setEnabled(true);
      }
    }

  }

  public void _$_clearFindViewByIdCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  /**
   * Looks up id in the cache and falls back to findViewById on the root, storing the result.
   * Before the view exists or after it is destroyed it returns null without storing. A stored null
   * reads back as null, so that id is searched again on the next call.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the destroyed hierarchy's views means a recreated view is searched afresh rather
    // than answered with stale entries.
    this._$_clearFindViewByIdCache();
  }


}
