/*
 * Subtype of DimensionResolver that declares no members of its own.
 */
package app.dimension;

public interface ExtendedDimensionResolver extends DimensionResolver {
}
