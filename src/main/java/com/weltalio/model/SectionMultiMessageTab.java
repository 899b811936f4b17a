package com.weltalio.model;

/**
 * A multi-message category tab, made from one of the user's categories.
 */
public class SectionMultiMessageTab {
    private String id;
    private String title;
    private boolean selected = false;
    /** Set once on creation; the tab list tells items apart by it. */
    private final long makeTime = System.nanoTime();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getMakeTime() {
        return makeTime;
    }
}
