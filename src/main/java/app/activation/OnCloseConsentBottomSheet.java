/*
 * Immutable ViewEvent carrying one flag, isDecline. Equality, hash and text all derive from that
 * flag, so two events with the same flag compare equal.
 */
package app.activation;

public final class OnCloseConsentBottomSheet implements ViewEvent {
    public final boolean isDecline;

    public OnCloseConsentBottomSheet(boolean isDecline) {
        this.isDecline = isDecline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCloseConsentBottomSheet)) {
            return false;
        }
        return this.isDecline == ((OnCloseConsentBottomSheet) obj).isDecline;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps the hash consistent
        // with equals.
        return Boolean.hashCode(this.isDecline);
    }

    @Override
    public final String toString() {
        return "OnCloseConsentBottomSheet(isDecline=" + this.isDecline + ")";
    }
}
