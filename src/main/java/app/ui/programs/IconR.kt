package app.ui.programs

/** The icons the program guide's placeholders draw, under their icon set's names. */
object IconR {
    object drawable {
        val icon_arrow_back = R.drawable.ic_back
        val icon_chevron_mini_left = R.drawable.ic_chevron_left
        val icon_search_31x31 = R.drawable.icon_search_31x31
    }
}
