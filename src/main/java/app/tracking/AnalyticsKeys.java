package app.tracking;

import fd.x_2;

import java.util.LinkedHashSet;

import tc.r_2;

import ud.b_2;
import ud.c_2;

public abstract class AnalyticsKeys {
   public static final LinkedHashSet keys;
   public static final b_2 defaultKey;

   static {
      Iterable list = r_2.k(new c_2[]{x_2.a, x_2.h, x_2.i, x_2.c, x_2.d, x_2.f});
      // A LinkedHashSet keeps the listed order and collapses entries that map to the same key.
      LinkedHashSet destination = new LinkedHashSet();

      for (c_2 it : (Iterable<c_2>) list) {
         destination.add(b_2.j(it));
      }

      keys = destination;
      defaultKey = b_2.j(x_2.g);
   }
}
