/*
 * Builds a code-entry widget: a row of LENGTH bordered boxes, with a full-size EditText laid over
 * it whose text, background and cursor are hidden. Each text change in the EditText runs showCode,
 * which copies one character into each box. The EditText therefore holds the only copy of the
 * code, and the boxes only mirror it. getPhoneCode reads that text, and getCodeClear empties it,
 * which blanks the boxes through the same listener.
 */
package com.example.lanyan.zhibo.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排方格显示已输入的数字，上面盖一个透明的输入框接收键盘输入。
 */
public class PhoneCode extends FrameLayout {

    /** Longest code accepted. */
    public static final int LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int gap = ScreenUtils.dip2px(context, 5);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(ScreenUtils.dip2px(context, 4));
            bg.setStroke(ScreenUtils.dip2px(context, 1), Color.parseColor("#CCCCCC"));
            box.setBackground(bg);
            // Width 0 with weight 1 makes the boxes share the row width equally, and the height is
            // fixed at 46dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ScreenUtils.dip2px(context, 46), 1);
            lp.setMargins(gap, 0, gap, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at most LENGTH characters, so showCode never gets more
        // characters than there are boxes; a longer paste is cut to the first six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        // The EditText is added after the row, so it sits above the boxes and takes the taps and
        // key input over the whole area.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showCode(String code) {
        for (int i = 0; i < LENGTH; i++) {
            // Example: code "123" puts 1, 2 and 3 in boxes 0–2 and sets boxes 3–5 to empty, so a
            // deleted digit also disappears from its box.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    /**
     * 输入的验证码
     */
    public String getPhoneCode() {
        return editText.getText().toString();
    }

    /**
     * 清空输入
     */
    public void getCodeClear() {
        editText.setText("");
    }
}
