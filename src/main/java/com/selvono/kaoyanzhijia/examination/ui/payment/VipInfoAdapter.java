/*
 * Keeps a single selected row in a list: convert marks a row's background image selected only at
 * mSelectedPosition, and setSelected moves the selection and rebinds just the old and new rows.
 * The item strings are never read.
 */
package com.selvono.kaoyanzhijia.examination.ui.payment;

import android.content.Context;
import android.widget.ImageView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.examination.R;

public class VipInfoAdapter extends ExamAdapter<String> {

    /**
     * -1 means there is no previous selection to clear.
     */
    private int mPreSelectedPosition = -1;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int mSelectedPosition = 0;

    public VipInfoAdapter(Context context) {
        super(context, false, false);
    }

    @Override
    protected void convert(PageViewHolder holder, String item, int position) {
        ImageView image = holder.getView(R.id.bg);
        if (position == mSelectedPosition) {
            image.setSelected(true);
        } else {
            image.setSelected(false);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_item_vip_info;
    }

    /**
     * Example: with 0 selected, tapping row 3 sets mPreSelectedPosition to 0 and mSelectedPosition
     * to 3, then rebinds rows 0 and 3. Tapping the row that is already selected returns early.
     */
    public void setSelected(int position) {
        if (position == mSelectedPosition) {
            return;
        }
        mPreSelectedPosition = mSelectedPosition;
        mSelectedPosition = position;
        // Skips the rebind when the previous selection was -1, since that is not a real row.
        if (mPreSelectedPosition != -1) {
            notifyItemChanged(mPreSelectedPosition);
        }
        notifyItemChanged(mSelectedPosition);
    }
}
