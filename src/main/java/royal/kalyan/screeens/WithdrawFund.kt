/*
 * Posts an amount the form accepts, within the stored min_withdraw and max_withdraw, together with
 * the phone parameters to withdraw.php, and toasts the reply's message.
 */
package royal.kalyan.screeens

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common

/** Asks withdraw.php for an amount within min_withdraw..max_withdraw. */
class WithdrawFund : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val cmn = Common(this)
        // The balance is judged by the server. In ScreensTest, 600 against 500 returns
        // "Insufficient balance", and 150 leaves 350.
        cmn.showAmountForm("min_withdraw", "max_withdraw") { amount ->
            cmn.post("withdraw.php", cmn.phoneParams() + mapOf("amount" to amount)) { response ->
                cmn.showToast(cmn.message(response))
            }
        }
    }
}
