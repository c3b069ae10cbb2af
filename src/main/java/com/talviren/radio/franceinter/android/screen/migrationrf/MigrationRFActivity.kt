/*
 * Shows a full-screen prompt with an image, title, subtitle and a redirect button, all filled from
 * a view model. In onCreate, the layout is set, then handlers for the view model's state stream
 * and one-shot action events are registered, and the button is wired to the view model. Each
 * resume asks the view model to rebuild the state, which handleViewStates then draws. The button's
 * action comes back as an event that viewAction turns into a custom tab.
 */
package com.talviren.radio.franceinter.android.screen.migrationrf

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.extension.observeData
import com.talviren.radio.franceinter.android.screen.extension.observeEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MigrationRFActivity : Hilt_MigrationRFActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MigrationRFViewModel>
    /**
     * Lazy, so the provider is built on first use in onCreate, after injection has set the
     * lateinit factory. Using it earlier would throw because the factory is still unset.
     */
    private val viewModel: MigrationRFViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MigrationRFViewModel::class.java]
    }

    private fun handleViewStates(viewState: MigrationRFViewModel.ViewState) {
        when (viewState) {
            is MigrationRFViewModel.ViewState.MigrationViewState -> {
                // An empty URL skips Glide entirely, so the image view keeps whatever the layout
                // gives it.
                if (!TextUtils.isEmpty(viewState.imageUrl)) {
                    Glide.with(this)
                        .load(viewState.imageUrl)
                        .apply(RequestOptions().centerCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(findViewById<ImageView>(R.id.migrationRFImage))
                }
                // Every state rewrites all three texts, so a later state fully replaces an earlier
                // one.
                findViewById<AppCompatTextView>(R.id.migrationRFTitle).let {
                    it.text = viewState.screenTitle
                }
                findViewById<AppCompatTextView>(R.id.migrationRFSubtitle).let {
                    it.text = viewState.screenSubtitle
                }
                findViewById<AppCompatButton>(R.id.migrationRFRedirect).let {
                    it.text = viewState.rfRedirectionText
                }
            }
        }
    }

    private fun viewAction(viewAction: MigrationRFViewModel.ViewAction) {
        when (viewAction) {
            is MigrationRFViewModel.ViewAction.OpenWebBrowser -> {
                ExternalIntentUtils.openCustomTab(this, viewAction.url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migration_rf)

        // The layout must be set before these handlers run, because they look views up with
        // findViewById.
        observeData(viewModel.viewState, ::handleViewStates)
        observeEvent(viewModel.viewActionEvent, ::viewAction)

        // The click does not open anything itself; the view model decides whether an
        // OpenWebBrowser action follows.
        findViewById<AppCompatButton>(R.id.migrationRFRedirect).setOnClickListener {
            viewModel.onRedirectClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // The state is rebuilt on every resume, so the texts and image are refreshed when the user
        // returns to this screen.
        viewModel.onResume()
    }
}
