/*
 * Gson model of an answer-sheet command from IM: the question type, option labels, countdown, and
 * the notify id that postScantronAnswer puts in its URL.
 */
package com.zalterix.sdk.live.pull.bean.chatMessage;

/**
 * An IM answer-sheet command: question type, options and countdown (Gson).
 */
public class ScantronInfo {
    private String questionType;
    private String notifyId;
    private String[] questionOption;
    private int countDown;

    public String getQuestionType() {
        return questionType;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public String[] getQuestionOption() {
        return questionOption;
    }

    public int getCountDown() {
        return countDown;
    }

}
