/*
 * Shows download tasks as list rows, each with a title, a cover image loaded through Glide, a
 * progress bar and an action label chosen from the task's state. setFileInfoList supplies the task
 * list and a progress list that runs alongside it, so index i of both belongs to the same task. A
 * tap chooses its action by the label text, calls ItemButtonListener, changes the task's state in
 * place and redraws. updateProgress writes new percentages into the progress list and marks a task
 * finished at 100. The bianji flag decides whether finished rows offer watching or deleting.
 */
package com.example.lanyan.zhibo.videocache.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.videocache.bean.ThreadInfo;

import java.util.List;

/**
 * 下载任务列表的Adapter
 */

public class TaskListAdapter extends BaseAdapter {
    private Context context;

    private List<ThreadInfo> threadInfos;
    private ItemButtonListener itemButtonListener;
    /**
     * Percent done for the task at the same index in threadInfos; getView reads it by position and
     * updateProgress overwrites it with set, so it must stay as long as threadInfos and accept
     * set.
     */
    private List<Integer> progressList;
    /**
     * When true, finished rows show the delete label and a tap goes to onLongClick; when false
     * they show the watch label and a tap goes to onKanClick.
     */
    private Boolean bianji = false;

    /**
     * 设置列表数据
     *
     * @param context
     * @param fileInfoList
     * @param itemButtonListener
     */
    public void setFileInfoList(Context context, List<ThreadInfo> fileInfoList, List<Integer> progressList,
                                ItemButtonListener itemButtonListener) {
        // The lists are kept as given, so the click handlers and updateProgress change the
        // caller's own lists.
        this.context = context;
        this.threadInfos = fileInfoList;
        this.itemButtonListener = itemButtonListener;
        this.progressList = progressList;
        notifyDataSetChanged();
    }

    public void setBianji(Boolean bianji) {
        this.bianji = bianji;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Gives 0 rows until setFileInfoList has run, so the adapter can be attached before any
        // data exists.
        return threadInfos == null ? 0 : threadInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return threadInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Takes the context from the parent each time, so Glide loads with the context of the view
        // that hosts the list.
        context = parent.getContext();
        ViewHolder holder;
        // Inflates and builds a holder only for a new row; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_li_xian_kc, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ThreadInfo fileInfo = threadInfos.get(position);
        holder.textView.setText(fileInfo.getTitle());
        holder.progressBar.setProgress(progressList.get(position));
        Glide.with(context).load(fileInfo.getImg()).into(holder.startOrImg);
        final ViewHolder clickHolder = holder; // 为了做判断

        if (threadInfos.get(position).getState() == 0) { // 初始
            holder.startOrPause.setText("开始");
        } else if (threadInfos.get(position).getState() == 1) { // 下载中
            holder.startOrPause.setText("暂停");
        } else if (threadInfos.get(position).getState() == 2) { // 暂停中
            holder.startOrPause.setText("继续");

        } else {
            holder.progressBar.setProgress(100);
            if (bianji) {
                holder.startOrPause.setText("删除");
            } else {
                holder.startOrPause.setText("观看");
            }

        }

        // The action depends on the label text set above, not on the state, so labels and branches
        // must match. For example, state 1 shows the pause label, and a tap calls
        // onListButtonPause, sets state 2 and redraws the row with the continue label.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickHolder.startOrPause.getText().toString().equals("暂停")) {
                    itemButtonListener.onListButtonPause(fileInfo);
                    threadInfos.get(position).setState(2);
                } else if (clickHolder.startOrPause.getText().toString().equals("继续")) {
                    itemButtonListener.onListButtonStart(fileInfo);
                    threadInfos.get(position).setState(1);
                } else if (clickHolder.startOrPause.getText().toString().equals("开始")) {
                    itemButtonListener.onListButtonStart(fileInfo);
                    threadInfos.get(position).setState(1);
                } else {
                    if (bianji) {
                        itemButtonListener.onLongClick(position);

                    } else {

                        itemButtonListener.onKanClick(position);
                    }

                }
                notifyDataSetChanged();
            }
        });
        // Returning true consumes the long press, so the click listener does not also run for it.
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                itemButtonListener.onLongClick(position);

                return true;
            }
        });
        return convertView;
    }

    /**
     * Scans every task for the id and updates each match. For example, id 7 at index 2 with
     * progress 100 sets progressList[2] to 100 and state 3, and the row then shows the finished
     * label.
     */
    public void updateProgress(int id, int progress) {

        for (int i = 0; i < threadInfos.size(); i++) {
            if (threadInfos.get(i).getId() == id) {
                progressList.set(i, progress);  //设置进度
                if (progress == 100) {      //下载完成
                    threadInfos.get(i).setState(3);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Start and pause receive the task itself, while the delete and watch callbacks receive only
     * the row position.
     */
    public interface ItemButtonListener {
        void onListButtonStart(ThreadInfo fileInfo);

        void onListButtonPause(ThreadInfo fileInfo);

        void onLongClick(int position);

        void onKanClick(int position);
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {
        LinearLayout item;
        TextView textView;
        ProgressBar progressBar;
        TextView startOrPause;
        ImageView startOrImg;

        /**
         * Looks up the row's child views once per inflated row, so getView does not search again
         * for recycled rows.
         */
        public ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.title_tv);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            startOrPause = (TextView) view.findViewById(R.id.startOrPause);
            startOrImg = (ImageView) view.findViewById(R.id.img);
            item = (LinearLayout) view.findViewById(R.id.item);
        }
    }
}
