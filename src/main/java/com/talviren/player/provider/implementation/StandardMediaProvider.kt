/*
 * Builds a MediaProvider from four collaborators: an items repository, a browser item provider, a
 * custom action provider and a queue provider. Subclasses either pass all four to the primary
 * constructor or call the secondary one, which builds the standard browser, action and queue
 * providers itself. In that case one items repository is shared, so browsing and custom actions
 * look up the same stored items.
 */
package com.talviren.player.provider.implementation

import android.content.res.Resources
import com.talviren.player.provider.MediaProvider
import com.talviren.player.provider.browser.MediaBrowserItemProvider
import com.talviren.player.provider.implementation.action.StandardMediaCustomActionProvider
import com.talviren.player.provider.implementation.browser.StandardMediaBrowserItemProvider
import com.talviren.player.provider.implementation.queue.StandardMediaQueueProvider
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.repository.RecentsRepository
import com.talviren.player.provider.implementation.repository.StandardItemsRepository
import com.talviren.player.provider.queue.MediaQueueProvider

/**
 * A standard media provider
 *
 * @param itemsRepository repository in which all items will be saved
 * @param newBrowserItemProvider browser item provider
 * @param customActionProvider custom action provider
 * @param queueProvider queue provider
 */
abstract class StandardMediaProvider protected constructor(
    itemsRepository: ItemsRepository,
    newBrowserItemProvider: MediaBrowserItemProvider,
    customActionProvider: StandardMediaCustomActionProvider,
    queueProvider: MediaQueueProvider
) : MediaProvider(
    itemsRepository = itemsRepository,
    browserItemProvider = newBrowserItemProvider,
    customActionProvider = customActionProvider,
    queueProvider = queueProvider
) {

    /**
     * Defaults to a new StandardItemsRepository and no recents repository, in which case the
     * browser provider gets null. The same itemsRepository instance is passed to the parent and to
     * both the browser and custom action providers, while the queue provider gets only resources.
     */
    protected constructor(
        resources: Resources,
        itemsRepository: ItemsRepository = StandardItemsRepository(),
        recentsRepository: RecentsRepository? = null
    ) : this(
        itemsRepository,
        StandardMediaBrowserItemProvider(resources, itemsRepository, recentsRepository),
        StandardMediaCustomActionProvider(itemsRepository),
        StandardMediaQueueProvider(resources)
    )
}
