// Stands in for R8's "s4.c_2" (Compose ui StringResources_androidKt): c is stringResource(id), d is stringResource(id, formatArgs).
package s4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class c_2 {
    private c_2() {}

    public static String c(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed & 0xE);
    }

    public static String d(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }
}
