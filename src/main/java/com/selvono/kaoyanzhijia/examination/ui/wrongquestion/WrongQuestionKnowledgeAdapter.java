/*
 * Shows knowledge points as an expandable list. Each group row gives a point's name and its
 * error-question count, and its children are sub-points with their own counts. Tapping a group
 * toggles it through the base class's expandGroup or collapseGroup, then rebinds that row so the
 * indicator updates. Tapping a child sends its position and id to the listener from
 * setOnItemClickListener. The child's delete button goes to the inherited OnItemRemoveListener.
 */
package com.selvono.kaoyanzhijia.examination.ui.wrongquestion;

import android.content.Context;
import android.widget.AdapterView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.expended.ExpendedRecyclerAdapter;
import com.selvono.kaoyanzhijia.combiz.adapter.expended.GroupItem;
import com.selvono.kaoyanzhijia.combiz.widget.advancedrecyclerview.ExpandableItemIndicator;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.entity.KnowledgeResponse;

public class WrongQuestionKnowledgeAdapter extends ExpendedRecyclerAdapter<KnowledgeResponse, KnowledgeResponse.ExamPointSonBean> {


    private AdapterView.OnItemClickListener mOnItemClickListener;

    public WrongQuestionKnowledgeAdapter(Context context) {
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
    protected void groupConvert(PageViewHolder holder, GroupItem<KnowledgeResponse, KnowledgeResponse.ExamPointSonBean> groupItem, int groupPosition) {
        ExpandableItemIndicator indicator = (ExpandableItemIndicator) holder.getView(R.id.indicator);
        holder.setText(R.id.tv_knowledge_title, groupItem.getGroupData().getName());
        holder.setText(R.id.tv_total_questions, String.format(mContext.getResources().getString(R.string.exam_question_unit), groupItem.getGroupData().getErrorQstCount()));
        // The indicator is set on every bind, so a recycled holder shows this group's expand
        // state. The second argument is true in both branches.
        if (groupItem.isExpand()) {
            indicator.setExpandedState(true, true);
        } else {
            indicator.setExpandedState(false, true);
        }
        holder.getView(R.id.container).setOnClickListener(view -> {
            if (!groupItem.isExpand()) {
                expandGroup(groupPosition);
            } else {
                collapseGroup(groupPosition);
            }
            // groupPosition is used both for the expand or collapse call and for
            // notifyItemChanged, which rebinds the row with its new state.
            notifyItemChanged(groupPosition);
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void childConvert(PageViewHolder holder, KnowledgeResponse.ExamPointSonBean bean, int position) {
        holder.setText(R.id.tv_knowledge_title, bean.getName());
        holder.setText(R.id.tv_total_questions, String.format(mContext.getResources().getString(R.string.exam_question_unit), bean.getErrorQstCount()));
        holder.getView(R.id.container).setOnClickListener(view -> {
            // The child's id goes in the id argument and the parent is null. The listener must be
            // set before any child is tapped.
            mOnItemClickListener.onItemClick(null, view, position, bean.getId());
        });
        holder.getView(R.id.tv_delete).setOnClickListener(view -> {
            if(OnItemRemoveListener != null){
                OnItemRemoveListener.itemRemoved(bean,position);
            }
        });
    }

    /**
     * Text the base class uses for its empty state.
     */
    @Override
    protected String getDataEmptyStr() {
        return "该专业暂无考点";
    }
}
