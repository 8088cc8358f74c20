package app.render;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-serialized event wrapper holding type, timestamp, arbitrary data and a sequence id, all
 * final and set once; the class is open so TimestampedEvent can extend it.
 */
public class EventEnvelope {
    @SerializedName("type")
    private final int type;
    @SerializedName("timestamp")
    private final long timestamp;
    @SerializedName("data")
    private final Object data;
    @SerializedName("seqId")
    private final long seqId;

    public EventEnvelope(int type, long timestamp, Object data, long seqId) {
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
        this.seqId = seqId;
    }
}
