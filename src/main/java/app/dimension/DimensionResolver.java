package app.dimension;

import w5.l;

/**
 * Resolves a size for a request; the result type is left as Object.
 */
public interface DimensionResolver {
  Object resolve(l request);
}
