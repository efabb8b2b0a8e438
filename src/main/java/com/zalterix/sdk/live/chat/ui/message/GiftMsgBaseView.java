/*
 * Shows a gift message as one styled line in contentView. The line has a notification prefix, a
 * red sentence naming the sender, the quantity and the gift, and then the gift icon. The text
 * spans are built first. The icon is then fetched asynchronously through Glide, and contentView is
 * set only from Glide's callbacks, once the icon or a fallback has been appended. The fallback is
 * the bundled default icon, used when the load fails, when the bitmap is recycled or when
 * appending throws. Subclasses must assign contentView before calling showGiftContent.
 */
package com.zalterix.sdk.live.chat.ui.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.chat.model.GiftContent;
import com.zalterix.sdk.live.chat.util.ChatUtils;
import com.zalterix.sdk.live.chat.util.GiftUtil;
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.SpecialImageUnit;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.logger.Log;

public abstract class GiftMsgBaseView extends BaseMsgView {

    private static String TAG = GiftMsgBaseView.class.getSimpleName();

    protected TextView contentView;

    public GiftMsgBaseView(Context context) {
        super(context);
    }

    protected void showGiftContent(GiftMessage giftMessage) {

        SimplifySpanBuild spanBuild = buildSimplifySpanFromMsg(giftMessage);
        //礼物图标大小
        int width = DisplayUtil.dp2px(getContext(), 16f);
        int height = DisplayUtil.dp2px(getContext(), 16f);

        // Requests the image cropped to the pixel size of 16dp, so the download matches the span
        // size. At density 3, for example, that is 48x48 px.
        String url = GiftUtil.getCropPicUrl(giftMessage.getContent().getImgUrl(), width, height);
        loadGiftIconResource(giftMessage, spanBuild,url, width, height);
    }

    private void loadGiftIconResource(final GiftMessage giftMessage, final SimplifySpanBuild spanBuild, String url, final int imageWidth, final int imageHeight) {
        // Center-crops the image and allows both the memory cache and every disk cache level.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .asBitmap()
                .apply(options)
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // A recycled bitmap cannot be drawn, so the default icon takes its
                            // place.
                            if (resource.isRecycled()) {
                                Log.e(TAG, "resource, has recycle");
                                SpecialImageUnit imageSpan1 = getDefaultGiftImage(imageWidth, imageHeight);
                                spanBuild.appendSpecialUnit(imageSpan1);
                                contentView.setText(spanBuild.build());
                            } else {
                                SpecialImageUnit imageSpan = new SpecialImageUnit(resource, imageWidth, imageHeight).setGravity(SpecialGravityEnum.CENTER);
                                spanBuild.appendSpecialUnit(imageSpan);
                                contentView.setText(spanBuild.build());
                            }
                        } catch (RuntimeException e) {
                            Log.e(TAG, e.getMessage());
                            // spanBuild may already hold a partly appended unit, so a fresh
                            // builder is made from the message instead of reusing it.
                            SimplifySpanBuild newBuild = buildDefaultGift(giftMessage, imageWidth, imageHeight);
                            contentView.setText(newBuild.build());
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Log.e(TAG, "resource onLoadFailed");
                        SpecialImageUnit imageSpan = getDefaultGiftImage(imageWidth, imageHeight);
                        spanBuild.appendSpecialUnit(imageSpan);
                        contentView.setText(spanBuild.build());
                    }
                });
    }

    /**
     * 根据 message 生成文字
     *
     * @param giftMessage message
     * @return 文本 simplify span build
     */
    private SimplifySpanBuild buildSimplifySpanFromMsg(GiftMessage giftMessage) {
        String user = getContext().getString(R.string.notification_live_chat_yxtsdk);

        String text = getContentText(giftMessage);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild(getContext(), contentView);

        //append notification prefix
        SpecialTextUnit textUnit = new SpecialTextUnit(user)
                .setTextSize(14f)
                .setGravity(SpecialGravityEnum.CENTER)
                .setSpecialTextColor(ContextCompat.getColor(getContext(), R.color.white_live_lib_yxtsdk));
        spanBuild.appendSpecialUnit(textUnit);

        //append message
        SpecialTextUnit giftContentSpecialTextUnit = new SpecialTextUnit(text + " ")
                .setTextSize(14f)
                .setGravity(SpecialGravityEnum.CENTER)
                .setSpecialTextColor(ContextCompat.getColor(getContext(), R.color.color_text_aux_red_live));
        spanBuild.appendSpecialUnit(giftContentSpecialTextUnit);

        return spanBuild;
    }

    /**
     * 加载失败时，展示默认礼物图标
     *
     * @param giftMessage message
     * @param imageWidth  图片宽度
     * @param imageHeight 图片高度
     * @return 带有默认礼物图标的文本
     */
    private SimplifySpanBuild buildDefaultGift(GiftMessage giftMessage, int imageWidth, int imageHeight) {
        // Builds the same text as the normal path, with the default icon in place of the
        // downloaded one.
        SimplifySpanBuild spanBuild = buildSimplifySpanFromMsg(giftMessage);
        spanBuild.appendSpecialUnit(getDefaultGiftImage(imageWidth, imageHeight));
        return spanBuild;
    }

    /**
     * 默认礼物的图片
     * @param imageWidth
     * @param imageHeight
     * @return
     */
    private SpecialImageUnit getDefaultGiftImage(int imageWidth, int imageHeight) {

        // Decodes the bundled icon again on each call and sizes it to the given width and height.
        return new SpecialImageUnit(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gift_anim_default_live_chat_yxtsdk), imageWidth, imageHeight)
                .setGravity(SpecialGravityEnum.CENTER);

    }

    /**
     * 获取礼物消息内容
     *
     * @param giftMessage message
     * @return 消息内容
     */
    private String getContentText(GiftMessage giftMessage) {
        // Builds the sentence from the sender name, the quantity with its unit, and the localized
        // gift name, passed in that order to the format string.
        GiftContent giftContent = giftMessage.getContent();
        String username = ChatUtils.getUserName(giftMessage.getUserInfo());
        int quantity = giftContent.getQuantity();
        // A quantity of 0 is shown as 1.
        if (quantity == 0) {
            quantity = 1;
        }

        // Passes the language-specific unit data together with the default unit derived from
        // getUnit. The gift name is resolved the same way, with getName as the second argument.
        String giftUnit = GiftUtil.getStringByLang(getContext(), giftContent.getUnitLanguage(), GiftUtil.getDefaultUnit(getContext(), giftContent.getUnit()));
        String giftName = GiftUtil.getStringByLang(getContext(), giftContent.getNameLanguage(), giftContent.getName());

        String unit = "";
        // In an English locale the unit word is dropped: quantity 3 gives "3". Otherwise the unit
        // follows the number, as in "3" plus giftUnit.
        if (GiftUtil.isEnglishLocal(getContext())) {
            unit += quantity;
        } else {
            unit = quantity + giftUnit;
        }

        return String.format(getContext().getString(R.string.gift_msg_send_tip_live_chat_yxtsdk), username, unit, giftName);
    }
}
