/*
 * Anything exposing a text label; VideoQuality values are handled as Labeled.
 */
package model.label;

public interface Labeled {
    String getLabel();
}
