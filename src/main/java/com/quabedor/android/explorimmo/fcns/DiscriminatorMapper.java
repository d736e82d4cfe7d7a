package com.quabedor.android.explorimmo.fcns;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Map the {@link FcnsResponse} to {@link UpdateAlertTask}
 */

public final class DiscriminatorMapper<T, R> implements Function<FcnsResponse, ObservableSource<? extends Unit>> {
    public final FcnsRepository repository;
    public final Ref.ObjectRef alertRef;

    public DiscriminatorMapper(FcnsRepository fcnsRepository, Ref.ObjectRef alertRef) {
        this.repository = fcnsRepository;
        this.alertRef = alertRef;
    }

    @Override
    public final Observable<Unit> apply(FcnsResponse fcnsResponse) {
        SearchParams searchParams = (SearchParams) this.alertRef.element;
        // With no alert recorded there is nothing to update, and an empty stream is returned.
        if (searchParams == null)
            return Observable.empty();

        // The server id returned by the post becomes the alert's discriminator id. This changes
        // the same SearchParams object that was posted.
        searchParams.setDiscriminatorId(fcnsResponse.getId());
        // The database update runs later, inside UpdateAlertTask, not in this method.
        return Observable.fromCallable(new UpdateAlertTask<>(searchParams, this, fcnsResponse));
    }
}
