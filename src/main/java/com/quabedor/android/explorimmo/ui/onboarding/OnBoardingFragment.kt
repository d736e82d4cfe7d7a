/*
 * Shows the first onboarding screen and wires it to a SearchViewModel that is built in onCreate
 * and scoped to this fragment. The view model is created from location, search-count and
 * search-alert use cases before onCreateView runs, and onCreateView relies on it to register the
 * count observer. The screen logs an analytics screen view and shows a static subtitle. That
 * subtitle is then replaced by a count-bearing version each time the search count LiveData emits.
 * One button moves to the location step; the other asks the host activity to skip onboarding.
 */
package com.quabedor.android.explorimmo.ui.onboarding

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.resources2.ViewIds
import app.data.util.LiveDataExtensionsKt.reObserve
import app.search.ui.SearchViewModel
import app.search.ui.SearchViewModelFactory
import app.domain.usecase.SearchAlertCreator
import app.domain.usecase.SearchCountLoader
import app.domain.usecase.LocationsLoader
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.fcns.FcnsRepository
import com.google.firebase.analytics.FirebaseAnalytics

class OnBoardingFragment : Fragment() {

    lateinit var viewModel: SearchViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locationLoader = LocationsLoader(
                ExplorimmoApp.fiLocationApi
        )

        val searchCountLoader = SearchCountLoader(
            ExplorimmoApp.classifiedSearchApi
        )

        val searchAlertCreator =
            SearchAlertCreator(FcnsRepository(ExplorimmoApp.notificationApi, FigimmoDB.getInstance(requireActivity()).searchParamsDao))

        // Passing `this` scopes the instance to this fragment, so it is not the activity-scoped
        // instance that OnBoardingFragmentLoc obtains.
        viewModel = ViewModelProviders.of(
                this,
            SearchViewModelFactory(locationLoader, searchCountLoader, searchAlertCreator)
        ).get(SearchViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.on_boarding_fragment, container, false)
        val bundle: Bundle = bundleOf(
                "categorie" to "onBoarding",
                "libelle" to "location"
        )

        // The bundle tags the event with category "onBoarding" and label "location".
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("Screenview", bundle)

        val subtitle = view.findViewById<TextView>(ViewIds.onboarding_subtitle)
        // This static HTML text stays visible until subtitleObserver receives a count.
        subtitle.text = Html.fromHtml(getString(R.string.onboarding_subtitle))

        view.findViewById<Button>(ViewIds.btn_start_onboarding).setOnClickListener {

            findNavController().navigate(R.id.action_onBoardingFragment_to_onBoardingFragmentLoc)
        }

        // The cast means this fragment only works inside OnBoardingActivity; any other host throws
        // ClassCastException here.
        view.findViewById<Button>(ViewIds.btn_ignore).setOnClickListener {
            (activity as OnBoardingActivity).skipOnboarding()
        }

        // subtitleObserver is a field, so the same observer instance is passed each time the view
        // is recreated.
        reObserve(viewModel.getSearchCount(), this, subtitleObserver)
        return view
    }

    /**
     * Emissions can arrive when there is no view, so the update only runs while a view exists. The
     * count, which may be null, is formatted into onboarding_subtitle_with_count.
     */
    private val subtitleObserver = object : Observer<Int> {
        override fun onChanged(count: Int?) {

            view?.let {
                view!!.findViewById<TextView>(ViewIds.onboarding_subtitle)?.let {
                    it.text = Html.fromHtml(getString(R.string.onboarding_subtitle_with_count, count))
                }
            }
        }
    }


        companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
