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
        cmn.loadList("get_starline.php", HashMap(), list, adapter) { market ->
            MarketModel().apply {
                games_name = market.optString("games_name")
                open_time = market.optString("open_time")
                close_time = market.optString("close_time")
                market_status = market.optString("market_status")
                game_status = market.optString("game_status")
                open_pana = market.optString("open_pana")
                close_pana = market.optString("close_pana")
                open_digit = market.optString("open_digit")
                close_digit = market.optString("close_digit")
            }
        }
    }
}
