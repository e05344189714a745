/*
 * Shows plain strings as one-line rows of row_chart_menu. A tap on a row reports its position back
 * through ClickAdepterListener, and the listener decides what to open. The adapter reads itemList
 * only to show it and never changes it.
 */
package royal.kalyan.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import royal.kalyan.R

class ChartMenuAdepter(private val itemList: List<String>,
                       private val context: Activity,
                       private val clickEvent: ClickAdepterListener) : RecyclerView.Adapter<ChartMenuAdepter.ViewHolder>() {

    // Interface for callback
    interface ClickAdepterListener {
        fun itemClicked(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Hold the views or any other references
        val titleTv: TextView = itemView.findViewById(R.id.titleTv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each row
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chart_menu, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.titleTv.text = item
        // The lambda captures the position from bind time. If items are inserted or removed
        // without a full rebind, a tap can report a stale index.
        holder.itemView.setOnClickListener {
            clickEvent.itemClicked(position)
        }
    }

    override fun getItemCount(): Int = itemList.size
}
