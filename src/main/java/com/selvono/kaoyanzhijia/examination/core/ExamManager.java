/*
 * Entry point through which the host app drives the exam module. init sets up preferences, logging
 * and the Fragmentation stack; login records the user id and broadcasts the login state;
 * getExaminationController hands out a new ExaminationFragment each call. init and login return
 * the same singleton, so the calls can be chained.
 */
package com.selvono.kaoyanzhijia.examination.core;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.exam.ExamPreference;
import com.selvono.kaoyanzhijia.comsdk.util.logger.LogUtils;
import com.selvono.kaoyanzhijia.examination.ui.main.ExaminationFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import me.yokeyword.fragmentation.Fragmentation;

public class ExamManager {

    private ExamManager() {
    }

    private static class SingletonHolder {
        private static final ExamManager sInstance = new ExamManager();
    }

    public static ExamManager getInstance() {
        return ExamManager.SingletonHolder.sInstance;
    }

    public ExamManager init(Application application) {
        ExamPreference.init(application);
        LogUtils.init(false);
        Fragmentation.builder().stackViewMode(1)
                .debug(false)
                .handleException(e -> {
                }) .install();
        return ExamManager.SingletonHolder.sInstance;
    }

    public ExamManager login(int userId) {
        ExamInfoHolder.getInstance().setUserId(userId);
        // An id of -1 means logged out and posts false on TAG_USER_LOGOUT; any other id posts
        // true.
        if (userId == -1) {
            LiveEventBus.get(ExamConst.TAG_USER_LOGOUT, Boolean.class).post(false);
        } else {
            LiveEventBus.get(ExamConst.TAG_USER_LOGOUT, Boolean.class).post(true);
        }
        return ExamManager.SingletonHolder.sInstance;
    }

    public Fragment getExaminationController() {
        return ExaminationFragment.newInstance();
    }
}
