// Stand-in for the banner library (com.privelia.banner): BannerAdapter, which gives BannerView its items, binds each
// item's image and title, and hears item clicks.
package com.privelia.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {

    private final List<T> mDataList;

    public BannerAdapter(List<T> dataList) {
        mDataList = dataList;
    }

    public abstract void bindImage(ImageView imageView, T t);

    public abstract void bindTitle(TextView titleView, T t);

    public abstract void onItemClicked(int position, T t);

    int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    T getItem(int position) {
        return mDataList.get(position);
    }
}
