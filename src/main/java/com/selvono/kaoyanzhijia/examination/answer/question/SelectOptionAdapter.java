/*
 * Shows a question's options as a list and tracks which ones are picked, either one at a time or
 * several, depending on the mode passed in. Selections live in a TreeSet, so they come back in
 * that set's order. getSelectedAws turns them into an answer string joined by the exam_aws_split
 * resource, and selectedAws parses such a string back into selections. Each row's selected state
 * is redrawn from the set in convert, so every change to the set is followed by notifyItemChanged
 * for the rows it touches.
 */
package com.selvono.kaoyanzhijia.examination.answer.question;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.combiz.utils.GlideImageGetter;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.question.QstOption;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class SelectOptionAdapter extends ExamAdapter<QstOption> {

    /**
     * 1 单选, 2 多选
     */
    private int mSelectedMode;

    /**
     * Picked options, ordered and compared by QstOption's natural ordering, which fixes the order
     * of orders in getSelectedAws and decides membership through compareTo rather than equals.
     */
    private TreeSet<QstOption> mIds = new TreeSet<>();

    public SelectOptionAdapter(Context context, int selectedMode) {
        super(context, false, false);
        this.mSelectedMode = selectedMode;
    }

    public SelectOptionAdapter(Context context) {
        this(context, 1);
    }

    @Override
    protected void convert(PageViewHolder pageViewHolder, QstOption optionBean, int position) {
        TextView cb = pageViewHolder.getView(R.id.cb_choice_answer);
        StringBuilder builder = new StringBuilder();
        // Row text is the option order, two spaces, then the option content, rendered as HTML so
        // images inside the content load through GlideImageGetter.
        builder.append(optionBean.getOptOrder());
        builder.append("  ");
        builder.append(optionBean.getOptContent());
        cb.setText(
                Html.fromHtml(builder.toString(), new GlideImageGetter(cb), null)
        );
        if (mIds.contains(optionBean)) {
            cb.setSelected(true);
        } else {
            cb.setSelected(false);
        }
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_view_item_choice;
    }

    /**
     * Mode 1 keeps at most one pick: tapping the picked option clears it, and tapping another
     * first removes and redraws each earlier pick; mode 2 toggles the tapped option; any other
     * mode changes nothing but still redraws the row.
     */
    public void updateSelected(int position) {
        switch (mSelectedMode) {
            case 1:
                if (mIds.contains(getItem(position))) {
                    mIds.remove(getItem(position));
                } else if (mIds.isEmpty()){
                    mIds.add(getItem(position));
                } else {
                    Iterator<QstOption> it = mIds.iterator();
                    while (it.hasNext()) {
                        QstOption next = it.next();
                        int index = getItemPositionInAdapter(next);
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while clearing the set during iteration.
                        it.remove();
                        notifyItemChanged(index);
                    }
                    mIds.add(getItem(position));
                }
                break;
            case 2:
                if (mIds.contains(getItem(position))) {
                    mIds.remove(getItem(position));
                } else {
                    mIds.add(getItem(position));
                }
                break;
            default:
        }
        notifyItemChanged(position);
    }

    public String getSelectedAws() {
        if (mIds.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder(16);
        Iterator<QstOption> it = mIds.iterator();
        while (it.hasNext()) {
            QstOption next = it.next();
            builder.append(next.getOptOrder());
            builder.append(mContext.getResources().getString(R.string.exam_aws_split));
        }
        // Drops the trailing separator, which assumes the separator resource is one character;
        // with separator s, picks A and C build "AsCs" and return "AsC".
        return builder.toString().substring(0, builder.toString().length() - 1);
    }


    /**
     * @param aws
     */
    public void selectedAws(String aws) {
        if (TextUtils.isEmpty(aws)) {
            return;
        }
        // String.split treats the separator as a regular expression; ids that match no option's
        // order are ignored, and earlier picks are kept rather than cleared.
        List<String> ids = Arrays.asList(aws.split(mContext.getResources().getString(R.string.exam_aws_split)));
        if (ids.isEmpty()) {
            return;
        }
        for (String id : ids) {
            for (int i = 0; i < getDataCount(); i++) {
                if (getItem(i).getOptOrder().equals(id)) {
                    mIds.add(getItem(i));
                    // Only the first option whose order matches is picked for each id.
                    notifyItemChanged(getItemTruePosition(i));
                    break;
                }
            }
        }
    }
}
