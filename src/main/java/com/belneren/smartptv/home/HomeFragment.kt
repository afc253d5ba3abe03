/*
 * Builds the home screen's category list from the favourite-kind switches in the home settings and
 * puts the home banner in the shared layout's ad container. Each enabled kind becomes one pseudo
 * favourites category carrying that kind's favourite count, in a fixed order: movies, series, then
 * live TV.
 */
package com.belneren.smartptv.home

import android.os.Bundle
import android.view.View
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.ads.AdsUtils
import com.belneren.smartptv.ads.Configs
import com.belneren.smartptv.database.Category

/** The favourites of each kind that the home settings name, under the home banner. */
class HomeFragment : CategoriesFragment(0) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner goes in after super.onViewCreated, because binding.adContainer only exists
        // once the base fragment has set up its views.
        AdsUtils.showBanner(requireContext(), Configs.HOME_BANNER, binding.adContainer)
    }

    override fun categories(): List<Category> {
        val prefsX = base.prefsX
        // Example: with movies and live TV on and series off, the filter keeps two triples, and
        // the list holds favourite movies and then favourite tvs, each counted by
        // dao.countFavorites for its kind.
        return listOf(
            Triple(prefsX.showHomeFavoriteMovies, CONSTANTS.CATEGORIES_MOVIES, R.string.favorite_movies),
            Triple(prefsX.showHomeFavoriteSeries, CONSTANTS.CATEGORIES_SERIES, R.string.favorite_series),
            Triple(prefsX.showHomeFavoriteTvs, CONSTANTS.CATEGORIES_LIVE_TV, R.string.favorite_tvs)
        ).filter { it.first }.map { (_, type, name) ->
            pseudo(CONSTANTS.CATEGORY_ID_FAVORITE, name, type, base.dao.countFavorites(type))
        }
    }
}
