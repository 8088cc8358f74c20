/*
 * Immutable width-and-height pair that is equal to another pair when both dimensions match.
 */
package app.buffer;

public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Resolution)) return false;
        Resolution that = (Resolution) other;
        if (this.width != that.width) return false;
        return this.height == that.height;
    }

    public final int hashCode() {
        // The hash is 31 times the width plus the height, so 1920 by 1080 gives 59520 + 1080 =
        // 60600.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Resolution(width=");
        sb.append(this.width);
        sb.append(", height=");
        return androidx.fragment.app.p.o(sb, this.height, ')');
    }
}
