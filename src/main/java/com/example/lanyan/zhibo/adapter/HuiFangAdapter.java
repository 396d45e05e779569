/*
 * Lists HuiFangMuLuBean entries in a ListView, showing each file name and start time and coloring
 * the title by a parallel list of selection flags. getView reuses each row and its ViewHoder1
 * holder through the view tag. Index i of xuanzeList decides the color of row i of list.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.HuiFangMuLuBean;

import java.util.List;

public class HuiFangAdapter extends BaseAdapter {
    private Context context;
    private List<HuiFangMuLuBean> list;
    /**
     * Must hold at least as many entries as list, because getView reads xuanzeList.get(position)
     * for every row that getCount reports.
     */
    private List<Boolean> xuanzeList;

    public HuiFangAdapter(Context context, List<HuiFangMuLuBean> list,List<Boolean> xuanzeList) {
        this.context = context;
        this.list = list;
        this.xuanzeList = xuanzeList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder1 hoder;
        // A new row is inflated and its views looked up once; later calls reuse the holder stored
        // as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_huifang, null);
            hoder = new ViewHoder1();
            hoder.tv_biaoti = convertView.findViewById(R.id.tv_biaoti);
            hoder.tv_kaishi = convertView.findViewById(R.id.tv_kaishi);
            hoder.tv_jieshu = convertView.findViewById(R.id.tv_jieshu);
            convertView.setTag(hoder);
        } else {
            hoder = (ViewHoder1) convertView.getTag();
        }

        // Both branches set a color, so a reused row never keeps the previous row's highlight.
        if (xuanzeList.get(position)) {
            hoder.tv_biaoti.setTextColor(Color.parseColor("#46d17e"));
        } else {
            hoder.tv_biaoti.setTextColor(Color.parseColor("#252525"));
        }

        hoder.tv_biaoti.setText(list.get(position).getFileName());
        hoder.tv_kaishi.setText(list.get(position).getStartTime());

        return convertView;
    }

    class ViewHoder1 {
        TextView tv_biaoti;
        TextView tv_kaishi;
        TextView tv_jieshu;
    }
}
