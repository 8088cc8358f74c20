package app.render;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload for a pointer event at integer x and y; id is always 0 and source and pointerType
 * are always 2, so only type and position vary.
 */
public final class PointerEvent {
    @SerializedName("id")
    private final int id;
    @SerializedName("type")
    private final int type;
    @SerializedName("x")
    private final int x;
    @SerializedName("y")
    private final int y;
    @SerializedName("source")
    private final int source;
    @SerializedName("pointerType")
    private final int pointerType;

    public PointerEvent(int type, int x, int y) {
        this.id = 0;
        this.type = type;
        this.x = x;
        this.y = y;
        this.source = 2;
        this.pointerType = 2;
    }
}
