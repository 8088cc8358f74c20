/*
 * Wraps a strictly positive pixel count; equality, hash and text form all come from px alone, so
 * PixelDimension(48) prints as "48" and hashes to 48.
 */
package app.dimension;

import wc.h_2;

public final class PixelDimension extends h_2 {
  public final int px;

  public PixelDimension(int px) {
    this.px = px;
    // Zero or negative values throw, so the constructor never returns an instance with px below 1.
    if (px <= 0) {
      throw new IllegalArgumentException("px must be > 0.");
    }
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    return obj instanceof PixelDimension && this.px == ((PixelDimension) obj).px;
  }

  public final int hashCode() {
    return this.px;
  }

  public final String toString() {
    return String.valueOf(this.px);
  }
}
