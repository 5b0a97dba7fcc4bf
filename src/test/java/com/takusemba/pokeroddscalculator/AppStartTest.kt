/*
 * Launches the app as the launcher would and checks that the first screen is the table. It then
 * draws the window's decor view into a bitmap and writes it as a PNG under target/screenshots.
 * Native graphics mode makes the draw produce real pixels.
 */
package com.takusemba.pokeroddscalculator

import android.graphics.Bitmap
import android.graphics.Canvas
import com.takusemba.pokeroddscalculator.feature.table.TableFragment
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The start command: MainActivity through the real App, and a PNG of the first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppStartTest {

    @Test
    fun startsOnTheTableScreen() {
        val activity = launchApp()
        assertTrue(activity.currentScreen is TableFragment)

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").absoluteFile
        // The path is relative to the working directory, so the folder is created there before
        // writing.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("First screen: $file")
    }
}
