/*
 * Process-wide singleton holding the current user id and subject id, backed by ExamPreference.
 * Setters update the in-memory field and write through with an immediate commit. Getters return
 * the field unless it still holds DEFAULT_PARAM (-1), and then read the stored value, which is
 * also -1 when nothing was saved. The VIP flag lives only in preferences.
 */
package com.selvono.kaoyanzhijia.combiz.exam;

public class ExamInfoHolder {


    public static final int DEFAULT_PARAM = -1;

    private static volatile ExamInfoHolder instance;

    public static ExamInfoHolder getInstance() {
        if (instance == null) {
            synchronized (ExamInfoHolder.class) {
                if (instance == null) {
                    instance = new ExamInfoHolder();
                }
            }
        }
        return instance;
    }

    private ExamInfoHolder() {
    }

    private int userId = DEFAULT_PARAM;
    private int subjectId = DEFAULT_PARAM;

    public int getUserId() {
        return userId == DEFAULT_PARAM ? ExamPreference.getInstance().getUserId() : userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        ExamPreference.getInstance().setUserId(userId).commitEditor();
    }

    public int getSubjectId() {
        return subjectId == DEFAULT_PARAM ? ExamPreference.getInstance().getSubjectId() : subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        ExamPreference.getInstance().setSubjectId(subjectId).commitEditor();
    }

    /**
     * The flag's key is derived from the saved user id, so set the user id first.
     */
    public void setVip(boolean isVip) {
        ExamPreference.getInstance().setVip(isVip).commitEditor();
    }

    public boolean isVip() {
        return ExamPreference.getInstance().isVip();
    }
}
