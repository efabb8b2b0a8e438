package com.zalterix.sdk.ui.pop;

/**
 * One row of NavgationDrownPopup; gravity true centres the name and hides the arrow.
 */
public class PopupDownBean {
    private String name;
    /**
     * This is a flag read through isGravity, not a Gravity constant.
     */
    private boolean gravity;

    public PopupDownBean(String name, boolean gravity) {
        this.name = name;
        this.gravity = gravity;
    }

    public String getName() {
        return name;
    }

    public boolean isGravity() {
        return gravity;
    }
}
