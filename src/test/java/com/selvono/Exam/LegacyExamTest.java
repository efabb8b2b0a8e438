package com.selvono.Exam;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.Waits;
import com.selvono.community.CommunityActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.examination.ExamServerRule;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The legacy exam screens against the stand-in exam API: answering a paper, and the wrong questions. */
@RunWith(RobolectricTestRunner.class)
public class LegacyExamTest {
    /**
     * One server serves the whole class. Each test logs in as its own user (21, 22, 23), and the
     * counts asserted assume that user has no other papers.
     */
    @ClassRule
    public static final ExamServerRule SERVER = new ExamServerRule();

    /**
     * Paper 501 answered B / B / C,A: 1001 right (2), 1002 wrong, 1003 right (3) — the server gives 5 of 7.
     * The older exam home then names it as the last practice, and its 能力评估 counts it.
     */
    @Test
    public void submittedPaperShowsTheServersScore() throws Exception {
        // The selections "C","A" score as right for 1003, whose answer is A,C, so the order of
        // clicks does not count.
        BeginExamPaperActivity a = answer(21, new String[][]{{"B"}, {"B"}, {"C", "A"}});
        TextView result = a.pages.get(3).findViewWithTag("result");
        // The score comes back from the server after the main thread runs on, so the text is
        // polled rather than read at once.
        waitFor(() -> result.getText().toString().startsWith("得分"));
        assertEquals("得分：5 / 7，答错 1 题", result.getText().toString());
        // The home is built only after the result shows, so it loads a record that already holds
        // this paper.
        ExamActivity home = Robolectric.buildActivity(ExamActivity.class).setup().get();
        waitFor(() -> "上次练习：2023年民法真题".contentEquals(home.lastTimeText.getText()));
        home.findViewById(R.id.assessment_layout).performClick();
        // open also asserts the started intent targets AbilityAssessActivity and resolves in the
        // manifest.
        AbilityAssessActivity assess = Waits.open(home, AbilityAssessActivity.class);
        waitFor(() -> "平均分：5".contentEquals(assess.averageScoreNumber.getText()));
        assertEquals("答对题数：2", assess.rightNumber.getText().toString());
    }

    /** Paper 501 answered B / A / A,B,C: 1003 is wrong (more options than its A,C). */
    @Test
    public void wrongRecordListsTheWronglyAnsweredQuestion() throws Exception {
        // Choosing A,B,C against the answer A,C makes 1003 wrong, so exactly one wrong question is
        // expected.
        BeginExamPaperActivity a = answer(22, new String[][]{{"B"}, {"A"}, {"A", "B", "C"}});
        TextView result = a.pages.get(3).findViewWithTag("result");
        waitFor(() -> result.getText().toString().startsWith("得分"));
        // Built after the score shows, so the wrong record already includes this submission.
        WrongRecordActivity wrong = Robolectric.setupActivity(WrongRecordActivity.class);
        ListView list = wrong.wrongRecordList;
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("下列哪些属于民事法律行为的有效要件"));
        assertEquals("共 1 道错题", wrong.totalNumber.getText().toString());
    }

    /** Paper 502 is priced and unpaid: the server refuses it and the refusal stays on the screen. */
    @Test
    public void unpaidPaperShowsTheRefusal() throws Exception {
        // User 23 has not bought paper 502. Unlike answer(), no subject id is set here.
        ExamManager.getInstance().init(RuntimeEnvironment.getApplication()).login(23);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeginExamActivity.class)
                .putExtra(BeginExamPaperActivity.PAPER_ID, 502);
        BeginExamActivity a = Robolectric.buildActivity(BeginExamActivity.class, intent).setup().get();
        waitFor(() -> a.nullLayout.getVisibility() == View.VISIBLE);
        assertEquals("试卷未购买", a.nullText.getText().toString());
        // No question page is built once the paper is refused.
        assertTrue(a.pages.isEmpty());
    }

    /** The older exam home: its four entries read as words, and 社区 (right_layout) opens the community. */
    @Test
    public void homeEntriesHaveWordsAndCommunityOpens() throws Exception {
        ExamActivity home = Robolectric.buildActivity(ExamActivity.class).setup().get();
        String[] words = {"能力评估", "做题记录", "错题记录", "我的收藏"};
        int[] entries = {R.id.assessment_layout, R.id.record_layout, R.id.error_layout, R.id.collection_layout};
        for (int i = 0; i < 4; i++) {
            // Each entry's first child is taken to be its label.
            assertEquals(words[i], ((TextView) ((ViewGroup) home.findViewById(entries[i])).getChildAt(0)).getText().toString());
        }
        View community = home.findViewById(R.id.right_layout);
        assertTrue(community.isShown());
        community.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's debounced click re-enables clicks on the main looper
        // Only the start intent is checked; the community activity itself is never created.
        assertEquals(CommunityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Begins paper 501 as the given user, chooses the options of each question and hands it in. */
    private static BeginExamPaperActivity answer(int user, String[][] options) throws Exception {
        ExamManager.getInstance().init(RuntimeEnvironment.getApplication()).login(user);
        // The subject is set before the paper activity starts, since it is built right after.
        ExamInfoHolder.getInstance().setSubjectId(11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeginExamPaperActivity.class)
                .putExtra(BeginExamPaperActivity.PAPER_ID, 501);
        BeginExamPaperActivity a = Robolectric.buildActivity(BeginExamPaperActivity.class, intent).setup().get();
        // Three question pages, then a fourth that holds the submit button and the result.
        waitFor(() -> a.pages.size() == 4);
        for (int q = 0; q < options.length; q++) {
            // Option views are tagged with their letter; a multiple-choice question gets one click
            // per letter.
            for (String option : options[q]) a.pages.get(q).findViewWithTag(option).performClick();
        }
        a.pages.get(3).findViewWithTag("submit").performClick();
        return a;
    }
}
