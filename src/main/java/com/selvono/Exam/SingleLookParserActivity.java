/*
 * Read-only review of a single question that comes in the launching intent as a parcelable bean.
 * initData fills the title, stem, option rows, correct answer, the user's answer with its mark,
 * the analysis and the note in one pass, with no request made. The only actions are going back and
 * showing or hiding the note.
 */
package com.selvono.Exam;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.base.BaseActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.examination.data.question.QstOption;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * One question's parse (extra QUESTION, a QuestionBean from the server): the stem and options, the
 * right answer, my answer when there is one (with a mark from the server's status: 0 right, 1 wrong),
 * the analysis, and my note behind "recordNote".
 */
public class SingleLookParserActivity extends BaseActivity {
    /**
     * Extra key for the parcelable QuestionBean; initData uses it with no null check, so every
     * caller has to supply it, as WrongRecordActivity does.
     */
    static final String QUESTION = "question";

    @BindView(R.id.side_menu)
    ImageView sideMenu;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.question_name)
    TextView questionName;
    @BindView(R.id.question_list)
    NoScrollListView questionList;
    @BindView(R.id.right_answer)
    TextView rightAnswer;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.my_answer_layout)
    LinearLayout myAnswerLayout;
    @BindView(R.id.question_parser)
    TextView questionParser;
    @BindView(R.id.question_note)
    TextView questionNote;
    @BindView(R.id.answerLayout)
    LinearLayout answerLayout;
    @BindView(R.id.discuss_myAnswer)
    TextView discussMyAnswer;
    @BindView(R.id.discuss_layout)
    LinearLayout discussLayout;
    @BindView(R.id.completion_null)
    TextView completionNull;
    @BindView(R.id.completionListView)
    NoScrollListView completionListView;
    @BindView(R.id.completion_layout)
    LinearLayout completionLayout;
    @BindView(R.id.completion_parser_list)
    NoScrollListView completionParserList;
    @BindView(R.id.analysis_name)
    WebView analysisName;
    @BindView(R.id.typeImage)
    ImageView typeImage;
    @BindView(R.id.recordNote)
    TextView recordNote;

    @Override
    protected int initContentView() {
        return R.layout.activity_single_look_parser;
    }

    @Override
    protected void initComponent() {
        sideMenu.setBackgroundResource(R.mipmap.back_black);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData() {
        QuestionBean q = getIntent().getParcelableExtra(QUESTION);
        title.setText(q.getQstTypeName());
        questionName.setText(q.getQstContent());
        List<String> options = new ArrayList<>();
        for (QstOption option : q.getOptions()) {
            // Each option row is its order and content; order "A" with content "x = 2" gives "A. x
            // = 2".
            options.add(option.getOptOrder() + ". " + option.getOptContent());
        }
        questionList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        rightAnswer.setText("正确答案：" + q.getIsAsr());
        // A null or empty user answer hides the whole my-answer block. Otherwise status 0 shows
        // the green mark and any other status shows the red one.
        if (TextUtils.isEmpty(q.getUserAnswer())) {
            myAnswerLayout.setVisibility(View.GONE);
        } else {
            myAnswer.setText("我的答案：" + q.getUserAnswer());
            rightImage.setImageResource(q.getStatus() == 0 ? R.drawable.public_green_oval : R.drawable.public_red_oval);
        }
        questionParser.setText("解析：" + q.getQstAnalyze());
        recordNote.setText("我的笔记");
        // A null or empty note shows the no-note text instead.
        questionNote.setText(TextUtils.isEmpty(q.getNoteContent()) ? "暂无笔记" : q.getNoteContent());
    }

    @OnClick({R.id.left_layout, R.id.recordNote, R.id.audio_start_image, R.id.start_video})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_layout) {
            finish();
        } else if (view.getId() == R.id.recordNote) {
            // Each tap on the note label flips the note between shown and hidden.
            questionNote.setVisibility(questionNote.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
