/*
 * Shows and drives the unfinished downloads. The constructor starts a downloader for each listed
 * task and attaches a ProgressListener bound to that task. The listener writes every progress
 * report into the task object and its database row, then redraws the list. On success the task
 * leaves the adapter's list and is handed to the DownloadSuccessListener, if one is set. Tapping a
 * row stops or starts that task's downloader, and getView asks the downloader for the row's label.
 */
package com.selvono.BLCourse.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easefun.polyvsdk.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.selvono.BLCourse.bean.PolyvDownloadInfo;
import com.selvono.BLCourse.database.PolyvDownloadSQLiteHelper;
import com.selvono.base.BaseAdapter;
import com.selvono.kaoyanzhijia.R;

import java.util.List;

/**
 * Lists unfinished downloads and runs them: each task's downloader starts when the list is made,
 * its progress is written to the database, and a finished task leaves the list and is passed to
 * the DownloadSuccessListener. Tapping a row pauses or resumes it.
 */
public class BLDownloadingListViewAdapter extends BaseAdapter<PolyvDownloadInfo> {
    private final PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    private DownloadSuccessListener downloadSuccessListener;

    public interface DownloadSuccessListener {
        void onDownloadSuccess(PolyvDownloadInfo downloadInfo);
    }

    /**
     * Every task in lists is started here, so the list should hold only unfinished tasks. The
     * listeners created in the loop write through downloadSQLiteHelper, which is assigned first.
     */
    public BLDownloadingListViewAdapter(List<PolyvDownloadInfo> lists, Context context, ListView lv_download) {
        super(context, lists);
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        for (PolyvDownloadInfo info : lists) {
            // The downloader is looked up by the task's vid, bitrate and file type; the click
            // handler and getView look it up again by the same key instead of keeping a reference.
            PolyvDownloader downloader = downloader(info);
            downloader.setPolyvDownloadProressListener(new ProgressListener(info));
            downloader.start();
        }
        // getView takes the status text from isDownloading, so the redraw after stop or start
        // updates the row's label.
        lv_download.setOnItemClickListener((parent, view, position, id) -> {
            PolyvDownloader downloader = downloader(getItem(position));
            if (downloader.isDownloading()) downloader.stop();
            else downloader.start();
            notifyDataSetChanged();
        });
    }

    public void setDownloadSuccessListener(DownloadSuccessListener downloadSuccessListener) {
        this.downloadSuccessListener = downloadSuccessListener;
    }

    private static PolyvDownloader downloader(PolyvDownloadInfo info) {
        return PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.polyv_listview_downloading_item, parent, false);
        }
        PolyvDownloadInfo info = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(downloader(info).isDownloading() ? "正在下载" : "暂停下载");
        ((TextView) convertView.findViewById(R.id.tv_filesize)).setText(Formatter.formatFileSize(getContext(), info.getPercent())
                + "/" + Formatter.formatFileSize(getContext(), info.getTotal()));
        ProgressBar progress = convertView.findViewById(R.id.pb_progress);
        // percent holds bytes done, not a percentage: 30 MB of 120 MB gives 30*100/120 = 25. A
        // total of 0, the default before the first report, shows 0 instead of dividing by zero.
        progress.setProgress(info.getTotal() == 0 ? 0 : (int) (info.getPercent() * 100 / info.getTotal()));
        return convertView;
    }

    /**
     * There is one listener per task, holding that task's info object, so each report updates the
     * object the list shows.
     */
    private class ProgressListener implements IPolyvDownloaderProgressListener {
        private final PolyvDownloadInfo info;

        ProgressListener(PolyvDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onDownload(long current, long total) {
            info.setPercent(current);
            info.setTotal(total);
            downloadSQLiteHelper.update(info, current, total);
            notifyDataSetChanged();
        }

        @Override
        public void onDownloadSuccess() {
            // Reports the full size as done, so the stored row and the object read percent ==
            // total.
            onDownload(info.getTotal(), info.getTotal());
            // The task leaves the shown list, but no delete is made, so its database row stays
            // with percent equal to total.
            getList().remove(info);
            notifyDataSetChanged();
            if (downloadSuccessListener != null) {
                downloadSuccessListener.onDownloadSuccess(info);
            }
        }

        @Override
        public void onDownloadFail(String reason) {
            // A failed task stays in the list; the redraw only refreshes its status label from the
            // downloader.
            notifyDataSetChanged();
        }
    }
}
