/*
 * Downloaded-files screen over folder2, with its own banner id.
 */
package com.belneren.smartptv.downloaded

import com.belneren.smartptv.ads.Configs

class DownloadedV2Activity : DownloadedBaseActivity(Configs.DOWNLOADED_2_BANNER) {
    override fun folder() = DownloadersSheet.folder2(this)
}
