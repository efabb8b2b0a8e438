/*
 * Reads courseId in initComponent, then initData GETs COURSE_DETAIL with that id and the stored
 * userId. Nothing on screen is filled until the answer arrives. A success answer sets the title,
 * decides whether the buy button shows, and builds a three-tab pager. All three tab fragments
 * share one arguments Bundle holding the answer's entity.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvono.adapter.TabCommonNavigatorAdapter;
import com.selvono.base.BaseActivity;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.fragment.CourseDirectoryFragment;
import com.selvono.fragment.CourseIntroduceFragment;
import com.selvono.fragment.TeacherFragment;
import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * A course's detail page (extra "courseId"): fetches the course and shows its introduction,
 * teachers and directory tabs, each given the answer's entity as "entity". A priced course that
 * the user doesn't hold (the answer's ok) offers buying it (ConfirmOrderActivity).
 */
public class BLCourseDetailsActivity extends BaseActivity {
    private int courseId;

    @Override
    protected int initContentView() {
        return R.layout.activity_course_details;
    }

    @Override
    protected void initComponent() {
        // Defaults to 0 when the extra is missing; the request is still sent with id 0.
        courseId = getIntent().getIntExtra("courseId", 0);
        findViewById(R.id.left_layout).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        OkHttpUtils.get().addParams("courseId", String.valueOf(courseId)).url(Address.COURSE_DETAIL)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1))).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only a toast appears; title, buy button and tabs stay
                        // unfilled.
                        IToast.show(BLCourseDetailsActivity.this, getString(R.string.load_error));
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        // An answer that arrives while the activity is finishing is treated like a
                        // failure, so no fragments are added to a closing activity.
                        if (response == null || !response.isSuccess() || isFinishing()) {
                            IToast.show(BLCourseDetailsActivity.this, getString(R.string.load_error));
                            return;
                        }
                        ((TextView) findViewById(R.id.title)).setText(response.getEntity().getCourse().getCourseName());
                        EntityPublic course = response.getEntity();
                        View buy = findViewById(R.id.immediately);
                        // Shown only when the price is above 0 and ok isn't TRUE: price 0 hides it
                        // whatever ok is; price 99 with ok false or null shows it; ok true hides
                        // it.
                        buy.setVisibility(course.getCurrentPrice() > 0 && !Boolean.TRUE.equals(course.isOk()) ? View.VISIBLE : View.GONE);
                        buy.setOnClickListener(v -> startActivity(new Intent(BLCourseDetailsActivity.this, ConfirmOrderActivity.class)
                                .putExtra("publicEntity", course)));
                        Bundle args = new Bundle();
                        args.putSerializable("entity", response.getEntity());
                        List<Fragment> fragments = new ArrayList<>();
                        fragments.add(new CourseIntroduceFragment());
                        fragments.add(new TeacherFragment());
                        fragments.add(new CourseDirectoryFragment());
                        // One Bundle is shared by all three fragments; each reads the same entity
                        // under "entity".
                        for (Fragment f : fragments) f.setArguments(args);
                        ViewPager viewPager = findViewById(R.id.view_pager);
                        viewPager.setAdapter(new AdapterViewPager(getSupportFragmentManager(), fragments));
                        MagicIndicator indicator = findViewById(R.id.magic_indicator);
                        CommonNavigator navigator = new CommonNavigator(BLCourseDetailsActivity.this);
                        // Adjust mode spreads the three titles evenly across the indicator's
                        // width.
                        navigator.setAdjustMode(true);
                        navigator.setAdapter(new TabCommonNavigatorAdapter(BLCourseDetailsActivity.this,
                                Arrays.asList("简介", "老师", "目录"), viewPager));
                        indicator.setNavigator(navigator);
                        ViewPagerHelper.bind(indicator, viewPager);
                    }
                });
    }

    @Override
    protected void addListener() {
    }
}
