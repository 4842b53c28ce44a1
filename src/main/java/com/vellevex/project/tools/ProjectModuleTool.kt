/*
 * Turns a project-module detail response into the nested item models that the module fragments
 * display, and keeps per-field input history in app preferences. buildModuleItem maps each SG and
 * JL entry through buildContainerItem. That method splits an entry's data list into groups and
 * hands each group to buildGroupItem, which picks a label, select or field model for each data
 * item. The field type comes from a type string mapped by getModuleItemType. saveHistory and
 * loadHistory share a string-set preference keyed by the caller, and loadHistory feeds the
 * inputHistory fields built here.
 */
package com.vellevex.project.tools

import android.text.TextUtils
import android.util.Log
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.project.bean.ProjectModuleDetailRsp
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleFragment
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupContainerFragment
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment.ProjectModuleGroupFragmentDelegate
import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

class ProjectModuleTool {

    /**
     * getModuleItemType produces these values from a type string, and buildGroupItem branches on
     * them to choose the model class for each row.
     */
    enum class ProjectModuleItemType {
        // 仅展示文本label
        label,
        // 单选
        radio,
        // 多选
        checkbox,
        // 输入框
        input,
        // 绑定下拉选择值
        inputSelect,
        // 可历史的输入框
        inputHistory
    }

    /**
     * An option shown in a select list: id holds the value that is stored back into the data item,
     * and title holds the text shown and matched.
     */
    class ModuleSelectOption : BaseSelectT, Serializable {

        // value: 真值
        var id: String? = null
        // title: 展示值
        var title: String = ""

        var select: Boolean = false

        /**
         * Only id and title are carried over, so the new option always starts with select set to
         * false.
         */
        fun copy(): ModuleSelectOption {
            val option = ModuleSelectOption()
            option.id = id
            option.title = title
            return option
        }

        override fun name(): String {
            return title
        }

        override fun select(): Boolean {
            return select
        }
    }

