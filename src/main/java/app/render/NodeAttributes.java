package app.render;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson payload pairing a node id with its attribute map, serialized under the keys id and
 * attributes.
 */
public final class NodeAttributes {
    @SerializedName("id")
    private final int id;
    @SerializedName("attributes")
    private final Map<String, Object> attributes;

    public NodeAttributes(int id, Map attributes) {
        this.id = id;
        this.attributes = attributes;
    }
}
