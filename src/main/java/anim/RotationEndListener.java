/*
 * Keeps a reference to the loading view and, each time the turn animator ends, hands control to
 * the view's startAnimators.
 */
package anim;

import android.animation.Animator;
import com.bravelin.easyscript.widget.slackloadingview.SlackLoadingView;

/**
 * After the turn, starts the next stage while the view is still animating.
 */
public final class RotationEndListener extends AnimationEndListener {
    private final SlackLoadingView view;

    public RotationEndListener(SlackLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also fires after cancel(), so only animating == 1 lets the sequence
        // continue.
        if (view.animating == 1) {
            view.startAnimators();
        }
    }
}
