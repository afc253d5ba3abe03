/*
 * Downloaded-files screen over folder1, with its own banner id.
 */
package com.belneren.smartptv.downloaded

import com.belneren.smartptv.ads.Configs

class DownloadedActivity : DownloadedBaseActivity(Configs.DOWNLOADED_1_BANNER) {
    override fun folder() = DownloadersSheet.folder1(this)
}
