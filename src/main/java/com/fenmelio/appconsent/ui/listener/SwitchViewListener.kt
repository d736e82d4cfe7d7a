package com.fenmelio.appconsent.ui.listener

import com.fenmelio.appconsent.core.model.ConsentStatus

/**
 * Told by a SwitchView each time the user changes it.
 */
interface SwitchViewListener {
    fun onSwitchChanged(status: ConsentStatus)
}
