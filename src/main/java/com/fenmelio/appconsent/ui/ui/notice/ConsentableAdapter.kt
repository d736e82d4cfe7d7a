/*
 * Builds the rows of the consent notice list and wires them to an activity. ConsentableAdapter
 * shows one row per consentable with its localised name and a status switch, and LabelAdapter
 * shows a single heading row. Both read the text colour from the theme on every bind.
 * consentableListener turns a name tap into startActivityForResult on the details screen. It turns
 * a switch change into a status write through the view model; only a Success answer updates the
 * consentable in place and calls refresh, so the list redraws from the same objects.
 */
package com.fenmelio.appconsent.ui.ui.notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.di.UIInjector
import com.fenmelio.appconsent.ui.listener.SwitchViewListener
import com.fenmelio.appconsent.ui.model.ConsentableViewType
import com.fenmelio.appconsent.ui.model.Response
import com.fenmelio.appconsent.ui.ui.consentable.detail.ConsentableDetailActivity
import com.fenmelio.appconsent.ui.ui.consentable.detail.ConsentableDetailViewModel
import com.fenmelio.appconsent.ui.view.SwitchView
import java.util.Locale

/**
 * Rows of consentables: the name, which opens the details, and a switch unless the consentable
 * is mandatory (switchable false).
 */
internal class ConsentableAdapter(
    private val consentables: List<Consentable>,
    private val switchable: Boolean,
    private val listener: ConsentableListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ConsentableListener {
        fun onClickConsentable(consentable: Consentable)
        fun onConsentableSwitched(consentable: Consentable, status: ConsentStatus)
    }

    /**
     * One row per consentable; an empty list shows no rows.
     */
    override fun getItemCount(): Int = consentables.size

    /**
     * Every row reports the PURPOSE id, so onCreateViewHolder has only one layout to inflate and
     * ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = ConsentableViewType.PURPOSE.id

    /**
     * The holder keeps no view references; onBindViewHolder finds its views by id on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_consentable, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val consentable = consentables[position]
        holder.itemView.findViewById<TextView>(R.id.text_consentable_name).apply {
            // The name map is keyed by language code. With device language "fr" and names {"en":
            // "Ads"} there is no "fr" entry, so the first value, "Ads", is shown. An empty map
            // leaves the text null.
            text = consentable.name[Locale.getDefault().language] ?: consentable.name.values.firstOrNull()
            setTextColor(UIInjector.provideAppConsentTheme().textColor)
            // Setting the click listener on every bind replaces the one from the row's previous
            // use, so a recycled row reports its current consentable.
            setOnClickListener { listener.onClickConsentable(consentable) }
        }
        holder.itemView.findViewById<SwitchView>(R.id.consentable_switch).apply {
            // A hidden switch is still given the status and a listener; only its visibility
            // depends on switchable.
            visibility = if (switchable) View.VISIBLE else View.GONE
            setStatus(consentable.status, false)
            setSwitchListener(object : SwitchViewListener {
                override fun onSwitchChanged(status: ConsentStatus) = listener.onConsentableSwitched(consentable, status)
            })
        }
    }
}

/**
 * One label row of the notice list.
 */
internal class LabelAdapter(private val label: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exactly one row, whatever the label.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = ConsentableViewType.LABEL.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_label, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text_item_label).apply {
            text = label
            setTextColor(UIInjector.provideAppConsentTheme().textColor)
        }
    }
}

/**
 * The rows' listener of a consent screen: a tap opens the consentable's details for [requestCode],
 * a switch records the new status and then [refresh]es the screen.
 */
internal fun AppCompatActivity.consentableListener(
    viewModel: ConsentableDetailViewModel,
    requestCode: Int,
    refresh: () -> Unit
) = object : ConsentableAdapter.ConsentableListener {
    // The details screen gets the id, type and current status, and its result comes back to this
    // activity under requestCode.
    override fun onClickConsentable(consentable: Consentable) {
        startActivityForResult(
            ConsentableDetailActivity.getStartIntent(this@consentableListener, consentable.id, consentable.type, consentable.status),
            requestCode
        )
    }

    override fun onConsentableSwitched(consentable: Consentable, status: ConsentStatus) {
        // Each switch change observes a new LiveData on the activity. Any answer other than
        // Success leaves consentable.status unchanged and calls no refresh.
        viewModel.setConsentableStatus(consentable.id, consentable.type, status).observe(this@consentableListener) {
            if (it is Response.Success) {
                // The status is changed on the shared object, so the adapter's list shows it on
                // the next bind that refresh triggers.
                consentable.status = status
                refresh()
            }
        }
    }
}
