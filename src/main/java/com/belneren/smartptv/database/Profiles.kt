/*
 * Round-trips a string list through a Bundle, stored under one key.
 */
package com.belneren.smartptv.database

import android.os.Bundle

/** The image URLs that FullscreenImageActivity pages through. */
object Profiles {
    private const val KEY = "profiles"
    fun toBundle(list: List<String>) = Bundle().apply { putStringArrayList(KEY, ArrayList(list)) }
    /**
     * A null bundle or a missing key yields an empty list.
     */
    fun listFromBundle(bundle: Bundle?): List<String> = bundle?.getStringArrayList(KEY) ?: emptyList()
}
