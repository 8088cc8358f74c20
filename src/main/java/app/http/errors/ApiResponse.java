package app.http.errors;

/**
 * The answer to an upload request: its status and the code that came with it.
 */
public abstract class ApiResponse {
    public final Object status;
    public final int code;

    public ApiResponse(Object status, int code) {
        this.status = status;
        this.code = code;
    }
}
