/*
 * Lists download tasks from the download database, filtered by the boolean "isFinished" argument
 * into finished or unfinished ones. For an unfinished list, each success reported by the adapter
 * is posted on the default EventBus as the PolyvDownloadInfo itself, which BLDownloadedFragment's
 * subscriber appends to its list. The view is inflated once and reused, and initView runs from
 * onActivityCreated, so the list and adapter exist only after that. onDestroy clears the success
 * listener so no further posts are made.
 */
package com.selvono.BLDowload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.selvono.BLCourse.adapter.BLDownloadingListViewAdapter;
import com.selvono.BLCourse.bean.PolyvDownloadInfo;
import com.selvono.BLCourse.database.PolyvDownloadSQLiteHelper;
import com.selvono.kaoyanzhijia.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BLDownloadingFragment extends Fragment {
    private View view;
    private BLDownloadingListViewAdapter downloadAdapter;
    private ListView lv_download;

    private List<PolyvDownloadInfo> downloadInfos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

    private void initView() {
        // The fragment must be created with arguments holding "isFinished"; the flag chooses both
        // the filter and whether successes are forwarded.
        boolean isFinished = getArguments().getBoolean("isFinished");
        lv_download = view.findViewById(R.id.lv_download);

        downloadInfos = new ArrayList<>();
        downloadInfos.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll(), isFinished));
        downloadAdapter = new BLDownloadingListViewAdapter(downloadInfos, getContext(), lv_download);

        // Only the unfinished list forwards successes; a finished list never posts.
        if(!isFinished) {
            downloadAdapter.setDownloadSuccessListener(new BLDownloadingListViewAdapter.DownloadSuccessListener() {
                @Override
                public void onDownloadSuccess(PolyvDownloadInfo downloadInfo) {
                    // The posted object is the task itself, not a DownloadEvent, so only
                    // subscribers taking PolyvDownloadInfo receive it.
                    EventBus.getDefault().post(downloadInfo);
                }
            });
        }

        lv_download.setAdapter(downloadAdapter);
        //设置EmptyView
        lv_download.setEmptyView(view.findViewById(R.id.iv_empty));
    }

    public void addTask(PolyvDownloadInfo task) {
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
            if (info.getTotal() == 0) {
                percent = 0;
            } else {
                // Same rule as the finished list: 512 of 1024 gives 50 and lands here when
                // isFinished is false; total 0 counts as 0%.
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

        // Clearing the listener stops posts once the fragment is destroyed.
        if (downloadAdapter != null) downloadAdapter.setDownloadSuccessListener(null);
    }
}
