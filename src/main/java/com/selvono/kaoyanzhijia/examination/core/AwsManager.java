/*
 * Keeps one process-wide answer session for a paper: per-question RecordBeans keyed by question
 * id, the paper header in an AwsBean, and the answer units in the order they were added.
 * setAwsBean must run before the SP methods, because each of them keys ExamPreference by the
 * stored paper id. Whether a question counts as answered is decided only in questionAnswered,
 * which the did flags, the completion check and the any-answered check all call. clearAwsBeanRes
 * resets all three pieces of state between sessions.
 */
package com.selvono.kaoyanzhijia.examination.core;

import android.util.SparseArray;

import com.selvono.kaoyanzhijia.combiz.exam.ExamPreference;
import com.selvono.kaoyanzhijia.combiz.exam.RecordBean;
import com.selvono.kaoyanzhijia.comsdk.util.TextUtils;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsBean;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsUnitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题管理器
 */
public class AwsManager {
    /**
     * Keyed by question id, so a later put for the same id replaces the earlier record.
     */
    private SparseArray<RecordBean> mRecords = new SparseArray<>(48);
    private AwsBean mAwsBean = new AwsBean();
    /**
     * setNewAwsUnitItems appends to this list without checking for repeats.
     */
    private List<AwsUnitItem> mAwsUnitItems = new ArrayList<>();

    private AwsManager() {
    }

    private static class SingletonHolder {
        private static final AwsManager sInstance = new AwsManager();
    }

    public static AwsManager getInstance() {
        return SingletonHolder.sInstance;
    }

    //-----------------setter---------------------

    //设置试卷id、用时、试卷类型和记录id
    public void setAwsBean(AwsBean awsBean) {
        // Copies only these four fields into the existing bean instead of keeping the argument, so
        // an op type and test time set earlier are kept.
        mAwsBean.setPaperId(awsBean.getPaperId());
        mAwsBean.setReplyTime(awsBean.getReplyTime());
        mAwsBean.setPaperType(awsBean.getPaperType());
        mAwsBean.setPaperRecordId(awsBean.getPaperRecordId());
    }

    //操作类型 全部已答：0 否则：1
    public void setOpTypeAllDid(boolean isAllDid) {
        mAwsBean.setOpType(isAllDid ? 0 : 1);
    }

    //考生所使用的时间
    public void setTestTime(long testTime) {
        mAwsBean.setTestTime(testTime);
    }

    //新添题目记录
    public void setRecordBean(int qstId, RecordBean recordBean) {
        mRecords.put(qstId, recordBean);
    }

    public RecordBean getRecordBean(int qstId) {
        return mRecords.get(qstId);
    }

    public void removeRecordBean(int qstId) {
        mRecords.remove(qstId);
    }

    //获取当前记录
    public List<RecordBean> getRecords() {
        // The list follows SparseArray's ascending key order, which is question id order, not the
        // order of answering.
        List<RecordBean> list = new ArrayList<>(mRecords.size());
        for (int index = 0; index < mRecords.size(); index++) {
            list.add(mRecords.valueAt(index));
        }
        return list;
    }

    public void setRecords(SparseArray<RecordBean> recordBeans) {
        for (int index = 0; index < recordBeans.size(); index++) {
            // Merges into the current records: ids missing from the argument are kept, and
            // matching ids are overwritten.
            mRecords.put(recordBeans.keyAt(index), recordBeans.get(recordBeans.keyAt(index)));
        }
    }

    public AwsBean getAwsBeanRes() {
        // The records are copied into the bean on each call, so the result reflects the latest
        // answers.
        mAwsBean.setRecord(getRecords());
        return mAwsBean;
    }

    public void clearAwsBeanRes() {
        // A fresh AwsBean also drops the paper id, so setAwsBean must be called again before any
        // SP call.
        mAwsBean = new AwsBean();
        mRecords.clear();
        mAwsUnitItems.clear();
    }

    //将当前记录保存到SP，无记录时清除
    public void setRecordsToSp() {
        if (mRecords.size() == 0) {
            // With no records, the stored entry for this paper is removed instead of an empty
            // array being saved.
            ExamPreference.getInstance().removePaperRecode(mAwsBean.getPaperId()).commitEditor();
        } else {
            ExamPreference.getInstance().setPaperRecode(mAwsBean.getPaperId(), mRecords).commitEditor();
        }
    }

    //从SP中获取当前记录，随后从SP中清除
    public void getRecordsFromSp() {
        // Loaded records are merged into memory and the stored copy is then deleted, so a second
        // call finds nothing to restore.
        setRecords(ExamPreference.getInstance().getPaperRecode(mAwsBean.getPaperId()));
        ExamPreference.getInstance().removePaperRecode(mAwsBean.getPaperId()).commitEditor();
    }

    public boolean isRecordsFromSp() {
        return ExamPreference.getInstance().isPagerRecordNotSubmit(mAwsBean.getPaperId())
                && ExamPreference.getInstance().getPaperRecode(mAwsBean.getPaperId()) != null;
    }

    public void setPagerRecordNotSubmit() {
        ExamPreference.getInstance().setPagerRecordNotSubmit(mAwsBean.getPaperId(), true).commitEditor();
    }

    public void setPagerRecordNotSubmitFalse() {
        ExamPreference.getInstance().setPagerRecordNotSubmit(mAwsBean.getPaperId(), false).commitEditor();
    }

    //添加答题单元
    public void setNewAwsUnitItems(List<AwsUnitItem> items) {
        if (items == null) {
            return;
        }
        mAwsUnitItems.addAll(items);
    }

    public List<AwsUnitItem> getAwsUnitItemsToServer() {
        if (!mAwsUnitItems.isEmpty()) {
            for (AwsUnitItem awsUnitItem : mAwsUnitItems) {
                // isDid is recomputed on every call from the current records, so the flags reflect
                // the latest answers.
                awsUnitItem.setDid(getRecordBean(awsUnitItem.getQstId()) != null &&
                        questionAnswered(getRecordBean(awsUnitItem.getQstId()).getUserAnswer()));
            }
        }
        return mAwsUnitItems;
    }

    /**
     * Returns the units without refreshing isDid, so they keep whatever flags were last set.
     */
    public List<AwsUnitItem> getAwsUnitItemsInReportMode() {
        return mAwsUnitItems;
    }

    public boolean isFinishAnswer() {
        // An empty unit list yields true.
        for (AwsUnitItem awsUnitItem : mAwsUnitItems) {
            RecordBean bean = getRecordBean(awsUnitItem.getQstId());
            if (bean == null) {
                return false;
            }
            String userAnswer = bean.getUserAnswer();
            if (!questionAnswered(userAnswer)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasAnswered() {
        for (AwsUnitItem awsUnitItem : mAwsUnitItems) {
            RecordBean bean = getRecordBean(awsUnitItem.getQstId());
            if (bean != null && questionAnswered(bean.getUserAnswer())) {
                return true;
            }
        }
        return false;
    }

    public boolean questionAnswered(String userAnswer) {
        if (TextUtils.isEmpty(userAnswer)) {
            return false;
        }
        // Strips ASCII commas, full-width commas and spaces. For example ", ，" becomes empty and
        // counts as unanswered, while "A," leaves "A" and counts as answered.
        String removeDouHao = userAnswer.replace(",", "");
        removeDouHao = removeDouHao.replace("，", "");
        removeDouHao = removeDouHao.replace(" ", "");
        return !TextUtils.isEmpty(removeDouHao);
    }
}
