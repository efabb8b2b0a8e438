/*
 * Connects the test-pager layout to its presenter by routing clicks on four views to
 * TestPaperFragment.onClick: the class, year and order type selectors and the open-VIP text. The
 * constructor maps the layout's views into a 17-slot array and hands them to the base class. It
 * then creates one click listener per clickable view and calls invalidateAll, which sets the only
 * bit that executeBindings acts on, so the listeners are attached on the first binding pass.
 * Listeners read mPresenter at click time, so a new presenter needs no re-attachment, and clicks
 * made while no presenter is set are dropped. mDirtyFlags is shared between the setters and
 * executeBindings and is guarded by synchronizing on this.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamFragmentTestPagerBindingImpl extends ExamFragmentTestPagerBinding implements com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Slots 0 to 4 are not
        // listed because those views are located by their binding tags instead, which gives 17
        // slots in all (0 to 16).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.article_titleView, 5);
        sViewsWithIds.put(R.id.cl_type_select, 6);
        sViewsWithIds.put(R.id.tv_type_lasted, 7);
        sViewsWithIds.put(R.id.img_type_class, 8);
        sViewsWithIds.put(R.id.tv_type_year, 9);
        sViewsWithIds.put(R.id.img_type_year, 10);
        sViewsWithIds.put(R.id.tv_type_order, 11);
        sViewsWithIds.put(R.id.img_type_order, 12);
        sViewsWithIds.put(R.id.ll_open_vip, 13);
        sViewsWithIds.put(R.id.type_item_refresh, 14);
        sViewsWithIds.put(R.id.type_item_recycler, 15);
        sViewsWithIds.put(R.id.v_divider_line, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source ids handed to the listeners: mCallback6 gets 1 for llTypeClass, mCallback7 gets 2 for
     * llTypeYear, mCallback8 gets 3 for llTypeOrder and mCallback9 gets 4 for tvOpenVip, matching
     * the assignments in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    public ExamFragmentTestPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 covers indices 0 through 16, the highest being v_divider_line; adding views
        // to the layout means this count and the id map must grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ExamFragmentTestPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which is why
        // onFieldChange has no cases. Array slots are picked by index, so slots 1, 3 and 2 feed
        // llTypeClass, llTypeOrder and llTypeYear in that parameter order.
        super(bindingComponent, root, 0
            , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Clears the binding tags that mapBindings used to locate these views; setRootTag then
        // marks the root view as belonging to this binding.
        this.llTypeClass.setTag(null);
        this.llTypeOrder.setTag(null);
        this.llTypeYear.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpenVip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are created, because it schedules the first
        // executeBindings, which attaches the final mCallback fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only the invalidate-all bit 0x2. Any earlier
                // presenter bit 0x1 is dropped, which loses nothing because executeBindings never
                // tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set, that is after invalidateAll or setPresenter
            // and until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is known; any other id returns false and leaves the binding
        // unchanged, and a value of another type fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.ui.testpaper.TestPaperFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.ui.testpaper.TestPaperFragment Presenter) {
        // Sets bit 0x1, notifies observers of the presenter property and requests a rebind. The
        // rebind attaches nothing new, since the listeners already look up mPresenter on each
        // click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running at the same time sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvono.kaoyanzhijia.examination.ui.testpaper.TestPaperFragment Presenter = mPresenter;
        // Listeners are set only on an invalidate-all pass, such as the one the constructor
        // schedules; a pass started only by setPresenter (flags 0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llTypeClass.setOnClickListener(mCallback6);
            this.llTypeOrder.setOnClickListener(mCallback8);
            this.llTypeYear.setOnClickListener(mCallback7);
            this.tvOpenVip.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids take the same path, so the presenter tells the clicked view apart by
        // the View argument, not by the id.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // presenter
                com.selvono.kaoyanzhijia.examination.ui.testpaper.TestPaperFragment Presenter = mPresenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull = false;



                // Because mPresenter was copied to a local first, the null check and the call use
                // the same reference even if setPresenter runs on another thread between them.
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
