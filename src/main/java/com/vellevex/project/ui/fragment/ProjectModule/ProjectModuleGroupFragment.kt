/*
 * Renders a group of form rows from a serializable GroupItem passed in the fragment arguments, one
 * view per LabelItem, and writes user input back into each row's dataItem.value. The subclass of
 * each item picks the row type: a plain label, a text field with an optional unit, a single- or
 * multi-choice option list, or a text field with a side button that calls the group's delegate.
 * Each rendered view is kept on its model, so updateSelectText, updateFieldSelectText and refresh
 * can find its widgets later. The copy methods all go through copyItem and deep-copy options and
 * dataItem. bindGroupItem needs onViewCreated to have run first, because clearing rows
 * dereferences the container.
 */
package com.vellevex.project.ui.fragment.ProjectModule

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectModuleDetailRsp
import com.vellevex.project.tools.ProjectModuleTool
import com.vellevex.project.ui.adapter.ProjectModuleRadioAdapter

import java.io.Serializable

/**
 * 通用单元组
 */
class ProjectModuleGroupFragment : BaseFragment(), View.OnClickListener {

    /**
     * The model bound last; notifyDelegate and refresh read it, so both do nothing before a bind
     * or after binding null.
     */
    private var groupItem: GroupItem? = null
    /**
     * Set in onViewCreated and null before that.
     */
    private var itemContainer: LinearLayout? = null

    open class LabelItem : Serializable {
        var leftText: String? = null
        var rightText: String? = null
        var editable = false
        var nonull = false
        /**
         * Excluded from Java serialization, so a deserialized item has no view until it is
         * rendered again.
         */
        @Transient
        var view: View? = null
        var dataItem: ProjectModuleDetailRsp.DataItem? = null

        open fun copy(): LabelItem {
            return ProjectModuleGroupFragment.copyItem(javaClass, this)
        }

