package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * A block as the old API answers it after blocks/{userId}/{blockedUserId}/{gender}. The callers
 * only wait for it and read nothing from it yet.
 */
public class BlockModel implements Serializable {
}
