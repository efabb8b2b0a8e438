/*
 * Persists exam state in a private SharedPreferences file: user id, subject id, a per-user VIP
 * flag, and per-user, per-paper answer records with a submit flag. Each key is the SUGAR prefix
 * plus a name, passed through DigestUtils.md5Hex. Setters only stage changes on one shared editor
 * and return this for chaining, and nothing is written until commitEditor. User-scoped keys read
 * the stored user id at call time, so they follow the last committed user.
 */
package com.selvono.kaoyanzhijia.combiz.exam;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.selvono.kaoyanzhijia.combiz.utils.SparseArrayTypeAdapter;
import com.selvono.kaoyanzhijia.comsdk.util.DigestUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ExamPreference {
    private final SharedPreferences mPref;
    /**
     * Every setter reuses this one editor, so any commitEditor call also writes changes staged
     * elsewhere.
     */
    private final SharedPreferences.Editor mEditor;
    private static volatile ExamPreference sInstance;
    private final Context mApp;
    private final String SUGAR = "examination_";

    private ExamPreference(Context application) {
        mApp = application;
        mPref = mApp.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    public static void init(Context application) {
        if (sInstance == null) {
            synchronized (ExamPreference.class) {
                if (sInstance == null) {
                    sInstance = new ExamPreference(application.getApplicationContext());
                }
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static ExamPreference getInstance() {
        return sInstance;
    }

    /**
     * Editor.commit writes synchronously on the calling thread.
     */
    public void commitEditor() {
        mEditor.commit();
    }

    private static final String FILE_NAME = "examination-data";


    private static final String KEY_USERID = "userId";
    ExamPreference setUserId(int userId) {
        mEditor.putInt(getKeyWithMd5(KEY_USERID), userId);
        return this;
    }
    int getUserId() {
        return mPref.getInt(getKeyWithMd5(KEY_USERID), ExamInfoHolder.DEFAULT_PARAM);
    }


    private static final String KEY_SUBJECTID = "subjectId";
    ExamPreference setSubjectId(int subjectId) {
        mEditor.putInt(getKeyWithMd5(KEY_SUBJECTID), subjectId);
        return this;
    }
    int getSubjectId() {
        return mPref.getInt(getKeyWithMd5(KEY_SUBJECTID), ExamInfoHolder.DEFAULT_PARAM);
    }

    private static final String KEY_VIP = "vip";
    boolean isVip() {
        // Example: stored user id 42 gives a key from "examination_42vip", so each user has their
        // own flag, false if unset.
        return mPref.getBoolean(getKeyWithMd5(getUserId() + KEY_VIP), false);
    }

    ExamPreference setVip(boolean isVip) {
        mEditor.putBoolean(getKeyWithMd5(getUserId() + KEY_VIP), isVip);
        return this;
    }

    public ExamPreference setPaperRecode(long middleId, SparseArray<RecordBean> recordBeanSparseArray) {
        Type type = new TypeToken<SparseArray<RecordBean>>() {
        }.getType();
        // The adapter is registered for exactly this SparseArray<RecordBean> type, and reading
        // uses the same setup so the JSON round-trips.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(type, new SparseArrayTypeAdapter(RecordBean.class))
                .create();

        // For user 42 and paper 7 the key comes from "examination_42_7".
        mEditor.putString(getKeyWithMd5(getUserId() + "_" + middleId), gson.toJson(recordBeanSparseArray, type));
        return this;
    }

    public SparseArray<RecordBean> getPaperRecode(long middleId) {
        String jsonStr = mPref.getString(getKeyWithMd5(getUserId() + "_" + middleId), "");

        Type type = new TypeToken<SparseArray<RecordBean>>() {
        }.getType();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(type, new SparseArrayTypeAdapter(RecordBean.class))
                .create();
        // When nothing is stored, the empty default reaches Gson, which returns null, so callers
        // must handle null.
        return gson.fromJson(jsonStr, type);
    }

    public ExamPreference removePaperRecode(long middleId) {
        mEditor.remove(getKeyWithMd5(getUserId() + "_" + middleId));
        return this;
    }

    public boolean isPagerRecordNotSubmit(long middleId) {
        // The key appends "submit" to the record key, e.g. "examination_42_7submit", keeping it
        // apart from the record.
        return mPref.getBoolean(getKeyWithMd5(getUserId() + "_" + middleId + "submit"), false);
    }

    public ExamPreference setPagerRecordNotSubmit(long middleId, boolean fromSubmit) {
        mEditor.putBoolean(getKeyWithMd5(getUserId() + "_" + middleId + "submit"), fromSubmit);
        return this;
    }

    private String getKeyWithMd5(String key) {
        return DigestUtils.md5Hex(SUGAR + key);
    }
}
