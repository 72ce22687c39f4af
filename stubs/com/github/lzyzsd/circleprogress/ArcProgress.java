// Stand-in for the circle-progress library's ArcProgress, which no registry here serves: a small
// working View with only the members this app calls. It draws the arc of progress out of max, the
// progress as a number in the middle and the bottom text below.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private static final float ARC_ANGLE = 288f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;
    private String bottomText = "";

    /**
     * Only View reads attrs here, so layout attributes such as the arc colours or max are ignored
     * and the fields keep their coded defaults, unlike the library's ArcProgress, which reads its
     * own styled attributes.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float start = 270 - ARC_ANGLE / 2;
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, start, ARC_ANGLE, false, arcPaint);
        if (max > 0) {
            arcPaint.setColor(Color.rgb(46, 125, 50));
            canvas.drawArc(bounds, start, ARC_ANGLE * Math.min(progress, max) / max, false, arcPaint);
        }
        canvas.drawText(String.valueOf(progress), bounds.centerX(), bounds.centerY(), textPaint);
        canvas.drawText(bottomText, bounds.centerX(), bounds.bottom - inset, textPaint);
    }
}
