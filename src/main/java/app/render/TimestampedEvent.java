package app.render;

/**
 * EventEnvelope subclass that adds nothing and forwards all four fields.
 */
public final class TimestampedEvent extends EventEnvelope {
    public TimestampedEvent(int type, long timestamp, Object data, long seqId) {
        super(type, timestamp, data, seqId);
    }
}
