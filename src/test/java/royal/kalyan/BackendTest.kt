/*
 * Base class for Robolectric tests that run against a Backend started for each test. Before each
 * test it points the baseUrl and bannerUrl system properties at that backend, and after each test
 * it stops the backend and clears both properties. Subclasses store a user with login, start
 * screens with launch, poll with waitFor until network answers land, and read lists back as text
 * with rows.
 */
package royal.kalyan

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs each test against a fresh backend stand-in, which Common.baseUrl points at. */
@RunWith(RobolectricTestRunner::class)
abstract class BackendTest {
    lateinit var backend: Backend
    /**
     * This is a getter, so each use fetches the "sara777" preferences of the current test's
     * application rather than a cached copy.
     */
    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("sara777", Context.MODE_PRIVATE)

    @Before
    fun startBackend() {
        backend = Backend()
        // @Before runs ahead of each test body, so the properties are in place before any screen
        // is launched. Banners are served under the same backend at image/.
        System.setProperty("baseUrl", backend.url)
        System.setProperty("bannerUrl", backend.url + "image/")
    }

    @After
    fun stopBackend() {
        // Stopping the backend and clearing the properties keeps one test's backend from leaking
        // into the next.
        backend.stop()
        System.clearProperty("baseUrl")
        System.clearProperty("bannerUrl")
    }

    /** Stores a user as a login would, with the settings get_wallet.php stores. */
    fun login(mobile: String) {
        val edit = prefs.edit().putString("mobile", mobile)
        // Asks the backend directly, without going through any screen. It copies every key of data
        // as a string; getString gives a number's text, so 100 is stored as "100".
        val settings = backend.answer("get_wallet.php", mapOf("phone_number" to mobile)).getJSONObject("data")
        settings.keys().forEach { edit.putString(it, settings.getString(it)) }
        // commit writes before returning, so a screen launched next already reads these settings.
        edit.commit()
    }

    /**
     * setup() runs create, start, resume and visible, so onCreate has run and the views exist when
     * this returns.
     */
    fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** Idles the main looper until condition holds, while Volley's answers arrive. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // The wait lasts ten seconds in all. Each pass sleeps 10 ms and then runs the main
        // looper's queued work, which is where responses are delivered.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The text of each shown row of a list, its TextViews joined by " | ". */
    fun rows(list: RecyclerView): List<String> {
        // A RecyclerView creates children only after measure and layout. A 1080 by 5000 pixel box
        // gives room for these short lists; rows below 5000 pixels would not be bound and would be
        // missing here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    /**
     * Walks the views depth-first, so a row's texts come in layout order. Any TextView subclass,
     * such as EditText or Button, counts as text, and other leaf views add nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
