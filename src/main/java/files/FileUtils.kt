package files

import com.bitmovin.player.offline.OfflineContent
import java.io.File

object FileUtils {
    /** The folder of one download: the content's id under its root folder. */
    fun getContentDirectory(offlineContent: OfflineContent): File =
        File(offlineContent.rootFolder, offlineContent.contentId)
}
