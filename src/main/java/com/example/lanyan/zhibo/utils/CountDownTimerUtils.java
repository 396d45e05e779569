/*
 * Drives the countdown for resending a verification code on a TextView. Each tick makes the view
 * unclickable and shows the seconds left. When the time runs out it restores a clickable prompt
 * drawn in the color passed in.
 */
package com.example.lanyan.zhibo.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

//再次获取验证码倒计时
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private final String myColor;


    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, String color) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.myColor = color;
    }

    // 计时过程
    @Override
    public void onTick(long millisUntilFinished) {
        //防止计时过程中重复点击
        mTextView.setClickable(false);
        // Integer division drops the remainder: 59500 ms left shows 59.
        mTextView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
    }

    // 计时完毕
    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        //修改颜色
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(myColor));//需要修改的颜色
        // The range 0 to 7 covers the whole seven-character prompt; myColor must be a string
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        spannableString.setSpan(span, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }
}
