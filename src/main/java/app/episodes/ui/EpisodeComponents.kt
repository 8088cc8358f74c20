/*
 * Draws episode rows with Compose: the list shows either a fixed set of placeholder rows or one
 * detail block per episode. Each detail block places a thumbnail (from episodeItem) beside the
 * title, the duration in minutes and an optional download button. A premium badge overlays the
 * thumbnail when the user state cannot play the content type. The full description is drawn below
 * the block, followed by a spacer. The EpisodeComponents object exposes the list and the item to
 * callers that pass a composer and changed flags, casting their loosely typed arguments back to
 * episodes and callbacks.
 */
package app.episodes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import images.findByType as firstOfType
import theme.AppTheme
import theme.AppColors.Companion.Default
import app.ui.image.AsyncImage
import app.compose.ui.DownloadButton
import app.ui.premium.PremiumBadge
import androidx.compose.material.LinearProgressIndicator
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import com.google.accompanist.placeholder.placeholder
import java.util.concurrent.TimeUnit

@Composable
fun episodeList(
    episodes: List<Episode>,
    showPlaceholders: Boolean,
    onClickEpisodePlay: (Episode) -> Unit,
    premiumContentType: PremiumContentType,
    userState: Int,
    onDownload: ((Episode) -> Unit)? = null,
) {
    // While placeholders are shown, the episodes list and all callbacks are ignored, so loading
    // looks the same whatever data is already present.
    when (showPlaceholders) {
        // The list values are never read; only its size matters, giving exactly five placeholder
        // rows.
        true -> listOf(1, 2, 3, 4, 5).forEach { _ ->
            episodePlaceholder()
        }
        else -> episodes.forEach { episode ->
            episodeDetails(episode, onClickEpisodePlay, premiumContentType, userState, onDownload)
        }
    }
}

@Composable
fun episodeItem(
    episode: Episode,
    onClickPlay: (Episode) -> Unit,
) {
    // A fixed height of 90dp at 16:9 gives a 160dp wide thumbnail (90 × 16 / 9). Bottom-center
    // alignment puts the progress bar over the lower edge of the image.
    Box(
        modifier = Modifier
            .height(90.dp)
            .aspectRatio(16f / 9f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The backdrop of type BackdropClean fills the box and is the only click target, so
        // tapping the picture hands this episode to onClickPlay.
        AsyncImage(
            model = episode.images.firstOfType(Image.Type.BackdropClean),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(MaterialTheme.shapes.small)
                .clickable { onClickPlay(episode) },
        )
        // An unstarted episode (progress 0) gets no bar. Material's LinearProgressIndicator reads
        // the value as a fraction from 0 to 1. The bar is inset 16dp on every side and sits on a
        // rounded track in the theme's progress color at 20% alpha.
        if (episode.watchedProgress > 0f) {
            val color = AppTheme.colors.progressTrack
            LinearProgressIndicator(
                progress = episode.watchedProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(
                        color = color.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(8.dp),
                    ),
            )
        }
    }
}

@Composable
fun episodePlaceholder() {
    Row(
        modifier = Modifier.padding(16.dp)
    ) {
        // The placeholder thumbnail is 52dp high, so about 92dp wide at 16:9, which is smaller
        // than the real 160dp item.
        Box(
            modifier = Modifier
                .height(52.dp)
                .aspectRatio(16f / 9f)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.placeholder,
                )
        )
        // The weight gives the text column all the row width left after the thumbnail.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(12.dp)
                .weight(1f, fill = true)
                .align(Alignment.CenterVertically)
        ) {
            // The sample strings only give the placeholder boxes a realistic text size. They are
            // covered by the placeholder color and never read.
            Text(
                text = "S.1 E.2",
                modifier = Modifier.placeholder(
                    visible = true,
                    color = Default.placeholder,
                ),
                style = MaterialTheme.typography.subtitle1
            )
            Text(
                text = "34 Mins.",
                modifier = Modifier.placeholder(
                    visible = true,
                    color = Default.placeholder,
                ),
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

@Composable
fun episodeDetails(
    episode: Episode,
    onClickPlay: (Episode) -> Unit,
    premiumContentType: PremiumContentType,
    userState: Int,
    onDownload: ((Episode) -> Unit)? = null,
) {
    // The test tag marks each episode's row for UI tests. The description below is outside this
    // row and does not carry the tag.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .padding(top = 16.dp)
            .testTag("details_episode_content"),
        verticalAlignment = Alignment.Bottom,
    ) {
        Box {
            episodeItem(episode, onClickPlay)
            // The badge is drawn after the item in the same Box, so it sits on top of the
            // thumbnail's top-left corner.
            if (!userState.canPlay(premiumContentType)) {
                PremiumBadge(modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp))
            }
        }
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 12.dp),
        ) {
            Text(text = episode.title, style = MaterialTheme.typography.body1)
            // The duration is in milliseconds and converts to whole minutes by truncation. For
            // example, 119,999 ms shows "1 Mins.", and anything under 60,000 ms gives 0 and no
            // line.
            val duration: Long = TimeUnit.MILLISECONDS.toMinutes(episode.duration)
            if (duration > 0) {
                // Medium content alpha dims the minutes text relative to the title.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.medium
                ) {
                    Text(text = "$duration Mins.")
                }
            }
            // A subscriber's download of the episode, drawn with its state and progress.
            if (onDownload != null) {
                DownloadButton(onClick = { onDownload(episode) }, downloadState = episode.state, downloadProgress = episode.downloadProgress)
            }
        }
    }
    // A description equal to the literal text "null" is shown as empty. At most five lines are
    // drawn.
    Text(
        text = if (episode.description == "null") "" else episode.description,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        maxLines = 5,
        style = MaterialTheme.typography.body2
    )
    // The 16dp spacer separates this episode's description from the next row in the list.
    Spacer(modifier = Modifier.height(16.dp))
}

/** The episode composables in their compiled form, as code holding a composer calls them. */
object EpisodeComponents {
    /** [episodeList] in its compiled form (composer, changed flags), its callback as compiled code holds it. */
    @Suppress("UNCHECKED_CAST")
    fun episodeList(
        episodes: List<*>, showPlaceholders: Boolean, onClickEpisodePlay: Function1<*, *>, premiumContentType: PremiumContentType,
        userState: Int, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = lowered.composeIn(composer, changed) {
        // No download callback is passed, so lists drawn through this entry never show download
        // buttons.
        app.episodes.ui.episodeList(
            episodes as List<Episode>, showPlaceholders, onClickEpisodePlay as (Episode) -> Unit, premiumContentType, userState,
        )
    }

    /** [episode]'s item; playing it hands the episode to [onClick]. */
    fun EpisodeItem(episode: Episode, onClick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        lowered.composeIn(composer, changed) { episodeItem(episode) { onClick(it) } }
}