        /**
         * The red asterisk shows only for required, editable rows. Example: leftText "Name"
         * (length 4) gives "Name*", with the colour span covering index 4 to 5, which is just the
         * asterisk. An empty or null leftText gives an empty builder.
         */
        fun leftFullText(): SpannableStringBuilder {
            val sb = SpannableStringBuilder()
            if (TextUtils.isEmpty(leftText)) {
                sb.append("")
            } else {
                sb.append(leftText)
                if (nonull && editable) {
                    sb.append("*")
                    sb.setSpan(ForegroundColorSpan(Color.parseColor("#FA6551")), leftText!!.length, leftText!!.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return sb
        }
    }

    class FieldItem : LabelItem(), Serializable {
        var unit: String? = null

        /**
         * copyItem creates a fresh FieldItem and copies the shared LabelItem fields; unit is then
         * set here.
         */
        override fun copy(): FieldItem {
            val dst = ProjectModuleGroupFragment.copyItem(FieldItem::class.java as Class<LabelItem>, this) as FieldItem
            dst.unit = this.unit
            return dst
        }
    }

    class SelectItem : LabelItem(), Serializable {
        var mutableSelect = false
        /**
         * An item with null options still copies to an empty list, because copyOptions starts from
         * an empty list.
         */
        var options: MutableList<ProjectModuleTool.ModuleSelectOption>? = null

        private fun copyOptions(): MutableList<ProjectModuleTool.ModuleSelectOption> {
            val dst = mutableListOf<ProjectModuleTool.ModuleSelectOption>()
            options?.let {
                for (op in it) {
                    dst.add(op.copy())
                }
            }
            return dst
        }

        /**
         * Each option is copied one by one, so changing select on the copy leaves this item's
         * options as they are.
         */
        override fun copy(): SelectItem {
            val dst = ProjectModuleGroupFragment.copyItem(SelectItem::class.java as Class<LabelItem>, this) as SelectItem
            dst.mutableSelect = this.mutableSelect
            dst.options = this.copyOptions()
            return dst
        }
    }

    class FieldSelectItem : LabelItem(), Serializable {
        var options: MutableList<ProjectModuleTool.ModuleSelectOption>? = null
        var inputHistory = false
        var url: String? = null
        /** The option last picked from the list; refresh shows it in the field. */
        var selectedOption: ProjectModuleTool.ModuleSelectOption? = null

        private fun copyOptions(): MutableList<ProjectModuleTool.ModuleSelectOption> {
            val dst = mutableListOf<ProjectModuleTool.ModuleSelectOption>()
            options?.let {
                for (op in it) {
                    dst.add(op.copy())
                }
            }
            return dst
        }

        override fun copy(): FieldSelectItem {
            val dst = ProjectModuleGroupFragment.copyItem(FieldSelectItem::class.java as Class<LabelItem>, this) as FieldSelectItem
            dst.url = this.url
            dst.options = this.copyOptions()
            dst.inputHistory = this.inputHistory
            dst.selectedOption = this.selectedOption?.copy()
            return dst
        }
    }

    /**
     * Called when the button of a field-select row is tapped. The fragment is passed along so the
     * handler can call updateFieldSelectText or refresh on it.
     */
    interface ProjectModuleGroupFragmentDelegate {
        fun onFieldSelect(fragment: ProjectModuleGroupFragment, item: FieldSelectItem)
    }

    class GroupItem : Serializable {
        var index = 0
        var items: List<LabelItem>? = null
        @Transient
        var delegate: ProjectModuleGroupFragmentDelegate? = null

        private fun copyItems(): MutableList<LabelItem> {
            val dst = mutableListOf<LabelItem>()
            items?.let {
                for (i in it) {
                    dst.add(i.copy())
                }
            }
            return dst
        }

        /**
         * Items are deep-copied through each one's own copy, but the delegate reference is shared
         * with the source.
         */
        fun copy(): GroupItem {
            val dst = GroupItem()
            dst.items = this.copyItems()
            dst.delegate = this.delegate
            return dst
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_project_module_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be looked up before binding, because renderItems clears the rows through this
        // container.
        itemContainer = getView()?.findViewById(R.id.ll_weidgts_layout)

        // Throws if the fragment has no arguments or if "item" holds something other than a
        // GroupItem. A missing entry binds null and leaves the group empty.
        val item = arguments!!.getSerializable("item")
        this.bindGroupItem((item as GroupItem?))
    }

    fun clearItemViews() {
        // Throws if called before onViewCreated has set the container.
        itemContainer!!.removeAllViews()
    }

    private fun notifyDelegate(item: FieldSelectItem) {
        groupItem?.delegate?.onFieldSelect(this, item)
    }

    fun bindGroupItem(model: GroupItem?) {
        groupItem = model

        model?.let {
            val topView = view?.findViewById<View>(R.id.view_top_line)
            // The top divider shows only for groups after the first: index 0 hides it, and so does
            // any negative index.
            if (it.index > 0) {
                topView?.visibility = View.VISIBLE
            } else {
                topView?.visibility = View.GONE
            }
        }
        // A null model still clears any rows left from an earlier bind.
        renderItems(model?.items)
    }

    private fun renderItems(itemModels: List<LabelItem>?) {
        this@ProjectModuleGroupFragment.clearItemViews()
        // FieldItem, SelectItem and FieldSelectItem are tested before the else branch, so a plain
        // LabelItem and any other subclass become a read-only label row.
        itemModels?.forEachIndexed { index, item ->
            val view = when (item) {
                is FieldItem -> createFieldView(item)
                is SelectItem -> createSelectView(item)
                is FieldSelectItem -> createFieldSelectView(item)
                else -> createLabelView(item)
            }
            val bottomLine = view.findViewById<View>(R.id.view_bottom_line)
            if (bottomLine != null) {
                // Only the last row loses its bottom divider. Example: with 3 items, index 2 hides
                // it. Layouts without view_bottom_line are skipped.
                if (index == (itemModels.size - 1)) {
                    bottomLine.visibility = View.GONE
                }
            }
            itemContainer?.addView(view)
        }
    }

    fun createLabelView(item: LabelItem): View {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_project_module_label, null)
        val textLeft = view.findViewById<TextView>(R.id.tv_left_text)
        textLeft.text = item.leftFullText()

        // An empty rightText leaves the layout's own text in place.
        if (!TextUtils.isEmpty(item.rightText)) {
            val textRight = view.findViewById<TextView>(R.id.tv_right_text)
            textRight.text = item.rightText
        }
        // Kept so that later updates can reach this row's widgets.
        item.view = view
        return view
    }

    /**
     * Updates both the model and the shown text. If the item has no view yet, only the model
     * changes.
     */
    fun updateSelectText(text: String?, selectItem: SelectItem) {
        selectItem.rightText = text
        val view = selectItem.view
        val textRight = view?.findViewById<TextView>(R.id.tv_right_text)
        textRight?.text = text
    }

    /**
     * Shows each field-select row's picked option in its field and keeps the option's id as the
     * value, as ProjectModuleActivity does after a pick.
     */
    fun refresh() {
        groupItem?.items?.filterIsInstance<FieldSelectItem>()?.forEach { item ->
            item.selectedOption?.let {
                updateFieldSelectText(it.title, item)
                // This comes after setText on purpose. On an editable row, setText fires the
                // TextWatcher, which writes the title into dataItem.value; setting the id
                // afterwards makes the id the stored value.
                item.dataItem?.value = it.id
            }
        }
    }

    fun updateFieldSelectText(text: String?, selectItem: FieldSelectItem) {
        selectItem.rightText = text
        val view = selectItem.view
        val et = view?.findViewById<EditText>(R.id.et_field)
        et?.setText(text)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createSelectView(item: SelectItem): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_project_module_label, null)
        val textLeft = view.findViewById<TextView>(R.id.tv_left_text)
        textLeft.text = item.leftFullText()
        val textRight = view.findViewById<TextView>(R.id.tv_right_text)
        if (!TextUtils.isEmpty(item.rightText)) {
            textRight.text = item.rightText
        }
        if (item.editable) {
            val recycleview = view.findViewById<RecyclerView>(R.id.recycler)
            recycleview.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(context)
            recycleview.layoutManager = layoutManager
            val radioAdapter = ProjectModuleRadioAdapter()
            recycleview.adapter = radioAdapter
            // The item's own option list goes to the adapter, and the click handler below reads
            // and writes select flags on its entries.
            radioAdapter.setNewData(item.options)
            radioAdapter.setOnItemClickListener { _, _, position ->
                val op = radioAdapter.getItem(position)
                op?.let {
                    // Multi-choice: the tapped option toggles, then ids and names are rebuilt from
                    // every selected option in list order. Example: options with ids 1, 2 and 3,
                    // where the first and third are selected, give the value "1,3". A missing id
                    // or name adds an empty string between the commas.
                    if (item.mutableSelect) {
                        it.select = !it.select
                        val ids = mutableListOf<String>()
                        val names = mutableListOf<String>()
                        item.options?.forEach {
                            if (it.select) {
                                ids.add(it.id ?: "")
                                names.add(it.name() ?: "")
                            }
                        }
                        updateSelectText(names.joinToString(","), item)
                        item.dataItem?.value = ids.joinToString(",")
                    } else {
                        // Single choice: tapping the option that is already selected does nothing,
                        // so it cannot be cleared this way. Any other tap leaves only that option
                        // selected.
                        if (!it.select) {
                            item.options?.forEach {
                                it.select = (it == op)
                            }
                            updateSelectText(op.title, item)
                            item.dataItem?.value = op.id
                        }
                    }
                    // Every row is redrawn, since one tap can change the flags of several options.
                    radioAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // A read-only select row shows only its current text in tv_right_text and has no
            // option list.
            textRight.visibility = View.VISIBLE
        }
        item.view = view
        return view
    }

    private fun createFieldView(item: FieldItem): View {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_project_module_field, null)
        val textLeft = view.findViewById<TextView>(R.id.tv_left_text)
        textLeft.text = item.leftFullText()

        val editText = view.findViewById<EditText>(R.id.et_field)
        // The unit label appears only when unit is non-empty.
        if (!TextUtils.isEmpty(item.unit)) {
            val tv = view.findViewById<TextView>(R.id.tv_right_unit)
            tv.visibility = View.VISIBLE
            val tv2 = view.findViewById<TextView>(R.id.tv_right_unit)
            tv2.text = item.unit
        }
        // The text is set before the watcher is attached, so filling in the initial value does not
        // write to dataItem.
        editText.setText(item.rightText)

        if (item.editable) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Each edit is copied into rightText and dataItem.value at once, so the model
                // always holds what is on screen.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    item.rightText = editText.text.toString()
                    item.dataItem?.value = item.rightText
                }

            })
        } else {
            // Read-only rows look like plain text: no background, no hint, and no input.
            editText.background = null
            editText.isEnabled = false
            editText.hint = ""
        }
        item.view = view
        return view
    }

    private fun createFieldSelectView(item: FieldSelectItem): View {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_project_module_field_select, null)
        val textLeft = view.findViewById<TextView>(R.id.tv_left_text)
        textLeft.text = item.leftFullText()

        val editText = view.findViewById<EditText>(R.id.et_field)
        val newHistorRec = view.findViewById<TextView>(R.id.tv_right_button)
        // As with field rows, the text is set before the watcher, so the initial value is not
        // written back.
        editText.setText(item.rightText)
        if (item.editable) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    item.rightText = editText.text.toString()
                    item.dataItem?.value = item.rightText
                }

            })
        } else {
            editText.background = null
            editText.isEnabled = false
            editText.hint = ""
            // The picker button is hidden on read-only rows.
            newHistorRec.visibility = View.GONE
        }
        // The tap goes only to the group's delegate and does not change the row itself. A handler
        // would set selectedOption and call refresh, or call updateFieldSelectText.
        newHistorRec.setOnClickListener {
            notifyDelegate(item)
        }
        item.view = view
        return view
    }

    override fun onClick(v: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        /**
         * Builds a new instance of the given class through its no-arg constructor and copies only
         * the LabelItem fields, with dataItem copied by its own copy. Each subclass's copy then
         * fills in its own fields on the result.
         */
        fun copyItem(className: Class<ProjectModuleGroupFragment.LabelItem>, item: LabelItem): LabelItem {
            val dst = className.newInstance()
            dst.leftText = item.leftText
            dst.editable = item.editable
            dst.nonull = item.nonull
            dst.dataItem = item.dataItem?.copy()
            return dst
        }
    }
}
