/*
 * Opens each screen that home or the drawer reaches and checks it against the backend's data. It
 * covers profile load and save, quiz categories, a market's chart, passbook entries, deposit and
 * withdraw, a bid and its history, rates, starline and the how-to-play page. rowsOf waits for a
 * list to reach a size before reading it, and submit clicks a button and waits for a toast, so
 * every network step is awaited.
 */
package royal.kalyan

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import royal.kalyan.models.MarketModel
import royal.kalyan.screeens.ChartMenu
import royal.kalyan.screeens.DepositeFund
import royal.kalyan.screeens.Funds
import royal.kalyan.screeens.GameRates
import royal.kalyan.screeens.GameTypes
import royal.kalyan.screeens.KingStarline
import royal.kalyan.screeens.MyBids
import royal.kalyan.screeens.Profile
import royal.kalyan.screeens.Quize
import royal.kalyan.screeens.Transactions
import royal.kalyan.screeens.WebView
import royal.kalyan.screeens.WithdrawFund

/** Jobs 8-19: the screens that home and the drawer open. */
class ScreensTest : BackendTest() {
    fun rowsOf(screen: Activity, size: Int): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits on the adapter's count rather than on views; rows then lays the list out so its
        // children exist.
        waitFor("${screen.javaClass.simpleName} rows") { list.adapter!!.itemCount == size }
        return rows(list)
    }

    fun submit(screen: Activity, button: Int, toast: String) {
        screen.findViewById<View>(button).performClick()
        // This matches only the latest toast, so an equal toast still showing from earlier would
        // satisfy it at once; the tests reset toasts where that could happen.
        waitFor(toast) { ShadowToast.getTextOfLatestToast() == toast }
    }

    @Test
    fun profileLoadsAndSaves() {
        login("9876543210")
        val profile = launch(Profile::class.java)
        val name = profile.findViewById<EditText>(R.id.etName)
        // Waits for the profile request to fill the form.
        waitFor("profile") { name.text.toString() == "Ravi" }
        assertEquals("9876543210", profile.findViewById<EditText>(R.id.etPhonpe).text.toString())
        name.setText("")
        // An empty name is refused before any request.
        submit(profile, R.id.btUpdateProfile, "Enter Name")
        profile.findViewById<EditText>(R.id.etGpay).setText("9111111111")
        // The payment-number button saves while the name field is still empty, so that path does
        // not check the name.
        submit(profile, R.id.btUpdatePaymentNo, "Profile updated")
        name.setText("Ravi Kumar")
        // Clears the earlier "Profile updated" toast so this submit must produce a new one.
        ShadowToast.reset()
        submit(profile, R.id.btUpdateProfile, "Profile updated")
        // A new Profile reads back both changes, which shows they reached the backend.
        val again = launch(Profile::class.java)
        waitFor("saved profile") { again.findViewById<EditText>(R.id.etName).text.toString() == "Ravi Kumar" }
        assertEquals("9111111111", again.findViewById<EditText>(R.id.etGpay).text.toString())
    }

    @Test
    fun quizListsCategories() {
        login("9123456780")
        assertEquals(listOf("General Knowledge", "Sports"), rowsOf(launch(Quize::class.java), 2))
    }

    @Test
    fun chartOfATappedMarket() {
        val charts = launch(ChartMenu::class.java)
        assertEquals(listOf("Kalyan", "Milan Day"), rowsOf(charts, 2))
        // rowsOf on the line above laid out the list, so its first child exists to click.
        charts.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        // The same RecyclerView now holds two chart rows; the first row's cells are the date, open
        // pana, jodi and close pana.
        assertEquals("2026-12-16 | 123 | 67 | 458", rowsOf(charts, 2)[0])
        assertEquals("Kalyan", charts.findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun passbookEntries() {
        login("9876543210")
        // screenType is static and may still hold another value, so it is set before launch.
        Transactions.screenType = "passbook"
        assertEquals(listOf("2026-12-01 | Deposit | 500"), rowsOf(launch(Transactions::class.java), 1))
    }

    @Test
    fun fundsDepositAndWithdraw() {
        login("9876543210")
        val funds = launch(Funds::class.java)
        funds.findViewById<View>(R.id.addFund).performClick()
        assertEquals(DepositeFund::class.java.name, shadowOf(funds).nextStartedActivity.component!!.className)
        funds.findViewById<View>(R.id.withdrawFund).performClick()
        assertEquals(WithdrawFund::class.java.name, shadowOf(funds).nextStartedActivity.component!!.className)

        val deposit = launch(DepositeFund::class.java)
        deposit.findViewById<EditText>(R.id.etAmount).setText("50")
        // 50 is below the minimum of 100, so the form toasts the range.
        submit(deposit, R.id.btSubmit, "Enter amount between 100 and 10000")
        // A refused amount starts nothing.
        assertNull(shadowOf(deposit).nextStartedActivity)
        deposit.findViewById<EditText>(R.id.etAmount).setText("200")
        deposit.findViewById<View>(R.id.btSubmit).performClick()
        // Uri.Builder percent-encodes each value, so @ becomes %40 and the space in the payee name
        // becomes %20.
        assertEquals("upi://pay?pa=royal%40upi&pn=Royal%20Kalyan&am=200&cu=INR", shadowOf(deposit).nextStartedActivity.data.toString())
        // From here an intent nothing resolves throws, so the same submit ends in the no-UPI
        // toast.
        shadowOf(deposit.application).checkActivities(true)
        submit(deposit, R.id.btSubmit, "No UPI app is installed")

        val withdraw = launch(WithdrawFund::class.java)
        // The withdraw form shows the wallet balance from the settings that login stored.
        assertEquals("Balance : 500", withdraw.findViewById<TextView>(R.id.tvBalance).text)
        withdraw.findViewById<EditText>(R.id.etAmount).setText("600")
        // The refusal of 600 against a balance of 500 comes back from the server.
        submit(withdraw, R.id.btSubmit, "Insufficient balance")
        withdraw.findViewById<EditText>(R.id.etAmount).setText("150")
        submit(withdraw, R.id.btSubmit, "Withdraw: 150 done")
        // 500 minus 150 leaves 350 in the backend's user record.
        assertEquals(350, backend.user("9876543210")!!.getInt("wallet"))
    }

    @Test
    fun bidLowersWalletAndShowsInMyBids() {
        login("9876543210")
        // Sets the static market that the screen reads in onCreate; only the name is needed.
        GameTypes.setMarketData(MarketModel().apply { games_name = "Kalyan" })
        val play = launch(GameTypes::class.java)
        assertEquals("Kalyan", play.findViewById<TextView>(R.id.marketName).text)
        // With the digit empty, the digit check toasts before the amount is looked at.
        submit(play, R.id.btSubmit, "Enter Digit")
        play.findViewById<EditText>(R.id.etDigit).setText("6")
        play.findViewById<EditText>(R.id.etAmount).setText("1001")
        // 1001 is past the max_limit of 1000.
        submit(play, R.id.btSubmit, "Enter amount between 10 and 1000")
        play.findViewById<EditText>(R.id.etAmount).setText("50")
        // 50 lies within 10 to 1000, and the backend deducts it: 500 - 50 = 450.
        submit(play, R.id.btSubmit, "Bid on Kalyan: 50 done")
        assertEquals(450, backend.user("9876543210")!!.getInt("wallet"))
        // The spinner's first item, Single Digit, was sent as game_type and comes back in the bid
        // history.
        assertEquals(listOf("Kalyan  Single Digit  6  Points : 50"), rowsOf(launch(MyBids::class.java), 1))
    }

    @Test
    fun ratesStarlineAndHowToPlay() {
        login("9876543210")
        // Each rate object becomes one "name : rate" line, in the backend's order.
        assertEquals(listOf("Single Digit : 10 ka 95", "Jodi Digit : 10 ka 950"), rowsOf(launch(GameRates::class.java), 2))
        assertEquals("Starline 10 AM | 139-3- | Running for today | 10:00 AM | 11:59 PM | Play Game",
            rowsOf(launch(KingStarline::class.java), 1)[0])
        val web = launch(WebView::class.java).findViewById<android.webkit.WebView>(R.id.webView)
        // The page shows the backend's how_to_play setting unchanged, as stored by login.
        assertEquals(backend.state.getJSONObject("settings").getString("how_to_play"), shadowOf(web).lastLoadDataWithBaseURL.data)
    }
}
