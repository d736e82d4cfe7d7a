/*
 * Builds the ApiConsent payload from a reducer State: it filters consentables and vendors into
 * four id lists by consent and legitimate-interest status, derives an overall status code, and
 * adds the app version, user id, CMP hash fields from the configuration's hello reply and the
 * external ids. The three providers are held for the mapper's lifetime and read on every mapFrom
 * call, while ResourceProvider is reached through its singleton.
 */
package com.fenmelio.appconsent.core.model.mapper;

import com.fenmelio.appconsent.core.model.ConsentStatus;
import com.fenmelio.appconsent.core.model.api.proto.ApiConsent;
import com.fenmelio.appconsent.core.model.api.proto.ConsentableType;
import com.fenmelio.appconsent.core.model.api.proto.HelloReply;
import com.fenmelio.appconsent.core.model.reducer.ConsentableReducer;
import com.fenmelio.appconsent.core.model.reducer.State;
import com.fenmelio.appconsent.core.model.reducer.VendorReducer;
import com.fenmelio.appconsent.core.provider.ConfigurationProvider;
import com.fenmelio.appconsent.core.provider.ConsentProvider;
import com.fenmelio.appconsent.core.provider.ResourceProvider;
import com.fenmelio.appconsent.core.provider.UserProvider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps the SDK state to the API consent model
 */
public final class ApiConsentMapper
        implements Mapper<State, ApiConsent> {
    private final ConsentProvider mConsentProvider;
    private final ConfigurationProvider mConfigurationProvider;
    private final UserProvider mUserProvider;

    public ApiConsentMapper(
            ConsentProvider  consentProvider,
            ConfigurationProvider  configurationProvider,
            UserProvider userProvider) {
        Intrinsics.checkNotNullParameter(consentProvider, "mConsentProvider");
        Intrinsics.checkNotNullParameter(configurationProvider, "mConfigurationProvider");
        Intrinsics.checkNotNullParameter(userProvider, "mUserProvider");
        mConsentProvider = consentProvider;
        mConfigurationProvider = configurationProvider;
        mUserProvider = userProvider;
    }

    @Override
    public ApiConsent mapFrom(State from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String tCString = from.getConsentString();
        // A null consent string is sent as an empty string instead.
        if (tCString == null) {
            tCString = "";
        }

        List<ConsentableReducer> allowedConsentables = new ArrayList<>();
        for (ConsentableReducer it : from.getConsents().getConsentables()) {
            // Only PURPOSE and SPECIAL_FEATURE consentables count; any other type is left out of
            // both purposes and feat even when allowed.
            if ((it.getType() == ConsentableType.PURPOSE.getValue() || it.getType() == ConsentableType.SPECIAL_FEATURE.getValue()) && it.getStatus() == ConsentStatus.ALLOWED.getValue()) {
                allowedConsentables.add(it);
            }
        }

        // collectionSizeOrDefault returns the list's size here, so the array is presized exactly;
        // the 10 only applies to non-collection iterables.
        List purposes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allowedConsentables, 10));
        for (ConsentableReducer it : allowedConsentables) {
            purposes.add(it.getId());
        }

        List<ConsentableReducer> legIntConsentables = new ArrayList<>();
        for (ConsentableReducer it : from.getConsents().getConsentables()) {
            // Same types as purposes, but selected by legitimate-interest status; a consentable
            // with both statuses ALLOWED appears in both lists.
            if ((it.getType() == ConsentableType.PURPOSE.getValue() || it.getType() == ConsentableType.SPECIAL_FEATURE.getValue()) && it.getLegintStatus() == ConsentStatus.ALLOWED.getValue()) {
                legIntConsentables.add(it);
            }
        }

        List feat = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(legIntConsentables, 10));
        for (ConsentableReducer it : legIntConsentables) {
            feat.add(it.getId());
        }

        List<VendorReducer> allowedVendors = new ArrayList<>();
        for (VendorReducer it : from.getConsents().getVendors()) {
            // Vendors are not filtered by type; each vendor with ALLOWED status contributes its
            // id, in state order.
            if (it.getStatus() == ConsentStatus.ALLOWED.getValue()) {
                allowedVendors.add(it);
            }
        }

        List vendors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allowedVendors, 10));
        for (VendorReducer it : allowedVendors) {
            vendors.add(it.getId());
        }

        List<VendorReducer> legIntVendors = new ArrayList<>();
        for (VendorReducer it : from.getConsents().getVendors()) {
            // Independent of the consent status above, so a vendor can be in vendorsLI while
            // absent from vendors.
            if (it.getLegintStatus() == ConsentStatus.ALLOWED.getValue()) {
                legIntVendors.add(it);
            }
        }

        List vendorsLI = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(legIntVendors, 10));
        for (VendorReducer it : legIntVendors) {
            vendorsLI.add(it.getId());
        }

        // App version comes from the ResourceProvider singleton and the user id from the injected
        // UserProvider.
        Integer appVersion = ResourceProvider.INSTANCE.getVersionCode();
        String tUserId = mUserProvider.getUserId();

        // 0: every consentable allowed, 1: every consentable disallowed, 2: mixed
        boolean allowedAll = true;
        // Checks the status of all consentables regardless of type, unlike the purpose lists; an
        // empty consentable list leaves allowedAll true and yields status 0.
        for (ConsentableReducer it : from.getConsents().getConsentables()) {
            if (it.getStatus() != ConsentStatus.ALLOWED.getValue()) {
                allowedAll = false;
                break;
            }
        }

        int status;
        if (allowedAll) {
            status = 0;
        } else {
            boolean disallowedAll = true;
            for (ConsentableReducer it : from.getConsents().getConsentables()) {
                if (it.getStatus() != ConsentStatus.DISALLOWED.getValue()) {
                    disallowedAll = false;
                    break;
                }
            }
            // Example: statuses ALLOWED, DISALLOWED give 2; DISALLOWED, DISALLOWED give 1; any
            // status other than ALLOWED or DISALLOWED also leads to 2.
            status = disallowedAll ? 1 : 2;
        }

        // Without a hello reply or hash an empty hash is sent, and the hash version defaults to 0
        // under the same conditions.
        String cmpHash = "";
        HelloReply helloReply = mConfigurationProvider.getHelloReply();
        if (helloReply != null) {
            String hash = helloReply.getCmpHash();
            if (hash != null) {
                cmpHash = hash;
            }
        }

        Integer hashVersion = 0;
        HelloReply versionReply = mConfigurationProvider.getHelloReply();
        if (versionReply != null) {
            Integer version = versionReply.getCmpHashVersion();
            if (version != null) {
                hashVersion = version;
            }
        }

        // External ids are passed on as the provider returns them, without filtering.
        Map<String, String> tExternalIds = mConsentProvider.getExternalIds();
        // the second field (additionalConsent) stays null
        return new ApiConsent(tCString, null, purposes, feat, vendors, vendorsLI, appVersion, tUserId, status,
                cmpHash, hashVersion, tExternalIds);
    }
}
