/*
 * Lists the courses the user bought. Each load first reads the stored userId; -1 means logged out,
 * which shows nullLoginLayout, clears the list and sends no request. Otherwise it GETs
 * MY_BUY_COURSE with that userId. On success, show copies the courses into the courses field and
 * their names into the ArrayAdapter in the same order, so a row's position indexes the course it
 * names. Pull to refresh reruns initData.
 */
package com.selvono.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseFragment;
import com.selvono.entity.CourseEntity;
import com.selvono.entity.CourseEntityCallback;
import com.selvono.entity.EntityCourse;
import com.selvono.kaoyanzhijia.BLCourseDetailsActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The user's study record: the courses they bought (MY_BUY_COURSE), by name; a tap opens the
 * course. Logged out, it shows the login hint instead.
 */
public class RecordFragment extends BaseFragment {
    SwipeToLoadLayout swipeToLoadLayout;
    ListView recordListView;
    LinearLayout nullDataLayout;
    LinearLayout nullLoginLayout;

    /**
     * Parallel to the adapter's rows: index i here is row i on screen, which onItemClick relies
     * on.
     */
    final List<EntityCourse> courses = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initComponent() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Built on an empty list and refilled through clear and add, never replaced.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        recordListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        nullLoginLayout.setVisibility(userId == -1 ? View.VISIBLE : View.GONE);
        if (userId == -1) {
            swipeToLoadLayout.setRefreshing(false);
            // Hidden so that only the login hint shows, not the "no data" view as well.
            nullDataLayout.setVisibility(View.GONE);
            show(new ArrayList<EntityCourse>());
            return;
        }
        OkHttpUtils.get().addParams("userId", String.valueOf(userId)).url(Address.MY_BUY_COURSE).build()
                .execute(new CourseEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The answer can outlive the fragment's view; it is then ignored.
                        if (getView() == null) return;
                        swipeToLoadLayout.setRefreshing(false);
                        IToast.show(getActivity(), getString(R.string.load_error));
                    }

                    @Override
                    public void onResponse(CourseEntity response, int id) {
                        if (getView() == null) return;
                        swipeToLoadLayout.setRefreshing(false);
                        // On a failed answer the previous list stays shown and only a toast
                        // appears.
                        if (response == null || !response.isSuccess()) {
                            IToast.show(getActivity(), getString(R.string.load_error));
                            return;
                        }
                        show(response.getEntity() == null ? new ArrayList<EntityCourse>() : response.getEntity());
                        // The empty-data view is decided only after a successful answer; e.g. a
                        // success with no courses shows it.
                        nullDataLayout.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Rewrites both lists in one pass so the courses and the rows keep the same order and count.
     */
    private void show(List<EntityCourse> data) {
        courses.clear();
        courses.addAll(data);
        adapter.clear();
        for (EntityCourse c : courses) adapter.add(c.getCourseName());
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        recordListView.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), BLCourseDetailsActivity.class);
        // Courses shares row order with the adapter, so position picks the tapped course.
        intent.putExtra("courseId", courses.get(position).getCourseId());
        startActivity(intent);
    }
}
