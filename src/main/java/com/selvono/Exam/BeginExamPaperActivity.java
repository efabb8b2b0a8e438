/*
 * Runs one practice paper from load to score. initData requests the paper, and show flattens its
 * parts into parallel lists (questions, partOf, answers, pages) indexed by question. It then adds
 * a final submit page, fills both answer-sheet grids and starts the timer. Option taps go through
 * choose, which edits the answer set and redraws the sheet. The submit button sends every answer
 * with the elapsed seconds; success stops the timer, sets submitted and calls showResult.
 * showResult asks for the score and the parse, and the parse replaces questions, so the sheet
 * marks each question right or wrong and opens its parse when tapped.
 */
package com.selvono.Exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selvono.base.BaseActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse;
import com.selvono.kaoyanzhijia.examination.data.question.PagerMiddleBean;
import com.selvono.kaoyanzhijia.examination.data.question.PagerRespBean;
import com.selvono.kaoyanzhijia.examination.data.question.QstOption;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.utils.IToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Answers one paper (extra PAPER_ID): loads it (exam/toStartExam), shows one page per question and a
 * last page to hand it in, counts the time, submits the answers (exam/saveOrUpdatePaperRecord, opType
 * 0) and shows the score the server gives (exam/answerReport). After that the answer sheet opens each
 * question's parse (exam/examParse).
 */
