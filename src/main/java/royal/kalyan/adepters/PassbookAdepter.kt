/*
 * Shows passbook entries as rows of raw_passbook, each with a date, a remark and an amount. The
 * values are copied from PassbookModel unchanged, with no parsing or formatting. The constructor
 * stores a ClickAdepterListener, but no row calls it.
 */
package royal.kalyan.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import royal.kalyan.R
import royal.kalyan.models.PassbookModel

class PassbookAdepter(private val itemList: List<PassbookModel>,
                      private val context: Activity,
                      private val clickEvent: ClickAdepterListener) : RecyclerView.Adapter<PassbookAdepter.ViewHolder>() {

    // Interface for callback
    interface ClickAdepterListener {
        fun itemClicked(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.date)
        val remark: TextView = itemView.findViewById(R.id.remark)
        val amount: TextView = itemView.findViewById(R.id.amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each row
        val view = LayoutInflater.from(parent.context).inflate(R.layout.raw_passbook, parent, false)
        return ViewHolder(view)
    }

    /**
     * The strings are assigned as they are, so an amount shows exactly as the model holds it,
     * including any sign or currency text.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.date.text = item.date
        holder.remark.text = item.remark
        holder.amount.text = item.amount
    }

    override fun getItemCount(): Int = itemList.size
}
