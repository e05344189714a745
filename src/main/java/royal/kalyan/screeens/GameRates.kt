/*
 * Fills a plain-title list with one "name : rate" string for each object that game_rates.php
 * returns, sending no parameters.
 */
package royal.kalyan.screeens

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common
import royal.kalyan.adepters.QuizAdepter

/** Lists the rates of game_rates.php, a name and its rate on each row. */
class GameRates : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val cmn = Common(this)
        val list = ArrayList<String>()
        val adapter = QuizAdepter(list, this)
        cmn.showList("Game Rates", adapter)
        // A name of "Single Digit" and a rate of "10 ka 95" give the row "Single Digit : 10 ka
        // 95".
        cmn.loadList("game_rates.php", HashMap(), list, adapter) { rate ->
            rate.optString("name") + " : " + rate.optString("rate")
        }
    }
}