    companion object {

        /**
         * A null or empty SG or JL list yields an empty list on the result rather than null, so
         * callers can iterate both without null checks.
         */
        fun buildModuleItem(
            data: ProjectModuleDetailRsp.RootItem,
            delegate: ProjectModuleGroupFragmentDelegate?
        ): ProjectModuleFragment.ModuleItem {
            val sgItems = mutableListOf<ProjectModuleGroupContainerFragment.ContainerItem>()
            val jlItems = mutableListOf<ProjectModuleGroupContainerFragment.ContainerItem>()
            data.SG?.apply {
                if (isNotEmpty()) {
                    for (item in data.SG) sgItems.add(buildContainerItem(item, delegate))
                }
            }
            data.JL?.apply {
                if (isNotEmpty()) {
                    for (item in data.JL) jlItems.add(buildContainerItem(item, delegate))
                }
            }
            return ProjectModuleFragment.ModuleItem().apply {
                // 施工验收
                SGItem = sgItems
                // 监理旁站
                JLItem = jlItems
            }
        }

        /**
         * The given delegate is shared by every built group, and i becomes the group's index. Each
         * data item becomes exactly one row, in list order.
         */
        private fun buildGroupItem(
            list: List<ProjectModuleDetailRsp.DataItem>,
            i: Int,
            delegate: ProjectModuleGroupFragmentDelegate?
        ): ProjectModuleGroupFragment.GroupItem {
            val groupItem = ProjectModuleGroupFragment.GroupItem()
            groupItem.index = i
            val items = mutableListOf<ProjectModuleGroupFragment.LabelItem>()
            for (item in list) {
                val type = item.moduleType()
                var labelItem: ProjectModuleGroupFragment.LabelItem
                when (type) {
                    ProjectModuleItemType.radio, ProjectModuleItemType.checkbox -> {
                        labelItem = ProjectModuleGroupFragment.SelectItem().apply {
                            if (type == ProjectModuleItemType.checkbox) this.mutableSelect =
                                true
                            this.rightText = item.value
                        }

                        // The current value is matched against option titles, not ids. Example:
                        // defaultValue "1,2;A,B" with value "B" gives options 1/A and 2/B, marks B
                        // as selected and rewrites value to "2".
                        val selectValues = item.value?.split(",")
                        // defaultValue 格式: "值1,值2;标题1,标题2"
                        if (!TextUtils.isEmpty(item.defaultValue)) {
                            labelItem.apply {
                                val pair =
                                    item.defaultValue!!.split(";")
                                if (pair.size == 2) {
                                    val values =
                                        pair[0].split(",")
                                    val titles =
                                        pair[1].split(",")
                                    if (values.size == titles.size) {
                                        val temp = mutableListOf<ModuleSelectOption>()
                                        val realSelectValue = mutableListOf<String>()
                                        for (j in values.indices) {
                                            val value = values[j]
                                            val title = titles[j]
                                            val moduleSelectOption =
                                                ModuleSelectOption().apply {
                                                    this.id = value
                                                    this.title =
                                                        title
                                                }
                                            temp.add(moduleSelectOption)
                                            // A title that matches several comma-separated entries
                                            // in the value adds its id once for each match.
                                            if (selectValues != null) {
                                                for (v in selectValues) {
                                                    if (moduleSelectOption.title == v) {
                                                        moduleSelectOption.select =
                                                            true
                                                        realSelectValue.add(value)
                                                    }
                                                }
                                            }
                                        }
                                        this.options = temp
                                        // This changes the response data item itself, which is
                                        // also kept on the row as dataItem. When no title matches,
                                        // the value becomes an empty string.
                                        item.value = realSelectValue.joinToString(",")
                                    }
                                }
                            }
                        }
                    }
                    ProjectModuleItemType.input -> {
                        labelItem =
                            ProjectModuleGroupFragment.FieldItem().apply {
                                this.unit = item.unit
                                rightText = item.value
                            }
                    }
                    ProjectModuleItemType.inputSelect -> {
                        labelItem = ProjectModuleGroupFragment.FieldSelectItem().apply {
                            this.url = item.url
                            this.rightText = item.value
                        }
                    }
                    ProjectModuleItemType.inputHistory -> {
                        labelItem = ProjectModuleGroupFragment.FieldSelectItem().apply {
                            this.inputHistory = true
                            // History is keyed by the data item's id, so saveHistory must be
                            // called with that same id for values to show up here.
                            this.options = loadHistory(item.id ?: "")
                            this.rightText = item.value
                        }
                    }
                    else -> {
                        labelItem = ProjectModuleGroupFragment.LabelItem().apply {
                            this.rightText = item.value
                        }
                    }
                }
                labelItem.leftText = item.title
                // A null isRequired, or any number other than 1, leaves the row optional.
                labelItem.nonull = item.isRequired?.toInt() == 1
                labelItem.dataItem = item
                items.add(labelItem)
            }
            groupItem.delegate = delegate
            groupItem.items = items
            return groupItem
        }

        fun buildContainerItem(
            item: ProjectModuleDetailRsp.ContainerItem,
            delegate: ProjectModuleGroupFragmentDelegate?
        ): ProjectModuleGroupContainerFragment.ContainerItem {
            val containerItem = ProjectModuleGroupContainerFragment.ContainerItem()
            containerItem.sort = item.sort.toString()
            // canAdd is assigned only when a delegate is present; isAdd equal to 0 means rows may
            // be added, and without a delegate the model keeps its default.
            delegate?.apply {
                containerItem.canAdd =
                    item.isAdd.toInt() == 0
            }
            val groupItems = arrayListOf<ProjectModuleGroupFragment.GroupItem>()

            item.workAssemblyVOList?.apply {
                if (isNotEmpty()) {
                    // 以首项 id 的出现次数作为组数，按组均分列表
                    val first =
                        item.workAssemblyVOList.first().id
                    // The count is the number of items whose id contains the first item's id as a
                    // substring, the first item included. Example: ids a1, b, a1, b give count 2.
                    var count = 0
                    item.workAssemblyVOList.forEach { dataItem ->
                        if (first != null && dataItem.id?.contains(first) == true) {
                            count += 1
                        }
                    }
                    // With a count of 0 or 1, the whole list forms a single group with index 0.
                    if (count > 1) {
                        // Integer division: 12 items with count 3 gives step 4 and groups [0,4),
                        // [4,8), [8,12). With 10 items and count 3, step is 3 and the last group
                        // also takes the remaining item.
                        val step = item.workAssemblyVOList.size / count
                        for (group in 0 until count) {
                            // subList gives views onto the response list, so groups share its
                            // elements, and the groups' indexes run from 0 to count minus one.
                            val end = if (group == count - 1) item.workAssemblyVOList.size else group * step + step
                            val subList =
                                item.workAssemblyVOList.subList(group * step, end)
                            groupItems.add(buildGroupItem(subList, group, delegate))
                        }
                    } else {
                        groupItems.add(buildGroupItem(item.workAssemblyVOList, 0, delegate))
                    }
                }
            }
            containerItem.groupItems = groupItems
            return containerItem
        }

        /**
         * Returns null unless the URL contains exactly one "?". Only pairs with exactly one "="
         * are kept, values are not decoded, and a repeated key keeps its last value. Example:
         * "p?a=1&b=2&c" gives {a=1, b=2}, and "p?" gives an empty map.
         */
        fun parseUrlParams(url: String): Map<String, String>? {
            val split = url.split("?")
            if (split.size == 2) {
                val last = split.last()
                val params = last.split("&")
                val paramsMap = mutableMapOf<String, String>()
                if (params.isNotEmpty()) {
                    params.forEach {
                        val param = it.split("=")
                        if (param.isNotEmpty() && param.size == 2) {
                            paramsMap[param.first()] = param.last()
                        }
                    }
                }
                return paramsMap
            }
            return null
        }

        fun getQueryParam(url: String, key: String): String? {
            val parseUrlParams = parseUrlParams(url)
            // Returns null when the URL does not split into exactly two parts on "?" or when the
            // key is missing from the parsed map.
            return parseUrlParams?.get(key)
        }

        /**
         * Each later check overrides the earlier ones, which matters because "inputSelect" and
         * "inputHistory" also contain "input". Example: "inputSelect" is set to input first and
         * then to inputSelect. A null, empty or unmatched string gives label.
         */
        fun getModuleItemType(type: String?): ProjectModuleItemType {
            var itemType = ProjectModuleItemType.label
            if (!TextUtils.isEmpty(type)) {
                if (type!!.contains("radio")) itemType = ProjectModuleItemType.radio
                if (type.contains("checkbox")) itemType = ProjectModuleItemType.checkbox
                if (type.contains("input")) itemType = ProjectModuleItemType.input
                if (type.contains("inputSelect")) itemType = ProjectModuleItemType.inputSelect
                if (type.contains("inputHistory")) itemType = ProjectModuleItemType.inputHistory
            }
            return itemType
        }

        /**
         * 保存历史值
         */
        fun saveHistory(value: String, key: String) {
            // A set is used, so saving a value that is already stored leaves the history
            // unchanged. The stored order is not kept, and the history has no size limit.
            val historyList = mutableSetOf<String>()

            // The whole stored set is read, merged and written back, so two saves to one key that
            // interleave can lose a value.
            val loadHistory =
                AppPrefsUtils.getStringSet(
                    key
                )
            loadHistory?.apply {
                historyList.addAll(this)
            }

            historyList.add(value)
            Log.e("savehistoryList", historyList.toString())
            AppPrefsUtils.putStringSet(
                key,
                historyList
            )
        }

        /**
         * 加载历史值
         */
        fun loadHistory(key: String): MutableList<ModuleSelectOption>? {
            val loadHistory =
                AppPrefsUtils.getStringSet(
                    key
                )
            if (loadHistory != null) {
                Log.e("historyList", loadHistory.toString())
            }
            // Each stored string serves as both the id and the title of its option. The result is
            // null when getStringSet returns null, and options follow the set's iteration order.
            return loadHistory?.map {
                ModuleSelectOption().apply {
                    title = it
                    id = it
                }
            }?.toMutableList()
        }

    }

}
