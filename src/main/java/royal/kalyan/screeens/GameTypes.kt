/*
 * Lets the user bid on one market. A caller stores the market with setMarketData before starting
 * this activity, and onCreate reads it for the title and the request. Submit checks that the digit
 * is non-empty and that the points lie within the stored min_limit and max_limit. It then posts
 * the phone parameters plus the market, game type, digit and points to place_bid.php, and toasts
 * the server's message.
 */
package royal.kalyan.screeens

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common
import royal.kalyan.R
import royal.kalyan.models.MarketModel

/** Places a bid on the market handed over by setMarketData, within min_limit..max_limit points. */
class GameTypes : AppCompatActivity() {
    companion object {
        /**
         * This is static and lateinit. Starting the screen before setMarketData makes onCreate
         * throw UninitializedPropertyAccessException. The value outlives the activity and is
         * shared by every instance.
         */
        lateinit var market: MarketModel

        fun setMarketData(item: MarketModel) {
            market = item
        }
    }

    lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_game_types)
        cmn = Common(this)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        findViewById<TextView>(R.id.marketName).text = market.games_name
        val spGameType: Spinner = findViewById(R.id.spGameType)
        val etDigit: EditText = findViewById(R.id.etDigit)
        val etAmount: EditText = findViewById(R.id.etAmount)
        findViewById<TextView>(R.id.btSubmit).setOnClickListener {
            val points = etAmount.text.toString()
            // The digit is checked first, so an empty digit toasts "Enter Digit" without the
            // amount being looked at.
            if (etDigit.text.isEmpty()) {
                cmn.showToast("Enter Digit")
            } else if (cmn.checkAmount(points, "min_limit", "max_limit")) {
                // Adding maps lets right-hand keys win over any equal key from phoneParams.
                // game_type is the spinner's selected text, such as "Single Digit".
                val params = cmn.phoneParams() + mapOf(
                    "games_name" to market.games_name,
                    "game_type" to spGameType.selectedItem.toString(),
                    "digit" to etDigit.text.toString(),
                    "points" to points
                )
                // Whatever the server answers, success or refusal, reaches the user only through
                // this toast.
                cmn.post("place_bid.php", params) { response -> cmn.showToast(cmn.message(response)) }
            }
        }
    }
}
