/*
 * RxJava flatMap step that turns one list of saved searches into a stream emitting each
 * SearchParams in list order; an empty list completes without items. syncDks uses the shared
 * INSTANCE.
 */
package com.quabedor.android.explorimmo.fcns;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class ListToItems<T, R> implements Function<List<SearchParams>, ObservableSource <? extends SearchParams>> {
    public static final ListToItems INSTANCE = new ListToItems();

    public ListToItems() {
    }

    @Override
    public final Observable<SearchParams> apply(List<SearchParams> list) {
        return Observable.fromIterable(list);
    }
}
