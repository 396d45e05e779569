package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.LiXianKcActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** The download button stores a course for offline use and the offline screen lists it. */
public class OfflineCourseTest extends CourseSteps {

    @Test
    public void downloadListsTheCourseOfflineOnceAndKeepsThePageWorking() {
        signIn("5");
        CourseXqActivity page = course("101");
        assertEquals("下载", text(page, R.id.xiazai_tv));

        click(page, R.id.xiazai_layout);
        LiXianKcActivity offline = follow(page, LiXianKcActivity.class);
        assertTrue(texts(offline), texts(offline).contains("英语口语入门"));

        click(page, R.id.xiazai_layout);
        assertEquals("已经下载过该资源~！", ShadowToast.getTextOfLatestToast());

        // Opened again, the page shows the download and still sets up the bought course's player and button.
        CourseXqActivity again = course("101");
        assertEquals("已下载", text(again, R.id.xiazai_tv));
        assertEquals("已评价", text(again, R.id.jia_ru_layout));
        JCVideoPlayerStandard player = again.findViewById(R.id.jiecao_Player);
        assertTrue(player.url, player.url.endsWith("c10101.mp4"));
    }
}
