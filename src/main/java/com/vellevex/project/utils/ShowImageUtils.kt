/*
 * Loads images into views through Glide, each helper building its own request options with
 * centered scaling, caching of the fetched source data and no fade-in animation. They differ in
 * placeholder and error drawables, crop shape and whether the path is first resolved through
 * ImageHostUtils.
 */
package com.vellevex.project.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.project.R

object ShowImageUtils {

    /**
     * Grey placeholder while loading, the caller's drawable on failure, cropped to a circle; the
     * url is used as given.
     */
    fun loadCircleImage(context: Context, imageView: ImageView, url: String, per_avatar: Int) {
        val options = RequestOptions().centerInside()
                .placeholder(R.color.grey_300)
                .error(per_avatar)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .circleCrop()
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadThumbnail(context: Context, imageView: ImageView, url: String) {
        val options = RequestOptions().centerInside()
                .placeholder(R.color.grey_300)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
        // Appends w=280 and h=280 query parameters to the resolved URL; no error drawable is set.
        Glide.with(context).load("${ImageHostUtils.resolveImageUrl(url)}?w=280&h=280").apply(options).into(imageView)
    }

    fun loadImageWithError(context: Context, imageView: ImageView, url: String, errorPic: Int) {
        val options = RequestOptions().centerInside()
                .placeholder(R.color.grey_300)
                .error(errorPic)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    /**
     * Loads a drawable resource id, so no placeholder or error image is set.
     */
    fun loadResourceImage(context: Context, imageView: ImageView, res: Int) {
        val options = RequestOptions().centerInside()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
        Glide.with(context).load(res).apply(options).into(imageView)
    }

    /**
     * The same default icon serves as both placeholder and failure image.
     */
    fun loadDefaultImage(context: Context, imageView: ImageView, url: String) {
        val options = RequestOptions().centerInside()
            .placeholder(R.drawable.dialog_default_icon)
            .error(R.drawable.dialog_default_icon)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontAnimate()
        Glide.with(context).load(ImageHostUtils.resolveImageUrl(url)).apply(options).into(imageView)
    }
}
