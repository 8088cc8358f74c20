// Stands in for a markdown table extension's node for the table body, under the name the app's code gives it.
package model;

import node.Document;

public class TableBody extends Document {
}
