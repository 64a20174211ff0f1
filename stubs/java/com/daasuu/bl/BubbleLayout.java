// Stand-in for com.daasuu.bl (not served here): a frame whose background is a bubble with an arrow on its top edge.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private static final float ARROW_SIZE = 24f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float arrowPosition = ARROW_SIZE;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads none of the library's bubble attributes: the colour and top arrow are fixed here,
        // while the library takes them from layout attributes.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#E3F2FD"));
        setPadding(getPaddingLeft(), getPaddingTop() + (int) ARROW_SIZE, getPaddingRight(), getPaddingBottom());
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path arrow = new Path();
        arrow.moveTo(arrowPosition - ARROW_SIZE / 2, ARROW_SIZE);
        arrow.lineTo(arrowPosition, 0);
        arrow.lineTo(arrowPosition + ARROW_SIZE / 2, ARROW_SIZE);
        arrow.close();
        canvas.drawPath(arrow, paint);
        canvas.drawRect(0, ARROW_SIZE, getWidth(), getHeight(), paint);
        super.onDraw(canvas);
    }
}
