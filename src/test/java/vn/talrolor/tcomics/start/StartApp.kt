/*
 * The one test walks the launcher flow through three screens: language choice, splash, then home.
 * It waits on each until its content is visible, then passes it to show, which joins the texts
 * that texts finds into one printed line and draws the window into a PNG numbered in visiting
 * order. The server is started before the first screen and stopped in the finally block even when
 * a step fails.
 */
package vn.talrolor.tcomics.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.activity.MainActivity
import vn.talrolor.tcomics.activity.SplashActivity
import vn.talrolor.tcomics.activity.next
import vn.talrolor.tcomics.activity.waitUntil
import vn.talrolor.tcomics.server.networkUp
import vn.talrolor.tcomics.stubs.SitesServer

/*
 * The start: runs the app in its host, Robolectric, from its launcher, with the sites stand-in on
 * 127.0.0.1:8089, where the Firebase stand-in's seed points every host. It prints what each screen
 * shows and saves a screenshot of each under target/screens/. Run it with
 *   mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Depth-first walk that keeps the non-blank text of each visible TextView, buttons included
     * since Button extends TextView; a hidden group yields nothing, so its whole subtree is
     * skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(number: Int, name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name: " + texts(root).joinToString(" | "))
        // createBitmap rejects a width or height of zero, which a window not yet laid out has, so
        // such a screen is saved as a 1×1 image instead.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$number-$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }

    @Test
    fun start() {
        val sites = SitesServer.start(8089)
        // The finally stops the server even when a wait or click below throws.
        try {
            networkUp(RuntimeEnvironment.getApplication())
            val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
            // The screenshot and the click need the button laid out and visible first.
            waitUntil { language.findViewById<Button>(R.id.btVn)?.isShown == true }
            show(1, "language", language)
            language.findViewById<Button>(R.id.btVn).performClick()
            val splash = next(language, SplashActivity::class.java)
            show(2, "splash", splash)
            val main = next(splash, MainActivity::class.java)
            // The home screenshot waits until this title, which comes from the sites' data, is
            // visible text, so it shows a loaded list rather than an empty screen.
            waitUntil { texts(main.window.decorView).contains("Kiếm Sĩ Bầu Trời") }
            show(3, "home", main)
        } finally {
            sites.stop()
        }
    }
}
