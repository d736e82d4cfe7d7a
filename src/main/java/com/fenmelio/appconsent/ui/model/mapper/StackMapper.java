/*
 * Turns a Stack into a Consentable of type STACK for the UI. It copies the id, the name and
 * description maps and both consent statuses, and fills the other fields with an empty extra map,
 * an empty purpose list and fixed values. A new Consentable is built on each call, and nothing is
 * kept between calls.
 */
package com.fenmelio.appconsent.ui.model.mapper;

import com.fenmelio.appconsent.core.model.BannerType;
import com.fenmelio.appconsent.core.model.ConsentStatus;
import com.fenmelio.appconsent.core.model.Consentable;
import com.fenmelio.appconsent.core.model.ConsentableType;
import com.fenmelio.appconsent.core.model.Stack;
import com.fenmelio.appconsent.core.model.mapper.Mapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

/**
 * Adapt a Stack model to a UI Consentable model.
 */
public final class StackMapper implements Mapper<Stack, Consentable> {
    @Override
    public Consentable mapFrom(Stack from) {
        // from must not be null: getId() is called first and would throw before anything is built.
        final int uid = from.getId();
        final Map<String, String> name = from.getName();
        final Map<String, String> description = from.getDescription();
        // The Kotlin empty collections are read-only, so code that later tries to add extras or
        // purposes to this item gets an UnsupportedOperationException.
        final Map extra = MapsKt.emptyMap();
        // Both statuses are passed through unchanged, so the row shows the stack's current consent
        // and legitimate-interest choices.
        final ConsentStatus status = from.getStatus();
        final ConsentStatus legIntStatus = from.getLegIntStatus();
        final ConsentableType type = ConsentableType.STACK;
        final List purposes = CollectionsKt.emptyList();

        // The null extra id and the NONE banner type are the same for every stack.
        return new Consentable(
                uid,
                null,
                name,
                description,
                extra,
                type,
                BannerType.NONE,
                purposes,
                status,
                legIntStatus
        );
    }
}
