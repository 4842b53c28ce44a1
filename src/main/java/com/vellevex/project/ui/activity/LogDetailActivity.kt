/*
 * Shows the details of one log as a set of swipeable pages, one per entry in titles, with a
 * weather header above them. onCreate reads the log identifiers from the launching intent, and
 * initViews then builds a LogDetailFragment for each title. Every fragment gets the same
 * identifiers and differs only by its 1-based index. Weather events posted on Bus refresh the
 * header text views, and the back icon closes the screen through onClick.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.vellevex.base.bean.Event
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.R
import com.vellevex.project.ui.fragment.LogDetailFragment
import kotlinx.android.synthetic.main.activity_log_detail.*

class LogDetailActivity : BaseActivity(), View.OnClickListener {

    private var logId: String? = ""
    private var areaId: String? = ""
    private var reportId: String? = ""
    private var logTime: String? = ""
    private var logCategory = 0
    // Filled once in initViewPager in the same order as titles, and read by the adapter's getItem
    // and getCount.
    private var mFragments = arrayListOf<Fragment>()
    private var pagerAdapter: MyPagerAdapter? = null
    private var titles = arrayOf("施工进展", "监理工作", "存在问题及情况", "其他事项")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_log_detail)

        logId = intent.getStringExtra("logId")
        areaId = intent.getStringExtra("areaId")
        reportId = intent.getStringExtra("reportId")
        logTime = intent.getStringExtra("logTime")
        // When the extra is absent this falls back to 1, not to the field's initial 0.
        logCategory = intent.getIntExtra("logCategory", 1)

        // Must run after the extras are read, because createFragment copies the current field
        // values into each fragment's arguments.
        initViews()

    }

    private fun initViews() {
        initTitleBar()
        initViewPager()

        subscribeWeatherEvent()
    }

    //天气变化
    private fun subscribeWeatherEvent() {
        Bus.observe<Event.WeatherEvent>()
                .subscribe { weatherList ->
                    updateWeather(weatherList)
                }.registerInBus(this)
    }

    private fun initViewPager() {
        for (i in titles.indices) {
            val fragment = createFragment(i)
            mFragments.add(fragment)
        }
        //viewpager
        pagerAdapter = MyPagerAdapter(supportFragmentManager)
        viewpager.adapter = pagerAdapter
        mHeadContactstl.setViewPager(viewpager)
        // With four pages, a limit of 3 keeps every page retained wherever the user is; from page
        // 0, pages 1 to 3 stay alive.
        viewpager.offscreenPageLimit = 3
        viewpager.currentItem = 0
    }

    private fun createFragment(index: Int): LogDetailFragment {
        val f = LogDetailFragment()
        val bundle = Bundle()
        bundle.run {
            // Shifted to 1-based, so position 0 passes 1 and position 3 passes 4.
            putInt("index", index + 1)
            putString("logId", logId)
            putString("areaId", areaId)
            putString("reportId", reportId)
            putString("logTime", logTime)
            putInt("logCategory", logCategory)
        }
        f.arguments = bundle
        return f
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "日志详情"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    // A null event skips the whole update, so the header keeps its last values.
    private fun updateWeather(event: Event.WeatherEvent?) {
        event?.run {
            tv_city.text = city
            tv_current_temperature.text = temperature
            tv_total_temperature.text = toal_temp
            tv_weather.text = weather
            tv_wind_power.text = wind
            tv_update_time.text = updateTime
        }
    }


    private inner class MyPagerAdapter: FragmentPagerAdapter {
        constructor(fm: FragmentManager) : super(fm)

        override fun getItem(position: Int): Fragment? {
            // Returns the instance built in initViewPager rather than creating one.
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItemPosition(obj: Any): Int {
            return super.getItemPosition(obj)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Valid for every position getCount allows, since exactly one fragment was created per
            // title.
            return titles[position]
        }
    }
}
