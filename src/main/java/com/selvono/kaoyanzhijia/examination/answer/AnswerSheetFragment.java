/*
 * Shows the answer sheet as a five-column grid of numbered question cells grouped under
 * question-type headings, and lets the user submit the paper. Each time the fragment becomes
 * visible, it rebuilds mData from AwsManager's item list and inserts each type name as a String.
 * The span lookup, the adapter's type handler and onBind all tell headings from cells by that
 * String check. Tapping a cell tells the AnswerFragment to show that question and closes the
 * sheet. Confirming submission saves the record through the view model, and its paperRecordEvent
 * then opens the exercise report.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selvono.kaoyanzhijia.combiz.base.BaseBackFragment;
import com.selvono.kaoyanzhijia.combiz.dialog.CommonDialog;
import com.selvono.kaoyanzhijia.combiz.widget.AlignedParentItemDecoration;
import com.selvono.kaoyanzhijia.comsdk.util.DeviceUtils;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.core.AwsManager;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsUnitItem;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentAnswerSheetBinding;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemAnswerSheetBinding;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemAnswerSheetTitleBinding;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment;
import com.github.nitrico.lastadapter.Holder;
import com.github.nitrico.lastadapter.ItemType;
import com.github.nitrico.lastadapter.LastAdapter;
import com.github.nitrico.lastadapter.TypeHandler;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 描述：底部答题卡
 */
