/*
 * Holds the answer screen's behaviour switches in one shared instance. init stores a mode code,
 * and each query method returns the entry at that mode's position in a six-element table, so the
 * MODE_* constants 0 to 5 also serve as table positions. Because the instance and its mode are
 * shared, a caller must call init before any screen reads the switches, or it gets the
 * MODE_FREE_EXAM defaults. A mode outside 0 to 5 makes every table query throw
 * ArrayIndexOutOfBoundsException. The paper type and the mark-paper flag are stored alongside the
 * mode.
 */
package com.selvono.kaoyanzhijia.examination.answer;

/**
 * 描述：答题界面data name
 */

public class AnswerModeConfig {
    private AnswerModeConfig() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily and exactly once, and class initialisation rules make that hold across threads.
     */
    private static class SingletonHolder {
        private static final AnswerModeConfig sInstance = new AnswerModeConfig();
    }

    public static AnswerModeConfig getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Request identifiers returned by getDataName; each mode maps to one of these four through
     * dataNames.
     */
    public static final int DATA_NAME_TOSTARTEXAM = 0;
    public static final int DATA_NAME_EXAMPARSE = 1;
    public static final int DATA_NAME_GETLOOKERRORQSTLIST = 2;
    public static final int DATA_NAME_GETLOOKFAVQSTLIST = 3;//获取收藏试题接口dataname
    //模式定义
    public static final int MODE_EXERCISE = 0;//练习
    public static final int MODE_FREE_EXAM = 1;//自由考试
    public static final int MODE_WRONG = 2;//错题练习
    public static final int MODE_FAVORITE = 3;//收藏题目
    public static final int MODE_REPORT = 4;//知识点报告
    public static final int MODE_MOCK_EXAM = 5;//模拟考试

    //试卷种类

    public static final int PAPER_TYPE_NONE = 0;
    public static final int PAPER_TYPE_TEST_OVER_THE_YEARS = 1;//历年真题
    public static final int PAPER_TYPE_PRE_QUESTIONS = 2;//押题预测
    public static final int PAPER_TYPE_MOCK_EXAM = 3;//模拟考试
    public static final int PAPER_TYPE_POINT = 4;//知识点题目
    public static final int PAPER_TYPE_FREE = 5;//自由考试


    //根据mode定义，设置每种模式的功能细节
    private final boolean[] timingFuncs =
            {true
                    , true
                    , false
                    , false
                    , false
                    , true};//是否有正反向计时

    private final boolean[] commitFuncs =
            {true
                    , true
                    , false
                    , false
                    , false
                    , true};//是否有提交函数

    private final boolean[] hasAutoNextfunc =
            {true
                    , true
                    , false
                    , false
                    , false
                    , true};//是否有自动下一题功能

    /**
     * Read together with timingFuncs: exercise mode has timing on but countdown off, while free
     * exam and mock exam have both on.
     */
    private final boolean[] isCountDown =
            {false
                    , true
                    , false
                    , false
                    , false
                    , true};//是否倒计时

    private final boolean[] guideFuncs =
            {false
                    , true
                    , false
                    , false
                    , false
                    , true};//是否有考试说功能

    private final boolean[] awsSheetFuncs =
            {true
                    , true
                    , false
                    , false
                    , true
                    , true};//是否有答题卡界面

    /**
     * True only at index 2, MODE_WRONG, so only wrong-question practice offers deletion.
     */
    private final boolean[] deleteWrongFuncs ={
            false
            ,false
            ,true
            ,false
            ,false
            ,false};//错题练习是否有删除功能;

    /**
     * True only at index 5, so only MODE_MOCK_EXAM reports a score.
     */
    private final boolean[] hasScore ={
            false
            ,false
            ,false
            ,false
            ,false
            ,true
    };//是否有分数;

