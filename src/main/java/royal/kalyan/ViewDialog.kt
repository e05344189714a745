package royal.kalyan

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** A progress dialog shown while a request runs. */
class ViewDialog(activity: Activity) {
    private val dialog = Dialog(activity)

    init {
        dialog.setContentView(ProgressBar(activity))
        dialog.setCancelable(false)
    }

    fun showDialog() = dialog.show()

    fun hideDialog() = dialog.dismiss()
}
