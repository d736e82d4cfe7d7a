/*
 * Sends one contact request per ad in a ContactForm, one ad at a time. After each response it
 * stamps that ad with the current time, records a user attribute and inserts the ad into the local
 * database. The request step and the response step share estateRef, which only works because
 * concatMap waits for each request to finish before starting the next. The chain emits a single
 * Unit once every ad has been sent and saved; an error ends it, and the remaining ads are not
 * sent.
 */
package app.domain.usecase;

import android.text.TextUtils;

import app.data.dao.RealEstateDao;
import app.network.api.MainApi;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.batch.android.Batch;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class ContactSender extends UseCase<Unit, ContactForm> {

    public final MainApi contactService;
    public final RealEstateDao realEstateDao;

    public ContactSender(MainApi contactService, RealEstateDao realEstateDao) {
        this.contactService = contactService;
        this.realEstateDao = realEstateDao;
    }

    @Override
    public Observable<Unit> build(final ContactForm parameters) {
        // Written by the request step and read by the response step, so each response is applied
        // to the ad whose request concatMap has just run.
        final Ref.ObjectRef<RealEstate> estateRef = new Ref.ObjectRef<RealEstate>();
        estateRef.element = null;
        // An empty ad list makes no requests and still emits one Unit.
        return Observable.fromIterable(parameters.getAds()).concatMap(new Function<RealEstate, ObservableSource<? extends ResponseBody>>() {
            @Override
            public ObservableSource<? extends ResponseBody> apply(RealEstate realEstate) {
                estateRef.element = realEstate;
                // The JSON body combines the ad id with the user's details; the postal code and
                // name are added only when non-empty.
                Map<String, Object> nameValuePairs = new HashMap<>();
                nameValuePairs.put("itemClassifiedId", realEstate.getId());
                nameValuePairs.put("origine", "sampleorigin");
                nameValuePairs.put("email", parameters.getUser().getEmail());
                nameValuePairs.put("telephone", parameters.getUser().getTel());
                nameValuePairs.put("message", parameters.getUser().getMessage());
                nameValuePairs.put("civilite", parameters.getUser().getCivilite());

                if (!TextUtils.isEmpty(parameters.getUser().getCodePostal())) {
                    nameValuePairs.put("codePostal", parameters.getUser().getCodePostal());
                }
                nameValuePairs.put("projet", parameters.getUser().getProject());
                if (!TextUtils.isEmpty(parameters.getUser().getNom())) {
                    nameValuePairs.put("nom", parameters.getUser().getNom());
                }

                // New-building ads go to the program endpoint and the others to the accommodation
                // endpoint, with the same body. retry(1) resubscribes once, so each request is
                // tried at most twice before its error ends the chain, and ads saved earlier stay
                // saved.
                return !realEstate.isNewBuilding()
                        ? contactService
                        .inquireAccommodation(RequestBody.Companion.create(new JSONObject(nameValuePairs).toString(), MediaType.Companion
                                .parse("application/json; charset=utf-8")))
                        .retry(1L)
                        :
                        contactService.inquireAccommodationProgram(RequestBody.Companion.create(new JSONObject(nameValuePairs).toString(), MediaType.Companion
                                .parse("application/json; charset=utf-8")))
                                .retry(1L);
            }
        }).map(new Function<ResponseBody, Long>() {
            @Override
            public Long apply(ResponseBody serverResponse) {

                //update local realestate based on contact success
                estateRef.element.setDiTime(System.currentTimeMillis());

                // Runs only after a successful response; the Long returned by the insert is what
                // toList collects.
                Batch.User.editor()
                        .setAttribute("last_di_sent", new Date())
                        .save();

                //save contact in db
                return realEstateDao.insert(estateRef.element);
            }
        }).toList().toObservable().map(new Function<List<Long>, Unit>() {
            @Override
            public Unit apply(List<Long> o) {
                // The collected insert results are dropped; all that matters here is that every ad
                // completed.
                return Unit.INSTANCE;
            }
        });
    }
}
