/*
 * Property delegate that reacts whenever the consent State is replaced by an unequal one. It maps
 * the new state to consentables and decides whether a geolocation choice exists. Then, on the main
 * thread, it notifies location listeners only in that case and every notice listener on each
 * change.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.util.specialFeatureGeolocationSet
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StateChangeObserver(private val owner: Any?, initialValue: State, private val common: AppConsentCommon) :
    ObservableProperty<State>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: State, newValue: State) {
        // Assigning an equal state notifies no listeners.
        if (oldValue != newValue) {
            val list = common.mConsentableMapper.mapFrom(newValue)

            // Location listeners are only notified when a geolocation consent has been decided
            val refused = newValue.specialFeatureGeolocationSet() || list
                .filter { it.status != ConsentStatus.PENDING }
                .any { it.isGeolocation }

            // Each change gets a new scope, so listeners run later on the main thread, not inside
            // the setter.
            CoroutineScope(Dispatchers.Main).launch {
                // Location listeners only ever receive true; on false they are skipped.
                refused.takeIf { it }
                    ?.let { result ->
                        common.mLocationListeners.forEach {
                            it.onResult(result)
                        }
                    }
                common.mNoticeListeners
                    .forEach {
                        it.onConsentGiven()
                    }
            }
        }
    }
}
