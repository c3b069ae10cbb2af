/*
 * Shows each purpose from the supplied list as a row with a title, a collapsible description and a
 * switch, and keeps CMPActivity.mAllowedPurposeMNG in step with the switches. Binding fills in the
 * text, tags the switch with the purpose and sets the switch from whether the shared list contains
 * that purpose. Only after that does it attach the listener, so restoring a recycled row's state
 * never adds or removes entries. Tapping a row's container shows or hides its description.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.HomeViewHolder
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.SimpleUtils

/**
 * The two colour strings go to every holder this adapter creates, and widthDensity goes to each
 * title when it is set.
 */
internal class HomeMNGPurposesAdapter(
    private val mListMNG: List<PurposeExternal>?,
    private val textColor: String,
    private val backgroundColor: String,
    private val widthDensity : Float
) : RecyclerView.Adapter<HomeViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): HomeViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home, viewGroup, false)

        return HomeViewHolder(v, textColor, backgroundColor)
    }


    override fun getItemCount(): Int {
        // The list must be non-null by the time the RecyclerView asks for a count.
        return mListMNG!!.size
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        getItemFromMNGPurposes(position)?.let {
            holder.setTitle(it.name, widthDensity)
            holder.setBody(it.description)
            // A recycled holder still carries the listener from its last bind, so setSwitch below
            // would fire it and change the shared list unless it is removed first.
            holder.mSwitch.setOnCheckedChangeListener(null)
            holder.mSwitch.tag = it
            // If the shared list is null, the switch keeps whatever state the recycled view
            // already had.
            CMPActivity.mAllowedPurposeMNG?.let { mPurpose ->
                holder.setSwitch(
                        SimpleUtils.containsPurposeExternal(
                                mPurpose,
                                it
                        )
                )
            }

            holder.mSwitch.setOnCheckedChangeListener(onCheckedChanged)
            holder.setBackgroundColor()
            holder.setOnContainerClick(View.OnClickListener {
                upDateBodyContainer(holder)
            })
        }

    }

    /**
     * Toggles the description: GONE becomes VISIBLE with the "less" arrow, and any other
     * visibility becomes GONE with the "more" arrow.
     */
    private fun upDateBodyContainer(viewHolder: HomeViewHolder) {
        if (viewHolder.mLBodyContainer.visibility == View.GONE) {
            viewHolder.mImageView.setImageResource(R.drawable.ic_expand_less_black_24dp)
            viewHolder.mLBodyContainer.visibility = View.VISIBLE
        } else {
            viewHolder.mImageView.setImageResource(R.drawable.ic_expand_more_black_24dp)
            viewHolder.mLBodyContainer.visibility = View.GONE
        }
    }


    private fun getItemFromMNGPurposes(pos: Int):  PurposeExternal? {
        // Returns null for a null list, an empty list or a negative position, and onBindViewHolder
        // then leaves the holder untouched.
        return if (mListMNG != null && mListMNG.isNotEmpty() && pos > -1) {
            mListMNG[pos]
        } else null
    }

    // Keeps the shared allowed-purposes list in sync with the switch state
    private val onCheckedChanged: CompoundButton.OnCheckedChangeListener
        get() = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                val purpose = buttonView.tag as PurposeExternal
                // Checking appends the tagged purpose; unchecking removes the entry at the index
                // SimpleUtils.getPosPurposeExternal reports for it.
                if (isChecked) {
                    CMPActivity.mAllowedPurposeMNG?.add(purpose)
                } else {
                    CMPActivity.mAllowedPurposeMNG?.removeAt(
                            SimpleUtils.getPosPurposeExternal(
                                    CMPActivity.mAllowedPurposeMNG!!,
                                    purpose
                            )
                    )
                }
            }
}
