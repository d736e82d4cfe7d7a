/*
 * Presents a full-screen dialog where the user edits a property search. Edits go into a
 * SearchParams object taken from an activity-scoped SearchViewModel, and the result is saved
 * through a fragment-scoped AdSearchViewModel. onCreate must run before onViewCreated: it attaches
 * the parent fragment as the save callback, builds both view models, parses the property-type
 * catalogue from an asset file and seeds the view model's selected items from the params' estate
 * types. onViewCreated fills every control from searchParams and installs the listeners.
 * Locations, the transaction and type selections change as the user acts; the other fields are
 * copied back only when the search button is pressed. Views are found through
 * _$_findCachedViewById, whose cache is emptied in onDestroyView.
 */
package app.adsearch.vm;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.fcns.FcnsRepository;
import com.quabedor.android.explorimmo.legacy.ParameterItem;
import com.quabedor.android.explorimmo.ui.view.CheckBoxThreeStates;
import com.quabedor.android.explorimmo.ui.view.SelectedLocationsLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import app.resources2.ViewIds;
import app.data.util.LiveDataExtensionsKt;
import app.data.dao.SearchParamsDao;
import app.domain.usecase.LocationsLoader;
import app.domain.usecase.ReplaceFcnsAlertUseCase;
import app.domain.usecase.SaveSearchParamsUseCase;
import app.adsearch.ui.FilterableStringAdapter;
import app.ui.contact.ContactActionsKt;
import app.ui.contact.SearchViewModel;
import app.ui.contact.SearchViewModelFactory;
import app.agency.decor.ViewUtilsKt;
import app.search.ui.AssetsKt;
import app.search.ui.ParameterListAdapter;
import app.util.AndroidUtilsKt;
import app.util.TextPrefixExtractor;

import info.hoang8f.android.segmented.SegmentedGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Created through newInstance with an empty arguments bundle. The fields read through the private
 * getters are set in onCreate or onViewCreated, so reaching one of them earlier throws from the
 * matching getter.
 */
public final class AdvancedSearchFragment extends DialogFragment {
    /**
     * Holds the newInstance factory; the marker constructor it is built with only delegates to the
     * no-argument constructor.
     */
    public static final AdvancedSearchFragment.Companion Companion = new AdvancedSearchFragment.Companion((DefaultConstructorMarker) null);
    /**
     * Fragment-scoped model holding the selected property-type items, the location suggestions and
     * the save result; assigned in onCreate.
     */
    public AdSearchViewModel advancedSearchViewModel;
    /**
     * The params object returned by the shared view model in onCreate. Every control is filled
     * from this object and written back into it, so other readers of the same object see the
     * edits.
     */
    public SearchParams searchParams;
    /**
     * Full catalogue of property types parsed from the asset file. Each item carries a parent type
     * of 0, 1 or 2 that places it in the apartment, house or others group.
     */
    public ArrayList<ParameterItem> propertyTypesData;
    /**
     * Activity-scoped model, so other fragments of the same activity get this instance and the
     * params it holds.
     */
    public SearchViewModel sharedViewModel;
    /**
     * Created in onViewCreated, before suggestionsObserver is attached, and refilled by that
     * observer on each successful result.
     */
    public FilterableStringAdapter autoSuggestAdapter;
    /**
     * The parent fragment cast in attachListener. It stays null when the dialog has no parent
     * fragment, and then the success path of a save throws from getAdvancedSearchListener.
     */
    public SaveSearchCallback advancedSearchListener;
    /**
     * Maps view ids to views for _$_findCachedViewById; created on first lookup and emptied when
     * the view is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Only a Success result replaces the dropdown items. Any other result is ignored, so the
     * previous suggestions stay in the adapter until the next success.
     */
    public final Observer<NetworkResults<List<String>>> suggestionsObserver = new Observer<NetworkResults<List<String>>>() {
        @Override
        public void onChanged(NetworkResults<List<String>> results) {
            if (results instanceof NetworkResults.Success) {
                getAutoSuggestAdapter().replaceItems((List) ((NetworkResults.Success) results).getData());
                getAutoSuggestAdapter().notifyDataSetChanged();
            }
        }
    };

