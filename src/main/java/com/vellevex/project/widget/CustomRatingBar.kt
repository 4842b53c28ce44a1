package com.vellevex.project.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.vellevex.project.R

/**
 * A row of five stars. setStar fills the first stars; while the bar is clickable a tap on a star
 * sets the rating to that star's position and tells the listener.
 */
class CustomRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingCount: Float)
    }

    private val stars = ArrayList<ImageView>()
    private var fillDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_star_gold)
    private val emptyDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_star_grey)
    private var rating = 0f
    private var listener: OnRatingChangeListener? = null

    init {
        orientation = HORIZONTAL
        isClickable = true
        for (i in 0 until 5) {
            val star = ImageView(context)
            star.setOnClickListener {
                if (isClickable) {
                    setStar(i + 1f)
                    listener?.onRatingChange(rating)
                }
            }
            stars.add(star)
            addView(star)
        }
        setStar(0f)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    fun setStarFillDrawable(drawable: Drawable?) {
        fillDrawable = drawable
        setStar(rating)
    }

    // A star is filled once the rating reaches its half, so 2.5 shows three stars.
    fun setStar(rating: Float) {
        this.rating = rating
        stars.forEachIndexed { i, star -> star.setImageDrawable(if (i + 0.5f <= rating) fillDrawable else emptyDrawable) }
    }
}
