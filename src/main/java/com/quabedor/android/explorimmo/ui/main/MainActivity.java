/*
 * Hosts the app's bottom navigation over five navigation graphs and sets up app-wide work: a
 * Google API client for location, the ad consent notice, a shared search view model and push-alert
 * syncing. The client is built in onCreate, connected in onStart and disconnected in onStop. When
 * launched with a positive "id" extra, it loads that saved search from the database on an I/O
 * thread, hands it to the shared view model and then opens the ads list. Navigation is attached
 * either in onCreate or in onRestoreInstanceState, depending on whether there is saved state.
 */
package com.quabedor.android.explorimmo.ui.main;

import io.reactivex.Observable;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.domain.usecase.FcnsRegistrar;
import app.melteza.alert.viewmodel.FcnsAlertViewModel;
import app.melteza.alert.viewmodel.FcnsViewModelFactory;
import app.ui.contact.NavigationHelper;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.fcns.FcnsRepository;
import app.ui.contact.SearchViewModel;
import app.ui.contact.SearchViewModelFactory;

import com.google.android.gms.location.LocationServices;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

public final class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Stays null until setupNavigation runs, so readers must check it, as the saved-search lookup
     * does.
     */
    public LiveData<NavController> navController;
    public GoogleApiClient googleApiClient;
    public SearchViewModel sharedViewModel;

    public LiveData<NavController> getNavController() {
        return navController;
    }

    public SearchViewModel getSharedViewModel() {
        SearchViewModel viewModel = sharedViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
        }
        return viewModel;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // With saved state, onRestoreInstanceState attaches navigation instead, so it is attached
        // once per creation either way.
        if (savedInstanceState == null) {
            setupNavigation();
        }

        // Location services are the only API added; the activity receives connection results and
        // failures through its own callbacks.
        GoogleApiClient build = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "GoogleApiClient.Builder(…his)\n            .build()");
        this.googleApiClient = build;

        // Ask permission for AD
        ExplorimmoApp.Companion.getApplication().getConsentUi().presentNotice(false);

        // Created with the activity as owner, so fragments that ask the activity's provider for
        // SearchViewModel get this same instance.
        ViewModel viewModel = ViewModelProviders.of(this, new SearchViewModelFactory()).get(SearchViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(\n …redViewModel::class.java)");
        this.sharedViewModel = (SearchViewModel) viewModel;

        // The push alerts: the old app's pending ads and searches first, then this device's registration.
        FcnsRepository fcnsRepository = new FcnsRepository(ExplorimmoApp.Companion.getNotificationApi(), FigimmoDB.getInstance(this).searchParamsDao());
        FcnsAlertViewModel fcnsAlerts = ViewModelProviders.of(this, new FcnsViewModelFactory(fcnsRepository, FigimmoDB.getInstance(this).searchParamsDao(), new FcnsRegistrar(fcnsRepository))).get(FcnsAlertViewModel.class);
        // The observer is attached before the two calls below. Because LiveData keeps its latest
        // value, a Success posted while they run still reaches it once the activity is started.
        fcnsAlerts.getNetworkResults().observe(this, result -> { if (result instanceof NetworkResults.Success) fcnsAlerts.registerDevice(); });
        fcnsAlerts.checkHasAlerts();
        fcnsAlerts.syncPendingAlerts();

        // A missing extra gives 0, so only ids of 1 or more trigger the lookup. For example, id 7
        // loads saved search 7.
        if (getIntent().getIntExtra("id", 0) > 0) {
            // The query runs on an I/O thread and the result returns on the main thread, where the
            // view model and navigation can be touched. A null result from fromCallable is
            // delivered as an error, which the error handler below takes.
            Observable.fromCallable(new Callable<SearchParams>() {
                @Override
                public final SearchParams call() {
                    FigimmoDB db = FigimmoDB.getInstance(MainActivity.this);
                    Intrinsics.checkNotNullExpressionValue(db, "FigimmoDB.getInstance(this)");
                    return db.searchParamsDao().getSearchParamsById(MainActivity.this.getIntent().getIntExtra("id", 0));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SearchParams>() {

                @Override
                public final void accept(SearchParams params) {
                    // The search parameters are set before navigating, so the ads list finds them
                    // in the shared view model when it opens.
                    SearchViewModel sharedViewModel = getSharedViewModel();
                    Intrinsics.checkNotNullExpressionValue(params, "it");
                    sharedViewModel.updateSearchParams(params);
                    // Navigation is skipped if the controller or its current value is not yet
                    // available. The search is still stored in the view model.
                    LiveData liveData = getNavController();
                    if (liveData != null) {
                        NavController findNavController = (NavController) liveData.getValue();
                        if (findNavController != null) {
                            findNavController.navigate(R.id.adsListFragment);
                        }
                    }

                }
            }, throwable -> {
                // A missing saved search or a failed lookup leaves the current screen as it is.
            });

        }

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // Called only when there is saved state, which completes the choice made in onCreate.
        setupNavigation();
    }

    public final void setupNavigation() {

        BottomNavigationView bottomNav = (BottomNavigationView) findViewById(R.id.navigation);
        // The five graphs are passed in this order to NavigationHelper together with the launch
        // intent.
        List<Integer> navIds = CollectionsKt.listOf(new Integer[]{R.navigation.search, R.navigation.bookmarks,
                R.navigation.agencies, R.navigation.news, R.navigation.support});
        Intrinsics.checkNotNullExpressionValue(bottomNav, "bottomNavigationView");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // The helper returns the active controller as LiveData, which is read when navigating from
        // a saved search.
        navController = NavigationHelper.attachNavigation(bottomNav, navIds, supportFragmentManager,
                R.id.nav_host_container, intent);

    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the toolbar's home button is handled here, acting as back. Every other item returns
        // false without calling the superclass.
        if (item.getItemId() != android.R.id.home) {
            return false;
        } else {
            onBackPressed();
            return true;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // The client is built in onCreate, so it is set before onStart and onStop run.
        GoogleApiClient client = this.googleApiClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleApiClient");
        }

        client.disconnect();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the disconnect in onStop, so the client is connected only while the activity
        // is started.
        GoogleApiClient client = this.googleApiClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleApiClient");
        }

        client.connect();
    }
}
