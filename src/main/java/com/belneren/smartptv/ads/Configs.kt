package com.belneren.smartptv.ads

class Configs {

    companion object{

        /**
         * Shared publisher part of every ad unit ID. Each constant appends its own unit name
         * directly after the trailing slash.
         */
        private const val PREFIX = "ca-app-pub-XXXXXXXXXXXXXXXX/"

        /**
         * Test units, kept apart from the screen-specific production units below.
         */
        const val TEST_BANNER = "${PREFIX}TEST_BANNER_UNIT_ID"
        const val TEST_INTER = "${PREFIX}TEST_INTER_UNIT_ID"

        const val HOME_BANNER = "${PREFIX}HOME_BANNER_UNIT_ID"
        const val DOWNLOADER_1_INTER = "${PREFIX}DOWNLOADER_1_INTER_UNIT_ID"
        const val DOWNLOADER_2_INTER = "${PREFIX}DOWNLOADER_2_INTER_UNIT_ID"

        const val CATCHUP_BANNER = "${PREFIX}CATCHUP_BANNER_UNIT_ID"

        const val DOWNLOADED_1_BANNER = "${PREFIX}DOWNLOADED_1_BANNER_UNIT_ID"
        const val DOWNLOADED_2_BANNER = "${PREFIX}DOWNLOADED_2_BANNER_UNIT_ID"

        const val TV_CATEGORY_INFO_BANNER = "${PREFIX}TV_CATEGORY_INFO_BANNER_UNIT_ID"
        const val SERIES_INFO_BANNER = "${PREFIX}SERIES_INFO_BANNER_UNIT_ID"
        const val MOVIE_INFO_BANNER = "${PREFIX}MOVIE_INFO_BANNER_UNIT_ID"

    }


}
