/*
 * Maps each question's numeric type to the fragment that renders it, and converts question data
 * into the records and navigation items the answer screens use. Analysis and cloze questions
 * (types 7 and 8) are the only ones that hold child questions, and several helpers branch on that
 * through haveChild. In report mode, getAwsUnitItem marks each item as answered and, if answered,
 * as right or wrong, using isDid and isRight. Fill-blank questions are judged against their blank
 * lists, and all other types against a single answer string. Paper-level data is copied into an
 * AwsBean according to which data shape AnswerModeConfig reports.
 */
package com.selvono.kaoyanzhijia.examination.answer.question;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.selvono.kaoyanzhijia.combiz.exam.RecordBean;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.question.analysis.TypeAnalysisFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.cloze.TypeClozeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.discourse.TypeDiscourseFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.fillblank.TypeFillBlankFregment;
import com.selvono.kaoyanzhijia.examination.answer.question.indefinite.TypeIndefiniteFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.judgement.TypeJudgementFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.multisel.TypeMultipleFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.singlesel.TypeSingleFragment;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsBean;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsUnitItem;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.PagerRespBean;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers only; the type ids below must match the values returned by
 * QuestionBean.getQstType for the switches to pick a fragment.
 */
public class PagerTypeUtils {

    /**
     * 单选
     */
    public static final int SINGLE_QUESTION_TYPE_ID = 1;
    /**
     * 多选
     */
    public static final int MULTIPLE_QUESTION_TYPE_ID = 2;
    /**
     * 不定向选择题
     */
    public static final int INDEFINITE_QUESTION_TYPE_ID = 3;
    /**
     * 判断题
     */
    public static final int JUDGE_QUESTION_TYPE_ID = 4;
    /**
     * 填空题
     */
    public static final int FILLBLANK_QUESTION_TYPE_ID = 5;
    /**
     * 短文题
     */
    public static final int DISCOURSE_QUESTION_TYPE_ID = 6;
    /**
     * 单选
     */
    public static final int MODE_SINGLE = 1;
    /**
     * 多选
     */
    public static final int MODE_MULTI = 2;

    /**
     * 分析题
     */
    public static final int ANALYSIS_QUESTION_TYPE_ID = 7;
    /**
     * 完型填空题
     */
    public static final int CLOZE_QUESTION_TYPE_ID = 8;
    /**
     * 无效id
     */
    public static final int INVALID_QUESTION_ID = -1;

    /**
     * fragment调用回调
     */
    public interface IPagerTurn {
        /**
         * 跳转到下一题， 比如自动回答
         */
        void turnToNext();

        /**
         * 跳转到指定的试题
         * @param pagerInstance
         */
        void selectPage(AwsUnitItem pagerInstance);

        /**
         * 获取当前fragment所在viewpager position
         * @return
         */
        int getCurrentPosition();

        /**
         * 是否还有下一题
         * @return true 还有
         */
        boolean haveNext();
    }

    /**
     * Returns null for any type outside 1 to 8, so callers must handle a missing fragment; the
     * entity carries the section title and position shown on the page.
     */
    public static BaseTypeFragment getTypeFragment(QuestionBean questionBean, TypeTitleEntity entity) {
        switch (questionBean.getQstType()) {
            case SINGLE_QUESTION_TYPE_ID:
                return TypeSingleFragment.newInstance(questionBean, entity);
            case MULTIPLE_QUESTION_TYPE_ID:
                return TypeMultipleFragment.newInstance(questionBean, entity);
            case INDEFINITE_QUESTION_TYPE_ID:
                return TypeIndefiniteFragment.newInstance(questionBean, entity);
            case JUDGE_QUESTION_TYPE_ID:
                return TypeJudgementFragment.newInstance(questionBean, entity);
            case FILLBLANK_QUESTION_TYPE_ID:
                return TypeFillBlankFregment.newInstance(questionBean, entity);
            case DISCOURSE_QUESTION_TYPE_ID:
                return TypeDiscourseFragment.newInstance(questionBean, entity);
            case ANALYSIS_QUESTION_TYPE_ID:
                return TypeAnalysisFragment.newInstance(questionBean, entity);
            case CLOZE_QUESTION_TYPE_ID:
                return TypeClozeFragment.newInstance(questionBean, entity);
            default:
                break;
        }
        return null;
    }


