/*
 * Passes any status object and integer straight to the ApiResponse constructor.
 */
package app.http.errors;

public final class StatusErrorB extends ApiResponse {
    public StatusErrorB(Object status, int message) {
        super(status, message);
    }
}
