/*
 * Binds each favourited question to a row that shows its type name, its HTML content with images
 * loaded by Glide, and its error and total attempt counts. Delete and row taps are forwarded to
 * listeners that the owning fragment installs.
 */
package com.selvono.kaoyanzhijia.examination.ui.collection;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.combiz.utils.GlideImageGetter;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

public class CollectionDetailAdapter extends ExamAdapter<QuestionBean> {

    @Override
    protected String getDataEmptyStr() {
        return "还没有收藏哦~";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_item_collection_detail;
    }
    /**
     * Must be set before rows are bound, because the content click calls it without a null check.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;

    @Override
    protected int getDataEmptyImgRes() {
        return super.getDataEmptyImgRes();
    }

    public CollectionDetailAdapter(Context context) {
        super(context);
    }
    @Override
    protected void convert(PageViewHolder helper, QuestionBean item, int pos) {
        helper.setText(R.id.tv_1,
                String.format(mContext.getResources()
                        .getString(R.string.exam_question_type_name),
                        item.getQstTypeName()));
        TextView textView = helper.getView(R.id.tv_2);
        textView.setText(Html.fromHtml(item.getQstContent(), new GlideImageGetter(textView), null));
        String wrongTimeStr = mContext.getResources().getString(R.string.exam_wrong_pager_1);
        // The format string receives the error count first and the total count second, and the
        // result is parsed as HTML, so the string resource may carry markup.
        helper.setText(R.id.tv_3, Html.fromHtml(String.format(wrongTimeStr, item.getUsrQstErrorTimes(), item.getUsrQstTotalTimes())));
        helper.setOnClickListener(R.id.tv_delete,(View v)->{
            // item and pos are captured when the row binds, so the listener receives the position
            // from that bind.
            if (OnItemRemoveListener!=null)OnItemRemoveListener.itemRemoved(item,pos);
        });
        helper.setOnClickListener(R.id.content,v -> {
            // Mimics AdapterView's callback with a null parent and an id of 0; only the view and
            // the position carry meaning.
            mOnItemClickListener.onItemClick(null,v,pos,0);
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
