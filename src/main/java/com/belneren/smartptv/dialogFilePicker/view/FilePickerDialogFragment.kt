/*
 * Shows one folder level per dialog: onCreateDialog lists the subfolders and matching files of the
 * current directory, falling back to the configured start folder. Picking a folder opens a fresh
 * dialog for it that carries the same config and listener, so navigation nests. Picking a file
 * passes it to the listener as a one-item list.
 */
package com.belneren.smartptv.dialogFilePicker.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.belneren.smartptv.dialogFilePicker.model.DialogConfig
import java.io.File

/** Lists the folders and supported files of a directory; choosing a file hands it to onFilesSelected. */
class FilePickerDialogFragment : DialogFragment() {
    private var config = DialogConfig.Builder().build()
    private var onFilesSelected: (List<File>?) -> Unit = {}
    private var directory: File? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dir = directory ?: File(config.initialDirectory)
        // listFiles yields null for a missing or unreadable folder, which shows an empty list.
        // Extensions match case-insensitively, so "m3u" accepts "List.M3U", and sorting by
        // lowercase name mixes folders and files.
        val entries = (dir.listFiles() ?: emptyArray()).filter { file ->
            file.isDirectory || config.supportFiles.any { file.name.endsWith(it.extension, true) }
        }.sortedBy { it.name.lowercase() }
        return AlertDialog.Builder(requireContext()).setTitle(dir.absolutePath)
            .setItems(entries.map { if (it.isDirectory) "${it.name}/" else it.name }.toTypedArray()) { _, which ->
                val chosen = entries[which]
                if (chosen.isDirectory) FilePickerDialogFragment().also {
                    it.config = config
                    it.onFilesSelected = onFilesSelected
                    it.directory = chosen
                }.show(parentFragmentManager, null)
                else onFilesSelected(listOf(chosen))
            }.create()
    }

    class Builder {
        private val fragment = FilePickerDialogFragment()
        fun configs(config: DialogConfig) = apply { fragment.config = config }
        fun onFilesSelected(listener: (List<File>?) -> Unit) = apply { fragment.onFilesSelected = listener }
        fun build() = fragment
    }
}
