package app.renderer

/** Something a renderer reports to the player outside the media player's own listeners. */
interface RendererEvent
