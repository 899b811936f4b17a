/*
 * Holds one notification whose type code picks how it is read; for suspensions the message is JSON
 * parsed into a SuspendedModel together with until.
 */
package kr.co.weltalio.amasia.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationModel implements Serializable {
	private boolean isRead;
	private String message;
	private String type;
	private String until;

	public String getMessage() {
		return message;
	}

	/**
	 * Only SUSPENDED is parsed, and it needs message1, message2 and day. A missing key or non-JSON
	 * text prints the error and falls through to null, as every other type does.
	 */
	public SuspendedModel getSuspendedModel() {
		switch (getType()) {
			case SUSPENDED:
				try {
					JSONObject data = new JSONObject(message);
					String message1 = data.getString("message1");
					String message2 = data.getString("message2");
					int day = data.getInt("day");
					return new SuspendedModel(message1, message2, day, until);
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
		return null;
	}

	public NotificationType getType() {
		NotificationType type = NotificationType.byString(this.type);
		return type;
	}

	public enum NotificationType {
		SUSPENDED, GRADE_CHANGED, DELETED_ALBUM, DELETED_PROFILE_IMAGE, DELETED_PROFILE_BG, DELETED_GREETING_VOICE, SUBSCRIPTION_EXPIRED, SUBSCRIPTION_EXTENDED, NONE;

		/**
		 * Exact, case-sensitive lookup: unknown codes map to NONE, and a null code throws from the
		 * string switch.
		 */
		public static NotificationType byString(String type) {
			switch (type) {
				case "SUSPENDED":
					return SUSPENDED;
				case "GRADE_CHANGED":
					return GRADE_CHANGED;
				case "DELETED_ALBUM":
					return DELETED_ALBUM;
				case "DELETED_PROFILE_IMAGE":
					return DELETED_PROFILE_IMAGE;
				case "DELETED_PROFILE_BG":
					return DELETED_PROFILE_BG;
				case "DELETED_GREETING_VOICE":
					return DELETED_GREETING_VOICE;
				case "SUBSCRIPTION_EXPIRED":
					return SUBSCRIPTION_EXPIRED;
				case "SUBSCRIPTION_EXTENDED":
					return SUBSCRIPTION_EXTENDED;
				default:
					return NONE;
			}
		}
	}
}
