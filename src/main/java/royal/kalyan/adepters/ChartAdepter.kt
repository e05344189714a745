/*
 * Shows a list of ChartModel results as striped rows of the row_charts layout. Each row shows a
 * date, the open and close values, and a jodi built from parts of those two strings.
 * onBindViewHolder does all the work: it splits the strings and picks the row color from the
 * position. The constructor stores the click listener, but no row calls it.
 */
package royal.kalyan.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import royal.kalyan.R
import royal.kalyan.models.ChartModel

class ChartAdepter(
    private val itemList: List<ChartModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<ChartAdepter.ViewHolder>() {

    // Interface for callback
    interface ClickAdepterListener {
        fun itemClicked(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Hold the views or any other references
        val header: LinearLayout = itemView.findViewById(R.id.header)
        val date: TextView = itemView.findViewById(R.id.date)
        val open: TextView = itemView.findViewById(R.id.open)
        val close: TextView = itemView.findViewById(R.id.close)
        val jodi: TextView = itemView.findViewById(R.id.jodi)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each row
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_charts, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each of item.open and item.close must contain at least one "-", because index 1 of each
     * split is read. For example, open "123-4" and close "567-8" show open "123", close "567" and
     * jodi "48".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.date.text = item.date
        val open = item.open.split("-")
        val close = item.close.split("-")
        holder.open.text = open[0]
        holder.close.text = close[0]
        holder.jodi.text = open[1] + close[1]
        // Even positions get the light color and odd ones white, so rows 0, 2, 4 are shaded. Both
        // branches set a color, so a recycled holder never keeps the previous row's shade.
        if (position % 2 == 0){
            holder.header.setBackgroundColor(context.resources.getColor(R.color.button_material_light))
        }else{
            holder.header.setBackgroundColor(context.resources.getColor(R.color.white))
        }
    }

    override fun getItemCount(): Int = itemList.size
}
