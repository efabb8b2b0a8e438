/*
 * Drives a form that collects player information. handlePlayerInfo stores the notify id, asks
 * CollectFieldHelper which field ids to show, and then either shows them and fills in user details
 * or hides the view. User details come from a fetched profile when field 0, 1 or 2 is shown and
 * the request yields one; otherwise they come from the locally held LiveUser. Area choices are
 * fetched on first use, cached in areas and shown in a restyled picker, and submitPlayerInfo posts
 * the form under the stored notifyId. Every view call is null-guarded, so release, which drops the
 * view, silences callbacks still in flight.
 */
package com.zalterix.sdk.live.pull.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.business.bean.UserProfile;
import com.zalterix.sdk.live.lib.business.http.LibHttpAPi;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.chatMessage.CollectPlayerInfo;
import com.zalterix.sdk.live.pull.bean.jsonBean.AreaChildren;
import com.zalterix.sdk.live.pull.bean.jsonBean.AreaResult;
import com.zalterix.sdk.live.pull.http.HttpAPI;
import com.zalterix.sdk.live.pull.manager.CollectFieldHelper;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.utils.AreaPickerManager;
import com.zalterix.sdk.ui.pickerview.bean.Children;
import com.zalterix.sdk.ui.pickerview.listener.PickerTwoCallBackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectPresenter {
    /**
     * Set in the constructor and cleared by release; each callback checks it before use.
     */
    private CollectView view;
    /**
     * Area tree cached after the first successful fetch so later pickers skip the network; null
     * again after release.
     */
    private ArrayList<Children> areas;
    /**
     * Field ids chosen for the current notice; loadUserInfo reads it, so it must be assigned
     * before that call.
     */
    private List<Integer> viewItems;
    /**
     * Taken from the latest CollectPlayerInfo and passed to postPlayerInfo on submit; null until
     * handlePlayerInfo runs.
     */
    private String notifyId;

    public CollectPresenter(CollectView view){
        this.view = view;
    }

    public void handlePlayerInfo(CollectPlayerInfo playerInfo){
        // Stored before the view check, so a later submit still targets this notice even when the
        // view is already gone.
        notifyId = playerInfo.getNotifyId();
        if(view == null) return;
        List<Integer> items = CollectFieldHelper.getCollectFieldIds(playerInfo);
        // When the helper returns no usable ids, the form is hidden rather than shown empty, and
        // no user data is loaded.
        if(CommonUtil.isValid(items)){
            this.viewItems = items;
            view.showViewItems(items);
            // viewItems is assigned just above because loadUserInfo reads it to decide whether a
            // request is needed.
            loadUserInfo();
        }else{
            view.hideView();
        }
    }

    private void loadUserInfo(){
        // 字段 0、1、2 需要用户资料填充
        boolean relatedField = viewItems.contains(0) ||
                viewItems.contains(1) ||
                viewItems.contains(2);
        // Only fields that need profile data trigger a request; otherwise the local user fills the
        // form without a network round trip.
        if(relatedField){
            LibHttpAPi.getInstance().getUserInfo(new AsyncCallback(){
                @Override
                public void onStart() {
                    if(view != null){
                        view.showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if(view != null){
                        view.hideLoading();
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    // A failed request falls back to the locally held user rather than leaving the
                    // fields blank.
                    applyUserProfile(null);
                }

                @Override
                public void onSuccess(String result) {
                    // A parse that yields null also falls back to the local user, but an invalid
                    // body skips filling entirely.
                    if(CommonUtil.isValid(result)){
                        UserProfile userProfile = GSONUtil.getResponse(result, UserProfile.class);
                        applyUserProfile(userProfile);
                    }
                }
            });
        }else{
            applyUserProfile(null);
        }
    }

    private void applyUserProfile(UserProfile userProfile){
        if(userProfile == null){
            applyLocalUser();
        }else {
            applyRemoteProfile(userProfile);
        }
    }

    private void applyLocalUser(){
        LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        if(liveUser != null){
            String mobile = "";
            // Only a user of type 3 with a phone user contributes a mobile number; every other
            // user gets an empty string, and email is always empty on this path.
            if(liveUser.getUserType() == 3 && liveUser.getPhoneUser() != null){
                mobile = liveUser.getPhoneUser().getMobile();
            }
            if(view != null){
                view.initUserInfo(liveUser.getUserAvatar(), liveUser.getUserLoginName(), mobile, "");
            }
        }
    }

    private void applyRemoteProfile(UserProfile profile){
        if(view != null){
            view.initUserInfo(profile.getAvatarUrl(), profile.getRealName(), profile.getMobile(), profile.getEmail());
        }
        // The fetched profile also overwrites the cached user's avatar and login name, so a later
        // applyLocalUser shows the fetched values.
        LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        if(liveUser != null){
            liveUser.setUserAvatar(profile.getAvatarUrl());
            liveUser.setUserLoginName(profile.getRealName());
        }
    }

    public void showAreaPicker(Context context, String age, PickerTwoCallBackListener callBackListener){
        // Cached areas open the picker at once. Otherwise the list is fetched, stored, then shown;
        // any failed or empty step leaves areas unset, so the next call retries.
        if(CommonUtil.isValid(areas)){
            styleAreaPicker(context, age, callBackListener);
        }else{
            LibHttpAPi.getInstance().getAreas(new AsyncCallback(){

                @Override
                public void onStart() {
                    if(view != null){
                        view.showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if(view != null){
                        view.hideLoading();
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    if(view != null){
                        view.onFetchAreaFailure();
                    }
                }

                @Override
                public void onSuccess(String result) {
                    if(!CommonUtil.isValid(result)) return;
                    AreaResult areaResult = GSONUtil.getResponse(result, AreaResult.class);
                    if(areaResult == null) return;
                    AreaChildren[] datas = areaResult.getDatas();
                    if(!CommonUtil.isValid(datas)) return;
                    // The converted tree is stored before showing, so this picker and later calls
                    // share it.
                    areas = CollectFieldHelper.toChildrenList(datas);
                    styleAreaPicker(context, age, callBackListener);
                }
            });
        }
    }

    private void styleAreaPicker(Context context, String age, PickerTwoCallBackListener callBackListener){
        AreaPickerManager.getInstance().show(context,areas,age,callBackListener);

        Resources resources = context.getResources();
        TextView titleView = AreaPickerManager.getInstance().getTitleView();
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; a scaled unit would
        // scale the value a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.collect_item_area_title_size_live_pull_yxtsdk));
        titleView.setTextColor(resources.getColor(R.color.color_collect_item_content_live_pull_yxtsdk));

        // The title and both buttons are taken from the manager after show and restyled with this
        // module's size and colour resources.
        TextView cancelTv = AreaPickerManager.getInstance().getCancelButton();
        cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.collect_item_text_size_live_pull_yxtsdk));
        cancelTv.setTextColor(resources.getColor(R.color.color_collect_item_content_live_pull_yxtsdk));
        TextView submitTv = AreaPickerManager.getInstance().getSubmitButton();
        submitTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.collect_item_text_size_live_pull_yxtsdk));
        submitTv.setTextColor(resources.getColor(R.color.color_collect_item_content_live_pull_yxtsdk));
    }

    public void submitPlayerInfo(Map<String, Object> body){
        // The form body goes under playerInfo. When a local user exists, userId and userName are
        // added beside it; without one, only the body is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("playerInfo", body);
        LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        if(liveUser != null){
            params.put("userId", liveUser.getUserId());
            params.put("userName", liveUser.getUserName());
        }
        // notifyId comes from the last handlePlayerInfo call, so that call must happen before a
        // submit.
        HttpAPI.getInstance().postPlayerInfo(notifyId, params, new AsyncCallback(){

            @Override
            public void onStart() {
                if(view != null){
                    view.showLoading();
                }
            }

            @Override
            public void onFinish() {
                if(view != null){
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(view != null){
                    view.onSubmitFailure();
                }
            }

            @Override
            public void onSuccess(String result) {
                if(view != null){
                    view.onSubmitSuccess();
                }
            }
        });
    }

    /**
     * Drops the view so pending callbacks change nothing on screen, and clears and drops the area
     * cache so the next picker fetches again.
     */
    public void release(){
        view = null;
        if(CommonUtil.isValid(areas)){
            areas.clear();
        }
        areas = null;
    }

    /**
     * Implemented by the form UI; showLoading and hideLoading bracket each request through onStart
     * and onFinish.
     */
    public interface CollectView{

        void initUserInfo(String avatarPath,String userName,String mobile,String email);

        void onFetchAreaFailure();

        void showViewItems(List<Integer> items);

        void hideView();

        void onSubmitSuccess();

        void onSubmitFailure();

        void showLoading();

        void hideLoading();
    }
}
