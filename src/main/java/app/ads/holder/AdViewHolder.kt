/*
 * Fills one list row from a RealEstate ad: a photo pager with a page counter, the text fields, a
 * favourite toggle, call and contact buttons, a viewed overlay and, when a selection model is
 * given, a checkbox for picking several ads. bind runs on every (re)bind and replaces most of the
 * listeners it sets, so a recycled holder reacts for the current ad; clicks go to the
 * OnAdClickListener with adapterPosition. Selection state lives in the shared selectedAds
 * collection of the selection model, read and changed only through the LiveData extension helpers.
 * updateSelection toggles membership and repaints the background and check icon to match.
 */
package app.ads.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.resources2.ViewIds
import app.analytics.sendInteractionKpi
import app.data.util.LiveDataExtensionsKt.addItem
import app.data.util.LiveDataExtensionsKt.containsItem
import app.data.util.LiveDataExtensionsKt.removeItem
import app.data.util.LiveDataExtensionsKt.sizeOf
import app.ui.contact.ContactActionsKt.callAction
import app.agency.decor.DebouncedClickListener
import app.realestate.ui.ImageSliderAdapter
import app.realestate.ui.OnAdClickListener
import app.realestate.ui.OnImageClickListener
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.legacy.PrefsManager
import com.quabedor.android.explorimmo.ui.ads.AdsListFragment
import com.bumptech.glide.RequestManager

/**
 * ViewHolder for displaying a real estate ad view that optionally supports selection
 * When the selection is enabled on the viewholder, multiple chooses are enabled for each ad view.
 *
 * @see AdListViewModel
 */

