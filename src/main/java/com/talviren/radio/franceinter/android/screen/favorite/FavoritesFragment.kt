/*
 * Shows the favourite shows grid and the list of last diffusions, and turns the view model's three
 * streams into UI work. View states fill both sections, action events switch edit mode or show the
 * onboarding dialog, and navigation events open other screens. User input from both adapters, the
 * toolbar and drag and drop goes back to FavoritesViewModel. Edit mode lives in isEditMode: it
 * enables long-press dragging, changes the toolbar and is reused when a failed load is retried.
 */
package com.talviren.radio.franceinter.android.screen.favorite

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentFavoritesBinding
import com.talviren.radio.franceinter.android.databinding.FragmentFavoritesGridBinding
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MvvmFragment
import com.talviren.radio.franceinter.android.screen.dialog.OnBoardingMessageDialog
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi
import com.talviren.radio.franceinter.android.screen.favorite.verticaladapter.FavoriteAdapter
import com.talviren.radio.franceinter.android.screen.favorite.view.FavoriteSpacesItemDecoration
import com.talviren.radio.franceinter.android.screen.searchfavorites.SearchFavouritesFragment
import com.talviren.radio.franceinter.android.screen.show.ShowFragment
import com.talviren.radio.franceinter.android.ui.adapter.LastDiffusionsAdapter
import com.talviren.radio.franceinter.android.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

/**
 * The user's favourite shows, as a grid that can be reordered and edited, above the last
 * diffusions of those shows.
 */
