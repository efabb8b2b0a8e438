package com.selvono.kaoyanzhijia.examination;

import static com.selvono.kaoyanzhijia.examination.ExamServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.NewMainActivity;
import com.selvono.kaoyanzhijia.comsdk.base.ContainerActivity;
import com.selvono.kaoyanzhijia.examination.answer.AnswerSheetFragment;
import com.selvono.kaoyanzhijia.examination.answer.PaperSummaryFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.SelectTypeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.analysis.TypeAnalysisFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.cloze.TypeClozeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.discourse.TypeDiscourseFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.fillblank.TypeFillBlankFregment;
import com.selvono.kaoyanzhijia.examination.core.AwsManager;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportViewModel;
import com.selvono.kaoyanzhijia.examination.ui.payment.PaymentActivity;
import com.selvono.kaoyanzhijia.examination.ui.payresult.PayResultFragment;
import com.selvono.kaoyanzhijia.examination.ui.wrongquestion.WrongQuestionKnowledgeFragment;
import com.selvono.kaoyanzhijia.wxapi.WXPayEntryActivity;
import com.selvono.server.ExamApi;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** The exam module's jobs from the launcher's 题库, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExaminationJobTest {
    @ClassRule
    public static final ExamServerRule SERVER = new ExamServerRule();

    /**
     * From 题库: log in, pick 民法, open the mock paper of every question type, answer it (B; A,C; A
     * wrong; B; 十八,十六; a written answer; A, A wrong; B, A wrong), look at the answer sheet and
     * submit: the server gives 2+3+1+2+2+1 = 11 (the written answer is marked by a teacher).
     */
    @Test
    public void logsInPicksTheSubjectAndSubmitsAPaperOfEveryType() throws Exception {
        NewMainActivity main = launch();
        shot(main, "exam_home");
        logIn(main, "xiaolin", "lin2024");
        chooseCivilLaw(main);

        main.findViewById(R.id.cv_5).performClick();
        ContainerActivity store = next(main);
        RecyclerView papers = store.findViewById(R.id.type_item_recycler);
        await(() -> papers.getChildCount() > 0);
        shot(store, "exam_paper_store");
        papers.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        View mock = papers.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("2024年民法模拟卷", ((TextView) mock.findViewById(R.id.tv_title)).getText().toString());
        mock.findViewById(R.id.fl_repeat).performClick();
        await(() -> store.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()) != null);
        View summary = store.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()).getView();
        shot(store, "exam_paper_summary");
        await(() -> ((RecyclerView) summary.findViewById(R.id.recycle)).getAdapter().getItemCount() == 8);
        shot(store, "exam_paper_summary");
        summary.findViewById(R.id.btn_start_exam).performClick();
        ContainerActivity exam = next(store);
        Fragment answer = top(exam);
        ViewPager pager = answer.getView().findViewById(R.id.viewpager);
        await(() -> pager.getAdapter().getCount() > 8);
        String[][] picks = {{"B"}, {"A", "C"}, {"A"}, {"B"}};
        int choice = 0;
        for (int i = 0; i < pager.getAdapter().getCount() - 1; i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            await(() -> page.getView() != null);
            shot(exam, "exam_question_" + i); // before answering: a right pick moves on by itself
            if (page instanceof TypeAnalysisFragment || page instanceof TypeClozeFragment) {
                ViewPager inner = page.getView().findViewById(R.id.viewpager);
                String[] each = page instanceof TypeAnalysisFragment ? new String[]{"A", "A"} : new String[]{"B", "A"};
                for (int k = 0; k < each.length; k++) {
                    inner.setCurrentItem(k, false);
                    ShadowLooper.idleMainLooper();
                    pick(((FragmentStatePagerAdapter) inner.getAdapter()).getItem(k), each[k]);
                }
            } else if (page instanceof TypeFillBlankFregment) {
                RecyclerView blanks = page.getView().findViewById(R.id.rc_user_asr);
                await(() -> blanks.getChildCount() == 2);
                String[] words = {"十八", "十六"};
                for (int k = 0; k < 2; k++) {
                    EditText blank = blanks.getChildAt(k).findViewById(R.id.et_answer);
                    blank.requestFocus();
                    blank.setText(words[k]);
                }
            } else if (page instanceof TypeDiscourseFragment) {
                ((EditText) page.getView().findViewById(R.id.et_answer)).setText("相对人有理由相信行为人有代理权。");
            } else if (page instanceof SelectTypeFragment) {
                pick(page, picks[choice++]);
            }
        }
        answer.getView().findViewById(R.id.ib_answer_sheet).performClick();
        await(() -> find(exam.getSupportFragmentManager().getFragments(), AnswerSheetFragment.class) != null);
        Fragment sheet = find(exam.getSupportFragmentManager().getFragments(), AnswerSheetFragment.class);
        RecyclerView cells = sheet.getView().findViewById(R.id.recycle);
        await(() -> cells.getAdapter().getItemCount() == 17 && cells.getChildCount() > 1); // 10 questions under 7 type titles
        shot(exam, "exam_answer_sheet");
        cells.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem() / 2);

        assertEquals(11f, submit(exam, pager, "exam_report"), 0f);
    }

    /**
     * Knowledge practice of 民事法律行为: 1001 answered A (wrong, kept as a favourite), 1003 A,C
     * (right), 1005 A (wrong); the report gives 3. The wrong questions then list 1001 and 1005, the
     * favourites 1001; deleting 1001 in the wrong-question practice drops its own record, not the
     * next one's; the knowledge tab opens that point's wrong questions.
     */
    @Test
    public void knowledgePracticeThenWrongQuestionsAndFavourites() throws Exception {
        NewMainActivity main = launch();
        logIn(main, "13800000002", "abc456");
        chooseCivilLaw(main);
        main.findViewById(R.id.cv_3).performClick();
        ContainerActivity knowledge = next(main);
        RecyclerView points = knowledge.findViewById(R.id.recycle);
        await(() -> points.getChildCount() == 1);
        tap(points, points.getChildAt(0));
        await(() -> points.getChildCount() == 3);
        shot(knowledge, "exam_knowledge");
        points.getChildAt(1).findViewById(R.id.tv_continue_exercises).performClick();
        ContainerActivity exam = next(knowledge);
        ViewPager pager = top(exam).getView().findViewById(R.id.viewpager);
        await(() -> pager.getAdapter().getCount() > 3);
        String[][] picks = {{"A"}, {"A", "C"}, {"A"}};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            pick(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i), picks[i]);
            if (i == 0) {
                top(exam).getView().findViewById(R.id.cb_favorite).performClick();
                shot(exam, "exam_practice_wrong_pick");
            }
        }
        assertEquals(3f, submit(exam, pager, "exam_practice_report"), 0f);

        main.findViewById(R.id.tv_wrong_question_record).performClick();
        ContainerActivity wrong = next(main);
        RecyclerView wrongList = wrong.findViewById(R.id.type_item_recycler);
        await(() -> wrongList.getChildCount() == 3); // 1001, 1005 and the list's footer
        shot(wrong, "exam_wrong_questions");
        wrongList.getChildAt(0).findViewById(R.id.content).performClick();
        ContainerActivity redo = next(wrong);
        ViewPager redoPager = top(redo).getView().findViewById(R.id.viewpager);
        await(() -> redoPager.getAdapter().getCount() == 2 && AwsManager.getInstance().getRecordBean(1005) != null);
        shot(redo, "exam_wrong_practice");
        top(redo).getView().findViewById(R.id.ib_delete).performClick();
        await(() -> redoPager.getAdapter().getCount() == 1);
        assertNull(AwsManager.getInstance().getRecordBean(1001));
        assertNotNull(AwsManager.getInstance().getRecordBean(1005));

        wrong.findViewById(R.id.tv_type_Knowledge).performClick();
        await(() -> find(wrong.getSupportFragmentManager().getFragments(), WrongQuestionKnowledgeFragment.class) != null);
        RecyclerView byPoint = find(wrong.getSupportFragmentManager().getFragments(), WrongQuestionKnowledgeFragment.class)
                .getView().findViewById(R.id.type_item_recycler);
        await(() -> byPoint.getChildCount() == 1);
        byPoint.getChildAt(0).findViewById(R.id.container).performClick();
        await(() -> byPoint.getChildCount() == 3);
        shot(wrong, "exam_wrong_by_point");
        byPoint.getChildAt(1).findViewById(R.id.container).performClick();
        Fragment point = top(next(wrong));
        assertEquals(102, ((AnswerParm) point.getArguments().getSerializable("answer_param")).getPointId());

        main.findViewById(R.id.tv_question_collection).performClick();
        ContainerActivity kept = next(main);
        RecyclerView keptList = kept.findViewById(R.id.type_item_recycler);
        await(() -> keptList.getChildCount() == 2); // 1001 and the footer
        shot(kept, "exam_favourites");
    }

    /** A free paper by the server's rule (all of 民法's questions): 1001 answered B, right, gives 2. */
    @Test
    public void freePaperRunsToItsReport() throws Exception {
        NewMainActivity main = launch();
        logIn(main, "13800000002", "abc456");
        chooseCivilLaw(main);
        main.findViewById(R.id.cv_4).performClick();
        ContainerActivity free = next(main);
        TextView title = free.findViewById(R.id.et_paper_title);
        await(() -> "自由刷题".contentEquals(title.getText()));
        shot(free, "exam_free_paper");
        free.findViewById(R.id.btn_start_exam).performClick();
        await(() -> free.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()) != null);
        View summary = free.getSupportFragmentManager().findFragmentByTag(PaperSummaryFragment.class.getName()).getView();
        await(() -> ((RecyclerView) summary.findViewById(R.id.recycle)).getAdapter().getItemCount() == 8);
        summary.findViewById(R.id.btn_start_exam).performClick();
        ContainerActivity exam = next(free);
        ViewPager pager = top(exam).getView().findViewById(R.id.viewpager);
        await(() -> pager.getAdapter().getCount() == 10); // 9 questions and the answer sheet
        pick(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0), "B");
        assertEquals(2f, submit(exam, pager, "exam_free_paper_report"), 0f);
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
        ContainerActivity store = next(main);
        RecyclerView papers = store.findViewById(R.id.type_item_recycler);
        await(() -> papers.getChildCount() > 1);
        papers.getChildAt(1).findViewById(R.id.fl_repeat).performClick();
        PaymentActivity paper = pay(store);
        TextView product = paper.findViewById(R.id.tv_product_name);
        await(() -> "民法押题卷".contentEquals(product.getText()));
        shot(paper, "exam_payment_paper");
        paper.findViewById(R.id.cl_pay_alipay).performClick();
        paper.findViewById(R.id.btn_continue).performClick();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        store.findViewById(R.id.tv_open_vip).performClick();
        PaymentActivity vip = pay(store);
        TextView price = vip.findViewById(R.id.tv_product_price);
        await(() -> price.getText().length() > 0);
        shot(vip, "exam_payment_vip");
        vip.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();
        List<String> orders = ExamApi.current().orderNumbers(1);
        assertEquals(2, orders.size());
        for (String order : orders) assertFalse(ExamApi.current().isPaid(order));

        ExamApi.current().pay(orders.get(1)); // WeChat pays, and answers the app
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        await(() -> find(vip.getSupportFragmentManager().getFragments(), PayResultFragment.class) != null);
        shot(vip, "exam_pay_result");
    }

    static PaymentActivity pay(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(PaymentActivity.class, started[0]).setup().get();
    }

    /** Submits from the answer sheet at the pager's end; the score on the report, as the server gave it. */
    static float submit(ContainerActivity exam, ViewPager pager, String picture) throws Exception {
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        Fragment last = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getAdapter().getCount() - 1);
        last.getView().findViewById(R.id.btn_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        await(() -> find(exam.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class) != null);
        Fragment report = find(exam.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class);
        ExerciseReportViewModel vm = new ViewModelProvider(report).get(ExerciseReportViewModel.class);
        await(() -> vm.scoreEvent.getValue() != null);
        shot(exam, picture);
        return vm.scoreEvent.getValue();
    }

    /** Picks 民法 on the subject screen that the exam home's header opens. */
    static void chooseCivilLaw(NewMainActivity main) throws Exception {
        TextView header = main.findViewById(R.id.exam_class_info);
        header.performClick();
        ContainerActivity select = next(main);
        ViewGroup tags = select.findViewById(R.id.id_flow_layout);
        await(() -> tags.getChildCount() == 2);
        shot(select, "exam_select_class");
        tags.getChildAt(0).performClick();
        await(() -> "法律硕士/民法".contentEquals(header.getText()));
        assertTrue(select.isFinishing());
    }

    /** A finger's tap on a row of the list (the expandable list expands on touch, not on click). */
    static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** 登录 from the exam home's login dialog; the home then shows the user's exam profile. */
    static void logIn(NewMainActivity main, String user, String password) throws Exception {
        main.findViewById(R.id.cv_3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.userName_edit)).setText(user);
        ((EditText) login.findViewById(R.id.passWord_edit)).setText(password);
        login.findViewById(R.id.loginText).performClick();
        TextView name = main.findViewById(R.id.tv_user_name);
        await(() -> name.getText().toString().equals(user.equals("xiaolin") ? "小林" : user));
    }

    /** Taps the options with these letters (A = the first) on a choice page. */
    static void pick(Fragment page, String... letters) throws Exception {
        await(() -> page.getView() != null);
        RecyclerView options = page.getView().findViewById(R.id.recycle);
        await(() -> options.getChildCount() > 0);
        for (String letter : letters) options.getChildAt(letter.charAt(0) - 'A').performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The container activity the app started last from this one. */
    static ContainerActivity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    static Fragment top(ContainerActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static NewMainActivity launch() {
        AwsManager.getInstance().clearAwsBeanRes(); // a new process holds no answers of an earlier test's paper
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, launcher).setup().get();
        main.findViewById(com.selvono.kaoyanzhijia.R.id.home_exam).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    public static void shot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets a frame lay the screen out
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return f;
        return null;
    }
}
