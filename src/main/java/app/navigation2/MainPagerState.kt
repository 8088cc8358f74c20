package app.navigation2

import androidx.compose.runtime.mutableIntStateOf

/** Which tab of the main screen is shown, by its index among the tabs. */
class MainPagerState(initialPage: Int = 0) {
    private val page = mutableIntStateOf(initialPage)

    var currentPage: Int
        get() = page.intValue
        set(value) { page.intValue = value }
}
