package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain screens of the "my" tab that have no layout of their own: a title with a back button
 * over one list of text rows, or an empty note when there are none.
 */
public abstract class TitledListActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    ListView listView;
    TextView emptyText;

    @Override
    protected int initContentView() {
        return R.layout.activity_titled_list;
    }

    @Override
    protected void initComponent() {
        // Subclasses use these fields for the title and the list.
        backLayout = findViewById(R.id.back_layout);
        titleText = findViewById(R.id.title_text);
        listView = findViewById(R.id.list_view);
        emptyText = findViewById(R.id.empty_text);
        backLayout.setOnClickListener(v -> finish());
    }

    @Override
    protected void addListener() {
    }

    /** GETs url with the user's id and shows one row per element of the entity's listName array. */
    protected void loadList(String url, String listName) {
        GetBuilder request = OkHttpUtils.get().url(url)
                .addParams("userId", "" + SharedPreferencesUtils.getParam(this, "userId", -1));
        request.build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                JSONObject entity = response.optJSONObject("entity");
                // A missing entity or array gives zero rows, so the empty note shows instead of
                // the list.
                JSONArray list = entity == null ? null : entity.optJSONArray(listName);
                List<String> rows = new ArrayList<>();
                // row() is called once per element, in array order.
                for (int i = 0; list != null && i < list.length(); i++) rows.add(row(list.optJSONObject(i)));
                show(rows);
            }
        });
    }

    /** The text of one list element. */
    protected String row(JSONObject item) {
        // By default a row is the element's raw JSON text. Subclasses override this to choose the
        // fields.
        return item.toString();
    }

    protected void show(List<String> rows) {
        // A new adapter on each call replaces any earlier rows.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
