/*
 * Sets a placeholder title and GETs the teacher named by the "teacherId" extra. It then retitles
 * the screen with the teacher's name and shows education and career as two rows through
 * TitledListActivity.show.
 */
package com.selvono.kaoyanzhijia;

import com.selvono.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.Arrays;

/** One teacher (extra "teacherId"): name as the title, then education and career. */
public class TeacherDeatailsActivity extends TitledListActivity {

    @Override
    protected void initData() {
        titleText.setText("讲师详情");
        OkHttpUtils.get().url(Address.TEACHER_INFO)
                .addParams("teacherId", "" + getIntent().getIntExtra("teacherId", -1))
                .build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                JSONObject entity = response.optJSONObject("entity");
                // A failed reply, or one without an entity, shows an empty list, which makes
                // show() reveal the empty note.
                if (!response.optBoolean("success") || entity == null) {
                    show(Arrays.<String>asList());
                    return;
                }
                JSONObject teacher = entity.optJSONObject("teacher");
                titleText.setText(teacher.optString("name"));
                show(Arrays.asList(teacher.optString("education"), teacher.optString("career")));
            }
        });
    }
}
