package com.selvono.entity;

/**
 * A tab of the home page: its text and an icon path relative to the image host.
 */
public class HomeTabEntity {

    /**
     * CourseFragment drops tabs whose text is empty when it builds the subject filter.
     */
    private String tabText;
    private String tabIcon;

    public String getTabText() {
        return tabText;
    }

    public String getTabIcon() {
        return tabIcon;
    }
}
