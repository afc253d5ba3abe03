/*
 * Top-level helpers shared by activities: starting screens with typed extras, turning Retrofit
 * calls into a lambda callback, fullscreen flags, showing dialog fragments only when allowed,
 * theme colour lookup, fade animations, the storage permission gate and audio sync text. Several
 * come in pairs, an extension and a plain function with distinct JvmNames, so both call styles
 * compile side by side.
 */
package com.belneren.smartptv

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import java.io.Serializable
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Starts klass with the extras; a pair whose value is a Bundle adds all of its entries. */
fun startAct(context: Context, klass: Class<*>, vararg extras: Pair<String, Any?>) {
    val intent = Intent(context, klass)
    // A value of a type not listed here, including null, adds nothing to the intent.
    for ((key, value) in extras) when (value) {
        is Bundle -> intent.putExtras(value)
        is Boolean -> intent.putExtra(key, value)
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is String -> intent.putExtra(key, value)
        is Serializable -> intent.putExtra(key, value)
    }
    // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

@JvmName("startActFrom")
fun Context.startAct(klass: Class<*>, vararg extras: Pair<String, Any?>) = startAct(this, klass, *extras)

fun infoToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

fun successToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

fun showErrorToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

/** Runs the call in the background and hands its response, or the failure, to callback on the main thread. */
fun <T> enqueue(call: Call<T>, callback: (Response<T>?, Throwable?) -> Unit) {
    // Exactly one of response and throwable is non-null. An HTTP error status still arrives as a
    // response; only transport or conversion failures reach onFailure.
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = callback(response, null)
        override fun onFailure(call: Call<T>, t: Throwable) = callback(null, t)
    })
}

fun fullscreen(activity: Activity) {
    @Suppress("DEPRECATION")
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

@Suppress("DEPRECATION")
fun enterFullScreen(activity: Activity, view: View) {
    fullscreen(activity)
    view.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}

@JvmName("justShowOn")
fun DialogFragment.justShow(context: Context) {
    val activity = context as? FragmentActivity ?: return
    // A context that is not a FragmentActivity shows nothing. Showing is also skipped when the
    // fragment is already added or the state is saved, since the fragment manager would refuse the
    // transaction.
    if (!isAdded && !activity.supportFragmentManager.isStateSaved) show(activity.supportFragmentManager, null)
}

fun justShow(sheet: DialogFragment, context: Context) = sheet.justShow(context)

fun Context.getColorFromAttribute(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

fun fadeVisibility(view: View, visibility: Int, duration: Long = 500) {
    view.animate().cancel()
    // The view starts from the opposite alpha and stays VISIBLE during the fade; the target
    // visibility is applied at the end. For example, GONE fades alpha from 1 to 0 over 500 ms and
    // then hides the view.
    view.alpha = if (visibility == View.VISIBLE) 0f else 1f
    view.visibility = View.VISIBLE
    view.animate().alpha(if (visibility == View.VISIBLE) 1f else 0f).setDuration(duration)
        .withEndAction { view.visibility = visibility }
}

/** Runs onGranted once the storage permission that downloads need is held (none is needed from API 29). */
fun confirmStoragePermissions(activity: FragmentActivity, onGranted: () -> Unit) {
    // From API 29, no permission is asked and onGranted runs at once. Below that, a denial shows
    // an error toast and onGranted does not run.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return onGranted()
    PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request { allGranted, _, _ ->
        if (allGranted) onGranted()
        else showErrorToast(activity, activity.getString(R.string.cannot_download_without_perms))
    }
}

/** Audio delay in seconds, e.g. "+0.10 s". */
@JvmName("audioSyncString")
fun Float.toAudioSyncString(): String = String.format(Locale.US, "%+.2f s", this)

/**
 * Negative delays keep their sign; -0.25f gives "-0.25 s".
 */
fun toAudioSyncString(sync: Float): String = sync.toAudioSyncString()
