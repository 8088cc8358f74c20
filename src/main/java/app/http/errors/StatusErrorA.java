/*
 * Passes any status object and integer straight to the ApiResponse constructor.
 */
package app.http.errors;

public final class StatusErrorA extends ApiResponse {
    public StatusErrorA(Object status, int message) {
        super(status, message);
    }
}
