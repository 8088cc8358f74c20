package downloadactions

import downloadlist.DownloadListController

/** The downloads screen's plain callbacks by [kind]: 2 goes back to the list. */
@Suppress("FunctionName")
fun DownloadActionLambda(controller: DownloadListController, kind: Int): () -> Unit = when (kind) {
    2 -> controller::showList
    else -> error("no download action $kind")
}

/** The downloads screen's item callbacks by [kind]: 0 and 3 play, 1 and 4 delete, 2 opens a show. */
@Suppress("FunctionName")
fun DownloadItemActionLambda(controller: DownloadListController, kind: Int): (Any?) -> Unit = when (kind) {
    0, 3 -> controller::play
    1, 4 -> controller::delete
    2 -> controller::open
    else -> error("no download item action $kind")
}
