/*
 * Resolves an app link URL to a screen and then removes itself from the back stack. The URL
 * arrives in the arguments; onViewCreated registers on the default EventBus and restores the
 * finished flag, and onResume then either pops this fragment or runs GetPathUseCase. The use
 * case's success or failure event arrives on the main thread: success opens a diffusion, show or
 * article fragment by path type, or the URL in a custom tab; a network failure shows a retry
 * sheet. The isFinished flag, saved across recreation, decides on the next resume whether to pop
 * or resolve again.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.path.event.GetPathFailedEvent
import com.talviren.radio.franceinter.android.domain.path.event.GetPathSucceedEvent
import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.article.ArticleFragment
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.show.ShowFragment
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AppLinkFragment : Hilt_AppLinkFragment() {
    /**
     * Null when detached; when attached, the host is expected to be a MainActivity.
     */
    val mainActivity: MainActivity?
        get() = activity as MainActivity?

    @Inject
    lateinit var getPathUseCase: GetPathUseCase
    private lateinit var progressBar: CircularProgressIndicator
    /**
     * True once a result has been acted on, so coming back to this fragment pops it instead of
     * resolving the link again.
     */
    private var isFinished = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_app_link, container, false)
        findViews(view)
        return view
    }

    private fun getAppLinkUrl(): String? {
        return arguments?.getString(ARG_APP_LINK_URL, null)
    }

    private fun findViews(view: View) {
        progressBar = view.findViewById(R.id.app_link_progressbar)
    }

    /**
     * An absent or empty URL leaves nothing to resolve, so the fragment is removed at once.
     */
    private fun callUseCase() {
        val url = getAppLinkUrl()
        if (!url.isNullOrEmpty()) {
            progressBar.visibility = View.VISIBLE
            getPathUseCase.exec(url)
        } else {
            mainActivity?.popBackStack()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetPathSucceedEvent) {
        // A result arriving while detached is dropped and isFinished stays unchanged.
        if (mainActivity == null) {
            return
        }
        Log.v(LOG_TAG, "onEvent: $event")
        isFinished = true
        val path = event.path
        // Without both a type and a uuid no screen can be built, so the original URL opens in a
        // custom tab.
        if (path.type.isNullOrEmpty() || path.uuid.isNullOrEmpty()) {
            ExternalIntentUtils.openCustomTab(context, event.url)
            return
        }
        // For example a path with type "shows" and uuid "abc" loads ShowFragment for "abc"; an
        // unknown type opens the URL in a custom tab.
        when (event.path.type) {
            PATH_TYPE_DIFFUSION -> {
                val fragment: Fragment = DiffusionFragment.newInstance(event.path.uuid, null, null, null, null, null, false, true)
                mainActivity?.loadFragment(fragment, "TAG_FRAGMENT_DIFFUSION")
            }
            PATH_TYPE_SHOW -> {
                val fragment: Fragment = ShowFragment.newInstance(path.uuid, false)
                mainActivity?.loadFragment(fragment, "TAG_FRAGMENT_SHOW")
            }
            PATH_TYPE_ARTICLE -> {
                val fragment: Fragment = ArticleFragment.newInstance(path.uuid, null)
                mainActivity?.loadFragment(fragment, "TAG_FRAGMENT_ARTICLE")
            }
            else -> ExternalIntentUtils.openCustomTab(context, event.url)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetPathFailedEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // Network errors offer a retry, other failures fall back to a custom tab
        if (event.domainException.isNetworkError) {
            // Left false so that if the retry sheet is not used, the next onResume resolves the
            // link again.
            isFinished = false
            showErrorMessage()
        } else {
            isFinished = true
            ExternalIntentUtils.openCustomTab(context, event.url)
        }
    }

    private fun showErrorMessage() {
        // The retry runs the same use case call, which shows the progress indicator again.
        mainActivity?.showErrorSheetDialog { callUseCase() }
        progressBar.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // A finished resolution means the target screen or tab was already opened, so returning
        // here pops this placeholder.
        if (isFinished) {
            progressBar.visibility = View.INVISIBLE
            mainActivity?.popBackStack()
        } else {
            callUseCase()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Saved so a recreated fragment does not resolve the same link twice.
        savedInstanceState.putBoolean(STATE_IS_FINISHED, isFinished)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The program's bus (ApplicationModule provides the default one) brings the path back.
        EventBus.getDefault().register(this)
        // Restored here, before onResume reads it, because onViewCreated runs first.
        if (savedInstanceState != null) {
            isFinished = savedInstanceState.getBoolean(STATE_IS_FINISHED, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated; results posted while the view is gone are
        // not received.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val LOG_TAG = "AppLinkFragment"
        const val ARG_APP_LINK_URL = "arg_app_link_url"
        private const val STATE_IS_FINISHED = "STATE_IS_FINISHED"
        private const val PATH_TYPE_ARTICLE = "articles"
        private const val PATH_TYPE_SHOW = "shows"
        private const val PATH_TYPE_DIFFUSION = "diffusions"
        /**
         * Stores the URL in the arguments, which callUseCase reads back.
         */
        fun newInstance(appLinkUrl: String): AppLinkFragment {
            val fragment = AppLinkFragment()
            val args = Bundle()
            args.putString(ARG_APP_LINK_URL, appLinkUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