@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment() {

    /**
     * Scoped to this fragment, so the same instance outlives configuration changes. It is first
     * read in onViewCreated, after attach has run the injection.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[FavoritesViewModel::class.java] }

    private lateinit var binding: FragmentFavoritesBinding
    private lateinit var gridBinding: FragmentFavoritesGridBinding
    private lateinit var favoriteAdapter: FavoriteAdapter
    private lateinit var lastDiffusionsAdapter: LastDiffusionsAdapter
    /**
     * Follows the last OpenEditMode or CloseEditMode event only. It is not saved, so a recreated
     * view starts out of edit mode, matching the reload in onViewCreated.
     */
    private var isEditMode = false

    override val toolbar: Toolbar
        get() = binding.toolBar

    override fun layoutId(): Int = R.layout.fragment_favorites

    /**
     * Drag and drop of the shows in edit mode; the new order is saved when the row is dropped.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0
    ) {
        // Outside edit mode a long press never starts a drag.
        override fun isLongPressDragEnabled(): Boolean = isEditMode

        // Only show rows can be picked up; the header, the add button and any position the list
        // lacks, including NO_POSITION (-1) through getOrNull, get no movement flags.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (favoriteAdapter.favoriteList.getOrNull(viewHolder.bindingAdapterPosition)?.type == FavoriteListItemUi.Type.FAVOURITE_SHOW) {
                super.getMovementFlags(recyclerView, viewHolder)
            } else {
                0
            }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Refusing a drop on a non-show row keeps the shows between the fixed rows; returning
            // false leaves the list unchanged.
            if (favoriteAdapter.favoriteList.getOrNull(target.bindingAdapterPosition)?.type != FavoriteListItemUi.Type.FAVOURITE_SHOW) {
                return false
            }
            // Changes the adapter's list in place; nothing is saved until the drag ends.
            favoriteAdapter.swap(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        // No swipe directions were given to SimpleCallback, so there is nothing to handle here.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // clearView runs once when the row is released, so the whole current order is sent
            // once per drop, not once per swap.
            viewModel.onSaveFavoritesPositions(favoriteAdapter.favoriteList)
        }
    })

    class OnActionListener(favoritesViewModel: FavoritesViewModel) : LastDiffusionsAdapter.OnActionListener {
        // Held weakly so that the adapters holding this listener do not keep the view model alive;
        // once it is gone, each call does nothing.
        private val viewModelRef = WeakReference(favoritesViewModel)

        fun onAddShowFavoriteClickFromListItem() {
            viewModelRef.get()?.onAddFavoriteClickedFromListItem()
        }

        fun onAddShowFavoriteClickFromNoFavorite() {
            viewModelRef.get()?.onAddFavoriteClickedFromNoFavorite()
        }

        fun onLongClickOpenEditModeFavorite() {
            viewModelRef.get()?.onOpenEditModeFavorite()
        }

        fun onLongClickStartMoveEditModeFavorite(favoriteUi: FavoriteListItemUi.FavoriteShowUi) {
            viewModelRef.get()?.onStartMoveEditModeFavorite(favoriteUi)
        }

        fun onShowFavoriteClick(favoriteUi: FavoriteListItemUi.FavoriteShowUi) {
            viewModelRef.get()?.onShowFavoriteClick(favoriteUi)
        }

        fun onDeleteFavoriteClick(favoriteUi: FavoriteListItemUi.FavoriteShowUi) {
            viewModelRef.get()?.onDeleteEditModeFavorite(favoriteUi)
        }

        override fun onDiffusionItemClick(diffusion: DiffusionDto) {
            viewModelRef.get()?.onDiffusionItemClick(diffusion)
        }

        override fun onPlayDiffusionItemClick(diffusion: DiffusionDto) {
            viewModelRef.get()?.onPlayDiffusionItemClick(diffusion)
        }

        override fun onCloseEditModeClick() {
            viewModelRef.get()?.onEditModeClosed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFavoritesBinding.bind(view)
        // Inflated without attaching and then added at index 0, so the grid sits ahead of the
        // children the container already has from its layout.
        gridBinding = FragmentFavoritesGridBinding.inflate(layoutInflater, binding.favouriteContainerView, false)
        binding.favouriteContainerView.addView(gridBinding.root, 0)

        // The same listener serves both the grid and the last diffusions list.
        val onActionListener = OnActionListener(viewModel)
        favoriteAdapter = FavoriteAdapter(onActionListener)
        // Read from resources, so the column count can differ per configuration.
        val spanCount = resources.getInteger(R.integer.favorites_recyclerview_column_count)
        gridBinding.favoritesRecyclerView.layoutManager = GridLayoutManager(context, spanCount).apply {
            // The header and the empty message take the whole row, shows and the add button one cell.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With 3 columns, a header row gets 3 cells and show rows get 1 each, so three
                // shows fit on a line; a position outside the list also takes the full row.
                override fun getSpanSize(position: Int): Int =
                    when (favoriteAdapter.favoriteList.getOrNull(position)?.type) {
                        FavoriteListItemUi.Type.FAVOURITE_SHOW, FavoriteListItemUi.Type.FAVOURITE_SHOW_ADD_BUTTON -> 1
                        else -> spanCount
                    }
            }
        }
        gridBinding.favoritesRecyclerView.adapter = favoriteAdapter
        gridBinding.favoritesRecyclerView.addItemDecoration(FavoriteSpacesItemDecoration(resources))
        itemTouchHelper.attachToRecyclerView(gridBinding.favoritesRecyclerView)

        lastDiffusionsAdapter = LastDiffusionsAdapter(onActionListener)
        binding.fragmentFavoritesLastDiffusionsGroup.lastDiffusionsList.layoutManager = LinearLayoutManager(context)
        binding.fragmentFavoritesLastDiffusionsGroup.lastDiffusionsList.adapter = lastDiffusionsAdapter

        binding.toolBar.setTitle(R.string.favourite_shows_toolbar_title)
        // The navigation icon exists only in edit mode (see setEditMode), so this click only ever
        // closes edit mode.
        binding.toolBar.setNavigationOnClickListener { viewModel.onEditModeClosed() }

        // Tracks the screen only on a fresh creation, not when the view is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            viewModel.trackScreen()
        }
        initCallBacks()
        // Runs on every view creation, including a return from the back stack, and always out of
        // edit mode.
        viewModel.loadFavoritesAndLastDiffusions(isEditMode = false)
    }

    private fun populateUi(viewState: FavoritesViewState) {
        when (val favorites = viewState.favorites) {
            // While loading, the adapter keeps whatever data it had before.
            Result.Loading -> gridBinding.favoritesLoader.root.isVisible = true
            is Result.Success -> {
                gridBinding.favoritesLoader.root.isVisible = false
                favoriteAdapter.setData(favorites.data)
            }
            is Result.Error -> {
                gridBinding.favoritesLoader.root.isVisible = false
                // With no main activity, no sheet is shown and no retry happens; the retry reuses
                // the edit mode that is current at that moment.
                mainActivity?.showErrorSheetDialog {
                    viewModel.loadFavoritesAndLastDiffusions(isEditMode)
                }
            }
        }
        val lastDiffusionsGroup = binding.fragmentFavoritesLastDiffusionsGroup
        when (val lastDiffusions = viewState.lastDiffusions) {
            Result.Loading -> lastDiffusionsGroup.lastDiffusionsShimmer.root.isVisible = true
            is Result.Success -> {
                lastDiffusionsGroup.lastDiffusionsShimmer.root.isVisible = false
                // An empty list hides the whole section, header included, just as an error does.
                lastDiffusionsGroup.root.isVisible = lastDiffusions.data.isNotEmpty()
                lastDiffusionsAdapter.submitList(lastDiffusions.data)
            }
            is Result.Error -> lastDiffusionsGroup.root.isVisible = false
        }
    }

    /**
     * Changes only the flag and the toolbar; it is called solely from action events, so edit mode
     * always follows the view model.
     */
    private fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        if (editMode) {
            binding.toolBar.setTitle(R.string.favourites_modify_title)
            binding.toolBar.setNavigationIcon(R.drawable.ic_close)
        } else {
            binding.toolBar.setTitle(R.string.favourite_shows_toolbar_title)
            // Removing the icon also removes the only way to fire the navigation click listener.
            binding.toolBar.navigationIcon = null
        }
    }

    private fun initCallBacks() {
        launchRepeatOnLifecycleStarted {
            // Each state sets both sections from scratch, so populateUi needs nothing from the
            // previous state.
            viewModel.viewStates().collect { populateUi(it) }
        }
        launchRepeatOnLifecycleStarted {
            viewModel.actionEvents().collect { event ->
                when (event) {
                    FavoritesActionEvent.OpenEditMode -> setEditMode(true)
                    FavoritesActionEvent.CloseEditMode -> setEditMode(false)
                    FavoritesActionEvent.OpenOnBoardingFavorite -> OnBoardingMessageDialog.newInstance(
                        getString(R.string.favourite_shows_popup_onboarding_title),
                        getString(R.string.favourite_shows_popup_onboarding_body)
                    ).apply {
                        // The dialog is reported as shown only when the user acknowledges it, not
                        // when it is merely displayed.
                        acknowledgedCallback = { viewModel.onFavoritesOnBoardingHasBeenShown() }
                    }.show(childFragmentManager, OnBoardingMessageDialog.TAG_DIALOG_ONBOARDING_MESSAGE)
                }.exhaustive
            }
        }
        launchRepeatOnLifecycleStarted {
            viewModel.navigationEvents().collect { event ->
                when (event) {
                    FavoritesNavigationEvent.ToFavoriteSearch -> mainActivity?.loadFragment(
                        SearchFavouritesFragment.newInstance(),
                        SearchFavouritesFragment.TAG_FRAGMENT_SEARCH_FAVOURITES
                    )
                    is FavoritesNavigationEvent.ToShow -> mainActivity?.loadFragment(
                        ShowFragment.newInstance(event.showId, false), "TAG_FRAGMENT_SHOW"
                    )
                    is FavoritesNavigationEvent.ToDiffusion -> mainActivity?.loadFragment(
                        DiffusionFragment.newInstance(
                            diffusionId = event.diffusion.id,
                            diffusionTitle = event.diffusion.title,
                            diffusionType = event.diffusion.type,
                            diffusionShowTitle = event.diffusion.show?.title
                        ),
                        DiffusionFragment.TAG_FRAGMENT_DIFFUSION
                    )
                    is FavoritesNavigationEvent.OpenExternalUrl ->
                        ExternalIntentUtils.openCustomTab(context, event.redirectUrl)
                    is FavoritesNavigationEvent.OpenTalviRenAppRedirection -> mainActivity?.showTalviRenAppRedirectionDialog(
                        event.imageUrl,
                        event.redirectUrl,
                        event.diffusionId,
                        event.showId,
                        RedirectionOrigin.FAVORITES,
                        null,
                        null
                    )
                }.exhaustive
            }
        }
    }

    companion object {
        const val TAG_FRAGMENT_FAVORITES = "TAG_FRAGMENT_FAVORITES"

        /**
         * Takes no arguments; the screen gets all its data from the view model.
         */
        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }
}
