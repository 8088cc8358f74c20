/*
 * Event carrying the media asset whose download should pause.
 */
package app.movie.detail

import app1001.common.domain.model.MediaAsset

data class PauseDownload(val asset: MediaAsset) : MovieDetailEvent
