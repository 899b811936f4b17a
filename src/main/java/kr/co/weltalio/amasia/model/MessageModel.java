/*
 * Holds one chat message and works out its display kind and media details when asked. The raw type
 * string and a check of the sender against the logged-in session user decide the MessageType, and
 * most accessors call getType first. For media kinds the message field carries a JSON payload, and
 * url, time, viewCount, moreFinish and setExpired are parsed from it on every call. A parse
 * failure prints the stack trace and returns a neutral default: an empty string, 0 or false.
 * Instances come from a server JSON item, from a PublishPostModel, or from clone.
 */
package kr.co.weltalio.amasia.model;

import session.AppSession;

import com.weltalio.model.ChatNotice;

import java.io.Serializable;

import kr.co.weltalio.amasia.util.AMDateUtil;
import kr.co.weltalio.amasia.util.Gender;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageModel implements Serializable, Cloneable {

	public static String TYPE_DATE = "TYPE_DATE";
	public static String TYPE_EMOTICON = "emoticon";
	public static String TYPE_GIFT = "gift";
	public static String TYPE_NOTICE = "TYPE_NOTICE";
	public static String TYPE_PHOTO = "photo";
	public static String TYPE_SYSTEM_ALBUM_BUY = "system_album_buy";
	public static String TYPE_SYSTEM_NOTICE = "system_notice";
	public static String TYPE_SYSTEM_PIN = "system_pin";
	public static String TYPE_SYSTEM_STAR = "system_star";
	public static String TYPE_SYSTEM_UNLOCK = "system_unlock";
	public static String TYPE_TEXT = "text";
	public static String TYPE_VIDEO = "video";
	public static String TYPE_VOICE = "voice";

	/**
	 * Display kinds produced by getType, where the MY_ and YOUR_ variants split one raw type by
	 * sender. byOrdinalNum repeats the ordinals 0 to 15 of this order, so reordering constants
	 * breaks its match with ordinal().
	 */
	public enum MessageType {
		MY, // 나의 텍스트
		MY_PHOTO, // 나의 사진
		MY_VOICE, // 나의 음성
		YOUR, // 상대방의 텍스트
		YOUR_PHOTO, // 상대방의 사진
		YOUR_VOICE, // 상대방의 음성

		SYSTEM_STAR,
		SYSTEM_UNLOCK,
		SYSTEM_PIN,
		SYSTEM_ALBUM_BUY, // 앨범 구입
		MY_EMOTICON, // 나의 이모티콘
		YOUR_EMOTICON, // 상대방의 이모티콘
		SYSTEM_UNSUPPORTED, // 그 외를 다 파악하지 못할 시 이걸로 보냄

		NOTICE, // 공지 메세지
		DATE, // 날짜 메세지 표시용 Type
        GIFT, // 선물

        SYSTEM_NOTICE,  // 시스템 메세지
        MY_GIFT, // 나의 선물 메세지
        YOUR_GIFT // 상대방의 선물 메세지
	}

	public enum PhotoStatus {
		READY,
		EXPIRED
	}

	public enum VoiceStatus {
		READY, // 아직 재생한 적이 없는 상태
		PLAYING, // 음성을 재생하고 있는 상태
		MUTE, // 재생을 완료한 상태
		EXPIRED, // 메세지 TTL이 끝나고 음성을 재생할 수 없는 상태
	}

	protected String id;
	protected String type;
	protected String message;
	protected String createdTime;
	protected String senderId;
	protected String receiverId;
	protected boolean isRead;
	protected boolean isExpired;
	protected String channelId;
	protected VoiceStatus voiceStatus;
    protected String originalVoiceMessage; // 원래(수정되지 않은) voiceMessage

    public ChatNotice noticeMessage;

	/**
	 * Adds sec to the payload's time, but first saves the untouched message the first time it
	 * runs, for any type, so that resetVoiceTime can undo every addition at once. Example: time
	 * 30, then addVoiceTime(5) twice gives 40, and resetVoiceTime gives 30 again.
	 */
	public void addVoiceTime(int sec) {
		if (originalVoiceMessage == null) {
			originalVoiceMessage = message;
		}

		if (getType() == MessageType.MY_VOICE || getType() == MessageType.YOUR_VOICE) {
			try {
				JSONObject data = new JSONObject(message);
				long time = data.getLong("time");
				time = time + sec;
				data.put("time", time);
				message = data.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads pin from the payload without checking the type; a missing key or non-JSON text gives
	 * 0.
	 */
	public int getAlbumMessagePin() {
		try {
			JSONObject data = new JSONObject(message);
			int pin = data.getInt("pin");
			return pin;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Same approach as getAlbumMessagePin, falling back to an empty string.
	 */
	public String getAlbumMessageUrl() {
		try {
			JSONObject data = new JSONObject(message);
			String url = data.getString("url");
			return url;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getChannelId() {
		return channelId;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	/**
	 * All four formatted getters return an empty string for a null createdTime; otherwise each
	 * reformats the stored text with its own AMDateUtil pattern.
	 */
	public String getFormattedCreatedDay() {
		if (createdTime == null) {
			return "";
		}

		String formatted = AMDateUtil.formattedString(createdTime, AMDateUtil.yyyyMdE());
		return formatted;
	}

	public String getFormattedCreatedMin() {
		if (createdTime == null) {
			return "";
		}

		String formatted = AMDateUtil.formattedString(createdTime, AMDateUtil.yyyyMdHHmm());
		return formatted;
	}

	public String getFormattedCreatedTime() {
		if (createdTime == null) {
			return "";
		}

		String formatted = AMDateUtil.formattedString(createdTime, AMDateUtil.ahmm());
		return formatted;
	}

	public String getFormattedFullCreatedDay() {
		if (createdTime == null) {
			return "";
		}

		String formatted = AMDateUtil.formattedString(createdTime, AMDateUtil.yyyyMdE_ahmm());
		return formatted;
	}

	public String getId() {
		return id;
	}

	/**
	 * Photo and voice kinds return the payload url, or an empty string when it is absent or the
	 * text is not JSON. Every other kind returns the raw message.
	 */
	public String getMessage() {
		if (getType() == MessageType.MY_VOICE || getType() == MessageType.YOUR_VOICE
				|| getType() == MessageType.MY_PHOTO || getType() == MessageType.YOUR_PHOTO) {
			String url = "";

			try {
				JSONObject data = new JSONObject(message);
				url = data.getString("url");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return url;
		}

		return message;
	}

	public String getRawType() {
		return type;
	}

	public String getSenderId() {
		return senderId;
	}

    /**
     * Stays 0 unless it is set or read from a JSON item that has sentTime.
     */
    protected long sentTime = 0;
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    protected String translatedText;
    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

	/**
	 * Tests the raw type in order and returns the first match. text, photo, voice, emoticon and
	 * gift split by isMy; system, notice and date codes do not. Any other string, for example
	 * "sticker", gives SYSTEM_UNSUPPORTED. type must be set first, because equals is called on it.
	 */
	public MessageType getType() {
		if (type.equals("system_star")) {
			return MessageType.SYSTEM_STAR;
		}

		if (type.equals("system_unlock")) {
			return MessageType.SYSTEM_UNLOCK;
		}

		if (type.equals("system_pin")) {
			return MessageType.SYSTEM_PIN;
		}

		if (type.equals("text")) {
			return isMy() ? MessageType.MY : MessageType.YOUR;
		}

		if (type.equals("photo")) {
			return isMy() ? MessageType.MY_PHOTO : MessageType.YOUR_PHOTO;
		}

		if (type.equals("voice")) {
			return isMy() ? MessageType.MY_VOICE : MessageType.YOUR_VOICE;
		}

		if (type.equals("system_album_buy")) {
			return MessageType.SYSTEM_ALBUM_BUY;
		}

		if (type.equals("emoticon")) {
			return isMy() ? MessageType.MY_EMOTICON : MessageType.YOUR_EMOTICON;
		}

		if (type.equals(MessageModel.TYPE_NOTICE)) {
			return MessageType.NOTICE;
		}

		if (type.equals(MessageModel.TYPE_DATE)) {
			return MessageType.DATE;
		}

		if (type.equals(MessageModel.TYPE_GIFT)) {
            return isMy() ? MessageType.MY_GIFT : MessageType.YOUR_GIFT;
		}

        if (type.equals(MessageModel.TYPE_SYSTEM_NOTICE)) {
            return MessageType.SYSTEM_NOTICE;
        }

		return MessageType.SYSTEM_UNSUPPORTED;
	}

	/**
	 * Only a received photo reports a count. Sent photos, other kinds, a missing viewCount key or
	 * unparseable text all give 0.
	 */
	public int getViewCount() {
		if (getType() == MessageType.YOUR_PHOTO) {
			try {
				JSONObject data = new JSONObject(message);
				if (data.has("viewCount")) {
					int viewCount = data.getInt("viewCount");
					return viewCount;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * PLAYING and MUTE take priority over expiry, so a played voice stays MUTE after isExpired is
	 * set. Otherwise expiry reports EXPIRED without storing it, and a null status is stored as
	 * READY.
	 */
	public VoiceStatus getVoiceStatus() {
		if (voiceStatus == VoiceStatus.PLAYING) {
			return voiceStatus;
		}

		if (voiceStatus == VoiceStatus.MUTE) {
			return voiceStatus;
		}

		if (isExpired) {
			return VoiceStatus.EXPIRED;
		}

		if (voiceStatus == null) {
			voiceStatus = VoiceStatus.READY;
		}

		return voiceStatus;
	}

	public long getVoiceTime() {
		long time = 0;

		if (getType() == MessageType.MY_VOICE || getType() == MessageType.YOUR_VOICE) {
			try {
				JSONObject data = new JSONObject(message);
				time = data.getLong("time");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return time;
	}

	/**
	 * Reports only whether the moreFinish key exists in a received photo payload; any other kind
	 * gives false.
	 */
	public Boolean hasMoreFinish() {
		if (getType() == MessageType.YOUR_PHOTO) {
			boolean hasMoreFinish = false;
			try {
				JSONObject data = new JSONObject(message);
				hasMoreFinish = data.has("moreFinish");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return hasMoreFinish;
		}

		return false;
	}

	public boolean isExpired() {
		return isExpired;
	}

	/**
	 * Reads the value itself: a payload with moreFinish false gives true from hasMoreFinish but
	 * false here.
	 */
	public Boolean isMoreFinish() {
		if (getType() == MessageType.YOUR_PHOTO) {
			boolean moreFinish = false;
			try {
				JSONObject data = new JSONObject(message);
				if (data.has("moreFinish")) {
					moreFinish = data.getBoolean("moreFinish");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return moreFinish;
		}

		return false;
	}

	/**
	 * Needs both ids and a session user, then compares that user's id to senderId; receiverId is
	 * checked only for null. Direction therefore follows whoever is logged in at call time.
	 */
	public boolean isMy() {
		if (senderId == null || receiverId == null) {
			return false;
		}

		if (AppSession.getInstance().user == null) {
			return false;
		}

		return AppSession.getInstance().user.getUserId().equals(senderId);
	}

	public boolean isRead() {
		return isRead;
	}

	/**
	 * An unread message yields "1" and a read one yields an empty string.
	 */
	public String isReadToString() {
		return isRead ? "" : "1";
	}

	/**
	 * Photo and voice kinds read setExpired from the payload; an absent key, other kinds or
	 * unparseable text give false.
	 */
	public boolean isSetExpired() {
		if (getType() == MessageType.MY_PHOTO || getType() == MessageType.YOUR_PHOTO
				|| getType() == MessageType.MY_VOICE || getType() == MessageType.YOUR_VOICE) {

			boolean setExpired = false;

			try {
				JSONObject data = new JSONObject(message);
				if (data.has("setExpired")) {
					setExpired = data.getBoolean("setExpired");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return setExpired;
		}

		return false;
	}

	/**
	 * Covers the four system_ codes and unsupported types; SYSTEM_NOTICE, NOTICE and DATE are not
	 * included.
	 */
	public boolean isSystemMessage() {
		return getType() == MessageType.SYSTEM_PIN || getType() == MessageType.SYSTEM_STAR
				|| getType() == MessageType.SYSTEM_UNLOCK || getType() == MessageType.SYSTEM_ALBUM_BUY
				|| getType() == MessageType.SYSTEM_UNSUPPORTED;
	}

	public boolean isValidate() {
		if (message == null) {
			return false;
		}

		return true;
	}

	/**
	 * Restores the copy taken by the first addVoiceTime call. The copy is kept, so later additions
	 * start again from the original.
	 */
	public void resetVoiceTime() {
		message = originalVoiceMessage;
		return;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public void setExpired(boolean expired) {
		this.isExpired = expired;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVoiceStatus(VoiceStatus voiceStatus) {
		this.voiceStatus = voiceStatus;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("MessageModel{");
		builder.append("id=")
				.append("'")
				.append(id)
				.append("'")
				.append(", ");
		builder.append("type=")
				.append("'")
				.append(type)
				.append("'")
				.append(", ");
		builder.append("message=")
				.append("'")
				.append(message)
				.append("'")
				.append(", ");
		builder.append("createdTime=")
				.append("'")
				.append(createdTime)
				.append("'")
				.append(", ");
		builder.append("senderId=")
				.append("'")
				.append(senderId)
				.append("'")
				.append(", ");
		builder.append("receiverId=")
				.append("'")
				.append(receiverId)
				.append("'")
				.append(", ");
		builder.append("isRead=")
				.append(isRead)
				.append(", ");
		builder.append("isExpired=")
				.append(isExpired)
				.append(", ");
		builder.append("channelId=")
				.append("'")
				.append(channelId)
				.append("'")
				.append(", ");
		builder.append("voiceStatus=")
				.append(voiceStatus)
				.append(", ");
		builder.append("originalVoiceMessage=")
				.append("'")
				.append(originalVoiceMessage)
				.append("'")
				.append(", ");
		builder.append("sentTime=")
				.append(sentTime)
				.append(", ");
		builder.append("translatedText=")
				.append("'")
				.append(translatedText)
				.append("'")
				.append(", ");
		builder.append("noticeMessage=")
				.append("'")
				.append(noticeMessage)
				.append("'");
		builder.append("}");

		return builder.toString();
	}

	/**
	 * Maps 0 to 15 back to their constants. 16 to 18 and any negative or larger number give
	 * SYSTEM_UNSUPPORTED; for example, 9 gives SYSTEM_ALBUM_BUY and 17 gives SYSTEM_UNSUPPORTED.
	 */
	public static MessageType byOrdinalNum(int i) {
		switch (i) {
			case 0:
				return MessageType.MY;
			case 1:
				return MessageType.MY_PHOTO;
			case 2:
				return MessageType.MY_VOICE;
			case 3:
				return MessageType.YOUR;
			case 4:
				return MessageType.YOUR_PHOTO;
			case 5:
				return MessageType.YOUR_VOICE;
			case 6:
				return MessageType.SYSTEM_STAR;
			case 7:
				return MessageType.SYSTEM_UNLOCK;
			case 8:
				return MessageType.SYSTEM_PIN;
			case 9:
				return MessageType.SYSTEM_ALBUM_BUY;
			case 10:
				return MessageType.MY_EMOTICON;
			case 11:
				return MessageType.YOUR_EMOTICON;
			case 12:
				return MessageType.SYSTEM_UNSUPPORTED;
			case 13:
				return MessageType.NOTICE;
			case 14:
				return MessageType.DATE;
            case 15:
                return MessageType.GIFT;
			default:
				return MessageType.SYSTEM_UNSUPPORTED;
		}
	}

	public MessageModel() {
		super();
	}

    /**
     * Copies each field by hand into a new instance instead of calling super.clone, so a new field
     * must be added here too. Both copies share the same ChatNotice object.
     */
    @Override
    public MessageModel clone() {
        MessageModel msg = new MessageModel();
        msg.id = this.id;
        msg.type = this.type;
        msg.message = this.message;
        msg.createdTime = this.createdTime;
        msg.senderId = this.senderId;
        msg.receiverId = this.receiverId;
        msg.isRead = this.isRead;
        msg.isExpired = this.isExpired;
        msg.channelId = this.channelId;
        msg.voiceStatus = this.voiceStatus;
        msg.originalVoiceMessage = this.originalVoiceMessage;
        msg.sentTime = this.sentTime;
        msg.translatedText = this.translatedText;
        msg.noticeMessage = this.noticeMessage;

        return msg;
    }

	/**
	 * 서버에서 받아오는 JSONObject 타입의 HistoryItem 을 MessageModel 로
	 * 매핑시킨다.
	 */
	public MessageModel(JSONObject item) {
		super();
		// Keys are read in order, and a missing required key throws, leaving it and every later
		// field at its default. For example, a missing senderId also leaves receiverId, channelId
		// and the optional fields unset.
		try {
			message = item.getString("message");
			type = item.getString("type");
			senderId = item.getString("senderId");
			receiverId = item.getString("receiverId");
			createdTime = item.has("createdTime") ? item.getString("createdTime") : null;
			isRead = item.has("isRead") ? item.getBoolean("isRead") : false;
            sentTime = item.has("sentTime") ? item.getLong("sentTime") : 0;
			id = item.has("id") ? item.getString("id") : "";
			channelId = item.getString("channelId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * PublishPostModel 을 MessageModel 로 변환한다. isRead가 true로 변환된다.
	 */
	public MessageModel(PublishPostModel item) {
		super();

		// 반드시 존재해야 함.
		UserModel user = AppSession.getInstance().user;
		message = item.getMessage();
		type = item.getType();
		// When the session user is male the post's author is the sender; otherwise the session
		// user is, and receiverId takes the other side. Example: male user u1 and author u2 give
		// senderId u2, so isMy is false. id and channelId stay null.
		senderId = user.getGender() == Gender.MALE ? item.getUserId() : user.getUserId();
		receiverId = user.getGender() == Gender.MALE ? user.getUserId() : item.getUserId();
		createdTime = item.getCreatedAt();
		isRead = true;
	}
}
