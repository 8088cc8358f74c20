// Stands in for Compose ui's stringResource (androidx.compose.ui.res) in its compiled form, under the name the app's code gives it.
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ResStrings {
    private ResStrings() {
    }

    /** The string [id], read in [composer]. */
    public static String stringResource2(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }
}
