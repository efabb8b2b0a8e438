package com.selvono.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.selvono.kaoyanzhijia.JsonEntityCallback;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the community screens share: the signed-in user, the rows of an answer's list, opening a
 * group, and the dialog that posts a new topic to a group.
 */
public class Community {
    public static int userId(Context context) {
        // The stored value must be an int, or the cast fails. -1 means no one is signed in.
        return (int) SharedPreferencesUtils.getParam(context, "userId", -1);
    }

    /** False, after opening the login screen, when no one is signed in. */
    public static boolean loggedIn(Context context) {
        if (userId(context) != -1) return true;
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    public static List<JSONObject> rows(JSONObject entity, String name) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray list = entity == null ? null : entity.optJSONArray(name);
        // A null entity or a missing array gives an empty list. Elements that are not objects come
        // back as null rows.
        for (int i = 0; list != null && i < list.length(); i++) rows.add(list.optJSONObject(i));
        return rows;
    }

    public static void openGroup(Context context, int groupId) {
        context.startActivity(new Intent(context, GroupDetailActivity.class).putExtra("groupId", groupId));
    }

    /** Asks for a title and posts it as a topic of the group; done runs once it is added. */
    public static void newTopic(Context context, int groupId, Runnable done) {
        // When no one is signed in, only the login screen opens and no dialog is shown.
        if (!loggedIn(context)) return;
        EditText title = new EditText(context);
        title.setHint("话题标题");
        new AlertDialog.Builder(context).setTitle("发表话题").setView(title)
                .setNegativeButton("取消", null)
                .setPositiveButton("发表", (dialog, which) -> post(context, Address.COMMUNITY_TOPIC_ADD, groupId,
                        "title", title.getText().toString(), "发表成功", done))
                .show();
    }

    /** POSTs the user, the group and one more field; shows the result and runs done on success. */
    public static void post(Context context, String url, int groupId, String name, String value, String ok, Runnable done) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId(context)));
        params.put("groupId", String.valueOf(groupId));
        // A null name sends only the user and the group, which is how joining a group posts.
        if (name != null) params.put(name, value);
        OkHttpUtils.post().url(url).params(params).build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // On failure the toast shows the server's "message", and done does not run.
                IToast.show(context, response.optBoolean("success") ? ok : response.optString("message"));
                if (response.optBoolean("success")) done.run();
            }
        });
    }
}
