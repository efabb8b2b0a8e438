/*
 * Lists teachers through TitledListActivity.loadList, overriding the row() hook to record each
 * teacher's id while building that row's text. The click listener maps a tapped position back to
 * that id and opens the details screen.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;

import com.selvono.utils.Address;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** "Find your teacher": all teachers; tapping one opens TeacherDeatailsActivity. */
public class TeacherHomeActivity extends TitledListActivity {
    private final List<Integer> teacherIds = new ArrayList<>();

    @Override
    protected void initData() {
        titleText.setText("讲师");
        loadList(Address.TEACHER_LIST, "teacherList");
    }

    @Override
    protected String row(JSONObject item) {
        // Ids are appended in the same order as the rows are built, so list position i pairs with
        // teacherIds.get(i).
        teacherIds.add(item.optInt("id"));
        return item.optString("name") + "  " + item.optString("education");
    }

    @Override
    protected void addListener() {
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, TeacherDeatailsActivity.class).putExtra("teacherId", teacherIds.get(position))));
    }
}
