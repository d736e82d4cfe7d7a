/*
 * Keeps saved-search alerts on the FCNS API in step with the local SearchParams table, returning
 * RxJava Observables to callers. Single calls create an alert from a search, register a release or
 * delete alerts. syncDks chains these steps: it deletes by query under a release, reloads every
 * local search, reposts each one, and writes the returned ID back into its row through
 * DiscriminatorMapper and UpdateAlertTask.
 */
package com.quabedor.android.explorimmo.fcns;

import android.content.Context;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import app.network.api.FcnsApi;
import app.data.dao.SearchParamsDao;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * <p>Repository that handles Fcns</p>
 */
public final class FcnsRepository {
    private final FcnsApi fcnsService;
    final SearchParamsDao searchParamsDao;

    public FcnsRepository(FcnsApi fcnsApi, SearchParamsDao searchParamsDao) {
        this.fcnsService = fcnsApi;
        this.searchParamsDao = searchParamsDao;
    }

    public final Observable<FcnsResponse> createFcnsAlert(Context context, SearchParams searchParams) {
        FcnsApi fcnsApi = this.fcnsService;
        Map requestProperty = new DksPostRequest(FcnsHelper.INSTANCE.getDks(context, searchParams)).getRequestProperty();
        return fcnsApi.postDks(requestProperty);
    }

    /**
     * @param releaseId the Dks release Id
     * @param gcmToken gcm token
     * @return the registration response
     */
    public final Observable<FcnsResponse> registerFcns(String releaseId, String gcmToken) {
        FcnsApi fcnsApi = this.fcnsService;
        Map requestProperty = new ReleaseRequest(FcnsHelper.INSTANCE.getRelease(releaseId, gcmToken)).getRequestProperty();
        return fcnsApi.postRelease(requestProperty);
    }

    /**
     * With no stored release ID or a null alert ID, no request is built and the stream completes
     * empty. Otherwise the delete targets the alert by _id within that release.
     */
    public final Observable<FcnsResponse> removeAlert(String alertId) {
        String releaseId = FcnsHelper.INSTANCE.getReleaseId(ExplorimmoApp.Companion.getApplication());
        if (releaseId == null || alertId == null) {
            Observable<FcnsResponse> empty = Observable.empty();
            return empty;
        }
        Map hashMap = new HashMap();
        hashMap.put("_id", alertId);
        hashMap.put("_applicationReleaseID", releaseId);
        return fcnsService.deleteDks(hashMap);
    }

    public final void removeAlertFromDB(SearchParams searchParams) {
        searchParamsDao.delete(searchParams);
    }

    public final Observable<FcnsResponse> removeFcnsAlerts(HashMap<String, String> params) {
        return fcnsService.deleteDksByQuery(params);
    }

    /**
     * The DAO insert result is narrowed to int, so a value beyond the int range wraps.
     */
    public final int saveToDb(SearchParams searchParams) {
        return (int) searchParamsDao.insert(searchParams);
    }

    /**
     * <p>Delete all the alerts from Dks based on the Release Id and republish it</p>
     *
     * @param context   current context
     * @param releaseId The Dks release Id
     * @return the results of the local alert updates
     */
    public final Observable<List<Unit>> syncDks(final Context context, String releaseId) {
        // The delete query pairs _id "-1" with the release ID; its response is not read and only
        // triggers the next step.
        Map hashMap = new HashMap();
        hashMap.put("_id", "-1");
        hashMap.put("_applicationReleaseID", releaseId);
        // Shared between the repost step and DiscriminatorMapper: each search is written here just
        // before its postDks call, and the mapper reads it to attach the returned ID and to skip
        // updating when it is null.
        final Ref.ObjectRef currentAlert = new Ref.ObjectRef();
        currentAlert.element = null;
        // concatMap waits for the delete response before loading all local searches; fromCallable
        // defers the DAO query until that point.
        Observable result = fcnsService.deleteDksByQuery(hashMap).concatMap(new Function<FcnsResponse, ObservableSource<? extends List<? extends SearchParams>>>() {
            @Override
            public final ObservableSource<? extends List<SearchParams>> apply(FcnsResponse fcnsResponse) {
                return Observable.fromCallable(new Callable<List<SearchParams>>() {
                    @Override
                    public final List<SearchParams> call() {
                        return FcnsRepository.this.searchParamsDao.getAll();
                    }
                });
            }
        }).flatMap(ListToItems.INSTANCE).flatMap(new Function<SearchParams, ObservableSource<? extends FcnsResponse>>() {
            @Override
            public final ObservableSource<? extends FcnsResponse> apply(SearchParams searchParams) {
                currentAlert.element = searchParams;
                FcnsApi fcnsApi = FcnsRepository.this.fcnsService;
                Map requestProperty = new DksPostRequest(FcnsHelper.INSTANCE.getDks(context, (SearchParams) currentAlert.element)).getRequestProperty();
                return fcnsApi.postDks(requestProperty);
            }
        }).flatMap(new DiscriminatorMapper<>(this, currentAlert)).toList().toObservable();
        // Emits one list holding a Unit per alert whose row was updated, once every step has
        // completed.
        return result;
    }

    public final void updateAlert(SearchParams searchParams) {
        searchParamsDao.update(searchParams);
    }
}
