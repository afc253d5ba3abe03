/*
 * The category screen fixed to the live TV kind.
 */
package com.belneren.smartptv.home

import com.belneren.smartptv.CONSTANTS

class TvFragment : CategoriesFragment(CONSTANTS.CATEGORIES_LIVE_TV)
