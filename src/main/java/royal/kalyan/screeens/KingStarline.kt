/*
 * Loads get_starline.php, with no parameters, into a MarketAdepter list, so each starline object
 * is read by MarketModel.from and drawn like a home market row.
 */
package royal.kalyan.screeens

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common
import royal.kalyan.adepters.MarketAdepter
import royal.kalyan.models.MarketModel

/** Lists the starline markets of get_starline.php as home lists its markets. */
class KingStarline : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val cmn = Common(this)
        val list = ArrayList<MarketModel>()
        val adapter = MarketAdepter(list, this)
        cmn.showList("King Starline", adapter)
        // Missing keys read as empty strings. In ScreensTest, a starline with no close result
        // shows its result cell as "139-3-".
        cmn.loadList("get_starline.php", HashMap(), list, adapter) { market -> MarketModel.from(market) }
    }
}
