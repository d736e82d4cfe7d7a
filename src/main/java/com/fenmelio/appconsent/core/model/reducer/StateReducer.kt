/*
 * Each function takes a State and returns a new one built with copy, and nothing is changed in
 * place. Every user action goes through update and every new vendor list through withVendorList,
 * and both end in withStacks, so stack statuses are recomputed after each change and never set
 * directly. While consents is null, no action changes anything.
 */
package com.fenmelio.appconsent.core.model.reducer

import com.fenmelio.appconsent.core.model.ConsentStatus

/**
 * The user's actions, each turning a State into a new one. A stack's status follows its
 * consentables: all allowed, all refused, pending if one is pending, else mixed.
 */
internal object StateReducer {

    /** A new vendor list: decisions already taken on the ids it keeps stay, new ids are pending. */
    fun withVendorList(state: State, vendorList: VendorListReducer): State {
        // Decisions are carried over by id, consentable by consentable, with a linear search of
        // the old list for each; ids that the new list drops are lost.
        val old = state.consents
        val consentables = vendorList.consentables.map { c ->
            old?.consentables?.firstOrNull { it.id == c.id }
                ?.let { c.copy(status = it.status, legintStatus = it.legintStatus) } ?: c
        }
        val vendors = vendorList.vendors.map { v ->
            old?.vendors?.firstOrNull { it.id == v.id }
                ?.let { v.copy(status = it.status, legintStatus = it.legintStatus) } ?: v
        }
        // The stacks come from the new list, and withStacks then fills in their statuses from the
        // carried-over consentables.
        return withStacks(state.copy(vendorList = vendorList,
            consents = ConsentReducer(consentables, vendorList.stacks, vendors)))
    }

    /**
     * Only the consent status changes; legitimate interest and all vendors stay as they were.
     */
    fun setConsentable(state: State, id: Int, status: ConsentStatus): State =
        update(state, { it.id == id }, status.value, null, { false }, null)

    /**
     * Sets each member consentable of the stack. An unknown id gives an empty id list, so no
     * consentable changes, though the stacks are still recomputed.
     */
    fun setStack(state: State, id: Int, status: ConsentStatus): State {
        val ids = state.consents?.stacks?.firstOrNull { it.id == id }?.consentables ?: emptyList()
        return update(state, { it.id in ids }, status.value, null, { false }, null)
    }

    /**
     * Only this vendor's consent status changes; its legitimate interest status stays.
     */
    fun setVendor(state: State, id: Int, status: ConsentStatus): State =
        update(state, { false }, null, null, { it.id == id }, status.value)

    fun acceptAll(state: State): State = all(state, ConsentStatus.ALLOWED)

    fun refuseAll(state: State): State = all(state, ConsentStatus.DISALLOWED)

    /** Every consentable and vendor, for consent and for legitimate interest. */
    private fun all(state: State, status: ConsentStatus): State =
        update(state, { true }, status.value, status.value, { true }, status.value)

    /**
     * A null status or legint keeps the old value. vendorStatus is read only when the vendor test
     * passes, and each caller that passes a null vendorStatus also passes a test that is never
     * true.
     */
    private fun update(
        state: State,
        consentable: (ConsentableReducer) -> Boolean, status: Int?, legint: Int?,
        vendor: (VendorReducer) -> Boolean, vendorStatus: Int?
    ): State {
        val consents = state.consents ?: return state
        return withStacks(state.copy(consents = consents.copy(
            consentables = consents.consentables.map {
                if (consentable(it)) it.copy(status = status ?: it.status, legintStatus = legint ?: it.legintStatus) else it
            },
            vendors = consents.vendors.map {
                // A vendor's legitimate interest takes vendorStatus only when legint is given too,
                // which among the callers here is only acceptAll and refuseAll.
                if (vendor(it)) it.copy(status = vendorStatus!!, legintStatus = if (legint != null) vendorStatus else it.legintStatus) else it
            }
        )))
    }

    /**
     * Stack members are looked up among the consentables by id, so ids that match no consentable
     * are left out of the summary.
     */
    private fun withStacks(state: State): State {
        val consents = state.consents ?: return state
        val stacks = consents.stacks.map { stack ->
            val members = consents.consentables.filter { it.id in stack.consentables }
            stack.copy(status = summary(members.map { it.status }), legintStatus = summary(members.map { it.legintStatus }))
        }
        return state.copy(consents = consents.copy(stacks = stacks))
    }

    /**
     * Pending is checked first, so [2, 0] gives 0; [1, 1] gives 1, [2, 2] gives 2, [1, 2] gives 3,
     * and an empty stack gives 0. Codes such as -1 or 3 fall through to MIXED, even in [-1, -1].
     */
    private fun summary(statuses: List<Int>): Int = when {
        statuses.isEmpty() || ConsentStatus.PENDING.value in statuses -> ConsentStatus.PENDING.value
        statuses.all { it == ConsentStatus.ALLOWED.value } -> ConsentStatus.ALLOWED.value
        statuses.all { it == ConsentStatus.DISALLOWED.value } -> ConsentStatus.DISALLOWED.value
        else -> ConsentStatus.MIXED.value
    }
}
