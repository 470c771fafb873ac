// Stands in for kingfisher's RecyclerViewIndicator: a row of dots, one per item of a RecyclerView,
// the dot of the item in view filled.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewIndicator extends View {

    /** Item in view, or -1 when the list is empty. */
    public int a = -1;
    /** Moves the filled dot when the list comes to rest. */
    public final RecyclerView.OnScrollListener t0 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int state) {
            if (state == RecyclerView.SCROLL_STATE_IDLE && view.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                int position = manager.findFirstCompletelyVisibleItemPosition();
                if (position == RecyclerView.NO_POSITION) {
                    position = manager.findFirstVisibleItemPosition();
                }
                if (position != RecyclerView.NO_POSITION) {
                    a = position;
                    d();
                }
            }
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private RecyclerView recyclerView;

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        a = getItemCount() > 0 ? 0 : -1;
        d();
        recyclerView.removeOnScrollListener(t0);
        recyclerView.addOnScrollListener(t0);
        t0.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
    }

    public int getItemCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    /** Redraws the dots. */
    public void d() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(getItemCount() * dot * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(Math.round(dot * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemCount();
        float start = (getWidth() - count * dot * 2) / 2 + dot;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == a ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * dot * 2, getHeight() / 2f, dot / 2, paint);
        }
    }
}
