// Stands in for an R8-renamed androidx.core ViewCompat holder: a is its weak map of views.
package androidx.core.view;

import java.util.WeakHashMap;

public final class a0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
