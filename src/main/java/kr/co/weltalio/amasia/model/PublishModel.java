/*
 * Holds a user entry with its last post, pin and fan count, and derives display text, a last-post
 * model and a language-specific page URL.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;

import session.AppSession;

import com.honey.yeobo.R;

import java.io.Serializable;

import kr.co.weltalio.amasia.util.AMDateUtil;

public class PublishModel implements Serializable {
	private int pin = 0;
	private String userId;
	public UserModel user;

	private String lastPostCreatedTime;
	private String lastPostMessage;
	private String lastPostType;

	private String message = "";
	private int fanCount = 0;

	public int getFanCount() {
		return fanCount;
	}

	/**
	 * Photo, voice and emoticon posts show a localized placeholder instead of their payload. Any
	 * other type returns the raw message, and a null type gives an empty string.
	 */
	public String getLastMessageText(Context ctx) {
		if (lastPostType == null) {
			return "";
		}

		if (lastPostType.equals("photo")) {
			return ctx.getString(R.string.chat_list_msg_photo);
		}

		if (lastPostType.equals("voice")) {
			return ctx.getString(R.string.chat_list_msg_voice);
		}

		if (lastPostType.equals("emoticon")) {
			return ctx.getString(R.string.chat_list_msg_emoticon);
		}
		return lastPostMessage;
	}

	public PublishPostModel getLastPost() {
		PublishPostModel post = new PublishPostModel(lastPostType, lastPostMessage, lastPostCreatedTime, userId);

		return post;
	}

	/**
	 * message is used as a URL prefix with a language suffix added: ja becomes jp, zh becomes cn,
	 * ko is kept and anything else gives en. For example, "terms_" with lang "JA" gives
	 * "terms_jp.html".
	 */
	public String getMessageURL() {
		String lang = AppSession.getInstance().user.getLang().toLowerCase();
		String docName = "en";
		if (lang.equals("ko")) {
			docName = "ko";
		} else if (lang.equals("ja")) {
			docName = "jp";
		} else if (lang.equals("zh")) {
			docName = "cn";
		}

		return message + docName + ".html";
	}

	public int getPin() {
		return pin;
	}

	/**
	 * Returns the pooled instance for the embedded user's id, not the user field itself.
	 */
	public UserModel getUser() {
		return GlobalUserPool.getInstance().get(user.getUserId());
	}

	/**
	 * Posts from today show only the time; older ones show the date.
	 */
	public String getformattedCreatedAt() {
		if (lastPostCreatedTime == null) {
			return "";
		}
		String today = AMDateUtil.getCurrent(AMDateUtil.yyMd());
		String postDate = AMDateUtil.formattedString(lastPostCreatedTime, AMDateUtil.yyMd());
		if (today.equals(postDate)) {
			return AMDateUtil.formattedString(lastPostCreatedTime, AMDateUtil.ahmm());
		}
		return postDate;
	}

	public void setLastMsg(String msg, String type, String createdAt) {
		this.lastPostMessage = msg;
		this.lastPostType = type;
		this.lastPostCreatedTime = createdAt;
	}
}
