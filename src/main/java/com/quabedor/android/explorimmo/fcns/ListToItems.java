package com.quabedor.android.explorimmo.fcns;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import h.b.k_2;
import h.b.l_2;
import h.b.v.e_2;

import java.util.List;

public final class ListToItems<T, R> implements e_2<List<SearchParams>, l_2 <? extends SearchParams>> {
    public static final ListToItems INSTANCE = new ListToItems();

    public ListToItems() {
    }

    @Override
    public final k_2<SearchParams> apply(List<SearchParams> list) {
        // Receives the full list read from the DAO in syncDks. The next step there posts one
        // SearchParams at a time.
        return k_2.A(list);
    }
}
