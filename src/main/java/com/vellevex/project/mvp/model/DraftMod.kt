/*
 * Collects the remote calls behind drafting and editing questions, replies and project work
 * entries. Each method forwards its request bean to one ProjectApi call and returns the rx
 * Observable unchanged. Saving and modifying a question go through separate endpoints, so choosing
 * saveQuestion or modifyQuestion is up to the caller. Attachments are sent to HostType.managerType
 * through uploadAttachment, and every other call uses HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.bean.ReplyMotifyReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveQuestion
import com.vellevex.project.data.api.saveQuestionResponse
import com.vellevex.project.data.api.updateQuestion
import com.vellevex.project.data.api.updateResponse
import com.vellevex.project.data.api.uploadAttachment
import com.vellevex.project.mvp.contract.DraftContract
import okhttp3.MultipartBody
import rx.Observable

class DraftMod : DraftContract.Model {
    override fun saveQuestion(req: EditQuestionReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).saveQuestion(req)
    }

    /**
     * Takes a MotifyQuestionReq, a different type from the EditQuestionReq that saveQuestion uses,
     * and sends it to updateQuestion.
     */
    override fun modifyQuestion(req: MotifyQuestionReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).updateQuestion(req)
    }

    /**
     * Sends a ReplyMotifyReq to updateResponse. saveProblem, by contrast, posts a
     * QuestionDetailRsp.ProblemResponseDto to saveQuestionResponse.
     */
    override fun modifyReply(req: ReplyMotifyReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).updateResponse(req)
    }

    override fun uploadAttachment(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .uploadAttachment(file)
    }

    /**
     * Reuses the nested response DTO of QuestionDetailRsp as the request body, so the shape read
     * from a question detail can be posted back.
     */
    override fun saveProblem(req: QuestionDetailRsp.ProblemResponseDto): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .saveQuestionResponse(req)
    }

    /**
     * The EditProjectWorkReq is passed to saveSideStation unchanged, with nothing filled in or
     * checked here.
     */
    override fun saveProjectWork(sideStationDto: EditProjectWorkReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .saveSideStation(sideStationDto)
    }
}
