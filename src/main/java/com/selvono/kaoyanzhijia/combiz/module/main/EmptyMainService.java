package com.selvono.kaoyanzhijia.combiz.module.main;

import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;

/**
 * Used while no main service is registered: nobody is logged in and every action does nothing.
 */
public class EmptyMainService implements IMainService {
    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public int getAccountId() {
        // -1 is the value IMainService gives for nobody logged in.
        return -1;
    }

    @Override
    public void share(ShareBean shareBean, ShareListener listener) {
    }

    @Override
    public void toLogin() {
    }

    @Override
    public void showLogoutDialog() {
    }

    @Override
    public boolean showLoginDialog(String title) {
        // This returns false, as for a logged-out user, but no prompt is shown.
        return false;
    }
}
