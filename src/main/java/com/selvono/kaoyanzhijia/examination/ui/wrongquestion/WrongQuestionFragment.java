/*
 * Hosts the wrong-question screen. A ViewPager holds two WrongQuestionDetailFragment lists, built
 * with TYPENEW and TYPEFRE, plus a WrongQuestionKnowledgeFragment, and three tab labels switch
 * between them. Swipes and label clicks both go through setBtnSelected, so one label is marked
 * selected for each of the three pages. The title bar's right button asks for confirmation, then
 * posts a clear request for the current subject. On success, each page that implements
 * RefreshFragment is told to reload, and the loading indicator shown before the request is hidden
 * on error or completion.
 */
package com.selvono.kaoyanzhijia.examination.ui.wrongquestion;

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
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentWrongQuestionBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WrongQuestionFragment extends BaseFragment<BaseViewModel, ExamFragmentWrongQuestionBinding> implements View.OnClickListener {

    private TextView mTvLasted;
    private TextView mTvHoted;
    private TextView mTvKnowledge;
    private ViewPager mViewPager;
    private AdapterViewPager mAdapter;
    /**
     * Page order matters: indexes 0, 1 and 2 match the tab positions used by onClick and
     * setBtnSelected, and TYPENEW and TYPEFRE are also 0 and 1.
     */
    private List<Fragment> mFragments;

    public static WrongQuestionFragment newInstance() {
        return new WrongQuestionFragment();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_wrong_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);
        mDataBinding.titleView.setOnBackListener(v -> _mActivity.onBackPressed());
        mDataBinding.titleView.setOnRightListener(v -> showDeleteDialog());
        mTvLasted = mDataBinding.tvTypeLasted;
        mTvHoted = mDataBinding.tvTypeHoted;
        mTvKnowledge = mDataBinding.tvTypeKnowledge;
        mViewPager = mDataBinding.viewpager;
        mFragments = new ArrayList<>();
        mFragments.add(WrongQuestionDetailFragment.newInstance(WrongQuestionDetailFragment.TYPENEW));
        mFragments.add(WrongQuestionDetailFragment.newInstance(WrongQuestionDetailFragment.TYPEFRE));
        mFragments.add(WrongQuestionKnowledgeFragment.newInstance());
        mAdapter = new AdapterViewPager(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // With three pages the limit is 2, so all three pages stay alive while swiping instead of
        // being destroyed and recreated.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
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
        // The first label is selected directly rather than relying on a page-change callback for
        // the initial page.
        mTvLasted.setSelected(true);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Each click selects its label and jumps without animation. When the page actually
        // changes, onPageSelected repeats the same selection.
        if (v.getId() == R.id.tv_type_lasted) {
            setBtnSelected(WrongQuestionDetailFragment.TYPENEW);
            mViewPager.setCurrentItem(0, false);
        } else if (v.getId() == R.id.tv_type_hoted) {
            setBtnSelected(WrongQuestionDetailFragment.TYPEFRE);
            mViewPager.setCurrentItem(1, false);
        } else if (v.getId() == R.id.tv_type_Knowledge) {
            // The knowledge page has no constant, so its index 2 is written directly.
            setBtnSelected(2);
            mViewPager.setCurrentItem(2, false);
        }
    }

    private void showDeleteDialog() {
        // Only the right button is given an action, and that action triggers the clear. Nothing is
        // attached to the left one.
        new CommonDialog.Builder(_mActivity).setTitle("是否要清空全部试题?")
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
     * 删除记录
     */
    private void deleteRecord() {
        // showLoading runs before the request, and hideLoading is reached from _onError or
        // onComplete.
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request body holds only the current subject id, converted by AppUtil.httpPostBody.
        hashMap.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .clearErrorQuestion(AppUtil.httpPostBody(hashMap)), new ComSubscriber<Object>() {
            @Override
            public void _onError(String msg, int code) {
                ToastUtil.show(_mActivity, msg);
                hideLoading();
            }

            @Override
            public void _onNext(Object o) {
                // A successful response refreshes the pages, and the loading indicator is hidden
                // separately in onComplete.
                updateFragment();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is handed to addDispose rather than kept here.
                addDispose(d);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Only pages implementing RefreshFragment are reloaded. The detail pages implement it, and the
     * knowledge page is reloaded only if its class does too.
     */
    private void updateFragment() {
        for (Fragment fragment : mFragments) {
            //通知可刷新的页面重新加载数据
            if (fragment instanceof RefreshFragment) {
                ((RefreshFragment) fragment).autoRefresh();
            }
        }
    }

    /**
     * Positions outside 0 to 2 fall through the switch and leave the labels unchanged.
     */
    private void setBtnSelected(int position) {
        switch (position) {
            case 0:
                mTvLasted.setSelected(true);
                mTvHoted.setSelected(false);
                mTvKnowledge.setSelected(false);
                break;
            case 1:
                mTvLasted.setSelected(false);
                mTvHoted.setSelected(true);
                mTvKnowledge.setSelected(false);
                break;
            case 2:
                mTvLasted.setSelected(false);
                mTvHoted.setSelected(false);
                mTvKnowledge.setSelected(true);
                break;
        }
    }
}
