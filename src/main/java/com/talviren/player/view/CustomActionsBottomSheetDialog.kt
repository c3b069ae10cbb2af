/*
 * Shows a bottom sheet listing custom actions, each with a checkbox, and reports the one the user
 * picks through a callback. The caller must set appearance, title, customActions and
 * onSelectedAction before the dialog is shown. The theme, title style, close-button style, row
 * styles and divider all come from appearance. The list adapter tags each row view to say whether
 * its action is selected. On a tap, the dialog finds the tagged row, moves the check and tag to
 * the tapped row, invokes the callback and dismisses itself.
 */
package com.talviren.player.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.IdRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.talviren.player.view.binder.model.CustomActionBottomSheetAppearanceDto
import com.talviren.player.view.binder.model.OptionalAction
import com.talviren.player.view.extension.isSpeedOptionSelected
import com.talviren.player.view.extension.setAppearance

internal class CustomActionsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Tag values written on row views. Only a selected row carries CHECKED_ACTION, which lets
     * findViewWithTag locate it among the list's children.
     */
    companion object {
        const val CHECKED_ACTION = "checked"
        const val UNCHECK_ACTION = ""
    }

    /**
     * Resolved on first access from the fragment's view, so each is null if read before
     * onCreateView returns; onViewCreated is the first place they are used.
     */
    private val titleTextView: TextView? by lazy<TextView?> {
        view?.findViewById(R.id.view_custom_action_title_textview)
    }
    private val closeButton: MaterialButton? by lazy<MaterialButton?> {
        view?.findViewById(R.id.view_custom_action_close_button)
    }
    private val customActionsList: ListView? by lazy<ListView?> {
        view?.findViewById(R.id.view_custom_actions_list)
    }

    private fun <T : View> BottomSheetDialog.bind(@IdRes res: Int): Lazy<View?> =
        lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(res) }

    /**
     * Set by the caller before showing; none of these are written to the instance state.
     */
    lateinit var appearance: CustomActionBottomSheetAppearanceDto
    lateinit var title: String
    lateinit var customActions: List<OptionalAction.Custom>
    lateinit var onSelectedAction: (OptionalAction.Custom) -> Unit

    /**
     * getTheme is asked for while the dialog is being created, so it falls back to the default
     * sheet theme when appearance was never set.
     */
    override fun getTheme(): Int = if (::appearance.isInitialized) {
        appearance.bottomSheetAppearanceRes
    } else {
        super.getTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the system comes back without the caller-set fields, so it
        // closes itself instead of showing with no title or actions.
        if (!::title.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once shown, the sheet is forced to the expanded state so the whole action list appears
        // at once instead of stopping at the peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_player_custom_actions_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleTextView?.text = title
        titleTextView?.setAppearance(appearance.bottomSheetTitleAppearanceRes)
        // The close-button text style is read from the buttonTextStyle attribute of the appearance
        // style. It uses the library default style when that attribute is absent, and the typed
        // array is recycled right after.
        val typedArray = requireContext().obtainStyledAttributes(
            appearance.closeButtonAppearanceRes,
            intArrayOf(R.attr.buttonTextStyle)
        )
        closeButton?.setAppearance(
            typedArray.getResourceId(
                R.styleable.CustomActionBottomSheetDialogButton_buttonTextStyle,
                R.style.CustomActionBottomSheetDialog_Appearance_Button_TextStyle
            )
        )
        typedArray.recycle()
        closeButton?.setOnClickListener { dismiss() }
        customActionsList?.adapter = CustomActionListAdapter(
            layoutInflater,
            appearance.actionAppearanceRes,
            customActions
        )
        // Passes on both the tapped row and the row currently tagged as checked, so the check mark
        // moves visually before the sheet dismisses. findViewWithTag only searches rows currently
        // attached to the list.
        customActionsList?.setOnItemClickListener { _, v, position, _ ->
            val selectedActionView = customActionsList?.findViewWithTag<View>(CHECKED_ACTION)
            onSelectedAction(selectedActionView, v, customActions[position])
            dismiss()
        }
        customActionsList?.setDivider(ColorDrawable(appearance.actionDividerColor))
        customActionsList?.dividerHeight =
            resources.getDimensionPixelSize(R.dimen.view_bottom_sheet_dialog_divider_size)
    }

    /**
     * Unchecks the old row if one was tagged, checks the new one, then calls the caller's callback
     * property. The one-argument call resolves to that lambda, not to this three-argument method.
     */
    private fun onSelectedAction(
        previousSelectedActionView: View?,
        newSelectedActionView: View,
        customAction: OptionalAction.Custom
    ) {
        previousSelectedActionView?.uncheck()
        newSelectedActionView.check()
        onSelectedAction(customAction)
    }

    /**
     * Keeps the checkbox state and the view tag in step, because the tag is what the next
     * selection uses to find the old row.
     */
    private fun View.check() {
        findViewById<CheckBox>(R.id.custom_action_checkbox)?.isChecked = true
        tag = CHECKED_ACTION
    }

    private fun View.uncheck() {
        findViewById<CheckBox>(R.id.custom_action_checkbox)?.isChecked = false
        tag = UNCHECK_ACTION
    }

    /**
     * Adapter over the customActions list. Item ids are positions, which stay stable because the
     * list is not modified here.
     */
    private class CustomActionListAdapter(
        private val layoutInflater: LayoutInflater,
        private val customActionAppearanceRes: Int,
        private val customActions: List<OptionalAction.Custom>
    ) : BaseAdapter() {

        override fun areAllItemsEnabled() = true

        override fun getCount() = customActions.size

        override fun getItem(position: Int) = customActions[position]

        override fun getItemId(position: Int) = position.toLong()

        @SuppressLint("ResourceType")
        override fun getView(position: Int, _convertView: View?, parent: ViewGroup?): View {
            val view = _convertView
                ?: layoutInflater.inflate(R.layout.item_view_speed_checkedtextview, parent, false)
            val title: TextView? = view.findViewById(R.id.custom_action_label)
            val checkBox: CompoundButton? = view.findViewById<CheckBox>(R.id.custom_action_checkbox)
            val typedArray = view.context.obtainStyledAttributes(
                customActionAppearanceRes,
                intArrayOf(
                    android.R.attr.checkMark,
                    android.R.attr.checkMarkTint,
                    R.attr.checkedTextStyle
                )
            )
            title?.text = customActions[position].label
            // Both the checkbox and the tag follow isSpeedOptionSelected for the item, so the
            // initial check mark matches what the tap handler later looks up.
            checkBox?.isChecked = customActions[position].isSpeedOptionSelected()
            view.tag =
                if (customActions[position].isSpeedOptionSelected()) CHECKED_ACTION else UNCHECK_ACTION
            title?.setAppearance(
                typedArray.getResourceId(
                    R.styleable.CustomActionsCheckedTextView_checkedTextStyle,
                    R.style.CustomActionBottomSheetDialog_Appearance_CheckedTextView_TextStyle
                )
            )
            // The check-mark drawable and tint come from the android checkMark and checkMarkTint
            // attributes of the action appearance style.
            checkBox?.buttonDrawable =
                typedArray.getDrawable(R.styleable.CustomActionsCheckedTextView_android_checkMark)
            checkBox?.buttonTintList =
                typedArray.getColorStateList(R.styleable.CustomActionsCheckedTextView_android_checkMarkTint)
            typedArray.recycle()
            return view
        }

        override fun hasStableIds() = true

        override fun isEmpty() = customActions.isEmpty()

        override fun isEnabled(position: Int) = true
    }
}
