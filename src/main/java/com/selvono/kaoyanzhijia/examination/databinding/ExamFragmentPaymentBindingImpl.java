/*
 * Binds the payment layout to a PaymentFragment presenter by attaching click listeners to four
 * views: clPayVip, clPayWechat, clPayAlipay and btnContinue. Each listener is an OnClickListener
 * with a source id from 1 to 4 that calls back into _internalCallbackOnClick. That method reads
 * the current presenter and passes the clicked view to its onClick. The layout has no observable
 * fields and sets no text, so executeBindings only installs the listeners on a full invalidation.
 * Setting the presenter raises a dirty bit and requests a rebind but changes no view, since each
 * click looks up the presenter afresh.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener;

public class ExamFragmentPaymentBindingImpl extends ExamFragmentPaymentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 28 hold the 24 views found only by id. Slot 0 is the root, and slots 1 to 4
        // hold the four views that get listeners.
        sViewsWithIds.put(R.id.tv_product_info, 5);
        sViewsWithIds.put(R.id.cl_pay_product, 6);
        sViewsWithIds.put(R.id.tv_product_name, 7);
        sViewsWithIds.put(R.id.rl_vip_info, 8);
        sViewsWithIds.put(R.id.divider_1, 9);
        sViewsWithIds.put(R.id.tv_payment_mode, 10);
        sViewsWithIds.put(R.id.img_pay_1, 11);
        sViewsWithIds.put(R.id.tv_pay_1_title, 12);
        sViewsWithIds.put(R.id.tv_pay_vip_balance, 13);
        sViewsWithIds.put(R.id.tv_pay_1_sub_title, 14);
        sViewsWithIds.put(R.id.img_mode_vip, 15);
        sViewsWithIds.put(R.id.tv_vip_recharge, 16);
        sViewsWithIds.put(R.id.img_pay_2, 17);
        sViewsWithIds.put(R.id.tv_pay_2_title, 18);
        sViewsWithIds.put(R.id.tv_pay_2_sub_title, 19);
        sViewsWithIds.put(R.id.img_mode_wechat, 20);
        sViewsWithIds.put(R.id.img_pay_3, 21);
        sViewsWithIds.put(R.id.tv_pay_3_title, 22);
        sViewsWithIds.put(R.id.tv_pay_3_sub_title, 23);
        sViewsWithIds.put(R.id.img_mode_alipay, 24);
        sViewsWithIds.put(R.id.pay_title, 25);
        sViewsWithIds.put(R.id.tv_product_count, 26);
        sViewsWithIds.put(R.id.tv_product_price_left, 27);
        sViewsWithIds.put(R.id.tv_product_price, 28);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    public ExamFragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root at 0, the four clickable views at 1 to 4, and the 24 id-only views at
        // 5 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ExamFragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so onFieldChange never has a registration to report.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[21]
                , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[16]
        );
        // Clears the tags of the four clickable views, which mapBindings used to place them in
        // slots 1 to 4.
        this.btnContinue.setTag(null);
        this.clPayAlipay.setTag(null);
        this.clPayVip.setTag(null);
        this.clPayWechat.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback42 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        // Replaces the all-ones starting flags with 0x2, so the first pass attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A presenter change alone (0x1) still reports pending work, even though the next pass
            // will change no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout does not use it.
        if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.ui.payment.PaymentFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.ui.payment.PaymentFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Example: the flags become 0x1. executeBindings finds 0x1 & 0x2 equal to zero and
            // updates nothing. The new presenter still takes effect, because every click reads
            // mPresenter afresh.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding about the change, then schedules a pass through
        // executeBindings.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so an invalidateAll that lands during
            // this pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvono.kaoyanzhijia.examination.ui.payment.PaymentFragment presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners hold this binding, not a presenter, so they are set once per full
            // invalidation and never need replacing when the presenter changes.
            this.btnContinue.setOnClickListener((android.view.View.OnClickListener) mCallback42);
            this.clPayAlipay.setOnClickListener((android.view.View.OnClickListener) mCallback41);
            this.clPayVip.setOnClickListener((android.view.View.OnClickListener) mCallback39);
            this.clPayWechat.setOnClickListener((android.view.View.OnClickListener) mCallback40);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.selvono.kaoyanzhijia.examination.ui.payment.PaymentFragment presenter = mPresenter;


        boolean presenterJavaLangObjectNull = false;



        // All four ids behave the same way. A null presenter drops the click; otherwise
        // presenter.onClick gets the clicked view, so the presenter must tell the sources apart by
        // that view. An id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 3: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 4: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
