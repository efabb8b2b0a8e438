/*
 * Shows a live-room announcement as one styled line of text: a speaker icon, a coloured title, the
 * announcement body and, when both a link title and a URL are present, a clickable link that opens
 * in a browser. setNoticeInfo turns a NoticeInfo into spans through parseNoticeInfo and switches
 * visibility. canShowNotice reports whether the most recent data set was non-null. The close
 * control and the link click each upload a log action, chosen by whether the assistant app is
 * running.
 */
package com.zalterix.sdk.live.chat.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.chat.model.NoticeInfo;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.action.LiveAssistantAction;
import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild;
import com.zalterix.sdk.live.lib.span.other.OnClickableSpanListener;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.SpecialImageUnit;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.LogUploader;

/**
 * description: 直播公告view
 */

public class LiveNoticeView extends RelativeLayout {

    private Context context;
    private View llNoticeClose;
    private TextView tvNoticeText;
    /**
     * Only a null notice resets this to true. Hiding the view through the close control leaves it
     * false, so canShowNotice still reports a notice after the user closes it.
     */
    private boolean isNoticeEmpty = true; //是否存在公告

    public LiveNoticeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // No parent is passed, so the inflated layout is not attached automatically; it is added
        // to this view by hand before the child lookups run.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_live_notice_live_chat_yxtsdk, null, true);
        LiveNoticeView.this.addView(rootView);
        llNoticeClose = findViewById(R.id.ll_notice_close);
        tvNoticeText = (TextView) findViewById(R.id.tv_notice_text);

        llNoticeClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only hides the view. isNoticeEmpty and the text stay as they were, so a
                // later setNoticeInfo call can show the notice again.
                setVisibility(GONE);
                // The assistant app and the pull side upload different log actions.
                if(LiveLibManager.isAssistantApp()){
                    LogUploader.logInfoUp(LiveAssistantAction.ACTION_HIDE_NOTICE);
                }else {
                    LogUploader.logInfoUp(LivePullAction.NOTICE_HIDE);
                }

            }
        });

    }

    /**
     * A null notice hides the view. Any other notice is rebuilt into spans, shown and marked as
     * present, so each call fully replaces the previous text.
     */
    public void setNoticeInfo(NoticeInfo noticeInfo) {
        if (noticeInfo == null) {
            setVisibility(View.GONE);
            isNoticeEmpty = true;
        } else {
            SpannableStringBuilder sb = parseNoticeInfo(noticeInfo);
            setVisibility(View.VISIBLE);
            tvNoticeText.setText(sb);
            isNoticeEmpty = false;
        }
    }

    /**
     * isNoticeEmpty初始为true，设置了公告数据后会变为false，所以判断是否为false才能代表是否有公告数据
     *
     * @return
     */
    public boolean canShowNotice() {
        return !isNoticeEmpty;
    }


    /**
     * 解析公告主体
     *
     * @return
     */
    private SpannableStringBuilder parseNoticeInfo(final NoticeInfo noticeInfo) {
        // The icon edge in pixels is 14dp converted by DisplayUtil plus one, e.g. 29 if the
        // conversion gives 28.
        int size = DisplayUtil.dp2px(getContext(), 14) + 1;
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(getContext(), tvNoticeText);
        //添加喇叭
        SpecialImageUnit imageUnit = new SpecialImageUnit(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_notice_live_lib_yxtsdk), size, size);
        imageUnit.setGravity(SpecialGravityEnum.CENTER);
        simplifySpanBuild.appendSpecialUnit(imageUnit);

        // The title is the localized announcement label followed by a colon and a space. It then
        // gets one leading space so it stands apart from the icon.
        String title = context.getString(R.string.live_pull_announcement) + ": ";

        //添加主标题
        SpecialTextUnit specialTextUnit = new SpecialTextUnit(" " + title);
        specialTextUnit.setTextSize(14).setGravity(SpecialGravityEnum.CENTER)
                .setSpecialTextColor(ContextCompat.getColor(getContext(),R.color.notice_title_color_live_chat_yxtsdk));
        simplifySpanBuild.appendSpecialUnit(specialTextUnit);

        // An empty or null body is skipped, which leaves only the icon and the title.
        if (!TextUtils.isEmpty(noticeInfo.getContent())) {
            //添加主内容
            String content = noticeInfo.getContent();
            simplifySpanBuild.appendNormalText(content);
        }

        // The link is added only when both the link title and the URL are non-empty. This also
        // means the URL that reaches onNoticeLinkClick is never null.
        if (!TextUtils.isEmpty(noticeInfo.getLinkTitle()) && !TextUtils.isEmpty(noticeInfo.getUrl())) {
            //添加链接内容
            String linkTitle = "  " + noticeInfo.getLinkTitle()+ ">>";
            SpecialTextUnit linkUnit = new SpecialTextUnit(linkTitle);
            // The URL is read from noticeInfo when the click happens, not when the span is built.
            linkUnit.setTextSize(12).setOnClickListener(false, 0xffffff, new OnClickableSpanListener() {
                @Override
                public void onClick(TextView textView, String content) {
                    onNoticeLinkClick(noticeInfo.getUrl());
                }
            }).setGravity(SpecialGravityEnum.CENTER).setSpecialTextBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent))
                    .setSpecialTextColor(ContextCompat.getColor(getContext(), R.color.color_text_aux_link_live));
            simplifySpanBuild.appendSpecialUnit(linkUnit);
        }
        return simplifySpanBuild.build();
    }

    /**
     * 点击公告链接打开h5
     *
     * @param link
     */
    private void onNoticeLinkClick(String link) {
        if (link.startsWith("http://") || link.startsWith("https://")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            // The log is uploaded only after startActivity returns, so an exception from it skips
            // the log.
            context.startActivity(intent);
            //判断是pull端还是assistant端
            if(LiveLibManager.isAssistantApp()){
                LogUploader.logInfoUp(LiveAssistantAction.ACTION_SHOW_NOTICE);
            }else {
                LogUploader.logInfoUp(LivePullAction.NOTICE_CLICK);
            }
        }
    }

}
