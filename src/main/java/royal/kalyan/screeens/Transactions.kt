/*
 * Lists one kind of the user's entries, chosen by the static screenType, which names the endpoint.
 * "passbook" loads passbook.php with the phone parameters and maps each object to a date, remark
 * and amount.
 */
package royal.kalyan.screeens

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common
import royal.kalyan.adepters.PassbookAdepter
import royal.kalyan.models.PassbookModel

/** Lists the user's entries of screenType, such as "passbook" from passbook.php. */
class Transactions : AppCompatActivity() {
    companion object {
        /**
         * This is shared by every instance and keeps its last value. Callers set it before
         * starting the activity, and ScreensTest sets it again before launching.
         */
        var screenType = "passbook"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val cmn = Common(this)
        val list = ArrayList<PassbookModel>()
        val adapter = PassbookAdepter(list, this, object : PassbookAdepter.ClickAdepterListener {
            override fun itemClicked(position: Int) {}
        })
        // The title stays Passbook whatever screenType names.
        cmn.showList("Passbook", adapter)
        cmn.loadList("$screenType.php", cmn.phoneParams(), list, adapter) { entry ->
            PassbookModel(entry.optString("date"), entry.optString("remark"), entry.optString("amount"))
        }
    }
}
