package app.render;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload for one x and y sample with a time offset; the constructor fixes id at 0.
 */
public final class PositionSample {
    @SerializedName("x")
    private final int x;
    @SerializedName("y")
    private final int y;
    @SerializedName("id")
    private final int id;
    @SerializedName("timeOffset")
    private final long timeOffset;

    public PositionSample(int x, int y, long timeOffset) {
        this.x = x;
        this.y = y;
        this.id = 0;
        this.timeOffset = timeOffset;
    }
}
