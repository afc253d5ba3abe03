package com.belneren.smartptv.downloaded

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DownloadersSheet(val url: String, val name: String) : BottomSheetDialogFragment()
