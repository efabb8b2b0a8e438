/*
 * Edits the note on one question. The text arrives through the arguments, and the title bar's
 * right button saves the trimmed text through NotesViewModel. A successful save returns the final
 * text to the previous page as a fragment result before popping; a failed save keeps the page
 * open.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.combiz.base.BaseBackFragment;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentNotesBinding;

public class NotesFragment extends BaseBackFragment<NotesViewModel, ExamFragmentNotesBinding> {

    public static final String NOTE = "NOTE";

    public static final String QUESTION_ID = "questionId";

    /**
     * Read from the arguments in initData; the save lambda reads it at click time, so setting it
     * after the listener is registered is fine.
     */
    private int questionId; // 试题id

    public static NotesFragment newInstance(String note,int questionId) {
        Bundle args = new Bundle();
        args.putString(NOTE, note);
        args.putInt(QUESTION_ID, questionId);
        NotesFragment fragment = new NotesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.exam_fragment_notes;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDataBinding.titleView.setOnBackListener(v->pop());
        mDataBinding.titleView.setOnRightListener(v -> {
            // Leading and trailing spaces are dropped, so a note of only spaces is saved as empty
            // text.
            String note = mDataBinding.etNotes.getText().toString().trim();
            mViewModel.addQuestionNote(note,questionId);
        });


        mViewModel.noteEvent.observe(this, aBoolean -> {
            setResult();
            pop();
        });

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String note = arguments.getString(NOTE);
        // This is -1 when the key is absent; with no arguments at all the field stays 0.
        questionId = arguments.getInt(QUESTION_ID, -1);
        // An empty note leaves the edit box as the layout sets it.
        if (TextUtils.isEmpty(note)) {
            return;
        }
        mDataBinding.etNotes.setText(note);
    }

    private void setResult() {
        String note = mDataBinding.etNotes.getText().toString().trim();
        // An empty note is a result too: the caller then shows no note.
        Bundle bundle = new Bundle();
        bundle.putString(NOTE, note);
        setFragmentResult(Activity.RESULT_OK, bundle);
    }


    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }
}
