/*
 * Defines a closed set of ad placement labels. Each subtype passes one fixed string into the
 * constructor, and callers read it back as `tag`. Most subtypes are singleton objects with literal
 * text. CustomCategory builds its tag from a caller-supplied category, and
 * CustomAdEmplacementDetail takes any tag unchanged. Because the class is sealed, every direct
 * subtype is listed here.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums

/**
 * `tag` is the only state. It is a read-only val set once at construction, and the base class adds
 * no equality, so instances compare by identity.
 */
sealed class AdEmplacementDetail(val tag: String) {
    object Home : AdEmplacementDetail("Accueil")
    object NoFavorite : AdEmplacementDetail("0_favori")
    object FavoriteCarrousel : AdEmplacementDetail("Carrousel_favoris")
    object FavoriteList : AdEmplacementDetail("Liste_emission")
    object FavouriteSearchResults : AdEmplacementDetail("Resultats_recherche_favoris")
    object ProgramInsert : AdEmplacementDetail("Encart_grille_programmes")
    object Timetable : AdEmplacementDetail("Grille_horaire")
    object Preview : AdEmplacementDetail("Avant_premiere")
    object News : AdEmplacementDetail("Actus")
    object HeadlinesSection : AdEmplacementDetail("MEA")
    object HeadlinesShortcut : AdEmplacementDetail("acces_rapide")
    object Podcast : AdEmplacementDetail("Podcast")
    object Tools : AdEmplacementDetail("Outils")
    object Settings : AdEmplacementDetail("Reglages")
    object ShowScreen : AdEmplacementDetail("Fiche_emission")
    object DiffusionScreen : AdEmplacementDetail("Fiche_diffusion")
    object DiffusionOtherDiffusionsScreen :
        AdEmplacementDetail("Fiche_diffusion_autres_diffusions")

    object EpisodeScreen : AdEmplacementDetail("Fiche_episode")
    object EpisodeOtherEpisodesScreen : AdEmplacementDetail("Fiche_episode_autres_episodes")
    object NativePodcastScreen : AdEmplacementDetail("Fiche_podcast_natif")
    object Sections : AdEmplacementDetail("Sections")
    object CategoryCulture : AdEmplacementDetail("Categorie_Culture")
    object CategoryInfo : AdEmplacementDetail("Categorie_Info")
    object CategoryHumor : AdEmplacementDetail("Categorie_Humour")
    object CategoryMusic : AdEmplacementDetail("Categorie_Musique")
    /**
     * The tag is the category prefixed with "Categorie_". For example, CustomCategory("Sport")
     * gives "Categorie_Sport". CustomCategory("Culture") gives the same tag as CategoryCulture but
     * is a different, non-equal object, and each call creates a new instance.
     */
    class CustomCategory(category: String) : AdEmplacementDetail("Categorie_$category")
    object Alarm : AdEmplacementDetail("Reveil")
    object StickPlayer : AdEmplacementDetail("Sticky_player")
    object ExpandedPlayer : AdEmplacementDetail("Player_etendu")
    object ExternalDevice : AdEmplacementDetail("Device_externe")
    object SearchResults : AdEmplacementDetail("Resultats_recherche")
    object Live : AdEmplacementDetail("Direct")
    object Article : AdEmplacementDetail("Article")
    object Categories : AdEmplacementDetail("Categories")
    object ShowList : AdEmplacementDetail("Liste_emissions")
    object Header : AdEmplacementDetail("En_tete")

    object Empty : AdEmplacementDetail("")

    /**
     * The tag passes through as given, so it can match a singleton's tag while remaining a
     * separate instance. A `when` over this type needs `is` checks for this class and
     * CustomCategory.
     */
    class CustomAdEmplacementDetail(tag: String) : AdEmplacementDetail(tag)
}
