package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * A push message the administrators sent to the user, listed on the push message screen.
 */
public class PushModel implements Serializable {
	private String message;
	private String createdAt;

	public String getMessage() {
		return message;
	}

	public String getCreatedAt() {
		return createdAt;
	}
}
