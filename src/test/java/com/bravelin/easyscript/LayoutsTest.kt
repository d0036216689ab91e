/*
 * Reads every layout id from R.layout by reflection and inflates it under each theme, failing with
 * the layout's name and the theme id.
 */
package com.bravelin.easyscript

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout of R.layout inflates in each of the app's four themes (their attributes resolve, their views construct). */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesInEveryTheme() {
        val themes = listOf(R.style.Theme_AppTheme_Pineapple, R.style.Theme_AppThemeDark_Pineapple,
            R.style.Theme_AppTheme_EasyScript, R.style.Theme_AppThemeDark_EasyScript)
        val layouts = R.layout::class.java.fields
        // The fixed count fails the test whenever a layout is added or removed, so the number must
        // follow R.layout.
        assertEquals(46, layouts.size)
        for (theme in themes) {
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme)
            for (layout in layouts) {
                // Passing a parent with attachToRoot false lets the root's layout attributes
                // resolve without adding the view to it.
                runCatching { LayoutInflater.from(context).inflate(layout.getInt(null), FrameLayout(context), false) }
                    .onFailure { throw AssertionError("${layout.name} in theme $theme", it) }
            }
        }
    }
}
