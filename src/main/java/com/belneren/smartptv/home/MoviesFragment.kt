/*
 * The category screen fixed to the movies kind.
 */
package com.belneren.smartptv.home

import com.belneren.smartptv.CONSTANTS

class MoviesFragment : CategoriesFragment(CONSTANTS.CATEGORIES_MOVIES)
