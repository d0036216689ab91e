/*
 * Makes a LinearLayoutManager smooth-scroll so the target item ends up centred in the
 * RecyclerView. smoothScrollToPosition builds a CenterSmoothScroller for the position and starts
 * it. Once the target view is laid out, onTargetFound measures the remaining distance and stores a
 * tier. calculateSpeedPerPixel reads that tier to scale the time spent per pixel.
 */
package com.bravelin.easyscript.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs

class CenterLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    final override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // With no RecyclerView, the call returns and nothing scrolls.
        if (recyclerView == null) {
            return
        }
        recyclerView.context.let {
            CenterSmoothScroller(it).apply {
                this.targetPosition = position
            }
        }.also {
            // Any Throwable from starting the scroll is caught and discarded.
            try {
                startSmoothScroll(it)
            } catch (_: Throwable) {
            }
        }
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        var tier = 0
        /**
         * The thresholds come from the screen height, not the RecyclerView's height, and are fixed
         * when the scroller is constructed.
         */
        val viewportSize = ScreenUtils.getScreenHeight()
        val halfViewportSize = viewportSize / 2
        val quarterViewportSize = viewportSize / 4

        /**
         * Aligns the center of the target view with the center of the box.
         */
        final override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ): Int {
            // snapPreference is ignored. For a box of 0..1000 and a view at 100..300: 500 - 200 =
            // 300, so the view's centre moves from 200 to 500.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
        }

        /**
         * The value is milliseconds per pixel, so a larger multiplier makes the scroll slower.
         */
        final override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return when (tier) {
                3 -> super.calculateSpeedPerPixel(displayMetrics) * 20f
                2 -> super.calculateSpeedPerPixel(displayMetrics) * 10f
                1 -> super.calculateSpeedPerPixel(displayMetrics) * 5f
                else -> super.calculateSpeedPerPixel(displayMetrics)
            }

        }

        /**
         * Picks a speed tier from the distance still to scroll: the shorter
         * the distance, the slower the scroll.
         */
        final override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: Action,
        ) {
            // calculateDyToMakeVisible goes through the overridden calculateDtToFit, so this is
            // the distance to centre the view.
            val pixelsToScroll = abs(calculateDyToMakeVisible(targetView, verticalSnapPreference))
            // For a screen height of 2000: 300 px gives tier 3, 700 gives 2, and 1500 gives 1. A
            // distance of 0 also gives 1, and anything over 2000 gives 0.
            tier = when {
                (pixelsToScroll in 1..quarterViewportSize) -> {
                    3
                }

                (pixelsToScroll <= halfViewportSize && (quarterViewportSize + 1 <= pixelsToScroll)) -> {
                    2
                }

                ((pixelsToScroll <= viewportSize && (halfViewportSize + 1 <= pixelsToScroll)) || pixelsToScroll <= viewportSize) -> {
                    1
                }


                else -> {
                    0
                }
            }
            super.onTargetFound(targetView, state, action)
        }

    }
}
