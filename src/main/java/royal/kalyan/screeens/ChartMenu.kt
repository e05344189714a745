/*
 * Shows the market names from get_games.php in a list. A tap on a name swaps that same list's
 * adapter for the tapped market's chart rows. onCreate must set cmn and recyclerview before
 * showChart runs, because showChart reuses both. Each load goes through cmn.loadList, which is
 * given the endpoint, its parameters, the list to fill, the adapter and a mapping from each JSON
 * object to a row.
 */
package royal.kalyan.screeens

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import royal.kalyan.Common
import royal.kalyan.R
import royal.kalyan.adepters.ChartAdepter
import royal.kalyan.adepters.ChartMenuAdepter
import royal.kalyan.models.ChartModel

/** Lists the market names; a tap shows that market's chart from get_chart.php in the same list. */
class ChartMenu : AppCompatActivity() {
    lateinit var cmn: Common
    lateinit var recyclerview: RecyclerView
    /**
     * loadList fills this list and the click listener reads it, so a tapped position indexes the
     * same list the adapter shows.
     */
    val names = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        cmn = Common(this)
        val adapter = ChartMenuAdepter(names, this, object : ChartMenuAdepter.ClickAdepterListener {
            override fun itemClicked(position: Int) = showChart(names[position])
        })
        recyclerview = cmn.showList("Charts", adapter)
        cmn.loadList("get_games.php", HashMap(), names, adapter) { market -> market.optString("games_name") }
    }

    fun showChart(name: String) {
        val rows = ArrayList<ChartModel>()
        val adapter = ChartAdepter(rows, this, object : ChartAdepter.ClickAdepterListener {
            override fun itemClicked(position: Int) {}
        })
        findViewById<TextView>(R.id.title).text = name
        // The view is kept and only its adapter is replaced, so the list now shows chart rows. The
        // names stay loaded but are no longer displayed.
        recyclerview.adapter = adapter
        // The tapped name is sent as games_name. A row with open "123-6" and close "458-7" becomes
        // a ChartModel, which RulesTest shows rendered as 123 | 67 | 458.
        cmn.loadList("get_chart.php", mapOf("games_name" to name), rows, adapter) { row ->
            ChartModel(row.optString("date"), row.optString("open"), row.optString("close"))
        }
    }
}
