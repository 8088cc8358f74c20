/*
 * Base for Gson-serialized nodes: id and type are written under those JSON keys, and subclasses
 * such as DocumentModeNode pass a fixed type.
 */
package app.render;

import com.google.gson.annotations.SerializedName;

public abstract class BaseNode {
    @SerializedName("id")
    private final int id;
    @SerializedName("type")
    private final int type;

    public BaseNode(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public final int getId() {
        return id;
    }
}
