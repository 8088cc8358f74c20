/*
 * Fills ordinal-to-case lookup tables for Mode and Kind at class load, each sized by its enum's
 * value count.
 */
package app.ui.compose3;

public abstract class EnumMappings {
   public static final int[] $SwitchMap$mapping$Mode;

   static {
      // This table is built but never published; only the Kind table is assigned below.
      int[] modeOrdinals = new int[Mode.values().length];
      try {
         // Each store sits in its own try, so a NoSuchFieldError skips just that entry; unset
         // slots stay 0, and set ones hold 1-based positions.
         modeOrdinals[0] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         modeOrdinals[1] = 2;
      } catch (NoSuchFieldError ignored) {}
      int[] kindOrdinals = new int[Kind.values().length];
      try {
         kindOrdinals[0] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         kindOrdinals[1] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         kindOrdinals[2] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$mapping$Mode = kindOrdinals;
   }
}
