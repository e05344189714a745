/*
 * Holds one market's name, open and close times, status flags, and open and close pana and digit,
 * all as strings. from() builds one from a JSON object, and the tests also build markets by hand
 * with apply, setting only the fields they need.
 */
package royal.kalyan.models

import org.json.JSONObject

/** One market of get_games.php or get_starline.php, filled field by field from its JSON. */
class MarketModel {
    var games_name = ""
    var open_time = ""
    /**
     * This is the only nullable field. It is null until something sets it, but from() stores a
     * string here, which is empty when the key is missing.
     */
    var close_time: String? = null
    var market_status = ""
    var game_status = ""
    var open_pana = ""
    var close_pana = ""
    var open_digit = ""
    var close_digit = ""

    companion object {
        /** Reads one market's fields from its JSON. */
        fun from(jsonObject: JSONObject): MarketModel {
            // Each field is read with optString, so a key missing from the JSON leaves an empty
            // string rather than throwing.
            val marketModel = MarketModel()
            marketModel.games_name = jsonObject.optString("games_name")
            marketModel.open_time = jsonObject.optString("open_time")
            marketModel.close_time = jsonObject.optString("close_time")
            marketModel.market_status = jsonObject.optString("market_status")
            marketModel.game_status = jsonObject.optString("game_status")
            marketModel.open_pana = jsonObject.optString("open_pana")
            marketModel.close_pana = jsonObject.optString("close_pana")
            marketModel.open_digit = jsonObject.optString("open_digit")
            marketModel.close_digit = jsonObject.optString("close_digit")
            return marketModel
        }
    }
}
