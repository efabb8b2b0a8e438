/*
 * Lists courses from COURSE in a pull-to-refresh list, with a filter panel for subject, teacher
 * and sort order plus a keyword search. initData fetches HOME once for the subject and teacher
 * options, then loads courses. Every filter choice, search, subject tab or refresh goes through
 * loadCourses, which sends keyword, subject and teacherId to the server and sorts by price here.
 * One option list and adapter serve all three filters: onClick fills options for the filter in
 * openFilter, and choose maps the tapped position back to that filter. Both requests use
 * AnswerCallback, which parses the shared Answer shape and turns a failure into a null answer.
 */
package com.selvono.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.adapter.HomeGridAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.HomeTabEntity;
import com.selvono.entity.TeacherEntity;
import com.selvono.kaoyanzhijia.BLCourseDetailsActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The course tab: the COURSE list, filtered by subject and teacher (options from the HOME answer)
 * and by a searched keyword on the server, sorted here by price; a tap opens the course.
 */
public class CourseFragment extends BaseFragment {
    /**
     * Used as openFilter values and as indexes into textViewList. For example, SORT (2) relabels
     * the third header.
     */
    static final int SUBJECT = 0, TEACHER = 1, SORT = 2;
    /**
     * A position here is the sort value: 0 keeps the server's order, 1 sorts ascending by price, 2
     * descending.
     */
    static final List<String> SORTS = Arrays.asList("默认排序", "价格从低到高", "价格从高到低");
    /**
     * The first option of the subject and teacher lists, meaning no filter.
     */
    private static final String ALL = "全部";

    SwipeToLoadLayout swipeToLoadLayout;
    ImageView courseSearch;
    NoScrollListView courseListView;
    RecyclerView recycleView_left;
    RecyclerView recycleView_right;
    LinearLayout ll_flowlayout;
    /**
     * Indexed by SUBJECT, TEACHER and SORT, so it must hold those three headers in that order.
     */
    List<TextView> textViewList;
    List<ImageView> imageViewList;

    /**
     * Backs courseAdapter and is changed in place, so the adapter keeps seeing the same list.
     */
    final List<EntityPublic> courses = new ArrayList<>();
    private final List<String> subjects = new ArrayList<>();
    /**
     * Kept in HOME's order. choose reads teachers.get(position - 1), so this order must match the
     * teacher options.
     */
    final List<TeacherEntity> teachers = new ArrayList<>();
    /**
     * Shared by all three filters and refilled each time a filter opens.
     */
    private final List<String> options = new ArrayList<>();
    private HomeGridAdapter courseAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> optionAdapter;
    /** The filter whose options show, or -1. */
    int openFilter = -1;
    private String subject = "";
    /**
     * 0 means all teachers and is sent as "0".
     */
    private int teacherId;
    /**
     * The chosen SORTS position.
     */
    private int sort;
    private String keyword = "";

    /** The COURSE and HOME answers, as far as this tab reads them. */
    static class Answer {
        /**
         * Gson fills these by name. One shape covers both answers: COURSE fills courseList, HOME
         * fills tabs and teachers.
         */
        boolean success;
        String message;
        Entity entity;

        static class Entity {
            List<EntityPublic> courseList;
            List<HomeTabEntity> tabs;
            List<TeacherEntity> teachers;
        }
    }

