// Stand-in for cn.forward.androids StringScrollPicker (no registry serves it): a draggable row/column of strings with one selected.
package cn.forward.androids.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StringScrollPicker extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    private int centerColor = Color.BLACK;
    private int normalColor = Color.GRAY;
    private float offset;
    private float last;

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setData(List<String> data) {
        this.data = data;
        selected = 0;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        selected = position;
        invalidate();
    }

    public String getSelectedItem() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setColor(int centerColor, int normalColor) {
        this.centerColor = centerColor;
        this.normalColor = normalColor;
        invalidate();
    }

    private boolean horizontal() {
        return getWidth() >= getHeight();
    }

    private float itemSize() {
        return (horizontal() ? getWidth() : getHeight()) / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = itemSize();
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) continue;
            float along = (horizontal() ? getWidth() : getHeight()) / 2f + i * size + offset;
            paint.setColor(i == 0 ? centerColor : normalColor);
            if (horizontal()) canvas.drawText(data.get(index), along, getHeight() / 2f + baseline, paint);
            else canvas.drawText(data.get(index), getWidth() / 2f, along + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pos = horizontal() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += pos - last;
                float size = itemSize();
                while (offset > size / 2 && selected > 0) { selected--; offset -= size; }
                while (offset < -size / 2 && selected < data.size() - 1) { selected++; offset += size; }
                break;
            default:
                // Lifting or cancelling the touch drops the leftover drag offset at once, so the
                // row snaps to the selected item with no fling or settling scroll, unlike the
                // library's ScrollPickerView, which scrolls on with inertia and then settles.
                offset = 0;
        }
        last = pos;
        invalidate();
        return true;
    }
}
