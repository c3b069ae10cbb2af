package com.talviren.player.view.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat

import com.talviren.player.view.R
import com.talviren.player.view.binder.model.OptionalAction.Custom

/**
 * Binds a custom action to the ImageView.
 */
fun bindWithCustomAction(
    view: ImageView?,
    customAction: Custom,
    complementaryColor: Int,
    mainColor: Int,
    onClickListener: (Custom) -> Unit,
) {
    // A null view makes the whole binding a no-op, so no tag or listener is set.
    view ?: return
    view.contentDescription = customAction.label
    // An icon id in the extras overrides iconResId; when extras is null or lacks the key,
    // iconResId is used.
    val customButtonIcon = customAction.extras?.getInt(
        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_ICON_RES_ID",
        customAction.iconResId,
    ) ?: customAction.iconResId
    view.setImageResource(customButtonIcon)
    // makeOptionAvailable also makes the view visible and enabled, then tints it.
    view.makeOptionAvailable(getTintColor(customAction, complementaryColor, mainColor))
    view.setCustomActionTag(customAction)
    // The lambda invokes the captured customAction, not the tag; the tag only gates whether the
    // click fires.
    view.setOnClickListener {
        val tag = it.getCustomActionTag()
        if (tag != null) {
            onClickListener.invoke(customAction)
        }
    }
}

private fun getTintColor(
    customAction: Custom,
    complementaryColor: Int,
    mainColor: Int,
): Int {
    // Secondary-tinted icons take complementaryColor; all others take mainColor.
    return if (customAction.isIconTintSecondary()) {
        complementaryColor
    } else {
        mainColor
    }
}

/**
 * Sets the layout visibility to [View.VISIBLE].
 * Sets the [View.setEnabled] to true.
 * Sets the view background as selectable button background.
 * Tints the button drawable with the given color if not null.
 *
 * @param tintColor the color to tint the button.
 */
fun ImageView?.makeOptionAvailable(
    tintColor: Int? = null,
) {
    this ?: return
    visibility = View.VISIBLE
    isEnabled = true
    // This background is the only one set here; makeOptionDisable clears it with 0.
    setBackgroundResource(R.drawable.pv_foreground_borderless_button)
    setTintColor(tintColor)
}

/**
 * Sets the layout visibility to [View.VISIBLE].
 * Sets the [View.setEnabled] to false.
 * Removes the view background.
 * Tints the button drawable with the given color if not null.
 *
 * @param tintColor the color to tint the button.
 */
fun ImageView?.makeOptionDisable(
    tintColor: Int? = null,
) {
    this ?: return
    visibility = View.VISIBLE
    isEnabled = false
    // Resource id 0 removes the background.
    setBackgroundResource(0)
    setTintColor(tintColor)
}

/**
 * Sets the layout visibility to [View.GONE].
 */
fun ImageView?.makeOptionGone() {
    this ?: return
    visibility = View.GONE
}

/**
 * Sets the layout visibility to [View.INVISIBLE].
 */
fun ImageView?.makeOptionInvisible() {
    this ?: return
    visibility = View.INVISIBLE
}

/**
 * Sets the ImageView background to a given Drawable or makes it gone.
 */
fun ImageView?.setDrawableElseGone(
    drawable: Drawable?,
) {
    this ?: return
    // This sets the background, not the image source; visibility follows whether a drawable was
    // given.
    background = drawable
    visibility = if (drawable != null) View.VISIBLE else View.GONE
}

/**
 * Changes any ImageView View src drawable color.
 */
fun ImageView?.setTintColor(
    color: Int? = null,
) {
    // A null colour leaves the current tint untouched rather than clearing it.
    if (color == null) return
    this?.let {
        // DrawableCompat.setTint mutates the drawable in place, so other users of a shared
        // drawable may see the new tint.
        it.drawable?.let { drawable ->
            DrawableCompat.setTint(drawable, color)
        }
    }
}

/**
 * Updates source drawable tint color.
 */
fun ImageView?.updateTintAction(
    clickColor: Int,
    disableColor: Int,
) {
    this ?: return
    // The colour follows isClickable, not isEnabled.
    this.setTintColor(if (this.isClickable) clickColor else disableColor)
}

/**
 * Receiver form of [bindWithCustomAction], as the player views call it: icons tinted secondary take
 * [actionTintSecondaryColor], the others [actionEnableColor].
 */
@JvmName("bindCustomAction")
fun ImageView?.bindWithCustomAction(
    customAction: Custom,
    actionTintSecondaryColor: Int,
    actionEnableColor: Int,
    onClick: (Custom) -> Unit,
) = bindWithCustomAction(this, customAction, actionTintSecondaryColor, actionEnableColor, onClick)
