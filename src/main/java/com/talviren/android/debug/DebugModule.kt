package com.talviren.android.debug

/**
 * This class represent a module of the debug overlay.
 */
class DebugModule private constructor(val name: String, val callback: Callback) {

    /**
     * Represent the callback for a module.
     */
    interface Callback {
        /**
         * Called when the debug module is initialized.
         */
        fun onInitialize()

        /**
         * Called when the debug module is shown or hidden.
         */
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * Not set by the builder. It starts false for every new module.
     */
    var isInitialized = false

    /**
     * Creates instances of [DebugModule]
     */
    class Builder {
        private var name: String? = null
        private var callback: Callback? = null

        /** @see [DebugModule.name] */
        fun name(value: String) = apply { name = value }

        /** @see [DebugModule.callback] */
        fun callback(value: Callback) = apply { callback = value }

        /**
         * Builds a [DebugModule] to register to the [OverlayDebugger]
         */
        fun build(): DebugModule {
            // build throws IllegalStateException unless both name and callback were set. The
            // builder is the only way to create a module.
            val safeName = name ?: throw IllegalStateException("Module must have a name.")
            val safeCallback = callback ?: throw IllegalStateException("Module must have a callback.")

            return DebugModule(safeName, safeCallback)
        }
    }
}
