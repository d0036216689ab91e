/*
 * On each frame, copies the animator's Integer value into baseAngle, then invalidates so the next
 * onDraw reads the new angle.
 */
package anim;

import android.animation.ValueAnimator;
import com.bravelin.easyscript.widget.slackloadingview.SlackLoadingView;

/**
 * Turns the loading view to the animated angle.
 */
public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SlackLoadingView view;

    public RotationUpdateListener(SlackLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The unboxing cast expects an int-valued animator such as one from ValueAnimator.ofInt.
        view.baseAngle = (Integer) animator.getAnimatedValue();
        view.invalidate();
    }
}
