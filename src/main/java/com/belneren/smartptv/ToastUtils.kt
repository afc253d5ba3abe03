/*
 * Shows a short system toast for a string resource id.
 */
package com.belneren.smartptv

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun systemToast(context: Context, message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
