/*
 * Immutable ViewEvent carrying one flag, isClose. Equality, hash and string form depend only on
 * it, so events with matching flags are interchangeable.
 */
package app.activation;

import util.Util;

public final class OnLaligaPromotionEvent implements ViewEvent {

    public final boolean isClose;

    public OnLaligaPromotionEvent(boolean isClose) {
        this.isClose = isClose;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLaligaPromotionEvent)) {
            return false;
        }
        return isClose == ((OnLaligaPromotionEvent) obj).isClose;
    }

    @Override
    public final int hashCode() {
        // The hash is 1231 when isClose is true and 1237 when it is false, in step with equals.
        return Boolean.hashCode(isClose);
    }

    @Override
    public final String toString() {
        return Util.appendWithSuffix(new StringBuilder("OnLaligaPromotionEvent(isClose="), isClose, ")");
    }
}
