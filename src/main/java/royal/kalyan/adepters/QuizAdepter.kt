package royal.kalyan.adepters

import android.app.Activity

/** Quiz categories are plain titles, which ChartMenuAdepter lists; a tap on one does nothing. */
typealias QuizAdepter = ChartMenuAdepter

fun QuizAdepter(itemList: List<String>, context: Activity) =
    ChartMenuAdepter(itemList, context, object : ChartMenuAdepter.ClickAdepterListener {
        override fun itemClicked(position: Int) {}
    })
