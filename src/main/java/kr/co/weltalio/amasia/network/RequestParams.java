package kr.co.weltalio.amasia.network;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the fields of a request and turns them into a JSON body. Values are put as they are
 * (String, number, boolean, JSONArray/JSONObject); null removes the field.
 */
public class RequestParams {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final JSONObject json = new JSONObject();
    private final HashMap<String, Object> map = new HashMap<>();

    public RequestParams put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (value == null) map.remove(key); else map.put(key, value);
        return this;
    }

    public RequestBody build() {
        return RequestBody.create(json.toString(), JSON);
    }

    public RequestBody toBody() {
        return build();
    }

    public HashMap<String, Object> toMap() {
        return new HashMap<>(map);
    }
}
