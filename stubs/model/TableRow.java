// Stands in for a markdown table extension's node for a table row, under the name the app's code gives it.
package model;

import node.Document;

public class TableRow extends Document {
}
