package com.selvono.kaoyanzhijia.examination.ui.testpaper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.list.pager.TestPager;

public class TestPaperAdapter extends ExamAdapter<TestPager.ExamPaperListBean> {

    /**
     * Optional callback; while it is null, taps on the action button do nothing.
     */
    private OnPagerClick mOnPagerClick;

    public TestPaperAdapter(Context context) {
        super(context);
    }

    public void setOnPagerClick(OnPagerClick onPagerClick) {
        mOnPagerClick = onPagerClick;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_item_test_paper;
    }

    @Override
    protected String getDataEmptyStr() {
        return "试卷还未上架，敬请期待";
    }

    @Override
    protected void convert(PageViewHolder holder, TestPager.ExamPaperListBean item, int position) {
        TextView tvPrice = holder.getView(R.id.tv_pager_price);
        // The VIP badge shows only when membershipAuthority is exactly 1; any other value hides
        // it.
        holder.getView(R.id.tv_vip_icon).setVisibility(item.getMembershipAuthority()==1? View.VISIBLE:View.GONE);
        holder.setText(R.id.tv_title_tag, item.getPaperTypeName());
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_question_count, item.getQstCount() + "道题");
        // The string resource receives the score first and then the reply time, so its
        // placeholders must match that order.
        String per = String.format(mContext.getResources().getString(R.string.exam_test_pager_1),
                item.getScore(), item.getReplyTime());
        holder.setText(R.id.tv_percent_count, per);
        String didTime;
        // If either time is empty, the card shows the any-time text. Only when both are present do
        // they show as "start - end", each converted by parseStrToDateMinute.
        if(TextUtils.isEmpty(item.getStartTime()) || TextUtils.isEmpty(item.getEndTime())){
            didTime = "随时可参加考试";
        } else {
            String start = ViewUtil.parseStrToDateMinute(item.getStartTime());
            String end = ViewUtil.parseStrToDateMinute(item.getEndTime());
            didTime = start + " - " + end;
        }
        holder.setText(R.id.tv_did_time, didTime);
        String person = String.format(mContext.getResources().getString(R.string.exam_test_pager_3), item.getJoinNum());
        holder.setText(R.id.tv_person_count, person);
        // The label and the click route further down both come from isJoinExam, so what the button
        // says matches what it does.
        if(item.isJoinExam()){
            holder.setText(R.id.tv_repeat, "参加考试");
        } else {
            holder.setText(R.id.tv_repeat, "立即购买");
        }

        // salePrice  0.0或具体金额
        if (item.getSalePrice() == 0.0f){
            tvPrice.setText("免费");
            tvPrice.setTextColor(Color.parseColor("#00C693"));
        } else {
            String price = String.format(mContext.getResources().getString(R.string.exam_test_pager_4),
                    ViewUtil.formatNumberTwoBit(item.getSalePrice()));
            tvPrice.setText(price);
            tvPrice.setTextColor(Color.parseColor("#F5444B"));
        }
        // The listener captures this bind's item, so a rebound view always routes to the item it
        // currently shows.
        holder.setOnClickListener(R.id.fl_repeat, v -> {
            if (mOnPagerClick != null) {
                if(item.isJoinExam()){
                    mOnPagerClick.toDoPager(item);
                } else {
                    mOnPagerClick.goBuyPager(item);
                }
            }
        });
    }

    /**
     * The host implements this to handle the two button outcomes: open a paper the user can
     * already take, or start buying it.
     */
    public interface OnPagerClick {
        void toDoPager(TestPager.ExamPaperListBean item);
        void goBuyPager(TestPager.ExamPaperListBean item);
    }

}
