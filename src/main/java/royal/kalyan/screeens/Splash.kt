/*
 * Decides at launch whether a user is logged in. A non-empty stored mobile goes straight to
 * MainActivity; otherwise a login form posts the entered number to get_profile.php. A success of
 * "1" stores the mobile and name and moves on, and any other answer toasts the msg inside data.
 */
package royal.kalyan.screeens

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import royal.kalyan.Common
import royal.kalyan.R

/** The launcher: a stored mobile opens MainActivity at once, else it logs in with get_profile.php. */
class Splash : AppCompatActivity() {
    lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        cmn = Common(this)
        // The stored mobile is the only login state checked here, and logout empties it, as
        // HomeTest checks.
        if (cmn.preference.getString("mobile", "").toString().isNotEmpty()) {
            openMain()
            // Returning before setContentView means no layout is inflated for a screen that
            // finishes at once.
            return
        }
        setContentView(R.layout.activity_splash)
        val etMobile: EditText = findViewById(R.id.etMobile)
        val btLogin: TextView = findViewById(R.id.btLogin)
        btLogin.setOnClickListener {
            val mobile = etMobile.text.toString()
            // Only the length is checked. "98765" is refused locally, while any ten or more
            // characters go to the server.
            if (mobile.length < 10) {
                cmn.showToast("Enter Valid Mobile No")
            } else {
                cmn.post("get_profile.php", mapOf("phone_number" to mobile)) { response ->
                    val data = response.optJSONObject("data")
                    // success is compared as the string "1". Both branches read the data object:
                    // one for the name to store, the other for the message.
                    if (response.getString("success") == "1") {
                        // Storing the mobile here makes the next launch of Splash skip the form.
                        cmn.preference.edit().putString("mobile", mobile)
                            .putString("name", data.optString("name")).apply()
                        openMain()
                    } else {
                        cmn.showToast(data.optString("msg"))
                    }
                }
            }
        }
    }

    fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes Splash off the back stack, so Back from MainActivity does not return to
        // the login form.
        finish()
    }
}
