/*
 * Shows a bottom sheet menu for one agency, using the id, title and address set by newInstance.
 * onCreate builds a fees view model for the client id, and onViewCreated observes its result:
 * success stores the fee scale URL and lists two rows (ads, fees), while failure lists only ads.
 * The inner adapter binds a Custom Tabs service when it binds the fees row, warming up the fee
 * URL. On click it opens that URL in a custom tab or a web view, or hands the ads row to the
 * parent AgenciesFragment. Detaching the adapter releases the binding.
 */
package app.agency.menu

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.agencies.AgencyFees
import com.quabedor.android.explorimmo.legacy.BaseWebViewActivity
import com.quabedor.android.explorimmo.ui.agencies.AgenciesFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.agency.BrowserPackageHelper
import app.agency.decor.ListDividerDecoration
import app.resources2.ViewIds
import timber.log.Timber

class AgencyMenuDialogFragment : BottomSheetDialogFragment() {

    private lateinit var agencyDetailsViewModel: AgencyFeesViewModel
    /**
     * Stays 0 until onCreate reads it, and it is later passed to the parent fragment when the ads
     * row is clicked.
     */
    private var clientId: Int = 0
    /**
     * Set only on a successful fees result, and the fees row exists only after that, so the click
     * handler's non-null assertion depends on this order.
     */
    private var feesUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when no arguments were set, so instances are expected to come
        // from newInstance.
        clientId = requireArguments().getInt("client_id")

        // The factory hands the client id to the view model, so the fees request is for this
        // agency; the view model is scoped to this fragment.
        agencyDetailsViewModel = ViewModelProviders.of(
            this,
            AgencyFeesViewModelFactory(
                ExplorimmoApp.explorimmoBoxApiLazy,
                clientId
            )
        ).get(AgencyFeesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Title
        val titleTextView: TextView = requireView().findViewById(ViewIds.title)
        val title = arguments?.getString("client_title")
        titleTextView.text = title

        // Description
        val descriptionTextView: TextView = requireView().findViewById(ViewIds.subtitle)
        val description = arguments?.getString("client_address")
        descriptionTextView.text = description

        // Setup menu list
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.list).addItemDecoration(
            ListDividerDecoration(
                requireContext()
            )
        )

