/*
 * Binds the answer screen's layout to an AnswerViewModel, an AnswerFragment presenter and an
 * AnswerModeConfig, and keeps the views in step with them through a bit mask of dirty flags.
 * Setters and observable-field callbacks set bits and request a rebind. executeBindings then takes
 * and clears the mask under a lock, reads only the sources those bits cover, and pushes the
 * results into the views. Checkbox toggles flow back into vm.favorite through an inverse listener,
 * and clicks on the six wired views are routed to the presenter by a numeric source id.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView;
import com.selvono.kaoyanzhijia.combiz.utils.BindingAdapterUtils;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.AnswerViewModel;
import com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener;

/**
 * Also acts as the target of the six OnClickListener instances, which call back into
 * _internalCallbackOnClick with their source id.
 */
public class ExamFragmentAnswerBindingImpl extends ExamFragmentAnswerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 10 (the view pager) and 11 (the empty view) are found by resource id and placed in
        // those slots of the 12-entry bindings array; the other slots are found by the binding
        // tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.empty, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Group in slot 9, shown only when config.hasTimingfunc() is true and the answer sheet is not
     * showing.
     */
    @NonNull
    private final Group mboundView9;
    /**
     * Click listeners for the interactive views: 1 cbFavorite, 2 ibCorrection, 3 ibAnswerSheet, 4
     * ibPause, 5 ibShare, 6 ibDelete. The number given at construction comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    // Writes the checkbox state back into vm.favorite
    private InverseBindingListener cbFavoriteandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox's checked state changes; if vm or its favorite field is null,
            // the new value is not stored anywhere.
            boolean callbackArg_0 = cbFavorite.isChecked();
            // localize variables for thread safety
            AnswerViewModel vm = mVm;
            ObservableBoolean vmFavorite = null;

            if (vm != null) {
                vmFavorite = vm.favorite;
                if (vmFavorite != null) {
                    vmFavorite.set(callbackArg_0);
                }
            }
        }
    };

    public ExamFragmentAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view and collects the 12 bound views into an array, indexed the way the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExamFragmentAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots tracked through updateRegistration (ids 0–2),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[2]
            , (ExamEmptyView) bindings[11]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[7]
            , (TitleView) bindings[1]
            , (TextView) bindings[6]
            , (ViewPager) bindings[10]
            );
        // Removes the tags that were used to locate the views during mapping.
        this.cbFavorite.setTag(null);
        this.ibAnswerSheet.setTag(null);
        this.ibCorrection.setTag(null);
        this.ibDelete.setTag(null);
        this.ibPause.setTag(null);
        this.ibShare.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.titleView.setTag(null);
        this.tvAnswerTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 6);
        mCallback28 = new OnClickListener(this, 5);
        mCallback26 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 1);
        // Sets only the 0x40 bit, which each source-bit mask in executeBindings includes, so the
        // first pass binds everything and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40 rather than adding to them, because a full pass covers
     * every source.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value that the field holds before
     * the constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for any id this layout does not declare, so the caller
     * can tell that the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((AnswerViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((AnswerFragment) variable);
        }
        else if (BR.config == variableId) {
            setConfig((AnswerModeConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the reference, marks its own bit (vm 0x8, presenter 0x10, config 0x20)
     * and schedules a rebind. A new vm makes the next pass re-register vm.time and vm.favorite,
     * because masks 0x4a and 0x4c include 0x8.
     */
    public void setVm(@Nullable AnswerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable AnswerFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setConfig(@Nullable AnswerModeConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot that was passed to
     * updateRegistration, and a true return means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterIsAnswerSheetFragment((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmFavorite((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableBoolean and ObservableField send
     * on set) marks the bit; any other field id returns false.
     */
    private boolean onChangePresenterIsAnswerSheetFragment(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFavorite(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the bits and clears them inside the lock, so a change that arrives during binding
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerViewModel vm = mVm;
        AnswerFragment presenter = mPresenter;
        AnswerModeConfig config = mConfig;
        String vmTimeGet = null;
        ObservableField<String> vmTime = null;
        ObservableBoolean vmFavorite = null;
        boolean vmFavoriteGet = false;
        ObservableBoolean presenterIsAnswerSheetFragment = null;
        boolean presenterIsAnswerSheetFragmentGet = false;
        boolean notAnswerSheetFragment = false;
        String titleText = null;
        int cbFavoriteVisibility = 0;
        boolean configHasTimingfunc = false;
        boolean configHasdeleteWrongFunc = false;
        boolean configHasAwsSheetFunc = false;
        int ibAnswerSheetVisibility = 0;
        int ibDeleteVisibility = 0;
        int mboundView9Visibility = 0;

        // 0x4e covers vm.time (0x2), vm.favorite (0x4), a vm swap (0x8) and a full rebind (0x40).
        if ((dirtyFlags & 0x4eL) != 0) {

            if ((dirtyFlags & 0x4aL) != 0) {
                if (vm != null) {
                    // read vm.time
                    vmTime = vm.time;
                }
                // Registration follows whichever field the current vm holds; with a null vm the
                // slot is unregistered and the time text is bound to null.
                updateRegistration(1, vmTime);

                if (vmTime != null) {
                    // read vm.time.get()
                    vmTimeGet = vmTime.get();
                }
            }
            // Mask 0x4c covers favorite changes; a null vm or favorite field leaves the checkbox
            // unchecked.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (vm != null) {
                    // read vm.favorite
                    vmFavorite = vm.favorite;
                }
                updateRegistration(2, vmFavorite);

                if (vmFavorite != null) {
                    // read vm.favorite.get()
                    vmFavoriteGet = vmFavorite.get();
                }
            }
        }
        // 0x51 covers a presenter field change (0x1), a presenter swap (0x10) and a full rebind
        // (0x40).
        if ((dirtyFlags & 0x51L) != 0) {
            if (presenter != null) {
                // read presenter.isAnswerSheetFragment
                presenterIsAnswerSheetFragment = presenter.isAnswerSheetFragment;
            }
            updateRegistration(0, presenterIsAnswerSheetFragment);

            if (presenterIsAnswerSheetFragment != null) {
                // read presenter.isAnswerSheetFragment.get()
                presenterIsAnswerSheetFragmentGet = presenterIsAnswerSheetFragment.get();
            }

            // Records which branch was taken in the high bits: 0x40000 if the answer sheet is
            // showing, 0x20000 if not.
            if((dirtyFlags & 0x51L) != 0) {
                if(presenterIsAnswerSheetFragmentGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read !presenter.isAnswerSheetFragment.get()
            notAnswerSheetFragment = !presenterIsAnswerSheetFragmentGet;
            // Example: if isAnswerSheetFragment is true, the title uses exam_title_answer_sheet
            // and favorite, correction and share become GONE. If it is false, or the presenter is
            // null, the title uses public_str_empty and those views stay VISIBLE.
            titleText = titleView.getResources().getString(presenterIsAnswerSheetFragmentGet ? R.string.exam_title_answer_sheet : R.string.public_str_empty);
            if((dirtyFlags & 0x51L) != 0) {
                if(notAnswerSheetFragment) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // read !presenter.isAnswerSheetFragment.get() ? View.VISIBLE : View.GONE
            cbFavoriteVisibility = notAnswerSheetFragment ? View.VISIBLE : View.GONE;
        }
        // 0x71 adds the config-swap bit 0x20 to the presenter bits, because the three combined
        // visibilities depend on both. A null config leaves every function false, so those views
        // are GONE.
        if ((dirtyFlags & 0x71L) != 0) {

                if (config != null) {
                    configHasTimingfunc = config.hasTimingfunc();
                    configHasdeleteWrongFunc = config.hasdeleteWrongFunc();
                    configHasAwsSheetFunc = config.hasAwsSheetFunc();
                }
            if((dirtyFlags & 0x71L) != 0) {
                // Bits 0x10000, 0x100000 and 0x100 mark the timing, delete-wrong and answer-sheet
                // functions as enabled; together they form the 0x110100 test below.
                if(configHasTimingfunc) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x71L) != 0) {
                if(configHasdeleteWrongFunc) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x71L) != 0) {
                if(configHasAwsSheetFunc) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // a config function is enabled, so the presenter state is needed for the combined visibilities
        if ((dirtyFlags & 0x110100L) != 0) {
            // Runs when any function is enabled. It re-reads the presenter flag because a
            // config-only change (dirty 0x20) skips the 0x51 block and leaves
            // notAnswerSheetFragment false; without this read, the enabled views would stay hidden
            // even outside the answer sheet.
            if (presenter != null) {
                presenterIsAnswerSheetFragment = presenter.isAnswerSheetFragment;
            }
            updateRegistration(0, presenterIsAnswerSheetFragment);
            if (presenterIsAnswerSheetFragment != null) {
                presenterIsAnswerSheetFragmentGet = presenterIsAnswerSheetFragment.get();
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(presenterIsAnswerSheetFragmentGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            notAnswerSheetFragment = !presenterIsAnswerSheetFragmentGet;
            if((dirtyFlags & 0x51L) != 0) {
                if(notAnswerSheetFragment) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Each view shows only when its function is enabled and the answer sheet is not showing.
        // Example: hasAwsSheetFunc true with isAnswerSheetFragment false makes ibAnswerSheet
        // VISIBLE, while hasTimingfunc false hides the slot-9 Group either way.
        if ((dirtyFlags & 0x71L) != 0) {
            boolean showAnswerSheet = configHasAwsSheetFunc ? notAnswerSheetFragment : false;
            boolean showTiming = configHasTimingfunc ? notAnswerSheetFragment : false;
            boolean showDelete = configHasdeleteWrongFunc ? notAnswerSheetFragment : false;
            if((dirtyFlags & 0x71L) != 0) {
                dirtyFlags |= showAnswerSheet ? 0x400L : 0x200L;
            }
            if((dirtyFlags & 0x71L) != 0) {
                dirtyFlags |= showTiming ? 0x1000L : 0x800L;
            }
            if((dirtyFlags & 0x71L) != 0) {
                dirtyFlags |= showDelete ? 0x4000L : 0x2000L;
            }
            ibAnswerSheetVisibility = showAnswerSheet ? View.VISIBLE : View.GONE;
            mboundView9Visibility = showTiming ? View.VISIBLE : View.GONE;
            ibDeleteVisibility = showDelete ? View.VISIBLE : View.GONE;
        }
        // The checked state is pushed only on vm or favorite changes; the adapter's setChecked
        // leaves a view alone if it is already in that state, so the inverse listener is not
        // re-triggered.
        if ((dirtyFlags & 0x4cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbFavorite, vmFavoriteGet);
        }
        // Listeners are attached only on the full pass (0x40) because the callback objects are
        // final. The inverse listener is installed with no additional OnCheckedChangeListener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cbFavorite.setOnClickListener(mCallback24);
            CompoundButtonBindingAdapter.setListeners(this.cbFavorite, (CompoundButton.OnCheckedChangeListener)null, cbFavoriteandroidCheckedAttrChanged);
            this.ibAnswerSheet.setOnClickListener(mCallback26);
            this.ibCorrection.setOnClickListener(mCallback25);
            this.ibDelete.setOnClickListener(mCallback29);
            this.ibPause.setOnClickListener(mCallback27);
            this.ibShare.setOnClickListener(mCallback28);
        }
        // Favorite, correction and share use the same visibility value. This mask matches the one
        // under which that value and titleText were computed, so the values applied here always
        // come from this pass.
        if ((dirtyFlags & 0x51L) != 0) {
            this.cbFavorite.setVisibility(cbFavoriteVisibility);
            this.ibCorrection.setVisibility(cbFavoriteVisibility);
            this.ibShare.setVisibility(cbFavoriteVisibility);
            BindingAdapterUtils.setTitleText(this.titleView, titleText);
        }
        // Uses the same 0x71 mask as the computation above, so all three visibilities are always
        // applied together.
        if ((dirtyFlags & 0x71L) != 0) {
            this.ibAnswerSheet.setVisibility(ibAnswerSheetVisibility);
            this.ibDelete.setVisibility(ibDeleteVisibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        // Uses the same 0x4a mask as the read of vm.time, so vmTimeGet holds the current value
        // whenever it is applied.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.tvAnswerTime, vmTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        AnswerFragment presenter = mPresenter;

        // Every id except 1 passes the clicked view to presenter.onClick, and any click is dropped
        // while no presenter is set.
        switch(sourceId) {
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // The favorite checkbox (id 1) calls favoriteChanged without the view; the new
                    // checked state reaches vm.favorite separately, through the inverse listener.
                    presenter.favoriteChanged();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
