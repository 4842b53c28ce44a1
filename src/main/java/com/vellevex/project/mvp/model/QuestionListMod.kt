/*
 * Serves as the model for the question list, using the tool host for both of its calls. The
 * Observables are returned unchanged, with no paging or caching here.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.QuestionListReq
import com.vellevex.project.bean.QuestionListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.searchQuestions
import com.vellevex.project.mvp.contract.QuestionListContract
import rx.Observable

class QuestionListMod : QuestionListContract.Model {
    /**
     * Paging and filters travel inside QuestionListReq, so this method adds nothing to them.
     */
    override fun getQuestionList(req: QuestionListReq): Observable<QuestionListRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .searchQuestions(req)
    }

    /**
     * Sends only the id; the list is not refreshed here, so the caller must query again to see the
     * change.
     */
    override fun deleteQuestion(id: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .deleteSideStation(id)
    }
}
