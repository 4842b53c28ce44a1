/*
 * Binds a ProjectModel to a project list row showing short and full names, organization, cycle
 * name and sort text. The avatar is a text drawable whose letter and color come from projectType.
 * A null item yields empty names and the "未设置" label.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.ColorGenerator
import com.vellevex.base.utils.TextDrawable
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel
import com.vellevex.project.R

class ProjectSearchListAdapter : BaseQuickAdapter<ProjectModel, BaseViewHolder>(R.layout.item_project_list) {
  override fun convert(holder: BaseViewHolder?, item: ProjectModel?) {
    // A text drawable builder with the default shape, used once per bind to make the avatar.
    val generator = TextDrawable.builder()
        .defaultShape()
    val colorGenerator = ColorGenerator.DEFAULT


    val imgHead = holder?.getView<ImageView>(R.id.iv_img) as ImageView
    val tvName = holder?.getView<TextView>(R.id.tv_name) as TextView
    tvName.text = if (item == null) "" else item.shortName

    val tvNameLong = holder?.getView<TextView>(R.id.tv_name_long) as TextView
    tvNameLong.text = if (item == null) "" else item.fullName

    holder?.setText(R.id.tv_dept, item?.organizationName)
    holder?.setText(R.id.tv_status, item?.projectCycleName)
    holder?.setText(R.id.tv_sort, item?.sort)

    val name = item?.shortName ?: ""
    tvName.text = name

    val fullName = item?.fullName ?: ""
    tvNameLong.text = fullName

    // Red with "未设置" is the fallback for a null item or a type other than 0, 1 or 2.
    var color = Color.parseColor("#FF5446")
    var type = "未设置"
    // Example: projectType 1 gives color #4AA0FF and type "项管", so the avatar shows "项" on blue.
    when (item?.projectType) {
      0 -> {
        color = Color.parseColor("#FF5446")
        type = "监理"
      }
      1 -> {
        color = Color.parseColor("#4AA0FF")
        type = "项管"
      }
      2 -> {
        color = Color.parseColor("#33BE64")
        type = "一体化"
      }
    }

    // 以项目类型的首字作为头像文字
    val drawable = generator.build("" + type[0], color)
    // type is never empty, because each branch and the default assign a non-empty string, so
    // type[0] is always in range.
    imgHead.setImageDrawable(drawable)
  }
}
