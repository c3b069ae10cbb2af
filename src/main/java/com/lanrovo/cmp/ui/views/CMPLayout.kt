/*
 * Inflates the consent screen into this vertical LinearLayout, looks up every view once in init,
 * and then lets the hosting screen fill and style those views through setters. The setters take
 * texts, colour strings that Color.parseColor reads, sizes chosen by widthDensity, and dp values
 * for the button margins and the close button. Each button or link tap goes to the single
 * OnConsentToolClickListener given to setClickListener. The close button is the exception: it sets
 * ConsentManager's flags and finishes the activity itself. The three lists take their data from
 * CacheManager when setDataPurposes runs, and notifyChanges redraws those same adapters later.
 */
package com.lanrovo.cmp.ui.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.HomeIABPurposesAdapter
import com.lanrovo.cmp.adapters.HomeMNGPurposesAdapter
import com.lanrovo.cmp.adapters.HomeSpecialFeaturesAdapter
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.models.Stacks
import com.lanrovo.cmp.utils.SimpleUtils

/**
 * The consent tool's home: title, text, stacks, the purposes and special features with their
 * switches, links to the vendors, features, special purposes and stored data screens, and the
 * accept, refuse and save buttons.
 */
class CMPLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Each button and link forwards to exactly one of these callbacks. The links inside the
     * content text call either onVendorRequested or onPrivacyRequested, depending on their href.
     */
    interface OnConsentToolClickListener {
        fun onSaveAndExitClicked()
        fun onAcceptClicked()
        fun onRefuseClicked()
        fun onPrivacyRequested()
        fun onVendorListRequested()
        fun onFeaturesListRequested()
        fun onSPPurposesListRequested()
        fun onVendorRequested(vendorId: Int)
    }

    private val mClose: ImageView
    private val mTitle: TextView
    private val mContent: TextView
    private val mPrivacy: TextView
    private val mStacks: TextView
    private val mPurposesList: RecyclerView
    private val mSpecialFeaturesList: RecyclerView
    private val mMNGPurposesList: RecyclerView
    private val mVendorsLink: TextView
    private val mFeaturesLink: TextView
    private val mSPPurposesLink: TextView
    private val mAccept: Button
    private val mRefuse: Button
    private val mSaveAndExit: Button
    private val mContainer: View
    /**
     * This view is public and nullable, unlike the others, so every use goes through ?. or
     * listOfNotNull. If it is set to null, setOtherText and setSecondaryBackgroundColor simply
     * skip it.
     */
    var mTextViewManageStoredData: TextView? = null

    /**
     * Stays null until setClickListener runs. Taps before then do nothing, because every forward
     * uses ?.
     */
    private var mListener: OnConsentToolClickListener? = null

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the inflated children become children of this view, which is
        // why the findViewById calls below find them on this.
        LayoutInflater.from(context).inflate(R.layout.view_cmp_layout, this, true)
        mClose = findViewById(R.id.cmp_close)
        mTitle = findViewById(R.id.cmp_title)
        mContent = findViewById(R.id.cmp_content)
        mPrivacy = findViewById(R.id.cmp_privacy)
        mStacks = findViewById(R.id.cmp_stacks)
        mPurposesList = findViewById(R.id.cmp_purposes_list)
        mSpecialFeaturesList = findViewById(R.id.cmp_special_features_list)
        mMNGPurposesList = findViewById(R.id.cmp_mng_purposes_list)
        mVendorsLink = findViewById(R.id.cmp_vendors_link)
        mFeaturesLink = findViewById(R.id.cmp_features_link)
        mSPPurposesLink = findViewById(R.id.cmp_sp_purposes_link)
        mTextViewManageStoredData = findViewById(R.id.cmp_manage_stored_data)
        mAccept = findViewById(R.id.cmp_accept_button)
        mRefuse = findViewById(R.id.cmp_refuse_button)
        mSaveAndExit = findViewById(R.id.cmp_save_exit_button)
        mContainer = findViewById(R.id.cmp_container)
        // A RecyclerView lays out nothing without a layout manager, so each list gets a vertical
        // LinearLayoutManager. Each list is also kept out of nested scrolling.
        for (list in listOf(mPurposesList, mSpecialFeaturesList, mMNGPurposesList)) {
            list.layoutManager = LinearLayoutManager(context)
            list.isNestedScrollingEnabled = false
        }
        // Without this movement method the ClickableSpans that setContent adds would show as links
        // but not react to taps.
        mContent.movementMethod = LinkMovementMethod.getInstance()
        mAccept.setOnClickListener { mListener?.onAcceptClicked() }
        mRefuse.setOnClickListener { mListener?.onRefuseClicked() }
        mSaveAndExit.setOnClickListener { mListener?.onSaveAndExitClicked() }
        mPrivacy.setOnClickListener { mListener?.onPrivacyRequested() }
        mVendorsLink.setOnClickListener { mListener?.onVendorListRequested() }
        mFeaturesLink.setOnClickListener { mListener?.onFeaturesListRequested() }
        mSPPurposesLink.setOnClickListener { mListener?.onSPPurposesListRequested() }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setClickListener(listener: OnConsentToolClickListener) {
        mListener = listener
    }

    /**
     * Fills the purposes, special features and publisher purposes lists from the cache.
     */
    fun setDataPurposes(textColor: String, backgroundColor: String, widthDensity: Float) {
        // The adapters are given the cache's lists as they are when this runs. To show changed
        // switch states afterwards, notifyChanges redraws these same adapters instead of building
        // new ones.
        val cache = CacheManager.getInstance(context)
        mPurposesList.adapter = HomeIABPurposesAdapter(
            cache.mIABPurposes, cache.mIABVendors, textColor, backgroundColor,
            context.getString(R.string.cmp_legitimate_uses), widthDensity
        )
        mSpecialFeaturesList.adapter = HomeSpecialFeaturesAdapter(cache.mSpecialFeatures, textColor, backgroundColor, widthDensity)
        // Only external purposes whose id is at most 2 go to this list, as chosen by
        // SimpleUtils.getListMNGPurposes.
        mMNGPurposesList.adapter = HomeMNGPurposesAdapter(
            SimpleUtils.getListMNGPurposes(cache.mExternalPurposes), textColor, backgroundColor, widthDensity
        )
    }

    fun setTitle(title: String?, widthDensity: Float) {
        mTitle.text = title ?: context.getString(R.string.cmp_tool_title)
        // The title is 18sp below 360 and 22sp from 360 on, so 320 gives 18sp and 360 gives 22sp.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (widthDensity < 360f) 18f else 22f)
    }

    /**
     * The text may hold links: "vendor:<id>" opens that vendor, any other link the privacy policy.
     */
    fun setContent(content: String?) {
        // A null text gives an empty view. FROM_HTML_MODE_LEGACY turns each <a href> into a
        // URLSpan, and the loop below replaces those spans.
        val spanned = Html.fromHtml(content ?: "", Html.FROM_HTML_MODE_LEGACY)
        val text = SpannableStringBuilder(spanned)
        // getSpans returns a separate array, so removing spans from text inside the loop does not
        // disturb the iteration.
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val url = span.url
            // The URLSpan is removed so a tap runs only the new span and the href is never opened
            // as a web address.
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Traced examples: href "vendor:12" gives 12 and calls onVendorRequested(12).
                    // "vendor:x" gives null and falls to onPrivacyRequested. An href of "42"
                    // parses to 42 but fails the prefix test, so it also goes to the privacy
                    // callback.
                    val vendorId = url.removePrefix("vendor:").toIntOrNull()
                    if (url.startsWith("vendor:") && vendorId != null) {
                        mListener?.onVendorRequested(vendorId)
                    } else {
                        mListener?.onPrivacyRequested()
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mContent.text = text
    }

    fun setData(stacks: List<Stacks>) {
        // Each stack becomes its name and description on two lines, with a blank line between
        // stacks. Stacks A and B give "A\nA's text\n\nB\nB's text".
        mStacks.text = stacks.joinToString("\n\n") { it.name + "\n" + it.description }
        // An empty list leaves the text empty and hides the view with GONE, so it takes no space
        // at all.
        mStacks.visibility = if (stacks.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setAcceptText(text: String) {
        mAccept.text = text
    }

    fun setRefuseText(text: String) {
        mRefuse.text = text
    }

    fun setSaveAndExitText(text: String) {
        mSaveAndExit.text = text
    }

    /**
     * Applies each button's opacity and top and bottom margins (dp) from the configured buttons;
     * what is missing keeps the layout's value.
     */
    internal fun fixButtons(cacheManager: CacheManager) {
        // The getters are passed as lambdas so fixButton calls each one inside its own try. A
        // getter that throws then leaves only that value unchanged, while the other values still
        // apply.
        fixButton(mAccept, { cacheManager.getAcceptButtonOpacity() }, { cacheManager.getAcceptButtonTop() }, { cacheManager.getAcceptButtonBottom() })
        fixButton(mRefuse, { cacheManager.getRefuseButtonOpacity() }, { cacheManager.getRefuseButtonTop() }, { cacheManager.getRefuseButtonBottom() })
        fixButton(mSaveAndExit, { cacheManager.getSettingsButtonOpacity() }, { cacheManager.getSettingsButtonTop() }, { cacheManager.getSettingsButtonBottom() })
    }

    private fun fixButton(button: Button, opacity: () -> String, top: () -> String, bottom: () -> String) {
        try {
            // The opacity is read as a float string, so "0.5" makes the button half transparent.
            // Text that is not a number throws NumberFormatException, which is caught, and the
            // alpha stays as it was.
            button.alpha = opacity().toFloat()
        } catch (ignored: Exception) { }
        val params = button.layoutParams as MarginLayoutParams
        try {
            // The dp string is converted to pixels: dp("8") at density 2.0 gives 16 px. Unlike the
            // close button's values, a decimal such as "8.5" is accepted here.
            params.topMargin = dp(top())
        } catch (ignored: Exception) { }
        try {
            params.bottomMargin = dp(bottom())
        } catch (ignored: Exception) { }
        // Assigning the params back is what requests a new layout; changing the fields alone would
        // not move the button.
        button.layoutParams = params
    }

    fun setOtherText(vendors: String?, storedData: String?, features: String?, spPurposes: String?, widthDensity: Float) {
        // Uses the same 360 split as setTitle: 13sp below it and 15sp from it on.
        val size = if (widthDensity < 360f) 13f else 15f
        mVendorsLink.text = vendors ?: context.getString(R.string.cmp_vendors_link)
        mTextViewManageStoredData?.text = storedData ?: context.getString(R.string.cmp_manage_stored_data)
        mFeaturesLink.text = features ?: context.getString(R.string.cmp_features_link)
        mSPPurposesLink.text = spPurposes ?: context.getString(R.string.cmp_sp_purposes_link)
        // This list keeps a nullable element, so link?. skips a stored data view that has been set
        // to null.
        for (link in listOf(mVendorsLink, mTextViewManageStoredData, mFeaturesLink, mSPPurposesLink)) {
            link?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }

    /**
     * [src] names a drawable of the app; [width] and [height] are in dp.
     */
    fun setCloseButtonSrcResize(src: String?, width: String?, height: String?) {
        src?.let {
            // getIdentifier returns 0 when no drawable of this app has that name, and in that case
            // the current image stays.
            val id = resources.getIdentifier(it, "drawable", context.packageName)
            if (id != 0) mClose.setImageResource(id)
        }
        val params = mClose.layoutParams
        // Only whole numbers are taken. "24" gives 24dp, which is 66 px at density 2.75. "24.5" or
        // "auto" leaves the width as it is.
        width?.toIntOrNull()?.let { params.width = dp(it.toString()) }
        height?.toIntOrNull()?.let { params.height = dp(it.toString()) }
        // Assigning the params back is what makes the new size take effect.
        mClose.layoutParams = params
    }

    fun setCloseButtonPadding(top: String?, bottom: String?, end: String?, start: String?) {
        // Padding is set relative, so start and end follow the layout direction and swap in
        // right-to-left layouts. The arguments go in start, top, end, bottom order, unlike this
        // function's parameters. Each side that is null or not a whole number keeps its current
        // padding.
        mClose.setPaddingRelative(
            start?.toIntOrNull()?.let { dp(it.toString()) } ?: mClose.paddingStart,
            top?.toIntOrNull()?.let { dp(it.toString()) } ?: mClose.paddingTop,
            end?.toIntOrNull()?.let { dp(it.toString()) } ?: mClose.paddingEnd,
            bottom?.toIntOrNull()?.let { dp(it.toString()) } ?: mClose.paddingBottom
        )
    }

    /**
     * Closing leaves the choice unsaved and marks the tool closed, so it is not shown again on
     * its own.
     */
    fun setCloseButtonListener(activity: Activity) {
        // No listener callback runs here. Both flags are set on ConsentManager's shared instance
        // before finish(), so they are already in place when the activity goes.
        mClose.setOnClickListener {
            ConsentManager.sharedInstance.isConsentToolClosed = true
            ConsentManager.sharedInstance.isConsentToolShown = false
            activity.finish()
        }
    }

    fun setCloseButtonVisibility(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden close button takes no space.
        mClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPrimaryTextColor(color: String) {
        // An unreadable colour string changes nothing; see color.
        color(color)?.let { c -> listOf(mTitle, mContent, mStacks).forEach { it.setTextColor(c) } }
    }

    fun setSecondaryTextColor(color: String) {
        color(color)?.let { c -> listOf(mAccept, mRefuse, mSaveAndExit).forEach { it.setTextColor(c) } }
    }

    fun setSecondaryBackgroundColor(color: String) {
        // Sets the text colour of the privacy line and the four links. listOfNotNull drops a null
        // stored data view.
        color(color)?.let { c ->
            listOfNotNull(mPrivacy, mVendorsLink, mFeaturesLink, mSPPurposesLink, mTextViewManageStoredData).forEach { it.setTextColor(c) }
        }
    }

    fun setButtonsBackgroundColor(color: String) {
        // setBackgroundColor replaces a background that is not already a plain colour, so the
        // buttons end up with a flat colour instead of their layout drawable.
        color(color)?.let { c -> listOf(mAccept, mRefuse, mSaveAndExit).forEach { it.setBackgroundColor(c) } }
    }

    fun setPrimaryBackgroundColor(color: String) {
        // Only the container inside the layout is coloured, not this view itself.
        color(color)?.let { mContainer.setBackgroundColor(it) }
    }

    /** Shows the switches' state again after the allowed lists changed. */
    fun notifyChanges() {
        // notifyDataSetChanged rebinds every row. A list whose adapter was never set, because
        // setDataPurposes has not run yet, is skipped by ?.
        for (list in listOf(mPurposesList, mSpecialFeaturesList, mMNGPurposesList)) {
            list.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Color.parseColor reads "#RRGGBB", "#AARRGGBB" and a few colour names. Anything else throws
     * IllegalArgumentException, which becomes null here, so the callers' let blocks leave the old
     * colour.
     */
    private fun color(color: String): Int? = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * Converts a dp string to whole pixels and drops the fraction: "3" at density 2.625 gives
     * 7.875, so 7. Text that is not a number throws NumberFormatException, which fixButton
     * catches.
     */
    private fun dp(value: String): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
