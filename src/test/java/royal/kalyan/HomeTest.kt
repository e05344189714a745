/*
 * Drives login and the home screen against the per-test backend. It covers Splash's validation and
 * login, the wallet and market rows MainActivity loads, the status flag that hides betting views,
 * taps on market rows, pull-to-refresh and banners, the drawer's entries, share and logout, and
 * the support and help contacts. Each test either logs in through Splash or stores a user with
 * login first, then uses waitFor for every load.
 */
package royal.kalyan

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.denzcoskun.imageslider.ImageSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import royal.kalyan.screeens.GameTypes
import royal.kalyan.screeens.MainActivity
import royal.kalyan.screeens.Quize
import royal.kalyan.screeens.Splash

/** Jobs 1-7: login, and what the home screen shows and opens. */
class HomeTest : BackendTest() {
    @Test
    fun splashLogsInAndHomeShowsWalletAndMarkets() {
        val splash = launch(Splash::class.java)
        val mobile = splash.findViewById<EditText>(R.id.etMobile)
        mobile.setText("98765")
        splash.findViewById<TextView>(R.id.btLogin).performClick()
        // "98765" has five digits, under the ten-character minimum, so the toast comes without any
        // request.
        waitFor("short number toast") { ShadowToast.getTextOfLatestToast() == "Enter Valid Mobile No" }
        mobile.setText("9000000000")
        splash.findViewById<TextView>(R.id.btLogin).performClick()
        // A ten-digit number the backend does not know gets a success other than "1", and Splash
        // toasts the message from data.
        waitFor("unknown user toast") { ShadowToast.getTextOfLatestToast() == "No user with this mobile number" }
        mobile.setText("9876543210")
        splash.findViewById<TextView>(R.id.btLogin).performClick()
        // Reading nextStartedActivity consumes it, so it turns non-null only once Splash has
        // started MainActivity.
        waitFor("MainActivity") { shadowOf(splash).nextStartedActivity != null }
        assertEquals("Ravi", prefs.getString("name", ""))

        // Robolectric records the started intent but does not run it, so home is launched by hand.
        val home = launch(MainActivity::class.java)
        val markets = home.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("markets") { markets.adapter!!.itemCount == 2 }
        val balance = home.findViewById<TextView>(R.id.tvBalance).text
        println("Home: balance $balance, admin ${home.findViewById<TextView>(R.id.whatsAppHelp).text}")
        rows(markets).forEach { println("Market: $it") }
        assertEquals("500", balance)
        // Each row reads, in layout order: name, the open pana, jodi and close pana, status, open
        // and close time, and the play button's text.
        assertEquals("Kalyan | 123-67-458 | Running for today | 10:00 AM | 11:59 PM | Play Game", rows(markets)[0])
        assertEquals("Milan Day | 290-16-367 | Closed for today | 01:00 PM | 03:00 PM | Play Game", rows(markets)[1])
        // Splash saves only the mobile and name, so this setting was stored while home loaded.
        assertEquals("royal@upi", prefs.getString("upi_payment_id", ""))
        // With a mobile now stored, a fresh Splash finishes itself inside onCreate.
        assertTrue(launch(Splash::class.java).isFinishing)
    }

