package com.talviren.radio.franceinter.android.screen.home.live

import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi
import com.talviren.radio.franceinter.android.ui.model.PlayerStateUi

/**
 * View state of the live screen
 */
data class LiveViewState(
    val liveMetadataUi: Result<LiveMetadataUi> = Result.Loading,
    val breakingNewsUi: Result<BreakingNewsUi> = Result.Loading,
    val playerStateUi: PlayerStateUi? = null,
) : MVIViewState
