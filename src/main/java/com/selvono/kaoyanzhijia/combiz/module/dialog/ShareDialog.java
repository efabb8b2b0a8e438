/*
 * Bottom share sheet: each show inflates a fresh layout into a new CommonBottomDialog and wires
 * four target buttons plus a continue button that closes it. A target tap writes its share type
 * into the given ShareBean and passes the bean and listener to the main service from
 * ServiceFactory.
 */
package com.selvono.kaoyanzhijia.combiz.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selvono.kaoyanzhijia.combiz.R;
import com.selvono.kaoyanzhijia.combiz.dialog.CommonBottomDialog;
import com.selvono.kaoyanzhijia.combiz.module.ServiceFactory;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;

public class ShareDialog {

    /**
     * Codes passed to ShareBean.setShareType, one per target button.
     */
    private static final int SHARE_TYPE_WECHAT = 1;
    private static final int SHARE_TYPE_WECHAT_FRIEND = 2;
    private static final int SHARE_TYPE_QQ = 3;
    private static final int SHARE_TYPE_QQ_ZONE = 4;

    private Context mContext;
    private CommonBottomDialog mDialog;
    private ShareListener mListener;

    private ShareBean mBean;

    public ShareDialog(Context context, ShareListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void show(ShareBean bean) {
        // The caller's bean is kept and mutated, so every tap overwrites its share type.
        mBean = bean;

        View view = LayoutInflater.from(mContext).inflate(R.layout.public_dialog_share, null);
        mDialog = new CommonBottomDialog.Builder(mContext)
                .setCustomView(view)
                .create();

        view.findViewById(R.id.tv_wechat).setOnClickListener((v) -> shareType(SHARE_TYPE_WECHAT));

        view.findViewById(R.id.tv_wechat_friend).setOnClickListener((v) -> shareType(SHARE_TYPE_WECHAT_FRIEND));


        view.findViewById(R.id.tv_qq_zone).setOnClickListener((v) -> shareType(SHARE_TYPE_QQ_ZONE));

        view.findViewById(R.id.tv_qq).setOnClickListener((v) -> shareType(SHARE_TYPE_QQ));

        view.findViewById(R.id.btn_continue).setOnClickListener((v) -> {
            mDialog.dismiss();
        });
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show; after repeated shows only the latest dialog is
        // closed.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void shareType(int shareType) {
        // This method does not close the dialog; the continue button or dismiss does.
        mBean.setShareType(shareType);
        ServiceFactory.getInstance().getMainService().share(mBean, mListener);
    }
}
