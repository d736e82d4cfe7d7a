/*
 * Lets the user contact agencies about several recommended ads at once: the screen lists each ad
 * passed in the launching intent with a checkbox, keeps a shared list of the selected ads, and
 * sends that list to ContactAgencyViewModel when the send button is clicked. The row listeners
 * change the same list object that the send handler reads. The view model's result stream drives
 * the screen through progress, failure (toast and restored button) or success (check animation,
 * then RESULT_OK and finish).
 */
package com.quabedor.android.explorimmo.ui.massapply

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.quabedor.android.explorimmo.R
import app.analytics.sendInteractionKpi
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import app.domain.usecase.ContactSender
import app.ui.contact.ContactActionsKt.showToast
import contact.viewmodel.ContactAgencyViewModelFactory
import app.ui.contactagency.ContactAgencyViewModel
import app.agency.decor.DebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber

class MassApplyActivity : AppCompatActivity() {

    /**
     * Built in onCreate through a factory that supplies a ContactSender made from the API and the
     * real estate DAO; its result LiveData is observed below.
     */
    private lateinit var massApplyViewModel: ContactAgencyViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mass_apply)

        massApplyViewModel = ViewModelProviders.of(
            this,
            ContactAgencyViewModelFactory(
                ContactSender(
                    ExplorimmoApp.immobilierApi,
                    FigimmoDB.getInstance(this).realEstateDao
                ),
                ExplorimmoApp.application
            )
        ).get(ContactAgencyViewModel::class.java)

        findViewById<TextView>(R.id.title_activity_mass_apply)
            .text = Html.fromHtml(getString(R.string.title_activity_mass_apply))

        // The launching intent must carry this parcelable list, since the !! throws
        // NullPointerException when the extra is missing.
        val recommendations: ArrayList<RealEstate> =
            intent.getParcelableArrayListExtra<RealEstate>("recommendations")!!
        // The selection starts as the very same list as the recommendations
        val selectedAds = recommendations

        // The observer is tied to this activity's lifecycle, so results are only delivered while
        // it is active.
        massApplyViewModel.getResult()
            .observe(this, Observer { results ->

                when (results) {
                    is NetworkResults.Success -> {
                        sendInteractionKpi(
                            "demande_Info_Connexes",
                            intent.getStringExtra("transaction"),
                            "annonce/detail",
                            "validation",
                            "NA"
                        )

                        findViewById<ProgressBar>(R.id.contact_progress_bar).visibility = View.GONE
                        findViewById<ImageView>(R.id.ic_check).visibility = View.VISIBLE
                        // The callback is registered before start() so that finishing waits for
                        // the check animation to end; setResult comes before finish so the caller
                        // receives RESULT_OK.
                        AnimatedVectorDrawableCompat.registerAnimationCallback(
                            findViewById<ImageView>(R.id.ic_check).drawable,
                            object :
                                Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable) {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            })
                        (findViewById<ImageView>(R.id.ic_check).drawable as Animatable).start()
                    }

                    is NetworkResults.Progress -> {
                        findViewById<ProgressBar>(R.id.contact_progress_bar).visibility =
                            View.VISIBLE
                        // The button label is cleared while the progress bar is visible, and the
                        // failure branch restores it.
                        findViewById<Button>(R.id.btn_send).text = ""
                    }

                    is NetworkResults.Failure -> {
                        showToast(this, getString(R.string.message_error_connection))
                        findViewById<ProgressBar>(R.id.contact_progress_bar).visibility = View.GONE
                        findViewById<Button>(R.id.btn_send).text = getString(R.string.contact_1_click)
                    }
                }
            })

        // Clicks are routed through DebouncedClickListener with 2000L; an empty selection only
        // shows a toast and sends nothing.
        findViewById<Button>(R.id.btn_send)
            .setOnClickListener(object : DebouncedClickListener(2000L) {
                override fun onThrottledClick(v: View?) {
                    if (selectedAds.isEmpty()) {
                        showToast(
                            this@MassApplyActivity,
                            getString(R.string.no_ads_selected)
                        )
                    } else {
                        massApplyViewModel.contactAgency(selectedAds)
                    }
                }
            })


        for (estate in recommendations) {
            val item = LayoutInflater.from(this)
                .inflate(R.layout.list_item_mass_apply, null)
            item.findViewById<CheckBox>(R.id.mass_apply_item_checkbox).setOnCheckedChangeListener(
                CheckedChangeListener(estate, this, selectedAds)
            )
            item.setOnClickListener(ItemClickListener(item, estate, this, selectedAds))

            // The type gets a capitalised first letter and the area is truncated, so "appartement"
            // with 65.7 is shown as "Appartement" with 65.
            item.findViewById<TextView>(R.id.ad_title).text = item.context.getString(
                R.string.ad_title,
                estate.type.replaceFirstChar { it.uppercase() }, estate.roomCountLabel,
                estate.area.toInt()
            )
            item.findViewById<TextView>(R.id.ad_address).text = estate.location.labelOriginal
            item.findViewById<TextView>(R.id.ad_transaction).text = estate.transactionType

            // Every ".00" occurrence is removed, so a label like "1 200.00 €" becomes "1 200 €".
            item.findViewById<TextView>(R.id.ad_price).text =
                if (estate.priceLabel.contains(".00")) estate.priceLabel.replace(
                    ".00",
                    ""
                ) else estate.priceLabel

            // The count comes from photosCount, not from the size of the photos list.
            item.findViewById<TextView>(R.id.images_count).text =
                estate.images.photosCount.toString()

            // Only the first photo's large URL is loaded, with the red logo as placeholder; ads
            // without photos keep the layout's default image.
            if (estate.images.photos.isNullOrEmpty().not()) {
                Glide.with(this)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_logo_red_bgr))
                    .load(estate.images.photos!![0].url?.large)
                    .centerCrop()
                    .into(item.findViewById<ImageView>(R.id.ad_photo))
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = resources.getDimension(R.dimen.list_item_spacing).toInt()
            }
            item.layoutParams = layoutParams
            findViewById<LinearLayout>(R.id.recommended_ads).addView(item)
        }
    }

    /**
     * Applies user toggles of a row's checkbox to the shared selection, adding or removing the ad
     * once at most.
     */
    private class CheckedChangeListener(
        private val estate: RealEstate,
        private val activity: MassApplyActivity,
        private val selectedAds: ArrayList<RealEstate>
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Only changes made while the checkbox itself is pressed are applied; other changes,
            // such as the toggle set in code by ItemClickListener, leave list updates to whoever
            // made them.
            if (buttonView.isPressed) {
                if (isChecked && !selectedAds.contains(estate))
                    selectedAds.add(estate)
                else if (!isChecked && selectedAds.contains(estate))
                    selectedAds.remove(estate)
            }
            // The logging runs on every change, including those ignored by the pressed check.
            Timber.d("selectedAds size: ${selectedAds.size}")
            Timber.d("selectedAds: $selectedAds")
        }
    }

    /**
     * Handles a tap on the whole row by flipping its checkbox and mirroring the new state into the
     * shared selection.
     */
    private class ItemClickListener(
        private val itemView: View,
        private val estate: RealEstate,
        private val activity: MassApplyActivity,
        private val selectedAds: ArrayList<RealEstate>
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val checkbox = itemView.findViewById<CheckBox>(R.id.mass_apply_item_checkbox)
            checkbox.isChecked =
                itemView.findViewById<CheckBox>(R.id.mass_apply_item_checkbox).isChecked.not()
            // For example, tapping a row whose box was unchecked checks it and adds the ad if
            // absent; tapping again unchecks it and removes it.
            if (checkbox.isChecked && !selectedAds.contains(estate))
                selectedAds.add(estate)
            else if (itemView.findViewById<CheckBox>(R.id.mass_apply_item_checkbox).isChecked.not()
                && selectedAds.contains(estate)
            )
                selectedAds.remove(estate)
            Timber.d("selectedAds size: ${selectedAds.size}")
            Timber.d("selectedAds: $selectedAds")
        }
    }
}
