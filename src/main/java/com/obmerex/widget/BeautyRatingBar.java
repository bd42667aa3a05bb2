/*
 * Draws five stars from one shared Path: each gets a gray copy, then an orange copy clipped to the
 * rated part. setRating clamps the value and redraws; a touch maps its x position to a whole star
 * and goes through setRating.
 */
package com.obmerex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obmerex.R;

/**
 * Five stars filled up to the rating, fractions included. A clickable bar (android:clickable) also
 * lets the user rate: touching a star sets the rating to it.
 */
public class BeautyRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float spacing;
    private float rating;

    public BeautyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        spacing = 4 * density;
        buildStar();
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    /**
     * A five-pointed star filling a starSize square at the origin.
     */
    private void buildStar() {
        float radius = starSize / 2;
        // Points alternate every 36 degrees between the outer radius and 0.4 of it, starting
        // straight up at -90, giving ten vertices and five tips.
        float inner = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? radius : inner;
            float x = radius + (float) (r * Math.cos(angle));
            float y = radius + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted width is five stars, four gaps and the padding: at density 2 that is 5*36 + 4*8 =
        // 212 px before padding; resolveSize keeps it within the parent's limit.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + spacing), getPaddingTop());
            paint.setColor(ContextCompat.getColor(getContext(), R.color.gray));
            canvas.drawPath(star, paint);
            // Rating 3.4 gives fill 1 for stars 0 to 2, 0.4 for star 3 and 0 for star 4, which
            // stays gray.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // The clip starts at the star's left edge, so a partial star fills left to right;
                // restore drops clip and offset before the next star.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.orange));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The gap after a star counts toward it: with no padding at density 2, x 50 gives
            // 50/44 truncated to 1, plus 1, star 2. The clamp turns touches past either end into 1
            // or 5.
            int touched = (int) ((event.getX() - getPaddingLeft()) / (starSize + spacing)) + 1;
            setRating(Math.max(1, Math.min(STAR_COUNT, touched)));
        }
        return true;
    }
}
