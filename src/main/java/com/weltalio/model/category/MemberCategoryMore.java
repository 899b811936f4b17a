package com.weltalio.model.category;

import app.model.MemberCategorySectionType;
import com.weltalio.model.response.More;

/**
 * The last row of a member category list when the server has more: its offer, the category it
 * pages and the server's search time to page from.
 */
public class MemberCategoryMore extends MemberCategory {
    private More more;
    private String categoryCode = "";
    private String categorySubCode = "";
    private String searchTimeForReturnServerData = "";

    @Override
    public MemberCategorySectionType getSectionType() {
        return MemberCategorySectionType.MORE;
    }

    public More getMore() {
        return more;
    }

    public void setMore(More more) {
        this.more = more;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategorySubCode() {
        return categorySubCode;
    }

    public void setCategorySubCode(String categorySubCode) {
        this.categorySubCode = categorySubCode;
    }

    public String getSearchTimeForReturnServerData() {
        return searchTimeForReturnServerData;
    }

    public void setSearchTimeForReturnServerData(String searchTimeForReturnServerData) {
        this.searchTimeForReturnServerData = searchTimeForReturnServerData;
    }
}
