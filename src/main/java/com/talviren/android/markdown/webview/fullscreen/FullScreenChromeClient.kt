/*
 * Shows a web page's full-screen content in a full-screen dialog instead of inside the WebView.
 * onShowCustomView builds an anonymous FullScreenDialog and calls show(view). While the dialog is
 * attached, it hides the navigation bar and locks the activity to its current orientation, and it
 * restores both when detached. Unless the view's class simple name is ContentVideoView, show(view)
 * rotates the content 90 degrees when the screen is not already landscape. A back press or detach
 * calls onHideCustomView, which dismisses and clears the one held dialog; detach also reports the
 * hidden view through the callback.
 */
package com.talviren.android.markdown.webview.fullscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.view.Surface
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout

class FullScreenChromeClient(val context: Context) : WebChromeClient() {
    /**
     * The dialog currently showing the custom view, or null after onHideCustomView.
     */
    private var dialog: Dialog? = null

    private open class FullScreenDialog(private val dialogContext: Context) :
        Dialog(dialogContext, android.R.style.Theme_NoTitleBar_Fullscreen) {

        /**
         * Saved on attach and written back on detach; it stays 0 when the context is not an
         * Activity.
         */
        private var oldRequestedOrientation: Int = 0
        private var oldSystemUiVisibility: Int = 0
        /**
         * Hides the navigation bar and keeps it hidden in immersive mode while the dialog is
         * attached.
         */
        private val fullScreenSystemUiVisibility: Int by lazy {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        }

        /**
         * Turns the display rotation plus its width and height into a SCREEN_ORIENTATION constant
         * that can be used to lock the current orientation. For example, ROTATION_90 at 1920x1080
         * gives LANDSCAPE, while ROTATION_90 with width under height gives REVERSE_PORTRAIT. The
         * else branch covers ROTATION_0, and a square display counts as landscape.
         */
        private fun getCurrentOrientation(activity: Activity): Int {
            val windowManager = activity.windowManager
            val display = windowManager.defaultDisplay
            val rotation = display.rotation
            val size = Point().apply {
                display.getSize(this)
            }
            val displayWidth = size.x
            val displayHeight = size.y

            return when (rotation) {
                Surface.ROTATION_90 -> {
                    if (displayWidth > displayHeight) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    }
                }
                Surface.ROTATION_180 -> {
                    if (displayHeight > displayWidth) {
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                }
                Surface.ROTATION_270 -> {
                    if (displayWidth > displayHeight) {
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                else -> {
                    if (displayWidth >= displayHeight) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }

        private fun rotateView(view: View, rotation: Float) {
            // Posted so that width and height are the laid-out size. Rotating clockwise about the
            // top-left corner swings the view left of its origin, so x moves it right by its old
            // width, and the layout params swap the two sides. For example, a 1080x1920 view is
            // relaid as 1920x1080, spans x -1080..0 after rotation, and is shifted by 1080 to
            // cover the original area.
            view.post {
                view.apply {
                    pivotX = 0F
                    pivotY = 0F
                    setRotation(rotation)
                    x = view.width.toFloat()
                    y = 0F
                    layoutParams = FrameLayout.LayoutParams(view.height, view.width)
                }
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            window?.decorView?.let { decorView ->
                oldSystemUiVisibility = decorView.windowSystemUiVisibility
                window?.decorView?.systemUiVisibility =
                    fullScreenSystemUiVisibility
                if (dialogContext is Activity) {
                    oldRequestedOrientation = dialogContext.requestedOrientation
                    // Locks the activity to its present orientation so it does not rotate while
                    // the dialog is shown.
                    dialogContext.requestedOrientation = getCurrentOrientation(dialogContext)
                }
            }
        }

        @SuppressLint("WrongConstant")
        override fun onDetachedFromWindow() {
            window?.decorView?.systemUiVisibility = oldSystemUiVisibility
            (dialogContext as? Activity)?.requestedOrientation = oldRequestedOrientation
            super.onDetachedFromWindow()
        }

        /**
         * Blocks the no-argument show, because the content view and rotation must be set up first.
         */
        override fun show() {
            throw IllegalStateException("Use FullScreenDialog.show(View) instead")
        }

        fun show(view: View) {
            setContentView(view)

            // Compared by simple class name, so any class with that name skips rotation.
            if (view::class.java.simpleName != "ContentVideoView") {
                // rotate the content to landscape unless the screen already is in landscape
                (dialogContext as? Activity)?.run {
                    when (getCurrentOrientation(this)) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                        -> {
                        }
                        else -> {
                            rotateView(view, ROTATION_DEGREES)
                        }
                    }
                } ?: run {
                    // With a non-Activity context the orientation cannot be read, so the content
                    // is always rotated.
                    rotateView(view, ROTATION_DEGREES)
                }
            }

            super.show()
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A new dialog is created for each custom view, and it captures that call's callback.
        dialog = object : FullScreenDialog(context) {
            override fun onBackPressed() {
                // Clears the held dialog before the default back handling runs.
                this@FullScreenChromeClient.onHideCustomView()
                super.onBackPressed()
            }

            override fun onDetachedFromWindow() {
                // Runs on every dismissal path, so the dialog reference is cleared and the WebView
                // is told the custom view is gone.
                this@FullScreenChromeClient.onHideCustomView()
                callback.onCustomViewHidden()
                super.onDetachedFromWindow()
            }
        }
            .also { it.show(view) }
    }

    override fun onHideCustomView() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        /**
         * Positive degrees rotate clockwise.
         */
        private const val ROTATION_DEGREES = 90F
    }
}
