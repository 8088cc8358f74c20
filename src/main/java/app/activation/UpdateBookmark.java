/*
 * Immutable ViewEvent holding a playback position and a duration as longs. Equality, hash and text
 * all use both values.
 */
package app.activation;

import urls.CloudinaryUrls;

public final class UpdateBookmark implements ViewEvent {
    public final long duration;
    public final long progress;

    public UpdateBookmark(long progress, long duration) {
        this.progress = progress;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBookmark)) {
            return false;
        }
        UpdateBookmark updateBookmark = (UpdateBookmark) obj;
        // Both values must match for the events to be equal.
        if (this.progress != updateBookmark.progress || this.duration != updateBookmark.duration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: progress 2 and duration 5 give 2 × 31 + 5 = 67. Swapping them gives 5 × 31 + 2
        // = 157.
        return Long.hashCode(this.duration) + (Long.hashCode(this.progress) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("UpdateBookmark(progress=");
        m.append(this.progress);
        m.append(", duration=");
        return CloudinaryUrls.appendLong(this.duration, ")", m);
    }
}
