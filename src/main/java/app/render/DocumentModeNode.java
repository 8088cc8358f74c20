/*
 * Root document node serialized by Gson with type 0, its child nodes under childNodes, and
 * compatMode set to BackCompat on construction.
 */
package app.render;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DocumentModeNode extends BaseNode {
    @SerializedName("childNodes")
    private final List<BaseNode> childNodes;
    @SerializedName("compatMode")
    private String compatMode;

    public DocumentModeNode(int id, List childNodes) {
        super(id, 0);
        this.childNodes = childNodes;
        this.compatMode = "BackCompat";
    }
}
