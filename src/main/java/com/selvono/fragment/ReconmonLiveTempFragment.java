/*
 * Shows the lives passed in its arguments as a vertical list and sends each tap to
 * NewHomeFragment.openLive. It fetches nothing itself, so initData and addListener stay empty.
 */
package com.selvono.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.adapter.HomeReconnedLiveAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.kaoyanzhijia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home tab's recommended lives (argument "lives", a list of EntityPublic); a tap
 * opens the live's details, or login first.
 */
public class ReconmonLiveTempFragment extends BaseFragment {
    RecyclerView recommendLiveItem;

    @Override
    protected int initContentView() {
        return R.layout.fragment_recommend_live;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initComponent() {
        // With no arguments or no "lives" key the page shows an empty list rather than passing
        // null to the adapter.
        List<EntityPublic> lives = getArguments() == null ? null : (List<EntityPublic>) getArguments().getSerializable("lives");
        final List<EntityPublic> shown = lives == null ? new ArrayList<EntityPublic>() : lives;
        HomeReconnedLiveAdapter adapter = new HomeReconnedLiveAdapter(shown);
        // position indexes shown, the same list the adapter draws, so the tapped row's id is used.
        adapter.setOnItemChildClickListener((a, view, position) -> NewHomeFragment.openLive(this, shown.get(position).getId()));
        recommendLiveItem.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendLiveItem.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
