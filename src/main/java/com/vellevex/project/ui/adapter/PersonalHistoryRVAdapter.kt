/*
 * Binds rows of up to three text columns for a personal KPI history list. Each row's colors,
 * boldness, visibility and selection state are computed ahead of time in PersonalHistoryBean, so
 * convert only applies them. The companion builds the beans. create delegates to createFull with
 * bold text and no score comparison. createFull colors text3 by comparing text2 and text3 as
 * numbers. createSelectable builds white, selectable rows. The shared colors are read through
 * KPITool once, when the companion initializes.
 */
package com.vellevex.project.ui.adapter

import android.text.TextUtils
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import java.io.Serializable

class PersonalHistoryRVAdapter(data: List<PersonalHistoryRVAdapter.PersonalHistoryBean>) : BaseQuickAdapter<PersonalHistoryRVAdapter.PersonalHistoryBean, BaseViewHolder>(R.layout.item_personal_kpi_detail, data) {

    override fun convert(holder: BaseViewHolder?, item: PersonalHistoryBean) {
        holder?.setText(R.id.tv_title1, item.text1)
                ?.setText(R.id.tv_title2, item.text2)
                ?.setText(R.id.tv_title3, item.text3)

        holder?.setBackgroundColor(R.id.ll_root, item.backgroundColor)
        // text2_gone is negated because setGone takes a visible flag, so true collapses the middle
        // column.
        holder?.setGone(R.id.tv_title2, !item.text2_gone)
        // The marker image is collapsed on rows that cannot be selected. On selectable rows,
        // setVisible then shows it or makes it invisible, which keeps its space.
        holder?.setGone(R.id.iv_left_image, item.canSelectd)
        if (item.canSelectd) {
            holder?.setVisible(R.id.iv_left_image, item.selectd)
        }

        val tv_title1 = holder?.getView<TextView>(R.id.tv_title1)
        val tv_title2 = holder?.getView<TextView>(R.id.tv_title2)
        val tv_title3 = holder?.getView<TextView>(R.id.tv_title3)

        tv_title1?.setTextColor(item.text1_color)
        tv_title2?.setTextColor(item.text2_color)
        tv_title3?.setTextColor(item.text3_color)

        tv_title1?.paint?.isFakeBoldText = item.bold
        tv_title2?.paint?.isFakeBoldText = item.bold
        tv_title3?.paint?.isFakeBoldText = item.bold

        // With the middle column gone, title1 and title3 split the width 3:1, so title1 gets three
        // quarters. Otherwise each gets weight 2 and tv_title2 keeps the params from its layout.
        if (item.text2_gone) {
            tv_title1?.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 3f)
            tv_title3?.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        } else {
            tv_title1?.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 2f)
            tv_title3?.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 2f)
        }
    }

    /**
     * selectd and canSelectd are var, so a bean's selection can change after it is built;
     * Serializable lets beans be passed in a Bundle or Intent.
     */
    data class PersonalHistoryBean(
            val text1: String?,
            val text2: String?,
            val text3 : String?,
            val backgroundColor : Int,
            val text1_color : Int,
            val text2_color : Int,
            val text3_color : Int,
            val text2_gone : Boolean = false,
            val bold : Boolean = false,
            var selectd : Boolean = false,
            var canSelectd : Boolean = false,
            var projectId: String? = ""
    ) : Serializable {

        companion object {
            /**
             * These colors are resolved once, when the companion is first used, and cached for
             * every later bean.
             */
            private var  redColor = KPITool.getColor(R.color.personal_kpi_history_item_color)
            fun getRedColor(): Int {
                return redColor
            }

            private var  whiteColor = KPITool.getColor(R.color.white)
            fun getWhiteColor(): Int {
                return whiteColor
            }

            private var greyColor = KPITool.getColor(R.color.personal_kpi_history_item_grey_color)
            fun getGreyColor(): Int {
                return greyColor
            }

            private var text_red_color = KPITool.getColor(R.color.personal_kpi_wave_border_color)
            fun getTextRedColor(): Int {
                return text_red_color
            }

            private var text_black_color = KPITool.getColor(R.color.personal_kpi_text_black_color)
            fun getTextBlackColor(): Int {
                return text_black_color
            }


            fun create(text1: String?,
                       text2: String?,
                       text3: String?,
                       color : Int,
                       backgroundColor : Int) : PersonalHistoryBean {

                // With useColor false, text3 takes color as well, so every text in the row shares
                // one color and is bold.
                return createFull(
                        text1,
                        text2,
                        text3,
                        color,
                        color,
                        true,
                        false,
                        backgroundColor)
            }


            fun createFull(text1: String?,
                       text2: String?,
                       text3: String?,
                           color: Int,
                           lightColor : Int,
                       bold : Boolean,
                       useColor: Boolean,
                       backgroundColor : Int) : PersonalHistoryBean {

                // text2 takes color on both branches below; only text3 depends on useColor and on
                // the score comparison.
                var text2_color = 0
                var text3_color = 0

                if (TextUtils.isEmpty(text2)) {
                    text2_color = color
                } else {
                    text2_color = color
                }

                // Example: text2 "85" and text3 "85.0" compare equal and take color, while "85"
                // and "90" take lightColor. A non-numeric text2 or text3 counts as no number, and a
                // null text3 with a numeric text2 takes lightColor.
                if (useColor) {
                    if (TextUtils.isEmpty(text2)) { // 评分分数是空的，取预设值
                        text3_color = color
                    } else {
                        // 两个分数不同时用 lightColor
                        if (text2?.toFloatOrNull() == text3?.toFloatOrNull()) {
                            text3_color = color
                        } else {
                            text3_color = lightColor
                        }
                    }

                } else {

                    // Without useColor, text3 takes the base color whatever the scores are.
                    text3_color = color

                }


                // text2_gone comes from text2 being empty or null, so a row with no score hides
                // the middle column and switches to the 3:1 layout. Beans from this path are never
                // selectable and their projectId is empty.
                return PersonalHistoryBean(
                        text1,
                        text2,
                        text3,
                        backgroundColor,
                        color,
                        text2_color,
                        text3_color,
                        TextUtils.isEmpty(text2),
                        bold ,
                        false,
                        false,
                        ""
                        )

            }

            /**
             * text2_gone is always true here, so text2 is stored but never shown. Rows are white,
             * not bold and selectable, with black texts in the first two columns and red in the
             * third.
             */
            fun createSelectable(text1: String?,
                                 text2: String?,
                                 text3: String?,
                                 isSelected: Boolean,
                                 projectId: String?) : PersonalHistoryBean {
                // The projectId passed in is kept on the bean so a selected row can be matched to
                // its project.
                return PersonalHistoryBean(
                        text1,
                        text2,
                        text3,
                        KPITool.getColor(R.color.white),
                        getTextBlackColor(),
                        getTextBlackColor(),
                        getTextRedColor(),
                        true,
                        false, // 加粗
                        isSelected, // 是选中状态
                        true, // 是可以选择的
                        projectId
                )
            }

        }
    }
}
