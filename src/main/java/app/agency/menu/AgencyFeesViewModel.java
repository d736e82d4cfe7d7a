/*
 * Fetches the fee information for one agency and publishes it, or a failure, through the fees
 * event. The constructor records the agency id and starts loadFees at once, so each instance makes
 * its request when it is created. The response is read on the io scheduler and handled on the main
 * thread. A response whose fee scale url is empty becomes a failure, so observers get success only
 * when there is a url. onCleared disposes the subscriptions.
 */
package app.agency.menu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.agencies.AgencyFees;

import app.network.api.AgencyFeesApi;
import app.realestate.ui.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgencyFeesViewModel extends ViewModel {
    public final AgencyFeesApi immobox;
    public final int agencyId;
    public final Lazy disposables$delegate;
    public final SingleLiveEvent<NetworkResults<AgencyFees>> fees;

    public AgencyFeesViewModel(AgencyFeesApi immobox, int agencyId) {
        Intrinsics.checkNotNullParameter(immobox, "immobox");
        this.immobox = immobox;
        this.agencyId = agencyId;
        this.disposables$delegate = LazyKt.lazy(DisposablesInitializer.INSTANCE);
        this.loadFees();
        this.fees = new SingleLiveEvent<>();
    }

    public final void loadFees() {
        // No loading state is posted before the request, unlike AgenciesViewModel, and calling
        // loadFees again adds a second subscription instead of replacing the first.
        this.getDisposables().add(this.immobox.getAgencyFees(this.agencyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<AgencyFees>() {
            @Override
            public void onNext(AgencyFees t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // Example: a url of length 0 gives a failure carrying "url is empty", so an empty
                // link is reported the same way as a network error.
                if (t.getFee_scale_url().length() > 0) {
                    AgencyFeesViewModel.this.getFees().setValue(NetworkResults.Companion.success(t));
                } else {
                    AgencyFeesViewModel.this.getFees().setValue(NetworkResults.Companion.failure(new Exception("url is empty")));
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                AgencyFeesViewModel.this.getFees().setValue(NetworkResults.Companion.failure(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public final SingleLiveEvent<NetworkResults<AgencyFees>> getFees() {
        return this.fees;
    }

    @Override
    public void onCleared() {
        this.getDisposables().dispose();
        super.onCleared();
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposables$delegate.getValue();
    }

    /**
     * Creates the CompositeDisposable on the first getDisposables call, which comes from the
     * constructor's loadFees call.
     */
    public static final class DisposablesInitializer extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
        public static final DisposablesInitializer INSTANCE = new DisposablesInitializer();

        @Override
        public final CompositeDisposable invoke() {
            return new CompositeDisposable();
        }

        public DisposablesInitializer() {
            super(0);
        }
    }
}
