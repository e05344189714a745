package royal.kalyan.models

/** One market of get_games.php or get_starline.php, filled field by field from its JSON. */
class MarketModel {
    var games_name = ""
    var open_time = ""
    var close_time: String? = null
    var market_status = ""
    var game_status = ""
    var open_pana = ""
    var close_pana = ""
    var open_digit = ""
    var close_digit = ""
}
