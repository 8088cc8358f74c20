// Stands in for a markdown table extension's node for the table head, under the name the app's code gives it.
package model;

import node.Document;

public class TableHeader extends Document {
}