    /**
     * Same type mapping as the overload above, but creates each fragment without a title entity.
     */
    public static BaseTypeFragment getTypeFragment(QuestionBean questionBean) {
        switch (questionBean.getQstType()) {
            case SINGLE_QUESTION_TYPE_ID:
                return TypeSingleFragment.newInstance(questionBean);
            case MULTIPLE_QUESTION_TYPE_ID:
                return TypeMultipleFragment.newInstance(questionBean);
            case INDEFINITE_QUESTION_TYPE_ID:
                return TypeIndefiniteFragment.newInstance(questionBean);
            case JUDGE_QUESTION_TYPE_ID:
                return TypeJudgementFragment.newInstance(questionBean);
            case FILLBLANK_QUESTION_TYPE_ID:
                return TypeFillBlankFregment.newInstance(questionBean);
            case DISCOURSE_QUESTION_TYPE_ID:
                return TypeDiscourseFragment.newInstance(questionBean);
            case ANALYSIS_QUESTION_TYPE_ID:
                return TypeAnalysisFragment.newInstance(questionBean);
            case CLOZE_QUESTION_TYPE_ID:
                return TypeClozeFragment.newInstance(questionBean);
            default:
                break;
        }
        return null;
    }

    /**
     * Returns the index of the last child question, e.g. a cloze with 4 children gives 3; a null
     * bean, a childless type, or an empty or null child list all give 0, as does a single child.
     */
    public static int getChildQuestion(QuestionBean questionBean) {
        if (questionBean == null) {
            return 0;
        }
        if (haveChild(questionBean) && questionBean.getQuestionList() != null
                && !questionBean.getQuestionList().isEmpty()) {
            return questionBean.getQuestionList().size() - 1;
        }
        return 0;
    }

    /**
     * Copies the question's score, id, middle id and type into a new record; the answer field is
     * filled from getIsAsr, the value the choice fragments display as the right answer, and the
     * point id is always 0.
     */
    public static RecordBean QstToRecord(QuestionBean questionBean) {
        RecordBean recordBean = new RecordBean();
        recordBean.setScore(questionBean.getScore());
        recordBean.setAnswerLite(questionBean.getIsAsr());
        recordBean.setPointId(0);
        recordBean.setQstIdsLite(questionBean.getQstId());
        recordBean.setPaperMiddleId(questionBean.getPaperMiddleId());
        recordBean.setQstType(questionBean.getQstType());
        return recordBean;
    }


    public static TypeTitleEntity getTypeTitle(String typeName,
                                               int typeIndex,
                                               int typeCount,
                                               int currentIndex,
                                               int currentCount) {
        TypeTitleEntity entity = new TypeTitleEntity();
        entity.setType(typeName);
        entity.setIndexInMode(typeIndex);
        entity.setTotalCountInMode(typeCount);
        entity.setIndex(currentIndex);
        entity.setTotalCount(currentCount);
        return entity;
    }

    /**
     * 根据父fragment获取子item
     *
     * @param questionBean
     * @param typeName
     * @return
     */
    public static List<AwsUnitItem> getAwsUnitItemsFromChild(int fragmentPosition,
                                                             QuestionBean questionBean,
                                                             String typeName) {
        if (questionBean == null) {
            return Collections.emptyList();
        }
        // Only analysis and cloze questions with a non-empty child list get past these checks;
        // every other case returns an immutable empty list.
        if (haveChild(questionBean)) {
            if (questionBean.getQuestionList() != null && !questionBean.getQuestionList().isEmpty()) {

            } else {
                return Collections.emptyList();
            }
        } else {
            return Collections.emptyList();
        }
        // Each child becomes one item that shares the parent's page position and type name and
        // takes its index in the list as the child position, e.g. three children on page 5 give
        // (5,0), (5,1) and (5,2).
        List<AwsUnitItem> result = new ArrayList<>(questionBean.getQuestionList().size());
        for (int i = 0; i < questionBean.getQuestionList().size(); i++) {
            result.add(getAwsUnitItem(fragmentPosition, i, questionBean.getQuestionList().get(i), typeName));
        }
        return result;
    }

