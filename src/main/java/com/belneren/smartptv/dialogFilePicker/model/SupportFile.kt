package com.belneren.smartptv.dialogFilePicker.model

/** A file extension the picker offers, with its icon. */
data class SupportFile(val extension: String, val icon: Int)
