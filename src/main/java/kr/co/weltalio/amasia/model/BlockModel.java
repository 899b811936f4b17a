package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * A block as the old API answers it after blocks/{userId}/{blockedUserId}/{gender}.
 */
public class BlockModel implements Serializable {
    /** The user the block was made against. */
    public UserModel user;
}
