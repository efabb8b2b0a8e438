/*
 * Lists the current subject's knowledge points in an expandable list and opens an answer screen
 * for the point the user picks. initData wires an expandable item manager, restoring its state
 * from the saved bundle if present, around a KnowledgeAdapter over the fragment's provider. It
 * then observes two view-model events: knowledgeEvent refills the provider and refreshes the
 * adapter, and toAssemblePaperEvent starts AnswerFragment with the returned paper id. Loading
 * starts when the enter animation ends and again from the empty view's refresh. onDestroyView
 * releases the manager, detaches animator and adapter, and frees the wrapper chain.
 */
package com.selvono.kaoyanzhijia.examination.exercise;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.comsdk.util.DeviceUtils;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.local.KnowledgeExpandableDataProvider;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentKnowledgeExerciseBinding;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

public class KnowledgeExerciseFragment extends BaseFragment<KnowledgeExerciseViewModel, ExamFragmentKnowledgeExerciseBinding>
        implements RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener {
    
    /**
     * Key under which the manager's expand state is read from savedInstanceState.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private KnowledgeExpandableDataProvider mProvider;
    private RecyclerView.LayoutManager mLayoutManager;
    
    public static KnowledgeExerciseFragment newInstance() {
        Bundle bundle = new Bundle();
        KnowledgeExerciseFragment fragment = new KnowledgeExerciseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public KnowledgeExerciseFragment() {
        // The provider is created once per fragment instance, so a view recreated through initData
        // builds a new adapter over the same provider.
        mProvider = new KnowledgeExpandableDataProvider();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_knowledge_exercise;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.titleView.setOnBackListener(view -> _mActivity.onBackPressed());
        mDataBinding.setVm(mViewModel);
        
        mDataBinding.empty.getRefreshView().setOnClickListener(view -> mViewModel.questionPointList());

        mDataBinding.empty.setDataEmptyStr("该专业暂无考点，可更换专业练习");

        mLayoutManager = new LinearLayoutManager(requireContext());

        // Null when there is no saved state or no entry under the key; the manager then starts
        // with its default expand state.
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

        final KnowledgeAdapter myItemAdapter = new KnowledgeAdapter(mProvider);
        // The RecyclerView must get this wrapper, which maps flat positions to group and child
        // positions; the inner adapter still receives the notify calls.
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(myItemAdapter);
        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // With change animations off, a row rebound on expand or collapse updates in place instead
        // of cross-fading between holders.
        animator.setSupportsChangeAnimations(false);
        mDataBinding.recycle.setLayoutManager(mLayoutManager);
        mDataBinding.recycle.setAdapter(mWrappedAdapter);
        mDataBinding.recycle.setItemAnimator(animator);
        mDataBinding.recycle.setHasFixedSize(false);

        // Attached after the adapter is set; the manager handles group taps on this RecyclerView.
        mRecyclerViewExpandableItemManager.attachRecyclerView(mDataBinding.recycle);

        // The id is the point id from the adapter, narrowed to int; group rows pass 0.
        myItemAdapter.setItemClickListener((parent, view, position, id) -> mViewModel.toAssemblePaperByPointId((int) id));
        
        mViewModel.knowledgeEvent.observe(this, knowledgeResponses -> {
            // The whole adapter is refreshed because group and child counts may change with the
            // new list.
            mProvider.setData(knowledgeResponses);
            myItemAdapter.notifyDataSetChanged();
        });

        mViewModel.toAssemblePaperEvent.observe(this, paperId -> {
            final AnswerParm parm = new AnswerParm();
            parm.setMode(0);
            parm.setPaperId(paperId);
            AnswerModeConfig.getInstance().setPaperType(4);
            Bundle bundle = new Bundle();
            bundle.putSerializable("answer_param", parm);
            startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load is triggered here, not in initData.
        mViewModel.questionPointList();
    }

    @Override
    public void onDestroyView() {
        // Teardown order: release the manager, detach animator and adapter from the view, then
        // release the wrapper chain.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        
        if (mDataBinding.recycle != null) {
            mDataBinding.recycle.setItemAnimator(null);
            mDataBinding.recycle.setAdapter(null);
        }
        
        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        
        mLayoutManager = null;
        super.onDestroyView();
    }
    
    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Only expands started by the user scroll the list.
        if (fromUser) {
            adjustScrollPositionOnGroupExpanded(groupPosition);
        }
    }
    
    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }
    
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        // Converts sizes to pixels: 64 dp through DeviceUtils, and 16 dp from display density, so
        // density 3 gives 48 px for dp24.
        int dp64 = (int) DeviceUtils.dpToPixel(64);
        int dp24 = (int) (16 * getActivity().getResources().getDisplayMetrics().density);
        // dp64 is passed as the child row height and dp24 as both top and bottom margin, so
        // scrollToGroup can bring the group and its children into view.
        mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, dp64, dp24, dp24);
    }
}
