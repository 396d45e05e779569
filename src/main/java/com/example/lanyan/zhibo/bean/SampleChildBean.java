package com.example.lanyan.zhibo.bean;

/**
 * 二级列表数据bean
 */

public class SampleChildBean {
    /**
     * Holds the whole chapter bean; getChapter returns it unchanged.
     */
    private CurriculumDetailsBean.CateBean.ChapterBean mChapter;

    public SampleChildBean(CurriculumDetailsBean.CateBean.ChapterBean chapter) {
        mChapter = chapter;
    }

    public CurriculumDetailsBean.CateBean.ChapterBean getChapter() {
        return mChapter;
    }
}
