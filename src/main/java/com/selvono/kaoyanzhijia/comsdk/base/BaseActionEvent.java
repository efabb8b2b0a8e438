/*
 * Event passed from a view model to its view, holding one of the action type codes below and an
 * optional message such as the text of a SHOW_TOAST.
 */
package com.selvono.kaoyanzhijia.comsdk.base;

public class BaseActionEvent extends BaseEvent {
    public static final int SHOW_LOADING_DIALOG = 0x01;
    public static final int DISMISS_LOADING_DIALOG = 0x02;
    public static final int SHOW_TOAST = 0x03;
    public static final int FINISH = 0x04;
    public static final int FINISH_WITH_RESULT_OK = 0x05;
    private String message;

    public BaseActionEvent(int type) {
        super(type);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