    @Test
    fun statusZeroHidesBettingAndRowsPlayQuiz() {
        // The test relies on the backend giving this number a status of "0", under which every
        // view listed below must be GONE.
        prefs.edit().putString("mobile", "9123456780").commit()
        val home = launch(MainActivity::class.java)
        val markets = home.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("markets") { markets.adapter!!.itemCount == 2 }
        for (id in listOf(R.id.balaceView, R.id.layStarLine, R.id.funds, R.id.passbook, R.id.my_bids, R.id.navFunds)) {
            assertEquals(View.GONE, home.findViewById<View>(id).visibility)
        }
        // Under status 0, the row's play button opens Quize instead of GameTypes.
        markets.getChildAt(0).findViewById<View>(R.id.playGame).performClick()
        assertEquals(Quize::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun marketTapsRefreshAndBanners() {
        login("9876543210")
        val home = launch(MainActivity::class.java)
        assertTrue(home.findViewById<TextView>(R.id.siteName).text.startsWith("Welcome to Royal Kalyan"))
        val markets = home.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("markets") { markets.adapter!!.itemCount == 2 }
        // This is called for its measure and layout, so the row children exist before getChildAt.
        rows(markets)
        markets.getChildAt(0).findViewById<View>(R.id.playGame).performClick()
        assertEquals(GameTypes::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The tapped market reaches GameTypes through its static setMarketData, not through the
        // intent.
        assertEquals("Kalyan", GameTypes.market.games_name)

        markets.getChildAt(1).findViewById<View>(R.id.playGame).performClick()
        // Tapping the second market, which is closed, opens a dialog naming the market and its
        // close result time instead of starting a screen.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Milan Day", dialog.findViewById<TextView>(R.id.marketName)!!.text)
        assertEquals("03:00 PM", dialog.findViewById<TextView>(R.id.closeResultTime)!!.text)
        dialog.findViewById<TextView>(R.id.btClose)!!.performClick()
        assertTrue(!dialog.isShowing)

        // This changes the backend's data in place, so only a new request can show 777.
        backend.state.getJSONArray("games").getJSONObject(0).put("open_pana", "777")
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection and calling onRefresh runs the same handler a swipe would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(home.findViewById(R.id.swiperefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("refreshed result") { rows(markets)[0].contains("777-67-458") }

        val slider = home.findViewById<ImageSlider>(R.id.image_slider)
        // The test counts two children in the slider's first LinearLayout as both banners having
        // loaded.
        waitFor("banners") { (slider.getChildAt(0) as LinearLayout).childCount == 2 }
    }

    @Test
    fun drawerEntriesShareAndLogout() {
        login("9876543210")
        // The name is stored by hand because login copies only the wallet settings.
        prefs.edit().putString("name", "Ravi").commit()
        val home = launch(MainActivity::class.java)
        assertEquals("Hi : Ravi", home.findViewById<TextView>(R.id.userName).text)
        assertEquals("9876543210", home.findViewById<TextView>(R.id.userMobile).text)
        // Maps each drawer item or home shortcut to the activity it must start; navCharts and
        // gameChart both lead to ChartMenu.
        val screens = mapOf(R.id.navmyBids to "MyBids", R.id.navPassbook to "Transactions", R.id.navFunds to "Funds",
            R.id.navGameRates to "GameRates", R.id.navCharts to "ChartMenu", R.id.navSettings to "Profile",
            R.id.navHowToPlay to "WebView", R.id.play_starline to "KingStarline", R.id.layoutAddFund to "DepositeFund",
            R.id.llWithdrawFund to "WithdrawFund", R.id.gameChart to "ChartMenu")
        for ((id, screen) in screens) {
            home.findViewById<View>(id).performClick()
            // Each read pops the recorded intent, so each loop pass sees only its own click's
            // start.
            assertEquals("royal.kalyan.screeens.$screen", shadowOf(home).nextStartedActivity.component!!.className)
        }
        home.findViewById<View>(R.id.navshareApp).performClick()
        val share = shadowOf(home).nextStartedActivity
        // Share sends the app's link as plain text in an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://royal.kalyan.example/app", share.getStringExtra(Intent.EXTRA_TEXT))
        home.findViewById<View>(R.id.navLogOut).performClick()
        assertEquals(Splash::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Logout empties the stored mobile, so Splash would show the login form again.
        assertEquals("", prefs.getString("mobile", ""))
    }

    @Test
    fun supportAndHelpReachTheAdmin() {
        login("9876543210")
        val home = launch(MainActivity::class.java)
        // With checkActivities(true), starting an intent nothing resolves throws, so support falls
        // back to its toast. Setting it to false afterwards lets the help dialog's intents be
        // recorded.
        shadowOf(home.application).checkActivities(true)
        home.findViewById<View>(R.id.support).performClick()
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
        shadowOf(home.application).checkActivities(false)
        home.findViewById<View>(R.id.layoutWhatsAppHelp).performClick()
        val help = ShadowDialog.getLatestDialog()
        help.findViewById<View>(R.id.layCall).performClick()
        // The leading plus of the admin number is percent-encoded as %2B in the tel URI.
        assertEquals("tel:%2B919800000001", shadowOf(home).nextStartedActivity.data.toString())
        help.findViewById<View>(R.id.laywhatsapphelp).performClick()
        val whatsapp = shadowOf(home).nextStartedActivity
        // WhatsApp help names the com.whatsapp package and opens a chat link with the same number
        // without its plus.
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertEquals("https://wa.me/919800000001", whatsapp.data.toString())
    }
}
