/*
 * Enumerates two input origins, MANUAL and INFERENCE, as plain constants.
 */
package app.events;

public enum InputSource {
    MANUAL,
    INFERENCE
}
