/*
 * Runs the app's home screen: it binds the views, wires the navigation drawer and shortcut buttons
 * to other screens, and loads banners, the market list and the user's wallet through Volley POST
 * requests. onCreate must call initViews, then setUpNavigation, then initMain, because initMain's
 * status check touches drawer entries that only setUpNavigation binds. getwallet is the hub: it
 * runs on every resume and pull-to-refresh, copies server settings into the shared preferences
 * that click handlers and onPostResume read, hides entries when status is "0", and then chains
 * into getGames. The swipe spinner is switched on before a load and switched off by the wallet and
 * games success listeners.
 */
package royal.kalyan.screeens

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.material.navigation.NavigationView

import org.json.JSONException
import org.json.JSONObject

import royal.kalyan.Common
import royal.kalyan.R
import royal.kalyan.ViewDialog
import royal.kalyan.adepters.MarketAdepter
import royal.kalyan.models.MarketModel

/**
 * Home screen activity whose lateinit view fields are filled in initViews and setUpNavigation; any
 * listener or callback that reads one of them before its binder has run fails with an
 * uninitialised-property exception.
 */
class MainActivity : AppCompatActivity() {

    lateinit var ctx: Activity
    /**
     * Helper built on this activity; its preference store supplies the name, mobile, admin number,
     * share URL, alert text and status that the handlers read at click time.
     */
    lateinit var cmn: Common
    lateinit var gameChart: TextView
    private var drawer: DrawerLayout? = null
    private var navView: NavigationView? = null
    private var swiperefresh: SwipeRefreshLayout? = null
    lateinit var whatsAppHelp: TextView
    lateinit var layoutAddFund: LinearLayout
    lateinit var nav_drawerBt: ImageView
    lateinit var userMobile: TextView
    lateinit var my_bids: LinearLayout
    lateinit var galiBig: LinearLayout
    lateinit var navmyBids: LinearLayout
    lateinit var play_starline: LinearLayout
    lateinit var passbook: LinearLayout
    lateinit var userName: TextView
    lateinit var navPassbook: LinearLayout
    lateinit var navFunds: LinearLayout
    lateinit var navGameRates: LinearLayout
    lateinit var layoutWhatsAppHelp: LinearLayout
    lateinit var navHowToPlay: LinearLayout
    lateinit var funds: LinearLayout
    lateinit var support: LinearLayout
    lateinit var tvBalance: TextView
    lateinit var balaceView: LinearLayout
    lateinit var layStarLine: LinearLayout
    var progressDialog: ViewDialog? = null
    lateinit var siteName: TextView
    lateinit var llWithdrawFund: LinearLayout
    /**
     * Slides for the image slider, created in initViews and refilled by getBanners.
     */
    private lateinit var bannerList: ArrayList<SlideModel>
    lateinit var image_slider: ImageSlider


