package com.selvono.fragment;

import com.selvono.base.BaseFragment;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollExpandableListView;
import com.selvono.widget.NoScrollGridView;

import butterknife.BindView;

/**
 * The directory tab of a course's detail page. The course answer carries no chapters, so it
 * shows its empty text.
 */
public class CourseDirectoryFragment extends BaseFragment {
    @BindView(R.id.grid_view)
    NoScrollGridView gridView;
    @BindView(R.id.expandable_list_view)
    NoScrollExpandableListView expandableListView;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_directory;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void addListener() {
    }
}
