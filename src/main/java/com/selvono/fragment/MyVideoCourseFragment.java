/*
 * Shows the signed-in user's purchased courses in a list, or a prompt panel when there is no
 * login, no course or a failed load. onResume reads the stored userId each time the fragment comes
 * back to the foreground. A value above -1 starts getCourse, which fetches from the
 * purchased-course address and refills the shared datas list. The adapter, built once in
 * initComponent, renders that list. Tapping a row opens course details using the courseId at that
 * position in datas, and the prompt button goes to login or to the main activity's course tab
 * depending on the userId read in onResume.
 */
package com.selvono.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.adapter.MyCourseAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.CourseEntity;
import com.selvono.entity.CourseEntityCallback;
import com.selvono.entity.EntityCourse;
import com.selvono.kaoyanzhijia.BLCourseDetailsActivity;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.NewMainActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.ItemClickListener;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyVideoCourseFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    RecyclerView recordListView;
    @BindView(R.id.isShow_text)
    TextView isShowText;
    @BindView(R.id.myCourse_isShow)
    LinearLayout myCourseIsShow;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.btn_)
    Button btn_;

    /**
     * The adapter is given this exact list object, so it is cleared and refilled in place rather
     * than replaced, keeping adapter and fragment on the same data.
     */
    private List<EntityCourse> datas = new ArrayList<>();
    private MyCourseAdapter adapter;
    /**
     * Holds the stored id read in onResume, where -1 (the default when nothing is stored) means no
     * login; the button listener reads this field when clicked, not when set.
     */
    private int userId;

    @Override
    public void onResume() {
        super.onResume();

        // Reading here rather than in initData means a login finished in another activity is
        // picked up as soon as the user returns to this screen.
        userId = (int) SharedPreferencesUtils.getParam(getContext(),"userId",-1);
        if (userId > -1){
            getCourse(userId);
        }else {
            swipeToLoadLayout.setVisibility(View.GONE);
            myCourseIsShow.setVisibility(View.VISIBLE);
            isShowText.setText("您还没有登录，登录后查看更多");
            btn_.setText("登录/注册");
        }

        // One button serves both prompts: with a userId it leads to course selection, matching the
        // no-course text, and without one it leads to login.
        btn_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId>-1) {
                    ((NewMainActivity)requireActivity()).jumpCourseTab();
                }else {
                    openActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void initComponent() {
        // Pull-to-refresh and load-more are both off, so the swipe layout only serves as the list
        // container whose visibility is swapped against the prompt panel.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        recordListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyCourseAdapter(getContext(),datas);
        recordListView.setAdapter(adapter);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_mycourse;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        // The position indexes datas directly, which matches the rows shown because the adapter
        // renders that same list.
        recordListView.addOnItemTouchListener(new ItemClickListener(recordListView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), BLCourseDetailsActivity.class);
                intent.putExtra("courseId",datas.get(position).getCourseId());
                startActivity(intent);
            }
        }));
    }

    private void getCourse(int userId) {
        Map<String,String> params = new HashMap<>();
        params.put("userId",String.valueOf(userId));
        // Every answer, error or not, cancels this loading indicator.
        showLoading(getActivity());
        OkHttpUtils.get()
                .params(params)
                .url(Address.MY_BUY_COURSE)
                .build()
                .execute(new CourseEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                        swipeToLoadLayout.setVisibility(View.GONE);
                        myCourseIsShow.setVisibility(View.VISIBLE);
                        isShowText.setText("加载失败啦");
                        IToast.show(getContext(), "加载失败");
                    }

                    @Override
                    public void onResponse(CourseEntity entity, int id) {
                        cancelLoading();
                        // A null entity leaves every view as it was before the request.
                        if (entity == null) return;
                        try {
                            boolean success = entity.isSuccess();
                            cancelLoading();
                            // An answer marked unsuccessful changes nothing, so the earlier list
                            // and panel stay on screen.
                            if (success) {
                                List<EntityCourse> entity1 = entity.getEntity();
                                // Clearing before the size check means an empty answer also leaves
                                // the adapter with no rows behind the prompt panel.
                                datas.clear();
                                // With two courses the list shows and the prompt hides; with zero
                                // the prompt shows the no-course text and a select-course button.
                                if (entity1.size()>0) {
                                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                                    myCourseIsShow.setVisibility(View.GONE);
                                }else {
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                    myCourseIsShow.setVisibility(View.VISIBLE);
                                    isShowText.setText("您还没有课程哦，快去选择吧~");
                                    btn_.setText("去选课");
                                }
                                datas.addAll(entity1);
                                adapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            // Failure hides the whole swipe layout, as the no-login and no-course
                            // paths do, so a later success shows the list again.
                            swipeToLoadLayout.setVisibility(View.GONE);
                            myCourseIsShow.setVisibility(View.VISIBLE);
                            isShowText.setText("加载失败啦");
                            IToast.show(getContext(), "加载失败");
                        }
                    }
                });
    }
}
