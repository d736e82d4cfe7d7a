@file:JvmName("AndroidUtilsKt")

package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.hideKeyboard() {

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(this)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)


}

fun Context.getLastRatedVersionName(): String {
    // Until something is stored, "5.0.0" is returned.
    return this.getSharedPreferences("PREFERENCES_FIGARO", Context.MODE_PRIVATE)
            .getString("rated_app_version", "5.0.0")!!
}
fun Context.getAppVersionName(): String {
    return this.packageManager.getPackageInfo(this.packageName, 0).versionName!!
}

fun Context.isRateDialogAlreadyShown(): Boolean {
    // Exact string match, so a new versionName shows the dialog again until
    // setLastRatedVersionName stores it.
    return getAppVersionName().equals(getLastRatedVersionName())
}

fun Context.setLastRatedVersionName() {
    this.getSharedPreferences("PREFERENCES_FIGARO", Context.MODE_PRIVATE)
            .edit().putString("rated_app_version", getAppVersionName()).apply()
}
