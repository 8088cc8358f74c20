// Stands in for a markdown table extension's node for the table block, under the name the app's code gives it.
package model;

import node.Document;

public class TableRoot extends Document {
}
