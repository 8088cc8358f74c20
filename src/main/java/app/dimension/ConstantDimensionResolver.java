/*
 * Resolves to ResolvedSize.DEFAULT at once: resolve never suspends and ignores the continuation it
 * is given. Every instance hashes to DEFAULT's hash code.
 */
package app.dimension;

import kotlin.coroutines.Continuation;

public final class ConstantDimensionResolver implements DimensionResolver {
  @Override
  public final Object resolve(Continuation request) {
    return ResolvedSize.DEFAULT;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj instanceof ConstantDimensionResolver) {
      ResolvedSize size = ResolvedSize.DEFAULT;
      if (size.equals(size)) {
        return true;
      }
    }

    return false;
  }

  public final int hashCode() {
    return ResolvedSize.DEFAULT.hashCode();
  }
}
