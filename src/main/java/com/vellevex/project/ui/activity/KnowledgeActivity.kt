/*
 * Shows a searchable tree of knowledge-base entries and opens the files in it. The presenter's
 * loadKnowledge result arrives in showKnowledge, which keeps the flat list, nests the entries by
 * parent id into a TreeNode hierarchy and shows it in the container view, switching to loading,
 * empty or failed layouts when needed. Typing in the search field filters the stored list down to
 * matching files and shows them as a flat tree in a second tree view, and clearing the text brings
 * back the full tree. Search history is saved through KnowledgeTool when the keyboard closes and
 * shown as chips that rerun a search when tapped.
 */
package com.vellevex.project.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.CommonTool
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.utils.FormatUtil
import com.vellevex.base.widgets.recyclerview.FlowLayoutManager
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.CategoryRsp
import com.vellevex.project.bean.KnowledgeRsp
import com.vellevex.project.injection.component.DaggerKnowledgeComponent
import com.vellevex.project.injection.module.KnowledgeModule
import com.vellevex.project.mvp.contract.KnowledgeContract
import com.vellevex.project.mvp.presenter.KnowledgePresenter
import com.vellevex.project.ui.adapter.Category1Adapter
import com.vellevex.project.ui.adapter.KnowledgeViewHolder
import com.vellevex.project.utils.KnowledgeTool
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView
import java.util.Locale
import kotlinx.android.synthetic.main.activity_knowledge_list.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * As a TextWatcher it runs a search on every edit, and as OnChildClickListener it receives row
 * clicks from each KnowledgeViewHolder created in addChildNodes.
 */
