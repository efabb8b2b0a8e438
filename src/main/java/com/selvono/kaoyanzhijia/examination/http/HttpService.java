/*
 * Declares the exam module's Retrofit API. Each method maps to a POST path relative to the
 * client's base URL and yields an RxJava Observable of HttpBean<T>, the envelope that
 * ComSubscriber unwraps by retCode. All methods except four take a RequestBody, which callers
 * build from a map keyed by the constants below, for example through AppUtil.httpPostBody.
 * questionTypeList, getTypeList, getInfoTypeList and appShareUrl send no body. Retrofit generates
 * the implementation from this interface, and here it is obtained through
 * NetManager.getHttpService.
 */
package com.selvono.kaoyanzhijia.examination.http;

import com.selvono.kaoyanzhijia.combiz.exam.OrderPayInfo;
import com.selvono.kaoyanzhijia.examination.data.HttpBean;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse;
import com.selvono.kaoyanzhijia.examination.data.entity.AssembleInfoResponse;
import com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse;
import com.selvono.kaoyanzhijia.examination.data.entity.KnowledgeResponse;
import com.selvono.kaoyanzhijia.examination.data.entity.QuestTypeResponse;
import com.selvono.kaoyanzhijia.examination.data.list.Error.WrongQuestionPage;
import com.selvono.kaoyanzhijia.examination.data.list.collection.CollectionBeanPage;
import com.selvono.kaoyanzhijia.examination.data.list.infor.InforListBean;
import com.selvono.kaoyanzhijia.examination.data.list.infor.InforTypeBean;
import com.selvono.kaoyanzhijia.examination.data.list.pager.MyPager;
import com.selvono.kaoyanzhijia.examination.data.list.pager.PagerType;
import com.selvono.kaoyanzhijia.examination.data.list.pager.TestPager;
import com.selvono.kaoyanzhijia.examination.data.list.professional.ProfessionalBean;
import com.selvono.kaoyanzhijia.examination.data.list.record.PaperRecordBeanPage;
import com.selvono.kaoyanzhijia.examination.data.main.ExamBean;
import com.selvono.kaoyanzhijia.examination.data.main.UserInfo;
import com.selvono.kaoyanzhijia.examination.data.order.OrderBean;
import com.selvono.kaoyanzhijia.examination.data.order.OrderGetBean;
import com.selvono.kaoyanzhijia.examination.data.question.PagerRespBean;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HttpService {
    /**
     * These are request keys shared by callers so that field names stay identical across screens.
     * Changing a value changes the key every caller sends. CollectionDetailFragment, for instance,
     * uses QUESTIONID_PARAM and SUBJECTID_PARAM for cancelFavorite.
     */
    String OPTYPE_PARAM = "opType";
    String PAGE_PARAM = "page";
    String YEAR_PARAM = "year";
    String ORDER_PARAM = "order";
    String TYPE_PARAM = "type";
    String SUBJECTID_PARAM = "subjectId";
    String ORDERNO_PARAM = "orderNo";
    String RECORD_PARAM = "record";
    String PAPERRECORDID_PARAM = "paperRecordId";
    String PAPERID_PARAM = "paperId";
    String TESTTIME_PARAM = "testTime";
    String STATE_PARAM = "state";
    String REPLYTIME_PARAM = "replyTime";
    String POINTID_PARAM = "pointId";
    String STATUS_PARAM = "status";
    String PAPERTYPE_PARAM = "paperType";
    String QUESTIONID_PARAM = "questionId";
    //首页配置查询
    @POST("exam/index")
    Observable<HttpBean<ExamBean>> getMainData(@Body RequestBody body);

    //用户信息查询
    @POST("exam/getUserInfo")
    Observable<HttpBean<UserInfo>> getUserInfo(@Body RequestBody body);

    // 考试详情
    @POST("exam/queryExamInfo")
    Observable<HttpBean<ExamInfoResponse>> queryExamInfo(@Body RequestBody body);

    // 组卷信息
    @POST("exam/queryAssembleInfo")
    Observable<HttpBean<AssembleInfoResponse>> queryAssembleInfo(@Body RequestBody body);

    // 根据规则组卷
    @POST("exam/toAssemblePaper")
    Observable<HttpBean<Integer>> toAssemblePaper(@Body RequestBody body);

    // 开始模拟考试
    @POST("exam/toStartExam")
    Observable<HttpBean<PagerRespBean>> toStartExam(@Body RequestBody body);

    // 获取试题题型
    @POST("question/questionTypeList")
    Observable<HttpBean<List<QuestTypeResponse>>> questionTypeList();

    // 获取知识点
    @POST("question/questionPointList")
    Observable<HttpBean<List<KnowledgeResponse>>> questionPointList(@Body RequestBody body);

    // 组卷
    @POST("question/toAssemblePaperByPointId")
    Observable<HttpBean<Integer>> toAssemblePaperByPointId(@Body RequestBody body);

    // 答案报告
    @POST("exam/answerReport")
    Observable<HttpBean<AnswerReportResponse>> answerReport(@Body RequestBody body);

    // 创建订单
    @POST("order/createOrder")
    Observable<HttpBean<OrderBean>> createOrder(@Body RequestBody body);

    // 去支付
    @POST("order/goPayCenter")
    Observable<HttpBean<OrderGetBean>> getOrderInfo(@Body RequestBody body);

    // 订单取消
    @POST("order/cancelOrder")
    Observable<HttpBean<Object>> cancelOrder(@Body RequestBody body);

    // 专业分类
    @POST("exam/subjectList")
    Observable<HttpBean<List<ProfessionalBean>>> getTypeList();

    /**
     * Returns a single page object of paper records rather than a bare list, so paging data comes
     * back inside PaperRecordBeanPage.
     */
    @POST("questionRecord/paperRecordList")
    Observable<HttpBean<PaperRecordBeanPage>> paperRecordList(@Body RequestBody body);

    // 试卷列表
    @POST("exam/paperList")
    Observable<HttpBean<TestPager>> getTestPagerList(@Body RequestBody body);

    // 我的试卷列表
    @POST("exam/myPaperList")
    Observable<HttpBean<MyPager>> getMyPager(@Body RequestBody body);

    // 试卷类型
    @POST("exam/getPaperTypeList")
    Observable<HttpBean<List<PagerType>>> getPaperTypeList(@Body RequestBody body);

    // 解析模拟测试题目
    @POST("exam/examParse")
    Observable<HttpBean<PagerRespBean>> examParse(@Body RequestBody body);

    /**
     * The Boolean arrives through _onNext whenever retCode is "0", so a false result is a
     * successful response, not an _onError call.
     */
    @POST("exam/checkAssembleRule")
    Observable<HttpBean<Boolean>> checkAssembleRule(@Body RequestBody body);

    // 高频错题和最新错题
    @POST("question/frequentErrorList")
    Observable<HttpBean<WrongQuestionPage>> frequentErrorList(@Body RequestBody body);

    /**
     * Uses the same WrongQuestionPage type as frequentErrorList, so one page handler can serve
     * both error lists.
     */
    @POST("question/newErrorList")
    Observable<HttpBean<WrongQuestionPage>> newErrorList(@Body RequestBody body);

    /**
     * Returns a paged CollectionBeanPage, unlike getLookFavQstList, which returns a flat list of
     * QuestionBean.
     */
    @POST("question/favoriteQuestionList")
    Observable<HttpBean<CollectionBeanPage>> favoriteQuestionList(@Body RequestBody body);

    /**
     * Shares the PagerRespBean result type with toStartExam and examParse, so the same paper
     * parsing applies to all three.
     */
    @POST("exam/examErrorParse")
    Observable<HttpBean<PagerRespBean>> examErrorParse(@Body RequestBody body);


    /**
     * The data type is Object, so callers get an untyped payload and typically act only on success
     * versus error.
     */
    @POST("question/questionParse")
    Observable<HttpBean<Object>> questionParse(@Body RequestBody body);

    // 暂存试卷
    @POST("exam/saveOrUpdatePaperRecord")
    Observable<HttpBean<Integer>> saveOrUpdatePaperRecord(@Body RequestBody body);

    // 收藏题目查询
    @POST("question/getLookFavQstList")
    Observable<HttpBean<List<QuestionBean>>> getLookFavQstList(@Body RequestBody body);

    // 错题查询
    @POST("question/getLookErrorQstList")
    Observable<HttpBean<List<QuestionBean>>> getLookErrorQstList(@Body RequestBody body);

    // 取消收藏
    @POST("question/cancelFavorite")
    Observable<HttpBean<Object>> cancelFavorite(@Body RequestBody body);

    // 去掉错题记录
    @POST("question/delQuestionById")
    Observable<HttpBean<Object>> delQuestionById(@Body RequestBody body);

    // 收藏题目
    @POST("question/favoriteQuestion")
    Observable<HttpBean<Object>> favoriteQuestion(@Body RequestBody body);

    // 添加错题审核
    @POST("question/addQuestErrorCheck")
    Observable<HttpBean<Object>> addQuestErrorCheck(@Body RequestBody body);

    // 增加题目笔记
    @POST("question/addQuestionNote")
    Observable<HttpBean<Object>> addQuestionNote(@Body RequestBody body);

    /**
     * Sends no body and returns the full list of InforTypeBean in one response.
     */
    @POST("exam/articleTypeList")
    Observable<HttpBean<List<InforTypeBean>>> getInfoTypeList();

    /**
     * Returns an InforListBean page; what is paged is decided by the fields the caller puts in the
     * body.
     */
    @POST("exam/articleList")
    Observable<HttpBean<InforListBean>> getInfoPageList(@Body RequestBody body);

    //清空所有收藏
    @POST("question/clearFavoriteQuestion")
    Observable<HttpBean<Object>> clearFavoriteQuestion(@Body RequestBody body);

    //清空所有错题
    @POST("question/clearErrorQuestion")
    Observable<HttpBean<Object>> clearErrorQuestion(@Body RequestBody body);

    //按知识点清空
    @POST("question/clearQuestionByPointId")
    Observable<HttpBean<Object>> clearQuestionByPointId(@Body RequestBody body);

    //按知识点清空错题
    @POST("question/clearErrorQuestionByPointId")
    Observable<HttpBean<Object>> clearErrorQuestionByPointId(@Body RequestBody body);

    /**
     * As with checkAssembleRule, a false value is delivered through _onNext, not treated as an
     * error.
     */
    @POST("exam/verifyPaperTime")
    Observable<HttpBean<Boolean>> verifyPaperTime(@Body RequestBody body);

    // 获取订单信息
    @POST("order/getOrderInfo")
    Observable<HttpBean<OrderPayInfo>> getOrderPayInfo(@Body RequestBody body);

    /**
     * Sends no body, and the String in data is passed to _onNext as it is, possibly null.
     */
    @POST("exam/appShareUrl")
    Observable<HttpBean<String>> appShareUrl();


}
