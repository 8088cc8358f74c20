package app.render;

import com.google.gson.annotations.SerializedName;

/**
 * Links a node id to its parent id; the boxed Integer lets parentId be null.
 */
public final class ParentLink {
    @SerializedName("id")
    private final int id;
    @SerializedName("parentId")
    private final Integer parentId;

    public ParentLink(int id, Integer parentId) {
        this.id = id;
        this.parentId = parentId;
    }
}
