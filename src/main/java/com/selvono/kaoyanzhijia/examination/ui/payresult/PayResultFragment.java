/*
 * Shows the result screen after a paper purchase: the price and paper id passed to newInstance are
 * read back in initData, and the price is exposed through an observable field for the layout
 * binding. Tapping continue builds an AnswerParm for that paper, sets the shared answer-mode
 * config, opens AnswerFragment in a container activity and then closes this screen. initData reads
 * the arguments without a null check, so the fragment has to be created through newInstance.
 */
package com.selvono.kaoyanzhijia.examination.ui.payresult;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentPayResultBinding;

public class PayResultFragment extends BaseFragment<BaseViewModel, ExamFragmentPayResultBinding>
        implements View.OnClickListener {

    private static final String PRICE = "price";
    private static final String PAPERID = "paperId";
    public ObservableField<String> price = new ObservableField<>();
    /**
     * Holds -1 until initData copies the paper id from the arguments; -1 blocks the continue
     * action.
     */
    private int mPaperId = -1;

    public static PayResultFragment newInstance(String price, int paperId){
        Bundle bundle = new Bundle();
        bundle.putString(PRICE, price);
        bundle.putInt(PAPERID, paperId);
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_pay_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);
        mDataBinding.payTitle.setOnBackListener(view -> _mActivity.onBackPressed());
        price.set(getArguments().getString(PRICE));
        mPaperId = getArguments().getInt(PAPERID);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_continue) {
            // newInstance stores whatever id the caller passes, so a caller passing -1 ends up
            // here and gets a message instead of an answer screen.
            if(mPaperId == -1){
                showMessage("试卷ID无效");
                return;
            }
            AnswerParm answerParm = new AnswerParm();
            answerParm.setMode(5);
            answerParm.setPaperId(mPaperId);
            Bundle bundle = new Bundle();
            bundle.putSerializable("answer_param", answerParm);
            // The shared singleton is set before the container activity is started, so the value
            // is already in place when the answer screen is created.
            AnswerModeConfig.getInstance().setPaperType(3);
            startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
            // Runs after the launch, so this result screen closes instead of staying behind the
            // answer screen.
            _mActivity.onBackPressed();
        }
    }
}
