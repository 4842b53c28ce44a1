/*
 * Shows a screen titled 绩效 with the stored nickname, a fixed year and a list of 21 generated rows,
 * each with a time, a random score and a department. onCreate sets the layout, fills the header
 * through setupViews, builds itemList, hands it to JXAdapter and then stretches the list to its
 * full content height. JXAdapter recycles row views through a JXViewHolder kept in each row's tag.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.project.R
import com.vellevex.project.injection.component.DaggerJXComponent
import com.vellevex.project.injection.module.JXModule
import com.vellevex.project.mvp.contract.JXContract
import com.vellevex.project.mvp.presenter.JXPresenter
import kotlinx.android.synthetic.main.activity_jx.*

class JXActivity : BaseMvpActivity<JXPresenter>(),
    JXContract.View,
    View.OnClickListener {
    private var adapter: JXAdapter?=null
    // JXAdapter keeps this same list object as its data source.
    private val itemList = ArrayList<JXItem>()

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).setText("绩效")
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        // Registers the activity itself, so a tap on mBackIv reaches onClick and finishes the
        // screen.
        backIv.onClick2(this)
    }
    // Sets the list's height to the sum of every row height plus the dividers between them, so all
    // rows are laid out at once; e.g. 21 rows of 40px with 2px dividers give 21*40 + 20*2 = 880px.
    // The list's adapter must already be a JXAdapter or the cast throws.
    fun adjustListViewHeight(listView: ListView) {
        val listAdapter: JXAdapter = listView.getAdapter() as JXAdapter
        var totalHeight = 0
        var i = 0
        val len: Int = listAdapter.count - 1
        while (i <= len) {
            // A null convertView makes the adapter inflate a fresh row, used here only for
            // measuring.
            val listItem =  listAdapter.getView(i, null, listView)

            // Both specs are UNSPECIFIED (mode 0), so each row reports its natural height.
            listItem?.measure(0, View.MeasureSpec.makeMeasureSpec(0, 0))
            totalHeight += listItem!!.measuredHeight
            i++
        }
        val params: ViewGroup.LayoutParams = listView.getLayoutParams()
        params.height = (totalHeight
                + listView.getDividerHeight() * (listAdapter.count - 1))
        listView.setLayoutParams(params)
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.mBackIv->{
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title bar and synthetic views used by setupViews only exist after the layout is
        // set.
        setContentView(R.layout.activity_jx)
        setupViews()
        // 静态数据

        for (i in 0..20) {
            val item =JXItem()
            item.time = ("2019-"+(i+1))
            // Math.random() lies in [0,1), so 1 + it*10 truncates to a whole score from 1 to 10.
            item.score = (1 + Math.random() * 10).toInt().toString() + "分"
            item.dept=("第"+(i+1)+"事业部")

            itemList.add(item)
        }
        // 为ListView加入数据源
        adapter = JXAdapter(
            this,
            itemList
        )
        listView.adapter = adapter
        // Must come after the adapter is assigned, because it reads the adapter back from the
        // list.
        adjustListViewHeight(listView);
    }

    override fun initViews() {
        DaggerJXComponent
            .builder()
            .withActivityComponent(activityComponent)
            .withModule(JXModule())
            .build()
            .inject(this)
        // attachView relies on mPresenter, which inject(this) fills just before.
        mPresenter.attachView(this)
    }


    fun setupViews() {
        initTitleBar()
        tv_name.setText(AppPrefsUtils.getString( "nickname"))
        tv_year.setText("2019")

    }


    class  JXAdapter(
       var  activity: JXActivity,
         itemList:ArrayList<JXItem>
    ) : BaseAdapter() {

         var mDataSource:ArrayList<JXItem>?=null;

        init{
            mDataSource=itemList
        }

        override fun getCount(): Int {
            return mDataSource?.size ?: 0
        }

        /**
         * Reuses convertView and its tagged holder when one is passed; otherwise inflates
         * item_jx_list and tags a new holder, so the findViewById lookups run once per row view. A
         * null item or field shows as empty text.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            // Get view for row item
            val rowView: View
            val viewHolder: JXAdapter.JXViewHolder
            if (convertView == null) {
                rowView = View.inflate(this.activity, R.layout.item_jx_list,null)
                viewHolder = JXAdapter.JXViewHolder( rowView)
                rowView.tag = viewHolder
            } else {
                rowView = convertView
                viewHolder=convertView.tag as JXAdapter.JXViewHolder
            }

            // Get item

            val jxItem = getItem(position)

            // Set text for TextView

            viewHolder.timeView.text = jxItem?.time?:""
            viewHolder.scoreView?.text = jxItem?.score?:""
            viewHolder.deptView?.text = jxItem?.dept?:""



            return rowView;
        }



         /**
          * Gives null only when mDataSource is null; an out-of-range position throws from
          * ArrayList.get.
          */
         override fun getItem(position: Int): JXItem? {
            return  mDataSource?.get(position)
         }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }



        class  JXViewHolder( private val view: View){
            val timeView: TextView = view.findViewById(R.id.tv_time)
            val scoreView: TextView = view.findViewById(R.id.tv_score)
            val deptView: TextView = view.findViewById(R.id.tv_dept)
        }
    }

}
