/*
 * Shows the consent's geolocation consentables under a header, with a banner to accept, deny or
 * save them. onCreate keeps them in geoPurposes and lists them after GeolocationHeaderAdapter in
 * one ConcatAdapter. Accept or deny sets every purpose through ConsentableDetailViewModel, copies
 * the status onto the local objects, then saves. Only a successful save sets RESULT_OK and closes
 * the screen. A change made on a detail screen comes back through onActivityResult, updates the
 * matching purpose and calls refresh.
 */
package com.fenmelio.appconsent.ui.ui.geolocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.ui.AppConsentActivity
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.model.Response
import com.fenmelio.appconsent.ui.ui.consentable.detail.ConsentableDetailViewModel
import com.fenmelio.appconsent.ui.ui.notice.ConsentableAdapter
import com.fenmelio.appconsent.ui.ui.notice.consentableListener
import com.fenmelio.appconsent.ui.view.GeolocationBannerView

/**
 * The geolocation notice: the header image, the geolocation purposes with their switches, and
 * the banner that accepts, denies or saves them.
 */
class GeolocationActivity : AppConsentActivity(R.layout.activity_geolocation) {

    /**
     * REQUEST_DETAIL goes into consentableListener and is checked again in onActivityResult to
     * pick out the detail screen's answer.
     */
    companion object {
        private const val EXTRA_ALWAYS_SHOW = "extra_always_show"
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_STATUS = "extra_status"
        private const val REQUEST_DETAIL = 1

        /** The app starts it from its application context, hence a new task. */
        fun getStartIntent(context: Context, alwaysShow: Boolean): Intent =
            Intent(context, GeolocationActivity::class.java)
                .putExtra(EXTRA_ALWAYS_SHOW, alwaysShow)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /**
         * A detail screen answers with this intent. The status travels as a Serializable enum and
         * is read back with getSerializableExtra.
         */
        fun getResultIntent(id: Int, status: ConsentStatus): Intent =
            Intent().putExtra(EXTRA_ID, id).putExtra(EXTRA_STATUS, status)
    }

    private val viewModel: ConsentableDetailViewModel by viewModels { viewModelFactory }
    private var geoPurposes: List<Consentable> = emptyList()
    private lateinit var listAdapter: ConsentableAdapter

    private val bannerListener = object : GeolocationBannerView.OnClickGeolocButtonListener {
        override fun onClickAccept() = setAll(ConsentStatus.ALLOWED)
        override fun onClickDeny() = setAll(ConsentStatus.DISALLOWED)
        override fun onClickSave() = save()
    }

    /**
     * It is lazy because consentableListener reads viewModel, and the viewModels delegate fails
     * before the activity is attached to its application. As a plain field it would run during
     * construction.
     */
    private val consentableListener by lazy { consentableListener(viewModel, REQUEST_DETAIL) { refresh() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the up arrow that AppConsentActivity turns on, so the action bar offers no way
        // back.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // With no consent in cache the list is empty and only the header shows.
        geoPurposes = viewModel.consent?.consentables.orEmpty().filter { it.isGeolocation }
        listAdapter = ConsentableAdapter(geoPurposes, true, consentableListener)
        findViewById<RecyclerView>(R.id.recycler_geolocation).apply {
            setBackgroundColor(appConsentTheme.geoNoticeBackgroundColor)
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(GeolocationHeaderAdapter(appConsentTheme), listAdapter)
        }
        findViewById<GeolocationBannerView>(R.id.geoloc_banner_view).setOnClickButtonListener(bannerListener)
        refresh()
    }

    private fun refresh() {
        listAdapter.notifyDataSetChanged()
        findViewById<GeolocationBannerView>(R.id.geoloc_banner_view).setGeoPurposes(geoPurposes)
    }

    private fun setAll(status: ConsentStatus) {
        // Only Success acts here; Loading and Error leave the screen open. Each call makes a new
        // LiveData, so every tap runs again.
        viewModel.setConsentablesStatus(geoPurposes, status).observe(this) {
            if (it is Response.Success) {
                geoPurposes.forEach { purpose -> purpose.status = status }
                save()
            }
        }
    }

    private fun save() {
        viewModel.saveConsents().observe(this) {
            if (it is Response.Success) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // A missing id reads as 0. Each geolocation purpose with that id gets the status,
            // whatever its type.
            val id = data.getIntExtra(EXTRA_ID, 0)
            val status = data.getSerializableExtra(EXTRA_STATUS) as ConsentStatus
            geoPurposes.filter { it.id == id }.forEach { it.status = status }
            refresh()
        }
    }
}
