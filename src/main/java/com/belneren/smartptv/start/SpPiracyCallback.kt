/*
 * Receives the license check result, records in preferences whether the install came from Google
 * Play, and resumes the splash flow. A passing check continues immediately. A failing check
 * continues only once a device ID is stored, and the ID is fetched from the server when the stored
 * one is empty.
 */
package com.belneren.smartptv.start

import android.view.View
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.enqueue
import com.belneren.smartptv.retrofit.RetrofitClient
import com.belneren.smartptv.showErrorToast

class SpPiracyCallback(val activity: SpActivity) : PiracyCheckerCallback() {

    override fun allow() {
        activity.prefsX.isInstalledFromPlaystore = true
        activity.nowProceed()
    }

    override fun doNotAllow(error: PiracyCheckerError, app: PirateApp?) {

        activity.prefsX.isInstalledFromPlaystore = false

        // A stored ID skips the request, while an empty one triggers the fetch, and the layout is
        // made visible during the wait.
        if (activity.prefsX.myDeviceID.isEmpty()) {
            // Get device id from server

            activity.binding.root.visibility = View.VISIBLE

            MyUtils.getUniqueId(activity) {
                val url = "https://device-api.example/api/get-device-id.php?unique_id=$it"
                MyUtils.log(url)

                enqueue(
                    RetrofitClient.api.getDeviceID(
                        url
                    )
                ) { response, t ->

                    if (response?.isSuccessful == true && response.body() != null) {

                        MyUtils.log("response successful..")
                        // Once stored, later failing checks take the else branch and skip the
                        // request.
                        activity.prefsX.myDeviceID = response.body()!!.device_id
                        activity.nowProceed()
                    } else {
                        MyUtils.log("response NOT successful..$response")

                        // On failure only a toast is shown and nowProceed is not called, so the
                        // splash stays on screen.
                        showErrorToast(activity, "Something went wrong...")
                    }
                }
            }
        } else {
            activity.nowProceed()
        }
    }


}
