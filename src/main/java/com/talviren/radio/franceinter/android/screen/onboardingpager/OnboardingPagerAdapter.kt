/*
 * Supplies the onboarding pages to a horizontal RecyclerView. Each holder inflates the item layout
 * once and is then bound from the OnboardingPagerItemUI at its position in the adapter's own list.
 * updateData replaces that list wholesale. Each holder also exposes an offset, which the hosting
 * screen sets while scrolling to slide the page background sideways.
 */
package com.talviren.radio.franceinter.android.screen.onboardingpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import kotlin.math.absoluteValue

class OnboardingPagerAdapter : RecyclerView.Adapter<OnboardingPagerAdapter.OnboardingPagerHolder>() {

    /**
     * The adapter owns this list, and models exposes it read-only. The activity's refreshUI
     * indexes models by its current position, so that position must stay within this list's range.
     */
    private val modelList = mutableListOf<OnboardingPagerItemUI>()

    val models: List<OnboardingPagerItemUI> get() = modelList

    inner class OnboardingPagerHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val interpolator = FastOutLinearInInterpolator()
        val illustration: AppCompatImageView = view.findViewById(R.id.illustration)
        val background: View = view.findViewById(R.id.background)
        val title: AppCompatTextView = view.findViewById(R.id.title)
        val subtitle: AppCompatTextView = view.findViewById(R.id.subtitle)

        // Page scroll progress in [-1, 1]; shifts the background for a parallax effect
        var offset: Float = 0f
            set(value) {
                field = value.coerceIn(-1f, 1f)

                // Zero counts as positive here, which gives a zero shift anyway.
                val direction = if (field < 0) {
                    -1f
                } else {
                    1f
                }
                // The magnitude goes through the accelerating curve and the sign is put back
                // afterwards, so -0.5 and 0.5 move the background the same distance in opposite
                // directions. At ±1 the background is shifted by the item's full measured width.
                // Before layout, measuredWidth is 0, so there is no shift.
                val translationX = direction * interpolator.getInterpolation(field.absoluteValue) * itemView.measuredWidth
                background.translationX = translationX
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingPagerHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_view_list_onboarding_pager, parent, false)

        return OnboardingPagerHolder(view)
    }

    override fun getItemCount(): Int = modelList.size

    override fun onBindViewHolder(holder: OnboardingPagerHolder, position: Int) {
        val model = modelList[position]

        holder.illustration.setImageResource(model.imageResId)

        // This only toggles visibility; a holder's background translation set while scrolling is
        // kept when the holder is rebound.
        holder.background.isVisible = model.backgroundVisible

        holder.title.setText(model.titleResId)
        holder.subtitle.setText(model.subtitleResId)
    }

    fun updateData(models: List<OnboardingPagerItemUI>) {
        modelList.clear()
        modelList.addAll(models)
        // The whole list may differ from the previous one, so every item is invalidated rather
        // than a computed range.
        notifyDataSetChanged()
    }
}
