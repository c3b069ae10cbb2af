/*
 * Shows the list of categories in a RecyclerView and, when a category is clicked, tracks the click
 * and runs the actuality loading use case for that category. The adapter and the divider
 * decoration are built once in onCreate, after injection, and attached to the list in
 * onViewCreated. The adapter receives the fragment's event bus; CategoryClickEvent objects
 * delivered on that bus reach onEvent, which runs both use cases.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.actuality.usecase.LoadActualityUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCategoriesViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.ui.adapter.CategoryAdapter
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import com.talviren.radio.franceinter.android.ui.view.CategoriesDividerItemDecoration
import com.squareup.picasso.Picasso
import kotlin.jvm.JvmStatic
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Categories fragment
 */
class CategoriesFragment : BaseHeaderLessFragment() {

    /**
     * Created in onCreate rather than with the view, so the same adapter instance is reused when
     * the view is recreated.
     */
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var categoriesDividerItemDecoration: CategoriesDividerItemDecoration
    @Inject
    lateinit var trackCategoriesViewScreenUseCase: TrackCategoriesViewScreenUseCase
    @Inject
    lateinit var loadActualityUseCase: LoadActualityUseCase
    @Inject
    lateinit var trackClickUseCase: TrackClickUseCase
    @Inject
    lateinit var picasso: Picasso

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as InterApplication).applicationComponent.inject(this)

        // Vertical divider drawn with the categories divider drawable; initViews adds it to the
        // list.
        categoriesDividerItemDecoration = CategoriesDividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            setDivider(R.drawable.categories_item_divider_decoration)
        }

        categoryAdapter = CategoryAdapter(eventBus)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_categories, container, false)
        configureFragment(inflate, false, false)

        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
    }

    /**
     * ASYNC mode makes EventBus deliver the event on a background thread, so both use cases run
     * off the posting thread and off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: CategoryAdapter.CategoryClickEvent) {
        // The tracking config comes from the clicked category's section, so each section reports
        // its own click; tracking is sent before loading starts.
        trackClickUseCase.exec(event.category.section.trackingClickConfig)
        loadActualityUseCase.exec(event.category)
    }

    override fun getOptionsMenu(): Int {
        return R.menu.menu_fragment_default
    }

    override fun trackScreen() {
        trackCategoriesViewScreenUseCase.exec()
    }

    /**
     * Must run after onCreate, because it attaches the adapter and decoration created there; each
     * new view gets the decoration added once.
     */
    private fun initViews(view: View) {
        (view.findViewById(R.id.recycler_view) as RecyclerView).apply {
            adapter = categoryAdapter
            addItemDecoration(categoriesDividerItemDecoration)
        }
    }

    companion object {

        @Suppress("unused")
        private val LOG_TAG = CategoriesFragment::class.java.simpleName

        /**
         * Instantiates a new Categories fragment
         *
         * @param bottomNavId id of bottom navigation tab (can be empty String if no bottom navigation concerned)
         * @return the new fragment
         */
        @JvmStatic
        fun newInstance(bottomNavId: String): CategoriesFragment {
            // Arguments are always set, as an empty bundle when no bottom navigation id is given.
            val fragment = CategoriesFragment()
            val args = Bundle()
            if (bottomNavId.isNotEmpty()) {
                args.putString(KEY_ARG_BOTTOM_NAV_ID, bottomNavId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
