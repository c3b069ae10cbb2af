/*
 * Shows each special feature as a row with a title, a collapsible description and a switch, and
 * mirrors switch changes into CMPActivity.mAllowedSpecialFeature. onBindViewHolder first detaches
 * the switch listener, then tags the switch with its feature and checks it when the shared list
 * contains that feature. It reattaches the listener only after that, so binding alone never edits
 * the shared list. The single listener reads the feature from the switch's tag and adds it to or
 * removes it from the shared list.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.HomeViewHolder
import com.lanrovo.cmp.models.SpecialFeature
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.SimpleUtils

/**
 * Each holder it creates receives the two colour strings, and each title it sets receives
 * widthDensity.
 */
internal class HomeSpecialFeaturesAdapter(
    private val mListSpecialFeatures: List<SpecialFeature>?,
    private val textColor: String,
    private val backgroundColor: String,
    private val widthDensity : Float
) : RecyclerView.Adapter<HomeViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): HomeViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home, viewGroup, false)

        return HomeViewHolder(v, textColor, backgroundColor)
    }


    override fun getItemCount(): Int {
        // The feature list must be non-null whenever the RecyclerView asks for a count.
        return mListSpecialFeatures!!.size
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        getItemFromSpecialFeatures(position)?.let {
            holder.setTitle(it.name, widthDensity)
            holder.setBody(it.description)
            // This must come before setSwitch; otherwise the previous bind's listener would fire
            // for the new item and change the shared list.
            holder.mSwitch.setOnCheckedChangeListener(null)
            holder.mSwitch.tag = it
            CMPActivity.mAllowedSpecialFeature?.let { allowedFeatures ->
                holder.setSwitch(
                        SimpleUtils.containsSpecialFeature(
                                allowedFeatures,
                                it
                        )
                )
            }

            // It is attached after the switch is set, so only user changes from here on reach the
            // shared list.
            holder.mSwitch.setOnCheckedChangeListener(onCheckedChanged)
            holder.setBackgroundColor()
            holder.setOnContainerClick(View.OnClickListener {
                upDateBodyContainer(holder)
            })
        }

    }

    /**
     * A GONE body becomes VISIBLE and shows the "less" arrow; any other visibility hides the body
     * and shows the "more" arrow.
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


    private fun getItemFromSpecialFeatures(pos: Int):  SpecialFeature? {
        // A null or empty list or a negative position gives null, and the bind then does nothing.
        return if (mListSpecialFeatures != null && mListSpecialFeatures.isNotEmpty() && pos > -1) {
            mListSpecialFeatures[pos]
        } else null
    }

    // Keeps the shared allowed-features list in sync with the switch state
    private val onCheckedChanged: CompoundButton.OnCheckedChangeListener
        get() = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                val feature = buttonView.tag as SpecialFeature
                // Checking appends the feature taken from the switch's tag.
                if (isChecked) {
                    CMPActivity.mAllowedSpecialFeature?.add(feature)
                } else {
                    // Removes the single entry at the index the lookup returns for this
                    // feature, when that index is within the list.
                    CMPActivity.mAllowedSpecialFeature?.let { allowedFeatures ->
                        val pos = SimpleUtils.getPosSpecialFeature(
                                allowedFeatures,
                                feature
                        )
                        // With three allowed features, only a position from 0 to 2 removes
                        // anything.
                        if (pos in allowedFeatures.indices) allowedFeatures.removeAt(pos)
                    }
                }
            }
}
