/*
 * Fills an empty-state view with a group title. The title is upper-cased into the button template
 * and lower-cased into the description template. The button's visibility follows the State passed
 * to setElement.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.requests

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.resources.ResourceIds
import com.gc.android.R
import java.util.Locale

class EmptyStatePresenter(
    val view: View
) {

    /**
     * The !! throws during construction if the view lacks either id.
     */
    private val button: Button = view.findViewById<Button>(ResourceIds.btn_empty_state_create)!!
    private val emptyStateText: TextView = view.findViewById<TextView>(ResourceIds.txt_empty_state)!!

    private val buttonTextFormatter: (String) -> String = {
        view.resources.getString(R.string.community_empty_state_button_template, it)
    }

    private var descriptionFormatter: (String) -> String = {
        view.resources.getString(R.string.community_empty_state_desc_template, it)
    }

    init {
        // Default state; the instance is not kept.
        State("", false)
    }

    fun setElement(value: State) {
        button.text = buttonTextFormatter(value.groupTitle.uppercase(Locale.getDefault()))
        emptyStateText.text = descriptionFormatter(value.groupTitle.lowercase(Locale.getDefault()))
        button.visibility = if (value.buttonVisible) View.VISIBLE else View.GONE
    }

    data class State(
        val groupTitle: String,
        val buttonVisible: Boolean
    )

    /**
     * A listener is always installed. With a null onClick, taps do nothing.
     */
    fun setOnButtonClick(onClick: (() -> Unit)?) =
        button.setOnClickListener { onClick?.invoke() }
}