class KnowledgeActivity : BaseMvpActivity<KnowledgePresenter>(), KnowledgeContract.View, View.OnClickListener, KnowledgeViewHolder.OnChildClickListener, TextWatcher {
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Full tree, built once on the first successful load and reused after that.
     */
    private var treeView: AndroidTreeView? = null
    /**
     * View of treeView, kept so it can be put back into the container when the search text is
     * cleared.
     */
    private var treeViewContainer: View? = null
    /**
     * Shared by all searches; each search only swaps its root.
     */
    private var searchTreeView: AndroidTreeView? = null
    private var rootNode: TreeNode? = null
    /**
     * Flat list from the last non-empty response, which is the only source filterKnowledge
     * searches.
     */
    private var knowledgeList: List<KnowledgeRsp.KnowledgeBean>? = null
    private var recordAdapter: Category1Adapter.CategoryChildAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_knowledge_list)
        setupViews()
        // setupViews must run first because it creates statusLayoutManager; without it the safe
        // call below would skip the loading layout.
        showLoading()
        CommonTool.initX5Core(applicationContext)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "知识库"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun setupViews() {
        initTitleBar()
        initRecordList()
        initStatusLayout()
        tv_search_knowledge.addTextChangedListener(this)
        // Closing the keyboard stores the current search text as a history record and reloads the
        // chips; opening it only logs.
        KeyboardVisibilityEvent.setEventListener(this) { isOppen ->
            if (isOppen) {
                Log.e("Keyboard:", "键盘弹出")
            } else {
                Log.e("Keyboard:", "键盘收起")
                KnowledgeTool.addRecord(tv_search_knowledge.text.toString())
                updateRecordList()
            }
        }
    }

    private fun showLoading() {
        // Also serves as the retry path from the empty and failed layouts.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        presenter.loadKnowledge()
    }

    private fun initStatusLayout() {
        // The same container is later cleared and refilled with tree views by refreshTreeView and
        // attachTreeNode.
        val builder = StatusLayoutManager.Builder(this.container)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                // Only the retry view registered in the failed layout of showKnowledge triggers a
                // reload.
                if (view.id == R.id.mBgRCRL) {
                    showLoading()
                }
            }

            override fun onEmptyChildClick(view: View) {
                showLoading()
            }
        })
        statusLayoutManager = builder.build()
    }

    override fun initViews() {
        DaggerKnowledgeComponent.builder()
                .activityComponent(activityComponent)
                .knowledgeModule(KnowledgeModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun showKnowledge(rsp: KnowledgeRsp?) {
        // A non-empty list shows the tree, a response with an empty or null list shows the empty
        // layout, and a null response shows the failed layout.
        if (rsp != null && (rsp.list?.isNotEmpty() == true)) {
            statusLayoutManager?.showSuccessLayout()
            knowledgeList = rsp.list
            // With hasRootNode true the entries are nested by parent id below an added top entry.
            rootNode = buildTree(rsp.list as ArrayList<KnowledgeRsp.KnowledgeBean>, true)
            refreshTreeView()
        } else if (rsp != null) {
            statusLayoutManager?.showEmptyLayout()
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    private fun createTreeNodeClickListener(): TreeNode.TreeNodeClickListener {
        return object : TreeNode.TreeNodeClickListener {
            override fun onClick(node: TreeNode?, value: Any?) {
                // The value is the bean passed to the TreeNode constructor in addChildNodes.
                val bean = value as KnowledgeRsp.KnowledgeBean
                // Folders and nameless entries are ignored here; folders open and close through
                // onClick(view, node) instead.
                if (bean.isFile && !TextUtils.isEmpty(bean.name)) {
                    //尝试打开
                    val extension = extractExtension(bean.name)
                    val baseName = extractBaseName(bean.name)
                    // The login name from prefs is added to the url; an entry without a url gets
                    // an empty path.
                    val filePath: String = if (!TextUtils.isEmpty(bean.url)) {
                        bean.url + "&loginName=" + AppPrefsUtils.getString("phone")
                    } else {
                        ""
                    }
                    val shareTitle = "工匠兔知识分享"
                    // The share link uses the attachment id and the URL-encoded file name.
                    val shareUrl = "${ApiConstants.getBaseUrl(HostType.wwwType)}/weixin/#/pdfPreview?id=${bean.attachmentId}&filename=${FormatUtil.urlEncode(bean.name)}"
                    val shareContent = "${AppPrefsUtils.getString("nickname")}通过工匠兔向您分享了 ${bean.name}，请您阅读！"
                    // Images go to the photo viewer as a one-item list at position 0; every other
                    // file goes to PreviewFileActivity with its extension and base name.
                    if (PreviewFileActivity.isImageFile(bean.name)) {
                        val picList = ArrayList<String>()
                        picList.add(filePath)
                        ARouter.getInstance().build("/projectCenter/PhotoView")
                                .withInt("INTENT_START_PHOTO_POSITION", 0)
                                .withStringArrayList("INTENT_START_PHOTO_PATH", picList)
                                .withString("INTENT_START_TITLE", baseName)
                                .withBoolean("showShare", true)
                                .withString("shareTitle", shareTitle)
                                .withString("shareUrl", shareUrl)
                                .withString("shareContent", shareContent)
                                .withBoolean("showExpiredBtn", true)
                                .withString("knowledgeId",bean.id)
                                .navigation()
                    } else {
                        PreviewFileActivity.openPreview(this@KnowledgeActivity, filePath, extension, baseName, true, shareTitle, shareUrl, shareContent, true,bean.id)
                    }
                }
            }
        }
    }

    override fun onClick(view: View?, node: TreeNode?) {
        // Auto-toggle is switched off in refreshTreeView and attachTreeNode, so this callback is
        // what expands and collapses rows.
        treeView?.toggleNode(node)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateRecordList() {
        // A null list hides the history section; any non-null list, even an empty one, shows it.
        val list = KnowledgeTool.getRecentAudits()
        if (list != null) {
            ll_record.visibility = View.VISIBLE
            recordAdapter?.setNewData(list as MutableList<CategoryRsp.MetadataAuditDto>?)
            recordAdapter?.notifyDataSetChanged()
        } else {
            ll_record.visibility = View.GONE
        }
    }

    private fun initRecordList() {
        val manager = FlowLayoutManager()
        rc_record.layoutManager = manager
        rc_record.addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(5f)))
        recordAdapter = Category1Adapter.CategoryChildAdapter(null)
        recordAdapter?.setOnItemClickListener { adapter, view, position ->
            val dto = adapter.getItem(position) as CategoryRsp.MetadataAuditDto
            // setText also fires onTextChanged, which searches on its own before the explicit call
            // below.
            tv_search_knowledge.setText(dto.name)
            performSearch(dto.name)
        }
        rc_record.adapter = recordAdapter
        updateRecordList()
        // Hides the section and clears the stored records; the adapter keeps its items until the
        // next updateRecordList.
        tv_clear_record.onClick2(View.OnClickListener {
            ll_record.visibility = View.GONE
            KnowledgeTool.clearRecords()
        })
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //搜索功能
        performSearch(tv_search_knowledge.text.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    private fun refreshTreeView() {
        // isFirst limits the auto-toggle and listener setup to a freshly created view.
        var isFirst = false
        if (treeView == null) {
            // 数据尚未加载
            val root = rootNode ?: return
            isFirst = true
            treeView = AndroidTreeView(this, root)
            treeView?.setDefaultAnimation(true)
            treeView?.setDefaultContainerStyle(R.style.TreeNodeStyleDivided2, true)
            treeViewContainer = treeView?.getView()!!
        }
        // Replaces whatever the container holds, such as the search tree, with the cached full
        // tree; after the first build rootNode is not read here.
        container.removeAllViews()
        container.addView(treeViewContainer)
        if (isFirst) {
            treeView?.setUseAutoToggle(false)
            treeView?.setDefaultNodeClickListener(createTreeNodeClickListener())
        }
    }

    /**
     * Takes the text after the last dot: "a.b.pdf" gives "pdf", a name without a dot such as
     * "readme" gives "readme", and a null or empty name gives "".
     */
    private fun extractExtension(fileName: String?): String {
        var extension = ""
        if (!TextUtils.isEmpty(fileName)) {
            val array = fileName.orEmpty().split(".")
            if (array.isNotEmpty()) {
                extension = array[array.size - 1]
            }
        }
        return extension
    }

    /**
     * Takes the text before the last dot: "a.b.pdf" gives "a.b", "readme" stays "readme", and a
     * null or empty name gives "".
     */
    private fun extractBaseName(fileName: String?): String {
        var extension = ""
        if (!TextUtils.isEmpty(fileName)) {
            extension = fileName.orEmpty().substringBeforeLast(".")
        }
        return extension
    }

    private fun performSearch(searchTxt: String?) {
        // A null or empty text brings back the full tree.
        if (!searchTxt.isNullOrEmpty()) {
            // The filter reads the field's current text in lower case rather than the argument.
            val searchList = filterKnowledge(tv_search_knowledge.text.toString().toLowerCase(Locale.getDefault()))
            // false lays out the matches flat, with no nesting by parent id.
            val searchRootNode = buildTree(searchList, false) //不生成根节点
            showTreeNode(searchRootNode)
        } else {
            refreshTreeView()
        }
    }

    /**
     * Keeps only files whose base name, symbol or keyword contains the text, ignoring case;
     * folders never match, and the order of knowledgeList is kept.
     */
    private fun filterKnowledge(text: String): ArrayList<KnowledgeRsp.KnowledgeBean>? {
        if (!TextUtils.isEmpty(text)) {
            val realText = text.toLowerCase(Locale.getDefault())
            val searchList = ArrayList<KnowledgeRsp.KnowledgeBean>()
            knowledgeList?.forEach {
                if (it.isFile) {
                    val baseName = extractBaseName(it.name).toLowerCase() //忽略大小写
                    val symbol = if (it.symbol != null) {
                        it.symbol!!.toLowerCase()
                    } else {
                        ""
                    }
                    val visiableKeyword = if (it.keyWord != null) {
                        it.keyWord!!.toLowerCase()
                    } else {
                        ""
                    }
                    // For example "pump" matches a file "Pump_Manual.pdf" through its base name
                    // "pump_manual", even if its symbol and keyword are null.
                    if (baseName.contains(realText) || symbol.contains(realText) || visiableKeyword.contains(realText)) {
                        searchList.add(it)
                    }
                }
            }
            return searchList
        }
        // For empty text the result is null, which buildTree turns into an empty root.
        return null
    }

    /**
     * 添加根节点
     */
    private fun addRootNode(list: ArrayList<KnowledgeRsp.KnowledgeBean>) {
        // The added entry goes in at index 0 and becomes the visible top node titled with the
        // knowledge-base label.
        val newKb =
                KnowledgeRsp.KnowledgeBean("00000000-0000-0000-0000-000000000000", "", false, "", "知识库", 0, "", "", "", "")
        list.add(0, newKb)
    }

    /**
     * @param list     需要解析树的元素列表
     * @param parentId 父节点id，默认从根节点地步遍历
     */
    private fun addChildNodes(list: List<KnowledgeRsp.KnowledgeBean>, parentId: String, parentNode: TreeNode, hasRootNode: Boolean) {
        // Entries whose parent id equals parentId are attached under parentNode, and then each one
        // is searched for its own children.
        list.forEach {
            val cbId = it.id //当前节点id
            val cbParentId = it.parentId //父节点id
            if (hasRootNode) {
                //如果是根节点为父节点，则去掉根节点为空的数据
                if (!TextUtils.isEmpty(parentId) && parentId == cbParentId) {
                    val childNodeHolder = KnowledgeViewHolder(this)
                    childNodeHolder.setChildClickListener(this)
                    childNodeHolder.setContainerStyle(R.style.TreeNodeStyleDivided3)
                    val dividedNode = TreeNode(it)
                    dividedNode.setViewHolder(childNodeHolder)
                    dividedNode.setSortNo(it.sortNo)
                    parentNode.addChild(dividedNode, true)
                    //从本节点继续寻找子节点
                    addChildNodes(list, cbId.toString(), dividedNode, hasRootNode)
                }
            } else {
                // Flat mode puts every entry straight under parentNode, whatever its parent id.
                val childNodeHolder = KnowledgeViewHolder(this)
                childNodeHolder.setChildClickListener(this)
                childNodeHolder.setContainerStyle(R.style.TreeNodeStyleDivided3)
                val dividedNode = TreeNode(it)
                dividedNode.setViewHolder(childNodeHolder)
                dividedNode.setSortNo(it.sortNo)
                parentNode.addChild(dividedNode, true)
            }
        }
    }

    /**
     * @param list 遍历从本方法开始，对根节点或者第一级别的节点开始筛选
     */
    private fun buildTree(list: ArrayList<KnowledgeRsp.KnowledgeBean>?, hasRootNode: Boolean): TreeNode {
        // Returns an empty root for a null or empty list.
        val rootNode = TreeNode.root()
        if (list != null && list.isNotEmpty()) {
            val dummyList = ArrayList<KnowledgeRsp.KnowledgeBean>()
            // The copy keeps the inserted top entry out of the caller's list, which for the full
            // tree is knowledgeList.
            dummyList.addAll(list)
            var rootNodeId: String? = ""
            if (hasRootNode) {
                addRootNode(dummyList)
                // The first entry with an empty parent id becomes the start id, and the scan
                // begins at the entry inserted at index 0.
                for (item in dummyList) {
                    if (TextUtils.isEmpty(item.parentId)) { //父节点id为空的即为根节点
                        rootNodeId = item.id
                        break
                    }
                }
            }
            // In flat mode rootNodeId stays "" and is not used by addChildNodes.
            addChildNodes(dummyList, rootNodeId ?: "", rootNode, hasRootNode)
        }
        return rootNode
    }

    /**
     * 显示某个节点，或者创建新的
     */
    private fun showTreeNode(node: TreeNode) {
        // Created once and reused for later searches.
        if (searchTreeView == null) {
            searchTreeView = AndroidTreeView(this)
        }
        attachTreeNode(searchTreeView, node)
    }

    private fun attachTreeNode(treeView: AndroidTreeView?, treeNode: TreeNode?) {
        // Sets the root first and then puts the view back into the container; the click listener
        // is set again on every call.
        treeView?.setRoot(treeNode)
        treeView?.setDefaultAnimation(true)
        treeView?.setDefaultContainerStyle(R.style.TreeNodeStyleDivided2, true)
        container.removeAllViews()
        container.addView(treeView?.getView()!!)
        treeView?.setUseAutoToggle(false)
        treeView?.setDefaultNodeClickListener(createTreeNodeClickListener())
    }
}
