/*
 * Lists the correct answers of a fill-in question, one row per string, each formatted with the
 * exam_aws_order resource.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.fillblank;

import android.content.Context;
import android.text.TextUtils;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.examination.R;

public class TypeFillBlankAwsAdapter extends ExamAdapter<String> {

    public TypeFillBlankAwsAdapter(Context context) {
        super(context,false,false);
    }

    @Override
    protected void convert(PageViewHolder helper, String item, int position) {
        // The 1-based row number fills the first format argument, and a null or empty answer is
        // printed as an empty string.
        helper.setText(R.id.tv_aws,
                String.format(mContext.getString(R.string.exam_aws_order), position + 1,
                        TextUtils.isEmpty(item) ? "" : item));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_view_item_fill_blank_aws;
    }


}
