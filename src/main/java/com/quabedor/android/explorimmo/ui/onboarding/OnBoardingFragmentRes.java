/*
 * Shows the result count of the current search during onboarding and lets the user continue from
 * it. onCreate builds a SearchViewModel scoped to the host activity, so it is the same instance
 * any other fragment of that activity gets for that class, and requests a fresh count.
 * onCreateView logs a screen view, then reconfigures the screen each time the count changes. A
 * count of zero offers editing the search or creating an alert; any other value shows the count
 * and a button to see results. Both buttons create an alert and, on its result event, open
 * MainActivity and finish the host activity.
 */
package com.quabedor.android.explorimmo.ui.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.network.api.AdsApi;
import app.network.api.FcnsApi;
import app.network.api.LocationsApi;
import app.data.dao.SearchParamsDao;
import app.search.ui.SearchViewModel;
import app.search.ui.SearchViewModelFactory;
import app.domain.usecase.LocationsLoader;
import app.domain.usecase.SearchAlertCreator;
import app.domain.usecase.SearchCountLoader;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.fcns.FcnsRepository;
import com.quabedor.android.explorimmo.ui.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class OnBoardingFragmentRes extends Fragment {
    public static final Companion Companion = new Companion(null);
    
    public SearchViewModel viewModel;
    public HashMap cachedViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        ExplorimmoApp.Companion companion = ExplorimmoApp.Companion;
        // Each use case gets its API client from the application companion. The alert creator goes
        // through FcnsRepository, which also takes the search-params DAO.
        LocationsApi locationsApi = companion.getFiLocationApi();
        LocationsLoader locationsLoader = new LocationsLoader(locationsApi);
        AdsApi classifiedSearchApi = companion.getClassifiedSearchApi();
        SearchCountLoader searchCountLoader = new SearchCountLoader(classifiedSearchApi);
        FcnsApi fcnsApi = companion.getNotificationApi();
        FigimmoDB db = FigimmoDB.getInstance(this.requireActivity());
        SearchParamsDao searchParamsDao = db.getSearchParamsDao();
        FcnsRepository fcnsRepository = new FcnsRepository(fcnsApi, searchParamsDao);
        SearchAlertCreator searchAlertCreator = new SearchAlertCreator(fcnsRepository);
        ViewModel provided = ViewModelProviders.of(activity, new SearchViewModelFactory(locationsLoader, searchCountLoader, searchAlertCreator)).get(SearchViewModel.class);
        this.viewModel = (SearchViewModel) provided;

        // Asks for the count now. The value is delivered through getSearchCount, which
        // onCreateView observes.
        this.viewModel.refreshCount();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is captured by every listener below, and they look views up on it each time
        // they run.
        final View rootView = inflater.inflate(R.layout.on_boarding_fragment_res, container, false);

        // On affiche les résultats
        Bundle afficherRes = new Bundle();
        afficherRes.putString("categorie", "onBoarding");
        afficherRes.putString("libelle", "results");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.requireActivity());
        firebaseAnalytics.logEvent("Screenview", afficherRes);

        ((Button)rootView.findViewById(R.id.btn_prev)).setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ComponentActivity activity = OnBoardingFragmentRes.this.getActivity();
                // No back press is made once the fragment has been detached from its activity.
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        SearchViewModel model = this.viewModel;
        // On assigne le nombre de resultats au label
        model.getSearchCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer count) {
                // A null count fails this test and takes the results branch below, where null is
                // passed into the message.
                if (count != null && count == 0) {
                    // No results
                    // Show edit button and alert option
                    TextView titleView = (TextView)rootView.findViewById(R.id.results_title);
                    titleView.setText(OnBoardingFragmentRes.this.getString(R.string.onboarding_no_results_title));
                    TextView messageView = (TextView)rootView.findViewById(R.id.results_message);
                    messageView.setText(OnBoardingFragmentRes.this.getString(R.string.onboarding_no_results));
                    Button editButton = (Button)rootView.findViewById(R.id.btn_edit);
                    // Made visible here because the results branch hides it.
                    editButton.setVisibility(View.VISIBLE);
                    ((Button)rootView.findViewById(R.id.btn_edit)).setOnClickListener( new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            Bundle edit = new Bundle();
                            edit.putString("categorie", "onBoarding");
                            edit.putString("action", "modifier");
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(OnBoardingFragmentRes.this.requireActivity());
                            analytics.logEvent("onBoarding_modifier", edit);
                            // Navigates back to the location step of onboarding through the nav
                            // action.
                            androidx.navigation.fragment.NavHostFragment.findNavController(OnBoardingFragmentRes.this).navigate(R.id.action_onBoardingFragmentRes_to_onBoardingFragmentLoc);
                        }
                    });

                    Button showResultsButton = (Button)rootView.findViewById(R.id.btn_show_results);
                    // The same button is relabeled to create an alert instead of showing results.
                    showResultsButton.setText(OnBoardingFragmentRes.this.getString(R.string.create_alert));

                    ((Button)rootView.findViewById(R.id.btn_show_results)).setOnClickListener( new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            ProgressBar progressBar = (ProgressBar)rootView.findViewById(R.id.progress_launch_search);
                            // The spinner appears and the label is cleared while the alert request
                            // runs.
                            progressBar.setVisibility(View.VISIBLE);
                            Button showResults = (Button)rootView.findViewById(R.id.btn_show_results);
                            showResults.setText("");

                            Bundle validate = new Bundle();
                            validate.putString("categorie", "onBoarding");
                            validate.putString("action", "valider");
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(OnBoardingFragmentRes.this.requireActivity());
                            analytics.logEvent("onBoarding_valider", validate);



                            SearchViewModel alertModel = OnBoardingFragmentRes.this.viewModel;
                            // The alert is requested first, then getSearchParamsEvent is observed
                            // for its outcome.
                            alertModel.createAlert();
                            alertModel = OnBoardingFragmentRes.this.viewModel;



                            // Earlier observers owned by this fragment are removed first, so
                            // repeated taps do not stack handlers that each start MainActivity.
                            alertModel.getSearchParamsEvent().removeObservers(OnBoardingFragmentRes.this);
                            alertModel.getSearchParamsEvent().observe(OnBoardingFragmentRes.this, new Observer<NetworkResults<SearchParams>>() {
                                @Override
                                public final void onChanged(NetworkResults<SearchParams> params) {
                                    // MainActivity is started whatever the result, with no "id"
                                    // extra, and the host activity is finished so that Back does
                                    // not return to onboarding.
                                    Intent mainIntent = new Intent(OnBoardingFragmentRes.this.getActivity(), MainActivity.class);
                                    OnBoardingFragmentRes.this.startActivity(mainIntent);
                                    Activity activity = OnBoardingFragmentRes.this.getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                            });


                        }
                    });
                } else {
                    // Has results
                    // Hide edit button
                    TextView titleView = (TextView)rootView.findViewById(R.id.results_title);
                    titleView.setText(OnBoardingFragmentRes.this.getString(R.string.search_results_title));
                    TextView messageView = (TextView)rootView.findViewById(R.id.results_message);
                    SearchParams searchParams = OnBoardingFragmentRes.this.viewModel.getSearchParams();
                    // The search_results string receives the count and the search name, null when
                    // there are no params, and is rendered as HTML. For example, 12 results passes
                    // 12 and the name.
                    messageView.setText(Html.fromHtml(OnBoardingFragmentRes.this.getString(R.string.search_results, count, searchParams != null ? searchParams.getName() : null)));
                    Button editButton = (Button)rootView.findViewById(R.id.btn_edit);
                    editButton.setVisibility(View.GONE);
                    // The variable now holds the show-results button, which gets its normal label
                    // back after a no-results state.
                    editButton = (Button)rootView.findViewById(R.id.btn_show_results);
                    editButton.setText(OnBoardingFragmentRes.this.getString(R.string.btn_show_results));
                    ((Button)rootView.findViewById(R.id.btn_show_results)).setOnClickListener( new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            ProgressBar progressBar = (ProgressBar)rootView.findViewById(R.id.progress_launch_search);
                            progressBar.setVisibility(View.VISIBLE);
                            Button showResults = (Button)rootView.findViewById(R.id.btn_show_results);
                            showResults.setText("");
                            SearchViewModel alertModel = OnBoardingFragmentRes.this.viewModel;
                            // Showing results also creates an alert from the current search before
                            // leaving onboarding.
                            alertModel.createAlert();
                            alertModel = OnBoardingFragmentRes.this.viewModel;

                            alertModel.getSearchParamsEvent().removeObservers(OnBoardingFragmentRes.this);
                            alertModel.getSearchParamsEvent().observe(OnBoardingFragmentRes.this, new Observer<NetworkResults<SearchParams>>() {
                                @Override
                                public final void onChanged(NetworkResults<SearchParams> params) {
                                    Intent mainIntent;
                                    // On success the new alert's id is passed as the id extra, and
                                    // any other result opens MainActivity without it. Both paths
                                    // finish the host activity so that Back does not return here.
                                    if (params instanceof NetworkResults.Success) {
                                        mainIntent = new Intent(OnBoardingFragmentRes.this.getActivity(), MainActivity.class);
                                        mainIntent.putExtra("id", ((NetworkResults.Success<SearchParams>) params).getData().getId());
                                        OnBoardingFragmentRes.this.startActivity(mainIntent);
                                        Activity activity = OnBoardingFragmentRes.this.getActivity();
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    } else {
                                        mainIntent = new Intent(OnBoardingFragmentRes.this.getActivity(), MainActivity.class);
                                        OnBoardingFragmentRes.this.startActivity(mainIntent);
                                        Activity activity = OnBoardingFragmentRes.this.getActivity();
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }

                                }
                            });
                        }
                    });
                }

            }
        });
        return rootView;
    }

    /**
     * Empties cachedViews if it exists. onDestroyView calls this after the view is torn down.
     */
    public void clearCachedViews() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion( DefaultConstructorMarker marker) {
            this();
        }
    }
}
