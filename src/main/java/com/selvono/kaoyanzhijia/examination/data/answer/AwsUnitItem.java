/*
 * Mutable holder for one answer-sheet entry: the question id and its display index, the type id
 * and name, a fragment position and child position, and two flags for answered and correct.
 * AwsManager sets isDid from its records in getAwsUnitItemsToServer and looks up records by qstId.
 */
package com.selvono.kaoyanzhijia.examination.data.answer;

public class AwsUnitItem {
    private int index;
    /**
     * Key into AwsManager's record array, so two units with the same qstId read the same record.
     */
    private int qstId;
    private int fragmentPosition;
    /**
     * Defaults to false until setDid is called, and getAwsUnitItemsInReportMode returns it
     * unrefreshed.
     */
    private boolean isDid;
    private String qstTypeName;
    private int qstTypeId;
    private int fragmentChildPosition;
    private boolean isRight;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getQstId() {
        return qstId;
    }

    public void setQstId(int qstId) {
        this.qstId = qstId;
    }

    public int getFragmentPosition() {
        return fragmentPosition;
    }

    public void setFragmentPosition(int fragmentPosition) {
        this.fragmentPosition = fragmentPosition;
    }

    public boolean isDid() {
        return isDid;
    }

    public void setDid(boolean did) {
        isDid = did;
    }

    public String getQstTypeName() {
        return qstTypeName;
    }

    public void setQstTypeName(String qstTypeName) {
        this.qstTypeName = qstTypeName;
    }

    public int getQstTypeId() {
        return qstTypeId;
    }

    public void setQstTypeId(int qstTypeId) {
        this.qstTypeId = qstTypeId;
    }

    public int getFragmentChildPosition() {
        return fragmentChildPosition;
    }

    public void setFragmentChildPosition(int fragmentChildPosition) {
        this.fragmentChildPosition = fragmentChildPosition;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }
}
