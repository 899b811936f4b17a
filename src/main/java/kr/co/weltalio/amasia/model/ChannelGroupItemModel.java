package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * A channel's place in the user's chat groups: the group it is filed under and whether it is
 * pinned (isFix 1) at the top of the list.
 */
public class ChannelGroupItemModel implements Serializable {
    public String groupId;
    public int isFix = 0;
}
