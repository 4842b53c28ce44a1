/*
 * Shows a project module's two sections of grouped form items, SG and JL, each as a column of
 * child container fragments, and turns those items back into request data. The nested ModuleItem
 * arrives serialized under "item". onViewCreated reads it, and setModuleItem fills each non-empty
 * section through fillContainers, which clears the old children before adding one
 * ProjectModuleGroupContainerFragment per ContainerItem. ModuleItem also handles editability,
 * required-field checks, flattening to ModuleResultItem lists and saving input history, and each
 * of these goes through SG before JL. Child fragments are tracked per layout id so that a refill
 * can remove them.
 */
package com.vellevex.project.ui.fragment.ProjectModule

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.ProjectModuleDetailRsp
import com.vellevex.project.tools.ProjectModuleTool
import com.vellevex.project.tools.ProjectModuleTool.ProjectModuleItemType.checkbox
import com.vellevex.project.tools.ProjectModuleTool.ProjectModuleItemType.input
import com.vellevex.project.tools.ProjectModuleTool.ProjectModuleItemType.inputHistory
import com.vellevex.project.tools.ProjectModuleTool.ProjectModuleItemType.radio
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class ProjectModuleFragment : BaseFragment() {

    //region model
    class ModuleItem : Serializable {

        /**
         * Last value given to setEditable, which isEditable reads back.
         */
        var mEditable: Boolean = false
        var SGItem: List<ProjectModuleGroupContainerFragment.ContainerItem>? = null
        var JLItem: List<ProjectModuleGroupContainerFragment.ContainerItem>? = null

        /**
         * Sets the flag on each container and on each item of every group. The group objects
         * themselves are left untouched.
         */
        private fun setSubItemsEditable(items: List<ProjectModuleGroupContainerFragment.ContainerItem>?, editable: Boolean) {
            items?.forEach {
                it.editable = editable
                it.groupItems?.forEach {
                    it.items?.forEach {
                        it.editable = editable
                    }
                }
            }
        }

        /**
         * Drops the view references held by the items, so a read-only module keeps no views from
         * an old layout.
         */
        private fun clearItemView(items: List<ProjectModuleGroupContainerFragment.ContainerItem>?) {
            items?.forEach {
                it.groupItems?.forEach {
                    it.items?.forEach {
                        it.view = null
                    }
                }
            }

        }

        private fun clearDelegate() {
            clearItemDelegate(SGItem)
            clearItemDelegate(JLItem)
        }

        private fun clearView() {
            clearItemView(SGItem)
            clearItemView(JLItem)
        }

        private fun clearItemDelegate(items: List<ProjectModuleGroupContainerFragment.ContainerItem>?) {
            items?.forEach {
                it.groupItems?.forEach {
                    it.delegate = null
                }
            }
        }

        private fun setItemDelegate(items: List<ProjectModuleGroupContainerFragment.ContainerItem>?, delegate: ProjectModuleGroupFragment.ProjectModuleGroupFragmentDelegate?) {
            items?.forEach {
                it.groupItems?.forEach {
                    it.delegate = delegate
                }
            }
        }

        /**
         * Turning editing off also clears every group delegate and item view. Turning it back on
         * restores neither, so setDelegate must be called again afterwards.
         */
        fun setEditable(editable: Boolean) {
            mEditable = editable
            setSubItemsEditable(SGItem, editable)
            setSubItemsEditable(JLItem, editable)
            if (!editable) {
                clearDelegate()
                clearView()
            }
        }

        fun setDelegate(delegate: ProjectModuleGroupFragment.ProjectModuleGroupFragmentDelegate?) {
            setItemDelegate(SGItem, delegate)
            setItemDelegate(JLItem, delegate)
        }

        /**
         * setEditable and setDelegate as properties, for screens that assign them. The accessors
         * get other JVM names than those two functions.
         */
        var isEditable: Boolean
            @JvmName("editableFlag") get() = mEditable
            @JvmName("assignEditable") set(value) = setEditable(value)

        var delegate: ProjectModuleGroupFragment.ProjectModuleGroupFragmentDelegate?
            @JvmName("groupDelegate") get() = SGItem?.firstOrNull()?.groupItems?.firstOrNull()?.delegate
                    ?: JLItem?.firstOrNull()?.groupItems?.firstOrNull()?.delegate
            /**
             * The getter reads only the first group of the first SG container and falls back to
             * JL's first group when that is null. The setter reaches every group in both lists.
             */
            @JvmName("assignDelegate") set(value) = setDelegate(value)

        /**
         * Flattens containers into request items. A container with exactly one group yields each
         * item's own resultItem(). A container with several groups yields one item per label
         * position of the first group, carrying the values of every group joined. Containers with
         * null or no groups add nothing.
         */
        private fun subResultItems(items: List<ProjectModuleGroupContainerFragment.ContainerItem>?) : List<EditProjectWorkReq.ModuleResultItem> {
            val resultItems = ArrayList<EditProjectWorkReq.ModuleResultItem>()

            fun createResultItem(item : ProjectModuleDetailRsp.DataItem, value : String) : EditProjectWorkReq.ModuleResultItem {
                return EditProjectWorkReq.ModuleResultItem(item.id,
                    item.groupsId,
                    item.templatesId,
                    value)
            }
            items?.forEach {
                // One group needs no joining, so the data item builds its own result.
                if (it.groupItems?.size == 1) {
                    it.groupItems?.get(0)!!.items?.forEach {
                        resultItems.add(it.dataItem!!.resultItem())
                    }
                } else if ((it.groupItems?.size ?: 0) > 1) {
                    // Values of every group, joined per label position below
                    val values = ArrayList<ArrayList<String>>()
                    it.groupItems?.forEach {
                        val temp = ArrayList<String>()
                        it.items?.forEach {
                            // A missing value becomes an empty string so that every group keeps
                            // one entry per position.
                            temp.add(it.dataItem?.value ?: "")
                        }
                        values.add(temp)
                    }

                    val first = it.groupItems?.get(0)!!

                    first.items?.size?.let {
                        // Positions come from the first group. Each other group must hold at least
                        // as many items, because it[i] is indexed directly.
                        for (i in 0..it - 1) {
                            val item = first.items?.get(i)

                            val groups = ArrayList<String>()
                            values.forEach {
                                groups.add(it[i])
                            }
                            // The separator is the literal text $&. For example, two groups with
                            // values [a, b] and [c, d] give "a$&c" for position 0 and "b$&d" for
                            // position 1. Ids come from the first group's data item.
                            resultItems.add(createResultItem(item!!.dataItem!!, groups.joinToString("\$&")))
                        }
                    }

                }
            }

            return resultItems
        }

        /**
         * Finds the first required item with an empty value and returns a message naming the
         * container's sort and the item's leftText. Input items ask to be filled in; radio and
         * checkbox items ask for a choice. Returns null when nothing is missing.
         */
        private fun checkItems(items: List<ProjectModuleGroupContainerFragment.ContainerItem>?): String? {
            items?.forEach { container ->
                                container.groupItems?.forEach {
                                    it.items?.forEach {
                                        // Required items of any other type are not checked, even
                                        // when empty.
                                        if (it.nonull) {
                                            if (TextUtils.isEmpty(it.dataItem?.value)) {
                                                if (it.dataItem?.moduleType() == input) {
                                                    // forEach is inline, so this return leaves
                                                    // checkItems itself at the first miss.
                                                    return "序号 ${container.sort}的${it.leftText}为必填项，请填写"
                                                } else if (it.dataItem?.moduleType() == radio       //单选
                                                        || it.dataItem?.moduleType() == checkbox) { //多选
                                                    return "序号 ${container.sort}的${it.leftText}为必选项，请选择"
                                                }
                                            }
                                        }
                                    }
                                }

            }

            return null
        }

        fun checkResult() : String? {
            // JL is only checked when SG reports nothing, so at most one message is returned.
            return checkItems(SGItem) ?: checkItems(JLItem)
        }

        /**
         * SG results come first, then JL, each in container order.
         */
        fun resultItems() : List<EditProjectWorkReq.ModuleResultItem> {
            val resultItems = ArrayList<EditProjectWorkReq.ModuleResultItem>()
            resultItems.addAll(subResultItems(SGItem))
            resultItems.addAll((subResultItems(JLItem)))
            return resultItems
        }

        private fun saveHistoryWithItems(items: List<ProjectModuleGroupContainerFragment.ContainerItem>?) {
            if (items?.isNotEmpty() == true) {
                items.forEach {
                    it.groupItems?.forEach {
                        it.items?.forEach {
                            // Only inputHistory items with both a non-empty right text and an id
                            // are stored, keyed by that id.
                            if (it.dataItem?.moduleType() == inputHistory && !TextUtils.isEmpty(it.rightText)) {
                                if (!TextUtils.isEmpty(it.dataItem?.id)) {
                                    ProjectModuleTool.saveHistory(it.rightText!!, it.dataItem!!.id!!)
                                }
                            }
                        }
                    }
                }
            }
        }

        fun saveHistory() {
            saveHistoryWithItems(SGItem)
            saveHistoryWithItems((JLItem))
        }
    }
    //endregion

    //region property

    private var moduleItem : ModuleItem? = null

    /**
     * Child fragments added per layout id, kept so that clearLayout can remove them on a refill.
     */
    private val containerFragments = HashMap<Int, ArrayList<ProjectModuleGroupContainerFragment>>()
    //endregion

    fun setModuleItem(item : ModuleItem?) {
        // ModuleItem declares no equals, so this compares identity. The layouts are rebuilt either
        // way.
        val ifSame = moduleItem == item
        if (!ifSame) {
            moduleItem = item
        }

        // A null or empty section leaves any containers and title already shown for it in place.
        if (moduleItem?.SGItem?.isNotEmpty() == true) {
            (findCachedView(R.id.tv_sg_title) as TextView).visibility = View.VISIBLE
            fillContainers(moduleItem?.SGItem, R.id.ll_weidgts_layout_SG)
        }

        if (moduleItem?.JLItem?.isNotEmpty() == true) {
            (findCachedView(R.id.tv_jl_title) as TextView).visibility = View.VISIBLE
            fillContainers(moduleItem?.JLItem, R.id.ll_weidgts_layout_JL)
        }
    }

    fun clearLayout(containerId : Int) {
        view?.findViewById<LinearLayout>(containerId)?.removeAllViews()
        // Also gathers child fragments attached to that layout, for example ones the manager
        // restored that the map does not hold.
        val old = containerFragments.remove(containerId).orEmpty() +
                childFragmentManager.fragments.filter { it?.id == containerId }
        if (old.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            // distinct keeps a fragment found in both sources from being removed twice in one
            // transaction.
            old.distinct().forEach { transaction.remove(it) }
            transaction.commit()
        }
    }

    fun fillContainers(items : List<ProjectModuleGroupContainerFragment.ContainerItem>?, containerId: Int) {
        clearLayout(containerId)
        items?.forEach {
            addContainerFragment(it, containerId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Not attached here; the fragment manager adds the returned view to its container.
        return inflater.inflate(R.layout.fragment_project_module, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws when the fragment was created without arguments.
        setModuleItem(arguments!!.getSerializable("item") as ModuleItem?)
    }

    fun addContainerFragment(item : ProjectModuleGroupContainerFragment.ContainerItem, containerID : Int) : ProjectModuleGroupContainerFragment {

        // Each container gets its own transaction. commit is asynchronous, so the child is not
        // attached when this returns.
        val transaction = childFragmentManager.beginTransaction()
        val moduleContainer = ProjectModuleGroupContainerFragment()
        val args = Bundle()
        args.putSerializable("item", item)
        moduleContainer.arguments = args
        transaction.add(containerID, moduleContainer)
        containerFragments.getOrPut(containerID) { ArrayList() }.add(moduleContainer)
        transaction.commit()

        return moduleContainer
    }

    //region viewCache
    private var viewCache : HashMap<Int, View>? = null
    /**
     * Looks an id up once in the fragment's current view and caches the result. Returns null while
     * the fragment has no view.
     */
    fun findCachedView(id:Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(id)
        if (view == null) {
            // A null lookup is stored but is found again as a miss, so it is looked up anew on the
            // next call.
            view = (this.view ?: return null).findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so that a recreated view is never served views from the destroyed layout.
        viewCache?.clear()
    }
    //endregion
}
