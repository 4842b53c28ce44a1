/*
 * Shows one point-check module as a form: for each group it adds a header row and one row per
 * check item. Each row shows its results and, when the item can still be edited, a list of
 * options. The module arrives as a Serializable ModuleItem under the "item" argument and is
 * rendered in onViewCreated. Option taps write the chosen ids and names back into the item's zj or
 * ys result fields, depending on its progress. ModuleItem then validates those fields with
 * checkResult and turns them into submit requests with results.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.tools.ProjectModuleTool
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckProgress
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.adapter.ProjectModuleRadioAdapter
import java.io.Serializable

class PointCheckModuleFragment : BaseFragment() {

    /**
     * The module currently shown; option taps change its items in place, so getModuleItem returns
     * the edited state.
     */
    private var moduleItem: ModuleItem? = null

    /**
     * Clears the container first, so repeated calls rebuild the form instead of appending to it.
     * Views are added in order: a group's header, then its items in list order, then the next
     * group.
     */
    private fun renderGroups(om: ModuleItem?) {
        (findCachedView(R.id.ll_weidgts) as LinearLayout?)?.removeAllViews()
        om?.items?.forEach { item ->
            (findCachedView(R.id.ll_weidgts) as LinearLayout).addView(createHeaderView(item.itemName))
            item.itemValue?.forEach { selectItem ->
                val view = createRadioView(selectItem)
                (findCachedView(R.id.ll_weidgts) as LinearLayout).addView(view)
            }
        }
    }

    private fun createHeaderView(header: String?): View {
        val view = LayoutInflater.from(context)
        .inflate(R.layout.point_check_module_header, null)
        view.findViewById<TextView>(R.id.tv_title).text = header
        return view
    }

    /**
     * Stores the module and rebuilds the form only when it has at least one group. Rendering goes
     * through findCachedView, so it needs the fragment's view to exist.
     */
    fun setModuleItem(om: ModuleItem?) {
        if (moduleItem != om) {
            moduleItem = om
        }
        if (moduleItem?.items?.isNotEmpty() == true) {
            renderGroups(moduleItem)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_point_check_module, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be created with an arguments bundle; the !! throws if there is none.
        val bundle = arguments!!
        setModuleItem(bundle.getSerializable("item") as ModuleItem?)
    }

    fun getModuleItem(): ModuleItem? {
        return moduleItem
    }

    /**
     * Fills one item row with its sort, title and both result names. The option list is shown only
     * for editable items whose progress is start, wait or continue_wait; every other item gets the
     * list hidden.
     */
    private fun createRadioView(item: PointCheckModuleRsp.ListItem): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.point_check_module_radio, null)
        view.findViewById<TextView>(R.id.tv_sort).text = item.sort
        view.findViewById<TextView>(R.id.tv_title).text = item.title
        view.findViewById<TextView>(R.id.tv_zj_result).text = item.zjResultName
        view.findViewById<TextView>(R.id.tv_ys_result).text = item.ysResultName
        val rcList = view.findViewById<RecyclerView>(R.id.rc_list)
        if (item.editable && (item.progress == PointCheckProgress.start ||
                    item.progress == PointCheckProgress.wait ||
                    item.progress == PointCheckProgress.continue_wait)) {
            rcList.visibility = View.VISIBLE
            initRadioWeigetRecyclerView(view, item)
        } else {
            rcList.visibility = View.GONE
        }
        // Which result blocks stay visible depends on progress and editability. At start, an
        // editable item hides the whole ll_result block and a read-only one hides only the ys
        // block. At wait, the ys block is always hidden. At continue_wait, editable hides the ys
        // block and read-only shows it. Any other progress keeps the layout's own visibility.
        when (item.progress) {
            PointCheckProgress.start -> {
                if (item.editable) {
                    view.findViewById<LinearLayout>(R.id.ll_result).visibility = View.GONE
                } else {
                    view.findViewById<LinearLayout>(R.id.ll_ys_result).visibility = View.GONE
                }
            }
            PointCheckProgress.wait -> {

                view.findViewById<LinearLayout>(R.id.ll_ys_result).visibility = View.GONE
            }
            PointCheckProgress.continue_wait -> {
                if (item.editable) {

                    view.findViewById<LinearLayout>(R.id.ll_ys_result).visibility = View.GONE
                } else {

                    view.findViewById<LinearLayout>(R.id.ll_ys_result).visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }
        return view
    }

    /**
     * Binds the item's options to a vertical list and turns taps into selection changes on those
     * same option objects.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRadioWeigetRecyclerView(view: View, item: PointCheckModuleRsp.ListItem) {
        val rcList = view.findViewById<RecyclerView>(R.id.rc_list)
        val cityLayoutManager = LinearLayoutManager(context)
        rcList.layoutManager = cityLayoutManager
        val adapter = ProjectModuleRadioAdapter()
        rcList.adapter = adapter
        adapter.setNewData(item.options)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val selectItem = adapter.getItem(position)
            if (selectItem != null) {
                val names: MutableList<String> = mutableListOf()
                val ids: MutableList<String> = mutableListOf()
                // For a type starting with "checkBox" a tap toggles one option, then all selected
                // options are collected in list order. With options a, b, c where a and c end up
                // selected, ids becomes ["a","c"].
                if (item.type?.startsWith("checkBox") == true) {
                    selectItem.select = !selectItem.select
                    item.options?.forEach {
                        if (it.select) {
                            ids.add(it.id ?: "")
                            names.add(it.name() ?: "")
                        }
                    }
                } else {
                    // Any other type acts as single choice: the tapped option becomes the only
                    // selected one.
                    if (!selectItem.select) {
                        item.options?.forEach {
                            it.select = it == selectItem
                        }
                        ids.add(selectItem.id ?: "")
                        names.add(selectItem.name() ?: "")
                    } else {
                        // Tapping the option already chosen keeps it and its result.
                        return@OnItemClickListener
                    }
                }

                // Progress start writes the zj fields and any other progress writes the ys fields,
                // both joined with ",". For example, ids ["a","c"] give "a,c", and an empty
                // selection gives "".
                if (item.progress == PointCheckProgress.start) {
                    item.zjResultName = names.joinToString(separator = ",")
                    item.zjResult = ids.joinToString(separator = ",")
                } else {
                    item.ysResultName = names.joinToString(separator = ",")
                    item.ysResult = ids.joinToString(separator = ",")
                }
                // Redraws the whole list, because a single-choice tap can clear the mark on rows
                // other than the tapped one.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Serializable so it can be passed in the fragment's arguments bundle.
     */
    class ModuleItem : Serializable {

        var id: String? = null
        var categoryId: String? = null
        var categoryName: String? = null
        var items: MutableList<PointCheckModuleRsp.GroupItem>? = null
        var nodeType: String? = null

        companion object {

            /**
             * Builds each item's options from its defaultValue string. Options are preselected
             * from the item's ysResult only when progress is continue_wait; otherwise none start
             * selected. Editable and progress are then stamped on every group and item, so later
             * checks read the same values for all of them.
             */
            fun createModuleItem(items: MutableList<PointCheckModuleRsp.GroupItem>?,
                                 categoryId: String?,
                                 categoryName: String?,
                                 editable: Boolean = false,
                                 progress: PointCheckProgress = PointCheckProgress.start,
                                 nodeType: String? = null): ModuleItem {
                val mi = ModuleItem()
                mi.items = items
                mi.items?.forEach { item ->
                    item.itemValue?.forEach {
                        var defaultValue: String? = null
                        if (progress == PointCheckProgress.continue_wait) {
                            defaultValue = it.ysResult
                        }
                        it.options = parseSelectOptions(it.defaultValue, defaultValue)
                    }
                }
                mi.categoryId = categoryId
                mi.categoryName = categoryName
                mi.nodeType = nodeType
                mi.setEditable(editable)
                mi.setProgress(progress)
                return mi
            }

            // values holds "id1,id2;title1,title2"; select holds the chosen ids separated by ","
            fun parseSelectOptions(values: String?, select: String?): MutableList<ProjectModuleTool.ModuleSelectOption>? {
                // Returns null when values is empty, lacks exactly one ";", or has different
                // numbers of ids and titles. For values "a,b;Yes,No" and select "b" it gives two
                // options, with only b selected.
                if (!TextUtils.isEmpty(values)) {
                    val result = mutableListOf<ProjectModuleTool.ModuleSelectOption>()
                    val list = values?.split(";")
                    if (list != null && list.count() == 2) {
                        val ids = list[0].split(",")
                        val titles = list[1].split(",")
                        if (ids.count() == titles.count()) {
                            ids.forEachIndexed { index, s ->
                                val option = ProjectModuleTool.ModuleSelectOption()
                                option.id = s
                                option.title = titles[index]
                                select?.split(",")?.forEach { s2 ->
                                    if (s2 == s) {
                                        option.select = true
                                    }
                                }
                                result.add(option)
                            }
                            return result
                        }
                    }
                }
                return null
            }
        }

        /**
         * Returns a message naming the group and the sort of the first required item (isRequired
         * == 1) whose result for its progress is empty. The zj result is checked at start and the
         * ys result at wait or continue_wait. Returns null when nothing is missing.
         */
        fun checkResult(): String? {
            items?.forEach { group ->
                group.itemValue?.forEach {
                    if (it.isRequired == 1) {
                        if (it.progress == PointCheckProgress.start) {
                            if (TextUtils.isEmpty(it.zjResult)) {
                                return "${group.itemName}中序号为 ${it.sort} 的内容为必选项，请选择"
                            }
                        } else if (it.progress == PointCheckProgress.wait ||
                            it.progress == PointCheckProgress.continue_wait) {
                            if (TextUtils.isEmpty(it.ysResult)) {
                                return "${group.itemName}中序号为 ${it.sort} 的内容为必选项，请选择"
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Builds one request per item whose progress is start, wait or continue_wait. Start sends
         * checkStandardId with zjResult; the other two send ysResult with checkResultId. Items
         * with any other progress are left out.
         */
        fun results(): MutableList<PointCheckSubmitModuleReq> {
            val result = mutableListOf<PointCheckSubmitModuleReq>()
            items?.forEach { group ->
                group.itemValue?.forEach {
                    if (it.progress == PointCheckProgress.start) {
                        result.add(PointCheckSubmitModuleReq(
                            checkStandardId = it.checkStandardId,
                            zjResult = it.zjResult
                        ))
                    } else if (it.progress == PointCheckProgress.wait ||
                        it.progress == PointCheckProgress.continue_wait) {
                        result.add(PointCheckSubmitModuleReq(
                            ysResult = it.ysResult,
                            id = it.checkResultId
                        ))
                    }
                }
            }
            return result
        }


        /**
         * Sets the flag on every group and on each item in it, so all rows of the module are
         * rendered the same way.
         */
        fun setEditable(editable: Boolean) {
            items?.forEach {
                it.editable = editable
                it.itemValue?.forEach { item ->
                    item.editable = editable
                }
            }
        }

        fun setProgress(progress: PointCheckProgress) {
            items?.forEach { item ->
                item.itemValue?.forEach {
                    it.progress = progress
                }
            }
        }
    }

    /**
     * Lazily created map from view id to the view found under the fragment's root.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns null while the fragment has no view. A lookup that found nothing is stored as null,
     * so it is retried on the next call.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![resId]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    /**
     * Clearing the cache stops views of the destroyed view tree from being handed out once the
     * view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