    /**
     * True only for MODE_WRONG and MODE_FAVORITE, the two modes whose data names are the
     * error-list and favourite-list requests.
     */
    private final boolean[] selectPages=
            {false
                    ,false
                    ,true
                    ,true
                    ,false
                    ,false};

    private final boolean[] indexInType=
            {true
                    ,true
                    ,false
                    ,false
                    ,true
                    ,true};
    /**
     * Compares the mode directly instead of using a table; AnswerSheetFragment uses it to pick the
     * item list and to colour answered cells by correctness.
     */
    public boolean isReportMode() {
        return mode == MODE_REPORT;
    }

    private final boolean[] analyzyBtn =
            {true
                    ,false
                    ,false
                    ,true
                    ,true
                    ,false
            };
    private final boolean[] defaultShowAsr={
            false
            ,false
            ,false
            ,true
            ,true
            ,false};//是否默认展开解析
    private final boolean[] needSaveRecord={
            true
            ,true
            ,true
            ,false
            ,false
            ,true
    };//练习模式需要保存记录
    /**
     * True only for MODE_EXERCISE.
     */
    private final boolean[] careOptionCorrectness={
            true
            ,false
            ,false
            ,false
            ,false
            ,false
    };//练习模式关注答案正确性

    private final boolean[] hasContinueAsrFunc={
            true
            ,true
            ,false
            ,false
            ,false
            ,true
    };//是否有继续做答功能;

    public boolean careOptionCorrectness(){
        return careOptionCorrectness[mode];
    }
    public boolean hasScore(){
        return hasScore[mode];
    }
    public boolean hasContinueAsrFunc(){
        return hasContinueAsrFunc[mode];
    }
    public boolean hasAutoNextfunc(){
        return hasAutoNextfunc[mode];
    }
    public boolean needSaveRecord(){
        return needSaveRecord[mode];
    }
    public boolean showIndexInType(){
        return indexInType[mode];
    }
    public boolean hasSelecPage(){
        return selectPages[mode];
    }


    /**
     * Maps each mode to a request id. For example, MODE_REPORT (4) yields DATA_NAME_EXAMPARSE (1),
     * while exercise, free exam and mock exam all share DATA_NAME_TOSTARTEXAM.
     */
    private final int[] dataNames = {DATA_NAME_TOSTARTEXAM,
            DATA_NAME_TOSTARTEXAM,
            DATA_NAME_GETLOOKERRORQSTLIST,
            DATA_NAME_GETLOOKFAVQSTLIST,
            DATA_NAME_EXAMPARSE,
            DATA_NAME_TOSTARTEXAM
    };

    /**
     * Starts as free exam, so queries made before init return column 1 of each table.
     */
    private int mode = MODE_FREE_EXAM;//默认为自由考模式
    private int paperType = PAPER_TYPE_MOCK_EXAM;
    public int getDataName() {
        return dataNames[mode];
    }

    public boolean hasGuideFunc() {
        return guideFuncs[mode];
    }

    public boolean hasAnalyzyBtn() {
        return analyzyBtn[mode];
    }
    public boolean getDefaultShowAsr() {
        return defaultShowAsr[mode];
    }

    public boolean isConutDown() {
        return isCountDown[mode];
    };

    public boolean hasCommitFunc() {
        return commitFuncs[mode];
    }

    public boolean hasAwsSheetFunc() {
        return awsSheetFuncs[mode];
    }

    public boolean hasTimingfunc() {
        return timingFuncs[mode];
    }
    public boolean hasdeleteWrongFunc(){return deleteWrongFuncs[mode];}

    private boolean isMarkPaper;

    public void setIsMarkPaper(boolean isMarkPaper) {
        this.isMarkPaper = isMarkPaper;
    }

    public boolean isMarkPaper() {
        return isMarkPaper;
    }

    /**
     * Stores the mode without checking it; an invalid value only fails later, when a query indexes
     * a table.
     */
    public void init(int mode) {
        this.mode = mode;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }
}
