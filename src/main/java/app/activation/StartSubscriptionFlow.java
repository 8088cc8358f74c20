/*
 * Immutable ViewEvent carrying one flag, isVoucherFlow. Equality, hash and string form depend only
 * on that flag, so two events holding the same value compare equal.
 */
package app.activation;

import util.Util;

public final class StartSubscriptionFlow implements ViewEvent {
    public final boolean isVoucherFlow;

    public StartSubscriptionFlow(boolean isVoucherFlow) {
        this.isVoucherFlow = isVoucherFlow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartSubscriptionFlow)) {
            return false;
        }
        return isVoucherFlow == ((StartSubscriptionFlow) obj).isVoucherFlow;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal events always share a
        // hash.
        return Boolean.hashCode(isVoucherFlow);
    }

    @Override
    public final String toString() {
        return Util.appendWithSuffix(new StringBuilder("StartSubscriptionFlow(isVoucherFlow="), isVoucherFlow, ")");
    }
}
