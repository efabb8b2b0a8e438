package com.selvono.kaoyanzhijia.examination.data.question;

/**
 * The paper part of a paper reply: id, answer time in minutes and paper type.
 */
public class PagerInfoBean {
    private int id;
    private String name;
    /**
     * replyTime is in minutes, so multiply by 60000 for a millisecond timer: 90 gives 5400000.
     */
    private int replyTime;
    private int paperType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getReplyTime() {
        return replyTime;
    }

    public int getPaperType() {
        return paperType;
    }
}
