package com.fenmelio.appconsent.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fenmelio.appconsent.ui.di.UIInjector

/**
 * Base of the consent screens: the layout, the theme, the status bar colour, the up arrow, and
 * the factory that builds each view model with the core.
 */
open class AppConsentActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    internal val appConsentTheme: AppConsentTheme by lazy { UIInjector.provideAppConsentTheme() }

    val viewModelFactory: ViewModelProvider.Factory by lazy { UIInjector.provideViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (appConsentTheme.statusBarColor != 0) {
            window.statusBarColor = appConsentTheme.statusBarColor
        }
    }
}
