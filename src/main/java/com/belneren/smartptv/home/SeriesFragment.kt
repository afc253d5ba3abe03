/*
 * The category screen fixed to the series kind.
 */
package com.belneren.smartptv.home

import com.belneren.smartptv.CONSTANTS

class SeriesFragment : CategoriesFragment(CONSTANTS.CATEGORIES_SERIES)
