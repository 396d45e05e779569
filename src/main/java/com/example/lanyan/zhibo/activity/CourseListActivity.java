/*
 * Shows the sub-categories of one course category as tabs over a pager. onCreate reads the
 * category and a starting position from the intent. myLogin then posts the category's id, its tp
 * and page 1 to CATE_LIST_URL. The reply comes back through handler, and only a code of "200"
 * leads to myInit, which builds one CateListFrament per sub-category and selects the starting tab.
 * The title then follows the name of whichever page is selected.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.BaseFragmentAdapter;
import com.example.lanyan.zhibo.bean.CateListBean;
import com.example.lanyan.zhibo.bean.CatesBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.fragment.kecheng.CateListFrament;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.myview.MyViewPager;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class CourseListActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    /**
     * Category from the launching intent. Its title is shown first, and its id and tp become the
     * request's tp and stp values.
     */
    private CatesBean.CateBean.CategoryBean myData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        // The extra must be a CategoryBean: the cast and the getTitle call below fail if it is
        // absent or of another type.
        myData = (CatesBean.CateBean.CategoryBean) getIntent().getSerializableExtra("data");
        myPosition = getIntent().getIntExtra("position", 0);
        titleTv.setText(myData.getTitle());
        HashMap<String, String> map = new HashMap<>();
        map.put("tp", myData.getId());
        map.put("stp", myData.getTp());
        map.put("page", "1");
        myLogin(map, handler);
    }

    /**
     * Index of the tab to open on, taken from the intent's position extra and 0 by default. myInit
     * uses it once the list arrives.
     */
    private int myPosition = 0;

    private void myInit(CateListBean data) {
        List<String> channelNames = new ArrayList<>();
        List<Fragment> mNewsFragmentList = new ArrayList<>();
        // Each entry of getCate gives one tab title and one fragment at the same index, so
        // channelNames and mNewsFragmentList stay aligned.
        for (int i = 0; i < data.getCate().size(); i++) {
            channelNames.add(data.getCate().get(i).getTitle());
            mNewsFragmentList.add(createListFragments(data.getCate().get(i)));
        }
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mNewsFragmentList, channelNames);
        viewPager.setAdapter(fragmentAdapter);
        tabs.setupWithViewPager(viewPager);
        // An offscreen limit equal to the page count keeps every fragment alive, so switching tabs
        // does not recreate them. With 5 categories, all 5 stay attached.
        viewPager.setOffscreenPageLimit(data.getCate().size());
        MyUtils.dynamicSetTabLayoutMode(tabs);
        setPageChangeListener(channelNames);
        MyUtils.initTabView(channelNames, tabs, viewPager);
        // Selects the intent's tab and page together. myPosition must be below the number of
        // categories, or getTabAt returns null.
        tabs.getTabAt(myPosition).select();
        viewPager.setCurrentItem(myPosition);
    }

    private void setPageChangeListener(List<String> channelNames) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // channelNames is captured here, so the title follows the tab name at the same
                // index.
                titleTv.setText(channelNames.get(position));
                // requestLayout asks for the pager to be laid out again after the page change.
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each fragment receives its sub-category under the key data through its arguments bundle.
     */
    private CateListFrament createListFragments(CateListBean.CateBean cateBean) {
        CateListFrament fragment = new CateListFrament();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cateBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // Any other code is dropped without a message, which leaves the tabs empty.
                    if (data.getCode().equals("200")) {
                        CateListBean detailsBean = JSON.parseObject(data.getData(), CateListBean.class);
                        myInit(detailsBean);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Posts map to CATE_LIST_URL. The body is passed to handler with what set to 1, so myInit runs
     * on the thread that created handler. A failure shows a toast.
     */
    public void myLogin(HashMap<String, String> map, Handler handler) {
        HttpClient.getInstance(this).post(Api.CATE_LIST_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg = Message.obtain();
                // The body is read to a string here because an OkHttp response body can be
                // consumed only once.
                msg.obj = response.body().string();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                // handler.post moves the toast onto handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.MyStringToast("网络错误~！");
                    }
                });
            }
        });
    }

}
