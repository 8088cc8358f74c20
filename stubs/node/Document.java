// Stands in for a markdown library's node, under the name the app's code gives it: a node with ordered children.
package node;

import java.util.ArrayList;
import java.util.List;

public class Document {
    public final List<Document> children = new ArrayList<>();

    public void addChild(Document child) {
        children.add(child);
    }
}
