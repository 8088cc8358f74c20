/*
 * Enumerates three interaction kinds, CLICK, SELECTED and TEXT_CHANGED, as plain constants.
 */
package app.events;

public enum InteractionType {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
