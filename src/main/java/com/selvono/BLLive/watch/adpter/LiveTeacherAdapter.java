/*
 * Binds teacher entries, held as EntityLive, to rows showing a circular avatar, the name and the
 * education text. A row is inflated only when no recycled view is supplied, and its child views
 * are cached in a ViewHolder on the view's tag. Each bind rewrites both texts and starts an avatar
 * load from Address.IMAGE_NET joined to the entry's picture path.
 */
package com.selvono.BLLive.watch.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.entity.EntityLive;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

public class LiveTeacherAdapter extends BaseAdapter {
    private Context context;
    private List<EntityLive> teacherList;
    public LiveTeacherAdapter(Context context,List<EntityLive> teacherList){
        this.context=context;
        this.teacherList=teacherList;
    }
    @Override
    public int getCount() {
        return teacherList.size();
    }

    @Override
    public Object getItem(int i) {
        return teacherList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            viewHolder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_live_teacher,null);
            viewHolder.head_image=view.findViewById(R.id.head_image);
            viewHolder.teacher_name=view.findViewById(R.id.teacher_name);
            viewHolder.teacher_content=view.findViewById(R.id.teacher_content);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        viewHolder.teacher_name.setText(teacherList.get(i).getName());
        viewHolder.teacher_content.setText(teacherList.get(i).getEducation());
        // The avatar URL is built by plain string concatenation, so a null picture path becomes
        // the text "null" at the end of the URL.
        GlideUtil.loadCircleHeadImage(context, Address.IMAGE_NET+teacherList.get(i).getPicPath(),viewHolder.head_image);
        return view;
    }
    class ViewHolder{
        private ImageView head_image;
        private TextView teacher_name;
        private TextView teacher_content;
    }
}
