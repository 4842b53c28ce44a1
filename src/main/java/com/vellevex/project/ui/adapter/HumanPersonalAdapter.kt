/*
 * Binds a list of personal-information rows and chooses the block to show from each bean's type.
 * Type 0 shows the card row with its two texts and an avatar loaded with a fallback icon. Type 1
 * shows the education block with its last line. Type 2 reuses the education block with a position
 * label and hides that line. Each branch sets the visibility of the blocks it needs, because rows
 * are recycled and would otherwise keep the previous row's layout.
 */
package com.vellevex.project.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.utils.ShowImageUtils

/**
 * 功能描述：个人基本信息
 */

class HumanPersonalAdapter : BaseQuickAdapter<HumanPersonalAdapter.HumanPersonalBean, BaseViewHolder>(R.layout.item_human_personal) {

    override fun convert(helper: BaseViewHolder?, item: HumanPersonalBean?) {
        // A null item throws here. Type values other than 0, 1 and 2 change nothing, so a recycled
        // row keeps what it last showed.
        when (item!!.type) {
            0 -> {
                helper?.setGone(R.id.ll_edu, false)
                helper?.setGone(R.id.ll_card_item, true)
                helper?.setText(R.id.tv_card_left1, item.cardLeftText)
                helper?.setText(R.id.tv_card_right2, item.cardRightText)
                val imageView = helper?.getView<ImageView>(R.id.iv_left_image)

                // A null imageUrl is passed as an empty string, and icon_human_header is passed as
                // the error image.
                ShowImageUtils.loadImageWithError(mContext, imageView!!
                    , item.imageUrl ?: "", R.drawable.icon_human_header)
            }
            1 -> {
                helper?.setGone(R.id.ll_edu, true)
                helper?.setGone(R.id.ll_edu_last, true)
                helper?.setGone(R.id.ll_card_item, false)
                helper?.setText(R.id.tv_edu_time, item.eduTime)
                    ?.setText(R.id.tv_edu_title, item.eduTitle)
                    ?.setText(R.id.tv_edu_left1, "专业")
                    ?.setText(R.id.tv_edu_left2, "学历")
                    ?.setText(R.id.tv_edu_right1, item.eduRight1)
                    ?.setText(R.id.tv_edu_right2, item.eduRight2)
            }
            2 -> {
                helper?.setGone(R.id.ll_edu, true)
                helper?.setGone(R.id.ll_card_item, false)
                // setGone with false hides the view and with true shows it, so type 2 hides the
                // last education line that type 1 shows.
                helper?.setGone(R.id.ll_edu_last, false)
                helper?.setText(R.id.tv_edu_time, item.eduTime)
                    ?.setText(R.id.tv_edu_title, item.eduTitle)
                    ?.setText(R.id.tv_edu_left1, "职务")
                    ?.setText(R.id.tv_edu_left2, "学历")
                    ?.setText(R.id.tv_edu_right1, item.eduRightOther)
            }
            else -> {
            }
        }
    }

    /*
     * type类型： 0为卡片   1和2为学历栏
     */
    class HumanPersonalBean {
        var type = 0
        var imageUrl: String? = ""
        var cardLeftText: String? = ""
        /** The card's type, shown as its left text. */
        var cardType: String?
            get() = cardLeftText
            set(value) {
                // Writing cardType overwrites cardLeftText, which is the value shown as the card's
                // left text.
                cardLeftText = value
            }
        var cardRightText: String? = ""
        var eduTime: String? = ""
        var eduTitle: String? = ""
        var eduRight1: String? = ""
        var eduRight2: String? = ""
        var eduRightOther: String? = ""
        var tags: List<String>? = null
    }

}
