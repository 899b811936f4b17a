package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * One post of a publisher's feed: its type and message (as chat messages carry them), when it was
 * posted, the publisher who posted it and whether the user has read it.
 */
public class PublishPostModel implements Serializable {

	private String type;
	private String message;
	private String createdAt;
	private String userId;
	private boolean isRead;

	public PublishPostModel(String type, String message, String createdAt, String userId) {
		this.type = type;
		this.message = message;
		this.createdAt = createdAt;
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}
}
