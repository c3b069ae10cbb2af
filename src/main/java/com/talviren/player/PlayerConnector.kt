package com.talviren.player

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talviren.player.logger.Logger

/**
 * The main goal of this class is to provide a more simple interface to connect or disconnect to the
 * MediaBrowserCompat and MediaControllerCompat objects.
 *
 * @param context Application's context
 * @param serviceComponent Component of the Application's PlayerService class
 * @param logger Logger used to report connection events
 * @param lifecycleOwner (Optional) LifecycleRegistry of the Activity/Fragment that uses it
 */
class PlayerConnector(
    private val context: Context,
    private val serviceComponent: ComponentName,
    private val logger: Logger,
    lifecycleOwner: LifecycleOwner?,
) : DefaultLifecycleObserver {

    /**
     * Wraps both a plain message for a refused connection and a RemoteException raised while
     * building the controller.
     */
    class PlayerConnectorException : Exception {
        constructor(message: String) : super(message)
        constructor(cause: Throwable) : super(cause)
    }

    /**
     * This constructor is to simplify usage and usually this constructor should be used.
     *
     * @param context Application's context
     * @param playerServiceClass [Class] of the Application's PlayerService
     * @param useDirectBoot Flag passed on to the [Logger]
     * @param lifecycleOwner (Optional) LifecycleRegistry of the Activity/Fragment that uses it
     */
    constructor(
        context: Context,
        playerServiceClass: Class<*>,
        useDirectBoot: Boolean = false,
        lifecycleOwner: LifecycleOwner? = null,
    ) : this(
        context,
        ComponentName(context, playerServiceClass),
        Logger(useDirectBoot, false),
        lifecycleOwner,
    )

    /**
     * Both are null before the first connect and after disconnect, and they are recreated on the
     * next connect.
     */
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaBrowserConnectionCallback: MediaBrowserCompat.ConnectionCallback? = null

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    private fun connectionSucceedCreateMediaController(
        onSucceed: (MediaBrowserCompat, MediaControllerCompat) -> Unit,
        onError: (String, PlayerConnectorException) -> Unit,
    ) {
        try {
            logger.w(LOG_TAG, "onConnected()")

            val mediaBrowser = requireMediaBrowser()

            // Throws RemoteException if the session token cannot be used, which is reported
            // through onError instead of onSucceed.
            val mediaController = MediaControllerCompat(
                context,
                mediaBrowser.sessionToken,
            )
            onSucceed.invoke(mediaBrowser, mediaController)
        } catch (e: RemoteException) {
            onError.invoke(
                "Error could not connect to media contoller.",
                PlayerConnectorException(e),
            )
        }
    }

    private fun requireMediaBrowser(): MediaBrowserCompat {
        // A null browser is reported as IllegalArgumentException carrying the text of an
        // IllegalStateException, so the catch in connect does not swallow it.
        return mediaBrowser
            ?: throw IllegalArgumentException(
                IllegalStateException(
                    "MediaBrowser has not been instancied or set as null by disconnect()",
                ).toString(),
            )
    }

    /**
     * Connect MediaBrowserCompat and MediaControllerCompat
     *
     * @param onSucceed Callback if connection to MediaBrowserCompat and MediaControllerCompat is a success
     * @param onError Callback if an error occurs during connecting mediaBrowser and mediaController.
     */
    fun connect(
        onSucceed: (MediaBrowserCompat, MediaControllerCompat) -> Unit,
        onError: (String, PlayerConnectorException) -> Unit,
    ) {
        logger.v(
            LOG_TAG,
            "connect() : mediaBrowser=$mediaBrowser, isConnected=${isConnected()}, isConnecting=${!isConnected()}",
        )

        // Already connected: skip the browser connect and build a new controller right away, so
        // onSucceed still runs for this caller.
        if (isConnected()) {
            connectionSucceedCreateMediaController(onSucceed, onError)
            return
        }

        // An existing callback is kept, so while it lives the callbacks from the first connect
        // call stay in use and later callbacks passed in are ignored.
        mediaBrowserConnectionCallback = mediaBrowserConnectionCallback ?: object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                connectionSucceedCreateMediaController(onSucceed, onError)
            }

            override fun onConnectionSuspended() {
                logger.v(LOG_TAG, "onMediaBrowserConnectionSuspended()")
            }

            override fun onConnectionFailed() {
                // The Service has refused our connection
                logger.w(LOG_TAG, "onConnectionFailed()")
                onError.invoke(
                    "Error could not connect to media browser.",
                    PlayerConnectorException(
                        "MediaBrowserCompat.ConnectionCallback.onConnectFailed() received.",
                    ),
                )
            }
        }

        // Create MediaBrowserCompat
        mediaBrowser = mediaBrowser ?: MediaBrowserCompat(
            context,
            serviceComponent,
            mediaBrowserConnectionCallback,
            null,
        )

        // MediaBrowserCompat.connect throws IllegalStateException if it is already connecting or
        // connected; that is only logged, and the pending callback still fires.
        try {
            // Connect a media browser just to get the media session token. There are other ways
            // this can be done, for example by sharing the session token directly.
            requireMediaBrowser().connect()
        } catch (e: IllegalStateException) {
            logger.w(LOG_TAG, e, "Error when trying to connect mediaBrowser")
        }
    }

    /**
     * Disconnect MediaBrowserCompat and clear MediaControllerCompat
     */
    fun disconnect() {
        logger.v(LOG_TAG, "disconnect()")
        // Calling disconnect twice, or before connect, is a no-op.
        if (mediaBrowser == null) {
            logger.v(LOG_TAG, "already disconnected")
            return
        }

        requireMediaBrowser().disconnect()

        // Clearing the callback too makes the next connect bind the callbacks passed to it.
        mediaBrowser = null
        mediaBrowserConnectionCallback = null
    }

    /**
     * Return whether MediaBrowserCompat is connected or not
     *
     * @return True if MediaBrowserCompat is connected otherwise false
     */
    fun isConnected(): Boolean {
        return mediaBrowser?.isConnected ?: false
    }

    /**
     * Disconnects from MediaBrowserCompat when the owner is destroyed
     *
     * @param owner LifecycleOwner of activity or fragment
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only reached when a lifecycleOwner was given, as the observer is registered only then.
        disconnect()
    }

    companion object {
        private val LOG_TAG = PlayerConnector::class.java.simpleName
    }
}
