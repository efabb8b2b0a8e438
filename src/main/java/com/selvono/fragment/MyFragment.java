/*
 * Shows the signed-in user's profile header and a set of menu entries, and routes taps to other
 * screens. initComponent looks up every view and registers the fragment as their click listener.
 * Each onResume rereads userId and isSaler from shared preferences. With a stored id it fetches
 * the profile over HTTP and fills the avatar, name, signature and a wallet balance string;
 * otherwise it shows placeholder texts. onClick uses userId as the login check and sends
 * signed-out users to the login screen for most entries.
 */
package com.selvono.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.Exam.StudyRecordActivity;
import com.selvono.base.BaseFragment;
import com.selvono.base.DemoApplication;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.kaoyanzhijia.CourseCardActivateActivity;
import com.selvono.kaoyanzhijia.DiscontActivity;
import com.selvono.kaoyanzhijia.DownActivity;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.MyCollectionActivity;
import com.selvono.kaoyanzhijia.MyOrderActivity;
import com.selvono.kaoyanzhijia.MyWalletActivity;
import com.selvono.kaoyanzhijia.NewMainActivity;
import com.selvono.kaoyanzhijia.NewsActivity;
import com.selvono.kaoyanzhijia.OpinionFeedbackActivity;
import com.selvono.kaoyanzhijia.PersonalAcountActivity;
import com.selvono.kaoyanzhijia.PersonalInformationActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.StudyStatisticsActivity;
import com.selvono.kaoyanzhijia.SystemAcmActivity;
import com.selvono.kaoyanzhijia.SystemSettingActivity;
import com.selvono.kaoyanzhijia.TeacherHomeActivity;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;
import com.selvono.utils.ILog;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 我的
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_sign;
    private RelativeLayout ra_message, ra_load;
    /**
     * Every one of these is registered in initComponent and dispatched by its id in onClick.
     */
    private LinearLayout lin_course, lin_order, lin_data, lin_key, lin_coupon, lin_record,
        lin_news, lin_teacher, lin_collection, lin_wallet, lin_idea, lin_set;

    @Override
    protected int initContentView() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        // Each cast assumes the id maps to a view of that type in the layout; a mismatch throws
        // ClassCastException here.
        iv_head = (ImageView) findViewById(R.id.iv_head);
        // The name label's id comes from another module's R class, but it must still resolve to a
        // TextView inside fragment_my.
        tv_name = (TextView) findViewById(com.zalterix.sdk.upgrade.R.id.tv_name);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        ra_message = (RelativeLayout) findViewById(R.id.ra_message);
        ra_load = (RelativeLayout) findViewById(R.id.ra_load);
        lin_course = (LinearLayout) findViewById(R.id.lin_course);
        lin_order = (LinearLayout) findViewById(R.id.lin_order);
        lin_data = (LinearLayout) findViewById(R.id.lin_data);
        lin_key = (LinearLayout) findViewById(R.id.lin_key);
        lin_coupon = (LinearLayout) findViewById(R.id.lin_coupon);
        lin_record = (LinearLayout) findViewById(R.id.lin_record);
        lin_news = (LinearLayout) findViewById(R.id.lin_news);
        lin_teacher = (LinearLayout) findViewById(R.id.lin_teacher);
        lin_collection = (LinearLayout) findViewById(R.id.lin_collection);
        lin_wallet = (LinearLayout) findViewById(R.id.lin_wallet);
        lin_idea = (LinearLayout) findViewById(R.id.lin_idea);
        lin_set = (LinearLayout) findViewById(R.id.lin_set);
        iv_head.setOnClickListener(this);
        ra_message.setOnClickListener(this);
        ra_load.setOnClickListener(this);
        lin_course.setOnClickListener(this);
        lin_order.setOnClickListener(this);
        lin_data.setOnClickListener(this);
        lin_key.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        lin_coupon.setOnClickListener(this);
        lin_record.setOnClickListener(this);
        lin_news.setOnClickListener(this);
        lin_teacher.setOnClickListener(this);
        lin_collection.setOnClickListener(this);
        lin_wallet.setOnClickListener(this);
        lin_idea.setOnClickListener(this);
        lin_set.setOnClickListener(this);
    }

    @Override
    protected void addListener() {

    }

    /**
     * -1 means no signed-in user. Every check in this class is userId > -1, so an id of 0 counts
     * as signed in.
     */
    private int userId;

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a login or logout done in another screen shows up on return.
        // The casts assume the stored values are an Integer and a Boolean; -1 and false are passed
        // as defaults.
        userId = (int) SharedPreferencesUtils.getParam(getContext(), "userId", -1);
        isSaler = (boolean) SharedPreferencesUtils.getParam(getContext(), "isSaler", false);
        // When signed in, the header is filled later by the async request. When signed out, the
        // placeholder texts overwrite whatever a previous user's data left in the views.
        if (userId > -1) {
            getUserMessage();
        } else {
            iv_head.setImageResource(R.drawable.head_bg);
            tv_name.setText("请登录");
            tv_sign.setText("显示个性签名");
        }
    }

    /**
     * Requests the profile for the current userId. Any exception thrown while reading the
     * response, for example from a null entity or dto, is caught and only logged. An error
     * callback does nothing, so the header and moneyWallet keep their previous values.
     */
    public void getUserMessage() {
        OkHttpUtils.get().addParams("userId", String.valueOf(userId)).url(Address.MY_MESSAGE).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                try {
                    if (response.isSuccess()) {
                        cancelLoading();
                        EntityPublic publics = response.getEntity().getUserExpandDto();
                        // An empty avatar gives the default drawable. Otherwise the avatar path is
                        // appended to the IMAGE_NET base and loaded as a circle.
                        if (TextUtils.isEmpty(publics.getAvatar())) {
                            iv_head.setImageResource(R.drawable.head_bg);
                        } else {
                            GlideUtil.loadCircleHeadImage(getContext(), Address.IMAGE_NET + publics.getAvatar(), iv_head);
                        }
                        String nickname = publics.getShowname();
                        // The display name is also written to the static DemoApplication.nikeName
                        // field.
                        DemoApplication.nikeName = nickname;
                        String email = publics.getEmail();
                        String mobile = publics.getMobile();
                        String note = publics.getUserInfo();
                        // The signature keeps its current text when the note is empty.
                        if (!TextUtils.isEmpty(note)) tv_sign.setText(note);
                        // The name falls back from nickname to email to mobile. For example, an
                        // empty nickname with a non-empty email shows the email, and if both are
                        // empty the mobile is shown even when it is empty too.
                        if (!TextUtils.isEmpty(nickname)) {
                            tv_name.setText(nickname);
                        } else if (!TextUtils.isEmpty(email)) {
                            tv_name.setText(email);
                        } else {
                            tv_name.setText(mobile);
                        }
                        String balance = response.getEntity().getBalance();
                        // moneyWallet is built only here. A balance of 12.5 is appended as is,
                        // with no two-decimal formatting; an empty balance gives 0.00.
                        if (TextUtils.isEmpty(balance)) {
                            moneyWallet = "余额 : ￥ 0.00";
                        } else {
                            moneyWallet = "余额 : ￥ " + balance;
                        }
                    } else {
                        // A failed response resets the stored userId to -1 and calls ExamManager
                        // with -1. The userId field keeps its current value until the next
                        // onResume.
                        cancelLoading();
                        SharedPreferencesUtils.setParam(getContext(), "userId", -1);
                        ExamManager.getInstance().login(-1);
                    }
                } catch (Exception e) {
                    ILog.i(e.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Entries without a userId check (download, course, exam record, news, teacher, feedback,
        // settings) open whether or not anyone is signed in.
        switch (v.getId()) {
            case R.id.ra_message://查看消息
                if (userId > -1) {
                    openActivity(SystemAcmActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.ra_load://离线下载
                openActivity(DownActivity.class);
                break;
            // The cast assumes the host is NewMainActivity; any other host activity throws
            // ClassCastException. This entry calls moreCourse(2) on the activity instead of
            // opening a screen.
            case R.id.lin_course://学习课程
                ((NewMainActivity) getActivity()).moreCourse(2);
                break;
            case R.id.lin_order://我的订单
                if (userId > -1) {
                    openActivity(MyOrderActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
            break;
            case R.id.lin_data://学习统计
                if (userId > -1) {
                    openActivity(StudyStatisticsActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_key://课程密钥
                if (userId > -1) {
                    openActivity(CourseCardActivateActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_head://头像
                if (userId > -1) {
                    Log.i("RTYTUIIOPO", "===22344==>" + userId);
                    openActivity(PersonalInformationActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_coupon://我的优惠券
                if (userId > -1) {
                    openActivity(DiscontActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_record://考试记录
                openActivity(StudyRecordActivity.class);
                break;
            case R.id.lin_news://个人资讯
                openActivity(NewsActivity.class);
                break;
            case R.id.lin_teacher://找自己老师
            openActivity(TeacherHomeActivity.class);
            break;
            case R.id.lin_collection://我的收藏
                if (userId > -1) {
                    openActivity(MyCollectionActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_wallet://我的钱包
                if (userId > -1) {
                    // A saler gets MyWalletActivity with moneyWallet in the bundle; that value is
                    // null if no profile request has succeeded yet. A non-saler gets
                    // PersonalAcountActivity.
                    if (isSaler) {
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("moneyWallet", moneyWallet);
                        openActivity(MyWalletActivity.class, bundle);
                    } else {
                        openActivity(PersonalAcountActivity.class);
                    }
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_idea://意见反馈
                openActivity(OpinionFeedbackActivity.class);
                break;
            case R.id.lin_set://设置
                openActivity(SystemSettingActivity.class);
                break;
        }
    }

    /**
     * Set only on the success path of getUserMessage, and read in onClick for the wallet bundle.
     */
    private String moneyWallet;
    /**
     * Refreshed from preferences on each onResume, and decides which wallet screen opens.
     */
    private boolean isSaler;
}
