/*
 * Collects shared composable lambdas for the loading and empty states of the program screens, plus
 * one key builder for lazy lists. Icon entries draw drawable resources, either at a fixed 40 dp or
 * at the Icon's default size. Skeleton entries draw a Box with square corners whose placeholder
 * modifier is always visible and tinted with skeletonColor from LocalAppColors. Every entry is a
 * property of an object, so each lambda is created once and the same instance can be passed as a
 * slot on every recomposition.
 */
package app.ui.programs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Program
import com.google.accompanist.placeholder.material.placeholder
import theme.LocalAppColors

/**
 * Contains pre-defined composable content for placeholder loading states.
 *
 * This object provides a set of lambda functions that represent UI elements
 * often needed as placeholders while data is loading.
 */
object PlaceholderContent {

    /**
     * A placeholder for an arrow back icon.
     */
    val PlaceholderArrowBack: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = IconR.drawable.icon_arrow_back),
            contentDescription = stringResource(id = R.string.cd_arrow_back),
            modifier = Modifier.size(40.dp),
        )
    }
    
    /**
     * A placeholder for a search icon.
     */
    val PlaceholderSearch: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = IconR.drawable.icon_search_31x31),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
    }

    /**
     * A placeholder for a channel header section.
     */
    val PlaceholderChannelHeader: @Composable () -> Unit = {
        val loadingColors = LocalAppColors.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(true, shape = RoundedCornerShape(0), color = loadingColors.skeletonColor())
        )
    }

    /**
     * An empty placeholder.
     */
    val NothingPlaceholder: @Composable () -> Unit = {}

    /**
     * A placeholder for a back icon button.
     */
    val EmptyBackIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = IconR.drawable.icon_chevron_mini_left), contentDescription = null)
    }

    /**
     * Uses the same search drawable as PlaceholderSearch but has no 40 dp size modifier, so the
     * Icon keeps its default size.
     */
    val EmptySearchIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = IconR.drawable.icon_search_31x31), contentDescription = null)
    }

    /**
     * A tab row divider without thickness.
     */
    val EmptyTopBarTitle: @Composable () -> Unit = {
        TabRowDefaults.Divider(thickness = 0.dp)
    }

    /**
     * A 40 by 16 dp skeleton block, and RoundedCornerShape(0) keeps its corners square.
     */
    val EmptyChannelCut: @Composable () -> Unit = {
        val loadingColors = LocalAppColors.current
        Box(
            modifier = Modifier
                .size(40.dp, 16.dp)
                .placeholder(true, loadingColors.skeletonColor(), shape = RoundedCornerShape(0))
        )
    }

    /**
     * Fills the available width with a skeleton bar but sets no height and has no content, so it
     * shows only when the parent gives it a minimum height.
     */
    val EmptyProgramCardTimeHeader: @Composable () -> Unit = {
        val loadingColors = LocalAppColors.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(
                    shape = RoundedCornerShape(0),
                    color = loadingColors.skeletonColor(),
                    visible = true,
                )
        )
    }

    /**
     * A placeholder for the program's channel info.
     */
    val PlaceholderProgramChannelInfo: @Composable () -> Unit = {
        val loadingColors = LocalAppColors.current
        Box(
            modifier = Modifier
                .size(65.dp, 16.dp)
                .placeholder(
                    shape = RoundedCornerShape(0),
                    color = loadingColors.skeletonColor(),
                    visible = true,
                )
        )
    }

    /**
     * A 35 by 16 dp skeleton block, narrower than the 65 dp channel-info placeholder above it.
     */
    val PlaceholderProgramCardDuration: @Composable () -> Unit = {
        val loadingColors = LocalAppColors.current
        Box(
            modifier = Modifier
                .size(35.dp, 16.dp)
                .placeholder(
                    shape = RoundedCornerShape(0),
                    color = loadingColors.skeletonColor(),
                    visible = true,
                )
        )
    }

    /**
     * Builds a lazy-list key from the channel id, program id and index joined by '+', and the
     * index keeps keys distinct when the same program appears twice. For example, channelId 7, id
     * 42 and index 3 give "7+42+3".
     */
    val ListKeyIdentifier: (Int, Program) -> String =
        { index, program -> "${program.channelId}+${program.id}+${index}" }

}
