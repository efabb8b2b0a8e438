/*
 * Fills TitledListActivity's list from the "courseList" array of COLLECTION_LIST, showing each
 * item's courseName as a row.
 */
package com.selvono.kaoyanzhijia;

import com.selvono.utils.Address;

import org.json.JSONObject;

/** The courses the user collected. */
public class MyCollectionActivity extends TitledListActivity {

    @Override
    protected void initData() {
        titleText.setText("我的收藏");
        loadList(Address.COLLECTION_LIST, "courseList");
    }

    @Override
    protected String row(JSONObject item) {
        return item.optString("courseName");
    }
}
