/*
 * Lets the user pick videos from a course and queue them for download. initData fetches the
 * course, stores its chapters JSON and logo, and expands every chapter. The expandable adapter
 * reads chapters directly, and a child tap toggles that video object in the checked set. The
 * download button writes one database row per checked video, with the course logo as picture, then
 * opens DownActivity and closes.
 */
package com.selvono.BLDowload;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.BLCourse.bean.PolyvDownloadInfo;
import com.selvono.BLCourse.database.PolyvDownloadSQLiteHelper;
import com.selvono.base.BaseActivity;
import com.selvono.kaoyanzhijia.DownActivity;
import com.selvono.kaoyanzhijia.JsonEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.widget.NoScrollExpandableListView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Picks videos of a course (extra "courseId") chapter by chapter and adds them to the download
 * list, then opens the downloads screen, which runs them.
 */
public class DownloadCourseActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    NoScrollExpandableListView mListView;

    /**
     * Starts empty, so the adapter reports no groups until the course arrives.
     */
    private JSONArray chapters = new JSONArray();
    private String courseLogo;
    /**
     * Holds the same JSONObject instances that are in chapters. JSONObject does not override
     * equals, so membership is by identity. LinkedHashSet keeps the tap order, which becomes the
     * insert order.
     */
    private final Set<JSONObject> checked = new LinkedHashSet<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_download_course;
    }

    @Override
    protected void initComponent() {
        titleText.setText("选择下载");
        mListView.setAdapter(adapter);
        mListView.setOnChildClickListener((parent, v, group, child, id) -> {
            JSONObject video = chapters.optJSONObject(group).optJSONArray("videos").optJSONObject(child);
            // remove returns false when the video was not checked, so this one line toggles it.
            if (!checked.remove(video)) checked.add(video);
            adapter.notifyDataSetChanged();
            return true;
        });
    }

    @Override
    protected void initData() {
        OkHttpUtils.get().url(Address.VIDEO_COURSE)
                .addParams("courseId", String.valueOf(getIntent().getIntExtra("courseId", 0)))
                .build().execute(new JsonEntityCallback() {
                    @Override
                    public void onResponse(JSONObject response, int id) {
                        JSONObject entity = response.optJSONObject("entity");
                        if (entity == null) {
                            IToast.show(DownloadCourseActivity.this, response.optString("message"));
                            return;
                        }
                        titleText.setText(entity.optString("courseName"));
                        courseLogo = entity.optString("mobileLogo");
                        chapters = entity.optJSONArray("chapters");
                        adapter.notifyDataSetChanged();
                        // The groups are expanded only after the adapter is told of them, so every
                        // chapter's videos show at once.
                        for (int i = 0; i < chapters.length(); i++) mListView.expandGroup(i);
                    }
                });
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        } else if (view.getId() == R.id.downLoadLayout) {
            // When no video is picked, nothing is written and no screen is opened.
            if (checked.isEmpty()) {
                IToast.show(this, "请选择要下载的视频");
                return;
            }
            PolyvDownloadSQLiteHelper helper = PolyvDownloadSQLiteHelper.getInstance(this);
            for (JSONObject video : checked) {
                // insert ignores a video already listed, so choosing it again keeps its earlier
                // progress.
                helper.insert(new PolyvDownloadInfo(video.optString("vid"), video.optInt("bitrate"),
                        video.optInt("fileType"), video.optString("name"), courseLogo));
            }
            // The downloads screen starts the queued tasks; finish removes this screen so back
            // does not return to it.
            startActivity(new Intent(this, DownActivity.class));
            finish();
        }
    }

    private final BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {
        @Override
        public int getGroupCount() {
            return chapters.length();
        }

        @Override
        public int getChildrenCount(int group) {
            // Each chapter must carry a videos array; the child count and getChild both read it.
            return chapters.optJSONObject(group).optJSONArray("videos").length();
        }

        @Override
        public Object getGroup(int group) {
            return chapters.optJSONObject(group);
        }

        @Override
        public Object getChild(int group, int child) {
            return chapters.optJSONObject(group).optJSONArray("videos").optJSONObject(child);
        }

        @Override
        public long getGroupId(int group) {
            return group;
        }

        @Override
        public long getChildId(int group, int child) {
            return child;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, which change when chapters is replaced, so they are declared
            // unstable.
            return false;
        }

        @Override
        public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
            if (view == null) view = getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            ((TextView) view).setText(chapters.optJSONObject(group).optString("name"));
            return view;
        }

        @Override
        public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) {
            if (view == null) view = getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            JSONObject video = (JSONObject) getChild(group, child);
            ((CheckedTextView) view).setText(video.optString("name"));
            ((CheckedTextView) view).setChecked(checked.contains(video));
            return view;
        }

        @Override
        public boolean isChildSelectable(int group, int child) {
            return true;
        }
    };
}
