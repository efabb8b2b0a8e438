/*
 * Sends the user's feedback text to FEEDBACK_ADD and closes the screen only when the server
 * reports success.
 */
package com.selvono.kaoyanzhijia;

import android.widget.EditText;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Feedback: the text typed is sent to the server; the screen closes once it is stored. */
public class OpinionFeedbackActivity extends BaseActivity {
    private EditText feedbackEdit;

    @Override
    protected int initContentView() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("意见反馈");
        feedbackEdit = findViewById(R.id.feedback_edit);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(v -> finish());
        findViewById(R.id.feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();
        // The stored userId is sent as text, which is "-1" when nobody is logged in.
        params.put("userId", "" + SharedPreferencesUtils.getParam(this, "userId", -1));
        // The text is sent exactly as typed, without trimming, and may be empty.
        params.put("content", feedbackEdit.getText().toString());
        OkHttpUtils.post().url(Address.FEEDBACK_ADD).params(params).build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // The server's message is shown whether or not it succeeded, so the user sees the
                // reason when the screen stays open.
                IToast.show(OpinionFeedbackActivity.this, response.optString("message"));
                if (response.optBoolean("success")) finish();
            }
        });
    }
}
