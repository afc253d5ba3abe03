/*
 * Holds the picker's accepted file types and the folder it opens in. The Builder starts with no
 * types and the external storage root, and each can be overridden before build.
 */
package com.belneren.smartptv.dialogFilePicker.model

import android.os.Environment

class DialogConfig(val supportFiles: List<SupportFile>, val initialDirectory: String) {
    class Builder {
        private var supportFiles = listOf<SupportFile>()
        private var initialDirectory = Environment.getExternalStorageDirectory().absolutePath

        fun supportFiles(vararg files: SupportFile) = apply { supportFiles = files.toList() }
        fun initialDirectory(path: String) = apply { initialDirectory = path }
        fun build() = DialogConfig(supportFiles, initialDirectory)
    }
}
