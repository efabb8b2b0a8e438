/*
 * A RecyclerView adapter for a row of home tabs built from two parallel lists, image paths and tab
 * labels, indexed by the same position. Each cell loads a circular icon and a label, and a tap on
 * the cell's root calls the JieKou callback with that position. The callback is stored through
 * setOnClick and read at tap time.
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeImageTabAdapter extends RecyclerView.Adapter {
    /**
     * Set by setOnClick; a tap on any cell calls it, so it has to be set before the user can tap.
     */
    JieKou jieKou;
    /**
     * Replaced by the constructor argument, so this adapter reads the caller's lists directly
     * rather than copies.
     */
    List<String> imageList = new ArrayList<>();
    List<String> tabList = new ArrayList<>();
    Context context;

    public HomeImageTabAdapter(List<String> imageList, List<String> tabList, Context context) {
        this.imageList = imageList;
        this.tabList = tabList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_items, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder vHolder = (MyViewHolder) holder;
        // imageList is read at the same position as tabList, so it needs at least as many entries
        // as tabList or binding throws IndexOutOfBoundsException.
        GlideUtil.loadCircleImage(context, Address.IMAGE_NET + imageList.get(position), vHolder.img_content);
        vHolder.tv_content.setText(tabList.get(position));
        // A new listener is attached on every bind and captures this bind's position, which is
        // what gets reported on click.
        vHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jieKou.OnItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The item count comes from tabList alone.
        return tabList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_content;
        TextView tv_content;
        LinearLayout rootLayout;


        /**
         * The child views are looked up once per holder and reused across binds.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            img_content = itemView.findViewById(R.id.tab_icon);
            tv_content = itemView.findViewById(R.id.tab_text);
            rootLayout = itemView.findViewById(R.id.rootLayout);
        }
    }

    //回调借口 对recyclerview的模拟点击事件
    public interface JieKou {
        /**
         * Receives the adapter position of the tapped cell.
         */
        void OnItemClick(int position);

    }

    //为外部提供设置点击事件的方法
    public void setOnClick(JieKou jieKou) {
        // Replaces any previous callback; the latest one receives every later click.
        this.jieKou = jieKou;
    }

}
