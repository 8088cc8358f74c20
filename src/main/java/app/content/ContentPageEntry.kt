package app.content

import app1001.common.domain.model.cms.Page

/** A content page of the configuration: the route it registers and its page. */
data class ContentPageEntry(val route: String, val page: Page) {
    companion object {
        /** The detail pages that every configuration has: category, show, program and movie. */
        val detailPages = listOf(
            ContentPageEntry("category/{categoryId}?type={categoryType}&title={categoryTitle}&liveContent={liveContent}", Page(id = "category", template = Page.Template.CATEGORY)),
            ContentPageEntry("show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}", Page(id = "show", template = Page.Template.SHOW_DETAIL)),
            ContentPageEntry("program/{channelId}?program={programId}&startTime={start}&endTime={end}", Page(id = "program", template = Page.Template.PROGRAM_DETAIL)),
            ContentPageEntry("movie/{assetId}?autoPlay={autoPlay}", Page(id = "movie", template = Page.Template.MOVIE_DETAIL)),
        )
    }
}
