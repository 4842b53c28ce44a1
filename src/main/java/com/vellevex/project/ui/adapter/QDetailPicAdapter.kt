/*
 * Shows a list of image path strings as thumbnails, one layout_pic_item row per path.
 */
package com.vellevex.project.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.vellevex.base.ui.adapter.BaseRecyclerViewAdapter
import com.vellevex.project.R
import com.vellevex.project.utils.ShowImageUtils

class QDetailPicAdapter(context: Context) : BaseRecyclerViewAdapter<String, QDetailPicAdapter.ViewHolder>(context) {

    /**
     * Calls the base bind first, then finds mPicIv again on every bind, because ViewHolder keeps
     * no view references. It then loads the thumbnail for the path at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val path = items[position]
        ShowImageUtils.loadThumbnail(mContext,holder.itemView.findViewById<ImageView>(R.id.mPicIv), path)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QDetailPicAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_pic_item, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
