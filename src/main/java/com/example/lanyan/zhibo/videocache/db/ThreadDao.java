package com.example.lanyan.zhibo.videocache.db;

import com.example.lanyan.zhibo.videocache.bean.ThreadInfo;

import java.util.List;

/**
 * 数据访问接口
 */
public interface ThreadDao {
    /**
     * 插入线程信息
     * @param threadInfo
     */
    void insertThread(ThreadInfo threadInfo);

    /**
     * 删除线程信息
     * @param url
     * @param threadId
     */
    void deleteThread(String url, int threadId);

    /**
     * 更新线程信息
     * @param url
     * @param threadId
     * @param finished
     */
    void updateThread(String url, int threadId, int finished);

    /**
     * 查询文件的线程信息
     * @param url
     * @return
     */
    ThreadInfo getThreadsByUrl(String url);

    /**
     * 查询所有未下载完毕的
     * @return
     */
    List<ThreadInfo> getAllContinueThreads();

    /**
     * 查询所有的下载信息
     * @return
     */
    List<ThreadInfo> getAllThreads();

    /**
     * 判断线程信息是否存在
     * @param url
     * @param threadId
     * @return
     */
    boolean isExists(String url, int threadId);
}
