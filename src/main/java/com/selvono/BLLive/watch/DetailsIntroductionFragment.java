/*
 * Shows one live course's name, price, HTML description and teacher list, taken from a LiveEntity
 * passed in the fragment arguments under "publicEntity". The entity's isIsOk flag is stored in
 * isok. It decides whether the get_into button or the immediately button is visible, and whether
 * gotoLiveRoom fetches room details or opens ConfirmOrderLiveActivity. A room fetch sends the
 * userId that is read again in every onResume. A successful fetch fills LivePullIntentDataOptions
 * and hands it to LivePullManager to open the live room. Tapping a teacher row opens
 * TeacherDeatailsActivity with that teacher's id.
 */
package com.selvono.BLLive.watch;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.BLLive.watch.adpter.LiveTeacherAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityLive;
import com.selvono.entity.LiveEntity;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.kaoyanzhijia.ConfirmOrderLiveActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.TeacherDeatailsActivity;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.selvono.widget.NoScrollListView;
import com.zalterix.sdk.live.pull.LivePullIntentDataOptions;
import com.zalterix.sdk.live.pull.LivePullManager;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.Call;

public class DetailsIntroductionFragment extends BaseFragment {
    /**
     * The id comes from the live SDK's R class, not the app's own R.
     */
    @BindView(com.zalterix.sdk.ui.R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.immediately)
    LinearLayout immediately;
    @BindView(R.id.get_into)
    LinearLayout getInto;
    @BindView(R.id.teacher_listview)
    NoScrollListView teacherListview;
    @BindView(R.id.course_web_view)
    WebView courseWebView;
    /**
     * Set once in initComponent; onViewClicked and gotoLiveRoom pass it on to
     * ConfirmOrderLiveActivity.
     */
    private LiveEntity publicEntity;
    private LiveTeacherAdapter adapter;
    private List<EntityLive> teacherList;
    /**
     * -1 when no userId is stored; getLiveUrl sends it as-is.
     */
    private int userId;
    private Disposable verifyDispose;
    private Disposable getTokenDisposable;
    /**
     * 进度条
     */
    private ProgressDialog progress;
    /**
     * Copy of the entity's isIsOk flag, taken in initData.
     */
    private boolean isok;

    @Override
    protected void initComponent() {
        Bundle arguments = getArguments();
        // A fragment created without arguments throws NullPointerException here, because
        // getArguments() returns null.
        publicEntity = (LiveEntity) arguments.getSerializable("publicEntity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so a login done on another screen is used by the next
        // getLiveUrl call.
        userId = (Integer) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
    }

    @Override
    protected void initData() {
        EntityLive entity = publicEntity.getEntity();
        try {
            name.setText(entity.getName());
            price.setText("￥" + entity.getCurrentPrice());
            isok = entity.isIsOk();
            // Exactly one of the two buttons is visible: get_into when isok is true, immediately
            // otherwise.
            if (isok) {
                getInto.setVisibility(View.VISIBLE);
                immediately.setVisibility(View.GONE);
            } else {
                getInto.setVisibility(View.GONE);
                immediately.setVisibility(View.VISIBLE);
            }
            courseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            WebSettings settings = courseWebView.getSettings();
            settings.setLoadWithOverviewMode(true);
            courseWebView.setWebViewClient(new WebViewClient() {
                // Returning true stops any link tapped inside the description from being loaded,
                // so the WebView keeps showing the course HTML.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true;
                }
            });
            // The course description is HTML text from entity.getContext(), loaded with a null
            // base URL.
            courseWebView.loadDataWithBaseURL(null, entity.getContext(), "text/html", "utf-8", null);
            teacherList = entity.getTeacherList();
            // With a null or empty teacher list no adapter is set, so the list shows nothing and
            // onItemClick cannot fire.
            if (teacherList != null && teacherList.size() > 0) {
                adapter = new LiveTeacherAdapter(getActivity(), teacherList);
                teacherListview.setAdapter(adapter);
            }


            progress = new ProgressDialog(getActivity());
            progress.setCanceledOnTouchOutside(false);
            progress.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface mydialog) {
                    if (getTokenDisposable != null) {
                        getTokenDisposable.dispose();
                    }
                    if (verifyDispose != null) {
                        verifyDispose.dispose();
                    }
                }
            });

        } catch (Exception e) {

        }


    }

    @Override
    protected void addListener() {
        // Passes this fragment as the item click listener, and onItemClick below overrides a
        // method inherited from BaseFragment.
        teacherListview.setOnItemClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.fra_livedetails_introduction;
    }


    @OnClick({R.id.immediately, R.id.get_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.immediately:
                Intent intent = new Intent(getActivity(), ConfirmOrderLiveActivity.class);
                intent.putExtra("publicEntity", publicEntity);
                startActivity(intent);
                break;
            case R.id.get_into:
                 List<EntityLive> unityLiveList = publicEntity.getEntity().getLivingList();
                if (unityLiveList != null&&unityLiveList.size() > 0) {
                    // Only the first entry of the living list is used, identified by its
                    // getTowLiveId value.
                    gotoLiveRoom(unityLiveList.get(0).getTowLiveId());
                }else{
                    Toast.makeText(getActivity(),"目前没有直播视频，可进行其他回看学习",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public void gotoLiveRoom(int liveId) {
        if (isok) {
            getLiveUrl(liveId);
        } else {
            Intent intent = new Intent(getActivity(), ConfirmOrderLiveActivity.class);
            intent.putExtra("publicEntity", publicEntity);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // position indexes teacherList directly, the same list that was handed to
        // LiveTeacherAdapter.
        int id1 = teacherList.get(position).getId();
        Intent intent = new Intent(getActivity(), TeacherDeatailsActivity.class);
        intent.putExtra("teacherId", id1);
        startActivity(intent);
    }

    private void getLiveUrl(int liveId) {
        OkHttpUtils.get().url(Address.LIVE_URl)
                .addParams("LiveId", "" + liveId)
                .addParams("userId", "" + userId)
                .build().execute(new PublicEntityCallback() {


            @Override
            public void onResponse(PublicEntity entity, int id) {
                if (entity.isSuccess()) {
                    Boolean ok = entity.getEntity().isOk();
                    if (ok) {
                        LivePullIntentDataOptions response = new LivePullIntentDataOptions();
                        // The Lj code and login name are sent empty and the point count as 0;
                        // every other field comes from the server response.
                        response.setLiveLjCode("");
                        response.setLiveRoomCode(entity.getEntity().getRoomCode());
                        response.setLivePlayPwd(entity.getEntity().getLivePwd());
                        response.setUserId(entity.getEntity().getUserId() + "");
                        response.setUserName(entity.getEntity().getUserName());
                        response.setUserAvatar(entity.getEntity().getUserAvatar());
                        response.setUserLoginName("");
                        response.setUserPoint(0);
                        LivePullManager.intentToLjLive(getActivity(), response);
                    } else {
                        IToast.show("您没有权限观看");
                    }
                } else {
                    IToast.show("您没有权限观看");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }
}
