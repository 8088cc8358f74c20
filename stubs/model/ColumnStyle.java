// Stands in for a markdown table extension's column alignment, under the name the app's code gives it.
package model;

public enum ColumnStyle {
    LEFT,
    CENTER,
    RIGHT
}
