/*
 * Shows the comment list for a course and lets a logged-in user post a new comment. The course id
 * comes from the host activity's intent, and it must be set before initData sends the first list
 * request, because that request reads it. Each list response clears entityPublics, refills it and
 * attaches a new LiveDiscussionAdapter. Pressing send reads the stored userId: a value of -1 opens
 * LoginActivity, and any other value posts the text. A successful post resets page to 1 and
 * fetches the list again, while a failed post puts the typed text back into the input.
 */
package com.selvono.BLLive.watch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.BLLive.watch.adpter.LiveDiscussionAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.ILog;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.selvono.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DetailsDiscussionFragment extends BaseFragment {
    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.discuss_setEdit)
    EditText discussSetEdit;
    @BindView(R.id.send_message)
    TextView sendMessage;
    private LiveDiscussionAdapter adapter;
    /**
     * Never changed in the code shown, so every posted comment carries kpointId 0.
     */
    private int kpointId=0;
    private int courseId;
    private int userId;
    private List<EntityPublic> entityPublics;
    /**
     * Sent as page.currentPage in every list request, and reset to 1 after each successful post.
     */
    private int page=1;

    @Override
    protected void initComponent() {
        getMessageIentent();
    }

    private void getMessageIentent() {
        Intent intent=getActivity().getIntent();
        courseId=intent.getIntExtra("courseId",0);
    }

    @Override
    protected void initData() {
        entityPublics=new ArrayList<>();
        getCourse_Comment_List(courseId,page);
    }

    private void getCourse_Comment_List(int courseId, int currentPage) {
        showLoading(getActivity());
        Map<String,String> map=new HashMap<>();
        map.put("courseId",String.valueOf(courseId));
        // The value is taken from the page field, so it is 1 unless page has been changed
        // elsewhere.
        map.put("page.currentPage",String.valueOf(page));

        ILog.i(Address.COURSE_COMMENT_LIST+"?"+map+"-------------直播评论");
        OkHttpUtils.post().params(map).url(Address.COURSE_COMMENT_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(getActivity(),"加载失败");
            }

            @Override
            public void onResponse(PublicEntity entity, int id) {
                // A null response (empty body) does nothing, and the loading indicator is
                // not cancelled on that path.
                if(entity == null){

                }else{
                    try {

                        cancelLoading();
                        String message = entity.getMessage();
                        // Clearing first makes a refetch replace the list instead of appending to
                        // it, for example after a new comment is posted. The clear also happens
                        // when isSuccess is false, so the old items are dropped from the backing
                        // list in that case too.
                        if (entityPublics.size()!=0){
                            entityPublics.clear();
                        }
                        if (entity.isSuccess()) {
                            List<EntityPublic> assessList = entity.getEntity().getAssessList();
                            // A null or empty assessList leaves the list empty, but the adapter
                            // below is still rebuilt, so the view ends up showing no rows.
                            if (assessList!=null&&assessList.size()>0){
                                for (int i = 0; i <assessList.size() ; i++) {
                                    entityPublics.add(assessList.get(i));
                                }
                            }
                            // A new adapter is built on every successful response rather than
                            // notifying an existing one, so adapter always refers to the latest
                            // list.
                            adapter=new LiveDiscussionAdapter(getActivity(),entityPublics);
                            liveList.setAdapter(adapter);
                        }else {
                            IToast.show(message);
                        }
                    }catch (Exception e){

                    }

                }
            }
        });
    }

    @Override
    protected void addListener() {

    }
    @Override
    protected int initContentView() {
        return R.layout.fra_livedetails_discussion;
    }


    @OnClick(R.id.send_message)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.send_message){
            // Read again on every click, so a login completed after the fragment was created is
            // picked up; -1 is the default used when no userId is stored.
            userId = (Integer) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
            String content = discussSetEdit.getText().toString();
            // The input is cleared before the checks run; onError writes content back if the post
            // fails.
            discussSetEdit.setText("");
            // TextUtils.isEmpty only rejects null or ""; a text made only of spaces is still
            // posted.
            if (!TextUtils.isEmpty(content)){
                if (userId!=-1){
                    getAdd_Course_Comment(userId,courseId,kpointId,content);
                }else{
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
            }else{
                IToast.show(getActivity(),"请输入内容");
            }
        }
    }

    /**
     * content is final so that onError can restore it into the input after a failed request.
     */
    private void getAdd_Course_Comment(int userId, int courseId, int kpointId, final String content) {
        Map<String,String> map=new HashMap<>();
        map.put("userId",String.valueOf(userId));
        map.put("courseAssess.courseId",String.valueOf(courseId));
        map.put("courseAssess.kpointId",String.valueOf(kpointId));
        map.put("courseAssess.content",content);
        showLoading(getActivity());
        OkHttpUtils.post().params(map).url(Address.ADD_COURSE_COMMENT).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                if(entity == null){

                }else{
                    try {
                        cancelLoading();
                        String message = entity.getMessage();
                        if (entity.isSuccess()) {
                            // page goes back to 1 so the refetch shows the first page, which is
                            // where the new comment is expected to appear.
                            entityPublics.clear();
                            page=1;
                            getCourse_Comment_List(courseId,page);
                            HideKeyboard(discussSetEdit);
                            IToast.show(getActivity(),"评论发表成功！");
                        }else {
                            IToast.show(getActivity(),message);
                        }
                    }catch (Exception e){

                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                discussSetEdit.setText(content);
                IToast.show(getActivity(),"评论发表失败");
            }
        });
    }

    /**
     * 隐藏输入法
     */
    public static void HideKeyboard(EditText v)
    {
        // hideSoftInputFromWindow runs only while the input method reports itself active, and
        // passes flag 0 with the field's application window token.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
        }
    }
}
