// Stand-in (see AppContext): the report server's answer to an upload, an error or a JSON body.
package r0;

import org.json.JSONObject;

public final class UploadResponse {
    private final String error;
    private final JSONObject body;

    public UploadResponse(String error, JSONObject body) {
        this.error = error;
        this.body = body;
    }

    public String getError() {
        return error;
    }

    public JSONObject getBody() {
        return body;
    }
}
