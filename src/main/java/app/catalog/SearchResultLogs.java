/*
 * Search action carrying one int result; equality and hashing use only that int, and toString
 * renders it under the label SearchAnalyticsLogs rather than the class name.
 */
package app.catalog;

import util.CloudinaryUrls;

public final class SearchResultLogs implements app.catalog.SearchAction {
    public final int searchResult;

    public SearchResultLogs(int searchResult) {
        this.searchResult = searchResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.catalog.SearchResultLogs)) {
            return false;
        }
        app.catalog.SearchResultLogs that = (app.catalog.SearchResultLogs) other;
        return searchResult == that.searchResult;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so actions with equal results hash alike, as
        // equals requires.
        return Integer.hashCode(searchResult);
    }

    @Override
    public final String toString() {
        return CloudinaryUrls.buildWithInt(new StringBuilder("SearchAnalyticsLogs(searchResult="), searchResult, ")");
    }
}
