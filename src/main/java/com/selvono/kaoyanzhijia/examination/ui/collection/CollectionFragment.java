/*
 * Hosts a two-page collection screen: a ViewPager holds a CollectionDetailFragment page and a
 * CollectionKnowledgeFragment page, which the user switches by swiping or by tapping the two tab
 * TextViews, and setBtnSelected keeps the tabs in step with the current page. The title bar's
 * right action opens a confirmation dialog. Confirming posts a clear request for the current
 * subject, and on success each page that implements RefreshFragment reloads. A loading indicator
 * shows while the request runs, and the request's Disposable is registered through addDispose.
 */
package com.selvono.kaoyanzhijia.examination.ui.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.dialog.CommonDialog;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.core.RefreshFragment;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentCollectionBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionFragment extends BaseFragment<BaseViewModel,ExamFragmentCollectionBinding> implements View.OnClickListener {

    private TextView mTvLasted;
    private TextView mTvKnowledge;
    private ViewPager mViewPager;

    /**
     * Pages in ViewPager order: index 0 is the detail list and index 1 the knowledge list.
     * setBtnSelected and onClick both depend on this order.
     */
    private List<Fragment> mFragments;
    private AdapterViewPager mAdapter;

    public static CollectionFragment newInstance(){
        CollectionFragment collectionFragment = new CollectionFragment();
        return collectionFragment;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);

        mDataBinding.titleView.setOnBackListener(v -> _mActivity.onBackPressed());
        mDataBinding.titleView.setOnRightListener(v -> showDeleteDialog());
        mTvLasted = mDataBinding.tvTypeLasted;
        mTvKnowledge = mDataBinding.tvTypeKnowledge;
        mViewPager = mDataBinding.viewpager;

        mFragments = new ArrayList<>();
        mFragments.add(CollectionDetailFragment.newInstance());
        mFragments.add(CollectionKnowledgeFragment.newInstance());
        mAdapter = new AdapterViewPager(getChildFragmentManager(),mFragments);
        mViewPager.setAdapter(mAdapter);
        // With two pages the limit is 1, so both pages stay alive while switching and keep their
        // loaded lists. Adding more pages raises the limit with them.
        mViewPager.setOffscreenPageLimit(mFragments.size()-1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setBtnSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks the first tab directly, because setCurrentItem(0) on a pager already at page 0
        // does not change the page. The initial tab state therefore does not depend on
        // onPageSelected.
        mTvLasted.setSelected(true);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Tab clicks jump to the page without a scroll animation. The tabs are updated here first, and
     * onPageSelected may then set the same state again.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_type_lasted){
            setBtnSelected(0);
            mViewPager.setCurrentItem(0,false);
        }else if(v.getId() == R.id.tv_type_Knowledge){
            setBtnSelected(1);
            mViewPager.setCurrentItem(1,false);
        }
    }

    private void showDeleteDialog(){
        new CommonDialog.Builder(_mActivity)
                .setTitle("是否要清空全部试题?")
                .setLeftTitle("取消")
                .setRightTitle("确定清空")
                .setCancelable(true)
                .setDialogClickListener(new CommonDialog.onDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        deleteRecord();
                    }
                })
                .create()
                .show();

    }

    /**
     * Clears all favorites for the subject currently held by ExamInfoHolder. The loading indicator
     * is hidden in both _onError and onComplete, so it goes away whichever way the request ends.
     * Success only shows a toast and refreshes the pages.
     */
    private void deleteRecord(){
        showLoading();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(
                NetManager.getInstance().getHttpService(HttpService.class)
                        .clearFavoriteQuestion(AppUtil.httpPostBody(dataMap)),
                new ComSubscriber<Object>() {
                    @Override
                    public void _onError(String message, int code) {
                        ToastUtil.show(_mActivity,message);
                        hideLoading();
                    }

                    @Override
                    public void _onNext(Object o) {
                        ToastUtil.show(_mActivity,"收藏夹清空成功");
                        updateFragment();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDispose(disposable);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Only pages that implement RefreshFragment are reloaded; any other page keeps its current
     * content after the clear.
     */
    private void updateFragment(){
        for (Fragment fragment : mFragments) {
            if(fragment instanceof RefreshFragment){
                ((RefreshFragment)fragment).autoRefresh();
            }

        }
    }

    /**
     * Any index other than 0 or 1 leaves both tabs unchanged.
     */
    private void setBtnSelected(int index){
        switch (index){
            case 0:
                mTvLasted.setSelected(true);
                mTvKnowledge.setSelected(false);
                break;
            case 1:
                mTvLasted.setSelected(false);
                mTvKnowledge.setSelected(true);
                break;
        }
    }
}