class AdViewHolder(itemView: View, private val selection: AdListViewModel? = null, val showViewed: Boolean) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Rebuilds the whole row on each call, and later steps override earlier ones: the plain item
     * click set near the top is replaced in both selection branches, and the call and contact
     * buttons enabled above are disabled again in multi-select mode.
     */
    @SuppressLint("MissingPermission")
    fun bind(
        realEstate: RealEstate,
        glide: RequestManager,
        onAdClickListener: OnAdClickListener,
        payloads: MutableList<Any>?
    ) {

        // A new adapter is built on every bind, and a null photo list becomes an empty one.
        itemView.findViewById<ViewPager>(ViewIds.ad_photos).adapter = ImageSliderAdapter(realEstate.images.photos ?: ArrayList(), glide,
            object : OnImageClickListener {
                override fun onImageClick(ProductID: Int) {
                    // The == true comparison treats a missing selection model as "not selecting",
                    // so image taps then always open the ad.
                    if(selection?.isMultiSelectEnabled == true) {
                        updateSelection(glide, realEstate, onAdClickListener)
                    }else {
                        onAdClickListener.onImageClick(adapterPosition)
                    }
                }
            })
        // Uses photosCount, not the list size: with 5 photos it shows "1/5", with none it shows
        // "0".
        itemView.findViewById<TextView>(ViewIds.images_auto_slider_counter).text = if (realEstate.images.photosCount > 0) "1/" + realEstate.images.photosCount else "0"
        // The listener of the previous bind is dropped first, so a recycled holder's pager keeps
        // only this one.
        itemView.findViewById<ViewPager>(ViewIds.ad_photos).clearOnPageChangeListeners()
        itemView.findViewById<ViewPager>(ViewIds.ad_photos).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so selecting page 2 of 5 shows "3/5".
                itemView.findViewById<TextView>(ViewIds.images_auto_slider_counter).text = (position + 1).toString() + "/" + realEstate.images.photosCount
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The type gets its first letter upper-cased, and toInt truncates the area, so 45.9 shows
        // as 45.
        itemView.findViewById<TextView>(ViewIds.ad_title).text = itemView.context.getString(
                R.string.ad_title,
                realEstate.type.replaceFirstChar { it.uppercase() },
                realEstate.roomCountLabel,
                realEstate.area.toInt()
        )
        itemView.findViewById<TextView>(ViewIds.ad_address).text = realEstate.location.labelOriginal
        // replace drops every ".00", not just a trailing one, so "250000.00 €" becomes "250000 €".
        itemView.findViewById<TextView>(ViewIds.ad_price).text = if (realEstate.priceLabel.contains(".00")) {
            realEstate.priceLabel.replace(".00", "")
        } else {
            realEstate.priceLabel
        }
        itemView.findViewById<TextView>(ViewIds.ad_date).text = realEstate.getAdDate()
        itemView.findViewById<TextView>(ViewIds.ad_transaction).text = realEstate.transactionType.replaceFirstChar { it.uppercase() }

        // The previous bind's listener is still attached while isChecked changes here; its
        // isPressed guard keeps this programmatic change from being reported as a bookmark.
        itemView.findViewById<CheckBox>(ViewIds.ad_fav_btn).isChecked = realEstate.bookmarkTime > 0

        itemView.findViewById<CheckBox>(ViewIds.ad_fav_btn).setOnCheckedChangeListener(FavoriteChangeListener(onAdClickListener, realEstate))


        // Default row tap opens the ad; it is overwritten below whenever a selection model exists.
        itemView.setOnClickListener {
            onAdClickListener.onImageClick(adapterPosition)
        }
        // The call button shows only for a non-empty phone number. The cast needs the row's
        // context to be a FragmentActivity, or the click throws ClassCastException.
        if (realEstate.client.phoneNumber.isNotEmpty()) {
            itemView.findViewById<AppCompatButton>(ViewIds.btn_call).visibility = View.VISIBLE
            itemView.findViewById<AppCompatButton>(ViewIds.btn_call).isEnabled = true
            itemView.findViewById<AppCompatButton>(ViewIds.btn_call).setOnClickListener {
                selection?.markAsContacted(realEstate)
                callAction(itemView.context as FragmentActivity, realEstate, AdsListFragment::class.simpleName)
            }
        } else {
            itemView.findViewById<AppCompatButton>(ViewIds.btn_call).visibility = View.GONE
        }
        // The spinner is hidden on every bind and shown again only by the logged-in contact click.
        itemView.findViewById<ProgressBar>(ViewIds.di_progress_bar).visibility = View.GONE
        // A positive diTime means an info request was already sent, so the button shows the sent
        // label and is disabled instead of getting a new listener.
        if (realEstate.diTime > 0) {
            itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).setText(itemView.context.getString(R.string.di_sent))
            itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).isEnabled = false
        } else {

            // The presence of a "User" preference string selects the one-click flow; without it
            // the regular contact flow is used.
            val user = PrefsManager.getSharedPreferences(itemView.context).getString("User", null)
            if (user != null) {
                itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).setText(itemView.context.getString(R.string.contact_1_click))
                itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).isEnabled = true
                // Both contact branches wrap the click in DebouncedClickListener with 2000 and do
                // their work in onThrottledClick.
                itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).setOnClickListener(object : DebouncedClickListener(2000) {

                    override fun onThrottledClick(v: View?) {
                        // The spinner replaces the label in place; the next bind resets both
                        // through the hide above and the setText calls.
                        itemView.findViewById<ProgressBar>(ViewIds.di_progress_bar).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).setText("")
                        // Both branches send the same KPI and differ only in the callback:
                        // onShareClick here, onAdClick in the other branch.
                        itemView.context.sendInteractionKpi(
                            interactionType = "demande_Info",
                            transactionType = realEstate.transactionType,
                            interactionPage = "annonce/detail",
                            pga = "formulaire",
                            onSucces = "NA"
                        )
                        onAdClickListener.onShareClick(adapterPosition, realEstate)
                    }

                })

            } else {

                itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).setText(itemView.context.getString(R.string.contact))
                itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).isEnabled = true
                itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).setOnClickListener(object : DebouncedClickListener(2000) {

                    override fun onThrottledClick(v: View?) {

                        itemView.context.sendInteractionKpi(
                            interactionType = "demande_Info",
                            transactionType = realEstate.transactionType,
                            interactionPage = "annonce/detail",
                            pga = "formulaire",
                            onSucces = "NA"
                        )
                        onAdClickListener.onAdClick(adapterPosition, realEstate)
                    }

                })
            }
        }
        // The overlay needs both the holder flag and a positive viewedTime.
        if (showViewed && realEstate.viewedTime > 0) {
            itemView.findViewById<View>(ViewIds.opacity).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(ViewIds.opacity).visibility = View.GONE
        }
        // Without a selection model, the checkbox constraints, background and long click stay as
        // the layout or an earlier bind left them.
        if (selection != null) {
            if (!selection.isMultiSelectEnabled) {
                itemView.apply {
                    val set = ConstraintSet()
                    set.clone(findViewById<ConstraintLayout>(ViewIds.ad_container))
                    // The checkbox's end is pinned to the parent's start and its start is cleared,
                    // which pushes it past the left edge.
                    set.connect(R.id.checkbox, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.clear(R.id.checkbox, ConstraintSet.START)
                    set.applyTo(findViewById<ConstraintLayout>(ViewIds.ad_container));
                }
                // The mode is read again at click time: outside multi-select the long click calls
                // onPhoneClick and is consumed, otherwise it returns false and goes unhandled.
                itemView.setOnLongClickListener {
                    if(!selection.isMultiSelectEnabled) {
                        onAdClickListener.onPhoneClick()
                        true
                    } else {
                        false
                    }
                }
                // Clears a highlight left from an earlier multi-select bind of this holder.
                itemView.setBackgroundColor(Color.WHITE)
                itemView.setOnClickListener {
                    onAdClickListener.onImageClick(adapterPosition)
                }
            } else {
                // The checkbox sits between the parent start, with a spacing_4 margin, and the
                // start of ad_layout, which brings it on screen.
                itemView.apply { 
                    val set = ConstraintSet()
                    set.clone(findViewById<ConstraintLayout>(ViewIds.ad_container))
                    set.connect(R.id.checkbox, ConstraintSet.END, R.id.ad_layout, ConstraintSet.START)
                    set.connect(R.id.checkbox, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, resources.getDimension(R.dimen.spacing_4).toInt())
                    set.applyTo(findViewById<ConstraintLayout>(ViewIds.ad_container));
                }
                // The icon and tinted background mirror whether this ad is in selectedAds.
                if (containsItem(selection.selectedAds, realEstate)) {
                    glide.load(R.drawable.ic_check_circle).into(itemView.findViewById<ImageView>(ViewIds.checkbox))
                    itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorPrimaryTransparent))

                } else {
                    glide.load(R.drawable.ic_check_circle_gray).into(itemView.findViewById<ImageView>(ViewIds.checkbox))
                    itemView.setBackgroundColor(Color.WHITE)
                }
                // In this mode a row tap toggles selection instead of opening the ad.
                itemView.setOnClickListener {
                    updateSelection(glide, realEstate, onAdClickListener)
                }
                // Both action buttons are disabled so a tap can't call or contact while selecting.
                itemView.findViewById<AppCompatButton>(ViewIds.btn_contact).isEnabled = false
                itemView.findViewById<AppCompatButton>(ViewIds.btn_call).isEnabled = false
            }
        }
    }

    /**
     * Requires a non-null selection; the !! throws otherwise. It toggles the ad: a selected ad is
     * removed and grayed, and an unselected one is always added at the end.
     */
    fun updateSelection(
        glide: RequestManager,
        realEstate: RealEstate,
        onAdClickListener: OnAdClickListener
    ) {
        if (containsItem(selection!!.selectedAds, realEstate)) {
            removeItem(selection.selectedAds, realEstate)
            itemView.setBackgroundColor(Color.WHITE)
            glide.load(R.drawable.ic_check_circle_gray).into(itemView.findViewById<ImageView>(ViewIds.checkbox))
        } else {
            // If multi-select is off and nothing is selected yet, onPhoneClick runs instead of the
            // repaint, yet the ad is still added below. For example, the first pick from an empty
            // set leaves size 1 with the row unhighlighted until it is bound again.
            if (!selection.isMultiSelectEnabled && sizeOf(selection.selectedAds) == 0) {
                onAdClickListener.onPhoneClick()
            } else {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorPrimaryTransparent
                    )
                )
                glide.load(R.drawable.ic_check_circle).into(itemView.findViewById<ImageView>(ViewIds.checkbox))
            }
            addItem(selection.selectedAds, realEstate)
        }
    }

    /**
     * Holds the listener and ad captured at bind time, so a recycled checkbox reports for the ad
     * it was last bound to.
     */
    class FavoriteChangeListener(
        private val listener: OnAdClickListener,
        private val realEstate: RealEstate
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // This check,will prevent the listener to receive a false call on view holder recycle.
            if (buttonView.isPressed) {
                // Only the new checked state is passed on; bookmarkTime isn't changed here, so the
                // next bind sets the box from whatever the ad data holds.
                listener.onBookmarkClick(realEstate, isChecked)
            }
        }
    }

}
