/*
 * Draws a row of circular avatars, each one shifted so it covers part of the one before it.
 * setData copies the bitmaps and sizes, then triggers a new layout and redraw. onMeasure sizes the
 * view from the count. onDraw paints each avatar in list order as a white disc with the bitmap
 * centre-cropped into a smaller circle inside it.
 */
package com.example.lanyan.zhibo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 叠加头像：圆形头像从左到右排开，后一个压住前一个 overlap 像素，每个带白色描边。
 */
public class ImageOverlapView2 extends View {

    /**
     * A null entry is allowed and drawn as a plain white disc.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Pixels, all 0 until setData is called.
     */
    private int size;
    private int border;
    private int overlap;

    public ImageOverlapView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
    }

    /**
     * @param size    头像直径（px）
     * @param border  描边宽度（px）
     * @param overlap 相邻头像重叠的宽度（px）
     */
    public void setData(List<Bitmap> list, int size, int border, int overlap) {
        bitmaps.clear();
        if (list != null) {
            bitmaps.addAll(list);
        }
        this.size = size;
        this.border = border;
        this.overlap = overlap;
        // The width depends on the number of bitmaps, so a new layout is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = bitmaps.size();
        // For example, 3 avatars of size 40 with an overlap of 10 need 3*40 - 2*10 = 100 px,
        // before padding.
        int w = n == 0 ? 0 : n * size - (n - 1) * overlap;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = size / 2f;
        float cy = getPaddingTop() + r;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            // Each avatar starts size - overlap after the previous one (0, 30, 60 for the example
            // above). Drawing in list order puts later avatars on top.
            float left = getPaddingLeft() + i * (size - overlap);
            float cx = left + r;
            // The full-size white disc shows as a ring of width border around the smaller image
            // circle.
            canvas.drawCircle(cx, cy, r, borderPaint);
            if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                continue;
            }
            // Centre-crop the bitmap into the inner circle.
            float inner = size - 2f * border;
            // Scales by the shorter side so the image covers the inner circle. For example, a
            // 200x100 bitmap with size 40 and border 2 has inner 36 and scale 0.36, giving 72x36
            // centred on the circle.
            float scale = inner / Math.min(bitmap.getWidth(), bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
            // A new shader for each bitmap on each draw, set on the one shared paint.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawCircle(cx, cy, inner / 2f, paint);
        }
    }
}
