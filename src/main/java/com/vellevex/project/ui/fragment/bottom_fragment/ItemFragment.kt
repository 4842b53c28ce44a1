/*
 * Shows a list of BaseSelectT items in a RecyclerView with a check box on each row, and keeps the
 * checked ones in selectedItems. Owners fill items and read selectedItems. onViewCreated builds
 * the Adapter over that same items list, so items added earlier appear once the view exists.
 * Tapping a row flips its check box, and the box's listener adds or removes the item. With
 * multiSelect false, the listener first empties selectedItems and unchecks every box seen so far.
 */
package com.vellevex.project.ui.fragment.bottom_fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.vellevex.project.R
import kotlinx.android.synthetic.main.fragment_select_layout.*

class ItemFragment<T> : Fragment() where T : BaseSelectT {

    // Null until onViewCreated; callers reach it with safe calls, so updates made before then only
    // touch items.
    var adapter: Adapter? = null

    val items: MutableList<T> = ArrayList()
    // Insertion-ordered, kept across rebinds, and read by the owner when the selection is
    // confirmed.
    val selectedItems: MutableSet<T> = LinkedHashSet()
    var multiSelect = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_layout, null, false)
    }

    private var layoutManager: RecyclerView.LayoutManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(activity)
        mRecyclerview.layoutManager = layoutManager
        mRecyclerview.setHasFixedSize(true)
        adapter = Adapter()
        adapter!!.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        mRecyclerview.adapter = adapter
        // Items added before the view existed are shown now.
        adapter!!.setNewData(items)

        mRecyclerview.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            }
        })
    }

    // Every check box that convert has bound; single-select mode unchecks them all in one pass.
    private val checkBoxes = HashSet<CheckBox>()

    inner class Adapter : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_type_layout, null) {
        private val requestOptions: RequestOptions = RequestOptions()
                .override(480, 480)
                .placeholder(R.color.grey_300)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        override fun convert(helper: BaseViewHolder, item: T) {

            checkBoxes.add(helper.getView<CheckBox>(R.id.mStataCb))


            //name
            helper.setText(R.id.mNameTv, item.name())


            //right
            helper.setText(R.id.mRightTv, item.rightText())

            // The listener is cleared before the state is set, so the old listener on a recycled
            // view does not add or remove another item when the box is restored.
            helper.getView<CheckBox>(R.id.mStataCb).setOnCheckedChangeListener(null)
            // The box is checked when the item reports itself selected or is already in
            // selectedItems.
            helper.setChecked(R.id.mStataCb, item.select() || selectedItems.contains(item))

            helper.itemView.setOnClickListener {
                val checkBox = helper.getView<CheckBox>(R.id.mStataCb)

                // Toggling the box fires the listener set below, which updates selectedItems.
                helper.setChecked(R.id.mStataCb, !checkBox.isChecked)
            }

            (helper.getView<CheckBox>(R.id.mStataCb) as net.qiujuer.genius.ui.widget.CheckBox?)?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!multiSelect) {
                    selectedItems.clear()
                    for (item2 in checkBoxes) {
                        item2.isChecked = false
                    }
                }

                buttonView.isChecked = isChecked
                if (isChecked) {
                    selectedItems.add(item)
                } else {
                    selectedItems.remove(item)
                }
            }
        }
    }
}
