/*
 * Drives a project-switch screen: loadProjects fetches the switch info for the view, and
 * submitProjectSwitch sends the chosen list and passes the server's reply back. Both subscriptions
 * are bound to lifecycleProvider. Neither method overrides onError, so the view hears only of
 * successes.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ProjectSwitchRsp
import com.vellevex.project.mvp.contract.ProjectSwitchContract

class ProjectSwitchPresenter : ProjectSwitchContract.Presenter() {

    override fun submitProjectSwitch(list: MutableList<String>) {
        // BaseSubscriber gets only view and context here, unlike the other presenters, which also
        // pass a true/false flag.
        model.switchProjects(list).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSwitchResult(t)
            }
        }, lifecycleProvider)
    }

    override fun loadProjects() {
        model.fetchSwitchInfo().subscribeWithLifecycle(object : BaseSubscriber<ProjectSwitchRsp>(view, context) {
            override fun onNext(t: ProjectSwitchRsp) {
                view.showSwitchInfo(t)
            }

        }, lifecycleProvider)
    }
}
