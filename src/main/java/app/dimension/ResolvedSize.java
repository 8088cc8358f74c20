package app.dimension;

import wc.h_2;

/**
 * A width and a height; DEFAULT leaves both undefined, so the image keeps its own size.
 */
public final class ResolvedSize {
    public static final ResolvedSize DEFAULT = new ResolvedSize(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED);

    public final h_2 width;
    public final h_2 height;

    public ResolvedSize(h_2 width, h_2 height) {
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object obj) {
        return obj instanceof ResolvedSize && width.equals(((ResolvedSize) obj).width) && height.equals(((ResolvedSize) obj).height);
    }

    public int hashCode() {
        return 31 * width.hashCode() + height.hashCode();
    }
}
