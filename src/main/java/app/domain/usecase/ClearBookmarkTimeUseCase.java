/*
 * Clears the bookmark timestamp on a batch of real-estate records and emits one Unit once the
 * whole batch is handled. Each record goes through a mapping function that either zeroes its
 * bookmark time and updates it through RealEstateDao, or deletes it. The per-item Units are
 * gathered with toList and collapsed by ListToUnitMapper.
 */
package app.domain.usecase;

import app.data.dao.RealEstateDao;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ClearBookmarkTimeUseCase extends UseCase<Unit, ArrayList<RealEstate>> {
    public final RealEstateDao realEstateDao;

    public ClearBookmarkTimeUseCase(RealEstateDao realEstateDao) {
        this.realEstateDao = realEstateDao;
    }

    @Override
    public Observable<Unit> build(ArrayList<RealEstate> realEstates) {
        // Each record is mutated and written in place, one after another, on whatever scheduler
        // subscribes. An empty list still emits one Unit, because toList emits an empty list.
        Observable result = Observable.fromIterable(realEstates).map(new Function<RealEstate, Unit>() {

            public final void process(RealEstate realEstate) {
                // A record is kept only while another timestamp still marks it. For example,
                // bookmark 5, di 0 and viewed 3 keeps the record with bookmark 0. With di 0 and
                // viewed 0 the record is deleted, whatever its bookmark time.
                if (realEstate.getDiTime() > 0 || realEstate.getViewedTime() > 0) {
                    realEstate.setBookmarkTime(0);
                    realEstateDao.update(realEstate);
                } else {
                    realEstateDao.delete(realEstate);
                }
            }

            @Override
            public Unit apply(RealEstate realEstate) {
                process(realEstate);
                return Unit.INSTANCE;
            }
        }).toList().toObservable().map(ListToUnitMapper.INSTANCE);

        return result;
    }

    // Discards the collected per-item results and emits a single Unit.
    public static final class ListToUnitMapper<T, R> implements Function<List<? extends Unit>, Unit> {
        public static final ListToUnitMapper INSTANCE = new ListToUnitMapper();

        public final void mapHolder(List<? extends Unit> it) {
        }

        @Override
        public Unit apply(List<? extends Unit> holder) {
            mapHolder(holder);
            return Unit.INSTANCE;
        }
    }
}
