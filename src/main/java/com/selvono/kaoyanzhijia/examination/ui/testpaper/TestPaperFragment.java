/*
 * Shows a filterable, paged list of test papers and routes the user from it either to a paper's
 * summary screen or to payment. Three filter values (paper type, year, sort order) are held in
 * fields, changed through drop-down popups and sent with every list request together with the page
 * cursor in mPageBean. Picking any filter value calls getRefreshData(true), which rewinds the
 * cursor and reloads from the first page, while load-more calls reuse the current cursor and
 * advance it only after a successful load. Buying a paper or VIP creates an order on the server
 * and then opens PaymentActivity with the order number. Starting a paper first asks
 * DidRecordViewModel to verify it and opens the summary only when the observed result is true.
 */
package com.selvono.kaoyanzhijia.examination.ui.testpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapterUtil;
import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.module.ServiceFactory;
import com.selvono.kaoyanzhijia.combiz.module.dialog.FilterPopupWindow;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.PaperSummaryFragment;
import com.selvono.kaoyanzhijia.examination.answer.SwitchModeUtils;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.list.page.PageRequestBean;
import com.selvono.kaoyanzhijia.examination.data.list.pager.PagerType;
import com.selvono.kaoyanzhijia.examination.data.list.pager.TestPager;
import com.selvono.kaoyanzhijia.examination.data.order.OrderBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTestPagerBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;
import com.selvono.kaoyanzhijia.examination.ui.didrecord.DidRecordViewModel;
import com.selvono.kaoyanzhijia.examination.ui.payment.PaymentActivity;
import com.selvono.kaoyanzhijia.examination.ui.payment.PaymentFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestPaperFragment extends BaseFragment<BaseViewModel, ExamFragmentTestPagerBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Paging cursor shared by first-page and load-more requests; pageNew() rewinds it on refresh
     * and pageAdd() moves it forward after a page is accepted.
     */
    private PageRequestBean mPageBean = new PageRequestBean();
    private TestPaperAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Filter values sent with each list request; 0 for each matches the "全部" entry that heads
     * every popup, so a new screen starts unfiltered.
     */
    private int mPageType = 0;
    private int mYear = 0;
    private int mOrder = 0;
    /**
     * Paper types from the server, without the leading "全部" entry; an empty list makes a click on
     * the type filter fetch them again.
     */
    private List<PagerType> mPagerTypes = new ArrayList<>();
    private FilterPopupWindow<PagerType> mTypePop;
    private FilterPopupWindow<FilterPopupWindow.DefaultSelectorModel> mYearPop;
    private FilterPopupWindow<FilterPopupWindow.DefaultSelectorModel> mOrderPop;
    private AnswerParm mParm;
    private DidRecordViewModel mRecordViewModel;

    public static TestPaperFragment newInstance() {
        return new TestPaperFragment();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_test_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set up first because both the adapter's click callback and the observer below rely on
        // it.
        mRecordViewModel = getViewModel(DidRecordViewModel.class);
        mDataBinding.setPresenter(this);
        mDataBinding.articleTitleView.setOnBackListener(v -> _mActivity.onBackPressed());
        mRecyclerView = mDataBinding.typeItemRecycler;
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;
        ViewUtil.configRecyclerView(mRecyclerView, new LinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new TestPaperAdapter(getActivity());
        mAdapter.setOnPagerClick(new TestPaperAdapter.OnPagerClick() {
            @Override
            public void goBuyPager(TestPager.ExamPaperListBean bean) {
                // Each action continues only when showLoginDialog returns true; otherwise nothing
                // is requested.
                if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                    getOrder(bean.getId());
                }
            }

            @Override
            public void toDoPager(TestPager.ExamPaperListBean bean) {
                if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                    int paperId = bean.getId();
                    // The mode passed here is always 0 for papers started from this list; the
                    // paper id is added afterwards because getParm receives only the paper type.
                    mParm = SwitchModeUtils.getParm(bean.getPaperType(), 0);
                    mParm.setPaperId(paperId);
                    mRecordViewModel.verifyPaperTime(paperId);
                }
            }
        });
        // Observed with this fragment as lifecycle owner, so results arrive only while it is
        // active; a false result leaves the user on the list.
        mRecordViewModel.verifyPaperTimeEvent.observe(this, isVerified -> {
            if (isVerified) {
                start(PaperSummaryFragment.newInstance(mParm));
            }
        });
        // Load-more keeps the cursor as it is, while the reload callback restarts from the first
        // page.
        mAdapter.setOnLoadMoreListener(isReload -> getRefreshData(false));
        mAdapter.setOnReloadListener(() -> getRefreshData(true));
        mRecyclerView.setAdapter(mAdapter);
        // The list loads with the spinner shown; types load quietly, with no loading dialog and no
        // popup.
        getRefreshData(true);
        getPagerTypeList(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_type_class) {
            // Types may be missing if the initial silent load failed or returned nothing; in that
            // case the click fetches them with a loading dialog and opens the popup when they
            // arrive.
            if (mPagerTypes.size() == 0) {
                getPagerTypeList(false);
            } else {
                showTypePop();
            }
        } else if (view.getId() == R.id.ll_type_year) {
            showYearPop();
        } else if (view.getId() == R.id.ll_type_order) {
            showOrderPop();
        } else if (view.getId() == R.id.tv_open_vip) {
            if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                getOrder(0); // a VIP order names no paper
            }
        }
    }

    @Override
    public void onRefresh() {
        getRefreshData(true);
    }

    /**
     * 请求刷新试卷列表
     */
    private void getRefreshData(boolean isRefresh) {
        // Only a refresh rewinds the cursor and shows the spinner; a load-more request sends the
        // cursor as it stands.
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            mPageBean.pageNew();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("paperType", mPageType);
        map.put("year", mYear);
        map.put("order", mOrder);
        // The whole cursor object goes into the body, so the server sees whatever page state
        // pageNew() or pageAdd() left.
        map.put("page", mPageBean);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .getTestPagerList(AppUtil.httpPostBody(map)), new ComSubscriber<TestPager>() {
            @Override
            public void _onError(String errorMsg, int code) {
                ToastUtil.show(_mActivity, errorMsg);
                mSwipeRefreshLayout.setRefreshing(false);
                // The failed page number lets the adapter helper tell a first-page failure from a
                // load-more failure; whether the code equals 241 is passed on as a flag.
                ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), code == 241);
            }

            @Override
            public void _onNext(TestPager testPager) {
                if (testPager != null) {
                    // The cursor advances only when the helper reports the data as accepted, so a
                    // failed or rejected page is requested again on the next load-more.
                    if (ExamAdapterUtil.setAdapterData(mAdapter, testPager.getExamPaperList(), mPageBean.getPage())) {
                        mPageBean.pageAdd();
                    }
                } else {
                    ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered so the request can be disposed with the fragment.
                addDispose(d);
            }

            @Override
            public void onComplete() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 显示分类筛选
     */
    private void showTypePop() {
        // Rebuilt on every call so the popup always reflects the latest mPagerTypes, with typeId 0
        // in front meaning no type filter.
        List<PagerType> list = new ArrayList<>();
        list.add(new PagerType(0, "全部"));
        list.addAll(mPagerTypes);
        mTypePop = new FilterPopupWindow<PagerType>(_mActivity, list) {
            @Override
            public void onPositionClick(PagerType bean) {
                // The filter field is set before the refresh so the new request already carries
                // it; the label then shows the chosen title.
                mPageType = bean.getTypeId();
                mTypePop.dismiss();
                getRefreshData(true);
                mDataBinding.tvTypeLasted.setText(bean.getTitle());
            }

            @Override
            public void onPopDismiss() {
                // Clears the highlight that is set right after the popup is shown below, so the
                // header looks selected only while the popup is open.
                mDataBinding.tvTypeLasted.setSelected(false);
                mDataBinding.imgTypeClass.setSelected(false);
            }
        };
        // The current filter value is passed along with the anchor view.
        mTypePop.showAsDropDown(mDataBinding.llTypeClass, mPageType);
        mDataBinding.tvTypeLasted.setSelected(true);
        mDataBinding.imgTypeClass.setSelected(true);

    }

    /**
     * 显示年份筛选
     */
    private void showYearPop() {
        // Built once and reused, unlike the type popup, because its entries depend only on the
        // current year.
        if (mYearPop == null) {
            List<FilterPopupWindow.DefaultSelectorModel> mList = new ArrayList<>();
            mList.add(new FilterPopupWindow.DefaultSelectorModel("全部", 0));
            // With current year Y, the entries are "全部" (0), Y down to Y-5 as their own values,
            // and -1 for "更早之前", eight in all.
            mList.add(new FilterPopupWindow.DefaultSelectorModel(String.valueOf(ViewUtil.getCurrentYear()), ViewUtil.getCurrentYear()));
            mList.add(new FilterPopupWindow.DefaultSelectorModel(String.valueOf(ViewUtil.getCurrentYear() - 1), ViewUtil.getCurrentYear() - 1));
            mList.add(new FilterPopupWindow.DefaultSelectorModel(String.valueOf(ViewUtil.getCurrentYear() - 2), ViewUtil.getCurrentYear() - 2));
            mList.add(new FilterPopupWindow.DefaultSelectorModel(String.valueOf(ViewUtil.getCurrentYear() - 3), ViewUtil.getCurrentYear() - 3));
            mList.add(new FilterPopupWindow.DefaultSelectorModel(String.valueOf(ViewUtil.getCurrentYear() - 4), ViewUtil.getCurrentYear() - 4));
            mList.add(new FilterPopupWindow.DefaultSelectorModel(String.valueOf(ViewUtil.getCurrentYear() - 5), ViewUtil.getCurrentYear() - 5));
            mList.add(new FilterPopupWindow.DefaultSelectorModel("更早之前", -1));
            mYearPop = new FilterPopupWindow<FilterPopupWindow.DefaultSelectorModel>(_mActivity, mList) {
                @Override
                public void onPositionClick(FilterPopupWindow.DefaultSelectorModel bean) {
                    // mYear takes the entry's value: 0, a concrete year, or -1.
                    mYear = bean.getTypeId();
                    mYearPop.dismiss();
                    getRefreshData(true);
                    mDataBinding.tvTypeYear.setText(bean.getTitle());
                }

                @Override
                public void onPopDismiss() {
                    mDataBinding.tvTypeYear.setSelected(false);
                    mDataBinding.imgTypeYear.setSelected(false);
                }
            };
            mYearPop.showAsDropDown(mDataBinding.llTypeYear, mYear);
        } else {
            mYearPop.showAsDropDown(mDataBinding.llTypeYear, mYear);
        }
        mDataBinding.tvTypeYear.setSelected(true);
        mDataBinding.imgTypeYear.setSelected(true);
    }

    /**
     * 显示排序筛选
     */
    private void showOrderPop() {
        // Built once and reused; the sort entries are fixed values 0 to 4 sent as the "order"
        // field.
        if (mOrderPop == null) {
            List<FilterPopupWindow.DefaultSelectorModel> mList = new ArrayList<>();
            mList.add(new FilterPopupWindow.DefaultSelectorModel("全部", 0));
            mList.add(new FilterPopupWindow.DefaultSelectorModel("最新 ", 1));
            mList.add(new FilterPopupWindow.DefaultSelectorModel("热门 ", 2));
            mList.add(new FilterPopupWindow.DefaultSelectorModel("价格高", 3));
            mList.add(new FilterPopupWindow.DefaultSelectorModel("价格低", 4));
            mOrderPop = new FilterPopupWindow<FilterPopupWindow.DefaultSelectorModel>(_mActivity, mList) {
                @Override
                public void onPositionClick(FilterPopupWindow.DefaultSelectorModel bean) {
                    mOrder = bean.getTypeId();
                    mOrderPop.dismiss();
                    getRefreshData(true);
                    mDataBinding.tvTypeOrder.setText(bean.getTitle());
                }

                @Override
                public void onPopDismiss() {
                    mDataBinding.tvTypeOrder.setSelected(false);
                    mDataBinding.imgTypeOrder.setSelected(false);
                }
            };
            mOrderPop.showAsDropDown(mDataBinding.llTypeOrder, mOrder);
        } else {
            mOrderPop.showAsDropDown(mDataBinding.llTypeOrder, mOrder);
        }
        mDataBinding.tvTypeOrder.setSelected(true);
        mDataBinding.imgTypeOrder.setSelected(true);

    }

    /**
     * 创建订单
     */
    private void getOrder(int paperId) {
        // The loading dialog stays up until _onNext or _onError hides it, which is why onComplete
        // below is empty.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // A paperId of 0 stands for a VIP purchase, as in onClick.
        map.put("paperId", paperId);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .createOrder(AppUtil.httpPostBody(map)), new ComSubscriber<OrderBean>() {
            @Override
            public void _onError(String errorMsg, int code) {
                ToastUtil.show(_mActivity, errorMsg);
                hideLoading();
            }

            @Override
            public void _onNext(OrderBean orderBean) {
                hideLoading();
                if (orderBean != null) {
                    Bundle bundle = new Bundle();
                    // A pay type of 0 opens payment for one paper, 1 for VIP (no paper).
                    bundle.putInt("pay_type", paperId == 0 ? 1 : 0);
                    bundle.putString("order_id", orderBean.getOrderNo());
                    // The class name passed here does not change the target;
                    // startContainerActivity below decides it.
                    startContainerActivity(PaymentFragment.class.getCanonicalName(), bundle);
                } else {
                    // A success with no order body is reported to the user and goes no further.
                    ToastUtil.show(_mActivity, "数据请求失败，请稍后重试");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDispose(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void startContainerActivity(String canonicalName, Bundle args) {
        // Always opens PaymentActivity, whatever class name it is given, wrapping args under the
        // "bundle" extra; with null args the activity starts with no extra.
        Intent intent = new Intent(_mActivity, PaymentActivity.class);
        if (args != null) {
            intent.putExtra("bundle", args);
        }
        startActivity(intent);
    }

    /**
     * 请求试卷分类列表
     */
    private void getPagerTypeList(boolean isFirst) {
        // The first, silent load shows no loading dialog and opens no popup; only a load started
        // from a click does both.
        if (!isFirst) {
            showLoading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", 0);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .getPaperTypeList(AppUtil.httpPostBody(map, false)), new ComSubscriber<List<PagerType>>() {
            @Override
            public void _onError(String errorMsg, int code) {
                ToastUtil.show(_mActivity, errorMsg);
                if (!isFirst) {
                    hideLoading();
                }
            }

            @Override
            public void _onNext(List<PagerType> pagerTypes) {
                // Either way the old list is cleared, so mPagerTypes never keeps stale types; when
                // the result is null or empty, a popup opened from a click holds only the "全部"
                // entry.
                if (pagerTypes != null && pagerTypes.size() > 0) {
                    mPagerTypes.clear();
                    mPagerTypes.addAll(pagerTypes);
                    if (!isFirst) {
                        showTypePop();
                    }
                } else {
                    mPagerTypes.clear();
                    if (!isFirst) {
                        showTypePop();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDispose(d);
            }

            @Override
            public void onComplete() {
                // The dialog is hidden here on success and in _onError on failure, again only for
                // click-started loads.
                if (!isFirst) {
                    hideLoading();
                }
            }
        });
    }

}
