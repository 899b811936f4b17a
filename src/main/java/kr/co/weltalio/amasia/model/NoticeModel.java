/*
 * Holds a notice whose content is shown below its formatted creation time.
 */
package kr.co.weltalio.amasia.model;

import kr.co.weltalio.amasia.util.AMDateUtil;

public class NoticeModel {
	private String category;
	private String createdAt;
	private String title;

	private String content;

	public String getCategory() {
		return category;
	}

	public String getContent() {
		// The two newlines leave a blank line between the date and the body.
		return getCreatedAt() + "\n\n" + content;
	}

	public String getCreatedAt() {
		return AMDateUtil.formattedString(createdAt, AMDateUtil.yyyyMdhhmm());
	}

	public String getTitle() {
		return title;
	}
}
