/*
 * The main screen's view model turns incoming links, push payloads and user choices into
 * navigation and action events, and hands tracking and state changes to the use cases bundled in
 * UseCases. An intent's data URI is mapped to a LinkDto and then routed one of two ways. If its
 * scheme matches the app-link scheme resource, it is routed by exact path; otherwise it is routed
 * by host as a deep link. Events go out through pushNavigationEvent and pushActionEvent from
 * MVIBaseViewModel, mostly inside launchOnIO or launchOnMain blocks. Deep-link handling ends with
 * a CollapsePlayerThenProcessDeeplink(false) action, and player-host links first get one with
 * true.
 */
package com.talviren.radio.franceinter.android.screen.main

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.batch.android.json.JSONObject
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCampaignUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackScreenInteractionUseCase
import com.talviren.radio.franceinter.android.domain.batteryoptimizations.BatteryOptimizationsUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase
import com.talviren.radio.franceinter.android.domain.links.LinkDto
import com.talviren.radio.franceinter.android.domain.links.LinksUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase
import com.talviren.radio.franceinter.android.domain.push.ParsePushUseCase
import com.talviren.radio.franceinter.android.domain.rating.RatingUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException

/**
 * ioDispatcher overrides the base view model's dispatcher with the one bound to the IoDispatcher
 * qualifier, so the base class's IO launches run on it.
 */
