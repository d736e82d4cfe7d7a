/*
 * Onboarding step where the user picks sale or rent and filters a list of property types before
 * moving on. onCreate gets the SearchViewModel scoped to the host activity, so the same instance
 * is shared with other fragments of that activity. It also builds the list adapter from a JSON
 * asset. onCreateView logs a screen-view event and wires the back, skip and apply buttons, the
 * sale/rent toggle and the filter field to that view model and adapter. Apply navigates to the
 * next step only when the view model reports at least one parameter item; otherwise it shows a
 * toast.
 */
package com.quabedor.android.explorimmo.ui.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import app.domain.usecase.LocationsLoader
import app.domain.usecase.SearchAlertCreator
import app.domain.usecase.SearchCountLoader
import com.quabedor.android.explorimmo.fcns.FcnsRepository
import com.quabedor.android.explorimmo.legacy.ParameterItem
import app.ui.contact.ContactActionsKt.showToast
import app.search.ui.AssetsKt.readAssetFile
import app.search.ui.ParameterListAdapter
import app.search.ui.SearchViewModel
import app.search.ui.SearchViewModelFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import info.hoang8f.android.segmented.SegmentedGroup
import java.util.ArrayList

class OnBoardingFragmentType : Fragment() {
    private lateinit var viewModel: SearchViewModel
    private lateinit var propertyTypesAdapter: ParameterListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is used only when the activity has no SearchViewModel yet; later calls
        // return the existing instance.
        viewModel = ViewModelProviders.of(
            requireActivity(),
            SearchViewModelFactory(
                LocationsLoader(ExplorimmoApp.fiLocationApi),
                SearchCountLoader(ExplorimmoApp.classifiedSearchApi),
                SearchAlertCreator(
                    FcnsRepository(
                        ExplorimmoApp.notificationApi,
                        FigimmoDB.getInstance(requireActivity()).searchParamsDao
                    )
                )
            )
        ).get(SearchViewModel::class.java)
        val jsonPropertyTypes =
            readAssetFile(requireActivity().assets, "json/property_types.json")
        // A TypeToken keeps the generic element type, which Gson would otherwise lose to erasure
        // and parse into plain maps.
        val propertyTypesListItemType =
            object : TypeToken<ArrayList<ParameterItem>>() {}.type
        val parameterItems =
            Gson().fromJson(jsonPropertyTypes, propertyTypesListItemType) as ArrayList<ParameterItem>
        // The adapter is built once per fragment instance, in onCreate rather than onCreateView,
        // so a recreated view reuses it.
        propertyTypesAdapter = ParameterListAdapter(parameterItems, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.on_boarding_fragment_type, container, false)
        // Obtain the FirebaseAnalytics instance.
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        // Event parameters are the category "onBoarding" and the label "type", logged under
        // "Screenview" each time the view is created.
        val bundle = Bundle()
        bundle.putString("categorie", "onBoarding")
        bundle.putString("libelle", "type")
        firebaseAnalytics.logEvent("Screenview", bundle)
        view.findViewById<Button>(R.id.btn_prev).setOnClickListener {
            activity?.onBackPressed()
        }
        view.findViewById<Button>(R.id.btn_ignore_type).setOnClickListener {
            // This cast throws ClassCastException if the fragment is hosted by any other activity.
            val onBoardingActivity = activity as OnBoardingActivity
            onBoardingActivity.skipOnboarding()
        }
        view.findViewById<Button>(R.id.property_type_apply_btn).setOnClickListener {
            // The gate reads the shared view model, so the count reflects whatever the adapter has
            // written into it.
            if(viewModel.getParameterItems().isNotEmpty()) {
                findNavController().navigate(R.id.action_onBoardingFragmentType_to_onBoardingFragmentRes)
            }
            else{
                activity?.let {
                    showToast(it, getString(R.string.choose_property_type))
                }
            }
        }
        // Any transaction value other than "vente", including null, preselects rent.
        view.findViewById<SegmentedGroup>(R.id.transaction_type)
            .check(if (viewModel.transaction == "vente") R.id.sale else R.id.rent)
        view.findViewById<SegmentedGroup>(R.id.transaction_type)
            .setOnCheckedChangeListener { group, checkedId ->
                if(checkedId != View.NO_ID) {
                    viewModel.transaction =
                        if (checkedId == R.id.sale) "vente" else "location"
                }
            }
        view.findViewById<RecyclerView>(R.id.property_types_rv).layoutManager =
            LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.property_types_rv).adapter = propertyTypesAdapter
        view.findViewById<EditText>(R.id.title_property_type)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Each edit reruns the adapter's filter with the full current text; an empty
                    // string is passed when the field is cleared.
                    override fun afterTextChanged(s: Editable?) {
                        (view.findViewById<RecyclerView>(R.id.property_types_rv).adapter as ParameterListAdapter)
                            .filter.filter(s.toString())
                    }
                }
            )
        return view
    }

    /**
     * Only delegates to super; the adapter and view model outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
