package com.quabedor.android.explorimmo.config

import android.app.Application
import app.network.api.AdsApi
import app.network.api.AgencyFeesApi
import app.network.api.FcnsApi
import app.network.api.LocationsApi
import app.network.api.MainApi
import app.network.api.VideoNewsApi
import com.fenmelio.appconsent.ui.AppConsentUI
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.fcns.FCNSClient
import com.quabedor.android.explorimmo.fcns.FCNSException
import com.quabedor.android.explorimmo.fcns.NotificationBroadcastReceiver
import com.quabedor.android.explorimmo.fcns.NotificationUtils
import com.quabedor.android.explorimmo.ui.main.MainActivity
import app.util.getAppVersionName
import okhttp3.ResponseBody
import org.simpleframework.xml.Root
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * The application: keeps itself reachable for code without a Context and builds the web service
 * clients, each on the base URL that its string resource names.
 */
class ExplorimmoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        NotificationUtils.createChannels(this)
        FCNSClient.getInstance().notificationActivity = MainActivity::class.java
        FCNSClient.getInstance().notificationReceiver = NotificationBroadcastReceiver::class.java
        // Once per process: the client's release keeps the ids that earlier runs saved.
        try { FCNSClient.getInstance().setup(this, getString(R.string.gcm_defaultSenderId), "fcnsExplorimmo", getAppVersionName(), 0) } catch (e: FCNSException) {}
    }

    /**
     * The app's one consent UI (the notice and its screens), built on first use.
     */
    val consentUi: AppConsentUI by lazy { AppConsentUI(this, getString(R.string.appconsent_app_key)) }

    companion object {
        @JvmStatic
        lateinit var application: ExplorimmoApp
            private set

        val classifiedSearchApi: AdsApi by lazy { create(R.string.ads_base_url, AdsApi::class.java) }
        val immobilierApi: MainApi by lazy { create(R.string.main_base_url, MainApi::class.java) }
        val fiLocationApi: LocationsApi by lazy { create(R.string.locations_base_url, LocationsApi::class.java) }
        val youtubeApi: VideoNewsApi by lazy { create(R.string.videos_base_url, VideoNewsApi::class.java) }
        val explorimmoBoxApiLazy: AgencyFeesApi by lazy { create(R.string.agencies_base_url, AgencyFeesApi::class.java) }
        val notificationApi: FcnsApi by lazy { create(R.string.fcns_base_url, FcnsApi::class.java) }

        private fun <T> create(baseUrl: Int, api: Class<T>): T = Retrofit.Builder()
            .baseUrl(application.getString(baseUrl))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(XmlRootConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }

    /**
     * Reads with Simple XML the answers whose class is an XML @Root (the agencies), and leaves
     * every other answer to Gson. Float query values go out without exponent, as SearchParams
     * writes prices: ten million is 10000000, not 1.0E7.
     */
    private object XmlRootConverterFactory : Converter.Factory() {
        private val xml = SimpleXmlConverterFactory.create()

        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if ((type as? Class<*>)?.isAnnotationPresent(Root::class.java) == true) xml.responseBodyConverter(type, annotations, retrofit) else null

        override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? =
            if (type == Float::class.javaObjectType) Converter<Float, String> { BigDecimal(it.toString()).toPlainString() } else null
    }
}