public class AnswerSheetFragment
        extends BaseBackFragment<AnswerViewModel,ExamFragmentAnswerSheetBinding>
        implements View.OnClickListener{

    private LastAdapter mAdapter;
    private ObservableArrayList<Object> mData = new ObservableArrayList<>();

    private static String SHOW_TITLE = "showTitle";

    public ObservableBoolean showTitle = new ObservableBoolean(true);

    /**
     * The flag sets showTitle and decides whether swipe-back is enabled. initData reads it through
     * getArguments, so the fragment must be created through this method.
     */
    public static AnswerSheetFragment newInstance(boolean showTitle) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_TITLE, showTitle);
        AnswerSheetFragment fragment = new AnswerSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_answer_sheet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.titleView.setOnBackListener(v->pop());
        mDataBinding.setPresenter(this);
        mDataBinding.setConfig(AnswerModeConfig.getInstance());
        showTitle.set(getArguments().getBoolean(SHOW_TITLE));
        final GridLayoutManager manager = new GridLayoutManager(_mActivity, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 题型标题占满一整行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A heading takes all five spans so it sits on its own row; a question cell takes
                // one span.
                return mData.get(position) instanceof String ? manager.getSpanCount() : 1;
            }
        });
        mDataBinding.recycle.setLayoutManager(manager);
        float limitRightToCheckboxLeft = getResources().getDimensionPixelSize(R.dimen.exam_oval_checkbox);
        // Screen width less the fragment's horizontal margin on both sides, passed to the
        // decoration with the column count.
        float parentWidth = DeviceUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.public_fragment_horizontal_margin) * 2;
        mDataBinding.recycle.addItemDecoration(new AlignedParentItemDecoration(5, limitRightToCheckboxLeft, parentWidth));
        mAdapter = new LastAdapter(mData, BR.item)
                .handler((TypeHandler) (data, position) -> {
                    if (data instanceof String) {
                        return typeTitle;
                    } else {
                        return typeCont;
                    }
                })
                .into(mDataBinding.recycle);
        setSwipeBackEnable(getArguments().getBoolean(SHOW_TITLE));
        // The event carries the integer passed to ExerciseReportFragment. When the sheet is nested
        // in AnswerFragment, that parent is replaced by the report. When the sheet stands alone,
        // the AnswerFragment is popped and this sheet is replaced instead.
        mViewModel.paperRecordEvent.observe(this, integer -> {
            AwsManager.getInstance().setOpTypeAllDid(true);
            Fragment parentFragment=getParentFragment();
            if(parentFragment instanceof AnswerFragment){
                ((AnswerFragment)parentFragment).startWithPop(ExerciseReportFragment.newInstance(integer));
            }else{
                findFragment(AnswerFragment.class).pop();
                startWithPop(ExerciseReportFragment.newInstance(integer));
            }
        });
    }

    private final ItemType<ExamItemAnswerSheetTitleBinding> typeTitle = new ItemType<>(R.layout.exam_item_answer_sheet_title);
    private final ItemType<ExamItemAnswerSheetBinding> typeCont = new ItemType<ExamItemAnswerSheetBinding>(R.layout.exam_item_answer_sheet) {
        @Override
        public void onBind(Holder<ExamItemAnswerSheetBinding> holder) {
            super.onBind(holder);
            // Reads the item at the bound position; this item type is only chosen for non-String
            // entries, so the cast holds.
            int pos = holder.getAdapterPosition();
            final AwsUnitItem item = (AwsUnitItem) mData.get(pos);
            // Finds AnswerFragment the same way as the report navigation, then pops the sheet so
            // the chosen question shows.
            holder.itemView.setOnClickListener(v -> {
                Fragment parentFragment=getParentFragment();
                if(parentFragment instanceof AnswerFragment){
                    ((AnswerFragment)parentFragment).selectPage(item);
                }else{
                    findFragment(AnswerFragment.class).selectPage(item);
                }
                pop();
            });
            // Answered cells are blue with white text; in report mode the blue becomes green for a
            // right answer and red for a wrong one. Unanswered cells use a grey outline in every
            // mode.
            if (item.isDid()) {
                holder.getBinding().tvAwsInfo.setTextColor(getResources().getColor(R.color.public_white));
                holder.getBinding().tvAwsInfo.setBackgroundResource(R.drawable.public_blue_oval);
                if(AnswerModeConfig.getInstance().isReportMode()){
                    if(item.isRight()){
                        holder.getBinding().tvAwsInfo.setBackgroundResource(R.drawable.public_green_oval);
                    }else{
                        holder.getBinding().tvAwsInfo.setBackgroundResource(R.drawable.public_red_oval);
                    }
                }
            } else {
                holder.getBinding().tvAwsInfo.setTextColor(getResources().getColor(R.color.public_text_black_light));
                holder.getBinding().tvAwsInfo.setBackgroundResource(R.drawable.public_gray_oval_stroke);
            }
        }
    };


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        List<AwsUnitItem> listItem;
        if(!AnswerModeConfig.getInstance().isReportMode()){
             listItem = AwsManager.getInstance().getAwsUnitItemsToServer();
        }else{
             listItem = AwsManager.getInstance().getAwsUnitItemsInReportMode();
        }
        // A null or empty list returns before clearing, so the grid keeps whatever it showed last
        // time.
        if(listItem==null||listItem.isEmpty()){
            return;
        }
        mData.clear();
        // The value -1 forces a heading before the first item. A heading is added whenever the
        // type id differs from the previous item's, so the list must arrive grouped by type, or a
        // type's heading repeats. Numbers run across headings: types A, A, B give "A", item 1,
        // item 2, "B", item 3.
        int qstTypeId = -1;
        for (int indexGeneral = 0, index = 1; indexGeneral < listItem.size(); indexGeneral++) {
            AwsUnitItem item = listItem.get(indexGeneral);
            if (item.getQstTypeId() != qstTypeId) {
                mData.add(item.getQstTypeName());
            }
            item.setIndex(index++);
            mData.add(item);
            qstTypeId = item.getQstTypeId();
        }
        // The whole list is replaced, so a full refresh is used rather than per-item
        // notifications.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        FragmentAnimator animator = super.onCreateFragmentAnimator();
        animator.setEnter(R.anim.v_fragment_enter);
        animator.setExit(R.anim.v_fragment_exit);
        animator.setPopEnter(R.anim.v_fragment_enter);
        animator.setPopExit(R.anim.v_fragment_exit);
        return animator;
    }

    @Override
    public void onClick(View v) {
        // Every click routed here opens the submit confirmation.
        showCommitDialog();
    }

    private void showCommitDialog() {
        // The prompt warns when AwsManager reports the paper unfinished; in both cases submit is
        // on the left and continue answering is on the right.
        String title=AwsManager.getInstance().isFinishAnswer()?"是否确认交卷?":"试卷尚未答完，是否确认交卷?";
        new CommonDialog.Builder(_mActivity)
                .setTitle(title)
                .setLeftTitle("交卷")
                .setRightTitle("继续做题")
                .setCancelable(true)
                .setDialogClickListener(new CommonDialog.onDialogClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Submitting marks everything done, then saves the answers; the report
                        // opens when paperRecordEvent fires, which initData observes.
                        AwsManager.getInstance().setOpTypeAllDid(true);
                        mViewModel.saveOrUpdatePaperRecord(AwsManager.getInstance().getAwsBeanRes());
                    }

                    @Override
                    public void onRightClick() {
                    }
                })
                .create()
                .show();
    }
}
