package com.selvono.kaoyanzhijia.combiz.module.main;

import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;

/**
 * What the exam module asks of the main app: login state, the login screen and dialogs, and
 * sharing. The app registers its implementation with ServiceFactory.
 */
public interface IMainService {
    /**
     * When this is false, getAccountId gives -1.
     */
    boolean isLogin();

    /**
     * -1 when nobody is logged in.
     */
    int getAccountId();

    /**
     * shareBean's shareType selects the platform, and its other fields give what to share.
     */
    void share(ShareBean shareBean, ShareListener listener);

    void toLogin();

    /**
     * Tells the user the account was logged in on another device.
     */
    void showLogoutDialog();

    /**
     * True when logged in; otherwise shows the login prompt and returns false.
     */
    boolean showLoginDialog(String title);
}
