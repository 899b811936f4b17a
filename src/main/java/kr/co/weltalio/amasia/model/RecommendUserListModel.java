package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * A page of the old member lists (account/user_list/...). No caller reads it yet.
 */
public class RecommendUserListModel implements Serializable {
}
