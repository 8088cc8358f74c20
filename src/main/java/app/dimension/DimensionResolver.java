/*
 * Single-method contract that takes a continuation and returns an Object.
 */
package app.dimension;

import kotlin.coroutines.Continuation;

public interface DimensionResolver {
  Object resolve(Continuation request);
}
