/*
 * Passed to enqueue by checkForUpdates for installs that did not come from Play. It receives
 * either the version response or a throwable, and on success with a newer version it shows an
 * update prompt.
 */
package com.belneren.smartptv

import android.app.AlertDialog
import android.content.DialogInterface
import com.belneren.smartptv.MyUtils.Companion.log
import com.belneren.smartptv.database.VersionResponse
import retrofit2.Response

internal class UpdateResponseCallback(private val activity: BaseActivity) :
    (Response<VersionResponse?>?, Throwable?) -> Unit{
    override fun invoke(
        response: Response<VersionResponse?>?, throwable: Throwable?
    ) {
        if (response?.isSuccessful == true && response.body() != null) {
            val vr: VersionResponse = response.body()!!
            log("response successful..")
            // Compared with the fixed value 40; a smaller or equal version only logs.
            if (vr.current_version > 40) {
                // A force_user of 0 makes the dialog cancelable and adds Later. Any other value,
                // such as 1, leaves only OK and blocks dismissal by back or an outside tap.
                val dialogBuilder: AlertDialog.Builder =
                    AlertDialog.Builder(activity).setCancelable(
                        vr.force_user == 0
                    ).setTitle(activity.getString(R.string.please_update))
                        .setMessage(activity.getString(R.string.msg_update_available))
                if (vr.force_user == 0) {
                    dialogBuilder.setNegativeButton(activity.getString(R.string.later)) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                }
                // OK opens a second, cancelable dialog with a plain message and starts no other
                // action.
                dialogBuilder.setPositiveButton(activity.getString(R.string.ok)) { dialog: DialogInterface?, which: Int ->
                    AlertDialog.Builder(activity).setCancelable(true).setMessage(
                        "Visit\n\nportal.example\n\nfor details"
                    ).create().show()
                }.create().show()
            } else {
                log("updates not avaialable")
            }
        } else {
            log("response NOT successful..$response")
        }
    }
}