        // Each Success or Failure replaces the adapter, which detaches the old adapter and so
        // releases its service binding; any other result leaves the current list in place.
        agencyDetailsViewModel.getFees().observe(
            this,
            Observer { results ->
                when (results) {
                    is NetworkResults.Success -> {
                        feesUrl = results.data.fee_scale_url
                        Timber.d("feesUrl: $feesUrl")
                        // Order matters: the adapter treats position 1 as the fees row, so the
                        // fees string must stay second.
                        requireView().findViewById<RecyclerView>(ViewIds.list).adapter =
                            MenuAdapter(
                                arrayOf(
                                    getString(R.string.menu_item_ads),
                                    getString(R.string.menu_item_fees)
                                )
                            )
                    }
                    is NetworkResults.Failure -> {
                        // With a single row, position 1 is never bound, so no Custom Tabs service
                        // gets connected.
                        requireView().findViewById<RecyclerView>(ViewIds.list).adapter =
                            MenuAdapter(
                                arrayOf(
                                    getString(R.string.menu_item_ads)
                                )
                            )
                    }
                    else -> {}
                }
            })
    }

    override fun onDestroyView() {
        // Clearing the adapter before the view goes triggers the adapter's
        // onDetachedFromRecyclerView, which unbinds the Custom Tabs service.
        view?.findViewById<RecyclerView>(ViewIds.list)?.adapter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * The keys must match those read in onCreate and onViewCreated; the title is also reused
         * as the web view title and for the parent navigation.
         */
        fun newInstance(clientId: Int, clientName: String, clientAddress: String): AgencyMenuDialogFragment =
            AgencyMenuDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("client_id", clientId)
                    putString("client_title", clientName)
                    putString("client_address", clientAddress)
                }
            }
    }

    private inner class MenuItemViewHolder internal constructor(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog_item, parent, false)
    ) {

        val titleView: TextView = itemView.findViewById(R.id.text)
    }

    private inner class MenuAdapter internal constructor(private val items: Array<String>) :
        RecyclerView.Adapter<MenuItemViewHolder>() {

        /**
         * Holds the result of bindCustomTabsService. When it is false, clicks fall back to the web
         * view and unbinding is skipped.
         */
        var isBound = false

        /**
         * Assigned only in the service connection callback.
         */
        lateinit var mCustomTabsClient: CustomTabsClient

        /**
         * Stays null until the service connects, so an early click builds the tab without a
         * session.
         */
        var customTabsSession: CustomTabsSession? = null

        /**
         * Non-null once a bind was attempted, which stops rebinding when row 1 is bound again; it
         * is cleared on detach.
         */
        private var serviceConnection: CustomTabsServiceConnection? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return MenuItemViewHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
            // The bind is lazy: it happens on the first bind of the fees row, at most once per
            // attach.
            if (position == 1 && serviceConnection == null) {
                val customTabsServiceConnection: CustomTabsServiceConnection =
                    object : CustomTabsServiceConnection() {
                        override fun onCustomTabsServiceConnected(
                            name: ComponentName,
                            client: CustomTabsClient
                        ) {
                            // Once connected, the client warms up the browser, opens a session and
                            // hints the fee URL so the tab loads faster on click.
                            this@MenuAdapter.mCustomTabsClient = client
                            this@MenuAdapter.mCustomTabsClient.warmup(0)
                            customTabsSession = this@MenuAdapter.mCustomTabsClient.newSession(null)
                            customTabsSession?.mayLaunchUrl(Uri.parse(feesUrl), null, null)
                        }

                        override fun onServiceDisconnected(name: ComponentName) {}
                    }

                isBound = CustomTabsClient.bindCustomTabsService(
                    requireActivity(),
                    BrowserPackageHelper.customTabsPackageName(),
                    customTabsServiceConnection
                )
                serviceConnection = customTabsServiceConnection
            }

            holder.titleView.text = items[position]

            // Read at bind time and captured by the click listener below.
            val title = requireArguments().getString("client_title")
            holder.titleView.setOnClickListener {

                // The position captured at bind time still matches the row on click because the
                // item list never changes.
                if (position == 1) {

                    val builder = CustomTabsIntent.Builder(customTabsSession)

                    builder.setToolbarColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.colorPrimaryDark
                        )
                    )
                    builder.addDefaultShareMenuItem()
                    builder.setShowTitle(true)
                    builder.setStartAnimations(
                        requireActivity(),
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    builder.setExitAnimations(
                        requireActivity(),
                        R.anim.slide_in_right,
                        R.anim.slide_out_right
                    )

                    val customTabsIntent = builder.build()

                    val packageName =
                        BrowserPackageHelper().getPackageNameToUse(requireActivity(), feesUrl!!)

                    // If the helper finds no package or the service bind failed, the URL opens in
                    // the in-app BaseWebViewActivity with the agency title. Otherwise the custom
                    // tab is pinned to that package.
                    if (packageName == null || !this.isBound) {
                        val intent = Intent(context, BaseWebViewActivity::class.java)
                        intent.putExtra("TITLE", title)
                        intent.putExtra("URL", feesUrl)
                        holder.itemView.context.startActivity(intent)
                    } else {
                        customTabsIntent.intent.setPackage(packageName)
                        customTabsIntent.launchUrl(requireActivity(), Uri.parse(feesUrl))
                    }

                } else {

                    // go to agency ads
                    val agenciesFragment = parentFragment as AgenciesFragment
                    // This row requires that the sheet was shown as a child of AgenciesFragment
                    // and that a title argument is set; otherwise the cast or the assertion
                    // throws.
                    agenciesFragment.navigateToAgency(clientId, title!!)

                    // dismiss item list dialog
                    dismiss()
                }

            }

        }

        override fun getItemCount() = items.size

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            // Unbinds only when the bind succeeded, then resets both fields so a later attach
            // binds afresh.
            serviceConnection?.let { if (isBound) activity?.unbindService(it) }
            serviceConnection = null
            isBound = false
        }
    }
}
