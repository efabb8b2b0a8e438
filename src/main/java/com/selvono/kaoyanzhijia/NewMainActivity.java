/*
 * Runs the app's main screen: six fragment pages in a ViewPager, a radio group of tab buttons, an
 * exam entry and a side drawer of menu rows. Each tab switch goes through moreCourse, which checks
 * the button and moves the pager, and the radio listener maps a checked button back to its page by
 * its place in buttonList. onResume reloads the drawer header from the stored userId and the
 * MY_MESSAGE call. openWithLogin uses that same userId to send logged-out users to LoginActivity.
 * A JumpMyCourseEvent on the EventBus switches to the bought-courses page.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.selvono.BLLive.watch.LiveFragment;
import com.selvono.base.BaseActivity;
import com.selvono.community.CommunityActivity;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.JumpMyCourseEvent;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.fragment.CourseFragment;
import com.selvono.fragment.MyFragment;
import com.selvono.fragment.MyVideoCourseFragment;
import com.selvono.fragment.NewHomeFragment;
import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;
import com.selvono.utils.SharedPreferencesUtils;
import com.selvono.widget.NoScrollViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 主界面: 首页、课程、我的课程、直播、我的 五个tab, 侧滑菜单
 */
public class NewMainActivity extends BaseActivity {
    TextView homeOnlineSchool;
    TextView homeExam;
    TextView homeCommunity;
    NoScrollViewPager viewPager;
    ImageView userHeadImage;
    RadioButton homeButton;
    RadioButton my_button;
    RadioButton courseButton;
    RadioButton liveButton;
    RadioButton mycourseButton;
    RadioGroup radioGroup;
    DrawerLayout drawerlayout;
    ImageView drawerIcon;
    TextView userSignature;
    TextView userNameText;
    TextView myAccountText;
    ImageView iv_search;
    RelativeLayout ra_head;
    /**
     * Button i must stand for page i in the fragment list, because both the radio listener and
     * moreCourse turn a list index straight into a pager index.
     */
    List<RadioButton> buttonList;

    /**
     * A value of -1 means logged out. It is refreshed on every onResume and read later by
     * openWithLogin, so the drawer menu acts on the login state of the last resume.
     */
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initComponent() {
        // The order here fixes the page indexes used by moreCourse and the tabs: 0 home, 1
        // courses, 2 my courses, 3 live, 4 my.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewHomeFragment());
        fragments.add(new CourseFragment());
        fragments.add(new MyVideoCourseFragment());
        fragments.add(new LiveFragment());
        fragments.add(new MyFragment());
        // The exam page is added last, at index 5, and has no radio button. onViewClicked reaches
        // it by using buttonList.size() as its index.
        fragments.add(ExamManager.getInstance().getExaminationController()); // 题库
        // Retaining as many off-screen pages as there are fragments keeps all six alive, so
        // switching tabs does not rebuild a page or lose its state.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new AdapterViewPager(getSupportFragmentManager(), fragments));
        // Registered here and unregistered in onDestroy, so onJumpMyCourse can fire for as long as
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        moreCourse(0);
    }

    @Override
    protected void addListener() {
        homeOnlineSchool.setOnClickListener(v -> moreCourse(0));
        // The check loop ignores an id that matches no button. When clearCheck reports -1, the
        // pager therefore stays where it is, which keeps the exam page shown.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < buttonList.size(); i++) {
                if (buttonList.get(i).getId() == checkedId) {
                    viewPager.setCurrentItem(i, false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is read again on every resume, so a login or logout done on another screen shows up
        // as soon as the user comes back.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        if (userId == -1) {
            userNameText.setText(R.string.main_login_prompt);
            userSignature.setText("");
            myAccountText.setText("");
            return;
        }
        // The call is only made when logged in. On an error or an unsuccessful answer, the header
        // keeps whatever it showed before.
        OkHttpUtils.get().addParams("userId", String.valueOf(userId)).url(Address.MY_MESSAGE).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        if (response == null || !response.isSuccess() || response.getEntity() == null) {
                            return;
                        }
                        EntityPublic user = response.getEntity().getUserExpandDto();
                        // The nickname is shown if it is set, and the mobile number is used when
                        // it is empty.
                        userNameText.setText(TextUtils.isEmpty(user.getShowname()) ? user.getMobile() : user.getShowname());
                        userSignature.setText(user.getUserInfo());
                        myAccountText.setText(response.getEntity().getBalance());
                        GlideUtil.loadCircleHeadImage(NewMainActivity.this, Address.IMAGE_NET + user.getAvatar(), userHeadImage);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 切换到第position个tab (0首页 1课程 2我的课程 3直播 4我的)
     */
    public void moreCourse(int position) {
        // setChecked also fires the radio group listener, which moves the pager to the same page.
        // The position must be 0 to 4, or the buttonList lookup throws.
        buttonList.get(position).setChecked(true);
        viewPager.setCurrentItem(position, false);
    }

    /**
     * 没有购买课程时去课程tab选课
     */
    public void jumpCourseTab() {
        moreCourse(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpMyCourse(JumpMyCourseEvent event) {
        moreCourse(2);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_exam:
                radioGroup.clearCheck();
                // This clears the tab check first, so no tab looks selected while the exam page is
                // showing.
                viewPager.setCurrentItem(buttonList.size(), false);
                break;
            case R.id.home_community:
                startActivity(new Intent(this, CommunityActivity.class));
                break;
            case R.id.drawer_icon:
                drawerlayout.openDrawer(GravityCompat.START);
                // This returns instead of breaking, so the closeDrawers call below does not shut
                // the drawer just opened.
                return;
            case R.id.iv_search:
            case R.id.my_course_layout:
                // Search goes to the course tab (1), and the "my course" row goes to the
                // bought-courses tab (2).
                moreCourse(view.getId() == R.id.iv_search ? 1 : 2);
                break;
            case R.id.my_down:
                startActivity(new Intent(this, DownActivity.class));
                break;
            case R.id.course_teacher_layout:
                startActivity(new Intent(this, TeacherHomeActivity.class));
                break;
            case R.id.news:
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case R.id.opinion_feedback:
                startActivity(new Intent(this, OpinionFeedbackActivity.class));
                break;
            case R.id.system_set_linear:
                startActivity(new Intent(this, SystemSettingActivity.class));
                break;
            default:
                openWithLogin(view.getId());
                break;
        }
        // Every handled menu choice other than the drawer icon closes the drawer after acting.
        drawerlayout.closeDrawers();
    }

    /**
     * 需要登录的菜单, 未登录时去登录
     */
    private void openWithLogin(int id) {
        Class<?> target;
        // A logged-out user is sent to login for any id that reaches here, including ids not
        // listed below.
        if (userId == -1) {
            target = LoginActivity.class;
        } else if (id == R.id.my_order_layout) {
            target = MyOrderActivity.class;
        } else if (id == R.id.personal_resume_layout) {
            target = PersonalInformationActivity.class;
        } else if (id == R.id.system_msg_layout) {
            target = SystemAcmActivity.class;
        } else if (id == R.id.my_collection_layout) {
            target = MyCollectionActivity.class;
        } else if (id == R.id.discount_coupon_layout) {
            target = DiscontActivity.class;
        } else if (id == R.id.my_account_layout) {
            target = PersonalAcountActivity.class;
        } else if (id == R.id.my_live_layout) {
            target = MyLiveActivity.class;
        } else {
            // A logged-in user clicking an id not listed here gets nothing opened.
            return;
        }
        startActivity(new Intent(this, target));
    }
}
