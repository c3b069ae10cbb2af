/*
 * The sheet never reloads anything itself; retrying is left to whoever set the callback. The
 * callback sits in a plain field, so a sheet that the fragment manager recreates has none.
 */
package com.talviren.radio.franceinter.android.screen.error

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talviren.radio.franceinter.android.databinding.FragmentErrorSheetDialogBinding

/**
 * Bottom sheet telling that the content could not be loaded; the callback set by
 * [setOnDismissDialogCallBack] runs when the sheet goes away, by the retry button or otherwise.
 */
class ErrorSheetDialogFragment : BottomSheetDialogFragment() {

    private var onDismissDialogCallBack: (() -> Unit)? = null

    fun setOnDismissDialogCallBack(callback: () -> Unit) {
        onDismissDialogCallBack = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentErrorSheetDialogBinding.inflate(inflater, container, false)
        // Retry only dismisses the sheet, and that dismissal reaches the callback through
        // onDismiss.
        binding.errorDialogRetry.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A swipe, back press or outside tap calls the callback just like the retry button; with
        // no callback set, nothing more happens.
        onDismissDialogCallBack?.invoke()
    }

    companion object {
        fun newInstance() = ErrorSheetDialogFragment()
    }
}
