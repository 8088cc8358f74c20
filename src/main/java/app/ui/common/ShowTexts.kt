package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Show

/** A show's line under its title: how many seasons it has; empty for none. */
@Composable
fun subtitleText(show: Show): String =
    if (show.seasons.isEmpty()) "" else stringResource(R.string.number_of_seasons, show.seasons.size)

/** [asset]'s genres, comma separated (blank ones left out). */
fun genresText(asset: MediaAsset): String = asset.genres.map { it.name.trim() }.filter { it.isNotEmpty() }.joinToString(", ")

/** [asset]'s credits: its cast, comma separated. */
@Composable
fun creditsText(asset: MediaAsset): String = asset.castNames().trim().trim(',').trim()

/** When [asset] came out, as the catalogue gives it (a year); empty for none. */
fun releaseText(asset: MediaAsset): String = asset.publishDateRaw.takeIf { it != "0" }.orEmpty()

/** [asset]'s age ratings, comma separated (blank ones left out). */
fun ratingText(asset: MediaAsset): String =
    asset.parentalRatings.map { it.rating.ifEmpty { it.brand } }.filter { it.isNotBlank() }.joinToString(", ")
