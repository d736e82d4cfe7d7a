/*
 * Bottom-sheet dialog that edits one search criterion. The criterion comes from the "criterium"
 * string argument that Companion.newInstance sets: "surface" writes a minimum area and "budget"
 * writes a maximum price into the SearchParams of an activity-scoped shared view model. onCreate
 * attaches the parent fragment as OnItemSelectedListener and fetches the view model. onViewCreated
 * then sets the title, hint and pre-filled text, fills the list from a string-array resource and
 * wires the validate button. A tap on a list row or on validate stores the value, notifies the
 * listener, then dismisses the sheet; views are looked up through an id-keyed cache that
 * onDestroyView empties.
 */
package app.adsearch.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agency.decor.DebouncedClickListener;
import app.agency.decor.ListDividerDecoration;
import app.resources2.ViewIds;
import app.ui.contact.SearchViewModel;
import app.ui.contact.SearchViewModelFactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CriteriaDialogFragment extends BottomSheetDialogFragment {

    /**
     * Shared Companion whose newInstance puts the criterion into the arguments Bundle, where both
     * onViewCreated and the row click handler read it back.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Id-to-View cache used by _$_findCachedViewById; it is created on the first lookup and
     * cleared in onDestroyView so views of a destroyed layout are not handed out again.
     */
    public HashMap _$_findViewCache;
    /**
     * Set only by attachListener, which onCreate calls when a parent fragment exists; read through
     * getItemSelectedListener, which throws while this is still null.
     */
    public OnItemSelectedListener itemSelectedListener;
    /**
     * Assigned in onCreate; onViewCreated and every click handler read it, so they depend on
     * onCreate having run first.
     */
    public SearchViewModel sharedViewModel;

    /**
     * Lists the preset choices of the current criterion, one row per string; tapping a row turns
     * its label into a number and stores it the way the validate button stores typed text.
     */
    public final class ChoiceItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Labels from the budget_items or surface_items array; the text of each label is also the
         * source of the number stored when that row is tapped.
         */
        public final String[] items;

        public ChoiceItemAdapter(String[] mItems) {
            super();
            Intrinsics.checkNotNullParameter(mItems, "mItems");
            this.items = mItems;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The label text is set before the listener because the click handler parses whatever
            // text the row shows at tap time, not the array entry.
            holder.getLabel().setText(items[position]);
            // A new listener is made on each bind and captures this bind's position, so a recycled
            // holder still tells row 0 apart from the others.
            holder.getLabel().setOnClickListener(new DebouncedClickListener(1000L) {
                @Override
                public void onThrottledClick(View v) {
                    // The criterion is re-read from the arguments on each tap; with no arguments,
                    // no criterion or an unknown one, nothing is stored and the sheet just
                    // dismisses.
                    Bundle arguments = CriteriaDialogFragment.this.getArguments();
                    if (arguments != null) {
                        String crit = arguments.getString("criterium");
                        if (crit != null) {
                            // The branch is picked on the string's hash and each case then
                            // confirms it with equals, so only the exact strings "surface" and
                            // "budget" store anything.
                            switch (crit.hashCode()) {
                                case -1853231955:
                                    if (crit.equals("surface")) {
                                        SearchParams searchParams = getSharedViewModel(CriteriaDialogFragment.this).getSearchParams();
                                        float f = 0.0f;
                                        // Row 0 leaves the minimum at 0. The pre-fill in
                                        // onViewCreated treats 0 as unset because it shows only
                                        // values above 0.
                                        if (position != 0) {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append("");
                                            CharSequence text = holder.getLabel().getText();
                                            Intrinsics.checkNotNullExpressionValue(text, "holder.text.text");
                                            // Only digits and dots are kept before parsing, e.g. a
                                            // label "1 000 €" becomes "1000" and then 1000.0f; a
                                            // label left with no digit or dot gives an empty
                                            // string, which Float.parseFloat rejects with
                                            // NumberFormatException.
                                            stringBuilder.append(new kotlin.text.Regex("[^\\d.]").replace(text, ""));

                                            f = Float.parseFloat(stringBuilder.toString());
                                        }
                                        // Writes areaMin into the SearchParams object held by the
                                        // shared view model, then tells the listener, so the
                                        // listener reads the new value.
                                        searchParams.setAreaMin(f);
                                        getItemSelectedListener(CriteriaDialogFragment.this).onSurfaceFilterSelected();
                                        break;
                                    }
                                    break;
                                case -1378177211:
                                    if (crit.equals("budget")) {
                                        // Same parsing as the surface branch, but the result goes
                                        // to priceMax and onPriceFilterSelected follows; row 0
                                        // stores 0, the same unset value the pre-fill skips.
                                        SearchParams searchParams2 = getSharedViewModel(CriteriaDialogFragment.this).getSearchParams();
                                        float f2 = 0.0f;
                                        if (position != 0) {
                                            StringBuilder stringBuilder2 = new StringBuilder();
                                            stringBuilder2.append("");
                                            CharSequence text2 = holder.getLabel().getText();
                                            Intrinsics.checkNotNullExpressionValue(text2, "holder.text.text");
                                            stringBuilder2.append(new kotlin.text.Regex("[^\\d.]").replace(text2, ""));

                                            f2 = Float.parseFloat(stringBuilder2.toString());
                                        }
                                        searchParams2.setPriceMax(f2);
                                        getItemSelectedListener(CriteriaDialogFragment.this).onPriceFilterSelected();
                                        break;
                                    }
                                    break;
                            }
                        }
                    }
                    // Reached after every branch, including an unknown criterion, so each tap that
                    // does not throw closes the sheet.
                    CriteriaDialogFragment.this.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "LayoutInflater.from(parent.context)");
            // ItemViewHolder is an inner class of the fragment, so it is created on the enclosing
            // fragment instance.
            return CriteriaDialogFragment.this.new ItemViewHolder(layoutInflater, parent);
        }
    }

    /**
     * Wraps one inflated list_dialog_item row and keeps its text view as label, the only view the
     * adapter reads or changes.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public ItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // The row is inflated with attachToRoot false because RecyclerView adds the item view
            // to its parent itself.
            super(inflater.inflate(R.layout.list_dialog_item, parent, false));
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");

            // ViewIds.text must exist inside list_dialog_item; a missing view fails the null check
            // below.
            TextView text = itemView.findViewById(ViewIds.text);
            Intrinsics.checkNotNullExpressionValue(text, "itemView.text");
            label = text;
        }

        public final TextView getLabel() {
            return label;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the given string under "criterium"; onViewCreated and the row handler act only on
         * "surface" or "budget".
         */
        public final CriteriaDialogFragment newInstance(String itemCount) {
            Intrinsics.checkNotNullParameter(itemCount, "itemCount");
            CriteriaDialogFragment dialogFragment = new CriteriaDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("criterium", itemCount);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            dialogFragment.setArguments(bundle);
            return dialogFragment;
        }
    }

    /**
     * Static accessor used by the inner click handlers; throws
     * UninitializedPropertyAccessException when onCreate found no parent fragment, e.g. when the
     * dialog was shown from an activity rather than a fragment.
     */
    public static final OnItemSelectedListener getItemSelectedListener(CriteriaDialogFragment criteriaDialogFragment) {
        OnItemSelectedListener onItemSelectedListener = criteriaDialogFragment.itemSelectedListener;
        if (onItemSelectedListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemSelectedListener");
        }
        return onItemSelectedListener;
    }

    /**
     * Static accessor for the shared view model; throws UninitializedPropertyAccessException if
     * onCreate has not set it yet.
     */
    public static final SearchViewModel getSharedViewModel(CriteriaDialogFragment criteriaDialogFragment) {
        SearchViewModel searchViewModel = criteriaDialogFragment.sharedViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
        }
        return searchViewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The parent fragment, not the activity, must implement OnItemSelectedListener; with no
        // parent fragment the listener stays null and the first selection throws.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            attachListener(parentFragment);
        }
        // Scoped to the activity, so the dialog and other fragments that ask the activity's
        // provider for this class share one instance and one SearchParams; the factory is used
        // only when the activity holds none yet.
        ViewModel viewModel = ViewModelProviders.of(requireActivity(),new SearchViewModelFactory()).get(SearchViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(re…redViewModel::class.java)");
        this.sharedViewModel = (SearchViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching; the returned view becomes getView(), which
        // _$_findCachedViewById searches.
        return layoutInflater.inflate(R.layout.fragment_bottom_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EditText textField;
        EditText textField2;
        Intrinsics.checkNotNullParameter(view, "view");
        // Set up the same way for every criterion: a vertical LinearLayoutManager plus a divider
        // decoration built from the context.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.dialog_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dialog_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.dialog_list);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        recyclerView2.addItemDecoration(new ListDividerDecoration(requireContext));

        // Only "budget" and "surface" get a title, hint, pre-fill, adapter and validate handler;
        // any other value leaves the list without an adapter and the button without a listener.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String crit = arguments.getString("criterium");
            if (crit != null) {
                int hashCode = crit.hashCode();
                // The hash test picks the branch and equals confirms it, so a different string
                // that happens to share a hash matches neither.
                if (hashCode != -1853231955) {
                    if (hashCode == -1378177211 && crit.equals("budget")) {
                        textField = (EditText) _$_findCachedViewById(ViewIds.dialog_textfield);
                        Intrinsics.checkNotNullExpressionValue(textField, "dialog_textfield");
                        textField.setHint(getString(R.string.hint_max_budget));

                        TextView title = (TextView) _$_findCachedViewById(ViewIds.dialog_title);
                        Intrinsics.checkNotNullExpressionValue(title, "dialog_title");
                        title.setText(getString(R.string.max_budget));
                        SearchViewModel searchViewModel = this.sharedViewModel;
                        if (searchViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                        }
                        // Pre-fills only a positive priceMax and drops its fraction through the
                        // int cast, e.g. 250000.9 shows as "250000"; a value of 0 leaves the field
                        // empty so its hint shows.
                        if (searchViewModel.getSearchParams().getPriceMax() > 0) {
                            textField2 = (EditText) _$_findCachedViewById(ViewIds.dialog_textfield);
                            StringBuilder stringBuilder = new StringBuilder();
                            SearchViewModel searchViewModel2 = this.sharedViewModel;
                            if (searchViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                            }
                            stringBuilder.append((int) searchViewModel2.getSearchParams().getPriceMax());
                            stringBuilder.append("");
                            textField2.setText(stringBuilder.toString());
                        }
                        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(ViewIds.dialog_list);
                        Intrinsics.checkNotNullExpressionValue(recyclerView3, "dialog_list");
                        // Preset rows come from R.array.budget_items; a tap on one stores its
                        // parsed number as priceMax through ChoiceItemAdapter.
                        String[] stringArray = getResources().getStringArray(R.array.budget_items);
                        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.budget_items)");
                        recyclerView3.setAdapter(new ChoiceItemAdapter(stringArray));
                        ((TextView) _$_findCachedViewById(ViewIds.dialog_btn_validate)).setOnClickListener(new DebouncedClickListener(1000L) {
                            @Override
                            public void onThrottledClick(View v) {
                                EditText textField = (EditText) _$_findCachedViewById(ViewIds.dialog_textfield);
                                Intrinsics.checkNotNullExpressionValue(textField, "dialog_textfield");
                                CharSequence text = textField.getText();
                                Intrinsics.checkNotNullExpressionValue(text, "dialog_textfield.text");
                                // An empty field skips both the store and the listener call, but
                                // the sheet still dismisses.
                                if (text.length() > 0) {
                                    SearchParams searchParams = getSharedViewModel(CriteriaDialogFragment.this).getSearchParams();
                                    EditText textField2 = (EditText) _$_findCachedViewById(ViewIds.dialog_textfield);
                                    Intrinsics.checkNotNullExpressionValue(textField2, "dialog_textfield");
                                    // Typed text goes straight to Float.parseFloat, which throws
                                    // NumberFormatException for text it cannot read, such as a
                                    // lone ".".
                                    searchParams.setPriceMax(Float.parseFloat(textField2.getText().toString()));
                                    getItemSelectedListener(CriteriaDialogFragment.this).onPriceFilterSelected();
                                }
                                dismiss();
                            }
                        });
                    }
                } else if (crit.equals("surface")) {
                    textField = (EditText) _$_findCachedViewById(ViewIds.dialog_textfield);
                    Intrinsics.checkNotNullExpressionValue(textField, "dialog_textfield");
                    textField.setHint(getString(R.string.hint_min_surface));

                    TextView title2 = (TextView) _$_findCachedViewById(ViewIds.dialog_title);
                    Intrinsics.checkNotNullExpressionValue(title2, "dialog_title");
                    title2.setText(getString(R.string.min_surface));
                    SearchViewModel searchViewModel3 = this.sharedViewModel;
                    if (searchViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                    }
                    // Same rule as for budget: only an areaMin above 0 is written back, truncated,
                    // e.g. 45.5 shows as "45".
                    if (searchViewModel3.getSearchParams().getAreaMin() > 0) {
                        textField2 = (EditText) _$_findCachedViewById(ViewIds.dialog_textfield);
                        StringBuilder stringBuilder2 = new StringBuilder();
                        SearchViewModel searchViewModel4 = this.sharedViewModel;
                        if (searchViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                        }
                        stringBuilder2.append((int) searchViewModel4.getSearchParams().getAreaMin());
                        stringBuilder2.append("");
                        textField2.setText(stringBuilder2.toString());
                    }
                    RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(ViewIds.dialog_list);
                    Intrinsics.checkNotNullExpressionValue(recyclerView4, "dialog_list");
                    // Preset rows come from R.array.surface_items; a row tap writes areaMin.
                    String[] stringArray2 = getResources().getStringArray(R.array.surface_items);
                    Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.surface_items)");
                    recyclerView4.setAdapter(new ChoiceItemAdapter(stringArray2));
                    ((TextView) _$_findCachedViewById(ViewIds.dialog_btn_validate)).setOnClickListener(new DebouncedClickListener(1000L) {
                        @Override
                        public void onThrottledClick(View v) {
                            EditText textField = (EditText) _$_findCachedViewById(ViewIds.dialog_textfield);
                            Intrinsics.checkNotNullExpressionValue(textField, "dialog_textfield");
                            CharSequence text = textField.getText();
                            Intrinsics.checkNotNullExpressionValue(text, "dialog_textfield.text");
                            // Non-empty text becomes areaMin and onSurfaceFilterSelected fires; an
                            // empty field only dismisses.
                            if (text.length() > 0) {
                                SearchParams searchParams = getSharedViewModel(CriteriaDialogFragment.this).getSearchParams();
                                EditText textField2 = (EditText) _$_findCachedViewById(ViewIds.dialog_textfield);
                                Intrinsics.checkNotNullExpressionValue(textField2, "dialog_textfield");
                                searchParams.setAreaMin(Float.parseFloat(textField2.getText().toString()));
                                getItemSelectedListener(CriteriaDialogFragment.this).onSurfaceFilterSelected();
                            }
                            dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Casts the fragment to OnItemSelectedListener; a failing cast is rethrown as a
     * ClassCastException whose message names the fragment and the interface it lacks.
     */
    public final void attachListener(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            itemSelectedListener = (OnItemSelectedListener) fragment;
        } catch (ClassCastException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(fragment);
            stringBuilder.append(" must implement OnItemSelectedListener");
            throw new ClassCastException(stringBuilder.toString());
        }
    }

    /**
     * Empties the cache but keeps the map itself for later lookups.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id i, or searches getView() and caches what it finds. With no
     * view yet it returns null without caching; a search that finds nothing stores null, which the
     * next call treats as a miss and searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared after super.onDestroyView so a recreated layout gets fresh lookups instead of
        // views from the destroyed one.
        _$_clearFindViewByIdCache();
    }
}
