/*
 * A two-state consent switch built on a horizontal LinearLayout that inflates an allowed image and
 * a disallowed image inside a container. setStatus is the single place that restyles the images
 * and container with theme colors, updates which views take taps, and installs or removes the
 * click and swipe handlers. Taps and swipes call back into setStatus and then report the new
 * status to the registered SwitchViewListener. onLayout recomputes the slide distance used by the
 * 200 ms translate animations, so animated changes depend on a layout pass having already
 * happened. PENDING and MIXED show both icons and drop the gesture handlers, while ALLOWED and
 * DISALLOWED show one icon.
 */
package com.fenmelio.appconsent.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.di.UIInjector
import com.fenmelio.appconsent.ui.listener.SwitchViewListener
import com.fenmelio.appconsent.ui.util.applyTint
import com.fenmelio.appconsent.ui.util.ExtensionKt.dpToPx
import com.fenmelio.appconsent.ui.util.getBackgroundSolid

internal class SwitchView : LinearLayout {

    /**
     * Pixel sizes converted from dp once in init: imgPadding pads each image, paddingChild pads
     * the container and paddingParent pads this view horizontally. onLayout also uses the last two
     * to size the slide.
     */
    private var imgPadding: Int = 0
    private var paddingChild: Int = 0
    private var paddingParent: Int = 0
    /**
     * Slide distance in pixels for the translate animations. It stays 0 until the first onLayout,
     * so an animated change before layout shows no movement.
     */
    private var translation: Float = 0.toFloat()
    /**
     * Changed only through setStatus, which writes it at the end of each branch after using the
     * previous value to decide whether to animate.
     */
    var status: ConsentStatus = ConsentStatus.PENDING
        private set
    private var switchListener: SwitchViewListener? = null

    /**
     * Id of this view itself, because inflate with attachToRoot true returns the root it was
     * given. It is captured once in init, so an id assigned later will not match in the click
     * handler, and a tap on the whole view then falls into the else branch that resets to PENDING.
     */
    private var viewParentId: Int = 0


    /**
     * Resolved from UIInjector on first access, which is the setStatus(PENDING) call at the end of
     * init.
     */
    private val appConsentTheme: AppConsentTheme by lazy {
        UIInjector.provideAppConsentTheme()
    }

