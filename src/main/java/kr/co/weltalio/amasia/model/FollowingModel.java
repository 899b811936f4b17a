package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * One entry of the signed-in user's following list: the id of the following record and the
 * followed user.
 */
public class FollowingModel implements Serializable, GlobalUserPool.UserHolder {
	private long id;
	private UserModel user;

	public long getId() {
		return id;
	}

	@Override
	public UserModel getUser() {
		return user;
	}
}
