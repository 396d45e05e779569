/*
 * Pairs a name with an int colour; an unset colour reads as 0 and an unset name as null.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 讲师标签：文字和颜色
 */
public class BiaoQianBean {
    private String name;
    private int myColor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMyColor() {
        return myColor;
    }

    public void setMyColor(int myColor) {
        this.myColor = myColor;
    }
}
