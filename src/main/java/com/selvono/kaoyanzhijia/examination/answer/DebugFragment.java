/*
 * Shows a debug screen where dragging a seek bar sets the score of a custom progress bar, and a
 * text view shows a string resource.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentDebugBinding;

public class DebugFragment extends BaseFragment<DebugViewModel,ExamFragmentDebugBinding> {

    public static DebugFragment newInstance() {
        Bundle args = new Bundle();
        DebugFragment fragment = new DebugFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.exam_fragment_debug;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDataBinding.examSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, whether from the user or from code, is passed straight to
                // setScore.
                mDataBinding.progressBar.setScore(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The empty text set here is replaced at once by the resource string on the next line.
        mDataBinding.examTextview.setText(new StringBuilder());
        mDataBinding.examTextview.setText(getResources().getText(R.string.ams_accountId));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

}