class MainViewModel @Inject constructor(
    private val useCases: UseCases,
    private val analyticDomain: AnalyticDomain,
    private val linkDtoMapper: LinkDto.Mapper,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) :
    MVIBaseViewModel<MainViewState, MainNavigationEvent, MainActionEvent>() {

    companion object {
        /**
         * Tag used for the Log.w and Log.e calls in this class.
         */
        const val LOG_TAG = "MainViewModel"
    }


    /**
     * Groups the injected use cases into one object, which keeps this view model's constructor to
     * four parameters.
     */
    class UseCases @Inject constructor(
        val ratingUseCase: RatingUseCase,
        val linksUseCase: LinksUseCase,
        val alarmsUseCase: AlarmsUseCase,
        val playerStopUseCase: PlayerStopUseCase,
        val playerLaunchLiveUseCase: PlayerLaunchLiveUseCase,
        val trackAppIndexingClickUseCase: TrackAppIndexingClickUseCase,
        val trackCampaignUseCase: TrackCampaignUseCase,
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val updateFavouriteShowUseCase: UpdateFavouriteShowUseCase,
        val restrictContentUseCase: RestrictContentUseCase,
        val parsePushUseCase: ParsePushUseCase,
        val batteryOptimisationUseCase: BatteryOptimizationsUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val trackInteractionUseCase: TrackScreenInteractionUseCase,
        val interactionUseCase: InteractionUseCase
    )

    private fun isAppLink(context: Context, dto: LinkDto): Boolean {
        /**
         * Only an exact scheme match counts as an app link; any other scheme sends the link to
         * manageDeepLink.
         */
        return context.getString(R.string.app_link_scheme) == dto.scheme
    }

    /**
     * Shows the voice message dialog when a voice message is to be promoted.
     */
    fun checkVoiceMessagePromotion() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null promotion ends the coroutine with no navigation and no segment recorded.
                val promotion = useCases.interactionUseCase.getVoiceMessageToPromote() ?: return@launch
                // Recording the segment id and requesting the dialog run together on the main
                // thread, so a promotion is marked displayed in the same step that shows it.
                withContext(Dispatchers.Main) {
                    useCases.interactionUseCase.addDisplayedVoxmSegmentId(promotion.interactionId)
                    pushNavigationEvent(MainNavigationEvent.ToVoiceMessageDialog(promotion))
                }
            } catch (e: DomainException) {
                // Only DomainException is caught and logged; the dialog is then not shown.
                Log.w(LOG_TAG, "failed to checkVoiceMessagePromotion", e)
            }
        }
    }

    private fun manageAppLink(dto: LinkDto) {
        launchOnIO {
            // The campaign id is read from the query, and trackMailing runs only when one is
            // present.
            val campaignId =
                useCases.linksUseCase.getDeeplinkTrackingCampaignIdValue(dto.query)
            if (campaignId != null) {
                useCases.trackCampaignUseCase.trackMailing(campaignId)
            }
            // The app-link event is sent for every app link before routing, whatever its path.
            analyticDomain.sendAppLinkEvent(dto.toString())

            // A null, empty or "/" path falls through to the live screen.
            if (!TextUtils.isEmpty(dto.path) && "/" != dto.path) {
                // Paths must match exactly, for example "/info" gives ToActualities(INFO), while
                // "/info/" or "/podcasts" reach the else branch and pass the full uriString to
                // ToAppLink.
                when (dto.path) {
                    "/videos" -> pushNavigationEvent(MainNavigationEvent.ToVideos)
                    "/info" -> pushNavigationEvent(MainNavigationEvent.ToActualities(BrowsableTheme.INFO))
                    "/contact" -> pushNavigationEvent(MainNavigationEvent.ToContact)
                    "/culture" -> pushNavigationEvent(MainNavigationEvent.ToActualities(
                        BrowsableTheme.CULTURE))
                    "/programmes" -> pushNavigationEvent(MainNavigationEvent.ToPrograms)
                    "/musique" -> pushNavigationEvent(MainNavigationEvent.ToActualities(BrowsableTheme.MUSIC))
                    "/direct" -> pushNavigationEvent(MainNavigationEvent.ToLiveVideo)
                    "/humour" -> pushNavigationEvent(MainNavigationEvent.ToActualities(BrowsableTheme.HUMOR))
                    else -> pushNavigationEvent(MainNavigationEvent.ToAppLink(dto.uriString))
                }
            } else {
                pushNavigationEvent(MainNavigationEvent.ToLive)
            }
        }
    }

    /**
     * Returns whether a navigation event was queued for the link; a null dto returns false before
     * any tracking or collapse event.
     */
    private fun manageDeepLink(context: Context, dto: LinkDto?): Boolean {
        if (dto == null) {
            return false
        }

        var hasNavigation = false
        val host = dto.host
        val deeplinkTrackingValue =
            useCases.linksUseCase.getDeeplinkTrackingValue(dto.query)
        // An indexing click is tracked only for a non-null, non-empty tracking value.
        if (deeplinkTrackingValue != null && deeplinkTrackingValue.isNotEmpty()) {
            useCases.trackAppIndexingClickUseCase.exec(deeplinkTrackingValue)
        }

        // For the player host, the collapse action is pushed with true, then the query chooses
        // start or stop. Start is checked first, and if neither flag is set, playback is left
        // alone.
        if (context.getString(R.string.deep_link_player) == host) {
            // collapse the player, then launch or stop the live
            launchOnIO { pushActionEvent(MainActionEvent.CollapsePlayerThenProcessDeeplink(true)) }
            if (useCases.linksUseCase.deeplinkPlayerShouldStartLive(dto.query)) {
                useCases.playerLaunchLiveUseCase.exec()
            } else if (useCases.linksUseCase.deeplinkPlayerShouldStopLive(dto.query)) {
                useCases.playerStopUseCase.exec()
            }
        }

        when {
            host == context.getString(R.string.deep_link_home) -> {
                launchOnIO { pushNavigationEvent(MainNavigationEvent.ToLive) }
                hasNavigation = true
            }
            host == context.getString(R.string.deep_link_favourites) -> {
                launchOnIO { pushNavigationEvent(MainNavigationEvent.ToFavorites) }
                hasNavigation = true
            }
            host == context.getString(R.string.deep_link_top_yesterday) -> {
                launchOnIO { pushNavigationEvent(MainNavigationEvent.ToTopYesterday) }
                hasNavigation = true
            }
            host == context.getString(R.string.deep_link_programs) -> {
                launchOnIO { pushNavigationEvent(MainNavigationEvent.ToPrograms) }
                hasNavigation = true
            }
            host == context.getString(R.string.deep_link_diffusion) -> {
                // substring(1) drops the leading slash, so path "/12345" gives id "12345"; a null
                // path yields no navigation and false.
                val diffusionId = dto.path?.substring(1)
                if (diffusionId != null) {
                    // The same start-live query flag decides whether the diffusion screen should
                    // start playing.
                    val shouldPlay = useCases.linksUseCase
                        .deeplinkPlayerShouldStartLive(dto.query)

                    launchOnIO {
                        pushNavigationEvent(
                            MainNavigationEvent.ToDiffusion(diffusionId,
                                shouldPlay,
                                true))
                    }
                    hasNavigation = true
                }
            }
            host == context.getString(R.string.deep_link_show) -> {
                // As with diffusions, the id is the path without its first character; a null path
                // skips navigation.
                dto.path?.substring(1)?.let { showId ->
                    launchOnIO {
                        pushNavigationEvent(MainNavigationEvent.ToShow(showId))
                    }
                    hasNavigation = true
                }
            }
            host == context.getString(R.string.deep_link_article) -> {
                dto.path?.substring(1)?.let { articleId ->
                    launchOnIO {
                        pushNavigationEvent(MainNavigationEvent.ToArticle(articleId))
                    }
                    hasNavigation = true
                }
            }
            host == context.getString(R.string.deep_link_alarms) -> {
                launchOnIO {
                    pushNavigationEvent(MainNavigationEvent.ToAlarms)
                }
                hasNavigation = true
            }
            host == context.getString(R.string.deep_link_set_alarm) -> {
                // The alarm branch reports true only when the helper managed to queue the
                // create-alarm screen.
                hasNavigation = manageDeepLinkSetAlarm(dto.query)
            }
            host == context.getString(R.string.deep_link_live_video) -> {
                launchOnIO {
                    pushNavigationEvent(MainNavigationEvent.ToLiveVideo)
                }
                hasNavigation = true
            }
            host == context.getString(R.string.deep_link_videos) -> {
                launchOnIO {
                    pushNavigationEvent(MainNavigationEvent.ToVideos)
                }
                hasNavigation = true
            }
        }

        // This false collapse action is queued for every non-null link, including those whose host
        // matched nothing.
        launchOnIO {
            pushActionEvent(MainActionEvent.CollapsePlayerThenProcessDeeplink(false))
        }
        return hasNavigation
    }

    /**
     * Reads hours, minutes and days from the query and opens the alarm creation screen only when
     * all three parse; returns whether it did.
     */
    private fun manageDeepLinkSetAlarm(query: String?): Boolean {
        try {
            val hours = useCases.linksUseCase.getGetValueFromKey("hours", query)
            val minutes = useCases.linksUseCase.getGetValueFromKey("minutes", query)
            val days = useCases.linksUseCase.getGetValueFromKey("days", query)

            // days must be a JSON array, for example days=[1,3,5]; a missing value is thrown as
            // JSONException so that it takes the same false path as malformed JSON.
            val javaJsonArray = JSONArray(days ?: throw JSONException("days missing"))
            // Both values must be digit strings, for example hours "7" and minutes "30", which
            // become 7 and 30.
            val isHour = hours != null && TextUtils.isDigitsOnly(hours)
            val isMinutes = minutes != null && TextUtils.isDigitsOnly(minutes)

            if (isHour && isMinutes && hours != null && minutes != null) {
                val daysList =
                    ArrayList<Int>(javaJsonArray.length())
                // getInt throws JSONException for an entry that is not a number, which leaves the
                // method returning false.
                for (i in 0 until javaJsonArray.length()) {
                    daysList.add(javaJsonArray.getInt(i))
                }

                // The alarm stations are fetched inside the coroutine, at the time the navigation
                // event is built.
                launchOnIO {
                    pushNavigationEvent(
                        MainNavigationEvent.ToCreateAlarms(
                            stations = useCases.alarmsUseCase.getAlarmStations(),
                            hours = hours.toInt(),
                            minutes = minutes.toInt(),
                            days = daysList
                        )
                    )
                }
                return true
            }
        } catch (exception: JSONException) {
            // invalid days list: no alarm is created
        }
        // Reached on malformed days or non-numeric hours or minutes; no navigation is queued.
        return false
    }

    fun handleDisplayATDebugger() {
        // The debugger view is requested only when the build config use case enables it; otherwise
        // nothing happens.
        if (useCases.debugAppBuildConfigUseCase.isAtDebuggerEnabled()) {
            launchOnMain { pushActionEvent(MainActionEvent.DisplayAtDebuggerView) }
        }
    }

    fun handleDisplayBatteryOptimizations() {
        // The shown flag is set as soon as the permission is found to be needed, before the action
        // reaches the screen.
        if (useCases.batteryOptimisationUseCase.needIgnoreBatteryOptimizationPermission()) {
            useCases.batteryOptimisationUseCase.setFirstBatteryOptimizationsShown()
            launchOnMain {
                pushActionEvent(MainActionEvent.DisplayBatteryOptimizationsPermission)
            }
        }
    }

    fun manageAppLinkAndDeeplink(context: Context, intent: Intent) {
        val uri = intent.data
        // A missing or empty data URI is ignored, so ordinary launches do no link handling.
        if (uri != null && uri.toString().isNotEmpty()) {
            linkDtoMapper.fromUri(uri)
            manageAppLinkAndDeeplink(context, linkDtoMapper.fromUri(uri))
        }
    }

    /**
     * Entry point for an already-mapped link; the navigation result from manageDeepLink is not
     * used here.
     */
    fun manageAppLinkAndDeeplink(context: Context, link: LinkDto) {
        if (isAppLink(context, link)) {
            manageAppLink(link)
        } else {
            manageDeepLink(context, link)
        }
    }

    fun manageRating() = launchOnIO {
        // The rating check runs inside the IO coroutine, and DisplayRating is pushed only when it
        // returns true.
        if (useCases.ratingUseCase.isRatingEnable()) {
            pushActionEvent(MainActionEvent.DisplayRating)
        }
    }

    fun onFavouriteSelected(showId: String, showTitle: String?, favouriteShowType: FavouriteShowType) {
        launchOnIO {
            // FavouriteShowType.ON maps to false and every other type to true before being passed
            // to the update use case.
            val isFavouriteShow = favouriteShowType != FavouriteShowType.ON
            useCases.updateFavouriteShowUseCase.exec(ScreenIdentifier.SHOW, showId, showTitle, isFavouriteShow, false, 0)
        }
    }

    fun onMessagePushed(json: JSONObject) {
        launchOnIO {
            try {
                // A DomainException is logged and replaced by a PushError navigation event; other
                // exceptions are not caught here.
                val event = useCases.parsePushUseCase.getCalendarEvent(json)
                val navigationEvent = MainNavigationEvent.ToAddCalendarEvent(
                    title = event.title,
                    description = event.description,
                    beginDateMs = event.beginDateMs,
                    endDateMs = event.endDateMs,
                    location = event.location
                )
                pushNavigationEvent(navigationEvent)
            } catch (e: DomainException) {
                Log.e(
                    LOG_TAG, "DomainException in onMessagePushed() by calling "
                            + "parsePushUseCase.getCalendarEvent()", e
                )
                pushNavigationEvent(MainNavigationEvent.PushError)
            }
        }
    }

    fun onTrackingEvent(
        trackingEvent: RFEngageTrackingEvent,
        creation: TrackingDataType,
        variant: TrackingDataType,
        interactionTitle: String?
    ) {
        launchOnIO {
            // Forwards the engagement event and its tracking data unchanged on the IO dispatcher.
            useCases.trackInteractionUseCase.handleTrackingEvent(
                trackingEvent,
                creation,
                variant,
                interactionTitle
            )
        }
    }

    fun refreshRestrictedSpecificShowsCache() = launchOnIO {
        // Refreshes the restricted-shows cache on the IO dispatcher; nothing is pushed to the
        // screen.
        useCases.restrictContentUseCase.refreshRestrictedSpecificShowsCache()
    }

    fun requestPermissionsBatteryRefused() {
        launchOnIO {
            // Only records the refusal click; no other state changes.
            useCases.trackClickUseCase.exec(TrackingClickConfig.HomeBatteryOptimizationRefuse)
        }
    }

    fun requestPermissionsBatterySelected() {
        launchOnIO {
            // The accept click is tracked before the intent is fetched, so it is recorded even
            // when getBatteryOptimizationIntent returns null and no permission request is pushed.
            useCases.trackClickUseCase.exec(TrackingClickConfig.HomeBatteryOptimizationAccept)
            useCases.batteryOptimisationUseCase.getBatteryOptimizationIntent()?.let {
                pushActionEvent(MainActionEvent.DisplayRequestPermissionBattery(it))
            }
        }
    }
}
