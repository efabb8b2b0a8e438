/*
 * Shows a full-screen dialog where the user picks which part of a question is wrong, types a
 * correction and submits it through CorrectionViewModel. newInstance stores the paper and question
 * ids as arguments. onCreateView binds the layout, sets up the window and calls initData, which
 * fills the shared request map with those ids and the spinner's scope. A commit click adds the
 * trimmed text and hands the map to the view model, whose correctionEvent closes the dialog on
 * success. Loading and message calls are forwarded to the host BaseFragment.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.comsdk.base.IBaseView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.databinding.ExamDialogFragmentCorrectionBinding;

import java.util.HashMap;

/**
 * 题目纠错
 *
 */
public class CorrectionDialogFragment extends DialogFragment implements
        View.OnClickListener,
        IBaseView {
    private View root;
    private ExamDialogFragmentCorrectionBinding mDataBinding;
    private CorrectionViewModel mViewModel;
    /**
     * Set through setProxyFragment, or taken from the parent fragment when the system recreates
     * the dialog; initData and the loading and message calls all go through it.
     */
    BaseFragment fragmentProxy;

    private static String PAPER_ID = "paperId";
    private static String QUESTION_ID = "questionId";

    /**
     * Indexed in step with scopes, so a spinner position picks the id; for example, position 2
     * sends scope 3. Both arrays must keep the same length and order.
     */
    private int[] scopeIds = {1, 2, 3, 4};

    private String[] scopes = new String[]{"试题选项", "参考答案", "解析", "其他"};

    private ArrayAdapter<String> adapter;

    /**
     * Built up over the dialog's life and sent as the request body; the view model also adds type
     * to it.
     */
    private HashMap<String, Object> request = new HashMap<>();

    public static CorrectionDialogFragment newInstance(int paperId, int questionId) {
        Bundle args = new Bundle();
        args.putInt(PAPER_ID, paperId);
        args.putInt(QUESTION_ID, questionId);
        CorrectionDialogFragment fragment = new CorrectionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.exam_dialog_fragment_correction, container, false);
        root = mDataBinding.getRoot();
        // Scoped to this dialog, so each dialog instance gets its own view model.
        mViewModel = ViewModelProviders.of(CorrectionDialogFragment.this).get(CorrectionViewModel.class);
        initWindowParam();
        initData();
        return root;
    }


    private void initData() {
        mDataBinding.setPresenter(this);
        mDataBinding.setVm(mViewModel);
        // Without a proxy, the parent fragment is used and must be a BaseFragment, since
        // observeEvent is called on it right away.
        if (fragmentProxy == null) {
            fragmentProxy = (BaseFragment) getParentFragment();
        }
        fragmentProxy.observeEvent(mViewModel);
        Bundle bundle = getArguments();
        // Without arguments the ids are never put, and the request goes out without them.
        if (bundle != null) {
            request.put("paperId", bundle.getInt(PAPER_ID));
            request.put("questionId", bundle.getInt(QUESTION_ID));
        }
        adapter = new ArrayAdapter<>(getActivity(), R.layout.exam_spinner_item, scopes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDataBinding.spinner.setAdapter(adapter);
        mDataBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                request.put("scope", scopeIds[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Dismisses only after a successful submit; a failed one keeps the dialog open.
        mViewModel.correctionEvent.observe(this, aBoolean -> {
            dismiss();
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on the root view or on cancel close the dialog without sending anything.
        if (id == R.id.root || id == R.id.btn_cancle) {
            getDialog().dismiss();
        } else if (id == R.id.btn_commit) {
            // The text is trimmed first, so whitespace-only input counts as empty and the view
            // model rejects it.
            request.put("content", mDataBinding.etContent.getText().toString().trim());
            mViewModel.addQuestErrorCheck(request);
        }
    }

    /**
     * Makes the dialog fill the screen with a transparent background and no decor padding; the
     * keyboard starts hidden and the layout resizes when it appears.
     */
    private void initWindowParam() {
        Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setBackgroundDrawableResource(R.color.public_trans);
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setProxyFragment(BaseFragment fragmentProxy) {
        this.fragmentProxy = fragmentProxy;
    }

    @Override
    public void showLoading() {
        fragmentProxy.showLoading();
    }

    @Override
    public void hideLoading() {
        fragmentProxy.hideLoading();
    }

    @Override
    public void showMessage(int id) {
        fragmentProxy.showMessage(id);
    }

    @Override
    public void showMessage(String message) {
        fragmentProxy.showMessage(message);
    }

}
