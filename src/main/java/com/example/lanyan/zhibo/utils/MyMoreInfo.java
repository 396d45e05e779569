/*
 * Opens pickers for sex and birthday and writes the choice straight into the given TextView. The
 * sex picker preselects the entry matching the current text. The birthday picker starts from the
 * current text when it parses as a yyyy-MM-dd date.
 */
package com.example.lanyan.zhibo.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 性别、生日选择，选中的值写进传入的 TextView（性别 "男"/"女"，生日 yyyy-MM-dd）。
 */
public class MyMoreInfo {

    private static final String[] SEXES = {"男", "女"};

    private final Context context;

    public MyMoreInfo(Context context) {
        this.context = context;
    }

    public void showSexPickView(final TextView textView) {
        // Stays -1, so no item is checked, when the text matches neither entry.
        int checked = -1;
        for (int i = 0; i < SEXES.length; i++) {
            if (SEXES[i].equals(textView.getText().toString())) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择性别")
                .setSingleChoiceItems(SEXES, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing an item writes it and closes the dialog; there is no confirm
                        // button.
                        textView.setText(SEXES[which]);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void showBirthdayPickView(final TextView textView) {
        int year = 1990;
        int month = 0;
        int day = 1;
        // Starts from the date already shown, when it reads as yyyy-MM-dd.
        String[] parts = textView.getText().toString().trim().split("-");
        if (parts.length == 3) {
            try {
                year = Integer.parseInt(parts[0]);
                month = Integer.parseInt(parts[1]) - 1;
                day = Integer.parseInt(parts[2]);
            } catch (NumberFormatException e) {
                // If any part fails to parse, all three values go back to the defaults, so no
                // half-parsed date is used.
                year = 1990;
                month = 0;
                day = 1;
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                // Converts the month back to 1-based and zero-pads, so (1995, 6, 3) is written as
                // "1995-07-03".
                textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d));
            }
        }, year, month, day);
        // Caps the picker at the current moment, so future birthdays cannot be chosen.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }
}
