/*
 * Draws four colored strokes a quarter turn apart around the view's center and animates them as a
 * spinning loader. The constructor reads the line length, sets up the paint and starts an animator
 * set that sweeps baseAngle and lineOffset together. When that set ends, it advances phase and
 * starts a half-turn rotation. onDraw reads the shared phase, angle and offset fields to choose
 * between lines and dots. reset and the setters cancel the stored animators and restore the
 * starting values.
 */
package com.bravelin.easyscript.widget.slackloadingview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bravelin.easyscript.R;

import anim.AnimationEndListener;
import anim.RotationUpdateListener;
import anim.RotationEndListener;

import java.util.ArrayList;

public class SlackLoadingView extends View {
    public Paint paint;

    public SlackLoadingView(Context context) {
        this(context, null);
    }

    public SlackLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both limits are in pixels for the current density. At density 2 they are 120 and 40, which
     * bound what setLineLength can produce.
     */
    public final int maxLineLength = dpToPx(getContext(), 60.0f);
    public final int minLineLength = dpToPx(getContext(), 20.0f);

    public SlackLoadingView(Context context, AttributeSet attributeSet, int defStyleRes) {
        super(context, attributeSet, defStyleRes);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SlackLoadingView);
        lineLength = minLineLength;
        // The attribute is read as a whole number of dp, defaulting to 20, and then converted to
        // pixels. At density 2 the default gives 40 px.
        lineLength = dpToPx(context, typedArray.getInt(R.styleable.SlackLoadingView_lineLength, 20));

        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(colors[0]);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Field initializers have already run at this point, so colors and animators exist before
        // the first animation starts.
        if (animating == 0) {
            animators.clear();
            animating = 1;
            startAnimators();
        }
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 20 dp at density
        // 2.625 gives 52.5 + 0.5 = 53.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * These are packed color ints, one per stroke drawn in onDraw, which loops over this array.
     */
    public final int[] colors = new int[]{-1333867558, -1327060692, -1328152243, -1336231276};

    /**
     * Advanced each time the first animator set ends. onDraw uses it modulo 4 to pick the drawing
     * mode.
     */
    public int phase;
    public int baseAngle;
    public float lineOffset;
    public int dotRadius;
    public float dotOffset;
    public int lineLength;
    public int width;
    public int height;
    /**
     * Given in milliseconds for the first animator set. The follow-up rotation runs for half of
     * it, so 250 ms by default.
     */
    public int duration = 500;
    /**
     * Set to 1 while animations run. reset sets it to 0 before cancelling, so the end listener
     * fired by cancel does not start the rotation.
     */
    public int animating = 0;

    /**
     * Keeps every started animator so reset can cancel it. Entries are added but never removed
     * here.
     */
    public final ArrayList<Animator> animators = new ArrayList<>();

