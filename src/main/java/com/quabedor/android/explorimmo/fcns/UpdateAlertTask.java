/*
 * Callable that DiscriminatorMapper runs through Observable.fromCallable. When called, it writes
 * the alert, already carrying its new discriminator ID, back to the SearchParams table through the
 * mapper's repository DAO, then returns Unit.
 */
package com.quabedor.android.explorimmo.fcns;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * This task is responsible to update the alert in the database
 */
public final class UpdateAlertTask<V> implements Callable {
    public final SearchParams params;
    public final DiscriminatorMapper mapper;
    public final FcnsResponse response;

    public final void persistAlert() {
        this.mapper.repository.searchParamsDao.update(this.params);
    }

    @Override
    public Object call() {
        persistAlert();
        return Unit.INSTANCE;
    }

    public UpdateAlertTask(SearchParams searchParams, DiscriminatorMapper discriminatorMapper, FcnsResponse fcnsResponse) {
        this.params = searchParams;
        this.mapper = discriminatorMapper;
        this.response = fcnsResponse;
    }
}
