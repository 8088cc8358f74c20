/*
 * Event carrying the catalog item of a clicked menu entry.
 */
package app.activation

import app.strings.CatalogItem

internal data class LogMenuClickedEvent(val item: CatalogItem) : ViewEvent
