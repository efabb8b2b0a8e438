package com.selvono.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's tab and list fragments: inflates initContentView, binds the ButterKnife
 * fields, then runs initComponent, initData and addListener once the view exists. It is itself a
 * list item click, refresh and load-more listener; the subclasses that use one override it.
 */
public abstract class BaseFragment extends Fragment implements AdapterView.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {
    private View rootView;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(initContentView(), container, false);
        // Binds against the inflated root, because getView is still null at this point.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView, so getView() is non-null while the subclass sets
        // up.
        initComponent();
        initData();
        addListener();
    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog still showing before the view goes; a dialog left up when its
        // activity is destroyed leaks its window.
        cancelLoading();
        // Bound views are unusable after this. Network callbacks that arrive later must check them
        // for null before use.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int initContentView();

    protected abstract void initData();

    protected abstract void initComponent();

    protected abstract void addListener();

    /**
     * Looks a view up in this fragment's layout; null before onCreateView.
     */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * The bundle, when given, becomes the started activity's extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        // Call only while attached, because getActivity is null otherwise.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows one non-cancelable loading dialog over the activity; a second call while it shows
     * keeps the same dialog.
     */
    public void showLoading(Activity activity) {
        // A dialog already showing is kept, so repeated calls stack no dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // The dialog belongs to the given activity, which must still be running.
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void cancelLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when it was not showing, so the next showLoading builds a fresh dialog.
        loadingDialog = null;
    }

    /**
     * The three listener methods do nothing by default. A subclass overrides only those it
     * registers.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
