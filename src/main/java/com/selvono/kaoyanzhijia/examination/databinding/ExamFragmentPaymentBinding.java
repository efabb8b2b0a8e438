/*
 * Declares the view holder for the exam_fragment_payment layout. It exposes the layout's
 * identified views as final fields and keeps a PaymentFragment presenter variable. A subclass
 * builds it through the protected constructor, passing views already found in the inflated tree,
 * and implements setPresenter. The static inflate methods create the tree from
 * R.layout.exam_fragment_payment, and bind wraps a view that already holds that layout. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.payment.PaymentFragment;

public abstract class ExamFragmentPaymentBinding extends ViewDataBinding {
    /**
     * In ExamFragmentPaymentBindingImpl, this button and the rows clPayVip, clPayWechat and
     * clPayAlipay get click listeners that forward the clicked view to the presenter's onClick.
     */
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ConstraintLayout clPayAlipay;
    /**
     * Unlike the other three ConstraintLayout rows, clPayProduct gets no click listener in
     * ExamFragmentPaymentBindingImpl.
     */
    @NonNull
    public final ConstraintLayout clPayProduct;
    @NonNull
    public final ConstraintLayout clPayVip;
    @NonNull
    public final ConstraintLayout clPayWechat;
    @NonNull
    public final View divider1;
    @NonNull
    public final ImageView imgModeAlipay;
    @NonNull
    public final ImageView imgModeVip;
    @NonNull
    public final ImageView imgModeWechat;
    @NonNull
    public final ImageView imgPay1;
    @NonNull
    public final ImageView imgPay2;
    @NonNull
    public final ImageView imgPay3;
    @NonNull
    public final TitleView payTitle;
    /**
     * Only the view reference is held here. The binding sets no adapter or items on it.
     */
    @NonNull
    public final RecyclerView rlVipInfo;
    @NonNull
    public final TextView tvPay1SubTitle;
    @NonNull
    public final TextView tvPay1Title;
    @NonNull
    public final TextView tvPay2SubTitle;
    @NonNull
    public final TextView tvPay2Title;
    @NonNull
    public final TextView tvPay3SubTitle;
    @NonNull
    public final TextView tvPay3Title;
    @NonNull
    public final TextView tvPayVipBalance;
    @NonNull
    public final TextView tvPaymentMode;
    @NonNull
    public final TextView tvProductCount;
    @NonNull
    public final TextView tvProductInfo;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvProductPrice;
    @NonNull
    public final TextView tvProductPriceLeft;
    @NonNull
    public final TextView tvVipRecharge;
    @Bindable
    protected PaymentFragment mPresenter;

    /**
     * The parameter order must match the casts in the subclass super call. Swapping two views of
     * the same type, such as two TextViews, still compiles but puts the wrong view in a field.
     */
    protected ExamFragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnContinue
            , ConstraintLayout clPayAlipay
            , ConstraintLayout clPayProduct
            , ConstraintLayout clPayVip
            , ConstraintLayout clPayWechat
            , View divider1
            , ImageView imgModeAlipay
            , ImageView imgModeVip
            , ImageView imgModeWechat
            , ImageView imgPay1
            , ImageView imgPay2
            , ImageView imgPay3
            , TitleView payTitle
            , RecyclerView rlVipInfo
            , TextView tvPay1SubTitle
            , TextView tvPay1Title
            , TextView tvPay2SubTitle
            , TextView tvPay2Title
            , TextView tvPay3SubTitle
            , TextView tvPay3Title
            , TextView tvPayVipBalance
            , TextView tvPaymentMode
            , TextView tvProductCount
            , TextView tvProductInfo
            , TextView tvProductName
            , TextView tvProductPrice
            , TextView tvProductPriceLeft
            , TextView tvVipRecharge
    ) {
        // _localFieldCount sets how many observable slots the base class keeps.
        // ExamFragmentPaymentBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.clPayAlipay = clPayAlipay;
        this.clPayProduct = clPayProduct;
        this.clPayVip = clPayVip;
        this.clPayWechat = clPayWechat;
        this.divider1 = divider1;
        this.imgModeAlipay = imgModeAlipay;
        this.imgModeVip = imgModeVip;
        this.imgModeWechat = imgModeWechat;
        this.imgPay1 = imgPay1;
        this.imgPay2 = imgPay2;
        this.imgPay3 = imgPay3;
        this.payTitle = payTitle;
        this.rlVipInfo = rlVipInfo;
        this.tvPay1SubTitle = tvPay1SubTitle;
        this.tvPay1Title = tvPay1Title;
        this.tvPay2SubTitle = tvPay2SubTitle;
        this.tvPay2Title = tvPay2Title;
        this.tvPay3SubTitle = tvPay3SubTitle;
        this.tvPay3Title = tvPay3Title;
        this.tvPayVipBalance = tvPayVipBalance;
        this.tvPaymentMode = tvPaymentMode;
        this.tvProductCount = tvProductCount;
        this.tvProductInfo = tvProductInfo;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductPriceLeft = tvProductPriceLeft;
        this.tvVipRecharge = tvVipRecharge;
    }

    /**
     * Abstract, so the concrete binding decides which dirty bit a new presenter raises and whether
     * a rebind follows.
     */
    public abstract void setPresenter(@Nullable PaymentFragment presenter);

    @Nullable
    public PaymentFragment getPresenter() {
        // Returns the value last stored by setPresenter, or null if it was never called.
        return mPresenter;
    }

    @NonNull
    public static ExamFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates exam_fragment_payment and returns its binding. When
        // attachToRoot is true the tree is added to root; when false, root only supplies layout
        // params.
        return ViewDataBinding.<ExamFragmentPaymentBinding>inflateInternal(inflater, R.layout.exam_fragment_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ExamFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and gets
        // no layout params from a container.
        return ViewDataBinding.<ExamFragmentPaymentBinding>inflateInternal(inflater, R.layout.exam_fragment_payment, null, false, component);
    }

    public static ExamFragmentPaymentBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExamFragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an exam_fragment_payment layout, because the
        // lookup is keyed by that layout id.
        return (ExamFragmentPaymentBinding)bind(component, view, R.layout.exam_fragment_payment);
    }
}
