/*
 * Holds the SharedPreferences key for the font size setting.
 */
package com.example.lanyan.zhibo.utils;

public class Constants {
    //SharedPreferences
    public static final String SP_FontScale = "字体大小调整";
}
