package downloadlist

/** What the downloads screen asks of its holder: back to the list, open a show, play or delete a download. */
interface DownloadListController {
    /** Back from a show's downloads to the list. */
    fun showList()

    /** Open [item], a show of the list. */
    fun open(item: Any?)

    /** Play [item], a downloaded show or episode. */
    fun play(item: Any?)

    /** Delete [item], a downloaded show or episode. */
    fun delete(item: Any?)
}
