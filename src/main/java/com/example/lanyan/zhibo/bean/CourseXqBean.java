package com.example.lanyan.zhibo.bean;

/**
 * 课程详情目录条目
 */
public class CourseXqBean {
}
