package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * A fan (subscriber) of the signed-in publisher, as publish/fans/list answers it.
 */
public class FanModel implements Serializable, GlobalUserPool.UserHolder {
	private UserModel user;

	@Override
	public UserModel getUser() {
		return user;
	}
}
