/*
 * Binds each wrong question to a row: a formatted type label, the question body rendered from HTML
 * with images fetched through GlideImageGetter, and an HTML line built from the error and total
 * attempt counts. Delete taps go to the inherited OnItemRemoveListener, and row taps go to the
 * listener set through setOnItemClickListener, both with the bound position.
 */
package com.selvono.kaoyanzhijia.examination.ui.wrongquestion;

import android.content.Context;
import android.text.Html;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.combiz.utils.GlideImageGetter;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

public class WrongQuestionDetailAdapter extends ExamAdapter<QuestionBean> {

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public WrongQuestionDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_item_wrong_question;
    }

    @Override
    protected void convert(PageViewHolder holder, QuestionBean bean, int position) {
        holder.setText(R.id.tv_1, String.format(mContext.getResources().getString(R.string.exam_question_type_name), bean.getQstTypeName()));
        TextView questionTv = (TextView) holder.getView(R.id.tv_2);
        questionTv.setText(Html.fromHtml(bean.getQstContent(), new GlideImageGetter(questionTv), null));
        // The format string receives the error count, then the total count, and its result is
        // parsed as HTML.
        holder.setText(R.id.tv_3, Html.fromHtml(String.format(mContext.getResources().getString(R.string.exam_wrong_pager_1), bean.getUsrQstErrorTimes(), bean.getUsrQstTotalTimes())));

        holder.setOnClickListener(R.id.tv_delete, view -> {
                if (OnItemRemoveListener != null) {
                    OnItemRemoveListener.itemRemoved(bean, position);
                }
        });

        holder.setOnClickListener(R.id.content, view -> {
            // The listener must be set before any row is tapped. It gets a null parent and id 0,
            // so only the view and position carry information.
            mOnItemClickListener.onItemClick(null, view, position, 0);
        });


    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
