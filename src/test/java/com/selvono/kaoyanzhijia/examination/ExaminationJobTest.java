package com.selvono.kaoyanzhijia.examination;

import static com.selvono.kaoyanzhijia.examination.ExamServerRule.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.exam.RecordBean;
import com.selvono.kaoyanzhijia.comsdk.base.ContainerActivity;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerSheetFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerViewModel;
import com.selvono.kaoyanzhijia.examination.core.AwsManager;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsBean;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsUnitItem;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportViewModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The exam module's jobs as the host joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationJobTest {
    @ClassRule
    public static final ExamServerRule SERVER = new ExamServerRule();

    @Test
    public void homeShowsTheChosenSubjectAndCounts() throws Exception {
        ExamManager.getInstance().init(RuntimeEnvironment.getApplication()).login(7);
        ExamInfoHolder.getInstance().setSubjectId(11);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ExamManager.getInstance().getExaminationController()).commitNow();
        TextView subject = activity.findViewById(R.id.exam_class_info);
        await(() -> "法律硕士/民法".contentEquals(subject.getText()));
        assertEquals("考生七号", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("知识点练习", ((TextView) activity.findViewById(R.id.tv_31)).getText().toString());
    }

    /** A mock paper answered B / B / C,A (right, wrong, right) and submitted from the answer sheet. */
    @Test
    public void submittedPaperIsScoredByTheServer() throws Exception {
        ExamManager.getInstance().init(RuntimeEnvironment.getApplication()).login(8);
        ExamInfoHolder.getInstance().setSubjectId(11);
        AwsManager.getInstance().clearAwsBeanRes(); // what AnswerFragment does when it closes
        AnswerParm parm = new AnswerParm();
        parm.setMode(5);
        parm.setPaperId(501);
        ContainerActivity activity = open(AnswerFragment.class, parm);
        await(() -> AwsManager.getInstance().getAwsUnitItemsToServer().size() == 3);
        Map<Integer, String> answers = new HashMap<>();
        answers.put(1001, "B");
        answers.put(1002, "B");
        answers.put(1003, "C,A");
        for (AwsUnitItem item : AwsManager.getInstance().getAwsUnitItemsToServer()) {
            RecordBean record = AwsManager.getInstance().getRecordBean(item.getQstId());
            if (record == null) {
                record = new RecordBean();
                record.setQstIdsLite(item.getQstId());
                AwsManager.getInstance().setRecordBean(item.getQstId(), record);
            }
            record.setUserAnswer(answers.get(item.getQstId()));
        }
        Fragment answer = activity.getSupportFragmentManager().findFragmentByTag(AnswerFragment.class.getName());
        ViewPager pager = answer.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        await(() -> find(answer.getChildFragmentManager().getFragments(), AnswerSheetFragment.class) != null);
        Fragment sheet = find(answer.getChildFragmentManager().getFragments(), AnswerSheetFragment.class);
        ShadowLooper.idleMainLooper();
        sheet.getView().findViewById(R.id.btn_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        await(() -> find(activity.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class) != null);
        Fragment report = find(activity.getSupportFragmentManager().getFragments(), ExerciseReportFragment.class);
        ExerciseReportViewModel vm = new ViewModelProvider(report).get(ExerciseReportViewModel.class);
        await(() -> vm.scoreEvent.getValue() != null);
        assertEquals(5f, vm.scoreEvent.getValue(), 0f);
    }

    /** A wrong answer saved as submitted puts its question in the wrong-question practice (mode 2). */
    @Test
    public void wrongAnswerShowsInTheWrongQuestionList() throws Exception {
        ExamManager.getInstance().init(RuntimeEnvironment.getApplication()).login(9);
        ExamInfoHolder.getInstance().setSubjectId(11);
        RecordBean right = new RecordBean();
        right.setQstIdsLite(1001);
        right.setUserAnswer("B");
        RecordBean wrong = new RecordBean();
        wrong.setQstIdsLite(1003);
        wrong.setUserAnswer("B");
        AwsBean aws = new AwsBean();
        aws.setPaperId(501);
        aws.setRecord(java.util.Arrays.asList(right, wrong));
        AnswerViewModel saver = new AnswerViewModel(RuntimeEnvironment.getApplication());
        saver.saveOrUpdatePaperRecord(aws);
        await(() -> saver.paperRecordEvent.getValue() != null);
        AwsManager.getInstance().clearAwsBeanRes();
        AnswerParm parm = new AnswerParm();
        parm.setMode(2);
        open(AnswerFragment.class, parm);
        await(() -> !AwsManager.getInstance().getAwsUnitItemsToServer().isEmpty());
        List<AwsUnitItem> items = AwsManager.getInstance().getAwsUnitItemsToServer();
        assertEquals(1, items.size());
        assertEquals(1003, items.get(0).getQstId());
    }

    static ContainerActivity open(Class<? extends Fragment> fragment, AnswerParm parm) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("answer_param", parm);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", fragment.getCanonicalName()).putExtra("bundle", bundle);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return f;
        return null;
    }
}
