/*
 * Immutable holder of one flag, requestsUi. Its equality, hash and text form depend on that flag
 * alone, so two configs with the same flag are interchangeable.
 */
package app.ads;

public final class LinearAdUiConfig {
    public final boolean requestsUi;

    public LinearAdUiConfig(boolean requestsUi) {
        this.requestsUi = requestsUi;
    }

    /** requestsUi under its R8 name. */
    public final boolean getA() {
        return this.requestsUi;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearAdUiConfig)) {
            return false;
        }

        return this.requestsUi == ((LinearAdUiConfig) obj).requestsUi;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal configs always share a
        // hash.
        return Boolean.hashCode(this.requestsUi);
    }

    public final String toString() {
        // For true this yields LinearAdUiConfig(requestsUi=true).
        return new StringBuilder("LinearAdUiConfig(requestsUi=").append(this.requestsUi).append(')').toString();
    }
}
