/*
 * Loads the archive cabinet's menu for a projectId, type and versionCode and passes it to
 * view.showMenu. It passes null instead when the request fails.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.DataCabinetMenuRsp
import com.vellevex.project.mvp.contract.DataCabinetContract

/**
 * @ Description   档案柜表头展示
 */
class DataCabinetPresenter : DataCabinetContract.Presenter() {

 override fun loadMenu(projectId: String, type: String, versionCode: String) {
  // The third BaseSubscriber argument is false here. It is the same slot that the list presenters
  // fill from their showLoading flag.
  model.loadDataCabinetMenu(projectId, type, versionCode).subscribeWithLifecycle(object :
          BaseSubscriber<DataCabinetMenuRsp>(view, context, false) {
   override fun onNext(t: DataCabinetMenuRsp) {
    view.showMenu(t)
   }

   override fun onError(e: Throwable) {
    super.onError(e)
    view.showMenu(null)
   }
  }, lifecycleProvider)
 }

}
