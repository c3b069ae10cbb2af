/*
 * Describes each tracked click in the app as a singleton that carries three labels: a feature
 * domain, an ad emplacement detail and a format. Callers use a predefined object for a known
 * click. For any other triple they call getUseCaseEnumForTag, which wraps the values in a new
 * CustomTrackingClickConfig. Equality and hashing ignore the subclass and compare only
 * featureDomain.id and the tags of the other two values. A custom instance therefore equals any
 * predefined object with the same triple, and predefined objects that share a triple equal each
 * other. Every property is a read-only val, and no state is shared or mutated.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums

/**
 * The three constructor properties are the whole identity of an instance for equals and hashCode.
 * None of the subclasses declared here adds state of its own, so two entries with the same three
 * values cannot be told apart by value comparison.
 */
sealed class TrackingClickConfig(
    val featureDomain: FeatureDomain,
    val adEmplacementDetail: AdEmplacementDetail,
    val format: Format
) {

    // region Home Screen
    object HomeLiveCardPlay : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Live,
        Format.DiffusionPlay
    )

    /**
     * The home live-card entries share the HOME domain and the Live emplacement. Only the format
     * separates them, so equality among them comes down to format.tag.
     */
    object HomeLiveCardDiffusion : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Live,
        Format.DiffusionScreen
    )

    /**
     * Differs from the other live-card entries only by Format.WatchLive.
     */
    object HomeLiveCardVideo : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Live,
        Format.WatchLive
    )

    /**
     * Uses Format.React. The show-screen react click further down uses Format.ShowReact under
     * PROGRAMS and ShowScreen, so the two reacts stay distinct.
     */
    object HomeLiveCardReact : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Live,
        Format.React
    )

    /**
     * Another live-emplacement entry on home, told apart from its neighbours only by
     * Format.BreakingNews.
     */
    object HomeLiveBreakingNews : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Live,
        Format.BreakingNews
    )

    /**
     * Uses Format.EMPTY. The entry's meaning rests on its domain and emplacement alone.
     */
    object HomeLiveSearch : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Live,
        Format.EMPTY
    )

    /**
     * Holds the same triple as HomeLiveSearch (HOME, Live, EMPTY). equals returns true between the
     * two and their hashCode values match, so a map key or a when branch on either one also
     * matches the other.
     */
    object HomeLiveSettings : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Live,
        Format.EMPTY
    )

    /**
     * The battery optimization prompt on home uses AdEmplacementDetail.Empty. The settings pair
     * below reuses both formats under TOOLS and Settings, so the two locations differ by domain
     * and emplacement.
     */
    object HomeBatteryOptimizationAccept : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Empty,
        Format.BatteryOptimizationAccept
    )

    /**
     * The refuse counterpart of the entry above, differing from it only by format.
     */
    object HomeBatteryOptimizationRefuse : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.Empty,
        Format.BatteryOptimizationRefuse
    )

    /**
     * Filed under HOME with the SearchResults emplacement. The HOME domain keeps it unequal to the
     * SEARCH-domain entries that also use SearchResults.
     */
    object SearchShowFromHome : TrackingClickConfig(
        FeatureDomain.HOME,
        AdEmplacementDetail.SearchResults,
        Format.ShowScreen
    )

    // endregion
    // region Shows Screen
    object ProgramsDiffusion : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.Timetable,
        Format.DiffusionScreen
    )

    /**
     * ProgramsPlay and ShowPlay share the PROGRAMS domain and DiffusionPlay format. Timetable
     * versus ShowScreen is the only difference.
     */
    object ProgramsPlay : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.Timetable,
        Format.DiffusionPlay
    )

    /**
     * Records a tap on the timetable with Format.Chronicles. No other entry here uses that format.
     */
    object ProgramsExtend : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.Timetable,
        Format.Chronicles
    )

    // endregion
    // region Search screen
    object SearchDiffusionPlay : TrackingClickConfig(
        FeatureDomain.SEARCH,
        AdEmplacementDetail.SearchResults,
        Format.DiffusionPlay
    )

    /**
     * Mirrors ProgramsDiffusion and ShowDiffusion with the SEARCH domain and the SearchResults
     * emplacement.
     */
    object SearchDiffusion : TrackingClickConfig(
        FeatureDomain.SEARCH,
        AdEmplacementDetail.SearchResults,
        Format.DiffusionScreen
    )

    // endregion
    // region Actualites screen
    object InteractionHeadline : TrackingClickConfig(
        FeatureDomain.HEADLINES,
        AdEmplacementDetail.News,
        Format.VoxmPushInAppFavoritesVoiceMessage
    )
    // endregion
    // region Show screen
    object ShowPlay : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.DiffusionPlay
    )

    /**
     * Same domain and format as ProgramsDiffusion. Only the ShowScreen emplacement distinguishes
     * it.
     */
    object ShowDiffusion : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.DiffusionScreen
    )

    /**
     * Format.Share also appears on the episode, diffusion, native podcast and article screens. The
     * emplacement, and for ArticleShare also the domain, keeps each share click unequal to the
     * others.
     */
    object ShowShare : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.Share
    )

    /**
     * PlayerShowFavouriteAdd, PodcastNatifFavouriteAdd and SearchFavouriteAddFromMyShows reuse
     * Format.FavouriteAdd. Domain or emplacement tells them apart.
     */
    object ShowFavouriteAdd : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.FavouriteAdd
    )

    /**
     * Uses Format.FavouriteDelete, the same format as the FavouriteDelete object in the favourites
     * region. That object is distinct by its FAVOURITE domain and FavoriteList emplacement.
     */
    object ShowFavouriteRemove : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.FavouriteDelete
    )

    /**
     * Differs from HomeLiveCardReact in all three values.
     */
    object ShowReact : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.ShowReact
    )

    /**
     * Same format as DiffusionReactNowMultipleInteractions. ShowScreen instead of DiffusionScreen
     * is the only difference.
     */
    object ShowReactMultiInteractions : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.CommunicationVocalMultipleInteractions
    )

    /**
     * Shares Format.Podcast with PodcastNatifPodcast. The NativePodcastScreen emplacement
     * separates that one.
     */
    object PodcastShow : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.Podcast
    )

    /**
     * Holds exactly the same triple as PodcastShowAppEchoesNotInstalled (PROGRAMS, ShowScreen,
     * PodcastEchoesNotInstalled). The two objects are equal under equals and hash identically.
     */
    object PodcastShowInstallEchoes : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.PodcastEchoesNotInstalled
    )

    /**
     * The only entry using Format.PodcastEchoesInstalled.
     */
    object PodcastShowAppEchoesInstalled : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.PodcastEchoesInstalled
    )

    /**
     * Equal by value to PodcastShowInstallEchoes. Any comparison that needs to tell the two apart
     * must use === instead of ==.
     */
    object PodcastShowAppEchoesNotInstalled : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.PodcastEchoesNotInstalled
    )

    /**
     * Like the contact entries in the settings region, but under PROGRAMS and ShowScreen, so it
     * never equals them.
     */
    object ContactShow : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.ShowScreen,
        Format.ContactShow
    )
    // endregion
    // region Settings screen
    object SettingsAutoPlayOff : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.AutoPlayOff
    )

    /**
     * The auto-play pairs share TOOLS and Settings. The on/off direction lives only in the format.
     */
    object SettingsAutoPlayOn : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.AutoPlayOn
    )

    object SettingsAutoPlayLiveOn : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.AutoPlayLiveOn
    )

    /**
     * Format.AutoPlayLievOff is used as named. Renaming the Format constant means updating this
     * reference.
     */
    object SettingsAutoPlayLiveOff : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.AutoPlayLievOff
    )

    /**
     * Notification toggles follow the same pattern: fixed domain and emplacement, with the state
     * carried by the format.
     */
    object SettingsNotificationOn : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.NotificationOn
    )

    object SettingsNotificationOff : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.NotificationOff
    )

    /**
     * Same format as HomeBatteryOptimizationAccept. TOOLS and Settings here make it unequal to the
     * home version.
     */
    object SettingsBatteryOptimizationAccept : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.BatteryOptimizationAccept
    )

    /**
     * Same format as HomeBatteryOptimizationRefuse, distinct by domain and emplacement.
     */
    object SettingsBatteryOptimizationRefuse : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.BatteryOptimizationRefuse
    )

    /**
     * Credits, data-protection and rating taps all sit under TOOLS and Settings.
     */
    object SettingsCredits : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.Credits
    )

    /**
     * Refers to Format.Rgdp as named.
     */
    object SettingsRgpd : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.Rgdp
    )

    /**
     * Uses Format.Notation for the rating tap.
     */
    object SettingsRating : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.Notation
    )

    /**
     * The settings contact entries share TOOLS and Settings with the toggles above. Each has its
     * own format, so none collides with another.
     */
    object ContactHelpUs : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.ContactHelpUs
    )

    /**
     * Told apart from ContactHelpUs only by format.
     */
    object ContactMediator : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.ContactMediator
    )

    /**
     * Uses Format.ContactReactShow, which differs from the Format.ContactShow used by ContactShow.
     */
    object ContactReactEmission : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Settings,
        Format.ContactReactShow
    )

    // endregion
    // region Menu
    object MenuAlarm : TrackingClickConfig(
        FeatureDomain.PARAMETRAGE,
        AdEmplacementDetail.Tools,
        Format.Alarm
    )

    /**
     * The only menu entry using the Sections emplacement; the others use Tools. It shares Sections
     * with the tabbar entries but keeps the PARAMETRAGE domain, so it never equals them.
     */
    object MenuVideo : TrackingClickConfig(
        FeatureDomain.PARAMETRAGE,
        AdEmplacementDetail.Sections,
        Format.Video
    )

    /**
     * Another menu entry under PARAMETRAGE and Tools, distinct by Format.ContactUs.
     */
    object MenuContact : TrackingClickConfig(
        FeatureDomain.PARAMETRAGE,
        AdEmplacementDetail.Tools,
        Format.ContactUs
    )

    /**
     * The last menu entry, distinct from MenuAlarm and MenuContact only by format.
     */
    object MenuSleepMode : TrackingClickConfig(
        FeatureDomain.PARAMETRAGE,
        AdEmplacementDetail.Tools,
        Format.SleepMode
    )

    // endregion
    // region Episode screen
    object EpisodePocastNative : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.EpisodeScreen,
        Format.NativePodcastScreen
    )

    /**
     * Episode screen share, distinct from the other share clicks by the EpisodeScreen emplacement.
     */
    object EpisodeShare : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.EpisodeScreen,
        Format.Share
    )

    /**
     * The episode-list entries use EpisodeOtherEpisodesScreen, not EpisodeScreen. This play click
     * uses Format.EpisodePlay instead of DiffusionPlay.
     */
    object EpisodeOthersPlay : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.EpisodeOtherEpisodesScreen,
        Format.EpisodePlay
    )

    /**
     * Same format as DiffusionMore. The two differ only by emplacement: EpisodeOtherEpisodesScreen
     * versus DiffusionOtherDiffusionsScreen.
     */
    object EpisodeMore : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.EpisodeOtherEpisodesScreen,
        Format.SeeMore
    )

    // endregion
    // region Diffusion screen
    object DiffusionReactNow : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.DiffusionScreen,
        Format.CommunicationVocal
    )

    /**
     * Paired with DiffusionReactNow, differing only by the multiple-interactions format.
     */
    object DiffusionReactNowMultipleInteractions : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.DiffusionScreen,
        Format.CommunicationVocalMultipleInteractions
    )

    /**
     * The OnTimeTable variants repeat the two diffusion react entries with the Timetable
     * emplacement instead of DiffusionScreen. That emplacement is the only value telling them
     * apart.
     */
    object DiffusionReactNowOnTimeTable : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.Timetable,
        Format.CommunicationVocal
    )

    /**
     * Same domain and format as DiffusionReactNowMultipleInteractions, moved to Timetable.
     */
    object DiffusionReactNowMultipleInteractionsOnTimeTable : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.Timetable,
        Format.CommunicationVocalMultipleInteractions
    )

    /**
     * Shares the DiffusionPlay format with many entries. PROGRAMS plus DiffusionScreen is unique
     * to this one.
     */
    object DiffusionPlay : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.DiffusionScreen,
        Format.DiffusionPlay
    )

    /**
     * Uses Format.ShowScreen, like SearchShowFromHome and FavouriteShowOpen, under a different
     * domain or emplacement.
     */
    object DiffusionShow : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.DiffusionScreen,
        Format.ShowScreen
    )

    /**
     * Diffusion screen share, unique by its DiffusionScreen emplacement among the share clicks.
     */
    object DiffusionShare : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.DiffusionScreen,
        Format.Share
    )

    /**
     * See EpisodeMore. The other-diffusions list has its own emplacement.
     */
    object DiffusionMore : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.DiffusionOtherDiffusionsScreen,
        Format.SeeMore
    )

    /**
     * Play and open clicks on other diffusions mirror DiffusionPlay and ShowDiffusion, using the
     * DiffusionOtherDiffusionsScreen emplacement.
     */
    object DiffusionOthersPlay : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.DiffusionOtherDiffusionsScreen,
        Format.DiffusionPlay
    )

    /**
     * The open counterpart of DiffusionOthersPlay, differing from it only by format.
     */
    object DiffusionOthers : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.DiffusionOtherDiffusionsScreen,
        Format.DiffusionScreen
    )

    // endregion
    // region Player screen
    object PlayerOpen : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.StickPlayer,
        Format.PlayerOpen
    )

    /**
     * The skip-ad and sticky navigation clicks use AdEmplacementDetail.Empty. Their formats alone
     * keep them apart within PLAYER.
     */
    object PlayerSkipAd : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Empty,
        Format.SkipAd
    )

    /**
     * Previous, next, backward and forward share PLAYER and Empty and differ only by format.
     */
    object PlayerStickyPrevious : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Empty,
        Format.PlayerPrevious
    )

    object PlayerStickyNext : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Empty,
        Format.PlayerNext
    )

    object PlayerStickyBackward : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Empty,
        Format.PlayerBackward
    )

    /**
     * Distinct from PlayerStickyBackward only by Format.PlayerForward.
     */
    object PlayerStickyForward : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Empty,
        Format.PlayerForward
    )

    /**
     * Sticky play and pause use StickPlayer, while the expanded versions use Empty. That
     * emplacement is the only difference between PlayerStickyPlay and PlayerExpandedPlay.
     */
    object PlayerStickyPlay : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.StickPlayer,
        Format.DiffusionPlay
    )

    /**
     * Pairs with PlayerExpandedPause, separated from it only by the StickPlayer emplacement.
     */
    object PlayerStickyPause : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.StickPlayer,
        Format.DiffusionPause
    )

    /**
     * The only difference from PlayerStickyPause is the Empty emplacement.
     */
    object PlayerExpandedPause : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Empty,
        Format.DiffusionPause
    )

    /**
     * Same domain and format as PlayerStickyPlay but with the Empty emplacement.
     */
    object PlayerExpandedPlay : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Empty,
        Format.DiffusionPlay
    )

    /**
     * The three-dots menu entries sit on ExpandedPlayer, each with its own format.
     */
    object PlayerThreeDotsOpen : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.PlayerThreeDotsOpen
    )

    /**
     * Three-dots share, distinct from the other share clicks by its PLAYER domain and dedicated
     * format.
     */
    object PlayerThreeDotsShare : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.PlayerThreeDotsShare
    )

    /**
     * Uses Format.PlayerThreeDotsShow, not Format.ShowScreen.
     */
    object PlayerThreeDotsShow : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.PlayerThreeDotsShow
    )

    /**
     * Uses Format.PlayerThreeDotsDiffusion, not Format.DiffusionScreen.
     */
    object PlayerThreeDotsDiffusion : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.PlayerThreeDotsDiffusion
    )

    /**
     * Same format as ShowFavouriteAdd. The PLAYER domain and ExpandedPlayer emplacement keep it
     * distinct.
     */
    object PlayerShowFavouriteAdd : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.FavouriteAdd
    )

    /**
     * The remove counterpart, equal to no other FavouriteDelete entry because of its domain.
     */
    object PlayerShowFavouriteRemove : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.FavouriteDelete
    )

    /**
     * Playlist and queue clicks also live on ExpandedPlayer.
     */
    object PlayerOpenPlaylist : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.OpenPlaylist
    )

    /**
     * Distinct from PlayerOpenPlaylist only by Format.PlayerQueueMove.
     */
    object PlayerQueueMove : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.PlayerQueueMove
    )

    /**
     * The speed control shares PLAYER and ExpandedPlayer with the entries above.
     */
    object PlayerSpeed : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.ExpandedPlayer,
        Format.Speed
    )

    /**
     * Live and beginning jumps use the Header emplacement. No other domain uses it here.
     */
    object PlayerGoToLive : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Header,
        Format.BackToLive
    )

    /**
     * Refers to Format.BackToBeggining as named.
     */
    object PlayerGoToBeginning : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Header,
        Format.BackToBeggining
    )

    /**
     * Format.Close is shared with VoxmPushInAppFavoritesClose. The PLAYER domain and Empty
     * emplacement keep this one distinct.
     */
    object PlayerClose : TrackingClickConfig(
        FeatureDomain.PLAYER,
        AdEmplacementDetail.Empty,
        Format.Close
    )
    // endregion
    // region Categories screen
    object CategoryHumor : TrackingClickConfig(
        FeatureDomain.EMPTY,
        AdEmplacementDetail.Categories,
        Format.Humor
    )

    /**
     * The category entries all use FeatureDomain.EMPTY and Categories. equals still compares the
     * EMPTY domain's id, so they differ only by format.
     */
    object CategoryMusic : TrackingClickConfig(
        FeatureDomain.EMPTY,
        AdEmplacementDetail.Categories,
        Format.Musique
    )

    /**
     * Another category tap, separated from the rest by Format.Culture.
     */
    object CategoryCulture : TrackingClickConfig(
        FeatureDomain.EMPTY,
        AdEmplacementDetail.Categories,
        Format.Culture
    )

    /**
     * Another category tap, separated from the rest by Format.Info.
     */
    object CategoryInfo : TrackingClickConfig(
        FeatureDomain.EMPTY,
        AdEmplacementDetail.Categories,
        Format.Info
    )

    /**
     * The last category entry, again distinguished only by its format.
     */
    object CategoryWeLikeItWeTellAboutIt : TrackingClickConfig(
        FeatureDomain.EMPTY,
        AdEmplacementDetail.Categories,
        Format.WeLikeItWeTellAboutIt
    )

    // endregion
    // region My shows screen
    object SearchFavouriteAddFromMyShows : TrackingClickConfig(
        FeatureDomain.MY_SHOWS,
        AdEmplacementDetail.FavouriteSearchResults,
        Format.FavouriteAdd
    )

    /**
     * The my-shows favourite toggles use FavouriteSearchResults, not ShowScreen. This keeps them
     * unequal to ShowFavouriteAdd and ShowFavouriteRemove.
     */
    object SearchFavouriteRemoveFromMyShows : TrackingClickConfig(
        FeatureDomain.MY_SHOWS,
        AdEmplacementDetail.FavouriteSearchResults,
        Format.FavouriteDelete
    )
    // endregion
    // region Favoris screen
    object FavouriteShowOpen : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.ShowList,
        Format.ShowScreen
    )

    /**
     * Carousel play and open use FavoriteCarrousel, while FavouriteShowOpen uses ShowList.
     */
    object FavouriteDiffusionPlay : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.FavoriteCarrousel,
        Format.DiffusionPlay
    )

    /**
     * The open counterpart of FavouriteDiffusionPlay, differing only by format.
     */
    object FavouriteDiffusionOpen : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.FavoriteCarrousel,
        Format.DiffusionScreen
    )

    /**
     * NoFavoriteAddNew and FavoriteListItemAddNew both use Format.SearchButton. They differ only
     * by emplacement: NoFavorite versus ShowList.
     */
    object NoFavoriteAddNew : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.NoFavorite,
        Format.SearchButton
    )

    /**
     * The object's name matches the Format constant it carries. The object combines that format
     * with FAVOURITE and FavoriteList.
     */
    object FavouriteDelete : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.FavoriteList,
        Format.FavouriteDelete
    )

    /**
     * Edit-mode close, open and move entries share FAVOURITE and FavoriteList and differ only by
     * format.
     */
    object FavouriteEditModeClose : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.FavoriteList,
        Format.FavouriteEditModeClose
    )

    /**
     * The open counterpart of FavouriteEditModeClose.
     */
    object FavouriteEditModeOpen : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.FavoriteList,
        Format.FavouriteEditModeOpen
    )

    /**
     * The reorder tap in the favourites list, distinct by Format.FavouriteMoveItem.
     */
    object FavouriteMoveItem : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.FavoriteList,
        Format.FavouriteMoveItem
    )

    /**
     * Shares FAVOURITE and ShowList with FavouriteShowOpen, distinct by Format.SearchButton.
     */
    object FavoriteListItemAddNew : TrackingClickConfig(
        FeatureDomain.FAVOURITE,
        AdEmplacementDetail.ShowList,
        Format.SearchButton
    )
    // endregion
    // region PodcastNatif screen
    object PodcastNatifPodcast : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.NativePodcastScreen,
        Format.Podcast
    )

    /**
     * The native podcast entries reuse generic formats (Podcast, Share, FavouriteAdd,
     * FavouriteDelete, DiffusionPlay). NativePodcastScreen keeps them distinct from the
     * show-screen versions.
     */
    object PodcastNatifShare : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.NativePodcastScreen,
        Format.Share
    )

    /**
     * Distinct from ShowFavouriteAdd only by the NativePodcastScreen emplacement.
     */
    object PodcastNatifFavouriteAdd : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.NativePodcastScreen,
        Format.FavouriteAdd
    )

    /**
     * Distinct from ShowFavouriteRemove only by the NativePodcastScreen emplacement.
     */
    object PodcastNatifFavouriteRemove : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.NativePodcastScreen,
        Format.FavouriteDelete
    )

    /**
     * Distinct from ShowPlay only by the NativePodcastScreen emplacement.
     */
    object PodcastNatifPlay : TrackingClickConfig(
        FeatureDomain.PROGRAMS,
        AdEmplacementDetail.NativePodcastScreen,
        Format.DiffusionPlay
    )

    // endregion
    // region Article screen
    object ArticleShare : TrackingClickConfig(
        FeatureDomain.ACTUALITIES,
        AdEmplacementDetail.Article,
        Format.Share
    )

    // endregion
    // region Alarm screen
    object AlarmAdd : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Alarm,
        Format.AlarmAdd
    )

    /**
     * The six alarm entries share TOOLS and Alarm, and each has its own format.
     */
    object AlarmValidate : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Alarm,
        Format.AlarmValidate
    )

    /**
     * Alarm deletion, distinct from the other alarm clicks only by format.
     */
    object AlarmDelete : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Alarm,
        Format.AlarmDelete
    )

    /**
     * The snooze, stop and continue entries follow the same pattern as the alarm entries above
     * them.
     */
    object AlarmSnooze : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Alarm,
        Format.AlarmSnooze
    )

    /**
     * Distinct from AlarmSnooze and AlarmContinue only by format.
     */
    object AlarmStop : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Alarm,
        Format.AlarmStop
    )

    /**
     * The last alarm entry, again set apart only by its format.
     */
    object AlarmContinue : TrackingClickConfig(
        FeatureDomain.TOOLS,
        AdEmplacementDetail.Alarm,
        Format.AlarmContinue
    )
    // endregion
    // region Tabbar
    object TabbarHome : TrackingClickConfig(
        FeatureDomain.TABBAR,
        AdEmplacementDetail.Sections,
        Format.Home
    )

    /**
     * Refers to Format.MySHows as named. The tabbar entries share TABBAR and Sections.
     */
    object TabbarFavourite : TrackingClickConfig(
        FeatureDomain.TABBAR,
        AdEmplacementDetail.Sections,
        Format.MySHows
    )

    /**
     * Tabbar categories tap, distinct from the other tabs by Format.Categories.
     */
    object TabbarCategories : TrackingClickConfig(
        FeatureDomain.TABBAR,
        AdEmplacementDetail.Sections,
        Format.Categories
    )

    /**
     * Tabbar programs tap, distinct by Format.Programs.
     */
    object TabbarProgram : TrackingClickConfig(
        FeatureDomain.TABBAR,
        AdEmplacementDetail.Sections,
        Format.Programs
    )
    // endregion
    // region Push in app
    object VoxmViewRecordVoiceMessage : TrackingClickConfig(
        FeatureDomain.VOXM,
        AdEmplacementDetail.Empty,
        Format.VoxmViewRecordVoiceMessage
    )

    /**
     * The VOXM entries all use the Empty emplacement. The format is the only value separating
     * them.
     */
    object VoxmViewRetryRecordVoiceMessage : TrackingClickConfig(
        FeatureDomain.VOXM,
        AdEmplacementDetail.Empty,
        Format.VoxmViewRetryRecordVoiceMessage
    )

    /**
     * Distinct from the record and retry entries only by format.
     */
    object VoxmViewSendVoiceMessage : TrackingClickConfig(
        FeatureDomain.VOXM,
        AdEmplacementDetail.Empty,
        Format.VoxmViewSendVoiceMessage
    )

    /**
     * Playback of a recorded voice message, again told apart by format alone.
     */
    object VoxmViewPlayVoiceMessage : TrackingClickConfig(
        FeatureDomain.VOXM,
        AdEmplacementDetail.Empty,
        Format.VoxmViewPlayVoiceMessage
    )

    /**
     * The microphone authorization entries follow the same VOXM and Empty pattern.
     */
    object VoxmViewMicAuthorization : TrackingClickConfig(
        FeatureDomain.VOXM,
        AdEmplacementDetail.Empty,
        Format.VoxmViewMicAuthorization
    )

    /**
     * Distinct from VoxmViewMicModalAuthorizationAgreed only by format.
     */
    object VoxmViewMicModalAuthorizationDenied : TrackingClickConfig(
        FeatureDomain.VOXM,
        AdEmplacementDetail.Empty,
        Format.VoxmViewMicModalAuthorizationDenied
    )

    /**
     * The agreed counterpart of the entry above.
     */
    object VoxmViewMicModalAuthorizationAgreed : TrackingClickConfig(
        FeatureDomain.VOXM,
        AdEmplacementDetail.Empty,
        Format.VoxmViewMicModalAuthorizationAgreed
    )

    /**
     * Shares Format.Close with PlayerClose, distinct by the PUSH_IN_APP_FAVORITES domain.
     */
    object VoxmPushInAppFavoritesClose : TrackingClickConfig(
        FeatureDomain.PUSH_IN_APP_FAVORITES,
        AdEmplacementDetail.Empty,
        Format.Close
    )

    /**
     * Shares PUSH_IN_APP_FAVORITES and Empty with the close entry above and differs only by
     * format.
     */
    object VoxmPushInAppFavoritesDontPromote : TrackingClickConfig(
        FeatureDomain.PUSH_IN_APP_FAVORITES,
        AdEmplacementDetail.Empty,
        Format.VoxmPushInAppFavoritesDontPromote
    )

    /**
     * Unlike its two neighbours, this entry uses FeatureDomain.EMPTY rather than
     * PUSH_IN_APP_FAVORITES.
     */
    object VoxmPushInAppFavoritesDisplay : TrackingClickConfig(
        FeatureDomain.EMPTY,
        AdEmplacementDetail.Empty,
        Format.VoxmPushInAppFavoritesDisplay
    )

    // endregion

    override fun equals(other: Any?): Boolean {
        // Identity short-circuit. Each object equals itself without reading any field.
        if (this === other)
            return true

        // Null and values of any other type are unequal. After this check, other is smart-cast to
        // TrackingClickConfig for the field reads below.
        if (other == null || other !is TrackingClickConfig)
            return false

        // Compares the id and tags, not the subclass, so the type of instance does not matter. For
        // example, getUseCaseEnumForTag(PLAYER, Header, BackToLive) == PlayerGoToLive is true.
        return this.featureDomain.id == other.featureDomain.id
            && this.adEmplacementDetail.tag == other.adEmplacementDetail.tag
            && this.format.tag == other.format.tag
    }

    /**
     * Sums featureDomain.id and the two tag hash codes. Equal triples always give equal sums,
     * which keeps hashCode consistent with equals. Int addition wraps on overflow without error.
     * For example, an id of 3 with tag hashes 10 and 20 yields 33, and different triples can still
     * collide.
     */
    override fun hashCode(): Int {
        return featureDomain.id +
            adEmplacementDetail.tag.hashCode() +
            format.tag.hashCode()
    }

    /**
     * A plain class, not an object, so each construction yields a new instance. Its match with a
     * predefined entry holds only through the overridden equals, so compare with ==, never ===.
     */
    class CustomTrackingClickConfig(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format
    ) : TrackingClickConfig(
        featureDomain,
        adEmplacementDetail,
        format
    )

    /**
     * The factory never looks up the matching predefined object. It always returns a fresh
     * CustomTrackingClickConfig, which equals that object only by value.
     */
    companion object {
        /**
         * Lets Java code call TrackingClickConfig.getUseCaseEnumForTag directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun getUseCaseEnumForTag(
            featureDomain: FeatureDomain,
            adEmplacementDetail: AdEmplacementDetail,
            format: Format
        ): TrackingClickConfig = CustomTrackingClickConfig(
            featureDomain,
            adEmplacementDetail,
            format
        )
    }
}
