package com.example.lanyan.zhibo.bean;

/**
 * 二级列表数据bean
 */

public class SampleChildBean {
    /**
     * Holds the whole chapter bean; getName returns it unchanged.
     */
    private CurriculumDetailsBean.CateBean.ChapterBean mName;

    public SampleChildBean(CurriculumDetailsBean.CateBean.ChapterBean name) {
        mName = name;
    }

    public CurriculumDetailsBean.CateBean.ChapterBean getName() {
        return mName;
    }
}
