package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Firebase Analytics events: screens seen, contact interactions and bookmarks.
 */
fun Context.logEvent(name: String, params: Bundle) {
    FirebaseAnalytics.getInstance(this).logEvent(name, params)
}

/**
 * One step of a contact interaction: its type, the ad's transaction, the page it starts from, the
 * step (pga: "formulaire", "validation") and its outcome ("NA" when none).
 */
fun Context.sendInteractionKpi(interactionType: String, transactionType: String?, interactionPage: String, pga: String, onSucces: String) {
    logEvent("Interaction", Bundle().apply {
        putString("interactionType", interactionType)
        putString("typeTransaction", transactionType)
        putString("interactionPage", interactionPage)
        putString("pga", pga)
        putString("onSucces", onSucces)
    })
}

/**
 * An ad added to the favourites (isSelected) or removed from them.
 */
fun Context.sendBookmarkTag(isSelected: Boolean) {
    logEvent("Bookmark", Bundle().apply { putString("action", if (isSelected) "add" else "remove") })
}
