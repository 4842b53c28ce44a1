/*
 * Shows clerks in a pinyin-grouped expandable list with a letter indexer, plus a flat search list
 * that takes its place while the search box holds text. The boolean read from the arguments
 * selects what loadClerkList asks the presenter for: the favourites list or the company directory
 * ("all"). Results come back through showClerks or showFavorClerks, which replace clerkList and
 * refresh the grouped adapter. In favourites mode every Event.Clerk on the bus triggers another
 * favourites load. onViewCreated reads the arguments, builds both adapters, wires the listeners
 * and only then starts loading.
 */
package com.vellevex.user.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.vellevex.base.bean.Event
import com.vellevex.base.ui.adapter.BasePingyinAdapter
import com.vellevex.base.ui.adapter.CommonAdapter
import com.vellevex.base.ui.adapter.ViewHolder
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.ColorGenerator
import com.vellevex.base.utils.TextDrawable
import com.vellevex.base.widgets.index.FancyIndexer
import com.vellevex.user.R
import com.vellevex.user.bean.ClerkInfo
import com.vellevex.user.injection.component.DaggerClerkAndFavorComponent
import com.vellevex.user.injection.module.ClerkAndFavorModule
import com.vellevex.user.mvp.contract.ClerkAndFavorContract
import com.vellevex.user.mvp.presenter.ClerkAndFavorPresenter
import com.vellevex.user.ui.activity.ClerkInfoActivity
import org.jetbrains.anko.support.v4.startActivity
import rx.functions.Action1

/**
 * @desc 通讯录/常用联系人（根据参数区分）
 */
class ClerkFragment : BaseMvpFragment<ClerkAndFavorPresenter>(), ClerkAndFavorContract.View, TextWatcher {

    /**
     * Grouped adapter over clerkList, with group keys taken from nicknames by getKey.
     */
    private var pingyinAdapter: BasePingyinAdapter<ClerkInfo>? = null
    /**
     * Full current list, replaced wholesale by each presenter result; search always filters over
     * it.
     */
    private var clerkList: MutableList<ClerkInfo>? = null
    /**
     * Reused buffer that is cleared and refilled on every text change.
     */
    private var filteredClerkList: MutableList<ClerkInfo>? = null
    /**
     * Backs mListSearch, which is visible only while the search box is non-empty.
     */
    private var searchAdapter: CommonAdapter<ClerkInfo>? = null
    /**
     * Both lists build a round avatar from the first character of the nickname, coloured by a
     * lookup on the full nickname.
     */
    private val textDrawableBuilder = TextDrawable.builder().round()
    private val colorGenerator = ColorGenerator.MATERIAL
    /**
     * false shows the company directory and true shows favourites.
     */
    private var favorMode: Boolean = false

    /**
     * Must run before loadClerkList, which picks what to load from favorMode. With no
     * arguments the fragment stays in directory mode.
     */
    private fun readArguments() {
        arguments?.let {
            favorMode = it.getBoolean("fragmentType", false)
            // Only favourites subscribe, so Clerk events never reload the directory.
            if (favorMode) {
                subscribeClerkEvents()
            }
        }
    }

