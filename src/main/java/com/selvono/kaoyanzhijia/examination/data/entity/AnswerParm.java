package com.selvono.kaoyanzhijia.examination.data.entity;

import java.io.Serializable;

/**
 * What the answer screen opens: the mode (0 exercise, 1 free, 2 wrong, 3 favourite, 4 report,
 * 5 mock), the paper or record, the start position and, for wrong/favourite lists, the point or
 * order. paperId starts at 0, not -1: -1 is the answer screen's "no paper" value.
 */
public class AnswerParm implements Serializable {
    /**
     * Defaults to 0, exercise, so a parm whose mode is never set opens exercise mode.
     */
    private int mode;
    private int paperId;
    private int position;
    /**
     * pointId and order are only meaningful for the wrong and favourite lists; other modes leave
     * them at 0.
     */
    private int pointId;
    private int order;
    private int paperRocordId;
    private boolean isFromPoint;
    private boolean errorParse;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPaperRocordId() {
        return paperRocordId;
    }

    public void setPaperRocordId(int paperRocordId) {
        this.paperRocordId = paperRocordId;
    }

    public boolean isFromPoint() {
        return isFromPoint;
    }

    public void setIsFromPoint(boolean isFromPoint) {
        this.isFromPoint = isFromPoint;
    }

    public boolean isErrorParse() {
        return errorParse;
    }

    public void setErrorParse(boolean errorParse) {
        this.errorParse = errorParse;
    }
}
