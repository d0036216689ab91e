/*
 * Brings the app up from its launcher entry, takes whichever activity ends up on top, prints its
 * class name and visible texts, and renders its window to a PNG. Native graphics mode makes the
 * draw produce real pixels.
 */
package com.bravelin.easyscript

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not part of the test run: the launcher activity on a fresh install,
 * against the stand-in server; prints the texts of the screen on top and writes
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        launchMain()
        val top = follow<android.app.Activity>()
        waitFor { true }
        val root: View = top.window.decorView
        println("Screen: " + top.javaClass.simpleName)
        texts(root).forEach { println("  " + it) }
        val w = top.resources.displayMetrics.widthPixels
        val h = top.resources.displayMetrics.heightPixels
        // The decor view is measured and laid out at the display size before drawing;
        // w360dp-h640dp at xhdpi gives 720 × 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect on the file.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + out.absolutePath)
    }
}
