package com.vellevex.buildoperator.honyuplatform.util

import android.view.animation.Animation

/**
 * Animation.AnimationListener with empty callbacks, so a caller overrides only the ones it needs.
 */
abstract class AnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