    private lateinit var recyclerview: RecyclerView
    private lateinit var adapter: MarketAdepter
    var marketList = ArrayList<MarketModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_main)

        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)

        marketList = ArrayList()
        adapter = MarketAdepter(marketList, this)
        recyclerview.adapter = adapter



        // ctx and cmn must be set before setUpNavigation, which reads cmn.preference straight away
        // to fill the drawer header.
        ctx = this
        cmn = Common(ctx)

        // initViews binds swiperefresh, navView and drawer, which the next two calls dereference
        // with !!, and setUpNavigation binds navmyBids and the other nav fields that initMain
        // hides when status is "0".
        initViews()
        setUpNavigation()
        initMain()

    }

    /**
     * Shows the spinner and reloads the wallet each time the screen returns, so balance and
     * settings changed elsewhere appear; the wallet success handler then reloads the games too.
     */
    override fun onResume() {
        swiperefresh!!.isRefreshing = true
        getwallet()

        super.onResume()
    }


    fun initViews() {

        gameChart = findViewById(R.id.gameChart)
        bannerList = ArrayList()
        whatsAppHelp = findViewById(R.id.whatsAppHelp)
        tvBalance = findViewById(R.id.tvBalance)
        navView = findViewById(R.id.navView)
        drawer = findViewById(R.id.drawer)
        swiperefresh = findViewById(R.id.swiperefresh)
        nav_drawerBt = findViewById(R.id.nav_drawer)
        my_bids = findViewById(R.id.my_bids)
        passbook = findViewById(R.id.passbook)
        funds = findViewById(R.id.funds)
        support = findViewById(R.id.support)
        play_starline = findViewById(R.id.play_starline)
        galiBig = findViewById(R.id.galiBig)
        layoutAddFund = findViewById(R.id.layoutAddFund)
        llWithdrawFund = findViewById(R.id.llWithdrawFund)
        layoutWhatsAppHelp = findViewById(R.id.layoutWhatsAppHelp)
        siteName = findViewById(R.id.siteName)
        layStarLine = findViewById(R.id.layStarLine)

        image_slider = findViewById(R.id.image_slider)


        // Both placeholder toasts are overwritten by initMain: play_starline then opens
        // KingStarline and galiBig gets an empty handler.
        play_starline.setOnClickListener {
            cmn.showToast("Coming Soon....")
        }

        galiBig.setOnClickListener {
            cmn.showToast("Coming Soon....")
        }

    }

    /**
     * finishAffinity closes this activity together with those below it in the same task, so back
     * leaves the app instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        this.finishAffinity()
        super.onBackPressed()
    }

    override fun onPostResume() {
        // The alert message comes from the value getwallet last stored; the trailing spaces leave
        // a blank gap after the text.
        siteName.text = (cmn.preference!!.getString("alert_message", "").toString()
                + "                              ")
        // Selection is what lets a TextView set to marquee ellipsizing scroll its text.
        siteName.isSelected = true
        super.onPostResume()
    }

    /**
     * Starts the first loads, then attaches every home-screen click handler. A pull-to-refresh
     * calls only getwallet, because a successful wallet reply fetches the games itself.
     */
    fun initMain() {

        balaceView = findViewById(R.id.balaceView)


        swiperefresh!!.isRefreshing = true
        getwallet()
        getGames()
        swiperefresh?.setOnRefreshListener {
            getwallet()
        }
        // Raises the navigation view above its sibling views so its items receive touches rather
        // than the content underneath.
        navView?.bringToFront()
        nav_drawerBt.setOnClickListener {
            // Toggles the drawer from the left edge: closes it if open, otherwise opens it.
            if (drawer!!.isDrawerOpen(Gravity.START)) {
                drawer!!.closeDrawers()
            } else {
                drawer!!.openDrawer(Gravity.START)
            }
        }

        balaceView.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    DepositeFund::class.java
                )
            )
        }
        my_bids.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    MyBids::class.java
                )
            )
        }

        gameChart.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    ChartMenu::class.java
                )
            )
        }


        // screenType is a shared field on Transactions, not an Intent extra, so it is set before
        // the start for that screen to pick up the passbook mode.
        passbook.setOnClickListener {
            Transactions.screenType = "passbook"
            startActivity(
                Intent(
                    applicationContext,
                    Transactions::class.java
                )
            )
        }
        funds.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    Funds::class.java
                )
            )
        }

        support.setOnClickListener {

            // The number is read at click time, so it reflects whatever getwallet stored most
            // recently.
            val num: String = cmn.preference!!.getString("admin_mobile", "")!!
            // wa.me takes digits only, so the plus sign is removed, for example "+123" becomes
            // "123".
            val uri =
                Uri.parse("https://wa.me/" + num.replace("+", ""))
            val intent =
                Intent(Intent.ACTION_VIEW, uri)
            // Restricts the view intent to the WhatsApp package; without it installed,
            // startActivity throws ActivityNotFoundException, which the catch turns into a toast.
            intent.setPackage("com.whatsapp")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "WhatsApp is not installed", Toast.LENGTH_SHORT
                ).show()
            }

        }

        play_starline.setOnClickListener {
            val intent = Intent(applicationContext, KingStarline::class.java)
            startActivity(intent)
        }
        galiBig.setOnClickListener {
        }

        layoutAddFund.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    DepositeFund::class.java
                )
            )
        }

        llWithdrawFund.setOnClickListener {

            startActivity(
                Intent(
                    applicationContext,
                    WithdrawFund::class.java
                )
            )
        }

        layoutWhatsAppHelp.setOnClickListener {
            showHelpDialog()
        }

        // Status "0" hides the wallet and betting related entries
        if (cmn.preference!!.getString("status", "") == "0") {
            layStarLine.visibility = View.GONE
            layoutAddFund.visibility = View.GONE
            funds.visibility = View.GONE
            passbook.visibility = View.GONE
            my_bids.visibility = View.GONE
            navmyBids.visibility = View.GONE
            navPassbook.visibility = View.GONE
            navFunds.visibility = View.GONE
            navGameRates.visibility = View.GONE
            navHowToPlay.visibility = View.GONE
        }
        // balaceView is hidden by a separate check of the same status key.
        if (Common(ctx).preference!!.getString("status", "") == "0") {
            balaceView.visibility = View.GONE
        }
        // Banners load last, after bannerList has been created in initViews.
        getBanners()


    }

    /**
     * Opens a help dialog offering a phone call or a WhatsApp chat with the admin number.
     */
    fun showHelpDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.whatsappbutton, null)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        val window = alertDialog.window
        // Clearing the window background lets only the inflated layout's own background show
        // around the dialog content.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
        val layCall = dialogView.findViewById<LinearLayout>(R.id.layCall)
        // Captured once when the dialog opens; the dial button uses this value, whereas the
        // WhatsApp button rereads the preference on each click.
        val num = cmn.preference!!.getString("admin_mobile", "")
        layCall.setOnClickListener {
            // ACTION_DIAL only fills the dialer with a tel: URI, so the user still has to place
            // the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", num, null)))
        }
        val layWhatsAppHelp = dialogView.findViewById<LinearLayout>(R.id.laywhatsapphelp)
        layWhatsAppHelp.setOnClickListener {
            val num1: String = cmn.preference!!.getString("admin_mobile", "")!!
            val uri = Uri.parse("https://wa.me/" + num1.replace("+", ""))
            val intent =
                Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.whatsapp")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "WhatsApp is not installed", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Binds the drawer items to their screens, and fills the header with the stored name and
     * mobile. Each item closes the drawer after starting its target, so the drawer is shut when
     * the user comes back.
     */
    fun setUpNavigation() {
        userName = navView!!.findViewById(R.id.userName)
        navmyBids = navView!!.findViewById(R.id.navmyBids)
        userMobile = navView!!.findViewById(R.id.userMobile)
        navmyBids.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    MyBids::class.java
                )
            )
            drawer!!.closeDrawers()
        }
        // A missing name gives "Hi : " followed by the empty default.
        userName.text = "Hi : " + cmn.preference!!.getString("name", "")


        navPassbook = navView!!.findViewById(R.id.navPassbook)
        navPassbook.setOnClickListener {
            Transactions.screenType = "passbook"
            startActivity(
                Intent(
                    applicationContext,
                    Transactions::class.java
                )
            )
            drawer!!.closeDrawers()
        }

        val layHome: LinearLayout = navView!!.findViewById(R.id.layHome)
        layHome.setOnClickListener {
            drawer!!.closeDrawers()
        }


        navFunds = navView!!.findViewById(R.id.navFunds)
        navFunds.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    Funds::class.java
                )
            )
            drawer!!.closeDrawers()
        }

        userMobile.text = cmn.preference!!.getString("mobile", "").toString()
        navGameRates = navView!!.findViewById(R.id.navGameRates)
        navGameRates.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    GameRates::class.java
                )
            )
            drawer!!.closeDrawers()
        }

        val navCharts: LinearLayout = navView!!.findViewById(R.id.navCharts)
        navCharts.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    ChartMenu::class.java
                )
            )
            drawer!!.closeDrawers()
        }

        val navSettings: LinearLayout = navView!!.findViewById(R.id.navSettings)
        navSettings.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    Profile::class.java
                )
            )
            drawer!!.closeDrawers()
        }

        navHowToPlay = navView!!.findViewById(R.id.navHowToPlay)
        navHowToPlay.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    WebView::class.java
                )
            )
            drawer!!.closeDrawers()
        }

        val navshareApp: LinearLayout = navView!!.findViewById(R.id.navshareApp)
        navshareApp.setOnClickListener {
            // Shares whatever share URL getwallet last stored, as plain text through the system
            // chooser for ACTION_SEND.
            val link = (cmn.preference!!.getString("share_url", "").toString())
            val sendIntent =
                Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, link)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
            drawer!!.closeDrawers()        }
        val navLogOut: LinearLayout = navView!!.findViewById(R.id.navLogOut)
        navLogOut.setOnClickListener {
            // Wipes the named preferences file, then returns to Splash and finishes this screen so
            // back cannot reopen it.
            getSharedPreferences("sara777", MODE_PRIVATE).edit().clear().apply()
            val intent = Intent(applicationContext, Splash::class.java)
            startActivity(intent)
            finish();
        }
    }

    /**
     * Fetches the slider entries and turns each entry's image field into a full image URL for the
     * slider.
     */
    fun getBanners() {

        // The system property "bannerUrl" points the banners at another server, such as the stand-in.
        val baseUrl = System.getProperty("bannerUrl") ?: "https://banners.example/image/"


        // Cleared first so a repeat call replaces the slides instead of appending duplicates.
        bannerList.clear()

        val requestQueue = Volley.newRequestQueue(applicationContext)
        // The list of images comes from the common API base, while the image files themselves are
        // loaded from the baseUrl chosen above.
        val url: String = Common.baseUrl + "get_slider.php"
        val successListener =
            Response.Listener<String> { response ->
                cmn.printLog(response)


                try {
                    val jsonObject = JSONObject(response)
                    val resultArray = jsonObject.optJSONArray("result")
                    var i = 0
                    val len = resultArray.length()
                    while (i < len) {
                        val imageName = resultArray.getJSONObject(i).getString("image")
                        // A plain concatenation: an image value of "b1.png" becomes baseUrl
                        // followed by "b1.png", so baseUrl must end with a slash.
                        val imageUrl = baseUrl + imageName

                        bannerList.add(SlideModel(imageUrl, ScaleTypes.FIT))


                        i++
                    }

                    // The slider gets the whole list at once, only after every entry has parsed; a
                    // JSONException part-way leaves the slider without any of the parsed slides.
                    image_slider.setImageList(bannerList)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        val errorListener =
            Response.ErrorListener { error ->
                error.printStackTrace()
                Toast.makeText(
                    this@MainActivity,
                    "Check your internet connection",
                    Toast.LENGTH_SHORT
                ).show()
            }
        val postRequest: StringRequest =
            object : StringRequest(
                Method.POST, url,
                successListener, errorListener
            ) {
                public override fun getParams(): Map<String, String> {
                    return HashMap()
                }

            }
        // Zero initial timeout with Volley's default retry count and backoff multiplier.
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(postRequest)
    }





    private
    /**
     * Posts to the games endpoint with no parameters and replaces the market list with the parsed
     * models.
     */
    fun getGames() {

        // Halts any fling in progress before the list contents are swapped.
        recyclerview.stopScroll()


        val requestQueue = Volley.newRequestQueue(applicationContext)
        val url: String = Common.baseUrl + "get_games.php"

        val successListener = Response.Listener<String> { response ->
            swiperefresh!!.isRefreshing = false
            Log.d("TAG", "Response: $response")
            try {
                val responseObject = JSONObject(response)
                val jsonArray = responseObject.optJSONArray("result")
                // A missing or empty result array returns early, so the list keeps its previous
                // markets and only the spinner is cleared.
                if (jsonArray == null || jsonArray.length() == 0) {
                    Log.d("TAG", "No data found")
                    return@Listener
                }
                // Models are built into a separate list first, so a parse failure leaves the shown
                // list untouched.
                val tempList = ArrayList<MarketModel>()

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.optJSONObject(i)
                    val marketModel = MarketModel.from(jsonObject)

                    tempList.add(marketModel)
                }

                // Swaps the contents in place on the UI thread and tells the adapter to rebind
                // every row.
                runOnUiThread {
                    marketList.clear()
                    marketList.addAll(tempList)
                    adapter.notifyDataSetChanged()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val errorListener = Response.ErrorListener { error ->
            error.printStackTrace()
            Toast.makeText(
                this@MainActivity, "Check your internet connection", Toast.LENGTH_SHORT
            ).show()
        }

        val postRequest = object : StringRequest(Method.POST, url,
            successListener, errorListener) {
            override fun getParams(): Map<String, String> {
                return HashMap()
            }
        }

        // Waits 5000 ms for a reply and retries up to two more times, growing the timeout by the
        // default backoff multiplier.
        postRequest.retryPolicy = DefaultRetryPolicy(
            5000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        requestQueue.add(postRequest)
    }

    /**
     * Posts the stored mobile number to the wallet endpoint. A reply with success "1" updates the
     * balance and help number, saves the server settings to preferences, reapplies the status rule
     * and reloads the games.
     */
    fun getwallet() {


        val requestQueue =
            Volley.newRequestQueue(applicationContext)
        val url: String = Common.baseUrl + "get_wallet.php"

        val successListener = Response.Listener<String> { response ->
            swiperefresh!!.isRefreshing = false


            cmn.printLog(response)

            try {
                val jsonObject = JSONObject(response)

                // Compared case-insensitively as a string; any other value, such as "0", takes the
                // error branch and shows the server's msg.
                if (jsonObject.getString("success").equals("1", ignoreCase = true)) {

                    val userData = jsonObject.optJSONObject("data")
                    tvBalance.text = userData.optString("wallet")
                    whatsAppHelp.text = userData.optString("admin_mobile")
                    // Each setting is written with its own edit and apply; the other screens read
                    // these keys, so their values track the latest reply.
                    cmn.preference!!.edit().putString("admin_mobile",userData.optString("admin_mobile")).apply()
                    cmn.preference!!.edit().putString("share_url",userData.optString("share_url")).apply()
                    cmn.preference!!.edit().putString("upi_name",userData.optString("upi_name")).apply()
                    cmn.preference!!.edit().putString("upi_payment_id",userData.optString("upi_payment_id")).apply()
                    cmn.preference!!.edit().putString("upi_phone",userData.optString("upi_phone")).apply()
                    cmn.preference!!.edit().putString("upi_google",userData.optString("upi_google")).apply()
                    cmn.preference!!.edit().putString("how_to_play",userData.optString("how_to_play")).apply()
                    cmn.preference!!.edit().putString("min_limit",userData.optString("min_limit")).apply()
                    cmn.preference!!.edit().putString("max_limit",userData.optString("max_limit")).apply()
                    cmn.preference!!.edit().putString("min_withdraw",userData.optString("min_withdraw")).apply()
                    cmn.preference!!.edit().putString("max_withdraw",userData.optString("max_withdraw")).apply()
                    cmn.preference!!.edit().putString("min_deposite",userData.optString("min_deposite")).apply()
                    cmn.preference!!.edit().putString("max_deposite",userData.optString("max_deposite")).apply()
                    cmn.preference!!.edit().putString("wallet",userData.optString("wallet")).apply()
                    cmn.preference!!.edit().putString("status",userData.optString("status")).apply()
                    cmn.preference!!.edit().putString("start_time",userData.optString("start_time")).apply()
                    cmn.preference!!.edit().putString("alert_message",userData.optString("alert_message")).apply()

                    // Runs after the status write above, so a status that changes to "0" takes
                    // effect at once; this pass also hides llWithdrawFund. Nothing here makes
                    // hidden views visible again.
                    if (cmn.preference!!.getString("status", "") == "0") {
                        layStarLine.visibility = View.GONE
                        layoutAddFund.visibility = View.GONE
                        llWithdrawFund.visibility = View.GONE
                        funds.visibility = View.GONE
                        passbook.visibility = View.GONE
                        my_bids.visibility = View.GONE
                        navmyBids.visibility = View.GONE
                        navPassbook.visibility = View.GONE
                        navFunds.visibility = View.GONE
                        navGameRates.visibility = View.GONE
                        navHowToPlay.visibility = View.GONE
                    }
                    if (Common(ctx).preference!!.getString("status", "") == "0") {
                        balaceView.visibility = View.GONE
                    }

                    // Chaining the games load here means every successful wallet refresh,
                    // including pull-to-refresh and onResume, also refreshes the market list.
                    getGames()




                } else {
                    val errorData = jsonObject.optJSONObject("data")

                    cmn.showToast(errorData.optString("msg"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val errorListener =
            Response.ErrorListener { error -> error.printStackTrace() }

        val postRequest: StringRequest =
            object : StringRequest(Method.POST, url,
                successListener, errorListener) {
                public override fun getParams(): Map<String, String> {
                    val params =
                        HashMap<String, String>()
                    // The phone number is the mobile saved in preferences, with an empty string
                    // when none is stored.
                    params["phone_number"] = this@MainActivity.cmn.preference!!.getString("mobile","").toString()
                    return params
                }
            }
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(postRequest)
    }
}
