/*
 * Shows one web page, given by the URL and TITLE intent extras, in a WebView with JavaScript and
 * zoom controls enabled. The action bar shows the title and an up arrow that acts like Back. A
 * progress bar stays visible until AppWebClient's first onPageFinished call hides it, and nothing
 * here shows it again for later pages.
 */
package com.quabedor.android.explorimmo.legacy

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.FragmentActivity

import com.quabedor.android.explorimmo.R

class BaseWebViewActivity : FragmentActivity() {
    private lateinit var webView: WebView
    private lateinit var loading: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val url = intent.getStringExtra(URL)
        val title = intent.getStringExtra(TITLE)
        actionBar?.title = title
        webView = findViewById<WebView>(R.id.webview)!!
        webView.webViewClient = AppWebClient()
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = true
        // Scale 1 together with overview mode and a wide viewport opens the page zoomed out to fit
        // the screen width.
        webView.setInitialScale(1)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        loading = findViewById<ProgressBar>(R.id.webview_progress_bar)!!
        loading.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.black),
            PorterDuff.Mode.SRC_IN
        )

        // The URL extra is required, because the !! check throws when it is absent.
        webView.loadUrl(url!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class AppWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            if (loading.visibility == View.VISIBLE) loading.visibility = View.INVISIBLE
            super.onPageFinished(view, url)
        }
    }

    companion object {
        /**
         * These are the extra keys callers must use. TITLE may be absent, which leaves the action
         * bar title null.
         */
        private const val URL = "URL"
        private const val TITLE = "TITLE"
    }
}
