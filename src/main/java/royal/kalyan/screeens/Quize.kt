/*
 * Lists quiz categories fetched from the server. onCreate sets up a vertical RecyclerView that
 * shows listItem through QuizAdepter, then calls getRequest. getRequest clears the list and posts
 * the stored mobile number to quiz_list.php. It then appends each entry of the reply's
 * "categories" array and notifies the adapter once. A progress dialog covers the screen from the
 * start of the request until either listener runs.
 */
package royal.kalyan.screeens

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import royal.kalyan.Common
import royal.kalyan.R
import royal.kalyan.ViewDialog
import royal.kalyan.adepters.QuizAdepter

class Quize : AppCompatActivity() {
    lateinit var backBt: ImageView
    lateinit var recyclerview: RecyclerView
    /**
     * This is the list handed to the adapter. getRequest clears it and refills it in place rather
     * than assigning a new list.
     */
    var listItem: ArrayList<String> = ArrayList()
    private lateinit var adapter: QuizAdepter
    lateinit var cmn: Common
    /**
     * Set to this activity in onCreate and passed to the adapter as its context.
     */
    lateinit var ctx: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_quize)
        ctx = this
        cmn = Common(this)
        backBt = findViewById(R.id.backBt)
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = QuizAdepter(listItem, ctx)
        recyclerview.adapter = adapter
        backBt.setOnClickListener {
            finish()
        }
        // Starts loading the categories as soon as the screen is built.
        getRequest(cmn.firstDateOfCurrentMonth, cmn.currentDate)
    }

    fun getRequest(fromDate: String, toDate: String) {
        // The list is emptied before the request, so a repeated call does not append a second copy
        // of the categories.
        listItem.clear()
        //Show a progress dialog while the quiz list loads
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()

        //Creating a Request Queue using volley API
        val requestQueue: RequestQueue = Volley.newRequestQueue(applicationContext)
        //Server URL
        val URL = Common.baseUrl + "quiz_list.php"
        val postRequest: StringRequest = object : StringRequest(
            Method.POST, URL,
            Response.Listener { response ->
                progressDialog.hideDialog()
                cmn.printLog(response)
                try {
                    val jsonobject = JSONObject(response)

                    // For example, {"categories":["Sports","Music"]} adds "Sports" at position 0
                    // and "Music" at position 1, in the server's order. optString turns entries
                    // that are not strings into their text form.
                    val categories = jsonobject.optJSONArray("categories")
                    val len = categories.length()
                    for (i in 0 until len) {
                        listItem.add(categories.optString(i))
                    }
                    // The adapter gets one full refresh after the loop rather than an update for
                    // each item.
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    // A reply that is not valid JSON leaves the list empty, since it was cleared
                    // before the request was sent.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                // The dialog is hidden on failure as well, so the empty list is left uncovered.
                progressDialog.hideDialog()
            }) {
            override fun getParams(): Map<String, String>? {
                val params: MutableMap<String, String> =
                    HashMap()
                // Sends the value stored under "mobile" in cmn.preference, or an empty string when
                // none is stored.
                params["phone_number"] = cmn.preference!!.getString("mobile", "").toString()
                return params
            }

            // Declares the body as form-encoded, which matches how StringRequest encodes the map
            // returned by getParams.
            public override fun getHeaders(): Map<String, String> {
                val headers =
                    HashMap<String, String>()
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                return headers
            }
        }
        // Initial timeout 0 ms, one retry and backoff multiplier 1, the same policy the profile
        // requests use.
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            1, 1F
        )
        requestQueue.add(postRequest)
    }
}
