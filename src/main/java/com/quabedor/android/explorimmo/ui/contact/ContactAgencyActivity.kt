/*
 * Shows a contact form for one real-estate ad, checks its fields and sends the request through a
 * ContactAgencyViewModel built around a ContactSender. The companion's start2 packs the ad and its
 * context into Intent extras and starts this screen for a result from a fragment; onCreate reads
 * those extras for the title, the analytics calls and validation. The view model's contact result
 * drives the UI: progress clears the button label, failure restores it with a toast, and success
 * plays a check animation, then either opens MassApplyActivity or returns RESULT_OK. Returning
 * from MassApplyActivity also finishes with RESULT_OK.
 */
package com.quabedor.android.explorimmo.ui.contact

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.data.model.user.User
import com.quabedor.android.explorimmo.legacy.PrefsManager
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment
import com.quabedor.android.explorimmo.ui.massapply.MassApplyActivity
import app.analytics.sendInteractionKpi
import app.domain.usecase.ContactSender
import contact.viewmodel.ContactAgencyViewModel
import contact.viewmodel.ContactAgencyViewModelFactory
import app.ui.contact.ContactActionsKt.showToast
import app.agency.decor.DebouncedClickListener
import com.google.gson.Gson
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout

class ContactAgencyActivity : AppCompatActivity() {

