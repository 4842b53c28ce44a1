/*
 * Serves as the model for the question editor. Each method builds a ProjectApi service through
 * RetrofitFactory for one host and returns its Observable as is. All the calls use the tool host
 * except the attachment upload, which uses the manager host. The class holds no state, so lookups
 * such as project units, participants, cooperation rights and meta values can run in any order
 * before saveQuestion or modifyQuestion sends the edited question.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.CooperationAuthRsp
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.Participant
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.checkCooperationAuth
import com.vellevex.project.data.api.findMetaByValue
import com.vellevex.project.data.api.getParticipantsByUnit
import com.vellevex.project.data.api.getProjectIntroductions
import com.vellevex.project.data.api.saveQuestion
import com.vellevex.project.data.api.updateQuestion
import com.vellevex.project.data.api.uploadAttachment
import com.vellevex.project.mvp.contract.QuestionEditContract
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
import okhttp3.MultipartBody
import rx.Observable

class QuestionEditMod : QuestionEditContract.Model {
    /**
     * Asks whether the current user has cooperation rights on the given project; the answer comes
     * back as a CooperationAuthRsp.
     */
    override fun getCooperationAuth(projectId: String): Observable<CooperationAuthRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .checkCooperationAuth(projectId)
    }

    /**
     * Returns the participants of one unit, fetched by unit id alone.
     */
    override fun getParticipants(unitId: String): Observable<List<Participant>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getParticipantsByUnit(unitId)
    }

    /**
     * getMetaValueOptions below makes the same findMetaByValue call, so both return the same list
     * for the same key.
     */
    override fun getMetaValues(metaValue: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .findMetaByValue(metaValue)
    }

    /**
     * Updates an existing question from a MotifyQuestionReq, while saveQuestion sends a new
     * EditQuestionReq.
     */
    override fun modifyQuestion(req: MotifyQuestionReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .updateQuestion(req)
    }

    /**
     * The project id is sent to getProjectIntroductions, and the result is read as a list of
     * UnitInfo entries.
     */
    override fun getUnitInfos(projectId: String): Observable<List<UnitInfo>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getProjectIntroductions(projectId)
    }

    override fun getMetaValueOptions(metaValue: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .findMetaByValue(metaValue)
    }

    override fun saveQuestion(req: EditQuestionReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .saveQuestion(req)
    }

    /**
     * The upload goes to the manager host, unlike the rest of this class.
     */
    override fun uploadFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.managerType)
                .uploadAttachment(file)
    }
}
