/*
 * Carries the details of an assembled paper: the avatar and nickname of the person who assembled
 * it, its title, a limit time, a total number, and a nested ZuJuanRuleBean with one int per
 * question kind. Every getter returns what its setter stored, with no checks or conversion, so
 * reference fields stay null and int fields stay 0 until set.
 */
package com.selvono.kaoyanzhijia.examination.data.entity;

public class AssembleInfoResponse {

    private String avatar;
    private String nickName;
    private String paperTitle;
    /**
     * The field name starts with a capital letter and is kept that way; getLimitTime and
     * setLimitTime read and write it directly. Any code that finds fields by name must use this
     * exact spelling.
     */
    private int LimitTime;
    private ZuJuanRuleBean zuJuanRule;
    /**
     * Not derived from zuJuanRule. It is set on its own, so it matches the sum of the per-kind
     * values only if the caller passes that sum to the setter.
     */
    private int totalNum;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public int getLimitTime() {
        return LimitTime;
    }

    public void setLimitTime(int LimitTime) {
        this.LimitTime = LimitTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public ZuJuanRuleBean getZuJuanRule() {
        return zuJuanRule;
    }

    public void setZuJuanRule(ZuJuanRuleBean zuJuanRule) {
        this.zuJuanRule = zuJuanRule;
    }

    /**
     * Eight independent int fields, one for each question kind named below. No totals or limits
     * are enforced, and a kind left unset reads as 0.
     */
    public static class ZuJuanRuleBean {

        private int radioChoice;
        private int multipleChoice;
        private int unConfirmChoice;
        private int decideQuestion;
        private int completion;
        private int essayQuestion;
        private int materialsQuestion;
        private int clozeQuestion;

        public int getRadioChoice() {
            return radioChoice;
        }

        public void setRadioChoice(int radioChoice) {
            this.radioChoice = radioChoice;
        }

        public int getMultipleChoice() {
            return multipleChoice;
        }

        public void setMultipleChoice(int multipleChoice) {
            this.multipleChoice = multipleChoice;
        }

        public int getUnConfirmChoice() {
            return unConfirmChoice;
        }

        public void setUnConfirmChoice(int unConfirmChoice) {
            this.unConfirmChoice = unConfirmChoice;
        }

        public int getDecideQuestion() {
            return decideQuestion;
        }

        public void setDecideQuestion(int decideQuestion) {
            this.decideQuestion = decideQuestion;
        }

        public int getCompletion() {
            return completion;
        }

        public void setCompletion(int completion) {
            this.completion = completion;
        }

        public int getEssayQuestion() {
            return essayQuestion;
        }

        public void setEssayQuestion(int essayQuestion) {
            this.essayQuestion = essayQuestion;
        }

        public int getMaterialsQuestion() {
            return materialsQuestion;
        }

        public void setMaterialsQuestion(int materialsQuestion) {
            this.materialsQuestion = materialsQuestion;
        }

        public int getClozeQuestion() {
            return clozeQuestion;
        }

        public void setClozeQuestion(int clozeQuestion) {
            this.clozeQuestion = clozeQuestion;
        }
    }
}
