package kr.co.weltalio.amasia.model;

import android.content.Context;

import com.honey.yeobo.R;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import kr.co.weltalio.amasia.util.AMDateUtil;

/**
 * The signed-in user's subscription to a publisher: the publisher, and the server time at which
 * the subscription ends.
 */
public class SubscribeModel implements Serializable, GlobalUserPool.UserHolder {
	private String publisherId;
	private PublishModel publisher;
	private String expiredAt;

	public String getPublisherId() {
		return publisherId;
	}

	public PublishModel getPublisher() {
		return publisher;
	}

	/** The publisher's user, which the pool keeps so that PublishModel.getUser finds it. */
	@Override
	public UserModel getUser() {
		return publisher == null ? null : publisher.user;
	}

	/** Whole days left until the subscription ends, counting a started day; 0 once it has ended. */
	public int getRemainDaysInt() {
		long left = AMDateUtil.getTimeMills(expiredAt) - System.currentTimeMillis();
		if (left <= 0) return 0;
		return (int) ((left + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1));
	}

	/** The days left as the channel list shows them. */
	public String getRemainDays(Context context) {
		return String.format(context.getString(R.string.publish_chatlist_days), getRemainDaysInt());
	}
}