    public final void startAnimators() {
        // This local list only feeds playTogether. The field keeps the finished set itself, along
        // with any rotation started later.
        ArrayList<Animator> animators = new ArrayList<>();
        // Sweeps one full turn starting at 60 and ending at 420, which is the same direction as
        // 60. This listener does not invalidate, so redraws come from the lineOffset listener
        // running alongside it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 420);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int integer = (Integer) valueAnimator.getAnimatedValue();
                baseAngle = integer;
            }
        });

        animators.add(valueAnimator);
        // lineOffset runs from +lineLength to -lineLength. In phase 0 with L = 40, the line spans
        // center-40 to center+40 at the start and collapses to a point at center+40 at the end.
        // That point is where phase 1 draws its dot.
        float[] liner = new float[2];
        liner[0] = lineLength;
        liner[1] = -lineLength;
        valueAnimator = ValueAnimator.ofFloat(liner);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                lineOffset = floatValue;
                invalidate();

            }
        });

        animators.add(valueAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(new LinearInterpolator());

        animatorSet.addListener(new AnimationEndListener() {
            public void onAnimationEnd(Animator animator) {
                if (animating == 1) {
                    phase++;
                    int[] integers = new int[2];
                    integers[0] = baseAngle;
                    // Rotates a further half turn from wherever the sweep stopped. For example,
                    // 420 goes to 600 over duration / 2.
                    integers[1] = baseAngle + 180;
                    final ValueAnimator valueAnimator = ValueAnimator.ofInt(integers);
                    valueAnimator.setDuration(duration / 2);
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.addUpdateListener(new RotationUpdateListener(SlackLoadingView.this));
                    valueAnimator.addListener(new RotationEndListener(SlackLoadingView.this));
                    valueAnimator.start();
                    // The rotation is stored so that a later reset can cancel it too.
                    SlackLoadingView.this.animators.add(valueAnimator);
                }
            }
        });

        animatorSet.start();
        this.animators.add(animatorSet);
    }

    public void setLineLength(float value) {
        // Maps value linearly between the pixel limits. At density 2, a value of 0.5 gives
        // (int)(0.5 * 80) + 40 = 80 px.
        lineLength = (int) (value * (maxLineLength - minLineLength)) + minLineLength;
        reset();
    }

    public void setDuration(float value) {
        // Maps value to milliseconds starting at 500. For example, 0 gives 500 and 0.4 gives 1500.
        duration = (int) (value * 2500.0f) + 500;
        reset();
    }

    public final void reset() {
        if (animating == 1) {
            animating = 0;
            for (Animator animator : animators) {
                animator.cancel();
            }
        }
        baseAngle = 60;
        lineOffset = lineLength;
        // The stroke width is twice the dot radius, so lines are as thick as a dot is wide. With L
        // = 40 the radius is 8 and the stroke is 16.
        dotRadius = lineLength / 5;
        paint.setStrokeWidth(dotRadius * 2);
        phase = 0;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stored size gives the center point that onDraw rotates around. Unlike reset, this
        // path neither cancels animators nor invalidates.
        width = w;
        height = h;
        baseAngle = 60;
        lineOffset = lineLength;
        dotRadius = lineLength / 5;
        paint.setStrokeWidth(dotRadius * 2);
        phase = 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The current phase decides whether each colored stroke is drawn as a line or as a dot
        int position = phase % 4;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position == 3) {
                        for (int i = 0; i < colors.length; i++) {
                            paint.setColor(colors[i]);
                            // A step of i * 90 places the four strokes a quarter turn apart. Each
                            // one is first shifted lineLength / 2.2 left of center, about 18.2 px
                            // for L = 40.
                            int offset = i * 90;
                            canvas.rotate(baseAngle + offset, width / 2, height / 2);
                            canvas.drawLine(width / 2 - lineLength / 2.2f, height / 2 + lineLength, width / 2 - lineLength / 2.2f, height / 2 + lineOffset, paint);
                            // Rotating back by the same angle returns the canvas to its unrotated
                            // state before the next stroke is drawn.
                            canvas.rotate(-(baseAngle + offset), width / 2, height / 2);
                        }
                    }
                } else {
                    for (int i = 0; i < colors.length; i++) {
                        paint.setColor(colors[i]);
                        int offset = i * 90;
                        canvas.rotate(baseAngle + offset, width / 2, height / 2);
                        canvas.drawCircle(width / 2 - lineLength / 2.2f, height / 2 + dotOffset, dotRadius, paint);
                        canvas.rotate(-(baseAngle + offset), width / 2, height / 2);
                    }
                }
            } else {
                for (int i = 0; i < colors.length; i++) {
                    paint.setColor(colors[i]);
                    int offset = i * 90;
                    canvas.rotate(baseAngle + offset, width / 2, height / 2);
                    canvas.drawCircle(width / 2 - lineLength / 2.2f, height / 2 + lineLength, dotRadius, paint);
                    canvas.rotate(-(baseAngle + offset), width / 2, height / 2);
                }
            }
        } else {
            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                int offset = i * 90;
                canvas.rotate(baseAngle + offset, width / 2, height / 2);
                canvas.drawLine(
                        width / 2 - lineLength / 2.2f, // x from
                        height / 2 - lineOffset, // y from
                        width / 2 - lineLength / 2.2f, // x to
                        height / 2 + lineLength, // y to
                      paint); // paint
                canvas.rotate(-(baseAngle + offset), width / 2, height / 2);
            }
        }
    }
}
