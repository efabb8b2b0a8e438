/*
 * Feeds a ListView with downloaded video entries, each row a swipe layout that slides aside to
 * uncover a delete action on its right edge. The constructor keeps a reference to the caller's
 * list and asks the downloader manager for a downloader for every entry before any row is drawn.
 * Rows are built in generateView, which stores a ViewHolder in the row's tag, and filled in
 * fillValues, which reads that tag back and binds text, cover image and click listeners. Tapping
 * the cover or the start area launches the local player activity for that entry. Tapping delete
 * closes the row and hands off to deleteTask, which removes the entry from the caller's list, its
 * downloaded video and its database record, then refreshes the list.
 */
package com.selvono.BLCourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.selvono.BLCourse.bean.PolyvDownloadInfo;
import com.selvono.BLCourse.database.PolyvDownloadSQLiteHelper;
import com.selvono.kaoyanzhijia.BLLocalCourseDetailsActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

public class BLDownloadedListViewAdapter extends BaseSwipeAdapter {

	private static final String TAG = BLDownloadedListViewAdapter.class.getSimpleName();

	private static final String DOWNLOADED = "已下载";
	@SuppressWarnings("unused")
	private static final String DOWNLOADING = "正在下载";
	@SuppressWarnings("unused")
	private static final String PAUSEED = "暂停下载";
	@SuppressWarnings("unused")
	private static final String WAITED = "等待下载";

	/**
	 * Static, so it is shared by all instances and reassigned by every constructor call.
	 */
	private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
	@SuppressWarnings("unused")
	private static Context appContext;

	private List<PolyvDownloadInfo> lists;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Overwritten by each generateView and fillValues call, so it only points at the row being
	 * handled in the current call.
	 */
	private ViewHolder viewHolder;

	private ListView lv_download;

	public BLDownloadedListViewAdapter(List<PolyvDownloadInfo> polyvDownloadInfoList, Context context, ListView lv_download) {
		this.lists = polyvDownloadInfoList;
		this.context = context;
		appContext = context.getApplicationContext();
		this.inflater = LayoutInflater.from(this.context);
		this.lv_download = lv_download;
		downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
		init();
	}

	private void init() {
		for (int i = 0; i < lists.size(); i++) {
			PolyvDownloadInfo polyvDownloadInfo = this.lists.get(i);
			//Initialization download status
			PolyvDownloaderManager.getPolyvDownloader(polyvDownloadInfo.getVid(), polyvDownloadInfo.getBitrate(),
					polyvDownloadInfo.getFileType());
		}
	}

	/**
	 * DownloadList delete video
	 *
	 */
	public void deleteTask(int position) {
		// Delete the file
		PolyvDownloadInfo downloadInfo = lists.remove(position);
		// The entry was already removed from the list above, so getCount is correct by the time
		// the list redraws.
		PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate(),
				downloadInfo.getFileType()).deleteVideo();
		// Delete the database record
		downloadSQLiteHelper.delete(downloadInfo);

		// Rows after the removed one shift up by one position and are rebound with their new
		// positions.
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return this.lists.size();
	}

	@Override
	public Object getItem(int position) {
		return this.lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an entry's id changes whenever an earlier entry is deleted.
		return position;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.sl_download;
	}

	@Override
	public View generateView(final int position, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.polyv_listview_downloaded_item, null);
		final SwipeLayout   swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
		swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
		// LayDown keeps the view tagged "ll_delete" fixed underneath while the surface slides away
		// from the right edge.
		swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewWithTag("ll_delete"));
		viewHolder = new ViewHolder();
		viewHolder.fl_start=(FrameLayout) convertView.findViewById(R.id.fl_start);
		viewHolder.course_pic_lin=(LinearLayout) convertView.findViewById(R.id.course_pic_lin);
		viewHolder.course_pic = (ImageView) convertView.findViewById(R.id.course_pic);
		viewHolder.tv_title = (TextView) convertView.findViewById(com.zalterix.sdk.upgrade.R.id.tv_title);
		viewHolder.tv_filesize = (TextView) convertView.findViewById(R.id.tv_filesize);
		viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
		convertView.setTag(viewHolder);

		return convertView;
	}

	@Override
	public void fillValues(final int position, View convertView) {
		viewHolder = (ViewHolder) convertView.getTag();


		PolyvDownloadInfo polyvDownloadInfo = lists.get(position);
		//封面
		String videoTitle = polyvDownloadInfo.getTitle();
		String img = polyvDownloadInfo.getCoursePic();
		GlideUtil.loadRoundedImage(context,Address.IMAGE_NET+img,viewHolder.course_pic,10);
		viewHolder.tv_title.setText(videoTitle);
		// The value from getPercent is passed to formatFileSize, which treats it as a byte count.
		viewHolder.tv_filesize.setText(Formatter.formatFileSize(context, polyvDownloadInfo.getPercent()));

		viewHolder.course_pic_lin.setOnClickListener(new DownloadOnClickListener(polyvDownloadInfo));
		viewHolder.fl_start.setOnClickListener(new DownloadOnClickListener(polyvDownloadInfo));

		viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ListView children are only the visible rows, so the adapter position is offset
				// by the first visible one; position 7 with first visible 5 gives child 2.
				SwipeLayout sl = (SwipeLayout) lv_download.getChildAt(position - lv_download.getFirstVisiblePosition());
				// Closes at once, without animation, before the entry behind this row is removed.
				sl.close(false);
				deleteTask(position);
			}
		});
	}

	private class ViewHolder {
		FrameLayout fl_start;
		LinearLayout course_pic_lin;
		ImageView course_pic;
		TextView tv_title;
		TextView tv_filesize;
		TextView tv_delete;
	}

	private class DownloadOnClickListener implements View.OnClickListener {

		/**
		 * Fixed when the row is bound, so a click opens the entry the row showed at that time.
		 */
		private PolyvDownloadInfo downloadInfo;

		public DownloadOnClickListener(PolyvDownloadInfo downloadInfo) {
			this.downloadInfo = downloadInfo;
		}

		@Override
		public void onClick(View v) {

			// Play the downloaded video
			String vid = downloadInfo.getVid();
			int bitrate = downloadInfo.getBitrate();
			int fileType = downloadInfo.getFileType();
			Intent intent = BLLocalCourseDetailsActivity.newIntent(context, BLLocalCourseDetailsActivity.PlayMode.landScape, vid, bitrate, true, true, fileType);
			//为非考研专享播放页面
			intent.putExtra("isVlmsOnline",false);
			context.startActivity(intent);
		}
	}
}
