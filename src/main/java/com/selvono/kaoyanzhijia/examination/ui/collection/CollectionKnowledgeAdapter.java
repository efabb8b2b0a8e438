/*
 * Adapts knowledge points for the favorites screen as an expandable list. Each group row shows a
 * point's name and favorite count with an expand indicator, and each child row shows a sub-point
 * with its own count and a delete control. Child clicks are forwarded rather than handled here: a
 * row click goes to the listener given to setOnItemClickListener, and the delete control goes to
 * the inherited OnItemRemoveListener.
 */
package com.selvono.kaoyanzhijia.examination.ui.collection;

import android.content.Context;
import android.widget.AdapterView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.expended.ExpendedRecyclerAdapter;
import com.selvono.kaoyanzhijia.combiz.adapter.expended.GroupItem;
import com.selvono.kaoyanzhijia.combiz.widget.advancedrecyclerview.ExpandableItemIndicator;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.entity.KnowledgeResponse;
import com.selvono.kaoyanzhijia.examination.data.entity.KnowledgeResponse.ExamPointSonBean;

public class CollectionKnowledgeAdapter extends ExpendedRecyclerAdapter<KnowledgeResponse, ExamPointSonBean> {

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public CollectionKnowledgeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int groupLayoutId() {
        return R.layout.exam_item_collection_knowledge_group;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.exam_item_collection_knowledge_child;
    }

    @Override
    protected void groupConvert(final PageViewHolder holder,final GroupItem<KnowledgeResponse, ExamPointSonBean> item, final int groupPosition) {
        ExpandableItemIndicator indicator = holder.getView(R.id.indicator);
        holder.setText(R.id.tv_knowledge_title,item.getGroupData().getName());
        // The count is inserted into the exam_question_unit string resource through String.format,
        // so that resource must contain a format placeholder for the count.
        holder.setText(R.id.tv_total_questions,String.format(mContext.getResources().getString(R.string.exam_question_unit),
                item.getGroupData().getFavCount()));
        if (item.isExpand()){
            indicator.setExpandedState(true,true);
        }else {
            indicator.setExpandedState(false,true);
        }
        // Toggles the group from its current state, then rebinds the row through notifyItemChanged
        // so that the indicator shows the new state.
        holder.getView(R.id.container).setOnClickListener(v -> {
            boolean isExpand = item.isExpand();
            if (!isExpand) {
                expandGroup(groupPosition);
            } else {
                collapseGroup(groupPosition);
            }
            notifyItemChanged(groupPosition);
        });
    }

    @Override
    protected void childConvert(PageViewHolder holder, ExamPointSonBean examPointSonBean, int childPosition) {
        holder.setText(R.id.tv_knowledge_title,examPointSonBean.getName());
        holder.setText(R.id.tv_total_questions,String.format(mContext.getResources().getString(R.string.exam_question_unit),
                examPointSonBean.getFavCount()));
        holder.getView(R.id.container).setOnClickListener(v -> {
            // The parent argument is null. The bean's id travels in the id slot, and the fragment
            // reads it back as the point id.
            mOnItemClickListener.onItemClick(null,v,childPosition,examPointSonBean.getId());
        });
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            // A delete tap does nothing when no remove listener has been set.
            if (OnItemRemoveListener!=null){
                OnItemRemoveListener.itemRemoved(examPointSonBean,childPosition);
            }
        });
    }



    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected String getDataEmptyStr() {
        return "该专业暂无考点";
    }
}
