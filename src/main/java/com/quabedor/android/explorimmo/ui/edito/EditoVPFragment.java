/*
 * Pages through news articles or videos in a ViewPager. The category argument picks the source (1
 * for videos, anything else for articles) and the index argument picks the start page. onCreate
 * reads the category and an activity-scoped NewsViewModel. onCreateView binds the pager, arrows
 * and title into fields and wires the buttons, then either observes the chosen list or, when items
 * is already held, rebuilds the pager at once. setupPager installs the adapter and listener, and
 * the listener updates the title and arrows from itemCount, which each caller sets before calling
 * setupPager.
 */
package com.quabedor.android.explorimmo.ui.edito;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.news.Article;
import com.quabedor.android.explorimmo.data.model.news.VideoItem;

import app.data.util.LiveDataExtensionsKt;
import app.agency.menu.AgenciesViewModelFactory;
import editorial.ui.NewsPagerAdapter;
import editorial.ui.NewsViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class EditoVPFragment extends Fragment {
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  public HashMap viewCache;

  public NewsViewModel editorialViewModel;

  /**
   * Holds whichever list loaded last, Article or VideoItem. It lives on the fragment, not the
   * view, so after the view is recreated onCreateView reuses it without observing again.
   */
  public List<? extends Object> items;

  /**
   * Size of items, read by the title text and the arrow logic.
   */
  public int itemCount;

  /**
   * Chooses the source in onCreateView: 1 observes videos, and any other value observes articles.
   */
  public int category;

  public Integer currentPage;

  /**
   * This field and the three below are bound in onCreateView; the methods that use them throw if
   * called before that.
   */
  public ImageView forwardBtn;

  public ImageView backwardBtn;

  public ViewPager mPager;

  public TextView toolbarTitle;

  /**
   * Only Success changes anything: the list replaces items and the pager is rebuilt at the index
   * argument, or at page 0 when there are no arguments.
   */
  public final Observer<NetworkResults<List<Article>>> articlesObserver = new Observer<NetworkResults<List<Article>>>() {
    @Override
    public final void onChanged(NetworkResults<List<Article>> it) {
      if (it instanceof NetworkResults.Success) {
        EditoVPFragment.this.items = (List<Article>) ((NetworkResults.Success) it).getData();
        List<? extends Object> loaded = EditoVPFragment.this.items;
        // Fails fast when a successful result carries no data.
        Intrinsics.checkNotNull(loaded);

        EditoVPFragment.this.itemCount = loaded.size();
        Bundle arguments = EditoVPFragment.this.getArguments();
        EditoVPFragment.this.setupPager(arguments != null ? arguments.getInt("index") : 0);
      }
    }
  };

  /**
   * Same flow as articlesObserver for video results, which is why items is typed to hold either
   * element type.
   */
  public final Observer<NetworkResults<List<VideoItem>>> videosObserver = new Observer<NetworkResults<List<VideoItem>>>() {
    @Override
    public final void onChanged(NetworkResults<List<VideoItem>> it) {
      if (it instanceof NetworkResults.Success) {
        EditoVPFragment.this.items = (List<VideoItem>) ((NetworkResults.Success) it).getData();
        List<? extends Object> loaded = EditoVPFragment.this.items;
        Intrinsics.checkNotNull(loaded);

        EditoVPFragment.this.itemCount = loaded.size();
        Bundle arguments = EditoVPFragment.this.getArguments();
        EditoVPFragment.this.setupPager(arguments != null ? arguments.getInt("index") : 0);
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
      Integer previous = EditoVPFragment.this.currentPage;
      if (previous != null) {
        int lastPage = EditoVPFragment.this.currentPage;
      }

      EditoVPFragment.this.currentPage = position;
      TextView title = EditoVPFragment.this.toolbarTitle;
      // Example: position 2 with itemCount 1234 passes 3 and "1,234", grouped by US rules, to the
      // article string.
      String text = getString(R.string.article, position + 1, NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(itemCount)));
      title.setText(text);
      updateNavButtons(position, itemCount);
    }
  };

  /**
   * id is the page to open. Throws if mPager is not bound yet, and returns without change when the
   * fragment is detached, because getChildFragmentManager would throw.
   */
  public final void setupPager(int id) {
    ViewPager pager = this.mPager;
    if (pager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewPager");
    }

    if (!this.isAdded()) {
      return;
    } else {
      FragmentManager fragmentManager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
      List<? extends Object> pages = this.items;
      Intrinsics.checkNotNull(pages);
      // Each call gives the pager a fresh adapter over the current items and itemCount.
      pager.setAdapter(new NewsPagerAdapter(fragmentManager, pages, (Integer) this.itemCount));
      // Removing the listener before adding it keeps a single registration across repeated results
      // and view recreations.
      pager.removeOnPageChangeListener(this.pageChangeListener);
      pager.addOnPageChangeListener(this.pageChangeListener);
      // The zero check below follows this call, so it fires whenever the pager ends on page 0,
      // including an index of 0 from a missing argument.
      pager.setCurrentItem(id);
      // staying on the first page does not notify the listener
      if (pager.getCurrentItem() == 0) {
        this.pageChangeListener.onPageSelected(0);
      }

    }
  }

  /**
   * Example with itemSize 10: page 0 disables backward, page 9 disables forward, and other pages
   * enable both. With a single item, page 0 disables both.
   */
  public final void updateNavButtons(int currentItem, int itemSize) {
    if (currentItem == 0) {
      ImageView backward = this.backwardBtn;
      if (backward == null) {
        Intrinsics.throwUninitializedPropertyAccessException("backwardBtn");
      }

      backward.setEnabled(false);
    } else {
      ImageView backward = this.backwardBtn;
      if (backward == null) {
        Intrinsics.throwUninitializedPropertyAccessException("backwardBtn");
      }

      // The button is only re-enabled when it is currently disabled.
      if (!backward.isEnabled()) {
        backward = this.backwardBtn;
        if (backward == null) {
          Intrinsics.throwUninitializedPropertyAccessException("backwardBtn");
        }

        backward.setEnabled(true);
      }
    }

    if (currentItem == itemSize - 1) {
      ImageView forward = this.forwardBtn;
      if (forward == null) {
        Intrinsics.throwUninitializedPropertyAccessException("forwardBtn");
      }

      forward.setEnabled(false);
    } else {
      ImageView forward = this.forwardBtn;
      if (forward == null) {
        Intrinsics.throwUninitializedPropertyAccessException("forwardBtn");
      }

      if (!forward.isEnabled()) {
        forward = this.forwardBtn;
        if (forward == null) {
          Intrinsics.throwUninitializedPropertyAccessException("forwardBtn");
        }

        forward.setEnabled(true);
      }
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ExplorimmoApp.Companion companion = ExplorimmoApp.Companion;
    // Activity scope shares the NewsViewModel with other fragments of the activity; the factory is
    // only used when none exists yet.
    ViewModel viewModel = ViewModelProviders.of(this.requireActivity(), new AgenciesViewModelFactory(companion.getImmobilierApi(), companion.getYoutubeApi())).get(NewsViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(re…ialViewModel::class.java)");
    this.editorialViewModel = (NewsViewModel) viewModel;
    Bundle arguments = this.getArguments();
    // Fails fast when the fragment is created without arguments.
    Intrinsics.checkNotNull(arguments);
    // getInt returns 0 for a missing key, which selects articles.
    this.category = arguments.getInt("category");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Views are bound into fields before the listeners are wired and before setupPager runs,
    // because setupPager and the page listener read mPager, the buttons and the title.
    View v = inflater.inflate(R.layout.fragment_viewpager_edito, container, false);
    View found = v.findViewById(R.id.mPager);
    Intrinsics.checkNotNullExpressionValue(found, "v.findViewById(R.id.mPager)");
    this.mPager = (ViewPager) found;
    found = v.findViewById(R.id.forward);
    Intrinsics.checkNotNullExpressionValue(found, "v.findViewById(R.id.forward)");
    this.forwardBtn = (ImageView) found;
    found = v.findViewById(R.id.backward);
    Intrinsics.checkNotNullExpressionValue(found, "v.findViewById(R.id.backward)");
    this.backwardBtn = (ImageView) found;
    found = v.findViewById(R.id.viewpager_title);
    Intrinsics.checkNotNullExpressionValue(found, "v.findViewById(R.id.viewpager_title)");
    this.toolbarTitle = (TextView) found;
    ImageView button = this.forwardBtn;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("forwardBtn");
    }

    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ViewPager pager = EditoVPFragment.this.mPager;
        if (pager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        // Each arrow moves one page with smooth scrolling; updateNavButtons disables the arrow at
        // either end.
        pager.setCurrentItem((pager.getCurrentItem() + 1), true);
      }
    });
    button = this.backwardBtn;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backwardBtn");
    }

    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ViewPager pager = EditoVPFragment.this.mPager;
        if (pager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        pager.setCurrentItem((pager.getCurrentItem() - 1), true);
      }
    });
    ((TextView) v.findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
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
    // items is null only until a first result arrives; later view recreations take the else
    // branch.
    if (this.items == null) {
      if (this.category == 1) {
        NewsViewModel viewModel = this.editorialViewModel;
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("editorialViewModel");
        }

        LiveDataExtensionsKt.reObserve(viewModel.getVideos(), this, this.videosObserver);
      } else {
        NewsViewModel viewModel = this.editorialViewModel;
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("editorialViewModel");
        }

        LiveDataExtensionsKt.reObserve(viewModel.getArticles(), this, this.articlesObserver);
      }
    } else {
      // Reusing the held items skips observation and rebuilds the pager at once at the index
      // argument.
      List<? extends Object> loaded = this.items;
      Intrinsics.checkNotNull(loaded);
      this.itemCount = loaded.size();
      Bundle arguments = this.getArguments();
      this.setupPager(arguments != null ? arguments.getInt("index") : 0);
    }

    return v;
  }

  public void _$_clearFindViewByIdCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }


}
