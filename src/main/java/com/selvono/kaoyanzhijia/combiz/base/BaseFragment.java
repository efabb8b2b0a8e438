/*
 * Drives an MVVM screen through the fragment lifecycle: onCreateView inflates the layout, and
 * onViewCreated resolves the view model class from the subclass's first type argument, builds it,
 * then calls initData. getViewModel hooks any IBaseViewModel up to observeEvent, which turns its
 * action events into a progress dialog, toasts or finishing the host activity. Rx subscriptions
 * collected by addDispose and the dialog are both released in onDestroyView.
 */
package com.selvono.kaoyanzhijia.combiz.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseActionEvent;
import com.selvono.kaoyanzhijia.comsdk.base.ContainerActivity;
import com.selvono.kaoyanzhijia.comsdk.base.IBaseView;
import com.selvono.kaoyanzhijia.comsdk.base.IBaseViewModel;
import com.selvono.kaoyanzhijia.comsdk.base.IFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * MVVM fragment: inflates the data binding layout of setLayoutId, creates the view model named by
 * the VM type argument (scoped to this fragment), shows its UI events, then calls initData.
 * Subscriptions given to addDispose end with the view.
 */
public abstract class BaseFragment<VM extends ViewModel, DB extends ViewDataBinding> extends SupportFragment
        implements IFragment, IBaseView {
    protected VM mViewModel;
    protected DB mDataBinding;
    protected View mRoot;
    /**
     * Null until the first addDispose creates it.
     */
    private CompositeDisposable mDisposable;
    /**
     * Created on the first showLoading and reused after that; the user cannot cancel it.
     */
    private ProgressDialog mLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = setLayoutId(savedInstanceState);
        mDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // Without a binding the layout is inflated plainly and mDataBinding stays null, so a
        // subclass with a plain layout must not use it.
        mRoot = mDataBinding != null ? mDataBinding.getRoot() : inflater.inflate(layoutId, container, false);
        return mRoot;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done here rather than in onCreate because observeEvent needs getViewLifecycleOwner,
        // which exists only once the view is created.
        Class<?> vmClass = TypeArguments.of(getClass(), BaseFragment.class, 0);
        // A subclass that leaves the type parameter unresolved gets no view model, and mViewModel
        // stays null.
        if (vmClass != null) {
            mViewModel = (VM) getViewModel((Class<? extends ViewModel>) vmClass);
        }
        initData(savedInstanceState);
    }

    /** A view model of this fragment; IBaseViewModel events are shown by this fragment. */
    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        T vm = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(cls);
        if (vm instanceof IBaseViewModel) {
            observeEvent((IBaseViewModel) vm);
        }
        return vm;
    }

    /** Shows the view model's loading, toast and finish events while this fragment's view lives. */
    public void observeEvent(IBaseViewModel viewModel) {
        // Tied to the view's lifecycle, so events stop when the view is destroyed, and
        // onViewCreated attaches a new observer when the view is created again.
        viewModel.getActionLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            switch (event.getType()) {
                case BaseActionEvent.SHOW_LOADING_DIALOG:
                    showLoading();
                    break;
                case BaseActionEvent.DISMISS_LOADING_DIALOG:
                    hideLoading();
                    break;
                case BaseActionEvent.SHOW_TOAST:
                    showMessage(event.getMessage());
                    break;
                case BaseActionEvent.FINISH:
                    _mActivity.finish();
                    break;
                case BaseActionEvent.FINISH_WITH_RESULT_OK:
                    // The result must be set before finish so that it reaches the calling
                    // activity.
                    _mActivity.setResult(android.app.Activity.RESULT_OK);
                    _mActivity.finish();
                    break;
                // Unknown event types are ignored.
                default:
            }
        });
    }

    public void addDispose(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    public void showLoading() {
        // setCancelable(false) keeps back presses from closing it, so only hideLoading or
        // onDestroyView closes it.
        if (mLoading == null) {
            mLoading = new ProgressDialog(_mActivity);
            mLoading.setCancelable(false);
        }
        // Repeated show events keep a single dialog on screen.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(_mActivity, message);
    }

    @Override
    public void showMessage(int message) {
        showMessage(getString(message));
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /** Opens the named SupportFragment in a ContainerActivity, with bundle as its arguments. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(_mActivity, ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        // Without a bundle the BUNDLE extra is left out entirely.
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so that a visible dialog does not outlive the view it belongs to.
        hideLoading();
        if (mDisposable != null) {
            // clear, unlike dispose, disposes the current subscriptions but leaves the container
            // usable, so addDispose keeps working when the view is created again.
            mDisposable.clear();
        }
        super.onDestroyView();
    }
}
