package royal.kalyan

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONException
import org.json.JSONObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Wraps one Activity. The helpers below use it for preferences, toasts and dates, so each instance
 * lives only as long as that Activity.
 */
class Common(ctx: Activity) {
    lateinit var ctx: Activity

    companion object {
        // The system property "baseUrl" points the app at another backend, such as the stand-in.
        val baseUrl: String get() = System.getProperty("baseUrl") ?: "https://backend.example/application_api/"
    }

    init {
        this.ctx = ctx
    }

    // The screens read these as properties; the JVM names keep them apart from the get functions.
    @get:JvmName("preferenceValue") val preference get() = getPreference()
    @get:JvmName("firstDateValue") val firstDateOfCurrentMonth get() = getFirstDateOfCurrentMonth()
    @get:JvmName("currentDateValue") val currentDate get() = getCurrentDate()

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

    /**
     * POSTs params to the backend file and hands its JSON answer to onResponse on the main thread,
     * with a progress dialog shown meanwhile.
     */
    public fun post(file: String, params: Map<String, String>, onResponse: (JSONObject) -> Unit) {
        val progressDialog = ViewDialog(ctx)
        progressDialog.showDialog()
        val request = object : StringRequest(Method.POST, baseUrl + file, Response.Listener { response ->
            progressDialog.hideDialog()
            printLog(response)
            try {
                onResponse(JSONObject(response))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { error ->
            progressDialog.hideDialog()
            error.printStackTrace()
            showToast("Check your internet connection")
        }) {
            override fun getParams(): Map<String, String> = params
        }
        request.retryPolicy = DefaultRetryPolicy(0, 1, 1F)
        Volley.newRequestQueue(ctx.applicationContext).add(request)
    }

    /** The stored mobile number, which the backend calls send as phone_number. */
    public fun phoneParams(): Map<String, String> = mapOf("phone_number" to getPreference().getString("mobile", "").toString())

    /** The msg of an edit answer, or of its data when it failed. */
    public fun message(response: JSONObject): String =
        if (response.getString("success") == "1") response.optString("msg")
        else response.optJSONObject("data")?.optString("msg").toString()

    /** True when amount lies within the stored limits minKey..maxKey; else a toast says why not. */
    public fun checkAmount(amount: String, minKey: String, maxKey: String): Boolean {
        val min = getPreference().getString(minKey, "")!!.toIntOrNull() ?: 0
        val max = getPreference().getString(maxKey, "")!!.toIntOrNull() ?: 0
        val value = amount.toIntOrNull()
        if (value == null) {
            showToast("Enter Amount")
        } else if (value < min || value > max) {
            showToast("Enter amount between $min and $max")
        }
        return value != null && value in min..max
    }

    /** Shows activity_quize under title: a back button and a list served by adapter. */
    public fun showList(title: String, adapter: RecyclerView.Adapter<*>): RecyclerView {
        ctx.setContentView(R.layout.activity_quize)
        ctx.findViewById<ImageView>(R.id.backBt).setOnClickListener { ctx.finish() }
        ctx.findViewById<TextView>(R.id.title).text = title
        val recyclerview: RecyclerView = ctx.findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(ctx)
        recyclerview.adapter = adapter
        return recyclerview
    }

    /** Adds one item per entry of the "result" that file answers to list, and shows them. */
    public fun <T> loadList(file: String, params: Map<String, String>, list: MutableList<T>,
                            adapter: RecyclerView.Adapter<*>, item: (JSONObject) -> T) {
        post(file, params) { response ->
            val result = response.getJSONArray("result")
            for (i in 0 until result.length()) {
                list.add(item(result.getJSONObject(i)))
            }
            adapter.notifyDataSetChanged()
        }
    }

    /** Shows activity_fund with the balance; Submit hands on an amount within minKey..maxKey. */
    public fun showAmountForm(minKey: String, maxKey: String, onAmount: (String) -> Unit) {
        ctx.setContentView(R.layout.activity_fund)
        ctx.findViewById<ImageView>(R.id.backBt).setOnClickListener { ctx.finish() }
        ctx.findViewById<TextView>(R.id.tvBalance).text = "Balance : " + getPreference().getString("wallet", "")
        val etAmount: EditText = ctx.findViewById(R.id.etAmount)
        ctx.findViewById<TextView>(R.id.btSubmit).setOnClickListener {
            if (checkAmount(etAmount.text.toString(), minKey, maxKey)) {
                onAmount(etAmount.text.toString())
            }
        }
    }
}
