package kr.co.weltalio.amasia.network;

/**
 * Envelope of the old (Node) API: success flag, error code (e.g. "invalid", "limit"), a message
 * such as "expired", and the payload.
 */
public class AMResponse<T> {
    public boolean success;
    public String error;
    public String errMessage;
    public T data;
}
