/*
 * Binds each paper record to a list row and routes the row's two buttons to a listener set by the
 * host. Rows with status 0 get a score summary, a visible report button and the redo label; any
 * other status gets the not-complete text, a hidden report button and the continue label.
 */
package com.selvono.kaoyanzhijia.examination.ui.didrecord;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.list.record.PaperRecordBean;

/**
 * 已做记录适配器
 */

public class DidRecordAdapter extends ExamAdapter<PaperRecordBean> {


    public DidRecordAdapter(Context context) {
        super(context);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_item_pager_do_record;

    }

    /**
     * Runs for each visible row; because rows are recycled, both branches set tv_3, tv_4 and tv_6,
     * so no value from a previous record survives the bind.
     */
    @Override
    protected void convert(PageViewHolder holder, PaperRecordBean data, int position) {
        holder.setText(R.id.tv_1,data.getPaperTypeName());
        holder.setText(R.id.tv_2,data.getPaperName());
        holder.setText(R.id.tv_5,ViewUtil.parseStrToDate(data.getAddTime()));
        if (data.getStatus()==0){
            // Formats the template with the question count and the number answered wrong, then
            // renders it as HTML; for example 20 questions with 15 correct gives the arguments 20
            // and 5.
            holder.setText(R.id.tv_4, Html.fromHtml(String.format(AppUtil.getString(R.string.exam_record_pager_1),data.getQstCount(),data.getQstCount()-data.getCorrectNum())));
            holder.getView(R.id.tv_6).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_3, AppUtil.getString(R.string.exam_did_repeat));
        }else {
            holder.setText(R.id.tv_4, Html.fromHtml(AppUtil.getString(R.string.exam_record_not_complete)));
            holder.getView(R.id.tv_6).setVisibility(View.GONE);
            holder.setText(R.id.tv_3, AppUtil.getString(R.string.exam_did_continue));
        }

        // Listeners are attached on every bind so they capture this row's record;
        // setOnItemClickListener must be called before any row is clicked, as the field is
        // dereferenced directly.
        holder.setOnClickListener(R.id.tv_3, view -> {
            mOnItemClickListener.onItemClick(data);
        });
        holder.setOnClickListener(R.id.tv_6, view -> {
            mOnItemClickListener.onReportClick(data);
        });

    }

    private onRecordClickListener mOnItemClickListener;


    public void setOnItemClickListener(onRecordClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface onRecordClickListener {
        void onItemClick(PaperRecordBean record);
        void onReportClick(PaperRecordBean record);

    }


}
