/*
 * Lets the user type a correction for one exam question and posts it with the paper and question
 * ids taken from the launching intent. The back area closes the screen, and the submit area checks
 * the text and sends it. On success a toast confirms and the screen finishes; on failure the
 * server's message is toasted and the typed text stays for another try.
 */
package com.selvono.Exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.base.BaseActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.utils.IToast;

import java.util.HashMap;

/**
 * Sends a correction of one question (extras PAPER_ID, QUESTION_ID) as question/addQuestErrorCheck
 * and closes once the server has taken it.
 */
public class CorrectErrorActivity extends BaseActivity {
    /**
     * Intent extra keys under which callers put int ids; a missing extra is read as 0 and sent as
     * 0.
     */
    static final String PAPER_ID = "paperId";
    static final String QUESTION_ID = "questionId";

    @BindView(R.id.side_menu)
    ImageView sideMenu;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_layout_tv)
    TextView rightLayoutTv;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.correct_eidt)
    EditText correctEidt;

    @Override
    protected int initContentView() {
        return R.layout.activity_correct_error;
    }

    @Override
    protected void initComponent() {
        sideMenu.setBackgroundResource(R.mipmap.back_black);
        title.setText("纠错");
        rightLayoutTv.setText("提交");
        correctEidt.setHint("请输入纠错内容");
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Both bound views land here, and any view other than left_layout is treated as the submit
     * button.
     */
    @OnClick({R.id.left_layout, R.id.right_layout})
    public void onClicked(View view) {
        if (view.getId() == R.id.left_layout) {
            finish();
            return;
        }
        // Trimming means input of only whitespace, such as "   ", counts as empty and is rejected
        // before any request is made.
        String content = correctEidt.getText().toString().trim();
        if (content.isEmpty()) {
            IToast.show("请输入纠错内容！");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("paperId", getIntent().getIntExtra(PAPER_ID, 0));
        param.put("questionId", getIntent().getIntExtra(QUESTION_ID, 0));
        param.put("content", content);
        // The request uses the HTTP service shared through ExamActivity.service(), and finish runs
        // only in _onNext, so a failed submit keeps the screen open with its text.
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().addQuestErrorCheck(AppUtil.httpPostBody(param)), new ComSubscriber<Object>() {
            @Override
            public void _onNext(Object o) {
                IToast.show("纠错已提交");
                finish();
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
            }
        });
    }
}
