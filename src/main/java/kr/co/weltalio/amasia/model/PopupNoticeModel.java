/*
 * Holds one popup notice with plain accessors plus checks for a web link and the event category.
 */
package kr.co.weltalio.amasia.model;

public class PopupNoticeModel {

	private String category;
	private String content;
	private long id;
	private String image;
	private String link;
	private int priority;
	private String title;

	public String getContent() {
		return content;
	}

	public long getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getLink() {
		return link;
	}

	public int getPriority() {
		return priority;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * True for any link that starts with http, which includes https; null or other schemes give
	 * false.
	 */
	public boolean hasLink() {
		return link != null && link.startsWith("http");
	}

	/**
	 * Exact, case-sensitive match; category must be non-null.
	 */
	public boolean isEvent() {
		return category.equals("EVENT");
	}

	/**
	 * Puts each field on its own line and leaves image out.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("\n").append("id:").append(id);
		builder.append("\n").append("category:").append(category);
		builder.append("\n").append("title:").append(title);
		builder.append("\n").append("content:").append(content);
		builder.append("\n").append("link:").append(link);
		builder.append("\n").append("priority:").append(priority);

		return builder.toString();
	}
}