    private fun subscribeClerkEvents() {
        // The event's content is ignored and any Clerk event just refetches favourites;
        // registerInBus files the subscription under this fragment.
        Bus.observe<Event.Clerk>()
                .subscribe(object : Action1<Event.Clerk> {
                    override fun call(clerk: Event.Clerk?) {
                        presenter.getFavorList()
                    }
                }).registerInBus(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, so the container only supplies layout params.
        return inflater.inflate(R.layout.fragment_clerk, container, false)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The query is read from the EditText rather than from s, lowercased, and matched as a
     * substring of each lowercased nickname.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (requireView().findViewById(R.id.mSearchWordEt) as EditText).let {
            if (it.text.toString().length > 0) {
                val searchCondition = (requireView().findViewById(R.id.mSearchWordEt) as EditText).text.toString().toLowerCase()
                // Typing before clerkList exists filters nothing.
                clerkList?.let { clerkList ->
                    //过滤出符合条件的数据
                    if (clerkList.size >= 0 && searchAdapter != null) {
                        if (filteredClerkList == null) {
                            filteredClerkList = ArrayList()
                        } else {
                            filteredClerkList!!.clear()
                        }

                        // Example: the query "an" matches "Ann" and "Diana", and clerks with a
                        // null nickname never match.
                        for (clerk in clerkList) {
                            if (clerk.nickname?.toLowerCase()?.contains(searchCondition) == true) {
                                filteredClerkList?.add(clerk)
                            }
                        }
                        if (filteredClerkList == null && filteredClerkList!!.size <= 0) {
                            return
                        }
                        // Shows the filtered rows and hides the grouped list in their place.
                        searchAdapter?.updateDatas(filteredClerkList)

                        (requireView().findViewById(R.id.mListSearch) as ListView).visibility = View.VISIBLE
                        (requireView().findViewById(R.id.elv_project_list) as ExpandableListView).visibility = View.GONE
                    }
                }
            } else {
                // Clearing the box empties the search list and brings the grouped list back.
                searchAdapter?.updateDatas(null)
                (requireView().findViewById(R.id.mListSearch) as ListView).visibility = View.GONE
                (requireView().findViewById(R.id.elv_project_list) as ExpandableListView).visibility = View.VISIBLE
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before loadClerkList at the end of this method, because the load choice
        // depends on favorMode.
        readArguments()
        // Starts empty so the adapter can be built before any data arrives; showClerks and
        // showFavorClerks swap in the real list later.
        clerkList = ArrayList()
        pingyinAdapter = object : BasePingyinAdapter<ClerkInfo>(requireView().findViewById(R.id.elv_project_list) as ExpandableListView, clerkList, R.layout.item_pinyin_group_view, R.layout.item_phone_child_view) {
            override fun getKey(cardUser: ClerkInfo): String {
                // A null nickname falls back to an empty key.
                return cardUser.nickname ?: ""
            }

            override fun createViewHolder(cardUser: ClerkInfo): ViewHolder {
                return DataViewHolder(cardUser)
            }

            override fun bindGroupView(view: View, s: String?) {
                val tvgroupText = view.findViewById(R.id.tv_group_text) as TextView
                tvgroupText.text = s ?: ""
            }

            // Row holder for one clerk: initView binds the views, the divider and the click, and
            // refresh rebinds the name and avatar.
            inner class DataViewHolder(card: ClerkInfo) : ViewHolder(card) {
                private var nicknameView: TextView? = null
                private var phoneView: TextView? = null
                private var avatarView: ImageView? = null
                private var groupLayout: RelativeLayout? = null
                private var dividerView: View? = null

                override fun initView(v: View) {
                    groupLayout = v.findViewById(R.id.rl_group_text) as RelativeLayout
                    avatarView = v.findViewById(R.id.iv_img) as ImageView
                    nicknameView = v.findViewById(R.id.tv_name) as TextView
                    dividerView = v.findViewById(R.id.v_line) as View
                    nicknameView!!.text = data?.nickname ?: ""
                    phoneView = v.findViewById(R.id.tv_phone) as TextView
                    phoneView!!.visibility = View.GONE
                    // Hides the divider only on the row whose position is 0.
                    if (position == 0) {
                        //第一个联系人
                        dividerView!!.visibility = View.GONE
                    } else {
                        //其他联系人
                        dividerView!!.visibility = View.VISIBLE
                    }

                    //跳转到联系人详情
                    groupLayout!!.setOnClickListener {
                        // A clerk with no userId still opens the detail screen, with an empty id.
                        val userId = data.userId ?: ""
                        startActivity<ClerkInfoActivity>("userId" to userId)
                    }
                }

                override fun refresh() {
                    nicknameView!!.text = data.nickname ?: ""
                    // Without a nickname, refresh returns early and leaves the avatar as it was.
                    if (TextUtils.isEmpty(data.nickname)) {
                        return
                    }
                    // The avatar text is the nickname's first character, so "Zhang" gives "Z".
                    val drawable = textDrawableBuilder.build(data.nickname?.let { "" + it[0] },
                            colorGenerator.getColor(data.nickname))
                    avatarView!!.setImageDrawable(drawable)
                }
            }
        }
        // Keeps every group open so that each clerk row is visible under its letter.
        pingyinAdapter!!.expandAll()

        (requireView().findViewById(R.id.mFancyIndexer) as FancyIndexer).setOnTouchLetterChangedListener { letter ->
            for (i in 0 until pingyinAdapter!!.keyMapList.keyList.size) {
                // Every group key is compared to the touched letter without regard to case, and
                // each match calls setSelectedGroup. If the letter "b" matches key "B" at index 1,
                // group 1 is selected, and with several matches the last one wins.
                if (pingyinAdapter!!.keyMapList.keyList.get(i).toUpperCase() == letter.toUpperCase()) {
                    (requireView().findViewById(R.id.elv_project_list) as ExpandableListView).setSelectedGroup(i)
                }
            }
        }

        // Starts with no data; onTextChanged supplies the filtered rows.
        searchAdapter = object : CommonAdapter<ClerkInfo>(activity, null, R.layout.item_phone_child_view) {
            override fun convertView(viewHolder: ViewHolder, itemData: ClerkInfo, position: Int) {
                (viewHolder.findView(R.id.tv_name) as TextView).text = itemData.nickname
                val avatarView = viewHolder.findView(R.id.iv_img) as ImageView
                // Same avatar rule as the grouped rows, but with no empty-name check, so a null
                // nickname passes null text.
                avatarView.setImageDrawable(textDrawableBuilder.build(itemData.nickname?.let { "" + it[0] },
                        colorGenerator.getColor(itemData.nickname)))
            }

        }
        (requireView().findViewById(R.id.mListSearch) as ListView).adapter = searchAdapter
        (requireView().findViewById(R.id.mListSearch) as ListView).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // position indexes the filtered rows shown at that moment.
                val clerkInfo = searchAdapter?.getItem(position) as ClerkInfo?
                val userId = clerkInfo?.userId ?: ""
                startActivity<ClerkInfoActivity>("userId" to userId)
            }
        })

        (requireView().findViewById(R.id.mSearchWordEt) as EditText).addTextChangedListener(this)
        // Runs after all adapters and listeners exist, so results arriving later have somewhere to
        // go.
        loadClerkList()
    }


