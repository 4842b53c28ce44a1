/*
 * Shows one image, given by the "path" argument, in a zoomable PhotoView and passes long presses
 * to an optional listener. onViewCreated reads the path, then loadImage enables zoom up to 4x and
 * resolves the URL through ImageHostUtils. Glide then loads the image scaled to fit inside the
 * view. The listener, set with setOnPicLongPressListener, receives this fragment and the
 * PhotoView.
 */
package com.vellevex.project.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.project.R
import kotlinx.android.synthetic.main.fragment_pic.*

class PicFragment : BaseFragment(), View.OnLongClickListener {

    private var path: String? = null
    private var longPressListener: OnPicLongPressListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the fragment to be created with an arguments Bundle. A missing "path" key
        // leaves null, which loadImage passes on as an empty string.
        path = arguments!!.getString("path")

        loadImage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pic, container, false)
    }

    private fun loadImage() {
        img_photoview!!.enable()
        img_photoview!!.setMaxScale(4f)
        img_photoview!!.setOnLongClickListener(this)
        val photoUrl: String = ImageHostUtils.resolveImageUrl(path.orEmpty())
        val options: RequestOptions = RequestOptions()
                .centerInside()
        // Starts the Glide request only while the fragment has a context.
        if (context != null) {
            Glide.with(this@PicFragment)
                    .load(photoUrl)
                    .apply(options)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            img_photoview.setImageDrawable(resource)
                            pb_progress.visibility = View.GONE
                        }
                    })
        }

    }

    // Returns true, consuming the long press, only when a listener is set; otherwise it returns
    // false and the view handles the press normally.
    override fun onLongClick(view: View?): Boolean {
        longPressListener?.let { listener ->
            listener.onLongPress(this@PicFragment, img_photoview)
            return true
        }

        return false
    }

    fun setOnPicLongPressListener(listener: OnPicLongPressListener) {
        this@PicFragment.longPressListener = listener
    }

    interface OnPicLongPressListener {

        fun onLongPress(fragment: PicFragment, photoView: PhotoView)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
