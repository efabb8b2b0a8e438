/*
 * Loads the whole home screen from one GET of Address.HOME and fills every section from that
 * single body. initComponent binds each RecyclerView to an adapter built on one of the final list
 * fields. Each later load only clears and refills those same lists and notifies, so initComponent
 * must have run before any answer reaches show. onResponse parses the body twice: once as
 * HomeCorseEntity for the success flag, message and courses, and once as HomeLists for the rest.
 * show then rebuilds the banner, the four lists and the live pager. Pull to refresh reruns
 * initData, and the static openLive is shared with the ReconmonLiveTempFragment pages.
 */
package com.selvono.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.selvono.BLLive.watch.BLLiveDetailsActivity;
import com.selvono.adapter.HomeArticalAdapter;
import com.selvono.adapter.HomeCourseAdapter;
import com.selvono.adapter.HomeTabsAdapter;
import com.selvono.adapter.HomeTeacherAdapter;
import com.selvono.adapter.TabCommonNavigatorAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityCourse;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.HomeCorseEntity;
import com.selvono.entity.HomeTabEntity;
import com.selvono.entity.TeacherEntity;
import com.selvono.kaoyanzhijia.BLCourseDetailsActivity;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.NewMainActivity;
import com.selvono.kaoyanzhijia.NewsActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.TeacherDeatailsActivity;
import com.selvono.kaoyanzhijia.TeacherHomeActivity;
import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The home tab: banner, subject tabs, recommended courses, recommended lives (pages of
 * ReconmonLiveTempFragment), teachers and articles, all from one HOME answer; pull to reload.
 */
public class NewHomeFragment extends BaseFragment {
    /** Recommended lives shown on one page of the pager. */
    static final int LIVES_PER_PAGE = 2;

    Banner youthBanner;
    RecyclerView tabs;
    RecyclerView homeCourseRecycleview;
    ViewPager viewPager;
    MagicIndicator magicIndicator3;
    RecyclerView teacheRecylerview;
    RecyclerView articalRecylerview;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout ll_live_empty;

    /**
     * The lists the adapters were built on; they are cleared and refilled in place and never
     * reassigned, so each adapter always sees the current data.
     */
    final List<HomeTabEntity> tabList = new ArrayList<>();
    final List<HomeCorseEntity.EntityBean.CourseBean> courseList = new ArrayList<>();
    final List<TeacherEntity> teacherList = new ArrayList<>();
    final List<EntityCourse> articleList = new ArrayList<>();

    /** The parts of the HOME answer that HomeCorseEntity (courses "1"/"2") does not hold. */
    static class HomeLists {
        /**
         * Gson fills these by field name from the answer's "entity" object; a key missing from the
         * answer leaves its list null, which show and replace treat as empty.
         */
        Entity entity;

