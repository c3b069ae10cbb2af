/*
 * Defines a closed set of analytics format values, each a singleton carrying a fixed string tag. A
 * single open-ended case builds a tag at runtime instead. Callers pick a case and read its tag.
 * The companion object adds plain string constants that are not Format values themselves. None of
 * the cases hold mutable state, so the singletons can be shared freely.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums

/**
 * Being sealed, every subtype is declared here, so a Kotlin when over a Format can be exhaustive
 * without an else branch.
 */
sealed class Format(val tag: String) {
    /**
     * A plain class rather than a data class, so equals is identity-based: two CustomFormat("x")
     * instances are not equal even though their tags match, while comparing tags still works.
     */
    class CustomFormat(tag: String) : Format(tag)
    object EMPTY: Format("")

    /**
     * Each case below is a Kotlin object, so one instance exists per case and == comparisons
     * between cases behave as identity checks.
     */
    object PlayerPrevious: Format("Previous")
    object PlayerNext: Format("Next")
    object PlayerBackward: Format("moins_10_secondes")
    object PlayerForward: Format("plus_10_secondes")
    object PlayerThreeDotsOpen: Format("tridot_ouverture")
    object PlayerThreeDotsShow: Format("tridot_emission")
    object PlayerThreeDotsShare: Format("tridot_partager")
    object PlayerThreeDotsDiffusion: Format("tridot_diffusion")
    object PlayerQueueMove: Format("deplacement_item_playlist")

    object PlayerOpen: Format("Grand_lecteur_open")
    object EpisodePlay: Format("Lecture_episode")
    object DiffusionPlay: Format("Lecture_diffusion")
    object DiffusionPause: Format("Pause_diffusion")

    object Article: Format("Article")
    object Podcast: Format("Podcast")
    object Video: Format("Video")
    object Programs: Format("Programmes")
    object Share: Format("Partage")
    object ChromecastConnection: Format("Connexion_chromecast")
    object Notation: Format("Notez_app")
    object FavouriteAdd: Format("Mise_en_favoris")
    object FavouriteDelete: Format("Suppression_favori")
    object SleepMode: Format("Mise_en_veille")
    object Speed: Format("Vitesse_lecture")

    object Chronicles: Format("Chroniques")

    object AutoPlayOn: Format("Lecture_playlist_active")
    object AutoPlayOff: Format("Lecture_playlist_desactive")
    object AutoPlayLiveOn: Format("Lecture_auto_active")
    object AutoPlayLievOff: Format("Lecture_auto_desactive")
    object NotificationOn: Format("Notification_active")
    object NotificationOff: Format("Notification_desactive")

    object Menu: Format("Menu")
    object Home: Format("Accueil")
    object Search: Format("Recherche")
    object Delete: Format("Supprimer")
    object Settings: Format("Reglages")
    /**
     * Tags are stored exactly as written, including letter case and accented characters; this
     * class applies no normalization.
     */
    object Credits: Format("Crédits")
    object Rgdp: Format("Rgdp")
    object SearchButton: Format("Bouton_recherche")
    object MySHows: Format("Mes_emissions")
    object OpenPlaylist: Format("ouverture_playlist")
    object FavouriteEditModeOpen: Format("ouverture_mode_edition")
    object FavouriteEditModeClose: Format("fermeture_mode_edition")
    object FavouriteMoveItem: Format("deplacement_favori")
    object Timetable: Format("Grille_horaire")
    object WatchLive: Format("Voir_le_direct")
    object BackToLive: Format("Retour_au_direct")
    object BackToBeggining: Format("Retour_au_debut")
    object ContactReactShow: Format("Reagir_sur_les_emissions")
    object ContactShow: Format("Demande_de_contact")
    object SeeMore: Format("voir_plus")

    object ContactUs: Format("Nous_contacter")
    object ContactMediator: Format("Contacter_le_mediateur")
    object ContactHelpUs: Format("Nous_aider_a_ameliorer_application")

    object React: Format("reagir")
    object Close: Format("Fermer")
    object VoxmViewPlayVoiceMessage: Format("note_vocale_ecouter_message")
    object VoxmViewMicAuthorization: Format("note_vocale_autoriser_micro")
    object VoxmViewMicModalAuthorizationAgreed: Format("note_vocale_autoriser_micro_modale")
    object VoxmViewMicModalAuthorizationDenied: Format("note_vocale_refuser_micro_modale")
    object VoxmViewRetryRecordVoiceMessage: Format("note_vocale_recommencer")
    object VoxmViewRecordVoiceMessage: Format("note_vocale_enregistrer")
    object VoxmViewSendVoiceMessage: Format("note_vocale_envoyer")
    object SkipAd: Format("SkipAd")
    /**
     * Shares the tag "intervenir_vocal" with ShowReact, so a consumer keyed on tag strings cannot
     * tell these two apart, whereas comparing the objects can.
     */
    object VoxmPushInAppFavoritesVoiceMessage: Format("intervenir_vocal")
    object VoxmPushInAppFavoritesDisplay: Format("voxm_push_inapp_favoris_display")
    object VoxmPushInAppFavoritesDontPromote: Format("ne_plus_me_demander")

    object WeLikeItWeTellAboutIt: Format("On_aime_on_vous_en_parle")

    object ShowReact: Format("intervenir_vocal")
    object ShowScreen: Format("Fiche_emission")
    object DiffusionScreen: Format("Fiche_diffusion")
    object NativePodcastScreen: Format("Fiche_podcast_natif")

    /**
     * Differs from the "intervenir_vocal" tag only by its capital letter; String equality in
     * Kotlin is case-sensitive, so these count as distinct tags.
     */
    object CommunicationVocal: Format("Intervenir_vocal")
    object CommunicationVocalMultipleInteractions: Format("intervenir_vocal_multiples_interactions")

    object PodcastEchoesInstalled: Format("Podcast_echoes_installe")
    object PodcastEchoesNotInstalled: Format("Podcast_echoes_non_installe")

    object BatteryOptimizationAccept: Format("autorisation_batterie")
    object BatteryOptimizationRefuse: Format("refus_batterie")


    // ALARM
    object Alarm: Format("Reveil")
    object AlarmSnooze: Format("reveil_repeter")
    object AlarmAdd: Format("reveil_ajouter")
    object AlarmValidate: Format("reveil_validation")
    object AlarmStop: Format("reveil_arreter")
    object AlarmDelete: Format("reveil_supprimer")
    object AlarmContinue: Format("reveil_continuer_lecture")

    /**
     * Like Crédits, this tag contains a non-ASCII character, which any byte-length or encoding
     * handling of tags must allow for.
     */
    object Categories: Format("Catégories")
    object Culture: Format("Culture")
    object Humor: Format("Humour")
    object Info: Format("Info")
    object Musique: Format("Musique")
    object BreakingNews: Format("breaking_news")

    /**
     * Compile-time String constants, inlined at each use site, which sit beside the Format cases
     * rather than being Format values.
     */
    companion object {
        const val INSTALL_RF = "install_RF"
        const val OPEN_RF = "open_RF"

        // These start with an underscore, so plain concatenation joins cleanly: for example
        // "Accueil" + HEADLINE_NAVIGATION_SUFFIX gives "Accueil_navigation", and "Accueil" +
        // HEADLINE_PLAY_DIFFUSION_SUFFIX gives "Accueil_lecture_diffusion".
        const val HEADLINE_NAVIGATION_SUFFIX = "_navigation"
        const val HEADLINE_PLAY_DIFFUSION_SUFFIX = "_lecture_diffusion"
        const val DIFFUSION_RESTRICT = "diffusion_click"
    }
}
