package royal.kalyan.screeens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common

/** Hands a UPI pay request for an amount within min_deposite..max_deposite to the phone's UPI app. */
class DepositeFund : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val cmn = Common(this)
        // The callback runs only for an amount the form accepted. ScreensTest shows 50 refused
        // against a minimum of 100, while 200 is passed on.
        cmn.showAmountForm("min_deposite", "max_deposite") { amount ->
            val uri = Uri.Builder().scheme("upi").authority("pay")
                .appendQueryParameter("pa", cmn.preference.getString("upi_payment_id", ""))
                .appendQueryParameter("pn", cmn.preference.getString("upi_name", ""))
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR").build()
            // With no app able to take the intent, startActivity throws ActivityNotFoundException,
            // which is turned into a toast.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                cmn.showToast("No UPI app is installed")
            }
        }
    }
}
