// Stands in for an R8-renamed androidx.core ViewCompat helper: m gives a view's Z (elevation plus translation Z).
package androidx.core.view;

import android.view.View;

public final class N_2 {
    public static float m(View view) {
        return ViewCompat.getZ(view);
    }
}
