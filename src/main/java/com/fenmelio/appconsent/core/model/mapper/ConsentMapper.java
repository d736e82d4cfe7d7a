/*
 * Converts a reducer State into a Consent: consentables and vendors come from the injected
 * ConsentableMapper and VendorMapper, while stacks are built here. mapFrom first collects the
 * mapped consentables whose id appears in any stack, then mapStacks gives each stack the subset of
 * those listed in its own id list, with its localized name and description maps and its statuses.
 * With no stacks, both steps yield empty lists and the reduce in isInStack is never reached.
 */
package com.fenmelio.appconsent.core.model.mapper;

import com.fenmelio.appconsent.core.model.Consent;
import com.fenmelio.appconsent.core.model.ConsentStatus;
import com.fenmelio.appconsent.core.model.Consentable;
import com.fenmelio.appconsent.core.model.Stack;
import com.fenmelio.appconsent.core.model.reducer.ConsentReducer;
import com.fenmelio.appconsent.core.model.reducer.StackReducer;
import com.fenmelio.appconsent.core.model.reducer.State;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConsentMapper
        implements Mapper<State, Consent> {
    private final ConsentableMapper mConsentableMapper;
    private final VendorMapper mVendorMapper;

    public ConsentMapper(
            ConsentableMapper consentableMapper,
            VendorMapper vendorMapper) {
        Intrinsics.checkNotNullParameter(consentableMapper, "mConsentableMapper");
        Intrinsics.checkNotNullParameter(vendorMapper, "mVendorMapper");
        mConsentableMapper = consentableMapper;
        mVendorMapper = vendorMapper;
    }

    /**
     * Returns whether the consentable's id occurs in any stack's id list, by concatenating all
     * lists and scanning the result; the caller must pass at least one stack, since an empty list
     * throws UnsupportedOperationException.
     */
    private final boolean isInStack(
            Consentable consentable,
            List<StackReducer> stacks) {
        List<List<Integer>> stacksConsentables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stacks, 10));
        for (StackReducer stack : stacks) {
            stacksConsentables.add(stack.getConsentables());
        }

        Iterator<List<Integer>> iterator = stacksConsentables.iterator();
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }

        // Example: stacks [1,2] and [2,3] concatenate to [1,2,2,3]; duplicates don't change the
        // result.
        Object accumulator = iterator.next();
        while (iterator.hasNext()) {
            // Folds each stack's consentable id list into the accumulator with plus, then searches
            // the result for the id.
            accumulator = CollectionsKt.plus((List) accumulator, iterator.next());
        }

        for (Object id : (Iterable) accumulator) {
            if (((Number) id).intValue() == consentable.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each stack, keeps the consentables whose id is in that stack's list, in the order of the
     * consentables argument rather than the stack's; a consentable shared by two stacks is added
     * to both.
     */
    private final List<Stack> mapStacks(List<StackReducer> stacksReducer, List<Consentable> consentables) {
        List<Stack> stacks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stacksReducer, 10));

        for (StackReducer it : stacksReducer) {
            int id = it.getId();
            Map<String, String> title = it.getName().getValues();
            Map<String, String> description = it.getDescription().getValues();
            List<Consentable> purposes = new ArrayList<>();

            for (Consentable consentable : consentables) {
                boolean inStack = false;
                for (int consentableId : it.getConsentables()) {
                    if (consentable.getId() == consentableId) {
                        inStack = true;
                        break;
                    }
                }

                if (inStack) {
                    purposes.add(consentable);
                }
            }

            ConsentStatus.Companion companion = ConsentStatus.Companion;
            // Raw int statuses are turned into ConsentStatus through the companion lookup, for
            // both consent and legitimate interest.
            ConsentStatus status = companion.getConsentStatus(it.getStatus());
            ConsentStatus legInt = companion.getConsentStatus(it.getLegintStatus());
            stacks.add(new Stack(id, title, description, purposes, status, legInt));
        }

        return stacks;
    }

    @Override
    public Consent mapFrom(State from) {
        // Consentables are mapped before the null checks below, so the full list is in the result
        // even when there are no stacks.
        List<Consentable> consentables = this.mConsentableMapper.mapFrom(from);

        ConsentReducer consents = from != null ? from.getConsents() : null;
        List<StackReducer> stacks = consents != null ? consents.getStacks() : null;
        List<Consentable> stackConsentables;
        // Example: consentables 1,2,3,4 with stacks [1,2] and [2,3] give stackConsentables 1,2,3,
        // and consentable 4 stays only in the top-level list.
        if (stacks == null || stacks.isEmpty()) {
            stackConsentables = CollectionsKt.emptyList();
        } else {
            stackConsentables = new ArrayList<>();
            for (Consentable it : consentables) {
                if (this.isInStack(it, from.getConsents().getStacks())) {
                    stackConsentables.add(it);
                }
            }
        }

        ConsentReducer currentConsents = from != null ? from.getConsents() : null;
        List<StackReducer> currentStacks = currentConsents != null ? currentConsents.getStacks() : null;
        List<Stack> mappedStacks;
        // Continuing the example, mapStacks then gives stack [1,2] consentables 1,2 and stack
        // [2,3] consentables 2,3.
        if (currentStacks == null || currentStacks.isEmpty()) {
            mappedStacks = CollectionsKt.emptyList();
        } else {
            mappedStacks = this.mapStacks(from.getConsents().getStacks(), stackConsentables);
        }

        return new Consent(consentables, mappedStacks, this.mVendorMapper.mapFrom(from));
    }
}
