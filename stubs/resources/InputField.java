// Stands in for Compose ui's painterResource (androidx.compose.ui.res) in its compiled form, under the name "resources.InputField".
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class InputField {
    private InputField() {
    }

    /** The drawable [id] as a painter, read in [composer]. */
    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
