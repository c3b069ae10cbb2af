/*
 * Implements a search screen that sends typed, spoken, suggested or cleared text to
 * SearchViewModel.onSearch and renders the view states it emits. Three collectors started in
 * onViewCreated handle view states, action events and navigation events; navigation loads
 * fragments through MainActivity, and playback requests are posted on the EventBus. Call order
 * matters: onCreate gets the InputMethodManager, onCreateView binds views before building the
 * animators that use the card view, and onResume shows the keyboard and reruns the search. A
 * running scroll offset decides whether the search card animates to its expanded state.
 */
package com.talviren.radio.franceinter.android.screen.search

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.search.adapter.SearchAdapter
import com.talviren.radio.franceinter.android.screen.search.adapter.SearchDividerItemDecoration
import com.talviren.radio.franceinter.android.screen.show.ShowFragment
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.listener.ToolbarAnimationListener
import com.talviren.radio.franceinter.android.ui.listener.ToolbarAnimationUpdateListener
import com.talviren.radio.franceinter.android.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    // region variables

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SearchViewModel>
    /**
     * Lazy, so viewModelFactory must already be injected at first access; the first read is in
     * initView during onCreateView.
     */
    internal val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java] }

    private lateinit var progressBar: CircularProgressIndicator
    /**
     * Public lateinit views are only valid after onCreateView has run initView.
     */
    lateinit var recyclerView: RecyclerView
    private lateinit var noResultLayout: View
    private lateinit var voiceSearchImageView: View
    private lateinit var cleanSearchImageView: View
    private lateinit var cardViewSearch: CardView
    lateinit var searchEditText: AppCompatEditText

    /**
     * Set in onCreate only when a context exists; showKeyboard and hideKeyboard throw
     * UninitializedPropertyAccessException if it was never assigned.
     */
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var toolbarEnterValueAnimator: ValueAnimator
    private lateinit var toolbarExitValueAnimator: ValueAnimator

    /**
     * Running sum of every vertical scroll delta in pixels; this class only ever adds to it.
     */
    private var recyclerViewScrollPosition: Int = 0

    @Inject
    lateinit var eventBus: EventBus

    // endregion

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(view: View) {
        progressBar = view.findViewById(R.id.search_progress_bar)
        recyclerView = view.findViewById(R.id.search_shows_recycler_view)
        noResultLayout = view.findViewById(R.id.search_no_result_layout)
        voiceSearchImageView = view.findViewById(R.id.image_view_voice)
        cleanSearchImageView = view.findViewById(R.id.image_view_clean)
        cardViewSearch = view.findViewById(R.id.card_view_search)
        searchEditText = view.findViewById(R.id.edit_text_search)

        // Every path that writes into searchEditText fires textChangeListener, so voice input,
        // clearing and InputSearchKey all trigger a search.
        voiceSearchImageView.setOnClickListener { displaySpeechRecognizer() }
        cleanSearchImageView.setOnClickListener(onCleanEditTextClickListener)
        searchEditText.addTextChangedListener(textChangeListener)
        searchEditText.setOnEditorActionListener(onEditorActionListener)

        // The adapter gets a wrapper holding only a weak reference to the view model, so row
        // clicks never keep it alive.
        searchAdapter = SearchAdapter(OnActionListener(searchViewModel = viewModel))
        recyclerView.adapter = searchAdapter
        // The divider decoration is skipped when the fragment has no context.
        context?.let {
            recyclerView.addItemDecoration(SearchDividerItemDecoration(it))
        }
        recyclerView.addOnScrollListener(onScrollListener)
    }

    private fun initSearchToolbarValue() {
        // The card's tag holds the expanded flag that isSearchCardViewExpanded reads; starting at
        // false means the first scroll past the threshold expands it.
        cardViewSearch.tag = false
        // The enter animator runs 0 to 1 and the exit animator runs 1 to 0; both update the same
        // card.
        toolbarEnterValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        toolbarEnterValueAnimator.addUpdateListener(ToolbarAnimationUpdateListener(resources, cardViewSearch))
        toolbarEnterValueAnimator.addListener(
            ToolbarAnimationListener(resources, cardViewSearch)
        )

        toolbarExitValueAnimator = ValueAnimator.ofFloat(1f, 0f)
        toolbarExitValueAnimator.addUpdateListener(ToolbarAnimationUpdateListener(resources, cardViewSearch))
        toolbarExitValueAnimator.addListener(
            ToolbarAnimationListener(resources, cardViewSearch)
        )
    }

    /**
     * Setting an empty string fires the text watcher, so onSearch runs with "".
     */
    private val onCleanEditTextClickListener: View.OnClickListener = View.OnClickListener { searchEditText.setText("") }

    private val textChangeListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the whole field rather than s, and is skipped when the fragment is detached
            // and context is null.
            context?.let { viewModel.onSearch(it, searchEditText.text.toString()) }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable) = Unit
    }

    /**
     * Only the IME search action is consumed: it hides the keyboard and saves the current text to
     * history. Returning false for other actions leaves them to default handling.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        return@OnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            viewModel.saveSearchHistory(searchEditText.text.toString())
            true
        } else {
            false
        }
    }

    // region Ui management

    internal fun populateUi(viewState: SearchViewState) {
        val showProgressBar = viewState.loading
        if (showProgressBar) {
            progressBar.visibility = View.VISIBLE
        } else {
            val searchs = viewState.searchs
            if (searchs.isNullOrEmpty()) {
                progressBar.isVisible = false
                noResultLayout.isVisible = true
                return
            } else {
                searchAdapter.submitList(searchs)
                progressBar.isVisible = false
            }
        }
        noResultLayout.isVisible = false
    }

    // endregion

    // region show/hide views

    internal fun showEditButtons(showCleanButton: Boolean, showVoiceButton: Boolean) {
        // Each button's visibility follows its own flag, so both, one or neither can show.
        voiceSearchImageView.isVisible = showVoiceButton
        cleanSearchImageView.isVisible = showCleanButton
    }

    internal fun hideKeyboard() {
        // Flag 0 hides the keyboard with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(searchEditText.windowToken, 0)
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With the threshold at 150, deltas of 100 and then 60 give 160 and the card expands;
            // a later delta of -20 gives 140 and it collapses.
            recyclerViewScrollPosition += dy
            expendSearchCardView(recyclerViewScrollPosition > MINIMUM_SCROLL_BEFORE_EXPAND_SEARCH)
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    private fun expendSearchCardView(shouldShowTitle: Boolean) {
        // The tag check means each crossing of the threshold starts an animation only once, not on
        // every scroll event. The opposite animator is cancelled so the two never run together.
        if (shouldShowTitle && !isSearchCardViewExpanded()) {
            cardViewSearch.tag = true
            toolbarExitValueAnimator.cancel()
            toolbarEnterValueAnimator.start()
        } else if (!shouldShowTitle && isSearchCardViewExpanded()) {
            cardViewSearch.tag = false
            toolbarExitValueAnimator.start()
            toolbarEnterValueAnimator.cancel()
        }
    }

    /**
     * A null tag counts as collapsed; otherwise the tag must be the Boolean set in
     * initSearchToolbarValue or expendSearchCardView.
     */
    private fun isSearchCardViewExpanded(): Boolean =
        if (cardViewSearch.tag == null) false else cardViewSearch.tag as Boolean

    /**
     * Returns null when the fragment has no activity.
     */
    internal fun getMainActivity(): MainActivity? = activity as MainActivity?

    private fun showKeyboard() {
        // Focus is requested first because showSoftInput acts on the view that will receive input.
        searchEditText.requestFocus()
        inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Registered during field initialisation, before the fragment is created, which the Activity
     * Result API requires. A non-empty first recognition candidate replaces the text and so
     * triggers a search. Cancelled results, missing extras or empty strings leave the field
     * unchanged.
     */
    private val resultSpeechRecognizer = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val searchTextList = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            searchTextList?.firstOrNull()?.let {
                if (it.isNotEmpty()) {
                    searchEditText.setText(it)
                    // Places the cursor after the recognised text.
                    searchEditText.setSelection(searchEditText.length())
                }
            }
        }
    }

    private fun displaySpeechRecognizer() {
        // Asks for free-form recognition; the result comes back through resultSpeechRecognizer.
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        }
        resultSpeechRecognizer.launch(speechRecognizerIntent)
    }
    // endregion

    class OnActionListener(searchViewModel: SearchViewModel) {
        /**
         * Once the view model is collected, get() returns null and every method below does
         * nothing.
         */
        private val viewModelRef = WeakReference(searchViewModel)

        fun diffusionItemClickEvent(context: Context, diffusionDto: DiffusionDto) {
            viewModelRef.get()?.diffusionItemClickEvent(context, diffusionDto)
        }

        fun onLoadMoreShowItemClickEvent(context: Context) {
            viewModelRef.get()?.onLoadMoreShowItemClickEvent(context)
        }

        fun searchDiffusionPlayClickEvent(diffusionDto: DiffusionDto) {
            viewModelRef.get()?.searchDiffusionPlayClickEvent(diffusionDto)
        }

        fun searchShowItemClickEvent(show: ShowDto) {
            viewModelRef.get()?.searchShowItemClickEvent(show)
        }

        fun onSearchSuggestion(label: String) {
            viewModelRef.get()?.onSearchSuggestion(label)
        }
    }

    // region Observers
    private fun initCallBacks() {
        // Called from onViewCreated, so these collectors start once for each created view.
        initViewStateCallback()
        initActionEventsCallback()
        initNavigationEventsCallback()
    }

    private fun initViewStateCallback() {
        // Null view states are dropped before they reach populateUi.
        launchRepeatOnLifecycleStarted {
            viewModel
                .viewStates()
                .filterNotNull()
                .collect { viewState -> populateUi(viewState) }
        }
    }

    private fun initActionEventsCallback() {
        launchRepeatOnLifecycleStarted {
            viewModel
                .actionEvents()
                .filterNotNull()
                .collect { event ->
                    when (event) {
                        is SearchActionEvent.ShowEditButtons -> {
                            showEditButtons(event.showCleanButton, event.showVoiceButton)
                        }
                        is SearchActionEvent.InputSearchKey -> {
                            // setText fires the text watcher and so runs a search; the selection
                            // then moves the cursor to the end of the key.
                            searchEditText.setText(event.searchKey)
                            searchEditText.setSelection(event.searchKey.length)
                        }
                        SearchActionEvent.HideKeyboard -> {
                            hideKeyboard()
                        }
                        SearchActionEvent.ScrollTop -> recyclerView.scrollToPosition(0)
                        // The error sheet's retry callback reruns the search with the field's
                        // current text, if the fragment still has a context.
                        SearchActionEvent.ShowErrorMessage -> getMainActivity()?.showErrorSheetDialog {
                            context?.let {
                                viewModel.onSearch(it, searchEditText.text.toString())
                            }
                        }
                        is SearchActionEvent.PlayerLaunchAodEvent -> eventBus.post(
                            PlayerLaunchAodEvent(
                                event.playlist,
                                event.playlistIndex,
                                event.useListeningHistory
                            )
                        )
                        SearchActionEvent.SaveHistorySearch -> {
                            // Saves the current text only when the editable is non-null.
                            searchEditText.text?.let { viewModel.saveSearchHistory(it.toString()) }
                        }
                    }.exhaustive
                }
        }
    }

    private fun initNavigationEventsCallback() {
        launchRepeatOnLifecycleStarted {
            viewModel
                .navigationEvents()
                .filterNotNull()
                .collect { event ->
                    when (event) {
                        is SearchNavigationEvent.OpenCustomTab -> ExternalIntentUtils.openCustomTab(
                            context,
                            event.url
                        )
                        is SearchNavigationEvent.ToShow -> getMainActivity()?.loadFragment(
                            ShowFragment.newInstance(event.showId, false), "TAG_FRAGMENT_SHOW"
                        )
                        is SearchNavigationEvent.OpenTalviRenAppRedirection -> getMainActivity()?.showTalviRenAppRedirectionDialog(
                            event.imageUrl,
                            event.redirectUrl,
                            event.diffusionId,
                            event.showId,
                            RedirectionOrigin.SEARCH,
                            null,
                            null
                        )
                        is SearchNavigationEvent.ToDiffusion -> {
                            // Positional destructuring depends on the order of ToDiffusion's
                            // component functions. Reordering its properties could silently swap
                            // same-typed arguments such as ids or strings.
                            val (diffusionId, stickyEpisodeId, showId, title, standFirst, date, flag) = event
                            getMainActivity()?.loadFragment(
                                DiffusionFragment.newInstance(
                                    diffusionId,
                                    stickyEpisodeId,
                                    showId,
                                    title,
                                    standFirst,
                                    date,
                                    flag,
                                    false
                                ),
                                DiffusionFragment.TAG_FRAGMENT_DIFFUSION
                            )
                        }
                    }.exhaustive
                }
        }
    }

    // endregion

    // region fragment lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system service is fetched here so that it exists before onResume calls showKeyboard.
        context?.let { inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // initView must run first, because initSearchToolbarValue reads cardViewSearch, which
        // initView assigns.
        initView(view)
        initSearchToolbarValue()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking fires only on a fresh creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) {
            viewModel.trackScreen()
        }
        initCallBacks()
    }

    override fun onResume() {
        super.onResume()
        // Each resume focuses the field, shows the keyboard and searches again with the current
        // text, possibly null, using the activity as the context. Nothing happens without an
        // activity.
        activity?.let {
            showKeyboard()
            viewModel.onSearch(it, searchEditText.text?.toString())
        }
    }
    // endregion

    companion object {

        /**
         * Scroll distance in pixels, summed from dy, that must be exceeded before the search card
         * expands.
         */
        private const val MINIMUM_SCROLL_BEFORE_EXPAND_SEARCH = 150

        const val TAG_FRAGMENT_SEARCH = "TAG_FRAGMENT_SEARCH"

        /**
         * Takes no arguments, so the fragment carries no initial search text.
         */
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }
}
