/*
 * Lists the teachers of a course and opens a teacher details screen when a row is tapped.
 * initComponent reads the serializable "entity" argument, takes the course's teacher list and
 * hands it to the adapter. onItemClick indexes that same list by row position, so it relies on
 * initComponent having filled it.
 */
package com.selvono.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.selvono.adapter.TeacherListAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.TeacherEntity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.TeacherDeatailsActivity;
import com.selvono.widget.NoScrollListView;

import java.util.List;

public class TeacherFragment extends BaseFragment {

    @BindView(R.id.teacher_list_view)
    NoScrollListView teacherListView;

    /**
     * Filled in initComponent and read in onItemClick; it stays null if loading fails early.
     */
    List<TeacherEntity> teacherList;

    @Override
    protected int initContentView() {
        return R.layout.fragment_teacher;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        try {
            EntityPublic e = (EntityPublic) getArguments().getSerializable("entity");
            teacherList = e.getCourse().getTeacherList();
            TeacherListAdapter adapter = new TeacherListAdapter(getActivity(), teacherList);
            teacherListView.setAdapter(adapter);
        } catch (Exception e) {
            // A missing bundle, entity or course lands here, so the screen shows no rows instead
            // of crashing.
            Log.i("qqqqqq", "initComponent: " + e.getMessage());
        }
    }

    @Override
    protected void addListener() {
        // The fragment is its own listener, so taps reach onItemClick below.
        teacherListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position doubles as the list index because the adapter was given this same list
        // in the same order.
        int id = teacherList.get(i).getId();
        Bundle bundle = new Bundle();
        bundle.putInt("teacherId",id);
        openActivity(TeacherDeatailsActivity.class,bundle);
    }
}
