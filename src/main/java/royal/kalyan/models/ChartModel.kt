package royal.kalyan.models

/** One get_chart.php row: open and close are "pana-digit", such as "123-6". */
data class ChartModel(val date: String, val open: String, val close: String)
