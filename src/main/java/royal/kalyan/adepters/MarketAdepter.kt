/*
 * Shows each market's name, result digits and open/close times, and sets up what a tap on its play
 * area does. The stored "status" preference chooses between a quiz mode and a game mode. In game
 * mode the stored start_time, the market's close_time, the clock and game_status together decide
 * whether the market is running or closed. A running market hands the market to GameTypes through
 * setMarketData and starts that screen. A closed market opens a dialog that shows its result
 * times.
 */
package royal.kalyan.adepters

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import royal.kalyan.Common
import royal.kalyan.R
import royal.kalyan.models.MarketModel
import royal.kalyan.screeens.GameTypes
import royal.kalyan.screeens.Quize

class MarketAdepter(
    private val itemList: List<MarketModel>,
    private val context: Activity,
) :
    RecyclerView.Adapter<MarketAdepter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Hold the views or any other references
        val playGame: LinearLayout = itemView.findViewById(R.id.playGame)
        val marketName: TextView = itemView.findViewById(R.id.marketName)
        val marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        val marketId: TextView = itemView.findViewById(R.id.marketId)
        val openTime: TextView = itemView.findViewById(R.id.openTime)
        val closeTime: TextView = itemView.findViewById(R.id.closeTime)
        val textPlayGame: TextView = itemView.findViewById(R.id.textPlayGame)
        val marketIcon = itemView.findViewById<ImageView>(R.id.marketIcon)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each row
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_market, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.marketName.text = item.games_name
        // Whitespace is collapsed and the text uppercased before parsing, because the "a" field of
        // the formatter matches "AM"/"PM" exactly. For example, " 9:30  pm" becomes "9:30 PM".
        try {
            // Clean and format the time string
            var startTime = Common(context).getPreference().getString("start_time", "5:00 AM")
                ?.trim()
                ?.replace("\\s+".toRegex(), " ")
                ?.uppercase(Locale.ENGLISH)
                ?: "5:00 AM"

            // If there's no AM/PM marker, assume AM
            if (!startTime.contains("AM") && !startTime.contains("PM")) {
                // A time with no marker is read as morning, so "9:30" becomes "9:30 AM".
                startTime += " AM"
            }

            // A null close_time falls back to "11:59 PM", which keeps the market open until the
            // last minute of the day.
            var closeTime = item.close_time
                ?.trim()
                ?.replace("\\s+".toRegex(), " ")
                ?.uppercase(Locale.ENGLISH)
                ?: "11:59 PM"

            if (!closeTime.contains("AM") && !closeTime.contains("PM")) {
                closeTime += " AM"
            }

            // Debug output to check values
            Log.d("TimeDebug", "Start time: '$startTime', Close time: '$closeTime'")

            // Parse times
            val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
            // Both times use pattern "h:mm a". Any text that still does not match, such as "21:30
            // AM", throws DateTimeParseException and leads to the first catch.
            val marketStartTime = LocalTime.parse(startTime, formatter)
            val gameEndTime = LocalTime.parse(closeTime, formatter)
            val currentTime = LocalTime.now()
            // In quiz mode no market status or icon is set here, and every row opens Quize
            // whatever its times are.
            if (Common(context).getPreference().getString("status", "") == "0") {
                Log.d("TAG", "status: ${Common(context).getPreference().getString("status", "")}")
                holder.textPlayGame.text = "Play Quiz"
                holder.playGame.setOnClickListener {
                    context.startActivity(Intent(context, Quize::class.java))
                }
            } else {
                holder.textPlayGame.text = "Play Game"

                // Both comparisons are strict and stay within one day. With start 5:00 AM and
                // close 11:30 PM, the market counts as closed at 11:45 PM and at exactly 5:00 AM.
                // A close time earlier than the start time leaves no open window.
                if (currentTime.isAfter(marketStartTime) &&
                    currentTime.isBefore(gameEndTime)
                ) {
                    // Only game_status "1" inside the time window makes a row playable. Any other
                    // value shows the same closed state as a row outside the window.
                    if (item.game_status == "1") {
                        holder.marketStatus.text = "Running for today"
                        holder.marketStatus.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.md_green_500
                            )
                        )
                        holder.marketIcon.setImageResource(R.drawable.ic_play)

                        holder.playGame.setOnClickListener {
                            // The market must be stored before the activity starts, so that
                            // GameTypes has this row's data when it opens.
                            GameTypes.setMarketData(item)
                            context.startActivity(
                                Intent(context, GameTypes::class.java)
                            )
                        }
                    } else {
                        holder.playGame.setOnClickListener {
                            showCloseDialog(item)
                        }
                        holder.marketStatus.text = "Closed for today"
                        holder.marketStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.m3_ref_palette_error50
                            )
                        )
                        holder.marketIcon.setImageResource(R.drawable.ic_close)
                    }
                } else {
                    holder.playGame.setOnClickListener {
                        showCloseDialog(item)
                    }
                    holder.marketStatus.text = "Closed for today"
                    holder.marketStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.m3_ref_palette_error50
                        )
                    )
                    holder.marketIcon.setImageResource(R.drawable.ic_close)
                }
            }
        } catch (ex: DateTimeParseException) {            // Specifically handle time parsing errors
            Log.e("TimeError", "Error parsing time: ${ex.message}")

            ex.printStackTrace()

            holder.marketStatus.text = "Invalid time format"
            holder.marketStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.m3_ref_palette_error50
                )
            )
            holder.marketIcon.setImageResource(R.drawable.ic_close)
        } catch (ex: Exception) {            // Generic error handler
            Log.e("AppError", "Unexpected error: ${ex.message}")

            ex.printStackTrace()

            holder.marketStatus.text = "Error loading data"
            holder.marketStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.m3_ref_palette_error50
                )
            )
            holder.marketIcon.setImageResource(R.drawable.ic_close)
        }

        // Joins the result parts as pana-digits-pana. For example, open_pana "123", open_digit
        // "6", close_digit "7" and close_pana "458" give "123-67-458".
        val gameIds = item.open_pana + "-" + item.open_digit + item.close_digit + "-" + item.close_pana
        holder.marketId.text = gameIds
        // These fields are set after the try, so they show even when the time parsing fails.
        holder.openTime.text = item.open_time
        holder.closeTime.text = item.close_time
    }

    /**
     * Builds the dialog from the close_dialog layout and fills it with the market name and its
     * open and close result times. Tapping outside or pressing btClose dismisses it. The window
     * background is made transparent so that only the layout's own background shows.
     */
    fun showCloseDialog(item: MarketModel) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.close_dialog, null)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        val window = alertDialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val marketName: TextView = dialogView.findViewById(R.id.marketName)
        val openResultTime: TextView = dialogView.findViewById(R.id.openResultTime)
        val closeResultTime: TextView = dialogView.findViewById(R.id.closeResultTime)
        val btClose: TextView = dialogView.findViewById(R.id.btClose)
        marketName.text = item.games_name
        openResultTime.text = item.open_time
        closeResultTime.text = item.close_time
        btClose.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    override fun getItemCount(): Int = itemList.size
}
