package fr.talviren.alarm.ui.listener

import android.view.View
import android.widget.AdapterView
import fr.talviren.alarm.ui.adapter.StationSpinnerAdapter

internal class StationSpinnerListener(
    private val callback: (StationSpinnerAdapter, Int) -> Unit
) : AdapterView.OnItemSelectedListener {
    /**
     * Starts at 0, so a selection at position 0 is ignored until another position is muted.
     */
    private var positionToSkip = 0

    fun muteOnPositionSelected(positionToSkip: Int) {
        this.positionToSkip = positionToSkip
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        parent?.let {
            // Out-of-range positions are dropped before the adapter is cast.
            if (position < 0 || position >= parent.count) return
            // Lets a programmatic selection at the muted position pass without firing the
            // callback.
            if (position == positionToSkip) {
                return
            }

            callback(parent.adapter as StationSpinnerAdapter, position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing.
    }
}
