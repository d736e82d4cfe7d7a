/*
 * Shows one consentable in a single RecyclerView: its description, a consent switch, the normal
 * vendors, a legitimate-interest header with a reject button, and the legitimate-interest vendors.
 * onCreate reads the id, type and status from the intent built by getStartIntent, loads the
 * consentable from the view model and applies the passed status to it. Switch and reject actions
 * go through the view model, and mConsentable changes only when the returned LiveData emits
 * Success. On back or home, the current status goes back to the caller as the activity result.
 */
package com.fenmelio.appconsent.ui.ui.consentable.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.ui.AppConsentActivity
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.listener.SwitchViewListener
import com.fenmelio.appconsent.ui.model.Response
import com.fenmelio.appconsent.ui.ui.geolocation.GeolocationActivity
import com.fenmelio.appconsent.ui.ui.notice.NoticeActivity
import com.fenmelio.appconsent.ui.ui.vendor.list.VendorListFragment
import com.fenmelio.appconsent.ui.view.RejectButtonView
import java.util.Locale

class ConsentableDetailActivity :
    AppConsentActivity(R.layout.activity_consentable_detail), VendorAdapter.VendorListener {

    companion object {
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_STATUS = "extra_status"

        /**
         * Builds the intent that onCreate expects: id as an Int extra, and type and status as
         * Serializable extras that are read back with getSerializable.
         */
        fun getStartIntent(
            context: Context,
            id: Int,
            type: ConsentableType,
            status: ConsentStatus
        ): Intent {
            val intent = Intent(context, ConsentableDetailActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_STATUS, status)
            return intent
        }
    }

    /**
     * The view model is created by viewModelFactory, which is inherited from AppConsentActivity.
     */
    private val mViewModel: ConsentableDetailViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreate before any listener or result method can read it.
     */
    private lateinit var mConsentable: Consentable

    /**
     * Kept as a field because the reject listener, passed to this adapter's own constructor, must
     * call submitStatus on it later.
     */
    private lateinit var vendorLITHeaderAdapter: HeaderAdapter.VendorLITHeaderAdapter

    /**
     * Chooses the result format by isGeolocation, so the caller gets the status the view model
     * last confirmed, or the one passed in if nothing changed.
     */
    private fun setStatusToResult() {
        val intent = if (mConsentable.isGeolocation) {
            GeolocationActivity.getResultIntent(mConsentable.id, mConsentable.status)
        } else {
            NoticeActivity.getResultIntent(
                mConsentable.id,
                mConsentable.type,
                mConsentable.status
            )
        }
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onBackPressed() {
        // The result is set before super, because super finishes the activity and the result has
        // to be in place by then.
        setStatusToResult()
        super.onBackPressed()
    }

    override fun onClickPolicy(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onClickSeeAll(isLeg: Boolean) {
        VendorListFragment.newInstance(mConsentable.id, isLeg).show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle throws at once; a missing id reads as 0. The casts below throw
        // if type or status is absent, since null cannot be cast to a non-null type.
        val extras = intent.extras ?: throw IllegalArgumentException()
        val id = extras.getInt(EXTRA_ID)
        val type = intent.extras?.getSerializable(EXTRA_TYPE) as ConsentableType
        val status = intent.extras?.getSerializable(EXTRA_STATUS) as ConsentStatus

        mConsentable = mViewModel.getConsentable(id, type)
        // The status from the intent replaces the one from the view model, so the screen starts
        // from the caller's value.
        mConsentable.status = status

        // The filtered list is cast to MutableList so it can be sorted in place. The sort is
        // case-insensitive: "Alpha", "beta", "Gamma" stay in that order.
        val normalVendor = mConsentable.vendors.filterNot { it.isLegVendor } as MutableList<Vendor>
        normalVendor.sortBy { it.name.lowercase(Locale.getDefault()) }

        val legVendor = mConsentable.vendors.filter { it.isLegVendor } as MutableList<Vendor>
        legVendor.sortBy { it.name.lowercase(Locale.getDefault()) }

        val currentLanguage: String = Locale.getDefault().language
        // The name map is looked up by language code and falls back to its first value; first()
        // throws if the map is empty.
        supportActionBar?.title =
            mConsentable.name[currentLanguage] ?: mConsentable.name.values.first()

        // A colour value of 0 leaves the default action bar background.
        if (appConsentTheme.actionBarColor != 0) {
            supportActionBar?.setBackgroundDrawable(ColorDrawable(appConsentTheme.actionBarColor))
        }

        // Adapters
        val headerAdapter = HeaderAdapter(mConsentable)

        val descriptionAdapter = headerAdapter.DescriptionHeaderAdapter()

        val vendorHeaderAdapter = headerAdapter
            .VendorHeaderAdapter(object : SwitchViewListener {

                override fun onSwitchChanged(newStatus: ConsentStatus) {
                    // Each toggle adds a new observer. Loading and Error emissions leave
                    // mConsentable.status unchanged, so the result only reflects confirmed
                    // changes.
                    mViewModel
                        .setConsentableStatus(id, type, newStatus)
                        .observe(this@ConsentableDetailActivity) { response ->
                            if (response is Response.Success) {
                                mConsentable.status = newStatus
                            }
                        }
                }
            })

        val vendorAdapter = VendorAdapter(this)
        vendorAdapter.submitList(normalVendor)

        vendorLITHeaderAdapter = headerAdapter
            .VendorLITHeaderAdapter(object : RejectButtonView.RejectButtonListener {

                override fun onClick(reject: Boolean) {
                    mViewModel
                        .rejectLITVendors(id, type, reject)
                        .observe(this@ConsentableDetailActivity) { response ->
                            if (response is Response.Success) {

                                // On success, the header, every legitimate-interest vendor's
                                // status and then the whole list are refreshed, so the vendor rows
                                // rebind with the new status.
                                vendorLITHeaderAdapter.submitStatus(
                                    if (reject) ConsentStatus.DISALLOWED else ConsentStatus.ALLOWED
                                )
                                mConsentable.vendors
                                    .filter { it.isLegVendor }.forEach {
                                        it.status =
                                            if (reject) ConsentStatus.DISALLOWED else ConsentStatus.ALLOWED
                                    }
                                findViewById<RecyclerView>(R.id.recycler_consentable_detail)
                                    .adapter?.notifyDataSetChanged()
                            }
                        }
                }

            })
        // Only the legitimate-interest adapter receives the consentable type.
        val legVendorAdapter = VendorAdapter(this, mConsentable.type)
        legVendorAdapter.submitList(legVendor)

        // ConcatAdapter
        val concatAdapter = ConcatAdapter(
            descriptionAdapter,
            vendorHeaderAdapter,
            vendorAdapter,
            vendorLITHeaderAdapter,
            legVendorAdapter
        )

        findViewById<RecyclerView>(R.id.recycler_consentable_detail).run {
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
            val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
            // The divider is tinted with the theme separator colour; !! throws if the drawable
            // cannot be loaded.
            val drawable = ContextCompat.getDrawable(context, R.drawable.divider)!!
            DrawableCompat.setTint(drawable, appConsentTheme.separatorColor)
            decoration.setDrawable(drawable)
            addItemDecoration(decoration)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button behaves like back: it sets the result, then finishes.
            android.R.id.home -> {
                setStatusToResult()
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
