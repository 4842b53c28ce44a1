/*
 * Backs exam data with two calls on a ProjectApi for HostType.managerType, not the toolType host
 * used by most neighbouring models. One fetches the exam list filtered by userId and pageType, and
 * the other fetches the header for the same userId. Neither call depends on the other.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ExamHeaderRsp
import com.vellevex.project.bean.ExamListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.mvp.contract.ExamContract
import rx.Observable

class ExamMod :ExamContract.Model{
    override fun loadExamList(userId: String, pageType: String): Observable<ExamListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .getExaminationList(userId,pageType);
    }

    override fun loadExamHeader(userId: String): Observable<ExamHeaderRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .getExaminationInfo(userId);
    }

}
