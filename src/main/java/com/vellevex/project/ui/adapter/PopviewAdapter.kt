/*
 * Binds selectable rows that show a name and a check mark; the mark appears only on the row whose
 * id equals selectedId.
 */
package com.vellevex.project.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R

class PopviewAdapter protected constructor() : BaseQuickAdapter<PopviewAdapter.SimpleData, BaseViewHolder>(R.layout.cell_project_switch) {
    private var selectedId: String? = null
    override fun convert(helper: BaseViewHolder, item: SimpleData) {
        helper.setText(R.id.txt_content, item.name)
        val view = helper.getView<ImageView>(R.id.img_get)
        // A null or empty selectedId marks no row, and because the match is exact equality, an
        // item with a null id never matches a non-empty selectedId.
        if (!TextUtils.isEmpty(selectedId) && selectedId == item.id) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    data class SimpleData(
        val id: String?,
        val name: String?,
        val fullName: String?
    )
}
