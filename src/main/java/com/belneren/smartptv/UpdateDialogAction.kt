/*
 * Invoked by MyUtils.checkUpdates, which receives it from checkForUpdates on Play installs. It
 * shows a non-cancelable update prompt where Later dismisses and OK calls rateNow.
 */
package com.belneren.smartptv

import android.app.AlertDialog
import android.content.DialogInterface
import com.belneren.smartptv.MyUtils.Companion.rateNow

internal class UpdateDialogAction(private val activity: BaseActivity) : () -> Unit {
    override operator fun invoke() {
        // It shows only while the activity is resumed and neither finishing nor destroyed, so it
        // does not attach to a window that has gone.
        if (!activity.isFinishing && !activity.isDestroyed && activity.isMyActivityRunning) {
            AlertDialog.Builder(activity).setCancelable(false)
                .setTitle(activity.getString(R.string.please_update))
                .setMessage(activity.getString(R.string.msg_update_available))
                .setNegativeButton(activity.getString(R.string.later)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .setPositiveButton(activity.getString(R.string.ok)) { _: DialogInterface?, _: Int ->
                    rateNow(
                        activity
                    )
                }.create().show()
        }
    }
}
