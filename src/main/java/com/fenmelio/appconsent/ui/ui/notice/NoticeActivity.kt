package com.fenmelio.appconsent.ui.ui.notice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.ui.AppConsentActivity
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.model.Response
import com.fenmelio.appconsent.ui.ui.consentable.detail.ConsentableDetailViewModel
import com.fenmelio.appconsent.ui.ui.consentable.mandatory.MandatoryAdapter
import com.fenmelio.appconsent.ui.ui.consentable.stack.StackHeaderAdapter
import com.fenmelio.appconsent.ui.ui.finish.FinishActivity
import com.fenmelio.appconsent.ui.ui.introduction.IntroductionViewModel
import com.fenmelio.appconsent.ui.ui.vendor.refine.RefineByVendorActivity
import com.fenmelio.appconsent.ui.view.NoticeBannerView

/**
 * The notice: the introduction with accept all, refuse all and configure; configure lists the
 * stacks, purposes, special features and the mandatory special purposes and features, with their
 * switches, and saves. Both ways end on the finish screen.
 */
class NoticeActivity : AppConsentActivity(R.layout.activity_notice) {

    companion object {
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_STATUS = "extra_status"
        private const val REQUEST_DETAIL = 1
        private const val REQUEST_FINISH = 2

        private val CHOSEN = listOf(ConsentableType.PURPOSE, ConsentableType.EXTRA_PURPOSE)
        private val SPECIAL_FEATURES = listOf(ConsentableType.SPECIAL_FEATURE, ConsentableType.EXTRA_SPECIAL_FEATURE)
        private val MANDATORY = mapOf(
            ConsentableType.SPECIAL_PURPOSE to listOf(ConsentableType.SPECIAL_PURPOSE, ConsentableType.EXTRA_SPECIAL_PURPOSE),
            ConsentableType.FEATURE to listOf(ConsentableType.FEATURE, ConsentableType.EXTRA_FEATURE)
        )

        fun getStartIntent(context: Context) = Intent(context, NoticeActivity::class.java)

        fun getResultIntent(id: Int, type: ConsentableType, status: ConsentStatus): Intent =
            Intent().putExtra(EXTRA_ID, id).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_STATUS, status)
    }

    private val introductionViewModel: IntroductionViewModel by viewModels { viewModelFactory }
    private val viewModel: ConsentableDetailViewModel by viewModels { viewModelFactory }

    /** The consentables the user chooses (not the mandatory ones), shared by all rows. */
    private var choices: List<Consentable> = emptyList()
    private val concatAdapter = ConcatAdapter()
    private var finishing = false

    private val bannerListener = object : NoticeBannerView.OnClickButtonListener {
        override fun onClickSaveButton() {
            viewModel.saveConsents().observe(this@NoticeActivity) { if (it is Response.Success) showFinish() }
        }

        override fun onClickDisplayByVendor() {
            startActivity(RefineByVendorActivity.getStartIntent(this@NoticeActivity))
        }
    }

    private val consentableListener by lazy { consentableListener(viewModel, REQUEST_DETAIL) { refresh() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = appConsentTheme.noticeActionBarTitle
        if (appConsentTheme.actionBarColor != 0) {
            supportActionBar?.setBackgroundDrawable(ColorDrawable(appConsentTheme.actionBarColor))
        }

        findViewById<TextView>(R.id.text_introduction_title).apply {
            text = HtmlCompat.fromHtml(appConsentTheme.introductionTitleText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            setTextColor(appConsentTheme.textColor)
        }
        findViewById<TextView>(R.id.text_introduction).apply {
            text = HtmlCompat.fromHtml(appConsentTheme.introductionText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            setTextColor(appConsentTheme.textColor)
        }
        findViewById<Button>(R.id.accept_all).apply {
            text = appConsentTheme.buttonAcceptAllText
            setOnClickListener { introductionViewModel.acceptAll() }
        }
        findViewById<Button>(R.id.refuse_all).apply {
            text = appConsentTheme.buttonDenyAllText
            setOnClickListener { introductionViewModel.refuseAll() }
        }
        findViewById<Button>(R.id.button_configure).apply {
            text = appConsentTheme.buttonConfigureText
            setOnClickListener { showConfiguration() }
        }
        introductionViewModel.acceptAll.observe(this) { if (it is Response.Success) showFinish() }
        introductionViewModel.refuseAll.observe(this) { if (it is Response.Success) showFinish() }
        findViewById<NoticeBannerView>(R.id.layout_consent_action_banner).setOnClickButtonListener(bannerListener)
        findViewById<RecyclerView>(R.id.recycler_consentable).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
        }
    }

    private fun showConfiguration() {
        val consent = viewModel.consent ?: return
        val shown = consent.consentables.filterNot { it.isGeolocation }
        val byId = shown.associateBy { it.id }
        val stacked = consent.stacks.flatMap { stack -> stack.consentables.map { it.id } }.toSet()
        choices = shown.filter { it.type in CHOSEN || it.type in SPECIAL_FEATURES }

        concatAdapter.addAdapter(LabelAdapter(appConsentTheme.noticeLabelDataCollectionText))
        consent.stacks.forEach { stack ->
            val members = stack.consentables.mapNotNull { byId[it.id] }
            concatAdapter.addAdapter(StackHeaderAdapter(StackHeaderAdapter.StackHeaderListener { status ->
                viewModel.setConsentableStatus(stack.id, ConsentableType.STACK, status).observe(this) {
                    if (it is Response.Success) {
                        members.forEach { member -> member.status = status }
                        refresh()
                    }
                }
            }).apply { setStack(stack.copy(consentables = members)) })
            concatAdapter.addAdapter(ConsentableAdapter(members, true, consentableListener))
        }
        concatAdapter.addAdapter(ConsentableAdapter(shown.filter { it.type in CHOSEN && it.id !in stacked }, true, consentableListener))
        concatAdapter.addAdapter(LabelAdapter(appConsentTheme.noticeLabelOtherUsageText))
        concatAdapter.addAdapter(ConsentableAdapter(shown.filter { it.type in SPECIAL_FEATURES }, true, consentableListener))
        MANDATORY.forEach { (type, types) ->
            val mandatory = shown.filter { it.type in types }
            if (mandatory.isNotEmpty()) {
                val mandatoryAdapter = MandatoryAdapter(type)
                concatAdapter.addAdapter(mandatoryAdapter.DescriptionHeaderAdapter())
                concatAdapter.addAdapter(mandatoryAdapter.ConsentableMandatoryHeaderAdapter())
                concatAdapter.addAdapter(ConsentableAdapter(mandatory, false, consentableListener))
            }
        }

        findViewById<View>(R.id.int_banner_layout).visibility = View.GONE
        findViewById<View>(R.id.recycler_consentable).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_consent_action_banner).visibility = View.VISIBLE
        refresh()
    }

    /** Rebinds the rows and counts the choices made; saving is possible once none is pending. */
    private fun refresh() {
        concatAdapter.notifyDataSetChanged()
        val banner = findViewById<NoticeBannerView>(R.id.layout_consent_action_banner)
        val pending = choices.count { it.status == ConsentStatus.PENDING }
        banner.updateConsentableCounter("${choices.size - pending} / ${choices.size}")
        if (pending == 0) banner.updateBannerUI()
    }

    private fun showFinish() {
        if (finishing) return
        finishing = true
        // Typed, so that Kotlin reads the Java field Companion rather than the class of that name.
        val finishScreen: FinishActivity.Companion = FinishActivity.Companion
        startActivityForResult(finishScreen.getStartIntent(this), REQUEST_FINISH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FINISH) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            val id = data.getIntExtra(EXTRA_ID, 0)
            val type = data.getSerializableExtra(EXTRA_TYPE) as ConsentableType
            val status = data.getSerializableExtra(EXTRA_STATUS) as ConsentStatus
            choices.filter { it.id == id && it.type == type }.forEach { it.status = status }
            refresh()
        }
    }
}
