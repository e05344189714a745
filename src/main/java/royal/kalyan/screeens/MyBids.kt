/*
 * Sends the stored phone parameters to bid_history.php and shows each bid as one line of text in a
 * plain-title list.
 */
package royal.kalyan.screeens

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common
import royal.kalyan.adepters.QuizAdepter

/** Lists the user's bids from bid_history.php: market, game type, digit and points. */
class MyBids : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val cmn = Common(this)
        val list = ArrayList<String>()
        val adapter = QuizAdepter(list, this)
        cmn.showList("My Bids", adapter)
        // Fields are joined by two spaces. Kalyan, Single Digit, 6 and 50 give "Kalyan  Single
        // Digit  6  Points : 50".
        cmn.loadList("bid_history.php", cmn.phoneParams(), list, adapter) { bid ->
            bid.optString("games_name") + "  " + bid.optString("game_type") + "  " +
                    bid.optString("digit") + "  Points : " + bid.optString("points")
        }
    }
}
