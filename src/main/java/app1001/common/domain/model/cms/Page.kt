package app1001.common.domain.model.cms

/** A CMS page as the navigation graph registers it: its id, title, template, and the menu pages under it. */
data class Page(
    val id: String = "",
    val title: String = "",
    val template: Template = Template.HOME,
    val navigationMenus: List<TopNavigationMenu> = emptyList(),
    val contentText: String = "",
    val containerList: List<Container> = emptyList(),
    val colorsMap: Map<String, Int> = emptyMap(),
    /** The page shown instead of this one to a signed-in user entitled to it, if any. */
    val entitledPage: EntitledPage? = null,
) {
    /** How a page is laid out; the navigation graph keys its destinations on these (by ordinal in places). */
    enum class Template {
        HOME, CATEGORY, MY_CONTENT, EPG, SEARCH, MOVIE_DETAIL, SHOW_DETAIL, PROGRAM_DETAIL, PROFILE, SIGN_IN,
        SUBSCRIPTION, CHANNEL_DETAIL, DOWNLOADS, MORE, APP_SETTINGS, VOUCHER, LANGUAGE_SELECTOR, TERMS_AND_COND, HELP,
    }

    companion object {
        val EMPTY = Page()

        /**
         * The page that a navigation route opens: "page/<id>" a CMS page, the fixed routes their
         * own template ("epg", "my-content", "downloads", "more", "app_settings", "search", ...).
         */
        fun forRoute(route: String, title: String): Page {
            val template = when (route.substringBefore('?')) {
                "epg" -> Template.EPG
                "my-content" -> Template.MY_CONTENT
                "downloads" -> Template.DOWNLOADS
                "more" -> Template.MORE
                "app_settings" -> Template.APP_SETTINGS
                "search" -> Template.SEARCH
                "profile" -> Template.PROFILE
                "profile/languageSelection" -> Template.LANGUAGE_SELECTOR
                "terms", "privacy" -> Template.TERMS_AND_COND
                "help" -> Template.HELP
                else -> Template.HOME
            }
            return Page(id = route.removePrefix("page/"), title = title, template = template)
        }
    }
}
