/*
 * Builds each activity from the Intent the previous one started, using Robolectric.buildActivity
 * on the class named in the Intent's component, for SECONDS_SHOWN seconds of wall-clock time. The
 * last activity started is the one saved. Native graphics mode and the w400dp-h780dp qualifiers
 * make the drawn bitmap a phone-sized picture. The backend is stopped in the finally block even if
 * starting or saving throws.
 */
package com.obmenix.ma.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The program, not a test: starts the stand-in backend and the app from its launcher activity, follows the
 * activities it starts as Android would, then saves the screen as target/screen.png and its texts as
 * target/screen.txt. Run it with the README's run command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
class RunApp {

    @Test
    fun run() {
        val backend = AppBackend()
        println("stand-in backend at ${backend.server.baseUrl()}")
        try {
            val context = RuntimeEnvironment.getApplication()
            // The launcher intent comes from the package manager, so the app's manifest decides
            // which activity starts first.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            var activity = start(launch)
            val end = System.currentTimeMillis() + SECONDS_SHOWN * 1000
            // Each round advances the main looper 100 ms and follows at most one started activity.
            // The earlier activity stays as it is and is not finished.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // A newly started Intent replaces the activity that gets saved at the end.
                shadowOf(activity).nextStartedActivity?.let { activity = start(it) }
                Thread.sleep(20)
            }
            save(activity)
        } finally {
            backend.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent): Activity {
        println("starting ${intent.component?.className}")
        // Requires an explicit component, so an Intent with only an action fails on the !!.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun save(activity: Activity) {
        val root = activity.window.decorView
        // Uses the decor view's laid-out size. A zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        // The first line names the activity class, followed by one text per line.
        File("target/screen.txt").writeText(activity.javaClass.name + "\n" + texts.joinToString("\n") + "\n")
        println("saved target/screen.png and target/screen.txt (${activity.javaClass.simpleName})")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        // Unlike AppUser.texts, blank texts are left out.
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    companion object {
        private const val SECONDS_SHOWN = 8
    }
}