    override fun showClerks(result: List<ClerkInfo>) {
        // Later searches filter this new list, and the adapter receives the same instance.
        clerkList = result as MutableList<ClerkInfo>
        pingyinAdapter?.setDatas(clerkList)
        // Expands again because the new data can bring new groups.
        pingyinAdapter!!.expandAll()
        pingyinAdapter?.notifyDataSetChanged()
    }

    override fun initViews() {
        // Injects the presenter; it must be injected and attached before loadClerkList calls it.
        DaggerClerkAndFavorComponent.builder()
                .activityComponent(activityComponent)
                .clerkAndFavorModule(ClerkAndFavorModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    /**
     * Mirrors showClerks, so favourites are grouped, indexed and searched the same way.
     */
    override fun showFavorClerks(result: List<ClerkInfo>) {
        clerkList = result as MutableList<ClerkInfo>
        pingyinAdapter?.setDatas(clerkList)
        pingyinAdapter!!.expandAll()
        pingyinAdapter?.notifyDataSetChanged()
    }

    /**
     * Public, so a caller can trigger a reload in the current mode.
     */
    fun loadClerkList() {
        if (favorMode) {
            presenter.getFavorList()
        } else {
            presenter.loadClerksByCompany("all")
        }
    }
}

// Support library 28 fragments have no requireView(): the view, present once onViewCreated has run.
private fun android.support.v4.app.Fragment.requireView(): View = view!!