    // A horizontal swipe of more than 20px towards the other side flips the switch
    private val touchListener = object : View.OnTouchListener {
        // x is the touch-down position in the touched image's own coordinates. isActionMove
        // records whether this gesture already flipped the switch, so the release is not also
        // treated as a tap.
        private var x: Float = 0f
        private var isActionMove: Boolean = false
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (v === findViewById<AppCompatImageView>(R.id.switch_allowed)) {
                        // On the allowed image only a leftward drag counts. For example, down at
                        // x=100 and a move to x=75 gives 100 > 95, so the status becomes
                        // DISALLOWED.
                        if (this.x > event.x + 20) {
                            isActionMove = true
                            setStatus(ConsentStatus.DISALLOWED)
                            switchListener?.onSwitchChanged(status)
                            return true
                        }
                    } else if (v === findViewById<AppCompatImageView>(R.id.switch_disallowed)) {
                        // On the disallowed image only a rightward drag counts: down at 100 and a
                        // move to 125 gives 100 < 105, so the status becomes ALLOWED.
                        if (this.x < event.x - 20) {
                            isActionMove = true
                            setStatus(ConsentStatus.ALLOWED)
                            switchListener?.onSwitchChanged(status)
                            return true
                        }
                    }
                    // Moves that have not passed the threshold are left unconsumed.
                    return false
                }
                // Consuming the down event makes this listener receive the rest of the gesture,
                // and the image's own touch handling never runs, which is why the release must
                // trigger the click itself.
                MotionEvent.ACTION_DOWN -> {
                    isActionMove = false
                    this.x = event.x
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    if (!isActionMove) {
                        // A release with no flip counts as a tap. performClick hands it to the
                        // image's click listener, which toggles the status.
                        v.performClick()
                    }
                    return true
                }
            }
            // Other actions, such as cancel, are not consumed and leave isActionMove as it was.
            return false
        }
    }

    /**
     * Routes taps from both images and from this view to setStatus, then to switchListener.
     */
    private val listener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val id = v.id
            // These calls resolve to the enclosing SwitchView, so the first image tap also gives
            // this view the same click listener.
            if (!hasOnClickListeners()) {
                setOnClickListener(this)
            }

            // Each image tap toggles between ALLOWED and DISALLOWED. From PENDING or MIXED,
            // tapping the disallowed image yields DISALLOWED and tapping the allowed image yields
            // ALLOWED. A tap on the view itself toggles the same way as the allowed image.
            when (id) {
                R.id.switch_disallowed -> {
                    setStatus(if (status === ConsentStatus.DISALLOWED) ConsentStatus.ALLOWED else ConsentStatus.DISALLOWED)
                    switchListener?.onSwitchChanged(status)
                }
                R.id.switch_allowed -> {
                    setStatus(if (status === ConsentStatus.ALLOWED) ConsentStatus.DISALLOWED else ConsentStatus.ALLOWED)
                    switchListener?.onSwitchChanged(status)
                }
                viewParentId -> {
                    setStatus(if (status === ConsentStatus.ALLOWED) ConsentStatus.DISALLOWED else ConsentStatus.ALLOWED)
                    switchListener?.onSwitchChanged(status)
                }
                else -> {
                    setStatus(ConsentStatus.PENDING)
                    switchListener?.onSwitchChanged(status)
                }
            }
        }
    }


    /**
     * Kotlin runs the property initializers, including both listeners, before this body, so init
     * can attach them.
     */
    internal constructor(context: Context) : super(context) {
        init()
    }

    internal constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    /**
     * Builds the child hierarchy and ends in setStatus(PENDING), which applies the unset colors
     * and this view's horizontal padding.
     */
    private fun init() {
        paddingChild = dpToPx(3f, context)
        paddingParent = dpToPx(16f, context)
        imgPadding = dpToPx(6F, context)

        orientation = LinearLayout.HORIZONTAL
        val root = LayoutInflater.from(context).inflate(R.layout.view_switch, this, true)
        viewParentId = root.id
        val viewContainer = findViewById<LinearLayoutCompat>(R.id.switch_container)
        // A non-clickable container does not consume taps, so taps between the images can reach
        // this view.
        viewContainer.isClickable = false

        val imageViewAllowed = findViewById<AppCompatImageView>(R.id.switch_allowed)
        // Both images share one click listener that branches on the view id.
        imageViewAllowed.setOnClickListener(listener)

        val imageViewDisabled = findViewById<AppCompatImageView>(R.id.switch_disallowed)
        imageViewDisabled.setOnClickListener(listener)

        setStatus(ConsentStatus.PENDING)
    }

    fun setSwitchListener(switchListener: SwitchViewListener) {
        this.switchListener = switchListener
    }

    /**
     * Slides the disallowed image right by translation. When the animation ends, it clears that
     * image and draws the tinted allow icon with the on button and container colors. View
     * animations do not move the layout position, so the final look comes entirely from that
     * restyling.
     */
    private fun moveSwitchAllowed() {
        val animation = TranslateAnimation(0f, translation, 0f, 0f)
        animation.duration = DURATION
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // do nothing
            }

            override fun onAnimationEnd(animation: Animation) {
                val imageDisallowed = findViewById<AppCompatImageView>(R.id.switch_disallowed)
                imageDisallowed.background = null
                imageDisallowed.setImageDrawable(null)
                var drawableOn = ContextCompat.getDrawable(context, R.drawable.appconsent_ic_allow)
                drawableOn = drawableOn?.applyTint(appConsentTheme.switchOnColor)

                val imageViewAllowed = findViewById<AppCompatImageView>(R.id.switch_allowed)
                imageViewAllowed.setImageDrawable(drawableOn)
                imageViewAllowed.background = imageViewAllowed.getBackgroundSolid(appConsentTheme.switchOnButtonColor, 50)
                imageViewAllowed.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)
                val viewContainer = findViewById<LinearLayoutCompat>(R.id.switch_container)
                viewContainer.background = viewContainer.getBackgroundSolid(appConsentTheme.switchOnColor, 50)
                viewContainer.setPadding(paddingChild, paddingChild, paddingChild, paddingChild)
            }

            override fun onAnimationRepeat(animation: Animation) {
                // do nothing
            }
        })
        findViewById<AppCompatImageView>(R.id.switch_disallowed).startAnimation(animation)
    }

    /**
     * Mirror of moveSwitchAllowed: slides the allowed image left by translation, then restyles for
     * DISALLOWED. Unlike the direct path in setStatus, neither animated path sets this view's own
     * padding.
     */
    private fun moveSwitchDisallowed() {
        val animation = TranslateAnimation(0f, -translation, 0f, 0f)
        animation.duration = DURATION
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // do nothing
            }

            override fun onAnimationEnd(animation: Animation) {
                var drawableOff = ContextCompat.getDrawable(context, R.drawable.appconsent_ic_disallow)
                drawableOff = drawableOff?.applyTint(appConsentTheme.switchOffColor)
                val imageDisallowed = findViewById<AppCompatImageView>(R.id.switch_disallowed)
                imageDisallowed.setImageDrawable(drawableOff)
                imageDisallowed.background = imageDisallowed.getBackgroundSolid(appConsentTheme.switchOffButtonColor, 50)
                imageDisallowed.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)

                val imageAllowed = findViewById<AppCompatImageView>(R.id.switch_allowed)
                imageAllowed.background = null
                imageAllowed.setImageDrawable(null)

                val viewContainer = findViewById<LinearLayoutCompat>(R.id.switch_container)
                viewContainer.background = viewContainer.getBackgroundSolid(appConsentTheme.switchOffColor, 50)
                viewContainer.setPadding(paddingChild, paddingChild, paddingChild, paddingChild)
            }

            override fun onAnimationRepeat(animation: Animation) {
                // do nothing
            }
        })
        findViewById<AppCompatImageView>(R.id.switch_allowed).startAnimation(animation)
    }

    /**
     * In a set state the whole view takes taps and the images do not, so a tap outside the images
     * toggles through the viewParentId branch, while the images are driven by the swipe listener.
     * In PENDING and MIXED the images take taps directly and this view does not.
     */
    private fun updateLayoutClickable(newStatus: ConsentStatus) {
        if (newStatus === ConsentStatus.ALLOWED || newStatus === ConsentStatus.DISALLOWED) {
            isClickable = true
            findViewById<AppCompatImageView>(R.id.switch_allowed).isClickable = false
            findViewById<AppCompatImageView>(R.id.switch_disallowed).isClickable = false
        } else {
            isClickable = false
            findViewById<AppCompatImageView>(R.id.switch_allowed).isClickable = true
            findViewById<AppCompatImageView>(R.id.switch_disallowed).isClickable = true
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The slide distance is the width minus both paddings on each side, minus one image. For
        // example, with width 200px, paddingParent 32px, paddingChild 6px and a 60px image: 200 -
        // 76 - 60 = 64px.
        translation = (width - (paddingParent + paddingChild) * 2).toFloat()
        translation -= findViewById<View>(R.id.switch_allowed).width.toFloat()
    }

    /**
     * Applies newStatus without checking whether it equals the current one, and never calls
     * switchListener, so callers report changes themselves. animate matters only for ALLOWED and
     * DISALLOWED, and even then a change out of PENDING is drawn directly.
     */
    fun setStatus(newStatus: ConsentStatus, animate: Boolean = true) {
        updateLayoutClickable(newStatus)

        when (newStatus) {
            ConsentStatus.ALLOWED -> {
                // status still holds the previous value here and is overwritten at the end of the
                // branch. The listener therefore sees the new status while the 200 ms animation is
                // still running.
                if (status !== ConsentStatus.PENDING && animate) {
                    moveSwitchAllowed()
                } else {
                    val imageDisallowed = findViewById<AppCompatImageView>(R.id.switch_disallowed)
                    imageDisallowed.background = null
                    imageDisallowed.setImageDrawable(null)
                    var drawableOn = ContextCompat.getDrawable(context, R.drawable.appconsent_ic_allow)
                    drawableOn = drawableOn?.applyTint(appConsentTheme.switchOnColor)

                    val imageViewAllowed = findViewById<AppCompatImageView>(R.id.switch_allowed)
                    imageViewAllowed.setImageDrawable(drawableOn)
                    imageViewAllowed.background = imageViewAllowed.getBackgroundSolid(appConsentTheme.switchOnButtonColor, 50)
                    imageViewAllowed.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)
                    val viewContainer = findViewById<LinearLayoutCompat>(R.id.switch_container)
                    viewContainer.background = viewContainer.getBackgroundSolid(appConsentTheme.switchOnColor, 50)
                    viewContainer.setPadding(paddingChild, paddingChild, paddingChild, paddingChild)
                    setPadding(paddingParent, 0, paddingParent, 0)
                }
                // Attaches the shared click listener to this view only if none is set, and puts
                // the swipe listener on both images, because MIXED and PENDING remove them.
                if (!hasOnClickListeners()) {
                    setOnClickListener(listener)
                }
                findViewById<AppCompatImageView>(R.id.switch_allowed).setOnTouchListener(touchListener)
                findViewById<AppCompatImageView>(R.id.switch_disallowed).setOnTouchListener(touchListener)
                status = ConsentStatus.ALLOWED
            }

            ConsentStatus.DISALLOWED -> {
                if (status !== ConsentStatus.PENDING && animate) {
                    moveSwitchDisallowed()
                } else {
                    var drawableOff = ContextCompat.getDrawable(context, R.drawable.appconsent_ic_disallow)
                    drawableOff = drawableOff?.applyTint(appConsentTheme.switchOffColor)
                    val imageDisallowed = findViewById<AppCompatImageView>(R.id.switch_disallowed)
                    imageDisallowed.setImageDrawable(drawableOff)
                    imageDisallowed.background = imageDisallowed.getBackgroundSolid(appConsentTheme.switchOffButtonColor, 50)
                    imageDisallowed.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)

                    val imageAllowed = findViewById<AppCompatImageView>(R.id.switch_allowed)
                    imageAllowed.background = null
                    imageAllowed.setImageDrawable(null)

                    val viewContainer = findViewById<LinearLayoutCompat>(R.id.switch_container)
                    viewContainer.background = viewContainer.getBackgroundSolid(appConsentTheme.switchOffColor, 50)
                    viewContainer.setPadding(paddingChild, paddingChild, paddingChild, paddingChild)
                    setPadding(paddingParent, 0, paddingParent, 0)
                }
                if (!hasOnClickListeners()) {
                    setOnClickListener(listener)
                }
                findViewById<AppCompatImageView>(R.id.switch_allowed).setOnTouchListener(touchListener)
                findViewById<AppCompatImageView>(R.id.switch_disallowed).setOnTouchListener(touchListener)
                status = ConsentStatus.DISALLOWED
            }

            // Both icons are shown in their on and off colors over the unset container color, and
            // the click listener on this view and both swipe listeners are removed. The image
            // click listeners from init stay, so an image tap still leaves MIXED.
            ConsentStatus.MIXED -> {
                var drawableOff = ContextCompat.getDrawable(context, R.drawable.appconsent_ic_disallow)
                drawableOff = drawableOff?.applyTint(appConsentTheme.switchOffColor)
                val imageDisallowed = findViewById<AppCompatImageView>(R.id.switch_disallowed)
                imageDisallowed.setImageDrawable(drawableOff)
                imageDisallowed.background = imageDisallowed.getBackgroundSolid(appConsentTheme.switchOffButtonColor, 50)
                imageDisallowed.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)

                var drawableOn = ContextCompat.getDrawable(context, R.drawable.appconsent_ic_allow)
                drawableOn = drawableOn?.applyTint(appConsentTheme.switchOnColor)
                val imageAllowed = findViewById<AppCompatImageView>(R.id.switch_allowed)
                imageAllowed.setImageDrawable(drawableOn)
                imageAllowed.background = imageAllowed.getBackgroundSolid(appConsentTheme.switchOnButtonColor, 50)
                imageAllowed.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)

                val viewContainer = findViewById<LinearLayoutCompat>(R.id.switch_container)
                viewContainer.background = viewContainer.getBackgroundSolid(appConsentTheme.switchUnsetColor, 50)
                viewContainer.setPadding(paddingChild, paddingChild, paddingChild, paddingChild)
                setPadding(paddingParent, 0, paddingParent, 0)
                status = ConsentStatus.MIXED

                if (hasOnClickListeners()) {
                    setOnClickListener(null)
                }
                findViewById<AppCompatImageView>(R.id.switch_allowed).setOnTouchListener(null)
                findViewById<AppCompatImageView>(R.id.switch_disallowed).setOnTouchListener(null)
            }

            else -> {
                var drawableOff = ContextCompat.getDrawable(context, R.drawable.appconsent_ic_disallow)
                drawableOff = drawableOff?.applyTint(appConsentTheme.switchUnsetColor)
                val imageDisallowed = findViewById<AppCompatImageView>(R.id.switch_disallowed)
                imageDisallowed.setImageDrawable(drawableOff)
                imageDisallowed.background = imageDisallowed.getBackgroundSolid(appConsentTheme.switchUnsetButtonColor, 50)
                imageDisallowed.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)

                var drawableOn = ContextCompat.getDrawable(context, R.drawable.appconsent_ic_allow)
                drawableOn = drawableOn?.applyTint(appConsentTheme.switchUnsetColor)
                val imageAllowed = findViewById<AppCompatImageView>(R.id.switch_allowed)
                imageAllowed.setImageDrawable(drawableOn)
                imageAllowed.background = imageAllowed.getBackgroundSolid(appConsentTheme.switchUnsetButtonColor, 50)
                imageAllowed.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)

                val viewContainer = findViewById<LinearLayoutCompat>(R.id.switch_container)
                viewContainer.background = viewContainer.getBackgroundSolid(appConsentTheme.switchUnsetColor, 50)
                viewContainer.setPadding(paddingChild, paddingChild, paddingChild, paddingChild)
                setPadding(paddingParent, 0, paddingParent, 0)
                status = ConsentStatus.PENDING

                if (hasOnClickListeners()) {
                    setOnClickListener(null)
                }
                findViewById<AppCompatImageView>(R.id.switch_allowed).setOnTouchListener(null)
                findViewById<AppCompatImageView>(R.id.switch_disallowed).setOnTouchListener(null)
            }
        }
    }

    companion object {
        /**
         * Length in milliseconds of both slide animations.
         */
        private const val DURATION = 200L
    }
}
