package app.render;

import util.CloudinaryUrls;

public final class SimpleUrlResponse {
    public int code;
    public String body;
    public int attempts;

    /**
     * For example, mask 3 gives code -1 and body null, while mask 0 keeps both.
     */
    public SimpleUrlResponse(int code, String body, int mask) {
        // bits set in mask replace the given code and body with their defaults
        code = (mask & 1) != 0 ? -1 : code;
        body = (mask & 2) != 0 ? null : body;
        this.code = code;
        this.body = body;
        // attempts always starts at 0, whatever the arguments.
        this.attempts = 0;
    }

    @Override
    public final String toString() {
        return CloudinaryUrls.buildWithChar(new StringBuilder("SimpleUrlResponse(code=").append(code).append(", body="), body, ')');
    }
}
