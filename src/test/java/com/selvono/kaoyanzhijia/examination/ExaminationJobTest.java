package com.selvono.kaoyanzhijia.examination;

import static com.selvono.Waits.open;
import static com.selvono.Waits.texts;
import static com.selvono.Waits.touch;
import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.selvono.Waits;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.NewMainActivity;
import com.selvono.kaoyanzhijia.comsdk.base.ContainerActivity;
import com.selvono.kaoyanzhijia.examination.answer.AnswerSheetFragment;
import com.selvono.kaoyanzhijia.examination.answer.MakeOwnPaperFragment;
import com.selvono.kaoyanzhijia.examination.answer.NotesFragment;
import com.selvono.kaoyanzhijia.examination.answer.PaperSummaryFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.SelectTypeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.analysis.TypeAnalysisFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.cloze.TypeClozeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.discourse.TypeDiscourseFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.fillblank.TypeFillBlankFregment;
import com.selvono.kaoyanzhijia.examination.core.AwsManager;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportViewModel;
import com.selvono.kaoyanzhijia.examination.ui.main.ExaminationFragment;
import com.selvono.kaoyanzhijia.examination.ui.payment.PaymentActivity;
import com.selvono.kaoyanzhijia.examination.ui.payresult.PayResultFragment;
import com.selvono.kaoyanzhijia.examination.ui.wrongquestion.WrongQuestionFragment;
import com.selvono.kaoyanzhijia.examination.ui.wrongquestion.WrongQuestionKnowledgeFragment;
import com.selvono.kaoyanzhijia.wxapi.WXPayEntryActivity;
import com.selvono.server.ExamApi;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The exam module's jobs from the launcher's 题库, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExaminationJobTest {
    @ClassRule
    public static final ExamServerRule SERVER = new ExamServerRule();

    /**
     * From 题库: log in (the home shows the placeholder avatar), pick 民法, open the mock paper of
     * every question type: each question's header shows its score (a material's questions too) and
     * the counter counts the 10 questions one answers. Answer it (B; A,C; A wrong;
     * B; 十八,十六; a written answer; A, A wrong; B, A wrong), look at the answer sheet and submit:
     * the server gives 2+3+1+2+2+1 = 11 with 3 wrong (the written answer is marked by a teacher),
     * 用时 the 20 s the count-down ran. A question's type and counters stand in one row above it.
     * 已刷记录 lists the paper as finished with its 报告, under 完成 too. 2023年民法真题, left with one
     * answer and again after 继续 from the store, is one 未完成 record, which the home's 试卷数 doesn't
     * count. 代理's practice adds 1002, the one 代理 question the paper lacks: 代理 then reads 5/5
     * answered, the written one too. A written draft deleted whole is kept empty, and leaving a paper
     * closes it once the server has it. 错题记录 lists the 3 wrong, sub-questions too, each with 删除; its
     * 清空 leaves 总则 none. 2023年民法真题's 继续答题 brings the answer back, and once submitted it is
     * that one record, first as the latest, 完成 with its 报告.
     */
    @Test
    public void logsInPicksTheSubjectAndSubmitsAPaperOfEveryType() throws Exception {
        TestScheduler clock = new TestScheduler(); // the exam's count-down runs on Rx's computation scheduler
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        NewMainActivity main = launch();
        logIn(main, "xiaolin", "lin2024");
        View avatar = main.findViewById(R.id.img_user_icon);
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(drawn));
        assertNotEquals(0, drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)); // the placeholder draws
        chooseCivilLaw(main);

        main.findViewById(R.id.cv_5).performClick();
        ContainerActivity store = open(main, ContainerActivity.class);
        RecyclerView papers = store.findViewById(R.id.type_item_recycler);
        waitFor(() -> papers.getChildCount() > 0);
        papers.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        View mock = papers.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("2024年民法模拟卷", ((TextView) mock.findViewById(R.id.tv_title)).getText().toString());
        mock.findViewById(R.id.fl_repeat).performClick();
        waitFor(() -> store.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()) != null);
        View summary = store.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()).getView();
        waitFor(() -> ((RecyclerView) summary.findViewById(R.id.recycle)).getAdapter().getItemCount() == 8);
        summary.findViewById(R.id.btn_start_exam).performClick();
        ContainerActivity exam = open(store, ContainerActivity.class);
        Fragment answer = top(exam);
        ViewPager pager = answer.getView().findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() > 8);
        String[][] picks = {{"B"}, {"A", "C"}, {"A"}, {"B"}};
        String[] scores = {"（2分）", "（3分）", "（2分）", "（1分）", "（2分）", "（5分）"}; // the material's questions: 2 each
        int choice = 0, question = 0;
        for (int i = 0; i < pager.getAdapter().getCount() - 1; i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            waitFor(() -> page.getView() != null);
            if (!(page instanceof BaseTypeFragment)) continue; // each type's guide page
            assertEquals("/10", ((TextView) page.getView().findViewById(R.id.tv_total_count)).getText().toString());
            if (page instanceof TypeAnalysisFragment || page instanceof TypeClozeFragment) {
                ViewPager inner = page.getView().findViewById(R.id.viewpager);
                String[] each = page instanceof TypeAnalysisFragment ? new String[]{"A", "A"} : new String[]{"B", "A"};
                for (int k = 0; k < each.length; k++) {
                    inner.setCurrentItem(k, false);
                    ShadowLooper.idleMainLooper();
                    Fragment child = ((FragmentStatePagerAdapter) inner.getAdapter()).getItem(k);
                    pick(child, each[k]);
                    if (page instanceof TypeAnalysisFragment) assertTrue(header(child).contains("（2分）"));
                }
                continue;
            }
            assertTrue(header(page), header(page).contains(scores[question++]));
            View row = (View) page.getView().findViewById(R.id.tv_total_count).getParent();
            assertTrue(row.getBottom() <= page.getView().findViewById(R.id.tv_question).getTop());
            if (question == 1) assertEquals("单选题 1 /1 1 /10", String.join(" ", texts(row)));
            if (page instanceof TypeFillBlankFregment) {
                RecyclerView blanks = page.getView().findViewById(R.id.rc_user_asr);
                waitFor(() -> blanks.getChildCount() == 2);
                String[] words = {"十八", "十六"};
                for (int k = 0; k < 2; k++) {
                    EditText blank = blanks.getChildAt(k).findViewById(R.id.et_answer);
                    blank.requestFocus();
                    blank.setText(words[k]);
                }
            } else if (page instanceof TypeDiscourseFragment) {
                EditText essay = page.getView().findViewById(R.id.et_answer);
                essay.setText("相对人");
                essay.setText(""); // a draft deleted whole is kept empty
                assertEquals("", AwsManager.getInstance().getRecordBean(1007).getUserAnswer());
                essay.setText("相对人有理由相信行为人有代理权。");
            } else if (page instanceof SelectTypeFragment) {
                pick(page, picks[choice++]);
            }
        }
        answer.getView().findViewById(R.id.ib_answer_sheet).performClick();
        waitFor(() -> find(exam.getSupportFragmentManager().getFragments(), AnswerSheetFragment.class) != null);
        Fragment sheet = find(exam.getSupportFragmentManager().getFragments(), AnswerSheetFragment.class);
        RecyclerView cells = sheet.getView().findViewById(R.id.recycle);
        waitFor(() -> cells.getAdapter().getItemCount() == 17 && cells.getChildCount() > 1); // 10 questions under 7 type titles
        cells.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem()); // the first question, after its type's guide

        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        Fragment report = submit(exam, pager);
        assertEquals(11f, score(report), 0f);
        String figures = String.join("", texts(report.getView()));
        assertTrue(figures, figures.contains("排名 1/1") && figures.contains("错题 3/10") && figures.contains("正确率 60%"));
        assertTrue(figures, figures.matches(".*用时 2[01] 秒.*"));

        main.findViewById(R.id.tv_did_record).performClick();
        ContainerActivity did = open(main, ContainerActivity.class);
        RecyclerView records = did.findViewById(R.id.type_item_recycler);
        waitFor(() -> records.getChildCount() == 2); // the paper and the footer
        did.findViewById(R.id.tv_record_status).performClick();
        ViewGroup statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_flow_layout);
        statuses.getChildAt(1).performClick(); // 完成
        SwipeRefreshLayout refresh = did.findViewById(R.id.type_item_refresh);
        waitFor(() -> !refresh.isRefreshing());
        String row = String.join(" ", texts(records.getChildAt(0)));
        assertTrue(row, row.endsWith("共10题，答错4题 报告 再做一次"));
        records.getChildAt(0).findViewById(R.id.tv_6).performClick();
        waitFor(() -> find(did.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class) != null);

        for (int time = 0; time < 2; time++) { // 2023年民法真题 left with 1001's B, then reopened from the store and left again
            main.findViewById(R.id.cv_5).performClick();
            ContainerActivity shop = open(main, ContainerActivity.class);
            RecyclerView list = shop.findViewById(R.id.type_item_recycler);
            waitFor(() -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.fl_repeat).performClick();
            waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()) != null);
            shop.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()).getView().findViewById(R.id.btn_start_exam).performClick();
            ActivityController<ContainerActivity> real = Robolectric.buildActivity(ContainerActivity.class, Waits.nextStarted(shop)).setup();
            if (time == 0) pick(firstQuestion(real.get()), "B");
            else carryOn(real.get());
            real.get().onBackPressed();
            assertFalse(real.get().isFinishing()); // it closes once the server has the unfinished paper
            waitFor(() -> real.get().isFinishing());
            real.pause().stop().destroy(); // as the system does with a closed screen
        }
        Waits.fragment(main, ExaminationFragment.class).onRefresh(); // a pull on the home
        TextView papersDone = main.findViewById(R.id.test_pager_count);
        waitFor(() -> "1".contentEquals(papersDone.getText())); // the mock handed in; 2023年民法真题 is unfinished

        main.findViewById(R.id.cv_3).performClick();
        ContainerActivity knowledge = open(main, ContainerActivity.class);
        RecyclerView points = knowledge.findViewById(R.id.recycle);
        waitFor(() -> points.getChildCount() == 1);
        touch(points.getChildAt(0));
        waitFor(() -> points.getChildCount() == 3);
        points.getChildAt(2).findViewById(R.id.tv_continue_exercises).performClick();
        ContainerActivity practice = open(knowledge, ContainerActivity.class);
        ViewPager agency = top(practice).getView().findViewById(R.id.viewpager);
        waitFor(() -> agency.getAdapter().getCount() == 5); // 1002, 1004, 1007, 1009 and the answer sheet
        pick(((FragmentStatePagerAdapter) agency.getAdapter()).getItem(0), "A");
        submit(practice, agency);
        main.findViewById(R.id.cv_3).performClick();
        RecyclerView again = open(main, ContainerActivity.class).findViewById(R.id.recycle);
        waitFor(() -> again.getChildCount() == 1);
        touch(again.getChildAt(0));
        waitFor(() -> again.getChildCount() == 3);
        assertEquals("代理 继续练习 5 /5", String.join(" ", texts(again.getChildAt(2))));

        main.findViewById(R.id.tv_wrong_question_record).performClick();
        ContainerActivity wrong = open(main, ContainerActivity.class);
        RecyclerView wrongList = wrong.findViewById(R.id.type_item_recycler);
        waitFor(() -> wrongList.getChildCount() == 4); // 1004, the material's 1082, the cloze's 1092 and the footer
        assertTrue(texts(wrongList.getChildAt(0)).contains("删除"));
        ArrayList<View> clear = new ArrayList<>();
        wrong.findViewById(R.id.titleView).findViewsWithText(clear, "清空", View.FIND_VIEWS_WITH_TEXT);
        clear.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        wrong.findViewById(R.id.tv_type_Knowledge).performClick();
        RecyclerView byPoint = Waits.fragment(wrong, WrongQuestionKnowledgeFragment.class).getView().findViewById(R.id.type_item_recycler);
        waitFor(() -> byPoint.getChildCount() == 1 && texts(byPoint.getChildAt(0)).contains("0题")); // 总则 holds none

        main.findViewById(R.id.tv_did_record).performClick();
        ContainerActivity twice = open(main, ContainerActivity.class);
        RecyclerView left = twice.findViewById(R.id.type_item_recycler);
        waitFor(() -> left.getAdapter().getItemCount() == 4); // 2023年民法真题 once, 代理's practice, the mock paper, the footer
        String unfinished = String.join(" ", texts(left.getChildAt(1))); // after 代理's practice, handed in since
        assertTrue(unfinished, unfinished.contains("2023年民法真题") && unfinished.endsWith("未完成 继续答题"));
        left.getChildAt(1).findViewById(R.id.tv_3).performClick();
        ContainerActivity resumed = open(twice, ContainerActivity.class);
        carryOn(resumed);
        submit(resumed, top(resumed).getView().findViewById(R.id.viewpager));
        main.findViewById(R.id.tv_did_record).performClick();
        RecyclerView done = open(main, ContainerActivity.class).findViewById(R.id.type_item_recycler);
        waitFor(() -> done.getAdapter().getItemCount() == 4);
        assertTrue(String.join(" ", texts(done.getChildAt(0))).endsWith("共3题，答错2题 报告 再做一次")); // the latest first
    }

    /** The answer screen's first question page, once the paper is shown. */
    static Fragment firstQuestion(ContainerActivity exam) throws Exception {
        ViewPager pager = top(exam).getView().findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(1, false); // after the type's guide
        ShadowLooper.idleMainLooper();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
    }

    /** 继续 in the prompt of an unfinished paper: 1001's saved B shows picked. */
    static void carryOn(ContainerActivity exam) throws Exception {
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的试卷还未完成，是否继续答题"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        RecyclerView options = firstQuestion(exam).getView().findViewById(R.id.recycle);
        waitFor(() -> options.getChildCount() == 3);
        assertTrue(options.getChildAt(1).findViewById(R.id.cb_choice_answer).isSelected());
    }

    /**
     * Knowledge points count the questions their practice opens (总则 11, 民事法律行为 6); the group's
     * own 继续练习 opens a practice of every point, whose 纠错 stays open through a turn. Knowledge
     * practice of 民事法律行为: 1001 answered A (wrong, kept as a favourite, a note saved and then
     * cleared), 1003 A,C (right), 1005 A (wrong); the report gives 3. The wrong
     * questions then list 1001 and 1005, the favourites 1001; deleting 1001 in the wrong-question
     * practice drops its own record, not the next one's; the knowledge tab opens that point's wrong
     * questions. A row opens by its text.
     */
    @Test
    public void knowledgePracticeThenWrongQuestionsAndFavourites() throws Exception {
        NewMainActivity main = launch();
        logIn(main, "13800000002", "abc456");
        chooseCivilLaw(main);
        main.findViewById(R.id.cv_3).performClick();
        ContainerActivity knowledge = open(main, ContainerActivity.class);
        RecyclerView points = knowledge.findViewById(R.id.recycle);
        waitFor(() -> points.getChildCount() == 1);
        touch(points.getChildAt(0)); // the expandable list expands on touch, not on click
        waitFor(() -> points.getChildCount() == 3);
        assertEquals("/11", ((TextView) points.getChildAt(0).findViewById(R.id.tv_qst_count)).getText().toString());
        assertEquals("/6", ((TextView) points.getChildAt(1).findViewById(R.id.tv_qst_count)).getText().toString());
        points.getChildAt(0).findViewById(R.id.tv_continue_exercises).performClick();
        ActivityController<ContainerActivity> all = Robolectric.buildActivity(ContainerActivity.class, Waits.nextStarted(knowledge)).setup();
        ViewPager every = top(all.get()).getView().findViewById(R.id.viewpager);
        waitFor(() -> every.getAdapter() != null && every.getAdapter().getCount() == 10); // 民法's 9 questions and the answer sheet
        top(all.get()).getView().findViewById(R.id.ib_correction).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment correction = (DialogFragment) top(all.recreate().get()).getChildFragmentManager().findFragmentByTag("CorrectionDialogFragment");
        assertTrue(correction.getDialog().isShowing()); // 纠错 stays open through a turn
        points.getChildAt(1).findViewById(R.id.tv_continue_exercises).performClick();
        ContainerActivity exam = open(knowledge, ContainerActivity.class);
        ViewPager pager = top(exam).getView().findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 6);
        String[][] picks = {{"A"}, {"A", "C"}, {"A"}};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            pick(page, picks[i]);
            if (i == 0) {
                top(exam).getView().findViewById(R.id.cb_favorite).performClick();
                page.getView().findViewById(R.id.tv_show_analysis).performClick();
                for (String note : new String[]{"表见代理", ""}) { // a note, then cleared and saved
                    page.getView().findViewById(R.id.tv_notes_edit).performClick();
                    ShadowLooper.idleMainLooper();
                    Fragment notes = find(exam.getSupportFragmentManager().getFragments(), NotesFragment.class);
                    ((EditText) notes.getView().findViewById(R.id.et_notes)).setText(note);
                    ArrayList<View> save = new ArrayList<>();
                    notes.getView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
                    save.get(0).performClick();
                    waitFor(() -> !notes.isAdded());
                    TextView shown = page.getView().findViewById(R.id.tv_notes);
                    assertEquals(note, shown.isShown() ? shown.getText().toString() : ""); // the page shows the note as saved
                }
            }
        }
        assertEquals(3f, score(submit(exam, pager)), 0f);

        main.findViewById(R.id.tv_wrong_question_record).performClick();
        ContainerActivity wrong = open(main, ContainerActivity.class);
        RecyclerView wrongList = wrong.findViewById(R.id.type_item_recycler);
        waitFor(() -> wrongList.getChildCount() == 3); // 1001, 1005 and the list's footer
        touch(wrongList.getChildAt(0).findViewById(R.id.tv_2)); // the question's text
        ContainerActivity redo = open(wrong, ContainerActivity.class);
        ViewPager redoPager = top(redo).getView().findViewById(R.id.viewpager);
        waitFor(() -> redoPager.getAdapter().getCount() == 2 && AwsManager.getInstance().getRecordBean(1005) != null);
        top(redo).getView().findViewById(R.id.ib_delete).performClick();
        waitFor(() -> redoPager.getAdapter().getCount() == 1);
        assertNull(AwsManager.getInstance().getRecordBean(1001));
        assertNotNull(AwsManager.getInstance().getRecordBean(1005));

        wrong.findViewById(R.id.tv_type_Knowledge).performClick();
        List<Fragment> pages = find(wrong.getSupportFragmentManager().getFragments(), WrongQuestionFragment.class).getChildFragmentManager().getFragments();
        waitFor(() -> find(pages, WrongQuestionKnowledgeFragment.class) != null);
        RecyclerView byPoint = find(pages, WrongQuestionKnowledgeFragment.class)
                .getView().findViewById(R.id.type_item_recycler);
        waitFor(() -> byPoint.getChildCount() == 1);
        touch(byPoint.getChildAt(0).findViewById(R.id.tv_knowledge_title)); // a point's name
        waitFor(() -> byPoint.getChildCount() == 3);
        touch(byPoint.getChildAt(1).findViewById(R.id.tv_knowledge_title));
        Fragment point = top(open(wrong, ContainerActivity.class));
        assertEquals(102, ((AnswerParm) point.getArguments().getSerializable("answer_param")).getPointId());

        main.findViewById(R.id.tv_question_collection).performClick();
        ContainerActivity kept = open(main, ContainerActivity.class);
        RecyclerView keptList = kept.findViewById(R.id.type_item_recycler);
        waitFor(() -> keptList.getChildCount() == 2); // 1001 and the footer
        assertTrue(texts(kept.findViewById(R.id.titleView)).contains("清空") && texts(keptList.getChildAt(0)).contains("删除"));
    }

    /**
     * A custom paper asking for more single choices than 民法 holds is refused; with 2, 生成试卷 (scrolled
     * to) makes it; a free paper by the server's rule (all of 民法's questions): 1001 answered B, right,
     * gives 2, and after 10 s 用时 reads about 10 秒.
     */
    @Test
    public void freePaperRunsToItsReport() throws Exception {
        TestScheduler clock = new TestScheduler(); // the answer screen's timer runs on Rx's computation scheduler
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        NewMainActivity main = launch();
        logIn(main, "13800000002", "abc456");
        chooseCivilLaw(main);
        main.findViewById(R.id.cv_4).performClick();
        ContainerActivity free = open(main, ContainerActivity.class);
        TextView title = free.findViewById(R.id.et_paper_title);
        waitFor(() -> "自由刷题".contentEquals(title.getText()));
        free.findViewById(R.id.btn_comb_pager).performClick();
        waitFor(() -> find(free.getSupportFragmentManager().getFragments(), MakeOwnPaperFragment.class) != null);
        View own = find(free.getSupportFragmentManager().getFragments(), MakeOwnPaperFragment.class).getView();
        EditText singles = own.findViewById(R.id.et_single_count);
        waitFor(() -> "2".contentEquals(singles.getText()));
        singles.setText("3");
        own.findViewById(R.id.btn_start_exam).performClick();
        waitFor(() -> "题数超过题库中的试题数".equals(ShadowToast.getTextOfLatestToast()));
        singles.setText("2");
        NestedScrollView scroll = own.findViewById(R.id.scrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight()); // to the end
        View make = own.findViewById(R.id.btn_start_exam);
        assertTrue(make.getGlobalVisibleRect(new Rect()));
        make.performClick();
        waitFor(() -> free.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()) != null);
        free.onBackPressed();
        free.onBackPressed();
        ShadowLooper.idleMainLooper();
        free.findViewById(R.id.btn_start_exam).performClick();
        waitFor(() -> free.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()) != null);
        View summary = free.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()).getView();
        waitFor(() -> ((RecyclerView) summary.findViewById(R.id.recycle)).getAdapter().getItemCount() == 8);
        summary.findViewById(R.id.btn_start_exam).performClick();
        ContainerActivity exam = open(free, ContainerActivity.class);
        ViewPager pager = top(exam).getView().findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 10); // 9 questions and the answer sheet
        pick(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0), "B");
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(); // the ticks reach the main thread
        Fragment report = submit(exam, pager);
        assertEquals(2f, score(report), 0f);
        String figures = String.join("", texts(report.getView()));
        assertTrue(figures, figures.matches(".*用时 1[01] 秒.*"));
    }

    /** Rx's own schedulers again after a test that put in its clock. */
    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    /**
     * Buying 民法押题卷 (Alipay) and VIP (WeChat) from the paper store: each makes an order, the
     * payment answers unpaid and the orders stay unpaid. When WeChat does report a payment the
     * result page opens.
     */
    @Test
    public void buyingAPaperOrVipLeavesTheOrderUnpaid() throws Exception {
        NewMainActivity main = launch();
        logIn(main, "xiaolin", "lin2024");
        chooseCivilLaw(main);
        main.findViewById(R.id.cv_5).performClick();
        ContainerActivity store = open(main, ContainerActivity.class);
        RecyclerView papers = store.findViewById(R.id.type_item_recycler);
        waitFor(() -> papers.getChildCount() > 1);
        papers.getChildAt(1).findViewById(R.id.fl_repeat).performClick();
        PaymentActivity paper = open(store, PaymentActivity.class);
        TextView product = paper.findViewById(R.id.tv_product_name);
        waitFor(() -> "民法押题卷".contentEquals(product.getText()));
        paper.findViewById(R.id.cl_pay_alipay).performClick();
        paper.findViewById(R.id.btn_continue).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        store.findViewById(R.id.tv_open_vip).performClick();
        PaymentActivity vip = open(store, PaymentActivity.class);
        TextView price = vip.findViewById(R.id.tv_product_price);
        waitFor(() -> price.getText().length() > 0);
        vip.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();
        List<String> orders = ExamApi.current().orderNumbers(1);
        assertEquals(2, orders.size());
        for (String order : orders) assertFalse(ExamApi.current().isPaid(order));

        ExamApi.current().pay(orders.get(1)); // WeChat pays, and answers the app
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        waitFor(() -> find(vip.getSupportFragmentManager().getFragments(), PayResultFragment.class) != null);
    }

    /** Submits from the answer sheet at the pager's end; the report, once it has the server's score. */
    static Fragment submit(ContainerActivity exam, ViewPager pager) throws Exception {
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        Fragment last = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getAdapter().getCount() - 1);
        last.getView().findViewById(R.id.btn_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        waitFor(() -> find(exam.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class) != null);
        Fragment report = find(exam.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class);
        waitFor(() -> score(report) != null);
        return report;
    }

    static String header(Fragment question) {
        return ((TextView) question.getView().findViewById(R.id.tv_question)).getText().toString();
    }

    static Float score(Fragment report) {
        return new ViewModelProvider(report).get(ExerciseReportViewModel.class).scoreEvent.getValue();
    }

    /** Picks 民法 on the subject screen that the exam home's header opens. */
    static void chooseCivilLaw(NewMainActivity main) throws Exception {
        TextView header = main.findViewById(R.id.exam_class_info);
        header.performClick();
        ContainerActivity select = open(main, ContainerActivity.class);
        ViewGroup tags = select.findViewById(R.id.id_flow_layout);
        waitFor(() -> tags.getChildCount() == 2);
        tags.getChildAt(0).performClick();
        waitFor(() -> "法律硕士/民法".contentEquals(header.getText()));
        assertTrue(select.isFinishing());
    }

    /** 登录 from the exam home's login dialog; the home then shows the user's exam profile. */
    static void logIn(NewMainActivity main, String user, String password) throws Exception {
        main.findViewById(R.id.cv_3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        LoginActivity login = open(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.userName_edit)).setText(user);
        ((EditText) login.findViewById(R.id.passWord_edit)).setText(password);
        login.findViewById(R.id.loginText).performClick();
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().toString().equals(user.equals("xiaolin") ? "小林" : user));
    }

    /** Taps the options with these letters (A = the first) on a choice page. */
    static void pick(Fragment page, String... letters) throws Exception {
        waitFor(() -> page.getView() != null);
        RecyclerView options = page.getView().findViewById(R.id.recycle);
        waitFor(() -> options.getChildCount() > 0);
        for (String letter : letters) options.getChildAt(letter.charAt(0) - 'A').performClick();
        ShadowLooper.idleMainLooper();
    }

    static Fragment top(ContainerActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static NewMainActivity launch() {
        AwsManager.getInstance().clearAwsBeanRes(); // a new process holds no answers of an earlier test's paper
        NewMainActivity main = Waits.launch(-1).get();
        main.findViewById(com.selvono.kaoyanzhijia.R.id.home_exam).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return f;
        return null;
    }
}
