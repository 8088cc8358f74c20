/*
 * Immutable view state with five boolean flags for a container screen. The constructor takes a bit
 * mask that can force three of the flags to their defaults, and equals, hashCode and toString all
 * use the same five fields in the same order.
 */
package app.activation;

import util.Util;

public final class ContainersViewState {
    /**
     * A mask of 31 sets bits 4, 8 and 16, so DEFAULT has every flag false whatever arguments
     * follow.
     */
    public static final ContainersViewState DEFAULT = new ContainersViewState(31, false, false, false);
    public final boolean hasNoContent;
    public final boolean isError;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean shouldAddTopPadding;

    /**
     * Only mask bits 4, 8 and 16 are read. For example, mask 4 with (true, true, false) gives
     * shouldAddTopPadding false, isError true and hasNoContent false.
     */
    public ContainersViewState(int defaultsMask, boolean shouldAddTopPadding, boolean isError, boolean hasNoContent) {
        // Bits 4, 8 and 16 of the mask replace the matching argument with its default, false.
        boolean addTopPadding = (defaultsMask & 4) != 0 ? false : shouldAddTopPadding;
        boolean error = (defaultsMask & 8) != 0 ? false : isError;
        boolean noContent = (defaultsMask & 0x10) != 0 ? false : hasNoContent;
        // No constructor argument reaches isLoading or isRefreshing, so both are false on every
        // instance.
        this.isLoading = false;
        this.isRefreshing = false;
        this.shouldAddTopPadding = addTopPadding;
        this.isError = error;
        this.hasNoContent = noContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainersViewState)) {
            return false;
        }
        ContainersViewState containersViewState = (ContainersViewState) obj;
        if (this.isLoading != containersViewState.isLoading) {
            return false;
        }
        if (this.isRefreshing != containersViewState.isRefreshing) {
            return false;
        }
        if (this.shouldAddTopPadding != containersViewState.shouldAddTopPadding) {
            return false;
        }
        if (this.isError != containersViewState.isError) {
            return false;
        }
        return this.hasNoContent == containersViewState.hasNoContent;
    }

    @Override
    public final int hashCode() {
        // The hash folds isLoading, isRefreshing, shouldAddTopPadding and isError in order through
        // Util.mixHash with 31, starting from isLoading's hash times 31, then adds hasNoContent's
        // hash. It covers the same fields as equals, so equal states always hash equally.
        return Boolean.hashCode(this.hasNoContent) + Util.mixHash(Util.mixHash(Util.mixHash(Boolean.hashCode(this.isLoading) * 31, 31, this.isRefreshing), 31, this.shouldAddTopPadding), 31, this.isError);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("ContainersViewState(isLoading=");
        m.append(this.isLoading);
        m.append(", isRefreshing=");
        m.append(this.isRefreshing);
        m.append(", shouldAddTopPadding=");
        m.append(this.shouldAddTopPadding);
        m.append(", isError=");
        m.append(this.isError);
        m.append(", hasNoContent=");
        return Util.appendWithSuffix(m, this.hasNoContent, ")");
    }
}
