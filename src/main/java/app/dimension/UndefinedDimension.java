/*
 * One shared instance, UNDEFINED, whose text form is the fixed label Dimension.Undefined.
 */
package app.dimension;

import wc.h_2;

public final class UndefinedDimension extends h_2 {
  public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

  @Override
  public final String toString() {
    return "Dimension.Undefined";
  }
}