public class BeginExamPaperActivity extends BaseActivity {
    /**
     * Intent extra key for the paper id, read by initData.
     */
    static final String PAPER_ID = "paperId";

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.gridView_one)
    GridView gridViewOne;
    @BindView(R.id.gridView_two)
    GridView gridViewTwo;
    @BindView(R.id.gridView_Layout)
    LinearLayout gridViewLayout;
    @BindView(R.id.side_menu)
    ImageView sideMenu;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.exam_type)
    TextView examType;
    @BindView(R.id.currentNumber)
    TextView currentNumber;
    @BindView(R.id.allNumber)
    TextView allNumber;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.type_number)
    TextView typeNumber;
    @BindView(R.id.typeAllnumber)
    TextView typeAllnumber;
    @BindView(R.id.bracket_text)
    TextView bracketText;

    private PagerRespBean paper;
    /**
     * questions, partOf, answers and pages share one index per question; pages has one extra
     * entry, the submit page.
     */
    private final List<QuestionBean> questions = new ArrayList<>();
    private final List<PagerMiddleBean> partOf = new ArrayList<>();   // the part of each question
    /**
     * A TreeSet per question keeps the chosen options sorted, so the submitted answer does not
     * depend on tap order.
     */
    private final List<TreeSet<String>> answers = new ArrayList<>();
    final List<View> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Elapsed seconds counted by tick, sent as testTime on submit.
     */
    private int seconds;
    /**
     * Set only after the server accepts the submission; from then on option taps are ignored and
     * sheet taps open parses.
     */
    private boolean submitted;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count is shown before it is increased, so the first frame reads 00:00 and 75
            // seconds reads 01:15. Minutes keep growing past 59 instead of rolling into hours.
            timeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            seconds++;
            // Reposts itself each second on the main looper until removeCallbacks runs, after a
            // successful submit or in onDestroy.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_begin_exam_paper;
    }

    @Override
    protected void initComponent() {
        sideMenu.setBackgroundResource(R.mipmap.back_black);
    }

    @Override
    protected void addListener() {
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        gridViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After submission the sheet cells line up with the parsed questions, so the
                // tapped position opens that question's parse.
                if (submitted) {
                    startActivity(new Intent(BeginExamPaperActivity.this, SingleLookParserActivity.class)
                            .putExtra(SingleLookParserActivity.QUESTION, questions.get(position)));
                } else {
                    // Before submission a cell jumps to its question's page, which has the same
                    // index.
                    viewPager.setCurrentItem(position);
                }
            }
        });
        gridViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Jumps to the first question of the tapped part: partOf holds that part once per
                // question, so indexOf returns where the part starts.
                viewPager.setCurrentItem(partOf.indexOf(paper.getPaperMiddleList().get(position)));
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("paperId", getIntent().getIntExtra(PAPER_ID, 0));
        param.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().toStartExam(AppUtil.httpPostBody(param)), new ComSubscriber<PagerRespBean>() {
            @Override
            public void _onNext(PagerRespBean bean) {
                show(bean);
            }

            @Override
            public void _onError(String message, int errorCode) {
                // showFailure can be overridden: the base version closes the screen, while a
                // subclass can keep it open.
                showFailure(message);
            }
        });
    }

    /** The paper could not be begun: the message is shown and the screen closes. */
    void showFailure(String message) {
        IToast.show(message);
        finish();
    }

    /**
     * Must run only once per screen, because it appends to the lists instead of replacing them.
     */
    void show(PagerRespBean bean) {
        paper = bean;
        title.setText(bean.getPaper().getName());
        List<String> parts = new ArrayList<>();
        for (PagerMiddleBean part : bean.getPaperMiddleList()) {
            parts.add(part.getName());
            for (QuestionBean q : part.getQstMiddleList()) {
                questions.add(q);
                partOf.add(part);
                answers.add(new TreeSet<String>());
                // The page is built after its question is added, because questionPage reads
                // questions at that index.
                pages.add(questionPage(questions.size() - 1));
            }
        }
        // A paper with no questions gets no pager or timer and goes through showFailure instead.
        if (questions.isEmpty()) {
            showFailure("该试卷没有试题");
            return;
        }
        // The submit page goes last, at position questions.size().
        pages.add(submitPage());
        gridViewTwo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, parts));
        showSheet(null);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built once and kept, so the pager only adds and removes the same
                // views, and option colours survive paging.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The pager does not report its first page through onPageSelected, so the header is filled
        // here.
        showPosition(0);
        handler.post(tick);
    }

    private void showPosition(int position) {
        // On the submit page the position equals questions.size(); the clamp makes 10 questions
        // read 10/10 rather than 11/10.
        currentNumber.setText(String.valueOf(Math.min(position + 1, questions.size())));
        allNumber.setText("/" + questions.size());
        // The submit page has no part, so the part header keeps the last question's values.
        if (position >= questions.size()) {
            return;
        }
        PagerMiddleBean part = partOf.get(position);
        examType.setText(part.getName());
        bracketText.setText("（" + part.getTitle() + "）");
        // Gives the number within the part: with parts of 3 and 5 questions, position 4 falls in
        // the second part, which starts at 3, so it shows 4 - 3 + 1 = 2 of 5.
        typeNumber.setText(String.valueOf(position - partOf.indexOf(part) + 1));
        typeAllnumber.setText("/" + part.getQstMiddleList().size());
    }

    /** The answer sheet: a number per question, marked once answered, or once parsed right or wrong. */
    private void showSheet(List<QuestionBean> parsed) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            // Parsed questions with status 0 get a tick and the others a cross. Before parsing, an
            // answered question gets a dot and an unanswered one gets nothing.
            String mark = parsed != null ? (parsed.get(i).getStatus() == 0 ? " ✓" : " ✗") : answers.get(i).isEmpty() ? "" : " ·";
            cells.add((i + 1) + mark);
        }
        // A new adapter is built on every redraw; the cell count stays at the number of questions.
        gridViewOne.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cells));
    }

    private View questionPage(final int index) {
        final QuestionBean q = questions.get(index);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(24, 24, 24, 24);
        page.addView(text((index + 1) + ". " + q.getQstContent()));
        for (final QstOption option : q.getOptions()) {
            final TextView view = text(option.getOptOrder() + ". " + option.getOptContent());
            // The option order is the tag, so choose can find this view again to colour it.
            view.setTag(option.getOptOrder());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured index is the question's position in all the parallel lists.
                    choose(index, option.getOptOrder());
                }
            });
            page.addView(view);
        }
        TextView correct = text("纠错");
        correct.setTextColor(Color.GRAY);
        correct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The correction screen gets this question's paper id and question id.
                startActivity(new Intent(BeginExamPaperActivity.this, CorrectErrorActivity.class)
                        .putExtra(CorrectErrorActivity.PAPER_ID, q.getPaperId())
                        .putExtra(CorrectErrorActivity.QUESTION_ID, q.getQstId()));
            }
        });
        page.addView(correct);
        return page;
    }

    /** Single-choice (1) and judgement (4) questions keep one option; the others toggle each option. */
    private void choose(int index, String option) {
        if (submitted) {
            return;
        }
        TreeSet<String> chosen = answers.get(index);
        int type = questions.get(index).getQstType();
        // Types 1 and 4 replace the choice, and the others toggle it. Tapping a single-choice
        // option that is already chosen keeps it chosen.
        if (type == 1 || type == 4) {
            chosen.clear();
            chosen.add(option);
        } else if (!chosen.remove(option)) {
            chosen.add(option);
        }
        // Every option's background is set again from the set, so deselected options clear as
        // well.
        for (QstOption o : questions.get(index).getOptions()) {
            pages.get(index).findViewWithTag(o.getOptOrder())
                    .setBackgroundColor(chosen.contains(o.getOptOrder()) ? 0xFFCCE5FF : Color.TRANSPARENT);
        }
        // The sheet is redrawn so the answered dot appears or disappears.
        showSheet(null);
    }

    private View submitPage() {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(24, 24, 24, 24);
        TextView result = text("答完了吗？");
        // Tags let submit and showResult find these views on the last page without fields.
        result.setTag("result");
        page.addView(result);
        Button submit = new Button(this);
        submit.setText("交卷");
        submit.setTag("submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once so a second tap cannot send the paper twice while
                // the request runs; the error path enables it again.
                v.setEnabled(false);
                submit();
            }
        });
        page.addView(submit);
        return page;
    }

    private void submit() {
        List<Map<String, Object>> record = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("qstIdsLite", questions.get(i).getQstId());
            // Answers are joined in sorted order, so A and C give "A,C"; an unanswered question
            // gives an empty string.
            item.put("userAnswer", android.text.TextUtils.join(",", answers.get(i)));
            record.add(item);
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("paperId", paper.getPaperId());
        param.put("paperType", paper.getPaper().getPaperType());
        param.put("testTime", seconds);
        // This hand-in is sent with paperRecordId 0 and opType 0, and the server answers with the
        // record's id.
        param.put("paperRecordId", 0);
        param.put("opType", 0);
        param.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        param.put("record", record);
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().saveOrUpdatePaperRecord(AppUtil.httpPostBody(param)), new ComSubscriber<Integer>() {
            @Override
            public void _onNext(Integer paperRecordId) {
                // The clock keeps running while the request is in flight and stops only here;
                // testTime was already taken when the request was built.
                submitted = true;
                handler.removeCallbacks(tick);
                showResult(paperRecordId);
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
                // The last page is the submit page; its button is enabled again so the user can
                // retry.
                pages.get(pages.size() - 1).findViewWithTag("submit").setEnabled(true);
            }
        });
    }

    private void showResult(int paperRecordId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("paperRecordId", paperRecordId);
        // The text view is looked up before the requests, so both callbacks write to the submit
        // page's text.
        final TextView result = pages.get(pages.size() - 1).findViewWithTag("result");
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().answerReport(AppUtil.httpPostBody(param)), new ComSubscriber<AnswerReportResponse>() {
            @Override
            public void _onNext(AnswerReportResponse report) {
                AnswerReportResponse.StatisticBean st = report.getPaperRecordStatistic();
                // For example, this reads "得分：72 / 100，答错 7 题" for a score of 72 out of 100 with
                // seven wrong answers.
                result.setText("得分：" + st.getUserScore() + " / " + st.getPaperScore() + "，答错 " + st.getErrorQstNum() + " 题");
            }

            @Override
            public void _onError(String message, int errorCode) {
                result.setText(message);
            }
        });
        // The parse request runs alongside the report and uses the same paperRecordId body.
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().examParse(AppUtil.httpPostBody(param)), new ComSubscriber<PagerRespBean>() {
            @Override
            public void _onNext(PagerRespBean bean) {
                // questions is replaced by the parsed questions in part order; the sheet positions
                // keep pointing at the same questions as long as the parse lists them in the
                // paper's order.
                questions.clear();
                for (PagerMiddleBean part : bean.getPaperMiddleList()) {
                    questions.addAll(part.getQstMiddleList());
                }
                showSheet(questions);
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
            }
        });
    }

    /**
     * Shared builder for the question, option and label texts, with vertical padding.
     */
    private TextView text(String s) {
        TextView view = new TextView(this);
        view.setText(s);
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so it does not run against a destroyed screen.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
