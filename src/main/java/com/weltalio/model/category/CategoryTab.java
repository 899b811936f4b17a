/*
 * Plain bean for one tab of the member category screen: a name, a code pair, a badge image and a
 * chosen state, all read and written through getters and setters.
 */
package com.weltalio.model.category;

/** A tab of the member category screen: a category's name, codes and badge, and whether it is chosen. */
public class CategoryTab {
    /**
     * Strings start empty, so a getter returns null only after a setter stores null.
     */
    private String title = "";
    private String code = "";
    private String subCode = "";
    private String badgeUrl = "";
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Reads the same field as isSelected, so either getter name yields the flag.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
