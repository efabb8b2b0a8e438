/*
 * Shows a two-level picker of provinces and their child areas, and reports the chosen pair to a
 * callback. One shared instance holds the picker and callback. The lists are static and rebuilt on
 * each show, with cities kept index-aligned to provinces so the second-level lookup can use the
 * first index. release empties and drops them; show can run again afterwards, but the view getters
 * need show to have run first.
 */
package com.zalterix.sdk.live.pull.utils;

import android.content.Context;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.ui.pickerview.bean.Children;
import com.zalterix.sdk.ui.pickerview.listener.PickerTwoCallBackListener;
import com.zalterix.sdk.ui.pickerview.view.OptionsTwoPickerView;

import java.util.ArrayList;

/**
 * 地区选择
 */
public class AreaPickerManager {
    private OptionsTwoPickerView pickerView;
    private static AreaPickerManager instance;
    /**
     * Holds the caller's list itself rather than a copy, so release's clear() also empties the
     * list that was passed to show.
     */
    private static volatile ArrayList<Children> provinces = new ArrayList<Children>();
    private static ArrayList<ArrayList<Children>> cities = new ArrayList<ArrayList<Children>>();
    private PickerTwoCallBackListener callback;

    private AreaPickerManager() {
    }

    /**
     * Synchronized so that concurrent first calls create one instance; getInstance checks once
     * without the lock before calling this.
     */
    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new AreaPickerManager();
        }
    }

    public static AreaPickerManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * options1Items must be non-null because the loop below iterates it; each call builds a new
     * picker view.
     */
    public void show(Context context, ArrayList<Children> options1Items, String title, PickerTwoCallBackListener listener) {
        this.callback = listener;

        pickerView = new OptionsTwoPickerView<Children>(context);

        provinces = options1Items;
        // Adds one entry per province, empty when the province or its child list is null, so
        // cities.get(i) always pairs with provinces.get(i).
        cities = new ArrayList<>();
        for (Children children : provinces) {
            if (children != null && children.getAl() != null) {
                cities.add(children.getAl());
            } else {
                cities.add(new ArrayList<Children>());
            }
        }

        pickerView.setPicker(provinces, cities, true);//需要二级联动就调用此方法--省市
        pickerView.setCyclic(false, false, false);
        //默认选择第一项
        pickerView.setSelectOptions(0, 0);

        pickerView.setTitle(title);
        pickerView.setOnoptionsSelectListener(new OptionsTwoPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2) {
                LiveLog.d("area", "onOptionsSelect: options1=" + options1 + ", option2=" + option2);
                // callback and the lists are read from fields at selection time, so a later show
                // call redirects selections made in an older picker.
                if (callback != null) {
                    if (isValidSelection(options1, option2)) {
                        callback.onSuccess(provinces.get(options1), cities.get(options1).get(option2));
                    } else {
                        callback.onFailure();
                        LiveLog.d("area", "onOptionsSelect: checkIsValidInSelectedItems=" + false);
                        logSelection();
                    }
                }
            }
        });
        pickerView.show();
    }

    /**
     * Bounds-checks both indexes and also guards against null lists, which release sets while a
     * picker may still report a selection.
     */
    private boolean isValidSelection(int options1, int option2) {
        return options1 >= 0 && option2 >= 0 && provinces != null && provinces.size() > options1 && cities != null && cities.size() > options1 && cities.get(options1) != null && cities.get(options1).size() > option2;
    }

    private void logSelection() {
        if (provinces != null) {
            LiveLog.d("area", "item1=" + provinces.toString());
        }
        if (cities != null) {
            LiveLog.d("area", "item1=" + cities.toString());
        }
    }

    public OptionsTwoPickerView getPickerView() {
        return pickerView;
    }

    /**
     * pickerView is null before the first show and after release, so these getters throw
     * NullPointerException then.
     */
    public TextView getSubmitButton() {
        return pickerView.getBtnSubmit();
    }

    public TextView getCancelButton() {
        return pickerView.getBtnCancel();
    }

    public TextView getTitleView() {
        return pickerView.getTvTitle();
    }

    public void release() {

        if (CommonUtil.isValid(provinces)) {
            provinces.clear();
        }
        provinces = null;

        if (CommonUtil.isValid(cities)) {
            cities.clear();
        }
        cities = null;

        pickerView = null;
        callback = null;
    }

}
