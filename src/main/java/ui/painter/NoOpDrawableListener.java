/*
 * Implements the three a_2 callbacks with empty bodies, ignoring each Drawable passed in.
 */
package ui.painter;

import android.graphics.drawable.Drawable;
import J5.a_2;

public final class NoOpDrawableListener implements a_2 {

    @Override
    public void e(Drawable drawable) {
    }

    @Override
    public void i(Drawable drawable) {
    }

    @Override
    public void x(Drawable drawable) {
    }
}
