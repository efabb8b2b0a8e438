/*
 * Shows a course's chapters and their videos in a two-level list, built from the VIDEO_COURSE
 * answer for the course in the entity argument. initComponent reads the course id and whether the
 * user holds the course from that argument. initData fetches the chapters and also sets the empty
 * text and the download button, which shows only for a held course that has chapters. Tapping
 * download hands the course id to DownloadCourseActivity.
 */
package com.selvono.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.SimpleExpandableListAdapter;

import com.selvono.BLDowload.DownloadCourseActivity;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.kaoyanzhijia.JsonEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.widget.NoScrollExpandableListView;
import com.selvono.widget.NoScrollGridView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * The directory tab of a course's detail page: the course's chapters and their videos from the
 * server (VIDEO_COURSE), or its empty text; 下载, shown for a course the user holds (free or the
 * answer's ok) that has chapters, opens the chapter picker (DownloadCourseActivity).
 */
public class CourseDirectoryFragment extends BaseFragment {
    /**
     * These two are bound by annotation, unlike the views found by id in the methods below.
     */
    @BindView(R.id.grid_view)
    NoScrollGridView gridView;
    @BindView(R.id.expandable_list_view)
    NoScrollExpandableListView expandableListView;

    /**
     * initData sends this id, so initComponent must set it before the request is built.
     */
    private int courseId;
    /**
     * Whether the user holds the course. Together with having chapters, it decides whether the
     * download button shows.
     */
    private boolean held;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_directory;
    }

    @Override
    protected void initData() {
        OkHttpUtils.get().url(Address.VIDEO_COURSE).addParams("courseId", String.valueOf(courseId)).build()
                .execute(new JsonEntityCallback() {
                    @Override
                    public void onResponse(JSONObject response, int id) {
                        if (getView() == null) return;
                        JSONObject entity = response.optJSONObject("entity");
                        JSONArray chapters = entity == null ? null : entity.optJSONArray("chapters");
                        // One name map per chapter. videos holds one list per chapter at the same
                        // index, which the adapter needs to pair them.
                        List<Map<String, String>> groups = new ArrayList<>();
                        List<List<Map<String, String>>> videos = new ArrayList<>();
                        for (int i = 0; chapters != null && i < chapters.length(); i++) {
                            // Each chapters element is read as an object.
                            groups.add(Collections.singletonMap("name", chapters.optJSONObject(i).optString("name")));
                            JSONArray list = chapters.optJSONObject(i).optJSONArray("videos");
                            // A chapter with no videos still gets an empty list, so the group and
                            // child indices stay aligned.
                            List<Map<String, String>> rows = new ArrayList<>();
                            for (int j = 0; list != null && j < list.length(); j++) {
                                rows.add(Collections.singletonMap("name", list.optJSONObject(j).optString("name")));
                            }
                            videos.add(rows);
                        }
                        // Both levels read the "name" key into the platform's text1 view.
                        String[] from = {"name"};
                        int[] to = {android.R.id.text1};
                        expandableListView.setAdapter(new SimpleExpandableListAdapter(getActivity(),
                                groups, android.R.layout.simple_expandable_list_item_1, from, to,
                                videos, android.R.layout.simple_list_item_1, from, to));
                        // Every chapter starts expanded.
                        for (int i = 0; i < groups.size(); i++) expandableListView.expandGroup(i);
                        findViewById(R.id.null_text).setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                        // For example, a held course with zero chapters still hides the button,
                        // and the empty text shows instead.
                        findViewById(R.id.course_download).setVisibility(held && !groups.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void initComponent() {
        // Needs an entity argument whose course is set.
        EntityPublic entity = (EntityPublic) getArguments().getSerializable("entity");
        courseId = entity.getCourse().getId();
        // Held when the price is 0 or less, or when ok is exactly TRUE. A null ok counts as not
        // held, so a price of 99 with ok null is not held.
        held = entity.getCurrentPrice() <= 0 || Boolean.TRUE.equals(entity.isOk());
    }

    @Override
    protected void addListener() {
        findViewById(R.id.course_download).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("courseId", courseId);
            openActivity(DownloadCourseActivity.class, bundle);
        });
    }
}
