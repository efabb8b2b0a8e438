/*
 * Implements the main-module service. Login state lives in the "userId" preference, where -1 means
 * signed out. Prompts, login navigation and sharing run against the top activity from
 * ActivityStack. showLoginDialog checks the state and, when signed out, shows a prompt whose
 * button reaches toLogin through the factory's main service. The logout dialog resets the stored
 * id to -1 and tells ExamManager before opening the login screen.
 */
package com.selvono.amodule;

import android.app.Activity;
import android.content.Intent;

import com.selvono.base.ActivityStack;
import com.selvono.base.DemoApplication;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.combiz.dialog.CommonDialog;
import com.selvono.kaoyanzhijia.combiz.module.ServiceFactory;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;
import com.selvono.kaoyanzhijia.combiz.module.main.IMainService;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;
import com.selvono.utils.ShareUtils;
import com.selvono.utils.SharedPreferencesUtils;

public class MainServiceImpl implements IMainService {
    @Override
    public boolean isLogin() {
        // Any stored id other than -1 counts as logged in, and a missing key yields the -1
        // default, so a fresh install reads as signed out.
        return ((int)SharedPreferencesUtils.getParam(DemoApplication.getInstance().getApplicationContext(),"userId",-1))!=-1;
    }

    @Override
    public int getAccountId() {
        // Uses the same -1 default as isLogin, so -1 here means no logged-in account.
        return (int)SharedPreferencesUtils.getParam(DemoApplication.getInstance().getApplicationContext(),"userId",-1);
    }

    @Override
    public void share(ShareBean shareBean, ShareListener listener) {
        new ShareUtils(listener).share(shareBean);
    }


    @Override
    public void toLogin() {
        Activity mActivity = ActivityStack.getInstance().getLastActivity();
        // Opens the login screen with no extras, unlike the logout dialog's buttons.
        mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
    }

    @Override
    public void showLogoutDialog() {
        Activity ac = ActivityStack.getInstance().getLastActivity();
        // The dialog cannot be cancelled, so the user must pick a button, and both buttons clear
        // the session the same way.
        new CommonDialog.Builder(ac)
                .setTitle("您的账号已在其他设备登陆。")
                .setLeftTitle("退出")
                .setRightTitle("重新登录")
                .setCancelable(false)
                .setDialogClickListener(new CommonDialog.onDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        SharedPreferencesUtils.setParam(AppUtil.getApplication(), "userId", -1);
                        // Resets the exam module's account along with the stored id, so neither
                        // keeps the old user.
                        ExamManager.getInstance().login(-1);
                        Intent intent = new Intent(ac, LoginActivity.class);
                        intent.putExtra("isSingle",true);
                        ac.startActivity(intent);
                    }

                    @Override
                    public void onLeftClick() {
                        SharedPreferencesUtils.setParam(AppUtil.getApplication(), "userId", -1);
                        ExamManager.getInstance().login(-1);
                        Intent intent = new Intent(ac, LoginActivity.class);
                        intent.putExtra("isSingle",true);
                        ac.startActivity(intent);
                    }
                })
                .create().show();
    }

    @Override
    public boolean showLoginDialog(String title) {
        // True means logged in with nothing shown; false means the login prompt was shown instead.
        if (!isLogin()) {
            initLoginDialog(title);
            return false;
        }else {
            return true;
        }
    }

    private void initLoginDialog(String title) {
        Activity mActivity = ActivityStack.getInstance().getLastActivity();
        new CommonDialog.Builder(mActivity)
                .setTitle("请您登录后开始做题")
                .setRightTitle("马上登录")
                .setCancelable(true)
                .setDialogClickListener(() -> {
                    // Resolves toLogin through whichever main service the factory currently holds.
                    ServiceFactory.getInstance().getMainService().toLogin();
                }).create().show();
    }

}
