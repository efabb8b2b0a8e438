/*
 * Builds a tabbed pager of article lists: it fetches the article types, then creates one
 * InformationDetailFragment per type plus a leading tab for type id 0 labelled "All", and binds
 * them to a ViewPager and TabLayout. Until the types arrive, an empty view is shown with status
 * 241, and its refresh view retries the fetch. A null or empty result, or an error, hides the tabs
 * and switches the empty view to status 244; a non-empty result hides the empty view and calls
 * setData to rebuild the pages.
 */
package com.selvono.kaoyanzhijia.examination.ui.information;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.list.infor.InforTypeBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentInformationBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment<BaseViewModel, ExamFragmentInformationBinding> {
    private AdapterViewPager mAdapter;//viewPager适配器
    private String[] mTitles;//标题
    private List<Fragment> mFragments;//fragment
    private ViewPager mViewPager;//容器
    private TabLayout mTabLayout;//指示器

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);
        mDataBinding.titleView.setOnBackListener(v -> _mActivity.onBackPressed());

        mViewPager = mDataBinding.viewpager;
        mTabLayout = mDataBinding.magicIndicator;
        mFragments = new ArrayList<>();

        // The empty view starts visible as the loading state, and its refresh button calls the
        // same fetch, so a failed load can be retried.
        mDataBinding.empty.setVisibility(View.VISIBLE);
        mDataBinding.empty.setStatus(241);
        mDataBinding.empty.getRefreshView().setOnClickListener(v -> getRefreshData());
        getRefreshData();
    }

    private void getRefreshData() {
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .getInfoTypeList(), new ComSubscriber<List<InforTypeBean>>() {
            @Override
            public void _onNext(List<InforTypeBean> inforTypeBeans) {
                // A null list and an empty list are handled alike, since with no types there are
                // no tabs to build.
                if (inforTypeBeans == null || inforTypeBeans.isEmpty()) {
                    mTabLayout.setVisibility(View.GONE);
                    mDataBinding.empty.setVisibility(View.VISIBLE);
                    mDataBinding.empty.setStatus(244);
                } else {
                    mDataBinding.empty.setVisibility(View.GONE);
                    setData(inforTypeBeans);
                }
            }

            @Override
            public void _onError(String msg, int status) {
                // Errors leave the same empty-view state as an empty result and also show the
                // server message as a toast.
                mTabLayout.setVisibility(View.GONE);
                mDataBinding.empty.setVisibility(View.VISIBLE);
                mDataBinding.empty.setStatus(244);
                ToastUtil.show(_mActivity, msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDispose(d);
            }

            // Nothing to do here; each outcome is handled in _onNext or _onError.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Index 0 is always the "All" tab with type id 0, so type i-1 maps to tab i; for example,
     * three types give four titles and four fragments.
     */
    private void setData(List<InforTypeBean> inforTypeBeans) {
        mTabLayout.setVisibility(View.VISIBLE);
        mTitles = new String[inforTypeBeans.size() + 1];
        // A retry can call setData again, so old fragments are cleared before the list is
        // refilled.
        mFragments.clear();

        for (int i = 0; i < inforTypeBeans.size() + 1; i++) {
            if (i == 0) {
                mTitles[0] = "全部";
                mFragments.add(InformationDetailFragment.newInstance(0));

            } else {
                mTitles[i] = inforTypeBeans.get(i - 1).getName();
                mFragments.add(InformationDetailFragment.newInstance(inforTypeBeans.get(i - 1).getId()));
            }
        }

        mAdapter = new AdapterViewPager(getChildFragmentManager(), mFragments, mTitles);
        // The TabLayout is linked before the adapter is set, and then takes its tab titles from
        // the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(mAdapter);
        // The limit is one less than the page count, so every tab's fragment stays alive once
        // created; with four pages the limit is three.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // Adjusts the tab indicator width with a value of 13 after the tabs exist.
        AppUtil.setIndicatorWidth(mTabLayout, 13);
    }

}
