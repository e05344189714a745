package royal.kalyan

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Wraps one Activity. The helpers below use it for preferences, toasts and dates, so each instance
 * lives only as long as that Activity.
 */
class Common(ctx: Activity) {
    lateinit var ctx: Activity

    companion object {
        val baseUrl = "https://backend.example/application_api/"
    }

    init {
        this.ctx = ctx
    }

    public fun getPreference(): SharedPreferences {
        // Every caller opening "sara777" shares one private file, so adapters read keys like
        // "start_time" and "status" from here.
        return ctx.getSharedPreferences("sara777", Context.MODE_PRIVATE)
    }

    public fun showToast(text: String) {
        // Posting to the main looper lets callers on any thread show a toast.
        val handler = Handler(Looper.getMainLooper())
        handler.post(Runnable { Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show() })
    }

    public fun printLog(text: String) {
        Log.e("log --", text);
    }

    public fun getFirstDateOfCurrentMonth(): String {
        // Uses the device time zone. Any day of a month returns that month's day 1 as yyyy-MM-dd.
        val firstDateOfMonth: LocalDate = LocalDate.now().withDayOfMonth(1)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        return firstDateOfMonth.format(formatter)
    }

    public fun getCurrentDate(): String {
        val currentDate: LocalDate = LocalDate.now()
        val formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return currentDate.format(formatter)
    }
}
