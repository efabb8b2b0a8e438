package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

/**
 * A saler's wallet: the balance the "my" tab passed (extra "moneyWallet"), the current and the
 * settled income from the server, and the way to the account records (PersonalAcountActivity).
 */
public class MyWalletActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    TextView walletGerenmoney;
    RelativeLayout personAccountLayout;
    TextView currentScore;
    RelativeLayout awardLayout;
    TextView windupScore;
    RelativeLayout recordLayout;
    RelativeLayout walletSettlement;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        titleText.setText("我的钱包");
        // The balance comes only from the "my" tab's extra and is never fetched here; a missing
        // extra shows empty.
        walletGerenmoney.setText(getIntent().getStringExtra("moneyWallet"));
        OkHttpUtils.get().url(Address.WALLET_INFO)
                .addParams("userId", "" + SharedPreferencesUtils.getParam(this, "userId", -1))
                .build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                JSONObject entity = response.optJSONObject("entity");
                // On failure or with no entity, both scores keep what the layout shows.
                if (!response.optBoolean("success") || entity == null) return;
                // A field the server leaves out shows "0".
                currentScore.setText(entity.optString("currentScore", "0"));
                windupScore.setText(entity.optString("windupScore", "0"));
            }
        });
    }

    @Override
    protected void addListener() {
    }

    /** Only back and the account entry lead somewhere; the tree has no award, record or settlement screen. */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.personAccountLayout:
                startActivity(new Intent(this, PersonalAcountActivity.class));
                break;
        }
    }
}
