/*
 * Binds the pay-result layout to a PayResultFragment presenter. It fills examClassInfo with the
 * string resource exam_pay_success_price, formatted with the presenter's observable price, and
 * sends clicks on btnContinue back to the presenter. Setters and field-change callbacks only raise
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views those bits cover. The price field is watched
 * through observable slot 0, so a new price value follows the same path as a new presenter.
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

/**
 * Implements OnClickListener.Listener so the one click callback made in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class ExamFragmentPayResultBindingImpl extends ExamFragmentPayResultBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found only by resource id go to fixed slots 3 to 5 of the bindings array. Slot 0
        // is the root, and slots 1 and 2 hold examClassInfo and btnContinue.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_pay_result, 3);
        sViewsWithIds.put(R.id.tv_pay_tip, 4);
        sViewsWithIds.put(R.id.pay_title, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public ExamFragmentPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the two bound views and the three id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExamFragmentPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for presenter.price.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to find these views.
        this.btnContinue.setTag(null);
        this.examClassInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 alone, so the first pass
        // attaches the listener and also computes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask used for the text, so a full invalidation refreshes
            // both the listener and the price text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, whether it comes from the presenter, its price
            // or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell the variable does not
        // belong to this layout.
        if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.ui.payresult.PayResultFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.ui.payresult.PayResultFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Example: the flags become 0x2. In executeBindings, 0x2 & 0x7 is nonzero, so the text
            // is recomputed. 0x2 & 0x4 is zero, so the listener is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the presenter.price registration made in executeBindings. Other slots
                // are not observed and report no change.
                return onChangePresenterPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterPrice(androidx.databinding.ObservableField<java.lang.String> Presenter$price, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all marks the text dirty. A change under any other
            // field id returns false and is ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while the
            // views are being updated then sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterPriceString = null;
        android.content.res.Resources presenterPriceExamClassInfoResources = null;
        com.selvono.kaoyanzhijia.examination.ui.payresult.PayResultFragment presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> presenterPrice = null;
        java.lang.String presenterPriceExamClassInfoResourcesGetStringExamPaySuccessPricePresenterPriceGet = null;

        // With a null presenter, the price and its string stay null. That null is still passed as
        // the format argument, so the text is still set from the resource.
        if ((dirtyFlags & 0x7L) != 0) {



                // read presenter.price
                presenterPrice = (presenter != null) ? presenter.price : null;
                // Points slot 0 at the price field of the current presenter, which moves the
                // observer when the presenter changes. A null field removes the old registration.
                updateRegistration(0, presenterPrice);
                // read presenter.price.get()
                presenterPriceString = (presenterPrice != null) ? presenterPrice.get() : null;
                // read examClassInfo resources
            presenterPriceExamClassInfoResources = examClassInfo.getResources();
                // format @string/exam_pay_success_price with the price

            presenterPriceExamClassInfoResourcesGetStringExamPaySuccessPricePresenterPriceGet = presenterPriceExamClassInfoResources.getString(R.string.exam_pay_success_price, presenterPriceString);
        }
        // After a plain setPresenter the flags are 0x2, so this test fails and the listener set on
        // the first pass stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener((android.view.View.OnClickListener) mCallback13);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examClassInfo, presenterPriceExamClassInfoResourcesGetStringExamPaySuccessPricePresenterPriceGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.selvono.kaoyanzhijia.examination.ui.payresult.PayResultFragment presenter = mPresenter;


        boolean presenterJavaLangObjectNull = false;



        // The presenter is read when the click happens. A click before setPresenter, or after it
        // is set to null, does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.price
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
