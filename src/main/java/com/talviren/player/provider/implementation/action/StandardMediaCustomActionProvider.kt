package com.talviren.player.provider.implementation.action

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat.CustomAction
import com.talviren.player.action.PlayerActionData
import com.talviren.player.provider.action.MediaCustomActionProvider
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.utils.getItemUuid

/**
 * A standard custom action provider, provide additional behavior to this provider. Available plugin types:
 * * [CustomActionPlugin]
 */
class StandardMediaCustomActionProvider(
    private val itemsRepository: ItemsRepository
): MediaCustomActionProvider()
{
    /**
     * Plugins are called in insertion order; the list is not synchronized, so add plugins before
     * actions are requested.
     */
    private val plugins = ArrayList<CustomActionPlugin>()

    /**
     * Add a plugin to the custom action provider
     *
     * @param plugin a plugin to add
     */
    fun addPlugin(plugin: CustomActionPlugin)
    {
        plugins.add(plugin)
    }

    override fun getCustomActions(data: PlayerActionData): List<CustomAction>
    {
        // Get item from repository
        val item = itemsRepository.get(data.mediaDescription.getItemUuid()) ?: return emptyList()

        // Actions from every plugin are concatenated in plugin order; duplicates are kept.
        val actions = ArrayList<CustomAction>()
        plugins.forEach { plugin ->
            plugin.getActions(item.playableItem, data).forEach { action ->
                val extra = action.extras ?: Bundle()
                // When the action already has extras, this writes the uuid into that existing
                // bundle and the action is returned as is.
                extra.putString(CUSTOM_ACTION_EXTRA_ITEM_UUID_ID, item.playableItem.uuid)
                // A new bundle must be attached to the action, otherwise the item uuid is lost
                actions.add(
                    if (action.extras == null) {
                        // Rebuilt only when the action had no extras, because the fresh Bundle
                        // above is not yet attached to it.
                        CustomAction.Builder(action.action, action.name, action.icon).setExtras(extra).build()
                    } else {
                        action
                    }
                )
            }
        }
        return actions
    }

    /**
     * Silently ignores actions that carry no item uuid or whose item is no longer in the
     * repository.
     */
    override fun onCustomAction(
        action: String,
        extra: String?,
        extraType: String?,
        extras: Bundle?
    )
    {
        val providedExtra = extras ?: return
        if (!providedExtra.containsKey(CUSTOM_ACTION_EXTRA_ITEM_UUID_ID)) {
            return
        }

        // Get item from repository
        val item = itemsRepository.get(providedExtra.getString(CUSTOM_ACTION_EXTRA_ITEM_UUID_ID))
            ?: return

        // Every plugin receives every action for the item; each plugin must filter on the action
        // name itself.
        plugins.forEach { plugin ->
            plugin.onCustomAction(action, extra, extraType, extras, item.playableItem)
        }
    }

    companion object {
        /**
         * Key under which getCustomActions stores the item uuid and onCustomAction reads it back;
         * both sides must use the same key.
         */
        private const val CUSTOM_ACTION_EXTRA_ITEM_UUID_ID = "standard.playback.custom.action.extra.item.uuid"
    }
}
