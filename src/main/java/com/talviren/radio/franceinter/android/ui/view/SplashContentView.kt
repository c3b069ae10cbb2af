/*
 * Inflates a splash screen layout and styles its background, reveal color, progress tint, logo,
 * texts and footer from styled attributes. showLoading fades the loading block in.
 * startEndAnimation shrinks the logo while the footer, and the loading block if visible, fade out.
 * When the shrink ends, a nested runnable scales the logo back and starts a circular reveal of
 * fadeEndView. That reveal's listener shows the view, then calls the stored AnimationEndListener.
 * The helpers reach the view only through weak references and stop once it is detached from its
 * window, so onFinish is then never called.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.talviren.radio.franceinter.android.R
import java.lang.ref.WeakReference
import kotlin.math.hypot

class SplashContentView : RelativeLayout {

    private lateinit var logoLayout: View
    private lateinit var loadingLayout: View
    private lateinit var fadeEndView: View
    private lateinit var footerContainer: View

    /**
     * Set by startEndAnimation and read only when the circular reveal ends. Null means nobody is
     * notified.
     */
    private var animSplashEndListener: AnimationEndListener? = null

    /**
     * Interface pour notifier de la fin des animations de fin de Splash.
     */
    interface AnimationEndListener {
        fun onFinish()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Runs once from the constructor. The lateinit fields must be assigned here before showLoading
     * or startEndAnimation touch them.
     */
    private fun init(context: Context, attrs: AttributeSet?) {

        val content = View.inflate(context, R.layout.view_splash_content_view, this)
        val logoTV = content.findViewById<ImageView>(R.id.splash_content_logo_image_view)
        val betweenLogoTV = content.findViewById<TextView>(R.id.splash_content_below_logo_text_view)
        val loadingTV = content.findViewById<TextView>(R.id.splash_content_loading_text_view)
        val footerTV = content.findViewById<TextView>(R.id.splash_content_footer_text_view)
        val progressBar = content.findViewById<CircularProgressIndicator>(R.id.splash_content_progress_bar)
        val footerImageView = content.findViewById<ImageView>(R.id.splash_content_footer_image_view)

        logoLayout = content.findViewById(R.id.splash_content_logo_layout)
        loadingLayout = content.findViewById(R.id.splash_content_loading_layout)
        fadeEndView = content.findViewById(R.id.splash_content_fade_end_view)
        footerContainer = content.findViewById(R.id.splash_content_footer_container)

        // Each attribute missing from the XML falls back to a white background, white reveal color
        // or black progress tint. Logo, texts and footer image keep the layout's own values unless
        // their attribute is present.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SplashContentView, 0, 0)
        try {
            content.findViewById<View>(R.id.splash_content_view).setBackgroundColor(
                typedArray.getColor(R.styleable.SplashContentView_scv_backgroundColor, BACKGROUND_DEFAULT_COLOR)
            )
            fadeEndView.setBackgroundColor(
                typedArray.getColor(R.styleable.SplashContentView_scv_fadeEndColor, FADE_END_DEFAULT_COLOR)
            )
            // LightingColorFilter takes multiply then add. Black as the multiplier zeroes every
            // source RGB channel, and the added progress color then replaces it. So any pixel
            // becomes exactly the chosen color, whatever the drawable's own color.
            progressBar.indeterminateDrawable!!.colorFilter = LightingColorFilter(
                DEFAULT_COLOR_ADD,
                typedArray.getColor(R.styleable.SplashContentView_scv_progressColor, PROGRESS_DEFAULT_COLOR)
            )

            if (typedArray.hasValue(R.styleable.SplashContentView_scv_logoImage)) {
                logoTV.setImageDrawable(typedArray.getDrawable(R.styleable.SplashContentView_scv_logoImage))
            }
            if (typedArray.hasValue(R.styleable.SplashContentView_scv_belowLogoText)) {
                betweenLogoTV.text = typedArray.getString(R.styleable.SplashContentView_scv_belowLogoText)
            }
            if (typedArray.hasValue(R.styleable.SplashContentView_scv_loadingText)) {
                loadingTV.text = typedArray.getString(R.styleable.SplashContentView_scv_loadingText)
            }
            if (typedArray.hasValue(R.styleable.SplashContentView_scv_footerText)) {
                footerTV.text = typedArray.getString(R.styleable.SplashContentView_scv_footerText)
            }
            if (typedArray.hasValue(R.styleable.SplashContentView_scv_footerDrawable)) {
                footerImageView.setImageDrawable(typedArray.getDrawable(R.styleable.SplashContentView_scv_footerDrawable))
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            typedArray.recycle()
        }
    }

    /**
     * Affichage de la progressBar.
     */
    fun showLoading() {
        // Alpha is reset first so the fade always starts from fully transparent, even if the block
        // was shown before.
        loadingLayout.alpha = 0f
        loadingLayout.visibility = VISIBLE
        ViewCompat.animate(loadingLayout)
            .alpha(1f)
            .setDuration(ANIM_LOADING_LAYOUT_FADE_IN_DURATION)
            .setInterpolator(LinearOutSlowInInterpolator())
            .start()
    }

    /**
     * Déclenche l'animation de disparition du Splash.
     */
    fun startEndAnimation(animSplashEndListener: AnimationEndListener?) {
        // Stored on the view because the listener is only needed once the chain of animations
        // completes, in EndOfSlpashAnimationListener.
        this.animSplashEndListener = animSplashEndListener

        // Le logo perd en échelle.
        ViewCompat.animate(logoLayout)
            .setDuration(ANIM_LOGO_LAYOUT_SCALE_IN_DURATION)
            .scaleX(ANIM_LOGO_LAYOUT_SCALE_FACTOR)
            .scaleY(ANIM_LOGO_LAYOUT_SCALE_FACTOR)
            .setInterpolator(AccelerateInterpolator(ANIM_LOGO_LAYOUT_SCALE_ACCELERATOR_FACTOR))
            .withEndAction(LogoLayoutScaleInEndActionRunnable(this))
            .start()

        // Les autres composants du Splash disparaissent doucement.
        val interpolator: Interpolator = LinearOutSlowInInterpolator()
        ViewCompat.animate(footerContainer)
            .alpha(0f)
            .setDuration(ANIM_OTHERS_FADE_OUT_DURATION)
            .setInterpolator(interpolator)
            .start()
        // Only a block that showLoading made visible is faded. A hidden one is left untouched.
        if (loadingLayout.visibility == VISIBLE) {
            ViewCompat.animate(loadingLayout)
                .alpha(0f)
                .setDuration(ANIM_OTHERS_FADE_OUT_DURATION)
                .setInterpolator(interpolator)
                .start()
        }
    }

    /**
     * Classe interne pour gérer l'enchaînement des animations.
     */
    private class LogoLayoutScaleInEndActionRunnable(splashContentView: SplashContentView) : Runnable {

        /**
         * Weak so a pending animation end action does not keep the view alive after it is removed.
         */
        private val refSplashContentView = WeakReference(splashContentView)

        override fun run() {
            // Throws if the view has already been collected by the time the scale-in ends.
            val splashContentView = refSplashContentView.get()!!
            // Stopping here ends the chain. No reveal starts and the AnimationEndListener is never
            // called.
            if (!ViewCompat.isAttachedToWindow(splashContentView)) {
                return
            }

            // On fait revenir le logo en taille normale
            ViewCompat.animate(splashContentView.logoLayout)
                .setDuration(ANIM_LOGO_LAYOUT_SCALE_OUT_DURATION)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(AccelerateInterpolator(ANIM_LOGO_LAYOUT_SCALE_ACCELERATOR_FACTOR))
                .start()

            // On fait apparaitre un rond de fade.
            val endSplashAnimation = lastAnim
            // Timing from startEndAnimation: the 200 ms shrink ends, then 100 ms of delay, then a
            // 350 ms reveal. onFinish therefore comes at about 650 ms. The logo's 200 ms scale
            // back runs during the delay and the reveal.
            endSplashAnimation.startDelay = ANIM_SPLASH_END_DELAY
            endSplashAnimation.duration = ANIM_SPLASH_END_DURATION
            endSplashAnimation.addListener(EndOfSlpashAnimationListener(refSplashContentView.get()))
            endSplashAnimation.start()
        }

        /**
         * Renvoi l'animateur
         */
        private val lastAnim: Animator
            get() {
                val splashContentView = refSplashContentView.get()!!
                val fadeEndView = splashContentView.fadeEndView
                // The reveal grows from the center to the distance of a corner. For a 1080×1920
                // view, cx = 540 and cy = 960, so the radius is hypot(540, 960) ≈ 1101. That
                // covers the whole view.
                val cx = fadeEndView.width / 2
                val cy = fadeEndView.height / 2
                return ViewAnimationUtils.createCircularReveal(
                    fadeEndView, cx, cy,
                    0f, hypot(cx.toDouble(), cy.toDouble()).toFloat()
                )
            }
    }

    /**
     * Classe interne pour s'assurer du bon affichage d'anims.
     */
    private class EndOfSlpashAnimationListener(view: SplashContentView?) : AnimatorListener {

        private val refView = WeakReference(view)

        /**
         * fadeEndView is made visible only as the reveal starts, and only while still attached.
         */
        override fun onAnimationStart(animation: Animator) {
            if (refView.get() != null) {
                if (!ViewCompat.isAttachedToWindow(refView.get()!!)) {
                } else {
                    refView.get()?.fadeEndView?.visibility = VISIBLE
                }
            }
        }

        /**
         * onFinish fires only if the view is still reachable, still attached and a listener was
         * passed to startEndAnimation.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (refView.get() != null) {
                if (!ViewCompat.isAttachedToWindow(refView.get()!!)) {
                    return
                }

                if (refView.get()?.animSplashEndListener == null) {
                    return
                }
                refView.get()?.animSplashEndListener?.onFinish()
            }
        }

        /**
         * Cancel and repeat need no handling. The reveal is created with no repeat settings.
         */
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        private const val BACKGROUND_DEFAULT_COLOR = Color.WHITE
        private const val FADE_END_DEFAULT_COLOR = Color.WHITE
        private const val PROGRESS_DEFAULT_COLOR = Color.BLACK
        private const val DEFAULT_COLOR_ADD = Color.BLACK

        /**
         * Durations are in milliseconds.
         */
        private const val ANIM_LOADING_LAYOUT_FADE_IN_DURATION = 250L
        private const val ANIM_LOGO_LAYOUT_SCALE_IN_DURATION = 200L
        private const val ANIM_LOGO_LAYOUT_SCALE_OUT_DURATION = 200L
        /**
         * The logo shrinks to 80 % of its size before returning to 1. With factor 1,
         * AccelerateInterpolator follows t², starting slowly and ending fast.
         */
        private const val ANIM_LOGO_LAYOUT_SCALE_FACTOR = 0.8f
        private const val ANIM_LOGO_LAYOUT_SCALE_ACCELERATOR_FACTOR = 1f
        private const val ANIM_OTHERS_FADE_OUT_DURATION = 400L

        private const val ANIM_SPLASH_END_DURATION = 350L
        private const val ANIM_SPLASH_END_DELAY = 100L
    }
}
