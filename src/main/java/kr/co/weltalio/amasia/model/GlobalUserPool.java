package kr.co.weltalio.amasia.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * One shared UserModel per user id, so that every screen showing a user (a publisher, a followed
 * user, a fan) reads the same instance. Lists from the old API (followings, fans, subscriptions)
 * are put in whole through the user each entry holds.
 */
public class GlobalUserPool {

	/** An entry of a list from the old API that holds a user. */
	public interface UserHolder {
		UserModel getUser();
	}

	private static final GlobalUserPool instance = new GlobalUserPool();

	private final Map<String, UserModel> users = new HashMap<>();

	public static GlobalUserPool getInstance() {
		return instance;
	}

	/** The user with this id, or null when none was put. */
	public synchronized UserModel get(String userId) {
		return users.get(userId);
	}

	public synchronized void put(String userId, UserModel user) {
		users.put(userId, user);
	}

	/**
	 * Puts the user of each entry under its id; entries without a user are skipped. A publisher
	 * (PublishModel) gives the user it came with, as its getUser reads the pool.
	 */
	public synchronized void putAll(Collection<?> holders) {
		if (holders == null) return;
		for (Object holder : holders) {
			UserModel user = holder instanceof PublishModel ? ((PublishModel) holder).user : ((UserHolder) holder).getUser();
			if (user != null) users.put(user.getUserId(), user);
		}
	}

	public synchronized void reset() {
		users.clear();
	}
}
