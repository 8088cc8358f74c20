// Stands in for a markdown table extension's table cell node, under the name the app's code gives it.
package model;

import node.Document;

public class TableCell extends Document {
    public boolean header;
    /** Null where the column has no style of its own. */
    public ColumnStyle columnStyle;
}