    /**
     * Lookups are lazy so they run on first access, which must come after setContentView in
     * onCreate; touched earlier, findViewById finds nothing and the !! throws.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar)!! }
    private val toolbar_title by lazy { findViewById<TextView>(R.id.toolbar_title)!! }
    private val tab_civilite by lazy { findViewById<TabLayout>(R.id.tab_civilite)!! }
    private val tab_project by lazy { findViewById<TabLayout>(R.id.tab_project)!! }
    private val contact_progress_bar by lazy { findViewById<ProgressBar>(R.id.contact_progress_bar)!! }
    private val ic_check by lazy { findViewById<ImageView>(R.id.ic_check)!! }
    private val btn_send by lazy { findViewById<Button>(R.id.btn_send)!! }
    private val email_textfield by lazy { findViewById<EditText>(R.id.email_textfield)!! }
    private val phone_textfield by lazy { findViewById<EditText>(R.id.phone_textfield)!! }
    private val contact_message by lazy { findViewById<EditText>(R.id.contact_message)!! }
    private val postal_code by lazy { findViewById<EditText>(R.id.postal_code)!! }
    private val name_textfield by lazy { findViewById<EditText>(R.id.name_textfield)!! }

    companion object {

        /**
         * The originsite extra is true only when originSite equals "figimmoneuf". The emplacement
         * extra is the calling fragment's simple class name, later compared with AdDetailFragment
         * to choose "annonce/detail" or "annonce/liste". A null recommendations list is stored as
         * a null extra, and the success path then closes directly.
         */
        fun start2(
            startingFragment: Fragment,
            realEstate: RealEstate,
            recommendations: ArrayList<RealEstate>? = null) {
            val intent = Intent(startingFragment.activity, ContactAgencyActivity::class.java)
            intent.putExtra("id", realEstate)
            intent.putExtra("originsite", realEstate.originSite == "figimmoneuf")
            intent.putExtra("agency", realEstate.client.brandName)
            intent.putExtra("transaction", realEstate.transactionType)
            intent.putExtra("emplacement", startingFragment.javaClass.simpleName)
            intent.putExtra("recommendations", recommendations)
            // Request code 333 goes back to the starting fragment; success paths set RESULT_OK,
            // while leaving by back sets no result, so the caller sees RESULT_CANCELED.
            startingFragment.startActivityForResult(intent, 333)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_agency)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The "formulaire" call marks the form being shown; the success branch repeats the same
        // arguments with "validation".
        sendInteractionKpi("demande_Info",
            intent.getStringExtra("transaction"),
            if (intent.getStringExtra("emplacement") == AdDetailFragment::class.simpleName)
            "annonce/detail" else "annonce/liste",
            "formulaire",
            "NA"
        )
        // The agency brand name from start2 is formatted into the title string.
        toolbar_title.text = getString(R.string.agency_contact_title, intent.getStringExtra("agency"))
        // Tab order is part of the data: index 1 of tab_civilite maps to "MME" and index 1 of
        // tab_project to "investir" when sending and prefilling, so reordering these tabs swaps
        // the values sent.
        tab_civilite.addTab(tab_civilite.newTab().setText(R.string.mr))
        tab_civilite.addTab(tab_civilite.newTab().setText(R.string.mrs))
        tab_project.addTab(tab_project.newTab().setText(R.string.tab_live))
        tab_project.addTab(tab_project.newTab().setText(R.string.tab_invest))
        // The factory gives the view model a ContactSender built on the API and the real-estate
        // DAO, plus the Application; ViewModelProviders keeps one instance for this activity
        // across configuration changes.
        val viewModel = ViewModelProviders.of(
            this, ContactAgencyViewModelFactory(
                ContactSender(ExplorimmoApp.immobilierApi,
                    FigimmoDB.getInstance(this).realEstateDao),
                ExplorimmoApp.application)).get(ContactAgencyViewModel::class.java)
        viewModel.getContactResult().observe(this, Observer {
            when(it) {

                is NetworkResults.Success -> {
                    sendInteractionKpi("demande_Info",
                        intent.getStringExtra("transaction"),
                        if (intent.getStringExtra("emplacement") ==  AdDetailFragment::class.simpleName) "annonce/detail" else "annonce/liste",
                        "validation",
                        "NA"
                    )
                    contact_progress_bar.visibility = View.GONE
                    ic_check.visibility = View.VISIBLE
                    // When the check animation ends, offer the recommendations or close
                    AnimatedVectorDrawableCompat.registerAnimationCallback(ic_check.drawable,
                        object : Animatable2Compat.AnimationCallback() {
                            // An empty or missing recommendations list leads to RESULT_OK and
                            // finish; otherwise MassApplyActivity opens with request code 334 and
                            // onActivityResult closes this screen when it returns.
                            override fun onAnimationEnd(drawable: Drawable?) {
                                val recommendations = intent.getParcelableArrayListExtra<RealEstate>("recommendations")
                                if (recommendations != null && recommendations.isNotEmpty()) {
                                    // This local intent shadows the activity's own, which is why
                                    // the next lines read extras through
                                    // this@ContactAgencyActivity.
                                    val intent = Intent(this@ContactAgencyActivity, MassApplyActivity::class.java)
                                    intent.putExtra("recommendations", this@ContactAgencyActivity.intent.getParcelableArrayListExtra<RealEstate>("recommendations"))
                                    intent.putExtra("transaction", this@ContactAgencyActivity.intent.getStringExtra("transaction"))
                                    startActivityForResult(intent, 334)
                                } else {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        }
                    )
                    (ic_check.drawable as Animatable).start()
                }

                is NetworkResults.Progress -> {
                    // The label is emptied so the progress bar shows in its place; the Failure
                    // branch puts it back.
                    btn_send.text = ""
                    contact_progress_bar.visibility = View.VISIBLE
                }

                is NetworkResults.Failure -> {
                    showToast(this@ContactAgencyActivity, getString(R.string.network_connection_error_message))
                    btn_send.text = getString(R.string.button_send)
                    contact_progress_bar.visibility = View.GONE
                }
            }
        })
        btn_send.setOnClickListener(object : DebouncedClickListener(2000) {
            override fun onThrottledClick(v: View?) {
                // Checks run in order (email, phone, message, postal code and name) and stop at
                // the first failure, so only one error shows per click. An email passes once it is
                // non-empty and contains '@', so "a@" is accepted.
                if (email_textfield.text.toString().isEmpty() || !email_textfield.text.toString().contains('@')) {
                    email_textfield.error = getString(R.string.error_contact_email)
                    return
                }
                if (phone_textfield.text.isNullOrEmpty()) {
                    phone_textfield.error = getString(R.string.error_contact_phone)
                    return
                }
                // The message needs at least 10 characters: a 9-character text fails, a
                // 10-character one passes.
                if (contact_message.text.isNullOrEmpty() || contact_message.text.toString().length < 10) {
                    contact_message.error = getString(R.string.error_contact_message)
                    return
                }
                // Ads from the figimmoneuf site also need a postal code and a name
                if (intent.getBooleanExtra("originsite", false) && (postal_code.text.isEmpty() || name_textfield.text.isEmpty())) {
                    showToast(this@ContactAgencyActivity, getString(R.string.error_postal_code))
                    return
                }
                // The ad is forced non-null and cast to RealEstate, which holds because start2
                // always puts it under "id". Tab index 1 sends "MME" and "investir", any other
                // index "M" and "habiter". Name and postal code are sent even when empty for ads
                // not from figimmoneuf.
                viewModel.sendContact(
                    intent.getParcelableExtra<Parcelable>("id")!! as RealEstate,
                    name_textfield.text.toString(),
                    email_textfield.text.toString(),
                    phone_textfield.text.toString(),
                    contact_message.text.toString(),
                    if (tab_civilite.selectedTabPosition == 1) "MME" else "M",
                    postal_code.text.toString(),
                    if (tab_project.selectedTabPosition == 1) "investir" else "habiter")
            }
        })

        // A saved "User" JSON string prefills the form; with none stored the fields stay empty.
        // Civility "MME" selects tab 1 and project "investir" selects tab 1, anything else tab 0,
        // matching the mapping used when sending.
        PrefsManager.getSharedPreferences(this).getString("User", null)?.let {user ->
            Gson().fromJson(user, User::class.java).apply {
                name_textfield.setText(nom)
                phone_textfield.setText(tel)
                email_textfield.setText(email)
                postal_code.setText(codePostal)
                tab_civilite.selectTab(tab_civilite.getTabAt(if (this.civilite == "MME") 1 else 0))
                tab_project.selectTab(tab_project.getTabAt(if (this.project == "investir") 1 else 0))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like back, so the caller gets no RESULT_OK.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode,resultCode,data)
        // Only request 334 is handled, and its resultCode is ignored: any return from
        // MassApplyActivity finishes this screen with RESULT_OK.
        if (requestCode == 334) {
            setResult(Activity.RESULT_OK); finish()
        }
    }
}
