/*
 * A menu screen: the back arrow finishes it, and the two text buttons start DepositeFund and
 * WithdrawFund.
 */
package royal.kalyan.screeens

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.R

/** Opens Add Fund (DepositeFund) and Withdraw Fund (WithdrawFund). */
class Funds : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // The layout must be set before the findViewById calls below, or they find nothing and the
        // listener calls throw.
        setContentView(R.layout.activity_funds)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        findViewById<TextView>(R.id.addFund).setOnClickListener {
            startActivity(Intent(this, DepositeFund::class.java))
        }
        findViewById<TextView>(R.id.withdrawFund).setOnClickListener {
            startActivity(Intent(this, WithdrawFund::class.java))
        }
    }
}
