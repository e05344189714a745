/*
 * Checks the display rules of two adapters and the amount check, using a Funds activity only as a
 * Context. It covers MarketAdepter's status text for each market, ChartAdepter's jodi cell and
 * alternating row shade, and the toasts Common.checkAmount shows at and beyond its limits.
 */
package royal.kalyan

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import royal.kalyan.adepters.ChartAdepter
import royal.kalyan.adepters.MarketAdepter
import royal.kalyan.models.ChartModel
import royal.kalyan.models.MarketModel
import royal.kalyan.screeens.Funds

/** The rules the jobs rest on: a market row's state, a chart row's jodi and shade, amount limits. */
class RulesTest : BackendTest() {
    val activity by lazy { launch(Funds::class.java) }

    /**
     * A detached RecyclerView with a vertical layout manager; rows measures and lays it out, so
     * its rows are bound without a window.
     */
    fun list(adapter: RecyclerView.Adapter<*>) =
        RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }

    fun market(name: String, close: String, gameStatus: String) = MarketModel().apply {
        games_name = name; close_time = close; game_status = gameStatus
    }

    @Test
    fun marketRowStates() {
        // start_time and status are the settings these rows are drawn against; status "1" shows
        // betting text.
        prefs.edit().putString("start_time", "12:00 am").putString("status", "1").commit()
        // One market is built for each case: open, switched off, closing at the start time, and a
        // close time without AM or PM.
        val markets = listOf(market("Open", "11:59 PM", "1"), market("Off", "11:59 PM", "0"),
            market("Late", "12:00 AM", "1"), market("Bad", "13:00", "1"))
        // Only the name, result and status cells are compared. Markets with no pana show "--".
        val rows = rows(list(MarketAdepter(markets, activity))).map { it.split(" | ").take(3).joinToString() }
        // "Open" runs; game_status 0 closes "Off"; a close of 12:00 AM, the same as start_time,
        // closes "Late"; and "13:00" gives the invalid-time text.
        assertEquals(listOf("Open, --, Running for today", "Off, --, Closed for today", "Late, --, Closed for today",
            "Bad, --, Invalid time format"), rows)
        prefs.edit().putString("status", "0").commit()
        // With status 0, the last cell reads Play Quiz for each market. The badly timed market is
        // left out.
        assertTrue(rows(list(MarketAdepter(markets.take(3), activity))).all { it.endsWith("Play Quiz") })
    }

    @Test
    fun chartRowJodiAndShade() {
        val chart = list(ChartAdepter(listOf(ChartModel("d1", "123-6", "458-7"), ChartModel("d2", "240-1", "115-2")), activity,
            object : ChartAdepter.ClickAdepterListener { override fun itemClicked(position: Int) {} }))
        // The jodi joins the digit after each pana's dash: 123-6 and 458-7 give 67, and 240-1 and
        // 115-2 give 12.
        assertEquals(listOf("d1 | 123 | 67 | 458", "d2 | 240 | 12 | 115"), rows(chart))
        val shades = (0..1).map { (chart.getChildAt(it).background as ColorDrawable).color }
        // Rows alternate in shade: the first is button_material_light and the second white.
        assertEquals(listOf(activity.getColor(R.color.button_material_light), activity.getColor(R.color.white)), shades)
    }

    @Test
    fun amountLimits() {
        prefs.edit().putString("min_limit", "10").putString("max_limit", "1000").commit()
        val cmn = Common(activity)
        // An empty amount and each value just outside 10 to 1000 fail with their own toast.
        for ((amount, toast) in listOf("" to "Enter Amount", "9" to "Enter amount between 10 and 1000", "1001" to "Enter amount between 10 and 1000")) {
            assertFalse(cmn.checkAmount(amount, "min_limit", "max_limit"))
            waitFor(toast) { ShadowToast.getTextOfLatestToast() == toast }
            // Clearing the last toast keeps the next wait from matching a stale one.
            ShadowToast.reset()
        }
        // Both bounds are inclusive.
        assertTrue(cmn.checkAmount("10", "min_limit", "max_limit") && cmn.checkAmount("1000", "min_limit", "max_limit"))
    }
}
