package app.content

/** The settings a screen's content is shown with. */
class ContentSettings
