/*
 * Shows the download tasks that have finished, read from the download database, and appends tasks
 * announced later over the default EventBus. The layout is inflated once and reused, and initView
 * runs from onActivityCreated, so downloadInfos and downloadAdapter exist only after that
 * callback. Registration happens in onResume and lasts until onDestroy, so posted tasks are still
 * received while the fragment is paused. Each received PolyvDownloadInfo is added to the same list
 * the adapter reads, followed by a refresh.
 */
package com.selvono.BLDowload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.selvono.BLCourse.adapter.BLDownloadedListViewAdapter;
import com.selvono.BLCourse.bean.PolyvDownloadInfo;
import com.selvono.BLCourse.database.PolyvDownloadSQLiteHelper;
import com.selvono.kaoyanzhijia.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BLDownloadedFragment extends Fragment {
    private View view;
    private BLDownloadedListViewAdapter downloadAdapter;
    private ListView lv_download;

    /**
     * 已下载完成的任务列表
     */
    private List<PolyvDownloadInfo> downloadInfos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls return the same View, so the
        // ListView and its adapter survive the view being requested again. The null parent means
        // no layout params come from the container.
        if (view == null) {
            view = inflater.inflate(R.layout.polyv_fragment_download, null);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the fragment comes back, and EventBus rejects registering the
        // same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 初始化视图
     */
    private void initView() {
        lv_download = view.findViewById(R.id.lv_download);

        downloadInfos = new ArrayList<>();
        // Only tasks at exactly 100% are kept; a null result from the database gives an empty list
        // and the empty view shows.
        downloadInfos.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll(), true));
        downloadAdapter = new BLDownloadedListViewAdapter(downloadInfos, getContext(), lv_download);

        lv_download.setAdapter(downloadAdapter);
        //设置EmptyView
        lv_download.setEmptyView(view.findViewById(R.id.iv_empty));
    }

    /**
     * Delivered on the main thread, so the list change and notifyDataSetChanged in addTask run on
     * the UI thread even if the post came from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(PolyvDownloadInfo downloadInfo) {
        addTask(downloadInfo);
    }

    public void addTask(PolyvDownloadInfo task) {
        // No duplicate check: a task posted twice appears twice.
        downloadInfos.add(task);
        downloadAdapter.notifyDataSetChanged();
    }

    /**
     * 把List中未下完或已下完的任务筛选出来并返回新的List
     *
     * @param isFinished true：取出下载完成的任务
     *                   false：取出未下载完成的任务
     */
    private List<PolyvDownloadInfo> getTask(List<PolyvDownloadInfo> infos, boolean isFinished) {
        if (infos == null)
            return new ArrayList<>();
        List<PolyvDownloadInfo> list = new ArrayList<>();
        for (PolyvDownloadInfo info : infos) {
            int percent;
            // A task with total 0 is treated as 0% rather than dividing by zero, so it never
            // counts as finished.
            if (info.getTotal() == 0) {
                percent = 0;
            } else {
                // Integer percent truncates, e.g. 1023 of 1024 gives 99 and stays unfinished; only
                // 1024 of 1024 gives 100.
                percent = (int) (info.getPercent() * 100 / info.getTotal());
            }
            if (percent == 100) {
                if (isFinished)
                    list.add(info);
            } else {
                if (!isFinished)
                    list.add(info);
            }

        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //unregister event bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
