package kr.co.weltalio.amasia.model;

import java.io.Serializable;

import kr.co.weltalio.amasia.common.publish.SubscriptionManager;

/**
 * A block as the old API answers it after blocks/{userId}/{blockedUserId}/{gender}.
 */
public class BlockModel implements Serializable {

    /**
     * A publisher the user subscribes to is not blocked: the subscription has to end first.
     */
    public static boolean isPublisherBlock(String userId) {
        return SubscriptionManager.getInstance().isSubscribed(userId);
    }
    /** The user the block was made against. */
    public UserModel user;
}
