package com.talviren.android.debug

import android.content.Context

/**
 * Debug overlay.
 *
 * To initialize the debug overlay, customize the debug overlay modules in the AppApplication class like the following :
 *
 *         OverlayDebugger.addModule(DebugModule.Builder()
 *            .name("Page Name")
 *            .callback(callback)
 *            .build()
 *         )
 *
 * initialize in your Application class:
 * {OverlayDebugger.initialize(this)}
 *
 * override in the Activity :
 *
 * {{@code - override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
 *         OverlayDebugger.onKeyDown(keyCode)
 *         return super.onKeyDown(keyCode, event)
 *     }
 *
 *     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
 *         super.onActivityResult(requestCode, resultCode, data)
 *         OverlayDebugger.onActivityResult(requestCode)
 *     }}
 */
object OverlayDebugger {

    /**
     * Read and written as a plain static field from Java. This implementation never reads it.
     */
    @JvmStatic
    var verbose = false

    /**
     * No-op empty function.
     *
     * @context AppApplication.
     */
    @JvmStatic
    fun initialize(context: Context) {
        // no-op
    }

    /**
     * No-op empty function.
     *
     * @module: DebugModule to add to OverLayDebugger
     */
    @JvmStatic
    fun addModule(module: DebugModule) {
    }

    /**
     * No-op empty function.
     *
     * @keyCode
     */
    @JvmStatic
    fun onKeyDown(keyCode: Int) {
    }

    /**
     * No-op empty function.
     *
     * @requestCode
     */
    @JvmStatic
    fun onActivityResult(requestCode: Int) {
    }
}