    private abstract static class AnswerCallback extends Callback<Answer> {
        @Override
        public Answer parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the whole body as an Answer.
            return new Gson().fromJson(response.body().string(), Answer.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Passes a null answer to onResponse, so each caller handles failures together with
            // bad answers.
            onResponse(null, id);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initComponent() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        courseAdapter = new HomeGridAdapter(getActivity(), courses);
        courseListView.setAdapter(courseAdapter);
        optionAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_filter, options) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.filter_text, item);
            }
        };
        // choose reads openFilter to know which filter the tapped option belongs to.
        optionAdapter.setOnItemClickListener((adapter, view, position) -> choose(position));
        recycleView_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView_left.setAdapter(optionAdapter);
    }

    @Override
    protected void initData() {
        OkHttpUtils.get().url(Address.HOME).build().execute(new AnswerCallback() {
            @Override
            public void onResponse(Answer answer, int id) {
                // A failed HOME answer leaves the previous subjects and teachers and shows
                // nothing.
                if (answer == null || !answer.success || answer.entity == null) return;
                subjects.clear();
                if (answer.entity.tabs != null) for (HomeTabEntity tab : answer.entity.tabs) {
                    // Tabs with empty text are skipped, so every subject option has a label.
                    if (!TextUtils.isEmpty(tab.getTabText())) subjects.add(tab.getTabText());
                }
                teachers.clear();
                if (answer.entity.teachers != null) teachers.addAll(answer.entity.teachers);
            }
        });
        // Courses load at once instead of waiting for HOME, and the two answers may arrive in
        // either order.
        loadCourses();
    }

    private void loadCourses() {
        Map<String, String> params = new HashMap<>();
        // With no search, an empty keyword is sent.
        params.put("keyword", keyword);
        params.put("subject", subject);
        params.put("teacherId", String.valueOf(teacherId));
        OkHttpUtils.get().params(params).url(Address.COURSE).build().execute(new AnswerCallback() {
            @Override
            public void onResponse(Answer answer, int id) {
                if (getView() == null) return;
                swipeToLoadLayout.setRefreshing(false);
                // A null answer shows load_error. An answer that is not successful, or has no
                // entity, shows its message instead.
                if (answer == null || !answer.success || answer.entity == null) {
                    IToast.show(getActivity(), answer == null ? getString(R.string.load_error) : answer.message);
                    return;
                }
                courses.clear();
                if (answer.entity.courseList != null) courses.addAll(answer.entity.courseList);
                // The sort is redone on every load because each load replaces the list. For
                // example, prices 30, 10, 20 become 10, 20, 30 with sort 1, or 30, 20, 10 with
                // sort 2. Collections.sort is stable, so equal prices keep the server's order.
                if (sort != 0) {
                    Comparator<EntityPublic> byPrice = (a, b) -> Double.compare(a.getCurrentPrice(), b.getCurrentPrice());
                    Collections.sort(courses, sort == 1 ? byPrice : Collections.reverseOrder(byPrice));
                }
                courseAdapter.notifyDataSetChanged();
            }
        });
    }

    /** subject_layout, teacher_layout, sort_layout open (or close) their options; the dimmed panel closes them. */
    public void onClick(View view) {
        // Maps the view to a filter. Any other view, such as the dimmed panel, gives -1.
        int filter = view.getId() == R.id.subject_layout ? SUBJECT
                : view.getId() == R.id.teacher_layout ? TEACHER
                : view.getId() == R.id.sort_layout ? SORT : -1;
        // Tapping the open filter again, or any other view, closes the panel.
        if (filter == -1 || filter == openFilter) {
            openFilter = -1;
            ll_flowlayout.setVisibility(View.GONE);
            return;
        }
        openFilter = filter;
        options.clear();
        if (filter == SORT) {
            options.addAll(SORTS);
        } else {
            // ALL comes first, so position 0 means no filter and teacher i sits at position i + 1.
            options.add(ALL);
            if (filter == SUBJECT) options.addAll(subjects);
            else for (TeacherEntity t : teachers) options.add(t.getName());
        }
        optionAdapter.notifyDataSetChanged();
        ll_flowlayout.setVisibility(View.VISIBLE);
    }

    private void choose(int position) {
        String label = options.get(position);
        // For example, with teachers A (id 7) and B (id 9), position 2 sets teacherId to 9. The
        // last branch covers SORT, where the position is the sort value.
        if (openFilter == SUBJECT) subject = position == 0 ? "" : label;
        else if (openFilter == TEACHER) teacherId = position == 0 ? 0 : teachers.get(position - 1).getId();
        else sort = position;
        // Runs before openFilter is reset, since it needs the filter index.
        textViewList.get(openFilter).setText(label);
        openFilter = -1;
        ll_flowlayout.setVisibility(View.GONE);
        loadCourses();
    }

    /** A subject tab of the home tab: that subject's courses ("" for all). */
    void showSubject(String subject) {
        // Keeps the teacher, sort and keyword filters as they are.
        this.subject = subject;
        textViewList.get(SUBJECT).setText(TextUtils.isEmpty(subject) ? ALL : subject);
        loadCourses();
    }

    /** Asks for a keyword; the list then holds the courses whose name contains it. */
    public void search() {
        final EditText input = new EditText(getActivity());
        input.setText(keyword);
        new AlertDialog.Builder(getActivity()).setTitle(R.string.features_search).setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A blank entry clears the keyword.
                    keyword = input.getText().toString().trim();
                    loadCourses();
                }).show();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        courseListView.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        loadCourses();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), BLCourseDetailsActivity.class);
        // position indexes courses, the same list the adapter shows.
        intent.putExtra("courseId", courses.get(position).getId());
        startActivity(intent);
    }
}
