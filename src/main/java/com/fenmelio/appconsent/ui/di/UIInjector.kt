package com.fenmelio.appconsent.ui.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.ui.AppConsentTheme

/**
 * Holds the one core and theme that AppConsentUI hands in, for the screens, views and view models.
 */
object UIInjector {

    private lateinit var appConsentCore: AppConsentCore
    private lateinit var appConsentTheme: AppConsentTheme

    fun init(core: AppConsentCore, theme: AppConsentTheme) {
        appConsentCore = core
        appConsentTheme = theme
    }

    fun provideAppConsentTheme(): AppConsentTheme = appConsentTheme

    /**
     * Builds every view model of the screens: each one takes the core as its only argument.
     */
    fun provideViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.getConstructor(AppConsentCore::class.java).newInstance(appConsentCore)
    }
}
