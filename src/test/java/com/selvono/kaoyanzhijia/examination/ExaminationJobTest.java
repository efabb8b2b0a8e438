package com.selvono.kaoyanzhijia.examination;

import static com.selvono.kaoyanzhijia.examination.ExamServerRule.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