        static class Entity {
            List<String> banners;
            List<HomeTabEntity> tabs;
            List<EntityPublic> lives;
            List<TeacherEntity> teachers;
            List<EntityCourse> articles;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initComponent() {
        // Only pull to refresh is used; the home answer has no further pages.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        tabs.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        HomeTabsAdapter tabsAdapter = new HomeTabsAdapter(tabList);
        // A tab tap tells every CourseFragment now in the parent fragment manager to show the
        // tapped subject, then switches the main screen as the "more courses" link does; with no
        // CourseFragment present only the switch happens.
        tabsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (Fragment f : getParentFragmentManager().getFragments()) {
                if (f instanceof CourseFragment) ((CourseFragment) f).showSubject(tabList.get(position).getTabText());
            }
            ((NewMainActivity) getActivity()).moreCourse(1);
        });
        tabs.setAdapter(tabsAdapter);
        homeCourseRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        HomeCourseAdapter courseAdapter = new HomeCourseAdapter(courseList);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), BLCourseDetailsActivity.class);
            // Carried as the "courseId" extra, which BLCourseDetailsActivity reads on start.
            intent.putExtra("courseId", courseList.get(position).getCourseId());
            startActivity(intent);
        });
        homeCourseRecycleview.setAdapter(courseAdapter);
        // Teachers scroll as one horizontal row.
        teacheRecylerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        HomeTeacherAdapter teacherAdapter = new HomeTeacherAdapter(teacherList);
        teacherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("teacherId", teacherList.get(position).getId());
            openActivity(TeacherDeatailsActivity.class, bundle);
        });
        teacheRecylerview.setAdapter(teacherAdapter);
        articalRecylerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Articles get no click listener here.
        articalRecylerview.setAdapter(new HomeArticalAdapter(articleList));
    }

    @Override
    protected void initData() {
        // The body is kept as a raw String so onResponse can parse it into two different types.
        OkHttpUtils.get().url(Address.HOME).build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The answer can arrive after the fragment's view is destroyed; touching the views
                // then would fail, so it is dropped.
                if (getView() == null) return;
                swipeToLoadLayout.setRefreshing(false);
                IToast.show(getActivity(), getString(R.string.load_error));
            }

            @Override
            public void onResponse(String body, int id) {
                if (getView() == null) return;
                // The spinner is stopped before parsing, so it ends even when the answer is a
                // failure or unreadable.
                swipeToLoadLayout.setRefreshing(false);
                try {
                    HomeCorseEntity courses = new Gson().fromJson(body, HomeCorseEntity.class);
                    HomeLists lists = new Gson().fromJson(body, HomeLists.class);
                    if (!courses.isSuccess()) {
                        IToast.show(getActivity(), courses.getMessage());
                        return;
                    }
                    // A success answer without a course entity throws here; one without a list
                    // entity throws inside show; both end in the catch below.
                    show(courses.getEntity().getCourseBeans(), lists.entity);
                } catch (RuntimeException e) {
                    IToast.show(getActivity(), getString(R.string.load_error));
                }
            }
        });
    }

    private void show(List<HomeCorseEntity.EntityBean.CourseBean> courses, HomeLists.Entity e) {
        // Cleared first so repeated loads don't stack images; only the first banner path is shown,
        // prefixed with Address.IMAGE_NET.
        youthBanner.removeAllViews();
        if (e.banners != null && !e.banners.isEmpty()) {
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            youthBanner.addView(image);
            GlideUtil.loadImage(getActivity(), Address.IMAGE_NET + e.banners.get(0), image);
        }
        replace(tabList, e.tabs, tabs);
        replace(courseList, courses, homeCourseRecycleview);
        replace(teacherList, e.teachers, teacheRecylerview);
        replace(articleList, e.articles, articalRecylerview);

        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // A missing lives list becomes empty, which yields no pages and shows the empty
        // placeholder.
        List<EntityPublic> lives = e.lives == null ? new ArrayList<>() : e.lives;
        // Splits lives into pages of LIVES_PER_PAGE: with 5 lives, i takes 0, 2 and 4, giving
        // slices [0,2), [2,4) and [4,5), so 3 pages titled "1", "2" and "3".
        for (int i = 0; i < lives.size(); i += LIVES_PER_PAGE) {
            Bundle args = new Bundle();
            // subList is only a view, so it is copied into an ArrayList, which the page reads back
            // under "lives".
            args.putSerializable("lives", new ArrayList<>(lives.subList(i, Math.min(i + LIVES_PER_PAGE, lives.size()))));
            ReconmonLiveTempFragment page = new ReconmonLiveTempFragment();
            page.setArguments(args);
            pages.add(page);
            titles.add(String.valueOf(pages.size()));
        }
        ll_live_empty.setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter and navigator are built on every load; child fragment manager because the
        // pages live inside this fragment.
        viewPager.setAdapter(new AdapterViewPager(getChildFragmentManager(), pages));
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(new TabCommonNavigatorAdapter(getActivity(), titles, viewPager));
        magicIndicator3.setNavigator(navigator);
        // Binding keeps the indicator and the pager's scrolling in step.
        ViewPagerHelper.bind(magicIndicator3, viewPager);
    }

    /**
     * Precondition: view already has its adapter, or getAdapter returns null here; null data
     * empties the list.
     */
    private static <T> void replace(List<T> shown, List<T> data, RecyclerView view) {
        shown.clear();
        if (data != null) shown.addAll(data);
        view.getAdapter().notifyDataSetChanged();
    }

    /** A tap on a recommended live: its details, or login first. */
    static void openLive(Fragment from, int liveId) {
        Intent intent = new Intent();
        // -1, the default when no userId is stored, means logged out; login then opens without the
        // live id.
        if ((int) SharedPreferencesUtils.getParam(from.getActivity(), "userId", -1) == -1) {
            intent.setClass(from.getActivity(), LoginActivity.class);
        } else {
            intent.setClass(from.getActivity(), BLLiveDetailsActivity.class);
            intent.putExtra("courseId", liveId);
        }
        from.startActivity(intent);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // A refresh refetches and redraws every section, not only the lists.
        initData();
    }

    /**
     * The four "more" links: courses and lives switch the main screen's tab
     * (NewMainActivity.moreCourse), teachers and articles open their lists.
     */
    public void onViewClicked(View view) {
        // Ids other than these four are ignored.
        switch (view.getId()) {
            case R.id.more_course:
                ((NewMainActivity) getActivity()).moreCourse(1);
                break;
            case R.id.more_live:
                ((NewMainActivity) getActivity()).moreCourse(3);
                break;
            case R.id.more_teacher:
                openActivity(TeacherHomeActivity.class);
                break;
            case R.id.more_zixun:
                openActivity(NewsActivity.class);
                break;
        }
    }
}
