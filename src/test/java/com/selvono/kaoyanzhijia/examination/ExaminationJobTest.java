package com.selvono.kaoyanzhijia.examination;

import static com.selvono.kaoyanzhijia.examination.ExamServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportViewModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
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
        logIn(main);
        TextView header = main.findViewById(R.id.exam_class_info);
        main.findViewById(R.id.exam_class_info).performClick();
        ContainerActivity select = next(main);
        ViewGroup tags = select.findViewById(R.id.id_flow_layout);
        await(() -> tags.getChildCount() == 2);
        shot(select, "exam_select_class");
        tags.getChildAt(0).performClick();
        await(() -> "法律硕士/民法".contentEquals(header.getText()));
        assertTrue(select.isFinishing());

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
            } else {
                continue;
            }
            shot(exam, "exam_question_" + i);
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

        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        Fragment last = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getAdapter().getCount() - 1);
        last.getView().findViewById(R.id.btn_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        await(() -> find(exam.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class) != null);
        Fragment report = find(exam.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class);
        ExerciseReportViewModel vm = new ViewModelProvider(report).get(ExerciseReportViewModel.class);
        await(() -> vm.scoreEvent.getValue() != null);
        shot(exam, "exam_report");
        assertEquals(11f, vm.scoreEvent.getValue(), 0f);
    }

    /** 登录 from the exam home's login dialog, as xiaolin (user 1). */
    static void logIn(NewMainActivity main) throws Exception {
        main.findViewById(R.id.cv_3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.userName_edit)).setText("xiaolin");
        ((EditText) login.findViewById(R.id.passWord_edit)).setText("lin2024");
        login.findViewById(R.id.loginText).performClick();
        TextView name = main.findViewById(R.id.tv_user_name);
        await(() -> "小林".contentEquals(name.getText()));
    }

    /** Taps the options with these letters (A = the first) on a choice page. */
    static void pick(Fragment page, String... letters) throws Exception {
        RecyclerView options = page.getView().findViewById(R.id.recycle);
        await(() -> options.getChildCount() > 0);
        for (String letter : letters) options.getChildAt(letter.charAt(0) - 'A').performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The container activity the app started last from this one. */
    static ContainerActivity next(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    static Fragment top(ContainerActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static NewMainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, launcher).setup().get();
        main.findViewById(com.selvono.kaoyanzhijia.R.id.home_exam).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static void shot(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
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
