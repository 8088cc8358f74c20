package app1001.common.domain.model.cms

/** The version of a page a signed-in user entitled to it sees: its own id, title, template, text, containers and colours. */
data class EntitledPage(
    val id: String = "",
    val title: String = "",
    val template: Page.Template = Page.Template.HOME,
    val contentText: String = "",
    val containerList: List<Container> = emptyList(),
    val colorsMap: Map<String, Int> = emptyMap(),
)
