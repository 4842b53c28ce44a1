/*
 * Renders a list of name/number cards whose image and outline colour depend on the card's position
 * in the adapter and on the iconsVisible flag. The list is passed in at construction, and
 * iconsVisible is toggled directly or through setNeedShadow. Each toggle rebinds the rows, so
 * convert picks the image and stroke colour again. Only positions 0 to 3 have a palette entry. In
 * icon mode, a non-empty colour string on the item replaces the positional stroke colour.
 */
package com.vellevex.project.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundRelativeLayout
import com.vellevex.project.R

class RelationCloudAdapter(data: List<RelationCloudAdapter.MyBean>) : BaseQuickAdapter<RelationCloudAdapter.MyBean,BaseViewHolder>(R.layout.item_relations_cloud_in_strategy,data) {

    var iconsVisible: Boolean = true
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Setting the flag calls notifyDataSetChanged so every bound row re-runs convert in
            // the new mode; the lint suppression covers that full refresh.
            notifyDataSetChanged()
        }

    /** The strategy screen's name for iconsVisible: icons and the bright palette when true. */
    fun setNeedShadow(needShadow: Boolean) {
        iconsVisible = needShadow
    }

    /**
     * One card's data. The color string is handed to Color.parseColor, and type is not read by
     * this adapter.
     */
    data class MyBean(
        val name:String?,
        val number:String?,
        val color:String? = "",
        val type:String?=""
    )

    override fun convert(helper: BaseViewHolder, item: MyBean) {
        helper.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_number,item.number)
        val imageView = helper.getView<ImageView>(R.id.iv_image)
        val roundRelativeLayout = helper.getView<RoundRelativeLayout>(R.id.rrl_layout)
        val delegate = roundRelativeLayout.delegate
        /**
         * Without icons the image view is cleared, and a darker palette is chosen by position.
         */
        if (!iconsVisible) {
            imageView.setImageDrawable(null)
            // Colours are keyed by adapterPosition, not by item content, so reordering the list
            // leaves each colour on its slot rather than on its item.
            when(helper.adapterPosition) {
                0->{
                    delegate.setStrokeColor(mContext.resources.getColor(R.color.common_blue_dark))
                }
                1->{
                    delegate.setStrokeColor(mContext.resources.getColor(R.color.common_yellow_dark))
                }
                2->{
                    delegate.setStrokeColor(mContext.resources.getColor(R.color.common_yellow_light))
                }
                3->{
                    delegate.setStrokeColor(mContext.resources.getColor(R.color.text_dark))
                }
            }
        } else {
            when(helper.adapterPosition){
                0->{
                    imageView.setImageResource(R.drawable.ic_director)
                    delegate.setStrokeColor(mContext.resources.getColor(R.color.common_red))
                }
                1->{
                    imageView.setImageResource(R.drawable.ic_design)
                    delegate.setStrokeColor(mContext.resources.getColor(R.color.common_blue_dark))
                }
                2->{
                    imageView.setImageResource(R.drawable.ic_survey)
                    delegate.setStrokeColor(mContext.resources.getColor(R.color.common_yellow))
                }
                3->{
                    imageView.setImageResource(R.drawable.ic_construction)
                    delegate.setStrokeColor(mContext.resources.getColor(R.color.common_green))
                }

            }
            // A null or empty color, the default, keeps the positional stroke. Otherwise the
            // string must be one Color.parseColor accepts, such as "#FF0000", or parseColor throws
            // IllegalArgumentException.
            if (!TextUtils.isEmpty(item.color)){
                delegate.setStrokeColor(Color.parseColor(item.color))
            }
        }
    }
}
