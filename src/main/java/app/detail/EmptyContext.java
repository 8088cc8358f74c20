/*
 * Provides one shared INSTANCE of an h_2 subclass that adds no members.
 */
package app.detail;

import wc.h_2;

public final class EmptyContext extends h_2 {
   public static final EmptyContext INSTANCE = new EmptyContext();
}
