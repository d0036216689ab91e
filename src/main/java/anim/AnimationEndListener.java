package anim;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose subclasses only override onAnimationEnd.
 */
public abstract class AnimationEndListener extends AnimatorListenerAdapter {
}
