/*
 * Each edit of the search field, whether typed, spoken, cleared or set from a view-model event,
 * sends the field's whole text to the view model's onSearch. The view model answers through two
 * flows collected in initCallBacks. View states drive the progress bar, the result list and the
 * no-result layout, while action events drive the buttons, the field, scrolling, the keyboard and
 * the error sheet. Star clicks and suggestions in the list reach the view model through
 * OnActionListener. onCreateView must run before anything touches binding, and each resume shows
 * the keyboard and searches again.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites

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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.franceinter.android.databinding.FragmentSearchBinding
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.search.adapter.SearchDividerItemDecoration
import com.talviren.radio.franceinter.android.screen.searchfavorites.adapter.SearchFavouritesAdapter
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Search of shows to add to or remove from the favourites: the search screen's field, with a star
 * on each show found.
 */
@AndroidEntryPoint
class SearchFavouritesFragment : Hilt_SearchFavouritesFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SearchFavouritesViewModel>
    /**
     * Created on first use, which is in onCreateView, so viewModelFactory must already be
     * injected; ViewModelProvider returns the same instance for this fragment when its view is
     * rebuilt.
     */
    internal val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SearchFavouritesViewModel::class.java] }

    @Inject
    lateinit var eventBus: EventBus

    private lateinit var binding: FragmentSearchBinding
    private lateinit var searchAdapter: SearchFavouritesAdapter
    /**
     * Null when no context was available in onCreate; the keyboard helpers then do nothing.
     */
    private var inputMethodManager: InputMethodManager? = null

    private val textChangeListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Skipped while the fragment has no context; the text is read from the field rather
            // than from s, which carries the same text at this point.
            context?.let { viewModel.onSearch(it, binding.editTextSearch.text.toString()) }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable) = Unit
    }

    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        return@OnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            viewModel.saveSearchHistory(binding.editTextSearch.text.toString())
            true
        } else {
            false
        }
    }

    /**
     * Registered as a property so that it exists from construction, before the fragment is
     * started, as registerForActivityResult requires.
     */
    private val resultSpeechRecognizer = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only the first recognised phrase is used, and an empty phrase or a cancelled
            // recognition leaves the field unchanged; setText fires the text watcher, so a
            // recognised phrase also starts a search.
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                if (it.isNotEmpty()) {
                    binding.editTextSearch.setText(it)
                    binding.editTextSearch.setSelection(binding.editTextSearch.length())
                }
            }
        }
    }

    internal fun populateUi(viewState: SearchFavouritesViewState) {
        // While loading, only the progress bar changes; the previous list and the no-result layout
        // stay as they are until a non-loading state comes.
        if (viewState.loading) {
            binding.searchProgressBar.visibility = View.VISIBLE
            return
        }
        val searchs = viewState.searchs
        binding.searchProgressBar.isVisible = false
        searchAdapter.submitList(searchs)
        if (searchs.isNullOrEmpty()) {
            binding.searchNoResultLayout.isVisible = true
        } else {
            binding.searchNoResultLayout.isVisible = false
        }
    }

    internal fun showEditButtons(showCleanButton: Boolean, showVoiceButton: Boolean) {
        binding.imageViewVoice.isVisible = showVoiceButton
        binding.imageViewClean.isVisible = showCleanButton
    }

    internal fun hideKeyboard() {
        inputMethodManager?.hideSoftInputFromWindow(binding.editTextSearch.windowToken, 0)
    }

    private fun showKeyboard() {
        // The field takes focus first, since the input method is shown for the focused view.
        binding.editTextSearch.requestFocus()
        inputMethodManager?.showSoftInput(binding.editTextSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun displaySpeechRecognizer() {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        }
        resultSpeechRecognizer.launch(speechRecognizerIntent)
    }

    /**
     * The host must be a MainActivity or absent; any other activity type makes the cast throw.
     */
    internal fun getMainActivity(): MainActivity? = activity as MainActivity?

    class OnActionListener(searchFavouritesViewModel: SearchFavouritesViewModel) {
        // Weak, so the adapter, which holds this listener, does not keep the view model reachable;
        // once the view model is gone, clicks are ignored.
        private val viewModelRef = WeakReference(searchFavouritesViewModel)

        fun onSearchShowItemFavouriteClickEvent(show: ShowDto, isCheckedNextState: Boolean) {
            viewModelRef.get()?.onSearchShowItemFavouriteClickEvent(show, isCheckedNextState)
        }

        fun onSearchSuggestion(label: String) {
            viewModelRef.get()?.onSearchSuggestion(label)
        }
    }

    private fun initCallBacks() {
        // Started from onViewCreated, so each new view gets its own collectors for both flows.
        launchRepeatOnLifecycleStarted {
            viewModel.viewStates().collect { viewState -> populateUi(viewState) }
        }
        launchRepeatOnLifecycleStarted {
            viewModel.actionEvents().collect { event ->
                when (event) {
                    is SearchFavouritesActionEvent.ShowEditButtons ->
                        showEditButtons(event.showCleanButton, event.showVoiceButton)
                    is SearchFavouritesActionEvent.InputSearchKey -> {
                        // setText fires the text watcher, so an incoming key also starts a search;
                        // the cursor then moves to the end.
                        binding.editTextSearch.setText(event.searchKey)
                        binding.editTextSearch.setSelection(event.searchKey.length)
                    }
                    SearchFavouritesActionEvent.HideKeyboard -> hideKeyboard()
                    SearchFavouritesActionEvent.ScrollTop -> binding.searchShowsRecyclerView.scrollToPosition(0)
                    SearchFavouritesActionEvent.ShowErrorMessage -> getMainActivity()?.showErrorSheetDialog {
                        // The error sheet's callback repeats the search with whatever the field
                        // holds at that moment.
                        context?.let { viewModel.onSearch(it, binding.editTextSearch.text.toString()) }
                    }
                    SearchFavouritesActionEvent.SaveHistorySearch ->
                        binding.editTextSearch.text?.let { viewModel.saveSearchHistory(it.toString()) }
                }.exhaustive
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        binding.imageViewVoice.setOnClickListener { displaySpeechRecognizer() }
        // Clearing also goes through the text watcher, so onSearch runs with an empty string.
        binding.imageViewClean.setOnClickListener { binding.editTextSearch.setText("") }
        binding.editTextSearch.addTextChangedListener(textChangeListener)
        binding.editTextSearch.setOnEditorActionListener(onEditorActionListener)
        searchAdapter = SearchFavouritesAdapter(OnActionListener(viewModel))
        binding.searchShowsRecyclerView.adapter = searchAdapter
        binding.searchShowsRecyclerView.addItemDecoration(SearchDividerItemDecoration(inflater.context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen tracking runs only on a fresh creation, not when the view is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            viewModel.trackScreen()
        }
        initCallBacks()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            showKeyboard()
            // Every resume repeats the search with the current text, using the activity as the
            // context.
            viewModel.onSearch(it, binding.editTextSearch.text?.toString())
        }
    }

    companion object {
        const val TAG_FRAGMENT_SEARCH_FAVOURITES = "TAG_FRAGMENT_SEARCH_FAVOURITES"

        fun newInstance(): SearchFavouritesFragment {
            return SearchFavouritesFragment()
        }
    }
}
