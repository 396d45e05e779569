/*
 * Supplies rows for an AdapterView from a list of HuiFangKeChengBean. Each row shows a rounded
 * cover image, a title, a username and a round avatar. getView inflates adapter_kechenghuifang
 * only for a new row view and caches its child views in a ViewHoder1 stored as the view's tag, so
 * recycled views skip the findViewById lookups. The constructor keeps the caller's list reference
 * rather than a copy.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.HuiFangKeChengBean;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.RoundImageView;

import java.util.List;

public class KeChengHuiFangAdapter extends BaseAdapter {
    private Context context;
    private List<HuiFangKeChengBean> list;

    public KeChengHuiFangAdapter(Context context, List<HuiFangKeChengBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so an empty list shows no rows and the list
        // must be non-null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder1 hoder;
        // A null convertView means there is no recycled row to reuse. Otherwise the tag set below
        // already holds that view's cached child views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_kechenghuifang, null);
            hoder = new ViewHoder1();
            hoder.img = (RoundImageView) convertView.findViewById(R.id.img);
            hoder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            hoder.username_tv= (TextView) convertView.findViewById(R.id.username_tv);
            hoder.avatar_img= (ImageView) convertView.findViewById(R.id.avatar_img);
            convertView.setTag(hoder);
        } else {
            hoder = (ViewHoder1) convertView.getTag();
        }
        // Every field is rebound on each call, including for recycled views, so nothing from a
        // previous position remains on screen.
        Glide.with(context)
                .load(list.get(position).getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.ic_banner_error)
                .error(R.mipmap.ic_banner_error)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(hoder.img);
        hoder.title_tv.setText(list.get(position).getTitle());
        hoder.username_tv.setText(list.get(position).getUsername());
        MyUtils.displayRound(context,hoder.avatar_img,list.get(position).getAvatar());
        return convertView;
    }

    class ViewHoder1 {
        RoundImageView img;
        TextView title_tv;
        TextView username_tv;
        ImageView avatar_img;

    }
}
