/*
 * Declares a presenter for JXContract that adds no members beyond its base class.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.project.mvp.contract.JXContract

class JXPresenter : JXContract.Presenter() {


}
