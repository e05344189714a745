/*
 * Shows and edits the user's profile: name, email, mobile number and three payment-app numbers.
 * onCreate binds the views, wires the buttons and then calls getprofile. getprofile posts the
 * stored mobile number to get_profile.php and fills the fields from the "data" object of the JSON
 * reply. apicall sends the current field contents to edit_profile.php and toasts the server's
 * message. Both requests go through Volley, and their listeners write straight into the bound
 * views, so the views must be found before either call is made.
 */
package royal.kalyan.screeens

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import royal.kalyan.Common
import royal.kalyan.R
import royal.kalyan.ViewDialog

class Profile : AppCompatActivity() {
    /**
     * Created in onCreate before either request; supplies the toasts, the response logging and the
     * preferences that hold the stored mobile number.
     */
    lateinit var cmn: Common
    lateinit var etName: EditText
    lateinit var etEmail: EditText
    lateinit var tfMobileNo: EditText
    lateinit var etPassword: EditText
    lateinit var tfCnfPassword: EditText
    lateinit var btUpdateProfile: TextView
    lateinit var btUpdatePassword: TextView
    lateinit var backBt: ImageView
    lateinit var etPhonpe: EditText
    lateinit var etGpay: EditText
    lateinit var etPaytm: EditText
    lateinit var btUpdatePaymentNo: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_profile)
        etPhonpe = findViewById(R.id.etPhonpe)
        etGpay = findViewById(R.id.etGpay)
        etPaytm = findViewById(R.id.etPaytm)
        btUpdatePaymentNo = findViewById(R.id.btUpdatePaymentNo)
        etEmail = findViewById(R.id.etEmail)
        etName = findViewById(R.id.etName)
        tfMobileNo = findViewById(R.id.tfMobileNo)
        etPassword = findViewById(R.id.etPassword)
        tfCnfPassword = findViewById(R.id.tfCnfPassword)
        btUpdateProfile = findViewById(R.id.btUpdateProfile)
        btUpdatePassword = findViewById(R.id.btUpdatePassword)
        backBt = findViewById(R.id.backBt)
        backBt.setOnClickListener { finish() }
        cmn = Common(this)
        // The checks run in order and stop at the first failure: an empty name, then an empty
        // email, then a mobile number shorter than 10 characters (for example "98765" has 5 and
        // gets the mobile toast). Only a form that passes all three reaches apicall.
        btUpdateProfile.setOnClickListener {
            if (etName.text.toString().length == 0) {
                cmn.showToast("Enter Name")
            } else if (etEmail.text.toString().length == 0) {
                cmn.showToast("Enter E-Mail")
            } else if (tfMobileNo.text.toString().length < 10) {
                cmn.showToast("Enter Valid Mobile No")
            } else {
                apicall()
            }
        }
        // Runs after every view is bound, so the response can write into the fields.
        getprofile()
        // This button sends the same full form through apicall, without the name, email and mobile
        // checks used above.
        btUpdatePaymentNo.setOnClickListener {
            apicall()
        }
    }

    fun apicall() {
        //Creating a Request Queue using volley API
        val requestQueue: RequestQueue = Volley.newRequestQueue(applicationContext)
        //Server URL
        val URL = Common.baseUrl + "edit_profile.php"
        // Only getParams is overridden, so the form fields are read when Volley builds the request
        // body, not at the moment apicall is called.
        val postRequest: StringRequest = object : StringRequest(
            Method.POST, URL,
            Response.Listener { response ->
                cmn.printLog(response)
                try {
                    val jsonObject = JSONObject(response)
                    // "success" must be present, or getString throws the JSONException caught
                    // below. The value "1" shows the top-level "msg".
                    if (jsonObject.getString("success").equals("1", true)) {
                        cmn.showToast("" + jsonObject.getString("msg"))
                    } else {
                        // For any other success value, the message is read from "msg" inside the
                        // "data" object instead.
                        var userDataObj = jsonObject.optJSONObject("data")
                        var msg = userDataObj.optString("msg")
                        cmn.showToast(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                // Only network and HTTP failures reach this listener, and the form keeps what was
                // typed.
                Toast.makeText(
                    this@Profile,
                    "Check your internet connection",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }) {
            override fun getParams(): Map<String, String>? {
                val params: MutableMap<String, String> =
                    HashMap()
                // Every field is sent as typed, empty strings included. The payment numbers go
                // under the keys phonpe, gpay and paytm.
                params["phone_number"] = tfMobileNo.text.toString()
                params["phonpe"] = etPhonpe.text.toString()
                params["gpay"] = etGpay.text.toString()
                params["paytm"] = etPaytm.text.toString()
                params["name"] = etName.text.toString()
                params["email"] = etEmail.text.toString()
                return params
            }
        }
        // Initial timeout 0 ms, one retry and backoff multiplier 1. getprofile uses the same
        // policy.
        postRequest.retryPolicy =
            DefaultRetryPolicy(0, 1, 1F)
        requestQueue.add(postRequest)
    }

    /**
     * Loads the profile for the number saved under "mobile" and fills the form. The progress
     * dialog stays up until one of the two listeners hides it.
     */
    fun getprofile() {
        //Show a progress dialog while the profile loads
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()

        //Creating a Request Queue using volley API
        val requestQueue: RequestQueue = Volley.newRequestQueue(applicationContext)
        //Server URL
        val URL = Common.baseUrl + "get_profile.php"
        val postRequest: StringRequest = object : StringRequest(
            Method.POST, URL,
            Response.Listener { response ->
                progressDialog.hideDialog()
                cmn.printLog(response)
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.getString("success").equals("1", true)) {
                        var userDataObj = jsonObject.optJSONObject("data")

                        // optString returns an empty string for a missing key, so an absent value
                        // empties its field instead of failing. The payment numbers are read back
                        // from phonepay, paytm and googlepay.
                        tfMobileNo.setText("" + userDataObj.optString("phone_number"))
                        etName.setText("" + userDataObj.optString("name"))
                        etEmail.setText("" + userDataObj.optString("email"))
                        etPhonpe.setText("" + userDataObj.optString("phonepay"))
                        etPaytm.setText("" + userDataObj.optString("paytm"))
                        etGpay.setText("" + userDataObj.optString("googlepay"))
                    } else {
                        var userDataObj = jsonObject.optJSONObject("data")
                        var msg = userDataObj.optString("msg")
                        cmn.showToast(msg)
                    }
                } catch (e: JSONException) {
                    // A reply that is not JSON, or that lacks "success", ends here with only a
                    // stack trace. The dialog was already hidden at the top of the listener.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                // The dialog is hidden on failure too, so a failed request does not leave it
                // showing.
                progressDialog.hideDialog()
            }) {
            override fun getParams(): Map<String, String>? {
                val params: MutableMap<String, String> =
                    HashMap()
                // Sends the value stored under "mobile" in cmn.preference, or an empty string when
                // nothing is stored.
                params["phone_number"] = cmn.preference!!.getString("mobile", "").toString()
                return params
            }
        }
        postRequest.retryPolicy =
            DefaultRetryPolicy(0, 1, 1F)
        requestQueue.add(postRequest)
    }
}
