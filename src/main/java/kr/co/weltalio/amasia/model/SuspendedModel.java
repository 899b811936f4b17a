package kr.co.weltalio.amasia.model;

import java.io.Serializable;

import kr.co.weltalio.amasia.util.AMDateUtil;

/**
 * A suspension notice: the two lines of the notice, the length of the suspension in days (10000
 * or more meaning permanent) and the server time until which it lasts. Passed to the restriction
 * screen as a Serializable extra.
 */
public class SuspendedModel implements Serializable {

	private final String message1;
	private final String message2;
	private final int day;
	private final String until;

	public SuspendedModel(String message1, String message2, int day, String until) {
		this.message1 = message1;
		this.message2 = message2;
		this.day = day;
		this.until = until;
	}

	public String getMessage1() {
		return message1;
	}

	public String getMessage2() {
		return message2;
	}

	public int getDay() {
		return day;
	}

	public String getUntil() {
		return until;
	}

	/** True while the suspension still runs at now (epoch millis); one without an end never ends. */
	public boolean isValid(long now) {
		if (until == null || until.isEmpty()) return true;
		return now < AMDateUtil.getTimeMills(until);
	}
}