    public static AwsUnitItem getAwsUnitItem(int fragmentPosition,
                                             int fragmentChildPosition,
                                             QuestionBean questionBean,
                                             String typeName) {
        AwsUnitItem result = new AwsUnitItem();
        result.setFragmentPosition(fragmentPosition);
        result.setFragmentChildPosition(fragmentChildPosition);
        result.setQstId(questionBean.getQstId());
        result.setQstTypeId(questionBean.getQstType());
        result.setQstTypeName(typeName);
        // Answered and right flags are set only in report mode, and the right flag only when the
        // question was answered; otherwise both keep whatever AwsUnitItem starts with.
        if (AnswerModeConfig.getInstance().isReportMode()) {
            result.setDid(isDid(questionBean));
            if (isDid(questionBean)) {
                result.setRight(isRight(questionBean));
            }
        }
        return result;
    }

    public static boolean isRight(QuestionBean questionBean) {
        if (isFillBlank(questionBean)) {
            // Both the user's blanks and the answer blanks must be present and non-empty, or the
            // answer counts as wrong.
            if (questionBean.getUserFillList() != null && !questionBean.getUserFillList().isEmpty()
                    && questionBean.getFillList() != null && !questionBean.getFillList().isEmpty()) {

            } else {
                return false;
            }
            List<String> did = questionBean.getUserFillList();
            List<String> answers = questionBean.getFillList();
            // Compares blank by blank over the user's list, e.g. answers [a, b] with user [a, b]
            // give true and user [a, c] gives false on the second blank.
            for (int i = 0; i < did.size(); i++) {
                if (!TextUtils.equals(answers.get(i), did.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            // Choice-style types compare the whole user answer string with the right answer
            // string.
            return TextUtils.equals(questionBean.getUserAnswer(), questionBean.getIsAsr());
        }
    }

    public static boolean isDid(QuestionBean questionBean) {
        if (isFillBlank(questionBean)) {
            if (questionBean.getUserFillList() != null && !questionBean.getUserFillList().isEmpty()) {
                // A blank holding exactly one space counts as unanswered, so [" ", "x"] is
                // answered while [" ", " "] is not; a missing or empty list is unanswered.
                for (String did : questionBean.getUserFillList()) {
                    if (!TextUtils.equals(" ", did)) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            // Other types count as answered when the user answer is neither null nor empty.
            return !TextUtils.isEmpty(questionBean.getUserAnswer());
        }
    }

    public static boolean isFillBlank(QuestionBean questionBean) {
        return questionBean.getQstType() == FILLBLANK_QUESTION_TYPE_ID;
    }

    public static boolean haveChild(QuestionBean questionBean) {
        return questionBean.getQstType() == ANALYSIS_QUESTION_TYPE_ID
                || questionBean.getQstType() == CLOZE_QUESTION_TYPE_ID;
    }

    /**
     * Fragment-level counterpart of haveChild, matching the two fragment classes created for types
     * 7 and 8.
     */
    public static boolean haveChildFragment(Fragment fragment) {
        return (fragment instanceof TypeAnalysisFragment
                || fragment instanceof TypeClozeFragment);
    }

    public static AwsBean pagerBeanToAws(PagerRespBean bean) {
        AwsBean awsBean = new AwsBean();
        // Data name 0 reads the paper id, reply time and paper type from the nested paper object;
        // 1 reads the paper id from the response itself; any other value returns a bean with no
        // fields set.
        switch (AnswerModeConfig.getInstance().getDataName()) {
            case 0:
                awsBean.setPaperId(bean.getPaper().getId());
                awsBean.setReplyTime(bean.getPaper().getReplyTime());
                awsBean.setPaperType(bean.getPaper().getPaperType());
                awsBean.setPaperRecordId(bean.getPaperRecordId());
                break;
            case 1:
                awsBean.setPaperId(bean.getPaperId());
                awsBean.setPaperRecordId(bean.getPaperRecordId());
                break;
            default:
        }
        return awsBean;
    }
}
