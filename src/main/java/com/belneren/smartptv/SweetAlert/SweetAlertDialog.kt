/*
 * Wraps a platform AlertDialog in a builder-style API. The setters only record the title, text,
 * button labels and click handlers and return this for chaining; show() attaches the buttons and
 * creates the dialog, so everything must be set before show().
 */
package com.belneren.smartptv.SweetAlert

import android.app.AlertDialog
import android.content.Context

/** A confirm dialog with a title, a text and confirm/cancel buttons; type is the kind of alert (3 warning, 6 custom). */
class SweetAlertDialog(private val context: Context, val type: Int) {
    private val builder = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null
    private var confirmText: String = context.getString(android.R.string.ok)
    private var cancelText: String = context.getString(android.R.string.cancel)
    private var showCancel = false
    /**
     * Both handlers default to dismissing the dialog, so a button with no listener just closes it.
     */
    private var onConfirm: (SweetAlertDialog) -> Unit = { it.dismiss() }
    private var onCancel: (SweetAlertDialog) -> Unit = { it.dismiss() }

    fun setTitleText(text: String) = apply { builder.setTitle(text) }
    fun setContentText(text: String) = apply { builder.setMessage(text) }
    fun setConfirmText(text: String) = apply { confirmText = text }
    /**
     * Setting a cancel label also turns the cancel button on.
     */
    fun setCancelText(text: String) = apply { cancelText = text; showCancel = true }
    fun setConfirmClickListener(listener: (SweetAlertDialog) -> Unit) = apply { onConfirm = listener }
    fun setCancelClickListener(listener: (SweetAlertDialog) -> Unit) = apply { onCancel = listener }
    fun showCancelButton(show: Boolean) = apply { showCancel = show }

    fun show() {
        builder.setPositiveButton(confirmText) { _, _ -> onConfirm(this) }
        if (showCancel) builder.setNegativeButton(cancelText) { _, _ -> onCancel(this) }
        // The dialog is kept so dismiss() can close it; before show(), dismiss does nothing.
        dialog = builder.create().also { it.show() }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
