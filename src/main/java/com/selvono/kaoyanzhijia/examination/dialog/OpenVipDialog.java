/*
 * Shows a bottom sheet where the user types an amount and picks one of two payment modes, then
 * passes the parsed amount and the mode to the subclass's getMoney. Each show() inflates a fresh
 * layout and wires click handlers that share mPayMode, and the mode defaults to WeChat before the
 * sheet appears.
 */
package com.selvono.kaoyanzhijia.examination.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selvono.kaoyanzhijia.combiz.dialog.CommonBottomDialog;
import com.selvono.kaoyanzhijia.combiz.utils.MoneyTextWatcher;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.examination.R;

public abstract class OpenVipDialog {

    private Context mContext;
    /**
     * These two codes are the only values ever assigned to mPayMode and passed on to getMoney.
     */
    private static final int MODE_WECHAT = 241;
    private static final int MODE_ALIPAY = 242;
    private CommonBottomDialog mDialog;
    private int mPayMode;

    public OpenVipDialog(Context context) {
        mContext = context;
    }

    public void show() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.exam_dialog_vip, null);
        // mDialog is replaced on every show(), so the close button dismisses the latest sheet.
        mDialog = new CommonBottomDialog.Builder(mContext)
                .setCustomView(inflate)
                .create();
        EditText etMoney = inflate.findViewById(R.id.et_money);
        ImageView ivWechatCb = inflate.findViewById(R.id.img_mode_wechat);
        ImageView ivAlipayCb = inflate.findViewById(R.id.img_mode_alipay);
        etMoney.addTextChangedListener(new MoneyTextWatcher(etMoney));
        inflate.findViewById(R.id.cl_pay_alipay).setOnClickListener(v -> {
            mPayMode = MODE_ALIPAY;
            ivWechatCb.setSelected(false);
            ivAlipayCb.setSelected(true);
        });
        inflate.findViewById(R.id.cl_pay_wechat).setOnClickListener(v -> {
            mPayMode = MODE_WECHAT;
            ivWechatCb.setSelected(true);
            ivAlipayCb.setSelected(false);
        });
        inflate.findViewById(R.id.img_clear_et).setOnClickListener(v -> etMoney.setText(""));
        inflate.findViewById(R.id.btn_continue).setOnClickListener(v -> {
            String trim = etMoney.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and keeps the sheet open without
            // calling getMoney.
            if (TextUtils.isEmpty(trim)) {
                ToastUtil.show(mContext, "请输入正确的金额");
                return;
            }
            float money;
            try {
                // Text that fails to parse, such as "1.2.3", throws and shows the same toast.
                // Neither branch dismisses the sheet, and neither does a successful call to
                // getMoney.
                money = Float.valueOf(trim);
            } catch (Exception e) {
                ToastUtil.show(mContext, "请输入正确的金额");
                return;
            }
            getMoney(money, mPayMode);
        });
        inflate.findViewById(R.id.img_close).setOnClickListener(v -> mDialog.dismiss());
        // The defaults are set on every show(), so each new sheet starts on WeChat.
        mPayMode = MODE_WECHAT;
        ivWechatCb.setSelected(true);
        ivAlipayCb.setSelected(false);
        mDialog.show();
    }

    protected abstract void getMoney(float money, int mode);
}
