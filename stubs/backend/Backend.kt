// Stand-in for the app's PHP backend, which can't be had here: the JDK's HTTP server on 127.0.0.1 at
// a free port. Its state is loaded from backend.json beside this file, and every answer is computed
// from that state and the POSTed form fields.
package backend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject

class Backend(dataFile: File = File("stubs/backend/backend.json")) {
    val state = JSONObject(dataFile.readText())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val form = exchange.requestBody.readBytes().decodeToString().split("&").filter { it.contains("=") }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = synchronized(state) { answer(exchange.requestURI.path.substringAfterLast("/"), form) }
                .toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    fun user(phone: String?): JSONObject? {
        val users = state.getJSONArray("users")
        return (0 until users.length()).map { users.getJSONObject(it) }.find { it.getString("phone_number") == phone }
    }

    fun answer(call: String, form: Map<String, String>): JSONObject {
        val user = user(form["phone_number"])
        return when (call) {
            "get_games.php" -> result(state.getJSONArray("games"))
            "get_starline.php" -> result(state.getJSONArray("starline"))
            "get_slider.php" -> result(state.getJSONArray("slider"))
            "game_rates.php" -> result(state.getJSONArray("rates"))
            "get_chart.php" -> result(state.getJSONObject("charts").optJSONArray(form["games_name"]) ?: JSONArray())
            "quiz_list.php" -> JSONObject().put("categories", state.getJSONArray("categories"))
            else -> if (user == null) failure("No user with this mobile number") else answer(call, form, user)
        }
    }

    /** The calls of one user. */
    fun answer(call: String, form: Map<String, String>, user: JSONObject): JSONObject = when (call) {
        "get_profile.php" -> success(JSONObject(user, arrayOf("phone_number", "name", "email", "phonepay", "paytm", "googlepay")))
        "get_wallet.php" -> {
            val data = JSONObject(state.getJSONObject("settings").toString())
            success(data.put("wallet", user.getInt("wallet").toString()).put("status", user.getString("status")))
        }
        "edit_profile.php" -> {
            val fields = mapOf("phonpe" to "phonepay", "gpay" to "googlepay", "paytm" to "paytm", "name" to "name", "email" to "email")
            for ((field, key) in fields) form[field]?.let { user.put(key, it) }
            JSONObject().put("success", "1").put("msg", "Profile updated")
        }
        "passbook.php" -> result(mine("passbook", user))
        "bid_history.php" -> result(mine("bids", user))
        "withdraw.php" -> take(user, form["amount"], "Withdraw")
        "place_bid.php" -> {
            val answer = take(user, form["points"], "Bid on " + form["games_name"])
            if (answer.getString("success") == "1") {
                state.getJSONArray("bids").put(JSONObject(form))
            }
            answer
        }
        else -> failure("Unknown call $call")
    }

    /** Takes amount off the user's wallet and records it in the passbook, unless the wallet holds less. */
    fun take(user: JSONObject, amount: String?, remark: String): JSONObject {
        val value = amount?.toIntOrNull() ?: return failure("Enter a valid amount")
        if (value <= 0 || value > user.getInt("wallet")) return failure("Insufficient balance")
        user.put("wallet", user.getInt("wallet") - value)
        state.getJSONArray("passbook").put(JSONObject().put("phone_number", user.getString("phone_number"))
            .put("date", LocalDate.now().toString()).put("remark", remark).put("amount", "-$value"))
        return JSONObject().put("success", "1").put("msg", "$remark: $value done")
    }

    fun mine(list: String, user: JSONObject): JSONArray {
        val all = state.getJSONArray(list)
        return JSONArray((0 until all.length()).map { all.getJSONObject(it) }.filter { it.getString("phone_number") == user.getString("phone_number") })
    }

    fun result(list: JSONArray) = JSONObject().put("result", list)

    fun success(data: JSONObject) = JSONObject().put("success", "1").put("data", data)

    fun failure(msg: String) = JSONObject().put("success", "0").put("data", JSONObject().put("msg", msg))
}