    /**
     * Each private getter below returns its field or throws UninitializedPropertyAccessException
     * naming the field. This one succeeds only after attachListener ran in onCreate with a parent
     * fragment.
     */
    private SaveSearchCallback getAdvancedSearchListener() {
        SaveSearchCallback listener = this.advancedSearchListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advancedSearchListener");
        }
        return listener;
    }

    /**
     * Assigned in onCreate, so it is usable from the seeding loop at the end of onCreate onward.
     */
    private AdSearchViewModel getAdvancedSearchViewModel() {
        AdSearchViewModel viewModel = this.advancedSearchViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advancedSearchViewModel");
        }
        return viewModel;
    }

    /**
     * Null until onViewCreated creates the adapter. suggestionsObserver is attached only after
     * that, so it always finds the adapter set.
     */
    private FilterableStringAdapter getAutoSuggestAdapter() {
        FilterableStringAdapter adapter = this.autoSuggestAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoSuggestAdapter");
        }
        return adapter;
    }

    /**
     * Assigned in onCreate from the asset JSON. showTypeGrid and the three group-checkbox
     * listeners filter it by parent type.
     */
    private ArrayList<ParameterItem> getPropertyTypesData() {
        ArrayList<ParameterItem> data = this.propertyTypesData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("propertyTypesData");
        }
        return data;
    }

    /**
     * Assigned in onCreate from the shared view model. All reads and writes of the form's values
     * go through this getter.
     */
    private SearchParams getSearchParams() {
        SearchParams params = this.searchParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchParams");
        }
        return params;
    }

    /**
     * Assigned in onCreate. It is also used after a successful save to clear the client on the
     * shared params.
     */
    private SearchViewModel getSharedViewModel() {
        SearchViewModel viewModel = this.sharedViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
        }
        return viewModel;
    }

    // Adds or removes an option value in the search params depending on the checkbox state
    public final void updateOptions(boolean isChecked, String value) {
        // A null options list is first replaced by an empty one. After a submit, which calls this
        // for every option, options is therefore never null, though it may be empty.
        if (getSearchParams().getOptions() == null) {
            getSearchParams().setOptions(new ArrayList<>());
        }

        // A checked value is added only when absent, so repeated submits never duplicate it.
        // Example: options [garage] with garage checked stays [garage]. A checked value that is
        // already present falls through and nothing changes.
        if (isChecked) {
            ArrayList<String> options = getSearchParams().getOptions();
            Intrinsics.checkNotNull(options);
            if (!options.contains(value)) {
                ArrayList<String> currentOptions = getSearchParams().getOptions();
                Intrinsics.checkNotNull(currentOptions);
                currentOptions.add(value);
                return;
            }
        }

        // An unchecked value is removed only if present, so unchecking an option that was never
        // set leaves the list as it was.
        if (!isChecked) {
            ArrayList<String> options = getSearchParams().getOptions();
            Intrinsics.checkNotNull(options);
            if (options.contains(value)) {
                ArrayList<String> currentOptions = getSearchParams().getOptions();
                Intrinsics.checkNotNull(currentOptions);
                currentOptions.remove(value);
            }
        }
    }

    /**
     * Casts the given fragment to SaveSearchCallback. A fragment that does not implement it makes
     * the cast throw, and the exception is rethrown with a message naming that fragment.
     */
    public final void attachListener(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");

        try {
            this.advancedSearchListener = (SaveSearchCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implement AdvancedSearchListener");
        }
    }

    /**
     * Opens a popup grid below the anchor that lists one group of property types from the full
     * catalogue. "maison" shows parent type 1 and "appartement" shows parent type 0. Any other
     * string, including the one passed by the others row, shows parent type 2.
     */
    public final void showTypeGrid(FragmentActivity activity, View anchor, final String type) {
        // Inflated with no parent, so the PopupWindow's own size settings below decide the layout.
        View v = LayoutInflater.from(activity).inflate(R.layout.gridview, (ViewGroup) null);
        Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(acti…(R.layout.gridview, null)");
        // -2 is the wrap-content size for both dimensions. The width is then replaced by 80% of
        // the screen width, truncated to whole pixels: a 1080 px screen gives 864 px.
        PopupWindow win = new PopupWindow(v, -2, -2);
        // Makes the popup focusable so it takes input while shown.
        win.setFocusable(true);
        win.setWidth((int) (ViewUtilsKt.getScreenWidth(activity) * 0.8D));
        // On dismiss, refresh the matching group checkbox from the selected items
        // (parent type 0: apartment, 1: house, 2: other)
        win.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                // Switches on the string's hash and then confirms with equals. A string whose hash
                // matches but whose text differs therefore falls through to the others group, just
                // as an unmatched hash does.
                switch (type.hashCode()) {
                    case -1081566179:
                        if (type.equals("maison")) {
                            ArrayList<ParameterItem> houseItems = new ArrayList<>();
                            for (ParameterItem item : getAdvancedSearchViewModel().getParameterItems()) {
                                if (item.getParentType() == 1) {
                                    houseItems.add(item);
                                }
                            }
                            // collectionSizeOrDefault returns the filtered list's size here, so
                            // the value list is allocated with exactly that capacity; the 10 only
                            // applies to non-collections.
                            ArrayList<String> houseValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(houseItems, 10));
                            for (ParameterItem item : houseItems) {
                                houseValues.add(item.getValue());
                            }
                            // Only the house row is refreshed, since the popup shows one group at
                            // a time and the other rows cannot have changed through it.
                            updateHouseCheckbox(houseValues);
                            return;
                        }
                        break;
                    case -549015583:
                        if (type.equals("appartement")) {
                            ArrayList<ParameterItem> appartmentItems = new ArrayList<>();
                            for (ParameterItem item : getAdvancedSearchViewModel().getParameterItems()) {
                                if (item.getParentType() == 0) {
                                    appartmentItems.add(item);
                                }
                            }
                            ArrayList<String> appartmentValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appartmentItems, 10));
                            for (ParameterItem item : appartmentItems) {
                                appartmentValues.add(item.getValue());
                            }
                            // Same pattern for the apartment group, using parent type 0 and the
                            // apartment row.
                            updateAppartmentCheckbox(appartmentValues);
                            return;
                        }
                }

                // Reached for the others row and for any type that matched neither case above,
                // mirroring the fallback in the grid setup below.
                ArrayList<ParameterItem> otherItems = new ArrayList<>();
                for (ParameterItem item : getAdvancedSearchViewModel().getParameterItems()) {
                    if (item.getParentType() == 2) {
                        otherItems.add(item);
                    }
                }
                ArrayList<String> otherValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherItems, 10));
                for (ParameterItem item : otherItems) {
                    otherValues.add(item.getValue());
                }
                updateOtherCheckbox(otherValues);
            }
        });
        // Two spans with orientation 1, which is vertical, so the items fill two columns and
        // scroll downward.
        RecyclerView grid = (RecyclerView) v.findViewById(ViewIds.grid);
        Intrinsics.checkExpressionValueIsNotNull(grid, "v.grid");
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        // Uses the same hash-then-equals dispatch as the dismiss listener, so the group listed and
        // the group refreshed on dismiss are always the same for a given type.
        switch (type.hashCode()) {
            case -1081566179:
                if (type.equals("maison")) {
                    TextView title = (TextView) v.findViewById(ViewIds.gridview_title);
                    Intrinsics.checkExpressionValueIsNotNull(title, "v.gridview_title");
                    title.setText(this.getString(R.string.house));
                    // Looks up the same RecyclerView again; it already has the two-column layout
                    // manager set above.
                    RecyclerView houseGrid = (RecyclerView) v.findViewById(ViewIds.grid);
                    Intrinsics.checkExpressionValueIsNotNull(houseGrid, "v.grid");
                    // Filters the full catalogue rather than the current selection, so every house
                    // type is listed whether or not it is selected.
                    ArrayList<ParameterItem> houseTypes = new ArrayList<>();
                    for (ParameterItem item : getPropertyTypesData()) {
                        if (item.getParentType() == 1) {
                            houseTypes.add(item);
                        }
                    }
                    // The adapter is given the same view model whose getParameterItems the dismiss
                    // listener reads when the popup closes.
                    houseGrid.setAdapter(new ParameterListAdapter(houseTypes, getAdvancedSearchViewModel()));
                    // Shown below the anchor, shifted horizontally by the list_item_spacing
                    // dimension truncated to whole pixels. Returning here keeps the others
                    // fallback below from running.
                    win.showAsDropDown(anchor, (int) this.getResources().getDimension(R.dimen.list_item_spacing), 0);
                    return;
                }
                break;
            case -549015583:
                if (type.equals("appartement")) {
                    TextView title = (TextView) v.findViewById(ViewIds.gridview_title);
                    Intrinsics.checkExpressionValueIsNotNull(title, "v.gridview_title");
                    title.setText(this.getString(R.string.appartment));
                    RecyclerView appartmentGrid = (RecyclerView) v.findViewById(ViewIds.grid);
                    Intrinsics.checkExpressionValueIsNotNull(appartmentGrid, "v.grid");
                    ArrayList<ParameterItem> appartmentTypes = new ArrayList<>();
                    for (ParameterItem item : getPropertyTypesData()) {
                        if (item.getParentType() == 0) {
                            appartmentTypes.add(item);
                        }
                    }
                    appartmentGrid.setAdapter(new ParameterListAdapter(appartmentTypes, getAdvancedSearchViewModel()));
                    win.showAsDropDown(anchor, (int) this.getResources().getDimension(R.dimen.list_item_spacing), 0);
                    return;
                }
        }

        // Fallback for every type that is not one of the two named groups; titled with the others
        // string and filled with parent type 2 items.
        TextView title = (TextView) v.findViewById(ViewIds.gridview_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "v.gridview_title");
        title.setText(this.getString(R.string.others));
        RecyclerView otherGrid = (RecyclerView) v.findViewById(ViewIds.grid);
        Intrinsics.checkExpressionValueIsNotNull(otherGrid, "v.grid");
        ArrayList<ParameterItem> otherTypes = new ArrayList<>();
        for (ParameterItem item : getPropertyTypesData()) {
            if (item.getParentType() == 2) {
                otherTypes.add(item);
            }
        }
        otherGrid.setAdapter(new ParameterListAdapter(otherTypes, getAdvancedSearchViewModel()));
        win.showAsDropDown(anchor, (int) this.getResources().getDimension(R.dimen.list_item_spacing), 0);
    }

    /**
     * Sets the apartment row's three-state box from a list of type values: checked when all six
     * apartment values are present, unchecked when none is, indeterminate otherwise. Values from
     * other groups are ignored, and matching is exact per element, so chambre+d+hote does not
     * count as chambre. Example: [loft, villa] gives indeterminate; an empty list gives unchecked.
     */
    public final void updateAppartmentCheckbox(List<String> items) {
        View container = this._$_findCachedViewById(ViewIds.type_appartment);
        Intrinsics.checkExpressionValueIsNotNull(container, "type_appartment");
        CheckBoxThreeStates checkbox = (CheckBoxThreeStates) container.findViewById(ViewIds.property_checkbox);
        int state;
        if (items.contains("appartement") && items.contains("atelier") && items.contains("duplex") && items.contains("chambre") && items.contains("chambre+d+hote") && items.contains("loft")) {
            state = CheckBoxThreeStates.Companion.getChecked();
        } else if (!items.contains("appartement") && !items.contains("atelier") && !items.contains("duplex") && !items.contains("chambre") && !items.contains("chambre+d+hote") && !items.contains("loft")) {
            state = CheckBoxThreeStates.Companion.getUnchecked();
        } else {
            state = CheckBoxThreeStates.Companion.getIndeterminate();
        }

        checkbox.setState(state);
    }

    /**
     * Same rule over the eleven house values. Example: all eleven plus terrain gives checked;
     * [chalet] alone gives indeterminate; [loft] gives unchecked.
     */
    public final void updateHouseCheckbox(List<String> items) {
        View container = this._$_findCachedViewById(ViewIds.type_house);
        Intrinsics.checkExpressionValueIsNotNull(container, "type_house");
        CheckBoxThreeStates checkbox = (CheckBoxThreeStates) container.findViewById(ViewIds.property_checkbox);
        int state;
        if (items.contains("maison") && items.contains("chalet") && items.contains("moulin") && items.contains("peniche") && items.contains("villa") && items.contains("manoir") && items.contains("ferme") && items.contains("hotel+particulier") && items.contains("propriete") && items.contains("chateau") && items.contains("gite")) {
            state = CheckBoxThreeStates.Companion.getChecked();
        } else if (!items.contains("maison") && !items.contains("chalet") && !items.contains("moulin") && !items.contains("peniche") && !items.contains("villa") && !items.contains("manoir") && !items.contains("ferme") && !items.contains("hotel+particulier") && !items.contains("propriete") && !items.contains("chateau") && !items.contains("gite")) {
            state = CheckBoxThreeStates.Companion.getUnchecked();
        } else {
            state = CheckBoxThreeStates.Companion.getIndeterminate();
        }

        checkbox.setState(state);
    }

    /**
     * Same rule over the four others values. Example: [terrain, parking] gives indeterminate; all
     * four give checked.
     */
    public final void updateOtherCheckbox(List<String> items) {
        View container = this._$_findCachedViewById(ViewIds.type_other);
        Intrinsics.checkExpressionValueIsNotNull(container, "type_other");
        CheckBoxThreeStates checkbox = (CheckBoxThreeStates) container.findViewById(ViewIds.property_checkbox);
        int state;
        if (items.contains("terrain") && items.contains("terrain+a+batir") && items.contains("parking") && items.contains("locaux+professionels")) {
            state = CheckBoxThreeStates.Companion.getChecked();
        } else if (!items.contains("terrain") && !items.contains("terrain+a+batir") && !items.contains("parking") && !items.contains("locaux+professionels")) {
            state = CheckBoxThreeStates.Companion.getUnchecked();
        } else {
            state = CheckBoxThreeStates.Companion.getIndeterminate();
        }

        checkbox.setState(state);
    }

    /**
     * Runs before any view exists. It applies the dialog style, attaches the parent as save
     * callback, builds both view models, loads the type catalogue and seeds the selection. No view
     * is touched here, so _$_findCachedViewById would return null at this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style, so only the full-screen theme changes the dialog's
        // look.
        this.setStyle(0, R.style.FullScreenDialogStyle);
        // With no parent fragment no listener is attached, and a later successful save throws. The
        // dialog must therefore be shown as a child of a fragment implementing SaveSearchCallback.
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            Intrinsics.checkExpressionValueIsNotNull(parentFragment, "it");
            this.attachListener(parentFragment);
        }

        // These dependencies are rebuilt on every onCreate. The factory only uses them when no
        // AdSearchViewModel exists yet for this fragment; an existing instance is returned
        // unchanged.
        LocationsLoader locationsLoader = new LocationsLoader(ExplorimmoApp.Companion.getFiLocationApi());
        FigimmoDB db = FigimmoDB.getInstance(this.getActivity());
        Intrinsics.checkExpressionValueIsNotNull(db, "FigimmoDB.getInstance(activity)");
        SearchParamsDao searchParamsDao = db.getSearchParamsDao();
        Intrinsics.checkExpressionValueIsNotNull(searchParamsDao, "FigimmoDB.getInstance(activity).searchParamsDao");
        SaveSearchParamsUseCase saveSearchParamsUseCase = new SaveSearchParamsUseCase(searchParamsDao);
        FigimmoDB fcnsDb = FigimmoDB.getInstance(this.getActivity());
        Intrinsics.checkExpressionValueIsNotNull(fcnsDb, "FigimmoDB.getInstance(activity)");
        SearchParamsDao fcnsDao = fcnsDb.getSearchParamsDao();
        Intrinsics.checkExpressionValueIsNotNull(fcnsDao, "FigimmoDB.getInstance(activity).searchParamsDao");
        // The alert use case gets a repository combining the notification API with the
        // search-params DAO from the database instance.
        FcnsRepository fcnsRepository = new FcnsRepository(ExplorimmoApp.Companion.getNotificationApi(), fcnsDao);
        ReplaceFcnsAlertUseCase fcnsUseCase = new ReplaceFcnsAlertUseCase(fcnsRepository);
        // Scoped to this fragment, so the selected items live as long as this dialog's view model
        // and not beyond it.
        ViewModel viewModel = ViewModelProviders.of(this, new app.adsearch.vm.SearchViewModelFactory(locationsLoader, saveSearchParamsUseCase, fcnsUseCase)).get(AdSearchViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…rchViewModel::class.java)");
        this.advancedSearchViewModel = (AdSearchViewModel) viewModel;
        // Scoped to the activity, so the params read next belong to whatever else in the activity
        // shares this SearchViewModel.
        ViewModel sharedModel = ViewModelProviders.of(this.requireActivity(), new SearchViewModelFactory()).get(SearchViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(sharedModel, "ViewModelProviders.of(re…redViewModel::class.java)");
        this.sharedViewModel = (SearchViewModel) sharedModel;
        // A plain reference assignment: later edits here change the object that the shared model
        // returned.
        this.searchParams = getSharedViewModel().getSearchParams();
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        AssetManager assets = activity.getAssets();
        Intrinsics.checkExpressionValueIsNotNull(assets, "requireActivity().assets");
        // The asset text is parsed into a list of ParameterItem. The TypeToken subclass carries
        // the generic element type, which a plain class literal would lose to erasure.
        String types = AssetsKt.readAssetFile(assets, "json/property_types.json");
        Type listType = new ParameterItemListType().getType();
        ArrayList<ParameterItem> parsedTypes = new Gson().fromJson(types, listType);
        Intrinsics.checkExpressionValueIsNotNull(parsedTypes, "Gson().fromJson<ArrayLis…erItem>>(types, listType)");
        this.propertyTypesData = parsedTypes;
        // Pre-selects the estate types already in the params, so the group boxes and popups start
        // from the current search. A null estate type seeds nothing.
        Iterable<ParameterItem> estateType = getSearchParams().getEstateType();
        if (estateType != null) {
            for (ParameterItem item : estateType) {
                getAdvancedSearchViewModel().addParameterItem(item);
            }
        }
    }

    /**
     * Inflates the layout without attaching it to the container; all view wiring waits for
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_advanced_search, container, false);
    }

    /**
     * Fills each control from searchParams and wires its listener. The autocomplete adapter must
     * exist before suggestionsObserver is attached, and the group boxes get their initial state
     * from the estate types before their listeners are set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        RadioGroup transactionGroup = (SegmentedGroup) this._$_findCachedViewById(ViewIds.transaction_type);
        // Only a transaction equal to vente selects sale; any other value, including null, selects
        // rent.
        transactionGroup.check(Intrinsics.areEqual(getSearchParams().getTransaction(), "vente") ? R.id.sale : R.id.rent);
        ((SegmentedGroup) this._$_findCachedViewById(ViewIds.transaction_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                Intrinsics.checkExpressionValueIsNotNull(group, "group");
                // Writes the transaction only while the group is pressed. The search handler reads
                // the checked button again on submit, so the stored transaction is refreshed on
                // every search anyway.
                if (group.isPressed()) {
                    getSearchParams().setTransaction(checkedId == R.id.sale ? "vente" : "location");
                }
            }
        });
        // The locations list must be non-null here, or checkNotNull throws. One chip is added per
        // entry, so a duplicate entry gives two chips.
        ArrayList<String> locations = getSearchParams().getLocations();
        Intrinsics.checkNotNull(locations);
        for (String location : locations) {
            ((SelectedLocationsLayout) this._$_findCachedViewById(ViewIds.selected_locations)).addLocationChip(location);
        }

        ((SelectedLocationsLayout) this._$_findCachedViewById(ViewIds.selected_locations)).setLocationItemClickListener(new SelectedLocationsLayout.OnLocationItemClickListener() {
            @Override
            public void onLocationItemClick(String text) {
                Intrinsics.checkParameterIsNotNull(text, "text");
                // ArrayList.remove removes only the first entry equal to the tapped text.
                ArrayList<String> currentLocations = getSearchParams().getLocations();
                Intrinsics.checkNotNull(currentLocations);
                currentLocations.remove(text);
                ArrayList<String> remainingLocations = getSearchParams().getLocations();
                Intrinsics.checkNotNull(remainingLocations);
                // The layout is hidden once no location is left.
                if (remainingLocations.isEmpty()) {
                    SelectedLocationsLayout selectedLocations = (SelectedLocationsLayout) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.selected_locations);
                    Intrinsics.checkExpressionValueIsNotNull(selectedLocations, "selected_locations");
                    selectedLocations.setVisibility(View.GONE);
                }
            }
        });
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        // Created before the observer is attached further down, which keeps suggestionsObserver
        // from meeting a null adapter.
        this.autoSuggestAdapter = new FilterableStringAdapter(activity, android.R.layout.simple_dropdown_item_1line);
        AutoCompleteTextView autocomplete = (AutoCompleteTextView) this._$_findCachedViewById(ViewIds.location_autocomplete);
        Intrinsics.checkExpressionValueIsNotNull(autocomplete, "location_autocomplete");
        // Suggestions are offered only once at least two characters are typed.
        autocomplete.setThreshold(2);
        ((AutoCompleteTextView) this._$_findCachedViewById(ViewIds.location_autocomplete)).setAdapter(getAutoSuggestAdapter());
        ((AutoCompleteTextView) this._$_findCachedViewById(ViewIds.location_autocomplete)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // itemAt may return null. Then nothing is added, but the field is still cleared
                // and the keyboard hidden.
                String data = getAutoSuggestAdapter().itemAt(position);
                if (data != null) {
                    ArrayList<String> currentLocations = getSearchParams().getLocations();
                    Intrinsics.checkNotNull(currentLocations);
                    // A location already chosen is skipped, so neither the params list nor the
                    // chips gain a duplicate.
                    if (!currentLocations.contains(data)) {
                        ArrayList<String> updatedLocations = getSearchParams().getLocations();
                        Intrinsics.checkNotNull(updatedLocations);
                        updatedLocations.add(data);
                        ((SelectedLocationsLayout) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.selected_locations)).addLocationChip(data);
                    }
                }

                ((AutoCompleteTextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.location_autocomplete)).setText("");
                // Clearing the text above fires the text watcher below, so searchLocations also
                // receives an empty query. The keyboard is hidden only while the fragment still
                // has an activity.
                FragmentActivity current = AdvancedSearchFragment.this.getActivity();
                if (current != null) {
                    AndroidUtilsKt.hideKeyboard(current);
                }
            }
        });
        ((AutoCompleteTextView) this._$_findCachedViewById(ViewIds.location_autocomplete)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p) {
            }

            @Override
            public void beforeTextChanged(CharSequence p, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence p, int start, int before, int count) {
                // Every edit forwards the full current text, including the clearing done after a
                // pick; the threshold above limits only when the dropdown shows.
                getAdvancedSearchViewModel().searchLocations(String.valueOf(p));
            }
        });
        // Routes the view model's locations result into suggestionsObserver, bound to this
        // fragment's lifecycle.
        LiveDataExtensionsKt.reObserve(getAdvancedSearchViewModel().getLocationsResult(), this, this.suggestionsObserver);
        // A null furnished value leaves both boxes as the layout defines them. true checks only
        // furnished, and false checks only unfurnished.
        Boolean furnished = getSearchParams().getFurnished();
        boolean isNewBuildings = true;
        if (furnished != null) {
            CheckBox furnishedBox = (CheckBox) this._$_findCachedViewById(ViewIds.radio_furnished);
            Intrinsics.checkExpressionValueIsNotNull(furnishedBox, "radio_furnished");
            Boolean furnishedValue = getSearchParams().getFurnished();
            Intrinsics.checkNotNull(furnishedValue);
            furnishedBox.setChecked(furnishedValue);
            CheckBox unfurnishedBox = (CheckBox) this._$_findCachedViewById(ViewIds.radio_unfurnished);
            Intrinsics.checkExpressionValueIsNotNull(unfurnishedBox, "radio_unfurnished");
            Boolean unfurnishedValue = getSearchParams().getFurnished();
            Intrinsics.checkNotNull(unfurnishedValue);
            unfurnishedBox.setChecked(!unfurnishedValue);
        }

        CheckBox newBuildingsBox = (CheckBox) this._$_findCachedViewById(ViewIds.new_buildings);
        Intrinsics.checkExpressionValueIsNotNull(newBuildingsBox, "new_buildings");
        // Starts from true and is cleared unless origin site is a non-empty list whose first entry
        // is the new-buildings marker. Example: [marker, x] checks the box, while [x, marker] does
        // not.
        if (getSearchParams().getOriginSite() != null) {
            ArrayList<String> originSite = getSearchParams().getOriginSite();
            Intrinsics.checkNotNull(originSite);
            if (originSite.size() > 0) {
                ArrayList<String> firstOriginSite = getSearchParams().getOriginSite();
                Intrinsics.checkNotNull(firstOriginSite);
                if (!Intrinsics.areEqual(firstOriginSite.get(0), "figimmoneuf")) {
                    isNewBuildings = false;
                }
            } else {
                isNewBuildings = false;
            }
        } else {
            isNewBuildings = false;
        }

        newBuildingsBox.setChecked(isNewBuildings);
        // Only a non-empty options list touches the boxes; a null or empty list leaves them at
        // their layout defaults. The terasse and vue boxes map to the values terrasse and
        // vue_degagee, and the submit handler must use the same pairs.
        ArrayList<String> options = getSearchParams().getOptions();
        if (options != null && options.size() > 0) {
            CheckBox optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.viager);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "viager");
            optionBox.setChecked(options.contains("viager"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.ascenseur);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "ascenseur");
            optionBox.setChecked(options.contains("ascenseur"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.garage);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "garage");
            optionBox.setChecked(options.contains("garage"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.parking);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "parking");
            optionBox.setChecked(options.contains("parking"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.cave);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "cave");
            optionBox.setChecked(options.contains("cave"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.cheminee);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "cheminee");
            optionBox.setChecked(options.contains("cheminee"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.jardin);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "jardin");
            optionBox.setChecked(options.contains("jardin"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.terasse);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "terasse");
            optionBox.setChecked(options.contains("terrasse"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.vue);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "vue");
            optionBox.setChecked(options.contains("vue_degagee"));
            optionBox = (CheckBox) this._$_findCachedViewById(ViewIds.piscine);
            Intrinsics.checkExpressionValueIsNotNull(optionBox, "piscine");
            optionBox.setChecked(options.contains("piscine"));
        }

        CheckBox handicapBox = (CheckBox) this._$_findCachedViewById(ViewIds.handicap);
        Intrinsics.checkExpressionValueIsNotNull(handicapBox, "handicap");
        handicapBox.setChecked(getSearchParams().getHandicapAcessible());
        Iterable<ParameterItem> estateType = getSearchParams().getEstateType();
        // A null estate type means none are selected, as in onCreate.
        if (estateType == null) {
            estateType = new ArrayList<>();
        }
        // The values of all selected types feed all three group boxes, and each box counts only
        // its own group's values.
        ArrayList<String> estateValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(estateType, 10));
        for (ParameterItem item : estateType) {
            estateValues.add(item.getValue());
        }

        this.updateAppartmentCheckbox(estateValues);
        this.updateHouseCheckbox(estateValues);
        this.updateOtherCheckbox(estateValues);
        // Each group row holds a property_checkbox inside its own container. The three listeners
        // below differ only in the container id and the parent type they filter on: 0, 1 or 2.
        View appartmentContainer = this._$_findCachedViewById(ViewIds.type_appartment);
        Intrinsics.checkExpressionValueIsNotNull(appartmentContainer, "type_appartment");
        ((CheckBoxThreeStates) appartmentContainer.findViewById(ViewIds.property_checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intrinsics.checkExpressionValueIsNotNull(buttonView, "buttonView");
                // Acts only on changes made while the box is pressed, so changes made from code
                // while it is not pressed are ignored.
                if (buttonView.isPressed()) {
                    View container = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_appartment);
                    Intrinsics.checkExpressionValueIsNotNull(container, "type_appartment");
                    // The state read here decides the action. Unchecked selects every apartment
                    // type and forces checked; checked deselects them all and forces unchecked;
                    // indeterminate changes nothing.
                    int state = ((CheckBoxThreeStates) container.findViewById(ViewIds.property_checkbox)).getState();
                    if (state == CheckBoxThreeStates.Companion.getUnchecked()) {
                        ArrayList<ParameterItem> appartmentTypes = new ArrayList<>();
                        for (ParameterItem item : getPropertyTypesData()) {
                            if (item.getParentType() == 0) {
                                appartmentTypes.add(item);
                            }
                        }

                        for (ParameterItem item : appartmentTypes) {
                            // Adds every apartment item from the catalogue through the view model,
                            // not just the ones missing from the current selection.
                            getAdvancedSearchViewModel().addParameterItem(item);
                        }

                        View checkedContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_appartment);
                        Intrinsics.checkExpressionValueIsNotNull(checkedContainer, "type_appartment");
                        ((CheckBoxThreeStates) checkedContainer.findViewById(ViewIds.property_checkbox)).setState(CheckBoxThreeStates.Companion.getChecked());
                    } else {
                        View currentContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_appartment);
                        Intrinsics.checkExpressionValueIsNotNull(currentContainer, "type_appartment");
                        if (((CheckBoxThreeStates) currentContainer.findViewById(ViewIds.property_checkbox)).getState() == CheckBoxThreeStates.Companion.getChecked()) {
                            // Removes every element equal to an apartment catalogue item from the
                            // list returned by getParameterItems. removeAll relies on
                            // ParameterItem equality for the match.
                            ArrayList<ParameterItem> selectedItems = getAdvancedSearchViewModel().getParameterItems();
                            Collection<ParameterItem> appartmentTypes = new ArrayList<>();
                            for (ParameterItem item : getPropertyTypesData()) {
                                if (item.getParentType() == 0) {
                                    appartmentTypes.add(item);
                                }
                            }

                            selectedItems.removeAll(appartmentTypes);
                            View uncheckedContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_appartment);
                            Intrinsics.checkExpressionValueIsNotNull(uncheckedContainer, "type_appartment");
                            ((CheckBoxThreeStates) uncheckedContainer.findViewById(ViewIds.property_checkbox)).setState(CheckBoxThreeStates.Companion.getUnchecked());
                        }
                    }
                }
            }
        });
        View houseContainer = this._$_findCachedViewById(ViewIds.type_house);
        Intrinsics.checkExpressionValueIsNotNull(houseContainer, "type_house");
        ((CheckBoxThreeStates) houseContainer.findViewById(ViewIds.property_checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intrinsics.checkExpressionValueIsNotNull(buttonView, "buttonView");
                // Same logic as the apartment listener, using the house container and parent type
                // 1.
                if (buttonView.isPressed()) {
                    View container = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_house);
                    Intrinsics.checkExpressionValueIsNotNull(container, "type_house");
                    int state = ((CheckBoxThreeStates) container.findViewById(ViewIds.property_checkbox)).getState();
                    if (state == CheckBoxThreeStates.Companion.getUnchecked()) {
                        ArrayList<ParameterItem> houseTypes = new ArrayList<>();
                        for (ParameterItem item : getPropertyTypesData()) {
                            if (item.getParentType() == 1) {
                                houseTypes.add(item);
                            }
                        }

                        for (ParameterItem item : houseTypes) {
                            getAdvancedSearchViewModel().addParameterItem(item);
                        }

                        View checkedContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_house);
                        Intrinsics.checkExpressionValueIsNotNull(checkedContainer, "type_house");
                        ((CheckBoxThreeStates) checkedContainer.findViewById(ViewIds.property_checkbox)).setState(CheckBoxThreeStates.Companion.getChecked());
                    } else {
                        View currentContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_house);
                        Intrinsics.checkExpressionValueIsNotNull(currentContainer, "type_house");
                        if (((CheckBoxThreeStates) currentContainer.findViewById(ViewIds.property_checkbox)).getState() == CheckBoxThreeStates.Companion.getChecked()) {
                            ArrayList<ParameterItem> selectedItems = getAdvancedSearchViewModel().getParameterItems();
                            Collection<ParameterItem> houseTypes = new ArrayList<>();
                            for (ParameterItem item : getPropertyTypesData()) {
                                if (item.getParentType() == 1) {
                                    houseTypes.add(item);
                                }
                            }

                            selectedItems.removeAll(houseTypes);
                            View uncheckedContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_house);
                            Intrinsics.checkExpressionValueIsNotNull(uncheckedContainer, "type_house");
                            ((CheckBoxThreeStates) uncheckedContainer.findViewById(ViewIds.property_checkbox)).setState(CheckBoxThreeStates.Companion.getUnchecked());
                        }
                    }
                }
            }
        });
        View otherContainer = this._$_findCachedViewById(ViewIds.type_other);
        Intrinsics.checkExpressionValueIsNotNull(otherContainer, "type_other");
        ((CheckBoxThreeStates) otherContainer.findViewById(ViewIds.property_checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intrinsics.checkExpressionValueIsNotNull(buttonView, "buttonView");
                // Same logic as the apartment listener, using the others container and parent type
                // 2.
                if (buttonView.isPressed()) {
                    View container = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_other);
                    Intrinsics.checkExpressionValueIsNotNull(container, "type_other");
                    int state = ((CheckBoxThreeStates) container.findViewById(ViewIds.property_checkbox)).getState();
                    if (state == CheckBoxThreeStates.Companion.getUnchecked()) {
                        ArrayList<ParameterItem> otherTypes = new ArrayList<>();
                        for (ParameterItem item : getPropertyTypesData()) {
                            if (item.getParentType() == 2) {
                                otherTypes.add(item);
                            }
                        }

                        for (ParameterItem item : otherTypes) {
                            getAdvancedSearchViewModel().addParameterItem(item);
                        }

                        View checkedContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_other);
                        Intrinsics.checkExpressionValueIsNotNull(checkedContainer, "type_other");
                        ((CheckBoxThreeStates) checkedContainer.findViewById(ViewIds.property_checkbox)).setState(CheckBoxThreeStates.Companion.getChecked());
                    } else {
                        View currentContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_other);
                        Intrinsics.checkExpressionValueIsNotNull(currentContainer, "type_other");
                        if (((CheckBoxThreeStates) currentContainer.findViewById(ViewIds.property_checkbox)).getState() == CheckBoxThreeStates.Companion.getChecked()) {
                            ArrayList<ParameterItem> selectedItems = getAdvancedSearchViewModel().getParameterItems();
                            Collection<ParameterItem> otherTypes = new ArrayList<>();
                            for (ParameterItem item : getPropertyTypesData()) {
                                if (item.getParentType() == 2) {
                                    otherTypes.add(item);
                                }
                            }

                            selectedItems.removeAll(otherTypes);
                            View uncheckedContainer = AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.type_other);
                            Intrinsics.checkExpressionValueIsNotNull(uncheckedContainer, "type_other");
                            ((CheckBoxThreeStates) uncheckedContainer.findViewById(ViewIds.property_checkbox)).setState(CheckBoxThreeStates.Companion.getUnchecked());
                        }
                    }
                }
            }
        });
        // The three rows share one layout. Each is labelled, given an icon and wired to its popup
        // in the same way.
        View typeView = this._$_findCachedViewById(ViewIds.type_appartment);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_appartment");
        TextView typeName = (TextView) typeView.findViewById(ViewIds.property_type_name);
        Intrinsics.checkExpressionValueIsNotNull(typeName, "type_appartment.property_type_name");
        typeName.setText(this.getString(R.string.appartment));
        typeView = this._$_findCachedViewById(ViewIds.type_appartment);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_appartment");
        ((ImageView) typeView.findViewById(ViewIds.property_icon)).setImageResource(R.drawable.ic_search_apartment);
        typeView = this._$_findCachedViewById(ViewIds.type_appartment);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_appartment");
        ((Button) typeView.findViewById(ViewIds.see_more_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity current = AdvancedSearchFragment.this.getActivity();
                if (current != null) {
                    Intrinsics.checkExpressionValueIsNotNull(current, "this");
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // Opens the apartment popup anchored on the tapped button. The tap is ignored
                    // when the fragment has no activity.
                    AdvancedSearchFragment.this.showTypeGrid(current, it, "appartement");
                }
            }
        });
        typeView = this._$_findCachedViewById(ViewIds.type_house);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_house");
        typeName = (TextView) typeView.findViewById(ViewIds.property_type_name);
        Intrinsics.checkExpressionValueIsNotNull(typeName, "type_house.property_type_name");
        typeName.setText(this.getString(R.string.house));
        typeView = this._$_findCachedViewById(ViewIds.type_house);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_house");
        ((ImageView) typeView.findViewById(ViewIds.property_icon)).setImageResource(R.drawable.ic_search_house);
        typeView = this._$_findCachedViewById(ViewIds.type_house);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_house");
        ((Button) typeView.findViewById(ViewIds.see_more_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity current = AdvancedSearchFragment.this.getActivity();
                if (current != null) {
                    Intrinsics.checkExpressionValueIsNotNull(current, "this");
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // Opens the house popup the same way, with the house row's button as anchor.
                    AdvancedSearchFragment.this.showTypeGrid(current, it, "maison");
                }
            }
        });
        typeView = this._$_findCachedViewById(ViewIds.type_other);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_other");
        typeName = (TextView) typeView.findViewById(ViewIds.property_type_name);
        Intrinsics.checkExpressionValueIsNotNull(typeName, "type_other.property_type_name");
        typeName.setText(this.getString(R.string.others));
        typeView = this._$_findCachedViewById(ViewIds.type_other);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_other");
        ((ImageView) typeView.findViewById(ViewIds.property_icon)).setImageResource(R.drawable.ic_search_other);
        typeView = this._$_findCachedViewById(ViewIds.type_other);
        Intrinsics.checkExpressionValueIsNotNull(typeView, "type_other");
        ((Button) typeView.findViewById(ViewIds.see_more_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity current = AdvancedSearchFragment.this.getActivity();
                if (current != null) {
                    Intrinsics.checkExpressionValueIsNotNull(current, "this");
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // Any type string other than the two named ones selects the others group in
                    // showTypeGrid.
                    AdvancedSearchFragment.this.showTypeGrid(current, it, "");
                }
            }
        });
        // Zero means unset, so only positive bounds are shown, truncated to int: 150000.9 shows as
        // 150000. The same rule applies to the three fields below.
        if (getSearchParams().getPriceMin() > 0.0F) {
            TextInputEditText minBudget = (TextInputEditText) this._$_findCachedViewById(ViewIds.min_budget_edittext);
            minBudget.setText(String.valueOf((int) getSearchParams().getPriceMin()));
        }

        if (getSearchParams().getPriceMax() > 0.0F) {
            TextInputEditText maxBudget = (TextInputEditText) this._$_findCachedViewById(ViewIds.max_budget_edittext);
            maxBudget.setText(String.valueOf((int) getSearchParams().getPriceMax()));
        }

        if (getSearchParams().getAreaMin() > 0.0F) {
            TextInputEditText minSurface = (TextInputEditText) this._$_findCachedViewById(ViewIds.min_surface_edittext);
            minSurface.setText(String.valueOf((int) getSearchParams().getAreaMin()));
        }

        if (getSearchParams().getAreaMax() > 0.0F) {
            TextInputEditText maxSurface = (TextInputEditText) this._$_findCachedViewById(ViewIds.max_surface_edittext);
            maxSurface.setText(String.valueOf((int) getSearchParams().getAreaMax()));
        }

        TextView roomsMin = (TextView) this._$_findCachedViewById(ViewIds.nbrooms_min);
        Intrinsics.checkExpressionValueIsNotNull(roomsMin, "nbrooms_min");
        // The room counter shows the params' minimum and is edited only through the plus and minus
        // buttons. Its text is read back on submit.
        roomsMin.setText(String.valueOf(getSearchParams().getMinRoom()));
        ((ImageView) this._$_findCachedViewById(ViewIds.btn_plus_room)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TextView target = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbrooms_min);
                Intrinsics.checkExpressionValueIsNotNull(target, "nbrooms_min");
                TextView current = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbrooms_min);
                Intrinsics.checkExpressionValueIsNotNull(current, "nbrooms_min");
                // Parses the shown number and adds one; no upper bound is applied.
                target.setText(String.valueOf(Integer.parseInt(current.getText().toString()) + 1));
            }
        });
        ((ImageView) this._$_findCachedViewById(ViewIds.btn_minus_room)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TextView current = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbrooms_min);
                Intrinsics.checkExpressionValueIsNotNull(current, "nbrooms_min");
                // Decrements only when the value is above zero, so the counter stops at 0: 1
                // becomes 0, and 0 stays 0.
                if (Integer.parseInt(current.getText().toString()) > 0) {
                    TextView target = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbrooms_min);
                    Intrinsics.checkExpressionValueIsNotNull(target, "nbrooms_min");
                    TextView value = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbrooms_min);
                    Intrinsics.checkExpressionValueIsNotNull(value, "nbrooms_min");
                    target.setText(String.valueOf(Integer.parseInt(value.getText().toString()) - 1));
                }
            }
        });
        TextView bedroomsMin = (TextView) this._$_findCachedViewById(ViewIds.nbbedrooms_min);
        Intrinsics.checkExpressionValueIsNotNull(bedroomsMin, "nbbedrooms_min");
        // The bedroom counter works like the room counter above, with the same floor at 0.
        bedroomsMin.setText(String.valueOf(getSearchParams().getMinBedRoom()));
        ((ImageView) this._$_findCachedViewById(ViewIds.btn_plus_bedroom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TextView target = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbbedrooms_min);
                Intrinsics.checkExpressionValueIsNotNull(target, "nbbedrooms_min");
                TextView current = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbbedrooms_min);
                Intrinsics.checkExpressionValueIsNotNull(current, "nbbedrooms_min");
                target.setText(String.valueOf(Integer.parseInt(current.getText().toString()) + 1));
            }
        });
        ((ImageView) this._$_findCachedViewById(ViewIds.btn_minus_bedroom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TextView current = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbbedrooms_min);
                Intrinsics.checkExpressionValueIsNotNull(current, "nbbedrooms_min");
                if (Integer.parseInt(current.getText().toString()) > 0) {
                    TextView target = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbbedrooms_min);
                    Intrinsics.checkExpressionValueIsNotNull(target, "nbbedrooms_min");
                    TextView value = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbbedrooms_min);
                    Intrinsics.checkExpressionValueIsNotNull(value, "nbbedrooms_min");
                    target.setText(String.valueOf(Integer.parseInt(value.getText().toString()) - 1));
                }
            }
        });
        ((AppCompatButton) this._$_findCachedViewById(ViewIds.btn_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Copies every control into searchParams, starts the save and waits for its result
                // before closing.
                SearchParams params = getSearchParams();
                RadioGroup transactionType = (SegmentedGroup) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.transaction_type);
                Intrinsics.checkExpressionValueIsNotNull(transactionType, "transaction_type");
                // Any checked id other than rent, including none, is written as vente.
                params.setTransaction(transactionType.getCheckedRadioButtonId() == R.id.rent ? "location" : "vente");
                // Estate types come from the view model's selected items, which the group boxes
                // and the popups keep up to date.
                getSearchParams().setEstateType(getAdvancedSearchViewModel().getParameterItems());
                TextPrefixExtractor extractor = TextPrefixExtractor.INSTANCE;
                TextInputEditText field = (TextInputEditText) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.min_budget_edittext);
                Intrinsics.checkExpressionValueIsNotNull(field, "min_budget_edittext");
                // When leadingDigits returns an empty string, 0 is stored, which the fields treat
                // as unset; otherwise the string is parsed as a float. The same rule applies to
                // the three fields below.
                String min = extractor.leadingDigits(String.valueOf(field.getText()));
                getSearchParams().setPriceMin(min.length() > 0 ? Float.parseFloat(min) : 0.0F);
                field = (TextInputEditText) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.max_budget_edittext);
                Intrinsics.checkExpressionValueIsNotNull(field, "max_budget_edittext");
                String max = extractor.leadingDigits(String.valueOf(field.getText()));
                getSearchParams().setPriceMax(max.length() > 0 ? Float.parseFloat(max) : 0.0F);
                field = (TextInputEditText) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.min_surface_edittext);
                Intrinsics.checkExpressionValueIsNotNull(field, "min_surface_edittext");
                String minSurface = extractor.leadingDigits(String.valueOf(field.getText()));
                getSearchParams().setAreaMin(minSurface.length() > 0 ? Float.parseFloat(minSurface) : 0.0F);
                field = (TextInputEditText) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.max_surface_edittext);
                Intrinsics.checkExpressionValueIsNotNull(field, "max_surface_edittext");
                String maxSurface = extractor.leadingDigits(String.valueOf(field.getText()));
                getSearchParams().setAreaMax(maxSurface.length() > 0 ? Float.parseFloat(maxSurface) : 0.0F);
                SearchParams roomsParams = getSearchParams();
                TextView rooms = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbrooms_min);
                Intrinsics.checkExpressionValueIsNotNull(rooms, "nbrooms_min");
                int minRoom;
                // Compares the counter text with 0. When they differ, the text is parsed as an
                // int; otherwise 0 is stored.
                if (!Intrinsics.areEqual(rooms.getText(), "0")) {
                    TextView roomsValue = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbrooms_min);
                    Intrinsics.checkExpressionValueIsNotNull(roomsValue, "nbrooms_min");
                    minRoom = Integer.parseInt(roomsValue.getText().toString());
                } else {
                    minRoom = 0;
                }
                roomsParams.setMinRoom(minRoom);
                SearchParams bedroomsParams = getSearchParams();
                TextView bedrooms = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbbedrooms_min);
                Intrinsics.checkExpressionValueIsNotNull(bedrooms, "nbbedrooms_min");
                // Follows the same rule as the room counter, starting from 0.
                int minBedRoom = 0;
                if (!Intrinsics.areEqual(bedrooms.getText(), "0")) {
                    TextView bedroomsValue = (TextView) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.nbbedrooms_min);
                    Intrinsics.checkExpressionValueIsNotNull(bedroomsValue, "nbbedrooms_min");
                    minBedRoom = Integer.parseInt(bedroomsValue.getText().toString());
                }
                bedroomsParams.setMinBedRoom(minBedRoom);
                CheckBox furnishedBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.radio_furnished);
                Intrinsics.checkExpressionValueIsNotNull(furnishedBox, "radio_furnished");
                // Two boxes map to three values: only furnished gives true, only unfurnished gives
                // false, and both or neither give null. Example: with both checked the first test
                // fails, then the furnished box is found checked, so null is stored.
                furnished:
                {
                    if (furnishedBox.isChecked()) {
                        CheckBox unfurnishedBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.radio_unfurnished);
                        Intrinsics.checkExpressionValueIsNotNull(unfurnishedBox, "radio_unfurnished");
                        if (!unfurnishedBox.isChecked()) {
                            getSearchParams().setFurnished(Boolean.TRUE);
                            break furnished;
                        }
                    }

                    CheckBox furnishedAgain = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.radio_furnished);
                    Intrinsics.checkExpressionValueIsNotNull(furnishedAgain, "radio_furnished");
                    if (!furnishedAgain.isChecked()) {
                        CheckBox unfurnishedBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.radio_unfurnished);
                        Intrinsics.checkExpressionValueIsNotNull(unfurnishedBox, "radio_unfurnished");
                        if (unfurnishedBox.isChecked()) {
                            getSearchParams().setFurnished(Boolean.FALSE);
                        } else {
                            getSearchParams().setFurnished(null);
                        }
                    } else {
                        getSearchParams().setFurnished(null);
                    }
                }

                CheckBox newBuildings = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.new_buildings);
                Intrinsics.checkExpressionValueIsNotNull(newBuildings, "new_buildings");
                // Checking adds the marker once, creating the list if it is null. Unchecking sets
                // origin site to null, dropping any entries it held.
                if (newBuildings.isChecked()) {
                    if (getSearchParams().getOriginSite() == null) {
                        getSearchParams().setOriginSite(new ArrayList<>());
                    }

                    ArrayList<String> originSite = getSearchParams().getOriginSite();
                    Intrinsics.checkNotNull(originSite);
                    if (!originSite.contains("figimmoneuf")) originSite.add("figimmoneuf");
                } else {
                    getSearchParams().setOriginSite(null);
                }

                // Each box goes through updateOptions with the same value mapping used when the
                // boxes were filled, so a value read in round-trips unchanged.
                CheckBox optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.viager);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "viager");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "viager");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.ascenseur);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "ascenseur");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "ascenseur");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.garage);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "garage");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "garage");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.parking);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "parking");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "parking");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.cave);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "cave");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "cave");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.cheminee);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "cheminee");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "cheminee");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.jardin);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "jardin");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "jardin");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.terasse);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "terasse");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "terrasse");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.vue);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "vue");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "vue_degagee");
                optionBox = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.piscine);
                Intrinsics.checkExpressionValueIsNotNull(optionBox, "piscine");
                AdvancedSearchFragment.this.updateOptions(optionBox.isChecked(), "piscine");
                SearchParams handicapParams = getSearchParams();
                CheckBox handicap = (CheckBox) AdvancedSearchFragment.this._$_findCachedViewById(ViewIds.handicap);
                Intrinsics.checkExpressionValueIsNotNull(handicap, "handicap");
                handicapParams.setHandicapAcessible(handicap.isChecked());
                // Starts the save with the fully updated params; the outcome arrives through
                // searchParamsEvent.
                getAdvancedSearchViewModel().saveSearch(getSearchParams());
                // removeObservers drops any observer this fragment added on an earlier tap, so
                // repeated taps leave at most one save observer from this fragment.
                getAdvancedSearchViewModel().getSearchParamsEvent().removeObservers(AdvancedSearchFragment.this);
                getAdvancedSearchViewModel().getSearchParamsEvent().observe(AdvancedSearchFragment.this, new Observer<NetworkResults<SearchParams>>() {
                    @Override
                    public final void onChanged(NetworkResults<SearchParams> result) {
                        // A failed save says so and keeps the dialog open.
                        if (!(result instanceof NetworkResults.Success)) {
                            ContactActionsKt.showToast(requireActivity(), getString(R.string.message_error_connection));
                            return;
                        }
                        // The parent receives the params carried by the result, not the
                        // searchParams field.
                        SearchParams savedParams = ((NetworkResults.Success<SearchParams>) result).getData();
                        // The client is cleared on the shared model's params before the parent is
                        // notified.
                        getSharedViewModel().getSearchParams().setClient(null);
                        // Throws here if no parent fragment was attached in onCreate.
                        SaveSearchCallback listener = getAdvancedSearchListener();
                        Intrinsics.checkExpressionValueIsNotNull(savedParams, "it");
                        listener.onSaved(savedParams);
                        AdvancedSearchFragment.this.dismiss();
                    }
                });
            }
        });
        ((ImageView) this._$_findCachedViewById(ViewIds.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closes without saving. Edits already written into searchParams, such as
                // locations and a pressed transaction, stay there.
                AdvancedSearchFragment.this.dismiss();
            }
        });
    }

    /**
     * Empties the view cache. It is called from onDestroyView so that a new view never receives
     * views from the old one.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the view with the given id under the fragment's root, caching each lookup. While
     * there is no root view, that is before onCreateView returns or after the view is destroyed,
     * it returns null. A null lookup is stored too, but since get then returns null it is looked
     * up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), cached);
        }

        return cached;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the base class tears the view down, so no entry is left
        // pointing into the destroyed hierarchy.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Static entry point that delegates to the Companion factory.
     */
    public static AdvancedSearchFragment newInstance() {
        return Companion.newInstance();
    }

    /**
     * Holds the factory method. The marker constructor only calls the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Each call creates a new fragment with an empty arguments bundle; this class never reads
         * its arguments.
         */
        public final AdvancedSearchFragment newInstance() {
            AdvancedSearchFragment fragment = new AdvancedSearchFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
