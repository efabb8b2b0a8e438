/*
 * Binds each article entry to a list row with its title, read count, formatted update date and a
 * remote cover image, and supplies the row layout and empty-list message that the paging base
 * adapter asks for.
 */
package com.selvono.kaoyanzhijia.examination.ui.information;

import android.content.Context;
import android.widget.ImageView;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapter;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.comsdk.imageloader.GlideApp;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.list.infor.InforListBean;

public class InformationAdapter extends ExamAdapter<InforListBean.ArticleListBean> {

    public InformationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(PageViewHolder holder, InforListBean.ArticleListBean bean, int position) {
        holder.setText(R.id.tv_info_title, bean.getTitle());
        holder.setText(R.id.tv_read_count, bean.getClickTimes());
        // The raw update-time string is turned into a display date by ViewUtil before it is shown.
        holder.setText(R.id.tv_date, ViewUtil.parseStrToDate(bean.getUpdateTime()));

        ImageView infoImg = (ImageView) holder.getView(R.id.info_img);
        // The bean's picture value is a path, so it is appended to a fixed host; the default
        // drawable covers both loading and failure.
        GlideApp.with(mContext).load("http://static.content-host.example" + bean.getPicture())
                .error(R.drawable.public_default).placeholder(R.drawable.public_default).into(infoImg);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.exam_item_information;
    }

    @Override
    protected String getDataEmptyStr() {
        // The base adapter shows this text when the list has no data.
        return "正在编写，敬请期待";
    }
}
