/*
 * Fills one row of the paged paper list from a paper entry. The attempt count picks the button
 * label and the last-attempt line, and the start and end times pick the availability line. Score,
 * reply time and attempt count go into string resource formats. A tap on the button is passed to
 * the listener given through setOnItemClickListener, with the row position and with null parent
 * and 0 id.
 */
package com.selvono.kaoyanzhijia.examination.ui.mytestpaper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AdapterView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.list.pager.MyPager;

public class MyTestPaperAdapter extends ExamAdapter<MyPager.ExamPaperListBean> {
    /**
     * Set this before any row's button can be tapped, because the click lambda in convert calls it
     * directly.
     */
    AdapterView.OnItemClickListener mItemClickListener;

    public MyTestPaperAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_item_my_test_paper;
    }

    @Override
    protected void convert(PageViewHolder holder, final MyPager.ExamPaperListBean item, int position) {
        // A testNum above zero means at least one earlier attempt, so the repeat label shows; zero
        // or below shows the start label.
        holder.setText(R.id.tv_repeat, item.getTestNum() > 0 ? "再做一次" : "开始答题");
        holder.setText(R.id.tv_title_tag, item.getTypeName());
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_question_count, item.getQstCount() + "道题");
        holder.setText(R.id.tv_percent_count, String.format(mContext.getResources().getString(R.string.exam_test_pager_1), item.getScore(), item.getReplyTime()));

        // Both times must be non-empty to show a range; if either is missing, the open-any-time
        // text shows instead.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            holder.setText(R.id.tv_did_time, ViewUtil.parseStrToDateMinute(item.getStartTime()) + " - " + ViewUtil.parseStrToDateMinute(item.getEndTime()));
        } else {
            holder.setText(R.id.tv_did_time, "随时可参加考试");
        }
        holder.setText(R.id.tv_did_count, String.format(mContext.getResources().getString(R.string.exam_test_pager_2), item.getTestNum()));
        // The last-attempt time needs an attempt and a non-empty testTime; otherwise the row shows
        // the pending text.
        if (item.getTestNum() > 0 && !TextUtils.isEmpty(item.getTestTime())) {
            holder.setText(R.id.tv_did_last_time, "最近：" + ViewUtil.parseStrToDate(item.getTestTime()));
        } else {
            holder.setText(R.id.tv_did_last_time, "待做试卷");
        }
        // The click reports the position this row was bound with, which the fragment uses to look
        // up the item.
        holder.setOnClickListener(R.id.tv_repeat, view -> {
            mItemClickListener.onItemClick(null, view, position, 0L);
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
