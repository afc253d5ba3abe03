/*
 * Holds app-wide constant codes in a companion object: sort orders, category kinds, special
 * category ids, broadcast action strings and extra keys. It also adds an Int extension that turns
 * an ORDER_ code into ordering text such as "added DESC". The ORDER_ values are the only inputs
 * the extension recognises, and several of them share one output.
 */
package com.belneren.smartptv

class CONSTANTS {
    companion object {

        /**
         * Each ORDER_ code from 1 to 14 is a distinct key for toStringSort below. A new order
         * needs both a code here and a branch there, or it maps to an empty string.
         */
        const val ORDER_CATEGORIES_DEFAULT = 1
        const val ORDER_CATEGORIES_A_TO_Z = 2
        const val ORDER_CATEGORIES_Z_TO_A = 3
        const val ORDER_MOVIES_DEFAULT = 4
        const val ORDER_SERIES_DEFAULT = 5
        const val ORDER_TVS_DEFAULT = 6
        const val ORDER_ADDED_RECENT_FIRST = 7
        const val ORDER_ADDED_RECENT_LAST = 8
        const val ORDER_NAME_A_TO_Z = 9
        const val ORDER_NAME_Z_TO_A = 10
        const val ORDER_MODIFIED_RECENT_FIRST = 11
        const val ORDER_MODIFIED_RECENT_LAST = 12
        const val ORDER_NUM_ASC = 13
        const val ORDER_NUM_DESC = 14

        const val DEMO_MODE = false
        const val LANGUAGE_CHANGE_REQUEST = 1

        const val CATEGORIES_LIVE_TV = 1
        const val CATEGORIES_MOVIES = 2
        const val CATEGORIES_SERIES = 3

        const val KEY_STREAM_TYPE = "strm_type"
        const val NUMBER_OF_RECENTLY_ADDED_RESULT = 50
        const val NUMBER_OF_RECENTLY_WATCHED_RESULT = 30

        const val ACTION_TOGGLE_RADIO = "com.belneren.smartptv.toggleradioplayback"
        const val ACTION_CANCEL_RADIO = "com.belneren.smartptv.cancelradioplayback"
        const val ACTION_NEXT_RADIO = "com.belneren.smartptv.nextradioplayback"
        const val ACTION_PREVIOUS_RADIO = "com.belneren.smartptv.previousradioplayback"
        const val RADIO_FAVORITES_iso_3166_1 = "favorite_radios"

        // download broadcasts

        const val ACTION_DOWNLOAD_COMPLETED = "com.belneren.smartptv.downloadcompleted"

        // Categories constants

        const val CATEGORY_ID_RECENT_ADDED = "-28"
        const val CATEGORY_ID_RECENT_WATCHED = "-27"
        const val CATEGORY_ID_FAVORITE = "-29"
        const val CATEGORY_ID_ALL = "-30"

        // extras keys

        const val CATEGORIES_TYPE_KEY = "categories_type"
        const val ACTION_SEARCH = 1
        const val ACTION_SEARCH_KEY = "search"
        const val ACTION_REFRESH = "com.belneren.smartptv.refresh"

        const val MILLIS_DIVISOR = 10000

    }
}

/**
 * Checks the receiver against each ORDER_ code and returns the matching column plus direction. Any
 * other value, for example 0 or 15, matches no branch, so the result stays the empty string it
 * starts as.
 */
fun Int.toStringSort(): String {

    var sort = ""
    when (this) {
        CONSTANTS.ORDER_CATEGORIES_DEFAULT -> {
            sort = "sort ASC"
        }

        CONSTANTS.ORDER_CATEGORIES_A_TO_Z -> {
            sort = "category_name ASC"
        }

        CONSTANTS.ORDER_CATEGORIES_Z_TO_A -> {
            sort = "category_name DESC"
        }

        // Three codes share this text; for example, ORDER_TVS_DEFAULT (6) yields "added DESC", the
        // same as codes 4 and 7.
        CONSTANTS.ORDER_MOVIES_DEFAULT, CONSTANTS.ORDER_TVS_DEFAULT, CONSTANTS.ORDER_ADDED_RECENT_FIRST -> {
            sort = "added DESC"
        }

        // The series default and "modified recent first" both order by last_modified, newest
        // first.
        CONSTANTS.ORDER_SERIES_DEFAULT, CONSTANTS.ORDER_MODIFIED_RECENT_FIRST -> {
            sort = "last_modified desc"
        }

        CONSTANTS.ORDER_ADDED_RECENT_LAST -> {
            sort = "added asc"
        }

        CONSTANTS.ORDER_NAME_A_TO_Z -> {
            sort = "name asc"
        }

        CONSTANTS.ORDER_NAME_Z_TO_A -> {
            sort = "name desc"
        }

        CONSTANTS.ORDER_MODIFIED_RECENT_LAST -> {
            sort = "last_modified asc"
        }

        CONSTANTS.ORDER_NUM_ASC -> {
            sort = "num asc"
        }

        CONSTANTS.ORDER_NUM_DESC -> {
            sort = "num desc"
        }

    }
    // Returns an empty string when no branch matched.
    return sort
}
