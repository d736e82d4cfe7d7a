package com.fenmelio.appconsent.ui.ui.load

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenmelio.appconsent.ui.AppConsentActivity
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.model.Response
import com.fenmelio.appconsent.ui.ui.notice.NoticeActivity

/**
 * Loads the collector's theme, lays it over the app's theme and opens the notice. Without a
 * theme the notice opens with the app's own.
 */
class LoadActivity : AppConsentActivity(R.layout.activity_load) {

    companion object {
        private const val EXTRA_ALWAYS_SHOW = "extra_always_show"

        /** The app starts it from its application context, hence a new task. */
        fun getStartIntent(context: Context, alwaysShow: Boolean): Intent =
            Intent(context, LoadActivity::class.java)
                .putExtra(EXTRA_ALWAYS_SHOW, alwaysShow)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private val viewModel: LoadViewModel by viewModels { viewModelFactory }
    private var noticeOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        viewModel.theme.observe(this) { response ->
            if (response is Response.Success) appConsentTheme.merge(response.data)
            if (response !is Response.Loading && !noticeOpened) {
                noticeOpened = true
                startActivity(NoticeActivity.getStartIntent(this))
                finish()
            }
        }
    }
}
