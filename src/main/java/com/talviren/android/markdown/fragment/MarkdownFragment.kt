package com.talviren.android.markdown.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class MarkdownFragment : Fragment() {

    /**
     * Must be set before the fragment is shown; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var markdownView: View

    /**
     * Returns the supplied view as is, or an empty view when none was supplied, as when the
     * system recreates the fragment; the container is never used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (::markdownView.isInitialized) markdownView else View(inflater.context)

    companion object {

        fun newInstance(markdownView: View): MarkdownFragment {
            val fragment = MarkdownFragment()
            fragment.markdownView = markdownView
            // Retained so the view set here survives configuration changes, since it cannot be
            // rebuilt from arguments.
            fragment.retainInstance = true
            return fragment
        }
    }
}
