@file:JvmName("CONSTANTSKt")

package com.belneren.smartptv

/**
 * Maps an ORDER_ code to a column and direction, e.g. ORDER_NAME_Z_TO_A (10) gives "name desc".
 * Any unlisted value, including 0, returns an empty string.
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

        // Movies and live TV default to newest added first, while series default to most recently
        // modified.
        CONSTANTS.ORDER_MOVIES_DEFAULT, CONSTANTS.ORDER_TVS_DEFAULT, CONSTANTS.ORDER_ADDED_RECENT_FIRST -> {
            sort = "added DESC"
        }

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
    return sort
}
