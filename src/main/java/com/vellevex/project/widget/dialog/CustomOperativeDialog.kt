/*
 * Builds a vertical card in code from a name text, an address text and a button, and fills them
 * from the held project in fillCard. setData and setCollectState change the project and refill the
 * card at once. initData and setSelectedLatLng only store, so their effect shows at the next
 * refill. A button tap passes the held project, which may be null, to the store listener and
 * changes nothing itself.
 */
package com.vellevex.project.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel

/**
 * A project's card on the map: its name, address and place, and a button that collects or
 * uncollects it through the store listener.
 */
class CustomOperativeDialog<T : ProjectModel>(context: Context) : Dialog(context) {

    interface onStoreButtonClickListener {
        fun onStoreClick(model: ProjectModel?)
    }

    private var data: T? = null
    private var selectedLatLng: LatLng? = null
    private var storeListener: onStoreButtonClickListener? = null
    private val nameTv = TextView(context)
    private val addrTv = TextView(context)
    private val storeBtn = Button(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(40, 40, 40, 40)
        root.addView(nameTv)
        root.addView(addrTv)
        root.addView(storeBtn)
        storeBtn.setOnClickListener { storeListener?.onStoreClick(data) }
        setContentView(root)
    }

    fun setSelectedLatLng(latLng: LatLng?) {
        selectedLatLng = latLng
    }

    fun setOnStoreButtonClickListener(listener: onStoreButtonClickListener) {
        storeListener = listener
    }

    // Keeps the project before the dialog shows; setData also fills the card
    fun initData(data: T) {
        this.data = data
    }

    fun setData(data: T) {
        this.data = data
        fillCard()
    }

    fun getData(): T? = data

    /** 1 collected, 0 not collected. */
    fun setCollectState(collected: Int) {
        // With no project held, nothing is set, yet the card is still refilled, with empty texts.
        data?.collected = collected
        fillCard()
    }

    private fun fillCard() {
        nameTv.text = data?.fullName ?: ""
        // A place of (31.2, 121.5) appends " (31.2, 121.5)" to the address; with no place, the
        // address stands alone.
        val place = selectedLatLng?.let { " (${it.latitude}, ${it.longitude})" } ?: ""
        addrTv.text = (data?.addr ?: "") + place
        // Only 1 shows the uncollect label; 0, any other number or no project at all shows the
        // collect label.
        storeBtn.text = if (data?.collected == 1) "取消收藏" else "收藏"
    }
}
