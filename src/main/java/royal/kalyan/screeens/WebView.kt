/*
 * Shows the how_to_play HTML stored in preferences in a WebView, with a back arrow that finishes
 * the screen.
 */
package royal.kalyan.screeens

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common
import royal.kalyan.R

/** How to play: shows the stored how_to_play HTML. */
class WebView : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_webview)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        // The class is fully qualified because this activity is itself named WebView.
        val webView: android.webkit.WebView = findViewById(R.id.webView)
        val html = Common(this).preference.getString("how_to_play", "").toString()
        // A null base URL loads the string itself as the page. A missing setting gives an empty
        // page.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
