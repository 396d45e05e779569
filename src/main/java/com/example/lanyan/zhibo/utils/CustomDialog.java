/*
 * Shows a one-line text prompt and hands the trimmed text to the callback when the user confirms
 * it.
 */
package com.example.lanyan.zhibo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 输入对话框：标题 + 输入框（提示文字），确定时把输入内容交给回调。
 */
public class CustomDialog {

    private final Context context;
    private final String title;
    private final String hint;
    /**
     * Optional; a null callback just means confirmed text goes nowhere.
     */
    private final ShowCallBack callBack;

    public interface ShowCallBack {
        void onShown(String s);
    }

    public CustomDialog(Context context, String title, String hint, ShowCallBack callBack) {
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.callBack = callBack;
    }

    public void show() {
        // A new EditText for each show, so text typed earlier does not carry over.
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed before the check, so input of only spaces counts as empty, and "
                        // abc " is delivered as "abc".
                        String s = editText.getText().toString().trim();
                        // An empty entry sends nothing.
                        if (s.isEmpty()) {
                            // The hint is passed to MyToast.MyStringToast. The dialog still closes
                            // after this button, so the user has to open it again.
                            MyToast.MyStringToast(hint);
                        } else if (callBack != null) {
                            callBack.onShown(s);
                        }
                    }
                })
                .show();
    }
}
