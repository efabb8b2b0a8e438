/*
 * Lists professional names and keeps exactly one row highlighted. setSelected remembers the old
 * and new index and refreshes only those two rows instead of the whole list.
 */
package com.selvono.kaoyanzhijia.examination.ui.selectclass;

import android.content.Context;
import android.widget.TextView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.list.professional.ProfessionalBean;

public class SelectClassAdapter extends ExamAdapter<ProfessionalBean> {

    private int mPreSelectedPosition = -1;
    /**
     * Starts at 0, so the first row is highlighted on the first bind before any call to
     * setSelected.
     */
    private int mSelectedPosition = 0;

    public SelectClassAdapter(Context context) {
        super(context, false, false);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_item_select_main_title;
    }

    @Override
    protected void convert(PageViewHolder holder, ProfessionalBean item, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title_tag);
        tvTitle.setText(item.getProfessionalName());
        if (position == mSelectedPosition) {
            tvTitle.setSelected(true);
        } else {
            tvTitle.setSelected(false);
        }
    }

    public void setSelected(int position) {
        // Tapping the row that is already selected changes nothing and triggers no rebind.
        if (position == mSelectedPosition) {
            return;
        }
        mPreSelectedPosition = mSelectedPosition;
        mSelectedPosition = position;
        // Example: moving from 0 to 3 rebinds row 0 (now unselected) and row 3 (now selected).
        // After the first call the previous index can only be -1 if -1 was passed in.
        if (mPreSelectedPosition != -1) {
            notifyItemChanged(mPreSelectedPosition);
        }
        notifyItemChanged(mSelectedPosition);
    }
}
