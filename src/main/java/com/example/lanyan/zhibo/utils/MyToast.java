/*
 * Shows a short toast through the application context, so code without an Activity can show one
 * too.
 */
package com.example.lanyan.zhibo.utils;

import android.widget.Toast;

import com.example.lanyan.zhibo.api.AppApplication;

public class MyToast {
    public static void MyStringToast(String s) {
        Toast.makeText(AppApplication.getAppContext(), s, Toast.LENGTH_SHORT).show();
    }
}
