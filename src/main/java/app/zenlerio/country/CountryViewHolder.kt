/*
 * Finds a country row's flag and name text views once at creation, and throws there if the layout
 * lacks either one.
 */
package app.zenlerio.country

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R

internal class CountryViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val flagText: TextView = rootView.findViewById<TextView>(R.id.textView_flag)!!
    val nameText: TextView = rootView.findViewById<TextView>(R.id.textView_country)!!
}
