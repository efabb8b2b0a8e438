/*
 * Holds one blank of a fill-in question: its index, the user's answer, the expected answer and a
 * show-answer flag. It decides correctness by exact text match between the two answers.
 */
package com.selvono.kaoyanzhijia.examination.data.entity;

import android.text.TextUtils;

public class FillBlankEntity {

    private int index;
    /**
     * This placeholder default is kept by the two-argument constructor, so such an entity counts
     * as incorrect unless optAnswer equals this same text.
     */
    private String myAnswer = "未作答";
    private String optAnswer = "";
    private boolean showAnswer = false;

    /**
     * Replaces every default, including with null if null is passed.
     */
    public FillBlankEntity(int index, String myAnswer, String optAnswer, boolean showAnswer) {
        this.index = index;
        this.myAnswer = myAnswer;
        this.showAnswer = showAnswer;
        this.optAnswer = optAnswer;
    }

    public FillBlankEntity(int index, String optAnswer) {
        this.index = index;
        this.optAnswer = optAnswer;
    }

    public String getOptAnswer() {
        return optAnswer;
    }

    public void setOptAnswer(String optAnswer) {
        this.optAnswer = optAnswer;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isCorrect() {
        // TextUtils.equals is null-safe and case-sensitive: two nulls match, but "A " does not
        // match "A".
        return TextUtils.equals(myAnswer, optAnswer);
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }
}
