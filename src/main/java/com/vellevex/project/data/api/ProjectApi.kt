/*
 * Declares the HTTP endpoints the app calls for people records, awards, library and knowledge
 * base, project ledgers, approval workflows, point checks, feedback, training, reviews, work tasks
 * and quality control, as a Retrofit service interface whose implementation Retrofit generates at
 * runtime. Each method pairs a verb and a path with how its arguments travel: substituted into the
 * path, added as query or form fields, serialized as the request body, or sent as multipart parts.
 * Most methods return an RxJava 1 Observable, which issues its request only when subscribed and
 * emits the decoded response. The download methods and getPerformanceHint instead return a Call
 * that the caller must execute or enqueue. The interface holds no state, so calls need no
 * particular order, but several paths are shared by two methods that differ only in the body type
 * they send.
 */
package com.vellevex.project.data.api

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.db.model.ProjectMapIncDataRsp
import com.vellevex.base.db.model.ProjectStoreIncDataRsp
import com.vellevex.project.bean.AcceptanceRsp
import com.vellevex.project.bean.AdminLicenseDetailRsp
import com.vellevex.project.bean.AdminLicenseListRsp
import com.vellevex.project.bean.AllKPIRsp
import com.vellevex.project.bean.AllPerformanceReq
import com.vellevex.project.bean.AllPerformanceRsp
import com.vellevex.project.bean.ApplyModuleDatailRsp
import com.vellevex.project.bean.ApplyModuleDetailReq
import com.vellevex.project.bean.ApplyModuleEvaluteReq
import com.vellevex.project.bean.ApprovalListReq
import com.vellevex.project.bean.ApprovalListRsp
import com.vellevex.project.bean.ApprovalTypeRsp
import com.vellevex.project.bean.ApprovalWidgerReq
import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.bean.ApprovalwidgetReq
import com.vellevex.project.bean.AreaReq
import com.vellevex.project.bean.AreaRsp
import com.vellevex.project.bean.AuthListRsp
import com.vellevex.project.bean.AwardRsp
import com.vellevex.project.bean.CategoryRsp
import com.vellevex.project.bean.CertificateReq
import com.vellevex.project.bean.CertificateRsp
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.CompletionInspectionRsp
import com.vellevex.project.bean.ConfirmFlowRspBean
import com.vellevex.project.bean.ConsoleFunctionRsp
import com.vellevex.project.bean.ContractRsp
import com.vellevex.project.bean.ContributionRsp
import com.vellevex.project.bean.CooperationAuthRsp
import com.vellevex.project.bean.CooperationDetailRsp
import com.vellevex.project.bean.CooperationReplayReq
import com.vellevex.project.bean.CooperationUserListRsp
import com.vellevex.project.bean.DataCabinetDetailPictureRsp
import com.vellevex.project.bean.DataCabinetMenuRsp
import com.vellevex.project.bean.DataCabinetPictureListReq
import com.vellevex.project.bean.DataCabinetPictureListRsp
import com.vellevex.project.bean.DealPeopleReq
import com.vellevex.project.bean.DealPeopleRsp
import com.vellevex.project.bean.DownloadInfoReq
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.EmloyeeCloudRsp
import com.vellevex.project.bean.EngineeringConstructionRsp
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.bean.EvaluateRsp
import com.vellevex.project.bean.EvaluteChartRsp
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import com.vellevex.project.bean.EvalutePersonalChartRsp
import com.vellevex.project.bean.EvaluteStatisticsChartRsp
import com.vellevex.project.bean.EvaluteStatisticsListRsp
import com.vellevex.project.bean.ExamChartRsp
import com.vellevex.project.bean.ExamHeaderRsp
import com.vellevex.project.bean.ExamListRsp
import com.vellevex.project.bean.FullProjectInfoRsp
import com.vellevex.project.bean.HumanNewRsp
import com.vellevex.project.bean.HumanNowReq
import com.vellevex.project.bean.HumanNowRsp
import com.vellevex.project.bean.HumanPersonalBasicRsp
import com.vellevex.project.bean.HumanPersonalCardRsp
import com.vellevex.project.bean.HumanPersonalContractRsp
import com.vellevex.project.bean.HumanPersonalEduRsp
import com.vellevex.project.bean.HumanPersonalExpRsp
import com.vellevex.project.bean.HumanPersonalKPIRsp
import com.vellevex.project.bean.HumanPersonalPerformanceRsp
import com.vellevex.project.bean.HumanPersonalScoreRsp
import com.vellevex.project.bean.HumanPersonalTrainBarRsp
import com.vellevex.project.bean.HumanSearchTreeDeptRsp
import com.vellevex.project.bean.HumanSearchTreeJobRsp
import com.vellevex.project.bean.InterviewDetailRsp
import com.vellevex.project.bean.InterviewEvaluteRsp
import com.vellevex.project.bean.InterviewEvaluteSubmitReq
import com.vellevex.project.bean.InterviewListReq
import com.vellevex.project.bean.InterviewListRsp
import com.vellevex.project.bean.InterviewPlanDetailRsp
import com.vellevex.project.bean.InterviewPlanListRsp
import com.vellevex.project.bean.InvoicingStartReq
import com.vellevex.project.bean.JobsRsp
import com.vellevex.project.bean.KPIAllChartsBean
import com.vellevex.project.bean.KnowledgeFileExpiredRsp
import com.vellevex.project.bean.KnowledgeRsp
import com.vellevex.project.bean.LedgerStatisticsRsp
import com.vellevex.project.bean.LibraryBorrowReq
import com.vellevex.project.bean.LibraryBorrowRsp
import com.vellevex.project.bean.LibraryDetailRsp
import com.vellevex.project.bean.LibraryEvaluteReq
import com.vellevex.project.bean.LibraryListRsp
import com.vellevex.project.bean.LibraryRecordListReq
import com.vellevex.project.bean.LibraryRecordListRsp
import com.vellevex.project.bean.LibraryStarReq
import com.vellevex.project.bean.LibraryStarRsp
import com.vellevex.project.bean.LocationDefaultRsp
import com.vellevex.project.bean.LocationSetReq
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogDetailRsp
import com.vellevex.project.bean.LogListReq
import com.vellevex.project.bean.LogListRsp
import com.vellevex.project.bean.LogPrintDetailRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.ManageStatisticsRsp
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.MyApprovalListQuerysReq
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import com.vellevex.project.bean.NeedDealTotalRsp
import com.vellevex.project.bean.NewAwardReq
import com.vellevex.project.bean.NewEmployeeDeptRsp
import com.vellevex.project.bean.NewEmployeeRsp
import com.vellevex.project.bean.NewUnitReq
import com.vellevex.project.bean.NoticeListReq
import com.vellevex.project.bean.NoticeListRsp
import com.vellevex.project.bean.OrgRsp
import com.vellevex.project.bean.Participant
import com.vellevex.project.bean.PartnerReq
import com.vellevex.project.bean.PartnerRsp
import com.vellevex.project.bean.PayrollRsp
import com.vellevex.project.bean.PerformanceChartRsp
import com.vellevex.project.bean.PerformanceRsp
import com.vellevex.project.bean.PersonalKPIBaseInfoRsp
import com.vellevex.project.bean.PersonalKPIChartRsp
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIHistoryListRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.PersonnelInfoRsp
import com.vellevex.project.bean.ProblemChatStatisticsRsp
import com.vellevex.project.bean.ProblemStatisticsReq
import com.vellevex.project.bean.ProblemTotalStatisicsRsp
import com.vellevex.project.bean.ProjectBaseInfoReq
import com.vellevex.project.bean.ProjectCloudRsp
import com.vellevex.project.bean.ProjectContractRsp
import com.vellevex.project.bean.ProjectKPIHistoryRsp
import com.vellevex.project.bean.ProjectKPIRsp
import com.vellevex.project.bean.ProjectLedgerListReq
import com.vellevex.project.bean.ProjectLedgerListRsp
import com.vellevex.project.bean.ProjectLedgerStatisticsRsp
import com.vellevex.project.bean.ProjectMapReq
import com.vellevex.project.bean.ProjectModuleCategoryRsp
import com.vellevex.project.bean.ProjectModuleDetailRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.bean.ProjectRecordRsp
import com.vellevex.project.bean.ProjectSavePayExplainReq
import com.vellevex.project.bean.ProjectServiceTypeRsp
import com.vellevex.project.bean.ProjectStageListRsp
import com.vellevex.project.bean.ProjectSwitchRsp
import com.vellevex.project.bean.ProjectWorkDetailRsp
import com.vellevex.project.bean.ProjectWorkListReq
import com.vellevex.project.bean.ProjectWorkListRsp
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.bean.QuestionListReq
import com.vellevex.project.bean.QuestionListRsp
import com.vellevex.project.bean.QuestionStatisicsRsp
import com.vellevex.project.bean.ReceivableRsp
import com.vellevex.project.bean.ReimbursementCategoryRsp
import com.vellevex.project.bean.ReimbursementListReq
import com.vellevex.project.bean.ReimbursementListRsp
import com.vellevex.project.bean.ReimbursementListSaveReq
import com.vellevex.project.bean.ReimbursementTravelDeleteReq
import com.vellevex.project.bean.RelationCloudListReq
import com.vellevex.project.bean.RelationCloudListRsp
import com.vellevex.project.bean.RelationCloudRsp
import com.vellevex.project.bean.ReplyMotifyReq
import com.vellevex.project.bean.ReportPeopleRsp
import com.vellevex.project.bean.RoleJuisdictionRsp
import com.vellevex.project.bean.RosterEditReq
import com.vellevex.project.bean.RosterListReq
import com.vellevex.project.bean.RosterListRsp
import com.vellevex.project.bean.RuleRegulationRsp
import com.vellevex.project.bean.SimpleCompanyRsp
import com.vellevex.project.bean.SimpleUnitRsp
import com.vellevex.project.bean.StrartegyHumanRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import com.vellevex.project.bean.TrainChartRsp
import com.vellevex.project.bean.TrainCourseDetailRsp
import com.vellevex.project.bean.TrainCourseListReq
import com.vellevex.project.bean.TrainCourseListRsp
import com.vellevex.project.bean.TrainHeaderRsp
import com.vellevex.project.bean.TrainHistoryListRsp
import com.vellevex.project.bean.TrainListReq
import com.vellevex.project.bean.TrainListRsp
import com.vellevex.project.bean.TrainStatisticsPersonalReq
import com.vellevex.project.bean.TrainStatisticsPersonalRsp
import com.vellevex.project.bean.TrainTeacherListRsp
import com.vellevex.project.bean.TransportToolRsp
import com.vellevex.project.bean.UploadBean
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.bean.WorkLedgerReq
import com.vellevex.project.bean.WorkLedgerRsp
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleAuthRsp
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleDeleteReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterRsp
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListRsp
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailRsp
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDownloadReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyEditReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyListRsp
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneySubListRsp
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyDetailRsp
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListReq
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackDeleteReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackDetailRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartAddReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartEvaluteReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartITCenterReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartInfoRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartSpecialistReq
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportCheckReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportDetailRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListDownloadReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportSubmitReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitRsp
import com.vellevex.project.ui.activity.NewEmployeeActivity
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceInRankReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceJobListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceSystemSubmitRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceTipRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceEditRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceSubmitReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailRsp
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListRsp
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDeleteReq
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDetailRsp
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListReq
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterDeptRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayDetailRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListReq
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListRsp
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementDetailRsp
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListReq
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskDetailRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListReq
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskStartReq
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskUrgeReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckCheckReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckDetailRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleCategoryRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckStartReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleRsp
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionConditionItem
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionDetailReq
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionFileUploadRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionListRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionScanDetailRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionWorkTypeRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpeicialOparetionDetailRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCRecordReq
import com.vellevex.project.ui.activity.Scope.bean.ScopeDetailRsp
import com.vellevex.project.ui.activity.Scope.bean.ScopeListReq
import com.vellevex.project.ui.activity.Scope.bean.ScopeListRsp
import com.vellevex.project.ui.activity.Scope.bean.ScopePlatformRsp
import com.vellevex.project.ui.activity.UsedReport.bean.UsedReportListRsp
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import rx.Observable

interface ProjectApi {

    /**
     * Sends the whole id list as one PUT body. Nothing here removes duplicates, and an empty list
     * still makes a request.
     */
    @PUT("/test/projects/cancleCollectProject ")
    fun cancleCollectProject(@Body selectProjectIds: MutableList<String>): Observable<SimpleBeanRsp>

    /**
     * The user id fills the only placeholder and the final segment stays fixed at 1; for userId
     * "u1" the request goes to /profile/getConAvgByMonth/u1/1.
     */
    @GET("/profile/getConAvgByMonth/{userid}/1")
    fun getConAvgByMonth(@Path("userid") userId: String): Observable<HumanPersonalKPIRsp>

    /**
     * 人员信息
     */
    @GET("/Platform/HY/PersonnelInfo/getPersonnelInfo")
    fun getPersonnelInfo(): Observable<PersonnelInfoRsp>

    /**
     * Reads one user's certificates; the id is percent-encoded by Retrofit, so callers pass the
     * raw id, not an already escaped one.
     */
    @GET("/Platform/HY/V_User/QueryCertificatesByUserId/{userid}")
    fun getCertificatesByUserId(
        @Path("userid")userid:String
    ):Observable<HumanPersonalCardRsp>

    /**
     * Basic profile of one user. Together with the education, job history, contract and
     * certificate reads, the same user id drives each V_User call, and each is a separate request
     * that can fail on its own.
     */
    @GET("/Platform/HY/V_User/ReadById/{userid}")
    fun getHumanPersonalBasic(
        @Path("userid") userId: String
    ): Observable<HumanPersonalBasicRsp>

    /**
     * Education history for the id, decoded into HumanPersonalEduRsp; the method takes no paging
     * arguments.
     */
    @GET("/Platform/HY/V_User/ReadEducationHistoryById/{userid}")
    fun getEducationHistoryById(
        @Path("userid") userId: String
    ): Observable<HumanPersonalEduRsp>

    /**
     * Job history for the id; the parameter is spelled userid here, which only matters for Kotlin
     * named arguments, not for the request.
     */
    @GET("/Platform/HY/V_User/ReadJobHistoryById/{userid}")
    fun ReadJobHistoryById(
        @Path("userid") userid:String
    ):Observable<HumanPersonalExpRsp>

    /**
     * Contract records for the id, from the same V_User path family as the profile read above.
     */
    @GET("/Platform/HY/V_User/ReadUserContractById/{userid}")
    fun ReadUserContractById(
        @Path("userid") userid:String
    ):Observable<HumanPersonalContractRsp>

    /**
     * The year goes into the path exactly as given, so it must already be in the string form the
     * server expects; getUserStatic("y") requests /profile/getUserStatic/y.
     */
    @GET("/profile/getUserStatic/{year}")
    fun getUserStatic(
        @Path("year") year: String
    ): Observable<StrartegyHumanRsp>

    /**
     * Takes no arguments, so nothing the caller passes shapes this request.
     */
    @GET("/profile/getUserStaticInfo")
    fun getUserStaticInfo(): Observable<HumanNowRsp>

    /**
     * Posts the filter object as the body and decodes into HumanNewRsp, the same type
     * getHumanRecord returns, so both results can share one parsing and display path.
     */
    @POST("/profile/getAbleList")
    fun getAbleList(@Body rsp:HumanNowReq): Observable<HumanNewRsp>

    /**
     * Training chart for one user; as with the other profile calls, the trailing segment is fixed
     * at 1.
     */
    @GET("/profile/getPxCourseChart/{userid}/1")
    fun getPxCourseChart(
        @Path("userid") userid:String
    ):Observable<HumanPersonalTrainBarRsp>

    /**
     * Score data for one user, built the same way: the user id followed by a fixed 1.
     */
    @GET("/profile/getScoresByUserId/{userid}/1")
    fun getScoresByUserId(
        @Path("userid") userid:String
    ):Observable<HumanPersonalScoreRsp>

    /**
     * The tree root id is fixed in the path, so the method takes no arguments. The body is decoded
     * as a bare list of department nodes rather than a wrapper object.
     */
    @GET("/background/company/organization/tree/c7ba03f9-4018-4f65-aa62-81dd555208a5")
    fun getByIdmMdeptTree():Observable<List<HumanSearchTreeDeptRsp>>

    /**
     * Post tree as a single object, unlike the department tree above, which comes back as a list.
     */
    @GET("/profile/getOrgPostTree")
    fun getOrgPostTree(): Observable<HumanSearchTreeJobRsp>

    /**
     * Year and flag fill the two segments in that order; getHumanRecord("y", "1") requests
     * /staff/records/entry/exit/y/1. Swapping the arguments swaps the segments without any error
     * here.
     */
    @GET("/staff/records/entry/exit/{year}/{flag}")
    fun getHumanRecord(
        @Path("year") year: String,
        @Path("flag") flag: String
    ): Observable<HumanNewRsp>

    /**
     * Performance examination records for one user, decoded into HumanPersonalPerformanceRsp.
     */
    @GET("/staff/records/performance/examination/{userid}")
    fun getExamination(
        @Path("userid") userId: String
    ): Observable<HumanPersonalPerformanceRsp>

    /**
     * Header summary of one user's exams; getExaminationList fetches the rows under it.
     */
    @GET("/examination/info/{userid}")
    fun getExaminationInfo(
        @Path("userid") userId: String
    ): Observable<ExamHeaderRsp>

    /**
     * Rows of one user's exams, filtered by type. userId is the first segment and type the second,
     * so ("u1", "2") gives /examination/info/list/u1/2.
     */
    @GET("/examination/info/list/{userid}/{type}")
    fun getExaminationList(
        @Path("userid") userId: String,
        @Path("type") type: String
    ): Observable<ExamListRsp>

    /**
     * Exam statistics with no arguments, so every caller sends the same request.
     */
    @GET("/examination/statistics")
    fun getExamStatistics(): Observable<ExamChartRsp>

    /**
     * Awards of one project, decoded as a bare list rather than a wrapper.
     */
    @GET("/awards/list/{projectId}")
    fun getAwardList(
        @Path("projectId") projectId:String
    ):Observable<List<AwardRsp>>

    /**
     * Returns NewAwardReq, the same type saveAward and editAward send, so a fetched award can be
     * changed and passed straight back to editAward.
     */
    @GET("/awards/{id}")
    fun getAwardDetail(
        @Path("id") id:String
    ):Observable<NewAwardReq>

    /**
     * Creates an award with POST. editAward sends the same body type with PUT to a different path,
     * so the verb and path, not the body type, decide between create and update.
     */
    @POST("/awards/save")
    fun saveAward(@Body rsp: NewAwardReq): Observable<SimpleBeanRsp>

    /**
     * Updates an award. No id appears in the path, so whatever identifies the award must travel
     * inside the body.
     */
    @PUT("/awards/edit")
    fun editAward(@Body rsp: NewAwardReq): Observable<SimpleBeanRsp>

    /**
     * Unit introductions of one project, decoded as a list of UnitInfo.
     */
    @GET("/project/introduction/list/{projectId}")
    fun getByIdIntroduction(
        @Path("projectId")projectId:String
    ):Observable<List<UnitInfo>>

    /**
     * Saves one unit introduction from a NewUnitReq body; removal goes through
     * deleteUnitIntroduction by id.
     */
    @POST("/project/introduction/save")
    fun saveUnitIntroduction(@Body rsp: NewUnitReq): Observable<SimpleBeanRsp>

    /**
     * Deletes one introduction by id with a DELETE that carries no body.
     */
    @DELETE("/project/introduction/{id}")
    fun deleteUnitIntroduction(
        @Path("id") id: String
    ): Observable<SimpleBeanRsp>

    /**
     * Companies for the add screen of one project, decoded as a list of SimpleUnitRsp.
     */
    @GET("/unitsPerson/add/list/{projectId}")
    fun getAddCompany(
        @Path("projectId") projectId: String
    ): Observable<List<SimpleUnitRsp>>

    /**
     * 评价统计接口
     */

    @GET("/evaluate/manage/chart")
    fun getEvaluateChart(): Observable<EvaluteStatisticsChartRsp>

    /**
     * The month travels as a query parameter, URL-encoded by Retrofit; getEvaluteInfo("m")
     * requests /evaluate/manage/info?month=m.
     */
    @GET("/evaluate/manage/info")
    fun getEvaluteInfo(
        @Query("month") month: String
    ): Observable<EvaluteStatisticsListRsp>

    /**
     * 评价接口
     */
    @POST("/evaluate/status/new")
    fun sendEvaluate(
        @Body rsp: EvaluateReq
    ): Observable<EvaluateRsp>

    /**
     * Uses the same EvaluateReq body as sendEvaluate and sendReplayEvaluate, but this path only
     * returns the generic SimpleBeanRsp, so no evaluation data comes back.
     */
    @POST("/evaluate/save")
    fun saveEvaluate(
        @Body rsp: EvaluateReq
    ): Observable<SimpleBeanRsp>

    /**
     * Chart data for evaluation replies, fetched with no arguments.
     */
    @GET("/evaluateReply/replyChart")
    fun getEvaluateReplyChart(): Observable<EvaluteChartRsp>

    /**
     * Posts the list filter and decodes a page into EvaluteListRsp, the same type
     * getEvaluateHistoryList returns.
     */
    @POST("/evaluateReply/replyList")
    fun getEvaluateList(
        @Body rsp: EvaluteListReq
    ): Observable<EvaluteListRsp>


    /**
     * Book list in one request; the method has no paging arguments.
     */
    @GET("/tBookInfo/lists")
    fun getBookList(): Observable<LibraryListRsp>

    /**
     * The book id comes first and the user id second, with a fixed 1 between them: ("b", "u")
     * gives /tCommentInfo/book/comment/list/b/1/u.
     */
    @GET("/tCommentInfo/book/comment/list/{book_id}/1/{user_id}")
    fun getBookComment(
        @Path("book_id") bookId: String,
        @Path("user_id") userId: String
    ): Observable<LibraryDetailRsp>


    /**
     * Borrow records selected by the posted LibraryRecordListReq.
     */
    @POST("/tBook/app/records")
    fun getBookRecordList(
        @Body rsp: LibraryRecordListReq
    ): Observable<LibraryRecordListRsp>

    /**
     * One endpoint serves both borrowing and returning, so the LibraryBorrowReq body alone decides
     * which happens; scanBook sends the same body type to its own path.
     */
    @POST("/tBookInfo/borrowOrReturn")
    fun borrowOrReturnBook(
        @Body rsp: LibraryBorrowReq
    ): Observable<SimpleBeanRsp>

    /**
     * Adds a comment on a book; the reply carries only the generic status.
     */
    @POST("/tCommentInfo/book/comment/save")
    fun addBookComment(
        @Body rsp: LibraryEvaluteReq
    ): Observable<SimpleBeanRsp>

    /**
     * Praises a book. Unlike the other library writes, it decodes a dedicated LibraryStarRsp
     * instead of the generic status.
     */
    @POST("/tBook/praise")
    fun starBook(
        @Body rsp: LibraryStarReq
    ): Observable<LibraryStarRsp>

    /**
     * Sends the same LibraryBorrowReq type as borrowOrReturnBook, but to the scan path, and
     * decodes LibraryBorrowRsp.
     */
    @POST("/tBookInfo/scan")
    fun scanBook(
        @Body rsp: LibraryBorrowReq
    ): Observable<LibraryBorrowRsp>

    /**
     * Knowledge base document tree, fetched with no arguments.
     */
    @GET("/Platform/HY/KnowledgeBase/docsTree")
    fun getDocsTree(): Observable<KnowledgeRsp>

    @FormUrlEncoded
    @POST("/Platform/HY/KnowledgeBase/IsOverdue")
    fun isBooKOverdue(@Field("id") id: String): Observable<KnowledgeFileExpiredRsp>

    /**
     * Two form fields, id and phone, are sent together in one form body.
     */
    @FormUrlEncoded
    @POST("/Platform/KB/Document/UpdateStatue")
    fun submitKnowledgeRecord(
        @Field("id") id: String,
        @Field("phone") phone: String
    ): Observable<SimpleBeanRsp>


    /**
     * Location of one project. saveProjectLocationInfo writes a location with PUT to the same base
     * path without the id.
     */
    @GET("/v2/project/location/{projectId}")
    fun getLocation(
        @Path("projectId") projectId: String
    ): Observable<LocationDefaultRsp>

    /**
     * The response type is Any, so the decoded value has no compile-time shape and callers must
     * inspect or cast it themselves.
     */
    @GET("/v2/version/{version}")
    fun getVersonList(
        @Path("version") version: String
    ): Observable<Any>

    /**
     * Management counts of one project under the v4 path, decoded as a list.
     */
    @GET("/management/statistical/count/v4/{projectId}")
    fun getManagementCount(
        @Path("projectId") projectId: String
    ): Observable<List<ManageStatisticsRsp>>

    /**
     * The v4 menu takes three segments in the order project, type, version code: ("p", "t", "9")
     * gives /bill/subMenu/v4/p/t/9. getBillMenu is the v3 call without the version code.
     */
    @GET("/bill/subMenu/v4/{projectId}/{type}/{versionCode}")
    fun getBillMenuV4(
        @Path("projectId") projectId: String,
        @Path("type") type: String,
        @Path("versionCode") versionCode: String
    ): Observable<DataCabinetMenuRsp>

    /**
     * Both arguments are query parameters: ("p", "v") gives
     * /management/tool/v2?projectId=p&versions=v. It decodes into the same DataCabinetMenuRsp as
     * the bill menus.
     */
    @GET("/management/tool/v2")
    fun getManagementTool(
        @Query("projectId") projectId:String,
        @Query("versions") versions:String
    ):Observable<DataCabinetMenuRsp>

    /**
     * The v3 form of the menu call, with only project and type. It shares DataCabinetMenuRsp with
     * getBillMenuV4, so switching between them needs no parsing change.
     */
    @GET("/bill/subMenu/v3/{projectId}/{type}")
    fun getBillMenu(
        @Path("projectId") projectId: String,
        @Path("type") type: String
    ): Observable<DataCabinetMenuRsp>

    /**
     * Main picture entries of one project, decoded as a list.
     */
    @GET("/liveScene/mainList/{projectId}")
    fun getDataCabinetPictures(
        @Path("projectId") projectId: String
    ): Observable<List<DataCabinetDetailPictureRsp>>

    /**
     * Pictures chosen by the posted DataCabinetPictureListReq.
     */
    @POST("/liveScene/imageList")
    fun getDataCabinetPictureList(
        @Body rsp: DataCabinetPictureListReq
    ): Observable<DataCabinetPictureListRsp>

    /**
     * 通知公告
     */
    @POST("/rewards/punishment/page")
    fun getNoticeList(
        @Body rsp: NoticeListReq
    ): Observable<NoticeListRsp>


    /**
     * Adds a reply to a cooperation problem; the result is only the generic status.
     */
    @POST("/problemflowreply/save")
    fun addQuestionReplay(@Body rsp: CooperationReplayReq): Observable<SimpleBeanRsp>

    /**
     * Posts a DownloadInfoReq and decodes DownloadInfoRsp, the same result type exportWorkLedger
     * returns.
     */
    @POST("/background/excel/SideStation")
    fun sycnAndroidToEmail(@Body rsp: DownloadInfoReq): Observable<DownloadInfoRsp>

    @GET("{path}")
    @Streaming
    fun downFile(@Path(value = "path", encoded = true) path: String): Call<ResponseBody>

    @GET("/background/excel/download/{fileId}")
    @Streaming
    fun downWord(
        @Path("fileId")fileId:String
    ):Call<ResponseBody>

    @GET
    @Streaming
    fun downloadFileByUrl(@Url url: String): Call<ResponseBody>

    /**
     * 工作台方面接口
     */
    @POST
    fun findDealPeopleUrl(
        @Url url: String,
        @Body rsp:DealPeopleReq
    ):Observable<DealPeopleRsp>



    /**
     * Latest-month contribution of one project; PeopleContributionScore decodes the same
     * ContributionRsp type.
     */
    @GET("/contribution/last/month/{projectId}")
    fun GetNewContributionScore(
        @Path("projectId") projectId: String
    ):Observable<ContributionRsp>

    /**
     * Per-person contribution of one project, with the same response type as
     * GetNewContributionScore.
     */
    @GET("/contribution/project/people/{projectId}")
    fun PeopleContributionScore(
        @Path("projectId") projectId: String
    ):Observable<ContributionRsp>

    /**
     * The caller supplies the path, which is inserted unescaped into the template, so one method
     * can post a CertificateReq to any path under the base URL.
     */
    @POST("{url}")
    fun findCertificateUrl(
        @Path(value = "url", encoded = true) url:String,
        @Body rsp: CertificateReq
    ):Observable<CertificateRsp>

    /**
     * Same caller-supplied path scheme as findCertificateUrl, here with a RosterListReq body.
     */
    @POST("{url}")
    fun findRosterListUrl(
        @Path(value = "url", encoded = true) url:String,
        @Body rsp: RosterListReq
    ):Observable<RosterListRsp>

    /**
     * Multipart upload of a single part. uploadFile posts to the same path with the same
     * signature, so both build identical requests.
     */
    @Multipart
    @POST("/app/file/upload")
    fun FileUpload(@Part file: MultipartBody.Part): Observable<SimpleBeanRsp>

    /**
     * Posts every part in the list in one multipart request to a caller-given URL, which may be
     * absolute; the reply is decoded into UploadBean.
     */
    @Multipart
    @POST
    fun UploadFileApi(
        @Url url:String,
        @Part fileList:List<MultipartBody.Part>
    ):Observable<UploadBean>

    /**
     * Multipart upload of several parts at once to a fixed path, decoded into
     * SpecialOparetionFileUploadRsp.
     */
    @Multipart
    @POST("/hyoa/attachment/version/flashUpload")
    fun FilesUpload(@Part file:List<MultipartBody.Part>): Observable<SpecialOparetionFileUploadRsp>

    /**
     * Dictionary entries for one fixed category key. getPlatForm, getBiddingCategories,
     * getProjectStage and getthreeLevelCategoryList read other keys under the same path.
     */
    @GET("/sysDictionary/selectByCategoryDatakey/project_type")
    fun getProjectServiceType():Observable<ProjectServiceTypeRsp>

    /**
     * A GET to a caller-given URL with projectId added as a query parameter. Retrofit omits a null
     * query value, so passing null sends the URL without projectId.
     */
    @GET
    fun UploadUrl(
        @Url url:String,
        @Query("projectId") code:String?
    ):Observable<List<ProjectModuleFieldSelectBean>>

    /**
     * Platform choices from the dictionary, decoded into ScopePlatformRsp like
     * getBiddingCategories.
     */
    @GET("/sysDictionary/selectByCategoryDatakey/platform")
    fun getPlatForm():Observable<ScopePlatformRsp>

    /**
     * Bidding categories from the dictionary, with the same response type as getPlatForm.
     */
    @GET("/sysDictionary/selectByCategoryDatakey/BiddingCategories")
    fun getBiddingCategories():Observable<ScopePlatformRsp>

    /**
     * Bidding list page chosen by the posted ScopeListReq.
     */
    @POST("/bidding/page/app")
    fun getBiddingList(@Body rsp: ScopeListReq): Observable<ScopeListRsp>

    /**
     * One bidding entry, selected by the id path segment.
     */
    @GET("/bidding/info/{id}")
    fun getBiddingDetail(
        @Path("id") id: String
    ):Observable<ScopeDetailRsp>

    /**
     * Default companies for the platform given in the path.
     */
    @GET("/app/company/default/platform/{platform}")
    fun getCompanyList(
        @Path("platform") platform: String
    ):Observable<SimpleCompanyRsp>

    /**
     * Areas of one project, decoded as a list; the sort, delete, add and edit calls below change
     * them.
     */
    @GET("/projectAreas/{projectId}")
    fun getProjectArea(
        @Path("projectId") projectId:String
    ):Observable<List<AreaRsp>>

    /**
     * Sends the whole list in one PUT body, so a reorder is submitted as a single request rather
     * than one per area.
     */
    @PUT("/areaSort")
    fun updateSortArea(@Body rsp: List<AreaReq>):Observable<SimpleBeanRsp>

    /**
     * Deletes one area by id with a bodiless DELETE.
     */
    @DELETE("/area/{areaId}")
    fun deleteProjectArea(
        @Path("areaId") areaId:String
    ):Observable<SimpleBeanRsp>

    /**
     * Creates an area with POST. editProjectArea sends the same AreaReq type with PUT to another
     * path.
     */
    @POST("/area")
    fun addProjectArea(@Body rsp: AreaReq):Observable<SimpleBeanRsp>

    /**
     * Updates an area; the path carries no id, so the area is identified only through the body.
     */
    @PUT("/updateAreaInfo")
    fun editProjectArea(@Body rsp: AreaReq):Observable<SimpleBeanRsp>

    /**
     * Collected-project data of one project, decoded into ProjectStoreIncDataRsp from the base
     * module.
     */
    @GET("/v2/collectProject/{projectId}")
    fun getProjectInfo(@Path("projectId") projectId: String): Observable<ProjectStoreIncDataRsp>

    /**
     * Full project info; the trailing platform segment is fixed to android_tool.
     */
    @GET("/v2/one/projectId/{id}/platform/android_tool")
    fun getFullProjectInfo(@Path("id") id: String): Observable<FullProjectInfoRsp>

    /**
     * Updates a project's base info, with the id in the path and the new values in the body.
     */
    @PUT("/v2/baseproject/{id}")
    fun updateBaseProject(
        @Path("id") id: String,
        @Body rsp: ProjectBaseInfoReq
    ): Observable<SimpleBeanRsp>

    /**
     *
     * 组织结构
     */
    @GET("/app/getUserOrgs/{platform}")
    fun getUserOrgs(@Path("platform") platForm: String): Observable<List<OrgRsp>>

    /**
     * All organisations in one call. getAllPost and getProjectLeader return the same JobsRsp type.
     */
    @GET("/system/app/organization/all")
    fun getAllOrganization(): Observable<JobsRsp>

    /**
     * All posts, decoded into JobsRsp like getAllOrganization.
     */
    @GET("/system/app/post/all")
    fun getAllPost(): Observable<JobsRsp>

    /**
     * Projects of one organisation, with the company code first and the org id second.
     */
    @GET("/company/getProjectByOrgId/{companyCode}/{orgId}")
    fun getProjectByOrgId(
        @Path("companyCode") companyCode: String,
        @Path("orgId") orgId: String
    ): Observable<List<ProjectCloudRsp>>

    /**
     * Three segments in the order company code, year, month: ("c", "y", "m") gives
     * /company/devote/new/c/y/m.
     */
    @GET("/company/devote/new/{companyCode}/{year}/{month}")
    fun getCompanyDevote(
        @Path("companyCode") companyCode: String,
        @Path("year") year: String,
        @Path("month") month: String
    ): Observable<EmloyeeCloudRsp>

    /**
     * Rules and regulations tree, fetched with no arguments.
     */
    @GET("/Platform/HY/RulesRegulations/rulesTree")
    fun rulesTree(): Observable<RuleRegulationRsp>

    /**
     * 绩效新增
     */
    @GET("/userPerformanceTwo/getPerformanceHint")
    fun getPerformanceHint():Call<PerformanceTipRsp>

    /**
     * Department and post lists in one response, from the userPerformanceTwo family.
     */
    @GET("/userPerformanceTwo/findDeotAndPost")
    fun getPerformanceDeptAndPost():Observable<PerformanceJobListRsp>

    /**
     * Performance ranking for the posted PerformanceRankListReq.
     */
    @POST("/userPerformanceTwo/getPerformanceRanking")
    fun getPerformanceRanking(@Body rsp: PerformanceRankListReq):Observable<PerformanceRankListRsp>

    /**
     * Appraisal of one user, with the id as the last path segment.
     */
    @GET("/userPerformanceTwo/getUserJxAppraisalByUserNew/{userid}")
    fun getUserJxAppraisal(
        @Path("userid") userid:String
    ):Observable<PerformanceRsp>

    /**
     * Submits ranking input to the userPerformance path family, not the userPerformanceTwo family
     * that the reads above use.
     */
    @POST("/userPerformance/saveUserPerformance")
    fun PerformanceeSubmit(@Body rsp: PerformanceInRankReq):Observable<SimpleBeanRsp>

    /**
     * Requests an export for the posted department filter. Like the other export calls, it decodes
     * a LogPrintExportRsp rather than the file itself.
     */
    @POST("/userPerformance/export")
    fun PerformanceDeptExcel(
        @Body rsp: PerformanceDeptDownloadReq
    ):Observable<LogPrintExportRsp>

    /**
     * Participants for the id, decoded as a list of Participant.
     */
    @GET("/unitsPerson/list/units/{id}")
    fun getCompanyParticipant(@Path("id") id :String): Observable<List<Participant>>

    /**
     * Relations of one company code, decoded as a list.
     */
    @GET("/social/relations/{companyCode}")
    fun getProjectRelations(
        @Path("companyCode")companyCode:String,
    ):Observable<List<RelationCloudRsp>>

    /**
     * Companies chosen by the posted RelationCloudListReq, decoded as a list.
     */
    @POST("/project/company/introduction/page")
    fun getProjectCompanys(
        @Body companyCodeReq: RelationCloudListReq
    ):Observable<List<RelationCloudListRsp>>

    /**
     * 专项作业
     */
    @GET("/hyoa/special/craft")
    fun getSpecialOperationType(
        @Query("projectId")projectId:String
    ):Observable<List<SpecialOparetionWorkTypeRsp>>

    /**
     * The path has no leading slash, so it resolves under the base URL's own path; the certificate
     * number goes in the certificateNo query parameter.
     */
    @GET("prod-api/GetCertificateForVerify")
    fun getSpecialCodeInfo(
        @Query("certificateNo") queryString: String,
    ): Observable<SpecialOparetionScanDetailRsp>

    /**
     * 费用报销
     */
    @POST("/Platform/HY/CustomControl/QueryReimbursementChildDetai")
    fun getReimbursementDetailList(
        @Body rsp: ReimbursementListReq
    ): Observable<ReimbursementListRsp>

    /**
     * Saves reimbursement detail rows posted as a ReimbursementListSaveReq.
     */
    @POST("/Platform/HY/CustomControl/SaveReimbursementChildDetai")
    fun saveReimbursmentDetail(
        @Body rsp: ReimbursementListSaveReq
    ): Observable<SimpleBeanRsp>

    /**
     * Deletes the rows named in the posted ReimbursementTravelDeleteReq.
     */
    @POST("/Platform/HY/CustomControl/DeleteReimbursementChildDetai")
    fun deleteReimbursmentDetail(
        @Body rsp: ReimbursementTravelDeleteReq
    ): Observable<SimpleBeanRsp>

    /**
     * The category is fixed by a query string written into the path itself, so the method takes no
     * arguments and sends a POST with an empty body.
     */
    @POST("/Platform/Sys/Dictionary/List?categoryId=4b46eadc-92e1-452a-9776-8bcad28b23c2")
    fun getReimbursementCategory(): Observable<ReimbursementCategoryRsp>
    /**
     * 工程确认单修改
     */
    @GET("v2/project/record/{projectId}")
    fun getProjectDetail(
        @Path("projectId") projectId: String
    ): Observable<ProjectRecordRsp>

    /**
     * The path is relative. The body is the same ProjectRecordRsp type that getProjectDetail
     * returns, so a fetched record is edited and sent back whole.
     */
    @POST("v2/project/record")
    fun editProjectDetail(
        @Body rsp:ProjectRecordRsp
    ):Observable<SimpleBeanRsp>

    /**
     * 项目管理
     */
    @PUT("/company/participate/personnel/{id}")
    fun editUnitPeople(
        @Path("id") id :String,
        @Body rsp:SupervisoManageRsp.Content
    ):Observable<SimpleBeanRsp>

    /**
     * Removes one participating person by id; editUnitPeople updates the same resource path with
     * PUT.
     */
    @DELETE("/company/participate/personnel/{id}")
    fun deleteUnitPeople(
        @Path("id") id :String
    ):Observable<SimpleBeanRsp>

    /**
     * Searches participating people. The result is the SupervisoManageRsp whose Content rows
     * editUnitPeople sends back.
     */
    @POST("/company/participate/personnels:search")
    fun getSearchPeople(
        @Body rsp:SupervisoManageReq
    ):Observable<SupervisoManageRsp>

    /**
     * Ledger list page for the posted ProjectLedgerListReq.
     */
    @POST("/MachineAccount:search")
    fun getMachineAccount(
        @Body rsp: ProjectLedgerListReq
    ):Observable<ProjectLedgerListRsp>

    /**
     * Ledger sums for one project and work type, decoded as a list; the project id is the first
     * segment.
     */
    @GET("/project/MachineAccount/{projectId}/{workType}")
    fun getMachineAccountSum(
        @Path("projectId")projectId:String,
        @Path("workType")workType:String
    ):Observable<List<ProjectLedgerStatisticsRsp>>

    /**
     * Ledger sum report of one project, decoded as a list.
     */
    @GET("/v2/Ledger/sum/{projectId}/report")
    fun getLedgerSumReport(
        @Path("projectId")projectId:String
    ):Observable<List<LedgerStatisticsRsp>>

    /**
     * Node types for one module version, decoded into PointCheckModuleCategoryRsp.
     */
    @GET("/jdCheckLedger/getAllNodeType/{moduleVersion}")
    fun getAllNodeType(
        @Path("moduleVersion")moduleVersion:String
    ):Observable<PointCheckModuleCategoryRsp>

    /**
     * Work ledger page for the posted WorkLedgerReq. exportWorkLedger takes the same request, so a
     * shown filter can be exported unchanged.
     */
    @POST("/background/projectLogCountApp:Search")
    fun getWorkLedger(
        @Body rsp: WorkLedgerReq
    ):Observable<WorkLedgerRsp>

    /**
     * Exports the work ledger with the same request as getWorkLedger, decoded as DownloadInfoRsp.
     */
    @POST("/background/excel/projectLogCountApp")
    fun exportWorkLedger(
        @Body rsp: WorkLedgerReq
    ):Observable<DownloadInfoRsp>

    /**
     * Any dictionary key can be passed as type, so this reads whatever category the caller names;
     * the result is decoded as PointCheckFilterRsp.
     */
    @GET("/sysDictionary/selectByCategoryDatakey/{type}")
    fun getPondHardness(
        @Path("type") type:String
    ):Observable<PointCheckFilterRsp>

    /**
     * Exports the point check list. It shares PointCheckListReq with getLedgerList.
     */
    @POST("/jdCheckLedger/export")
    fun downloadPointCheckList(@Body rsp: PointCheckListReq): Observable<LogPrintExportRsp>

    /**
     * The path is relative, so it posts to agreement/edit under the base URL's path.
     */
    @POST("agreement/edit")
    fun senProjectDeclara(@Body payExplainBean: ProjectSavePayExplainReq)  : Observable<SimpleBeanRsp>

    /**
     * The path is relative; reads the agreement info of one project.
     */
    @GET("agreement/info/{projectId}")
    fun getProjectSaveModel(
        @Path("projectId")projectId:String
    ):Observable<ProjectContractRsp>

    /**
     * Saves a location with PUT; the path has no id, so the project is identified inside the
     * LocationSetReq.
     */
    @PUT("/v2/project/location")
    fun saveProjectLocationInfo(@Body rsp:LocationSetReq) : Observable<SimpleBeanRsp>

    /**
     * Receivable info, selected by the id path segment.
     */
    @GET("/bill/receivables/info/{id}")
    fun getInvoicingDetail(
        @Path("id") id :String
    ):Observable<ReceivableRsp>

    /**
     * Starts an invoicing application and decodes ApprovalWidgetRsp. startITApplication posts the
     * same body type to another workflow path.
     */
    @POST("/Platform/HY/WorkFow/StartInvoicingApplication")
    fun StartInvoice(@Body rsp:InvoicingStartReq): Observable<ApprovalWidgetRsp>

    /**
     * IT application start, with the same InvoicingStartReq body and ApprovalWidgetRsp result as
     * StartInvoice.
     */
    @POST("/Platform/HY/WorkFow/StartITApplicantion")
    fun startITApplication(@Body rsp:InvoicingStartReq): Observable<ApprovalWidgetRsp>

    /**
     * Project leaders, decoded into the shared JobsRsp type.
     */
    @GET("/contribution/project/leader")
    fun getProjectLeader(): Observable<JobsRsp>

    /**
     * Personal contribution base info. The same PersonalKPIReq body also drives the detail,
     * project-year and monthly KPI calls, and each of those returns its own type.
     */
    @POST("/contribution/contributionByMonthNewTwice")
    fun getPersonalContribution(
        @Body rsp:PersonalKPIReq
    ):Observable<PersonalKPIBaseInfoRsp>

    /**
     * Detail for the same PersonalKPIReq query, decoded into PersonalKPIDetailRsp.
     */
    @POST("/contribution/info/new")
    fun getPersonalContributionDetail(
        @Body rsp:PersonalKPIReq
    ):Observable<PersonalKPIDetailRsp>

    /**
     * Project contribution by year for the PersonalKPIReq query.
     */
    @POST("/contribution/project/year")
    fun getProjectContribution(
        @Body rsp:PersonalKPIReq
    ):Observable<ProjectKPIHistoryRsp>

    /**
     * Posts an AllPerformanceReq to the orderByScore path and decodes AllPerformanceRsp.
     */
    @POST("/appraisal/JxAppraisal/orderByScore")
    fun getAllPerformance(
        @Body rsp:AllPerformanceReq
    ):Observable<AllPerformanceRsp>

    /**
     * Inspection statistics for one time segment, passed as given.
     */
    @GET("/appraisal/inspection/statistics/{time}")
    fun getAllPerformanceChart(
        @Path("time")time:String
    ):Observable<PerformanceChartRsp>

    /**
     * Salary read with no arguments, so no user is chosen by this call.
     */
    @GET("/Platform/HY/ViewSalary/getSalaryByUserId")
    fun getSalary(): Observable<PayrollRsp>

    /**
     * Wage statement detail selected by a type query parameter; the result is the generic
     * SimpleBeanRsp.
     */
    @GET("/Platform/HY/WageStatement/GetDetail")
    fun getWageStatementDetail(@Query("type") type: String): Observable<SimpleBeanRsp>

    /**
     * Average scores by month, fetched with no arguments.
     */
    @GET("/itemsCoefficient/avgScoreByMonth")
    fun getAllCharts() : Observable<KPIAllChartsBean>

    /**
     * Monthly KPI by type for the PersonalKPIReq query, decoded into AllKPIRsp.
     */
    @POST("/itemsCoefficient/orderByMonthByType")
    fun getKPIByMonth(
        @Body rsp:PersonalKPIReq
    ):Observable<AllKPIRsp>

    /**
     * Workstation menu, fetched with no arguments from the v2 path.
     */
    @GET("/user/appWorkStationMenu/v2")
    fun getConsoleFunction(): Observable<ConsoleFunctionRsp>

    /**
     * Personal training statistics for the posted TrainStatisticsPersonalReq.
     */
    @POST("/pxCourse/train/statistics/app")
    fun getTrainStatistics(
        @Body rsp:TrainStatisticsPersonalReq
    ):Observable<TrainStatisticsPersonalRsp>

    //人员调配
    @POST("/project/people/list")
    fun getEmployeeList(@Body rsp:EmployeeApplyListReq) : Observable<EmployeeApplyListRsp>

    /**
     * One staffing application by id. Its nested RootBean is the type saveEmployeeApply posts
     * back.
     */
    @GET("/project/people/info/{id}")
    fun getEmplolyeeApplyInfo(@Path("id") id:String): Observable<EmployeeApplyDetailRsp>

    /**
     * Adds or edits through one path, so the RootBean content is the only thing that separates the
     * two cases.
     */
    @POST("/project/people/addOrEdit")
    fun saveEmployeeApply(@Body rsp: EmployeeApplyDetailRsp.RootBean) : Observable<SimpleBeanRsp>

    /**
     * Export for year, then user id: ("y", "u") gives /project/people/export/y/u.
     */
    @GET("/project/people/export/{year}/{userId}")
    fun downloadPersonnelFile(
        @Path("year") year:String,
        @Path("userId") userId:String
    ):Observable<LogPrintExportRsp>

    /**
     * Deletes one staffing application by id.
     */
    @DELETE("/project/people/delete/{id}")
    fun deleteEmployeeApply(
        @Path("id")id:String
    ):Observable<SimpleBeanRsp>

    /**
     * Log info A. getddLogInfoB posts the same LogDetailReq and decodes the same LogDetailRsp from
     * another path.
     */
    @POST("/findProjectLogInfoA")
    fun getddLogInfoA(@Body rsp:LogDetailReq): Observable<LogDetailRsp>

    /**
     * Log info B, with the same request and response types as getddLogInfoA.
     */
    @POST("/findProjectLogInfoB")
    fun getddLogInfoB(@Body rsp:LogDetailReq): Observable<LogDetailRsp>

    /**
     * Printable log detail for the same LogDetailReq, decoded as LogPrintDetailRsp.
     */
    @POST("/background/findProjectLogDetail")
    fun getProjectLogDetail(@Body rsp:LogDetailReq): Observable<LogPrintDetailRsp>

    /**
     * File export for the same LogDetailReq, decoded as LogPrintExportRsp.
     */
    @POST("/project/log/spanned/file")
    fun exportLogFile(@Body rsp:LogDetailReq): Observable<LogPrintExportRsp>

    /**
     * Incremental map data for the posted ProjectMapReq, decoded into the base module's
     * ProjectMapIncDataRsp.
     */
    @POST("/project/findIncrementByOrgId")
    fun getUserMarketChange(
        @Body rsp: ProjectMapReq
    ):Observable<ProjectMapIncDataRsp>

    /**
     * The path is relative. Each of the four v2 reads here has a matching save that posts the same
     * type back.
     */
    @GET("v2/letter/acceptance/{projectId}")
    fun getAcceptanceInfo(
        @Path("projectId") projectId: String
    ):Observable<AcceptanceRsp>

    /**
     * Relative path; the contract of one project, written back by saveContractInfo.
     */
    @GET("v2/contract/{projectId}")
    fun getContractInfo(
        @Path("projectId") projectId: String
    ):Observable<ContractRsp>

    /**
     * Relative path; the completion inspection of one project, written back by saveCompInfo.
     */
    @GET("v2/completion/inspection/acceptance/{projectId}")
    fun getCompletinInspection(
        @Path("projectId") projectId: String
    ):Observable<CompletionInspectionRsp>

    /**
     * Relative path; the engineering construction of one project, written back by saveDeatil.
     */
    @GET("v2/engineering/construction/{projectId}")
    fun getEngineeringConstruction(
        @Path("projectId") projectId: String
    ):Observable<EngineeringConstructionRsp>

    /**
     * Posts the whole EngineeringConstructionRsp as it was fetched and edited.
     */
    @POST("v2/engineering/construction")
    fun saveDeatil(@Body rsp:EngineeringConstructionRsp) : Observable<SimpleBeanRsp>

    /**
     * Posts the whole CompletionInspectionRsp back.
     */
    @POST("v2/completion/inspection/acceptance")
    fun saveCompInfo(@Body rsp:CompletionInspectionRsp) : Observable<SimpleBeanRsp>

    /**
     * Posts the whole ContractRsp back.
     */
    @POST("v2/contract")
    fun saveContractInfo(@Body rsp:ContractRsp) : Observable<SimpleBeanRsp>

    /**
     * Posts the whole AcceptanceRsp back.
     */
    @POST("v2/letter/acceptance")
    fun saveDetailInfo(@Body rsp:AcceptanceRsp) : Observable<SimpleBeanRsp>

    /**
     * Work sample query types for the posted ApplyModuleFilterReq.
     */
    @POST("/worksample/findQueryType")
    fun getWorkSampleAppraise(@Body rsp:ApplyModuleFilterReq): Observable<ApplyModuleFilterRsp>

    /**
     * Work sample page for the posted ApplyModuleListReq.
     */
    @POST("/worksample/findWorkSamplePage")
    fun getWorkSampleList(@Body rsp:ApplyModuleListReq): Observable<ApplyModuleListRsp>

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body; the result is
     * decoded into ApplyModuleAuthRsp.
     */
    @POST("/worksample/findEvalType")
    fun getWorkSampleFilter(): Observable<ApplyModuleAuthRsp>

    /**
     * One work sample chosen by the posted request. Its DetailData is the type saveApplyInfo
     * sends.
     */
    @POST("/worksample/findWorkSample")
    fun getWorkSampleinfo(@Body rsp:ApplyModuleDetailReq) : Observable<ApplyModuleDatailRsp>

    /**
     * Saves a work sample. deleteWorkSample posts to the same path with an ApplyModuleDeleteReq,
     * so only the body tells the server which action is meant.
     */
    @POST("/worksample/saveWorkSample")
    fun saveApplyInfo(@Body rsp:ApplyModuleDatailRsp.DetailData) : Observable<SimpleBeanRsp>

    /**
     * Posts a rating for a work sample.
     */
    @POST("/worksample/evalWorkSample")
    fun saveStarInfo(@Body rsp:ApplyModuleEvaluteReq) : Observable<SimpleBeanRsp>

    /**
     * Same path as saveApplyInfo; the delete request body is all that distinguishes it.
     */
    @POST("/worksample/saveWorkSample")
    fun deleteWorkSample(@Body rsp:ApplyModuleDeleteReq) : Observable<SimpleBeanRsp>

    /**
     * A file for one id, with the last segment fixed at 3: id "a" gives
     * /special/funds/spanned/file/a/3.
     */
    @GET("/special/funds/spanned/file/{id}/3")
    fun getFundAnalyse(
        @Path("id")id:String
    ):Observable<LogPrintExportRsp>

    /**
     * Payment analysis file for one id, decoded as LogPrintExportRsp.
     */
    @GET("/expenses/spanned/file/{id}")
    fun getPaymentAnalyse(
        @Path("id")id:String
    ):Observable<LogPrintExportRsp>



    /**
     * Saves an edited receipt from CollectMoneyEditReq.
     */
    @POST("/project/receipt/save")
    fun saveCollectMoneyDetail(@Body rsp:CollectMoneyEditReq): Observable<SimpleBeanRsp>

    /**
     * Receipt detail for the query in the posted CollectMoneyDetailReq.
     */
    @POST("/project/receipt/year")
    fun getCollectMoneyDetail(@Body rsp:CollectMoneyDetailReq): Observable<CollectMoneyDetailRsp>

    /**
     * Department receipts, with the year first and the user id second.
     */
    @GET("/project/receipt/dept/{year}/{userId}")
    fun getCollectMoneyList(
        @Path("year")year: String,
        @Path("userId")userId:String
    ): Observable<CollectMoneyListRsp>

    /**
     * Exports receipts for the posted download request.
     */
    @POST("/project/receipt/export")
    fun downworkloadCollectMoneyExcel(
        @Body rsp: CollectMoneyDownloadReq
    ): Observable<LogPrintExportRsp>

    /**
     * Receipts under one department, with the time segment first and the department id second.
     */
    @GET("/project/receipt/project/{time}/{deptId}")
    fun getCollectMoneySubList(
        @Path("time") time:String,
        @Path("deptId") deptId:String
    ):Observable<CollectMoneySubListRsp>

    /**
     * Contribution history chart by user id from the v2 path.
     */
    @GET("/contribution/historical/v2/{userId}")
    fun getPersonalContributionHistoryList(
        @Path("userId") userId:String
    ):Observable<PersonalKPIChartRsp>

    /**
     * Average items coefficient of one project, decoded into ProjectKPIRsp.
     */
    @GET("/itemsCoefficient/avgProject/{projectId}")
    fun getPersonalContributionHistoryChart(
        @Path("projectId")projectId:String
    ): Observable<ProjectKPIRsp>

    /**
     * Contribution list by user id, decoded into PersonalKPIHistoryListRsp.
     */
    @GET("/contribution/list/{userId}")
    fun getPersonalContributionHistoryDetail(
        @Path("userId") userId:String
    ):Observable<PersonalKPIHistoryListRsp>

    /**
     * Posts a reply evaluation with the same EvaluateReq body as sendEvaluate.
     */
    @POST("/evaluateReply/save")
    fun sendReplayEvaluate(
        @Body rsp: EvaluateReq
    ): Observable<SimpleBeanRsp>

    /**
     * Yearly evaluation chart of one user.
     */
    @GET("/evaluate/manage/year/chart/{userId}")
    fun getEvaluateHistoryChart(
        @Path("userId") userId:String
    ):Observable<EvalutePersonalChartRsp>

    /**
     * Evaluation history page, with the same EvaluteListReq body and response type as
     * getEvaluateList.
     */
    @POST("/evaluate/manage/info/list")
    fun getEvaluateHistoryList(
        @Body rsp:EvaluteListReq
    ):Observable<EvaluteListRsp>

    /**
     * Project cycle stages from the dictionary, fetched with no arguments.
     */
    @GET("/sysDictionary/selectByCategoryDatakey/projectCycle")
    fun getProjectStage() : Observable<ProjectStageListRsp>

    //三阶段绩效
    @POST("/technology/pageCondition")
    fun getthreeLevelPerformanceList(@Body rsp:TechnologyPayListReq) : Observable<TechnologyPayListRsp>

    /**
     * Department names, decoded into TechnologyFilterDeptRsp.
     */
    @GET("/technology/getDeptName")
    fun getthreeLevelDeptList() : Observable<TechnologyFilterDeptRsp>

    /**
     * Project type dictionary entries, decoded into the same TechnologyFilterCategoryRsp as
     * getFilterCategory.
     */
    @GET("/sysDictionary/selectByCategoryDatakey/eaProjectType")
    fun getthreeLevelCategoryList() : Observable<TechnologyFilterCategoryRsp>

    /**
     * Both id and type are query parameters: ("i", "t") gives /technology/detail?id=i&type=t.
     */
    @GET("/technology/detail")
    fun getthreeLevelPerformancedetail(
        @Query("id") id:String,
        @Query("type") type:String
    ) : Observable<TechnologyPayDetailRsp>

    //年终项目绩效
    @POST("/userPerformance/findUserPerformanceList")
    fun getUserPerformanceList(@Body rsp:ProjectPerformanceListReq):Observable<ProjectPerformanceListRsp>

    /**
     * Single performance record for the same ProjectPerformanceListReq the list call uses.
     */
    @POST("/userPerformance/findUserPerformance")
    fun getUserPerformance(@Body rsp:ProjectPerformanceListReq):Observable<ProjectPerformanceEditRsp>

    /**
     * Default submit list for the same ProjectPerformanceListReq type.
     */
    @POST("/userPerformance/defaultSubmitList")
    fun getDefaultSubmitList(@Body rsp:ProjectPerformanceListReq):Observable<PerformanceSystemSubmitRsp>

    /**
     * Submits a whole ProjectPerformanceSubmitReq.
     */
    @POST("/userPerformance/evalUserPerformance")
    fun doEvaluate(@Body rsp:ProjectPerformanceSubmitReq):Observable<SimpleBeanRsp>

    /**
     * Submits only one ListItem of the submit request, not the whole request.
     */
    @POST("/userPerformance/evalSybScore")
    fun doQuarterEvaluate(@Body rsp: ProjectPerformanceSubmitReq.ListItem):Observable<SimpleBeanRsp>

    /**
     * Project authorities, fetched with no arguments.
     */
    @GET("/app/authority/findProjectAuthoritys")
    fun getAuthorityList():Observable<AuthListRsp>

    /**
     * Partners of one project, decoded as a list of PartnerRsp.
     */
    @GET("/unitsPerson/List/{projectId}")
    fun unitPerson(
        @Path("projectId") projectId : String
    ):Observable<List<PartnerRsp>>

    /**
     * Saves a partner from the posted PartnerReq.
     */
    @POST("/unitsPerson/save")
    fun editUnitParticipant(@Body rsp:PartnerReq) : Observable<SimpleBeanRsp>

    /**
     * Deletes a partner by id with a bodiless DELETE.
     */
    @DELETE("/unitsPerson/delete/{id}")
    fun deleteUnitParticipant(
        @Path("id") id : String
    ):Observable<SimpleBeanRsp>

    /**
     * Log list page for the posted LogListReq.
     */
    @POST("/findByProjectIdAndCategory:search")
    fun getddLogList(@Body rsp: LogListReq): Observable<LogListRsp>

    /**
     * Feedback list page for the posted FeedbackListReq.
     */
    @POST("/feedback/findtoMeFeedbackList")
    fun listToMeFeedback(
        @Body rsp: FeedbackListReq
    ): Observable<FeedbackListRsp>

    /**
     * A POST with the id in the path and an empty body.
     */
    @POST("/feedback/findFeedback/{id}")
    fun getFeedbackById(
        @Path("id") id: String
    ): Observable<FeedbackDetailRsp>

    /**
     * The last path segment picks the feedback kind: 2 here, 1 for feedackStartAdd, 4 for
     * feedackStartEvalute, 3 for feedackSubmitHelp and delete for feedbackDelete, each with its
     * own body type.
     */
    @POST("/feedback/saveOrUpdate/2")
    fun feedackStartSpecial(
        @Body rsp: FeedbackStartSpecialistReq
    ): Observable<SimpleBeanRsp>

    /**
     * Kind 1 under the same saveOrUpdate path.
     */
    @POST("/feedback/saveOrUpdate/1")
    fun feedackStartAdd(
        @Body rsp: FeedbackStartAddReq
    ): Observable<SimpleBeanRsp>

    /**
     * Kind 4 under the same saveOrUpdate path.
     */
    @POST("/feedback/saveOrUpdate/4")
    fun feedackStartEvalute(
        @Body rsp: FeedbackStartEvaluteReq
    ): Observable<SimpleBeanRsp>

    // 专项作业详情
    @POST("/hyoa/special/info")
    fun getZxzyDetail(@Body rsp: SpecialOparetionDetailReq): Observable<SpeicialOparetionDetailRsp>

    /**
     * User certificate list for the posted filter. exportUserCertList takes the same RCListReq.
     */
    @POST("/platform/Certificates/findUserCertList")
    fun findUserCertList(@Body rsp: RCListReq): Observable<RCListRsp>

    /**
     * Reads one certificate chosen by the posted RCDetailReq.
     */
    @POST("/platform/Certificates/readCert")
    fun readCert(@Body rsp: RCDetailReq): Observable<RCDetailRsp>

    /**
     * A POST with an empty body; returns feedback problem types as FeedbackCategoryRsp.
     */
    @POST("/feedback/findProblemType")
    fun getProblemStatistics(): Observable<FeedbackCategoryRsp>

    /**
     * Posts an RCRecordReq and decodes the generic status.
     */
    @POST("/ealookup/saveEaLookup")
    fun saveCert(@Body rsp: RCRecordReq): Observable<SimpleBeanRsp>

    /**
     * Export with the same RCListReq as findUserCertList, so a shown list can be exported with its
     * filter unchanged.
     */
    @POST("/platform/Certificates/exportUserCertList")
    fun exportUserCertList(@Body rsp: RCListReq): Observable<LogPrintExportRsp>

    /**
     * Register types for the posted RCFilterReq.
     */
    @POST("/platform/Certificates/findCertRegisterType")
    fun findCertRegisterType(@Body rsp: RCFilterReq): Observable<RCFilterRsp>

    /**
     * Adds or edits through one path. The body type is the base bean nested in the response of
     * getZxzyDetail.
     */
    @POST("/hyoa/special/addEdit")
    fun saveZxzy(@Body rsp: SpeicialOparetionDetailRsp.SpeicialOparetionDetailBaseBean): Observable<SimpleBeanRsp>

    /**
     * Export selected by the projectId query parameter, decoded as LogPrintExportRsp.
     */
    @GET("/hyoa/special/export/app")
    fun getXzzyZip(@Query("projectId") projectId: String): Observable<LogPrintExportRsp>


    /**
     * List page posted as the nested ReqItem type.
     */
    @POST("/hyoa/special/list/page")
    fun getZxzylist(@Body rsp: SpecialOparetionConditionItem.ReqItem): Observable<SpecialOparetionListRsp>

    /**
     * 检验结果
     */
    @POST("/jdCheckLedger/updateJdCheckResult")
    fun saveJBReports(@Body rsp: List<PointCheckSubmitModuleReq>): Observable<SimpleBeanRsp>

    /**
     * 点验主信息
     * @param id 主填报id
     */
    @GET("/jdCheckLedger/findJdCheckLedgerById/{id}/{userId}")
    fun findJdCheckLedgerById(
        @Path("id") id: String,
        @Path("userId") userId: String
    ): Observable<PointCheckDetailRsp>

    /**
     * Point check ledger page. It shares PointCheckListReq with downloadPointCheckList.
     */
    @POST("/jdCheckLedger/findListJdCheckLedger")
    fun getLedgerList(@Body rsp: PointCheckListReq): Observable<PointCheckListRsp>

    /**
     * Updates a ledger entry from a PointCheckCheckReq.
     */
    @POST("/jdCheckLedger/updateJdCheckLedgerById")
    fun updateJdCheckLedgerById(@Body rsp: PointCheckCheckReq): Observable<SimpleBeanRsp>

    /**
     * Creates a ledger entry from a PointCheckStartReq.
     */
    @POST("/jdCheckLedger/insertJdCheckLedger")
    fun insertJdCheckLedger(@Body rsp: PointCheckStartReq): Observable<SimpleBeanRsp>

    /**
     * 开始填报或继续填报的
     * @param categoryId 列表中的categoryId
     */
    @GET("/jdCheckLedger/getJdNodeStandardeByNodeCheckId/{categoryId}")
    fun getJdNodeStandardeByNodeCheckId(
        @Path("categoryId") categoryId: String
    ): Observable<PointCheckModuleRsp>

    //保存
    @POST("/jdCheckLedger/insertJdCheckResult")
    fun insertJdCheckResult(@Body rsp: List<PointCheckSubmitModuleReq>): Observable<PointCheckSubmitModuleRsp>

    /**
     * Templates for a work type and a module version, in that order in the path.
     */
    @GET("/workTemplates/workTemplates/{workType}/{moduleVersion}")
    fun getWorkTemplates(
        @Path("workType") workType: String,
        @Path("moduleVersion") moduleVersion: String
    ): Observable<ProjectModuleCategoryRsp>

    /**
     * One template, selected by its category id.
     */
    @GET("/workTemplates/selectTempById/{categoryId}")
    fun getWorkTemplateDetail(
        @Path("categoryId") categoryId: String
    ): Observable<ProjectModuleDetailRsp>

    ///////////////////////////////////////////////////////////////////////////
    // 项目工作
    ///////////////////////////////////////////////////////////////////////////
    @POST("/side/stations:search")
    fun getWorkList(
        @Body req: ProjectWorkListReq
    ): Observable<ProjectWorkListRsp>

    /**
     * Detail of one side station, selected by id.
     */
    @GET("/side/station/{id}")
    fun getDoorDetail(
        @Path("id") id: String
    ): Observable<ProjectWorkDetailRsp>

    /**
     * Saves a side station from an EditProjectWorkReq.
     */
    @POST("/side/station")
    fun saveSideStation(
        @Body req: EditProjectWorkReq
    ): Observable<SimpleBeanRsp>

    /**
     * Deletes by id; the path has a literal id segment before the value, as in /side/station/id/x.
     */
    @DELETE("/side/station/id/{id}")
    fun deleteSideStation(
        @Path("id") id: String
    ): Observable<SimpleBeanRsp>

    ///////////////////////////////////////////////////////////////////////////
    // 问题协同
    ///////////////////////////////////////////////////////////////////////////
    @POST("/problemflow/getIsAppoint/{projectId}")
    fun getIsAppoint(@Path("projectId") projectId: String): Observable<CooperationAuthRsp>

    /**
     * Creates a problem with POST from an EditQuestionReq.
     */
    @POST("/v2/save/problem")
    fun saveProblem(@Body rsp: EditQuestionReq): Observable<SimpleBeanRsp>

    /**
     * Category totals of one project's problems.
     */
    @GET("/v2/problem/field/{projectId}/category")
    fun getProblemCategoryTotalNum(@Path("projectId") projectId: String): Observable<QuestionStatisicsRsp>

    /**
     * Problem counts for the posted filter, decoded as a list.
     */
    @POST("/background/count/problem")
    fun getProblemCount(@Body rsp: ProblemStatisticsReq): Observable<List<ProblemChatStatisticsRsp>>

    /**
     * Problem totals of one project, decoded as a list.
     */
    @GET("/background/count/problem/project/{projectId}")
    fun getProblemTotalCount(@Path("projectId") projectId: String): Observable<List<ProblemTotalStatisicsRsp>>

    /**
     * Problem page for the posted QuestionListReq.
     */
    @POST("/v2/problem:search")
    fun getProblemList(@Body rsp: QuestionListReq): Observable<QuestionListRsp>

    /**
     * Updates a problem with PUT; saveProblem creates one with POST on another path.
     */
    @PUT("/v2/problem")
    fun updateProblem(
        @Body rsp: MotifyQuestionReq
    ): Observable<SimpleBeanRsp>

    /**
     * Problem detail. Its ProblemResponseDto is the type saveResponse posts.
     */
    @GET("/v2/problem/{id}")
    fun getQuestionDtailById(@Path("id") id: String): Observable<QuestionDetailRsp>

    /**
     * A POST with the id in the path and an empty body.
     */
    @POST("/problemflow/find/{id}")
    fun proBlemdetail(@Path("id") id: String): Observable<CooperationDetailRsp>

    /**
     * A POST with the project in the path and an empty body, decoded into CooperationUserListRsp.
     */
    @POST("/problemflow/getProjectPeopleOther/{projectId}")
    fun getProjectPeopleOther(@Path("projectId") projectId: String): Observable<CooperationUserListRsp>

    /**
     * Updates a reply with PUT; saveResponse creates one with POST.
     */
    @PUT("/v2/response")
    fun saveProBlemReply(@Body rsp: ReplyMotifyReq): Observable<SimpleBeanRsp>

    /**
     * Creates a response from the nested ProblemResponseDto.
     */
    @POST("/v2/save/response")
    fun saveResponse(
        @Body rsp: QuestionDetailRsp.ProblemResponseDto
    ): Observable<SimpleBeanRsp>

    /**
     * A POST with no parameters and an empty body, decoded into FeedbackStartInfoRsp.
     */
    @POST("/feedback/findUserInfo")
    fun getUserInfoById(): Observable<FeedbackStartInfoRsp>

    /**
     * Kind 3 under the saveOrUpdate path.
     */
    @POST("/feedback/saveOrUpdate/3")
    fun feedackSubmitHelp(
        @Body rsp: FeedbackStartITCenterReq
    ): Observable<SimpleBeanRsp>

    /**
     * Deletion goes through the saveOrUpdate path family, with delete as the last segment.
     */
    @POST("/feedback/saveOrUpdate/delete")
    fun feedbackDelete(@Body rescd: FeedbackDeleteReq): Observable<SimpleBeanRsp>

    ///////////////////////////////////////////////////////////////////////////
    // 我可办理
    ///////////////////////////////////////////////////////////////////////////
    @POST("/Platform/HY/WorkFow/getWorkDone")
    fun getAlreadyDeal(@Body rsp: MyApprovalListReq): Observable<MyApprovalListRsp>

    @POST("{url}")
    fun postDealPeopleUrl(
        @Path(value = "url", encoded = true) url: String,
        @Body rsp: DealPeopleReq
    ): Observable<DealPeopleRsp>

    /**
     * To-do items for the posted MyApprovalListReq.
     */
    @POST("/Platform/HY/WorkFow/getWorkToDo")
    fun getRegisterPeople(@Body rsp: MyApprovalListReq): Observable<MyApprovalListRsp>

    /**
     * Shares its path with getAllworkFlows, which sends a MyApprovalListQuerysReq instead; the
     * body type is the only difference.
     */
    @POST("/Platform/HY/WorkFow/getAllworkFlows")
    fun getAllProject(@Body rsp: MyApprovalListReq): Observable<MyApprovalListRsp>

    /**
     * Shares its path with getMyAllApprovalsQuerys, which sends the Querys request type.
     */
    @POST("/Platform/HY/WorkFow/getMyAllApprovals")
    fun getMeApprovalPeople(@Body rsp: MyApprovalListReq): Observable<MyApprovalListRsp>

    /**
     * All approvals for the query-style request.
     */
    @POST("/Platform/HY/WorkFow/getAllApprovals")
    fun getAllApprovals(@Body rsp: MyApprovalListQuerysReq): Observable<MyApprovalListRsp>

    /**
     * Query-style body to the same path as getAllProject.
     */
    @POST("/Platform/HY/WorkFow/getAllworkFlows")
    fun getAllworkFlows(@Body rsp: MyApprovalListQuerysReq): Observable<MyApprovalListRsp>


    /**
     * Query-style body to the same path as getMeApprovalPeople.
     */
    @POST("/Platform/HY/WorkFow/getMyAllApprovals")
    fun getMyAllApprovalsQuerys(@Body rsp: MyApprovalListQuerysReq): Observable<MyApprovalListRsp>

    /**
     * Workflow info list under /Platform/WorkFow, without the HY segment the other workflow calls
     * use.
     */
    @POST("/Platform/WorkFow/getWorkFowInfoListByAppVersion")
    fun getApprovalList(@Body rsp: ApprovalListReq): Observable<ApprovalListRsp>

    /**
     * Loads a work item as ApprovalWidgetRsp.
     */
    @POST("/Platform/HY/WorkFow/WorkItem")
    fun getWorkItem(@Body rsp: ApprovalWidgerReq): Observable<ApprovalWidgetRsp>

    /**
     * Starts a workflow and decodes an ApprovalWidgetRsp, the same type getWorkItem returns.
     */
    @POST("/Platform/WorkFow/StartWorkFlow")
    fun startWorkFlow(@Body rsp: ApprovalwidgetReq): Observable<ApprovalWidgetRsp>

    /**
     * Posts a list of ApprovalWidgetRsp.Field, so the fields of a loaded work item can be sent
     * back after editing.
     */
    @POST("/Platform/HY/WorkFow/FinshWorkItem")
    fun finishWorkItem(@Body rsp: List<ApprovalWidgetRsp.Field>): Observable<ConfirmFlowRspBean>

    /**
     * Workflow types, fetched by a POST with an empty body.
     */
    @POST("/Platform/HY/WorkFow/getWorkFlowType")
    fun getWorkFlowType(): Observable<ApprovalTypeRsp>

    /**
     * A POST with an empty body, decoded into RoleJuisdictionRsp.
     */
    @POST("/Platform/HY/WorkFow/getRoleByUser")
    fun getRoleByUser(): Observable<RoleJuisdictionRsp>

    /**
     * To-do count through a GET with no arguments.
     */
    @GET("/Platform/HY/WorkFow/getWorkToDoTotal")
    fun getNeedDealTotal(): Observable<NeedDealTotalRsp>

    /**
     * Report people of one project, decoded as a list.
     */
    @GET("/side/report/people/list/{projectId}")
    fun getReportPeople(@Path("projectId") projectId: String): Observable<List<ReportPeopleRsp>>

    /**
     * Autograph entries, decoded as a list of UserSignInfo.
     */
    @GET("/autograph")
    fun getUserAutograph(): Observable<List<UserSignInfo>>

    /**
     * Vehicles, fetched by a POST with an empty body.
     */
    @POST("/Platform/HY/CustomControl/QueryVehicles")
    fun queryVehicles(): Observable<TransportToolRsp>

    ///////////////////////////////////////////////////////////////////////////
    // 收藏说有项目
    ///////////////////////////////////////////////////////////////////////////
    @GET("/v2/projectsAndCollect")
    fun getProjectsAndCollect() : Observable<ProjectSwitchRsp>

    /**
     * A PUT carrying only the project id in the path and an empty body.
     */
    @PUT("/v2/default/project/{projectId}")
    fun getDefaultTeacher(
        @Path("projectId") projectId: String
    ): Observable<SimpleBeanRsp>

    ///////////////////////////////////////////////////////////////////////////
    // 培训
    ///////////////////////////////////////////////////////////////////////////
    @POST("/pxCourse/queryCourseListNew")
    fun queryCourseNew(@Body rsp: TrainCourseListReq): Observable<TrainCourseListRsp>

    /**
     * Course detail, selected by id.
     */
    @GET("/pxCourse/info/app/{id}")
    fun getCourseDetail(
        @Path("id") id: String
    ): Observable<TrainCourseDetailRsp>

    /**
     * Training summary of one user.
     */
    @GET("/pxCourse/user/training/{userid}")
    fun getpxUserCourse(
        @Path("userid") userid: String
    ): Observable<TrainHeaderRsp>

    /**
     * Speakers, fetched by a POST with an empty body.
     */
    @POST("/pxCourse/getSpeakers")
    fun getSpeakerList(): Observable<TrainTeacherListRsp>

    /**
     * Training list page for the posted TrainListReq.
     */
    @POST("/pxCourse/getPxList")
    fun getPxList(@Body rsp: TrainListReq): Observable<TrainListRsp>

    /**
     * Training type chart, fetched with no arguments.
     */
    @GET("/pxCourse/getTypeChart")
    fun getPxTypeStatistic(): Observable<TrainChartRsp>

    /**
     * Change data of one user.
     */
    @GET("/pxCourse/getChangeData/{userId}")
    fun getChangeData(
        @Path("userId") userId: String
    ): Observable<TrainHistoryListRsp>

    /**
     * Roster entry by id, decoded into RosterEditReq, the same type appProjectRegisterAddOrUpdate
     * posts, so a loaded entry can be edited and sent back.
     */
    @GET("/app/project/registerGetById/{id}")
    fun appProject(@Path("id")id:String): Observable<RosterEditReq>

    /**
     * Adds or updates through one path.
     */
    @POST("/app/project/registerAddOrUpdate")
    fun appProjectRegisterAddOrUpdate(@Body req: RosterEditReq): Observable<SimpleBeanRsp>

    //行政许可
    @GET("/administrative/licensing/id/{id}")
    fun getManageLicenseDetail(
        @Path("id") id: String,
        @Query("administrativeId") administrativeId: String
    ):Observable<AdminLicenseDetailRsp>

    /**
     * Licenses of a project; the Kotlin parameter is named id but fills the projectId placeholder.
     */
    @GET("/administrative/licensing/list/{projectId}")
    fun getAdminLicenseList(
        @Path("projectId") id: String
    ):Observable<List<AdminLicenseListRsp>>

    /**
     * Saves a whole AdminLicenseDetailRsp, the type getManageLicenseDetail returns.
     */
    @POST("/administrative/licensing")
    fun saveAdminLicenseInfo(@Body rsp: AdminLicenseDetailRsp): Observable<SimpleBeanRsp>

    /**
     * Builds the same request as FileUpload.
     */
    @Multipart
    @POST("/app/file/upload")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<SimpleBeanRsp>

    /**
     * Company review list page for the posted CompanyReviewListReq.
     */
    @POST("/eaQuarter/findEaQuarterList")
    fun getCompanyReviewList(@Body rsp: CompanyReviewListReq): Observable<CompanyReviewListRsp>

    /**
     * Review detail for the posted CompanyReviewDetailReq.
     */
    @POST("/eaQuarterToken/findEaQuarterProjectCheckByTypeList")
    fun getCompanyReviewDetail(@Body rsp: CompanyReviewDetailReq): Observable<CompanyReviewDetailRsp>

    /**
     * Project review list for the posted ProjectReviewListReq.
     */
    @POST("/eaQuarterToken/findEaQuarterProjectCheckListByProjectId")
    fun getProjectReviewList(@Body rsp: ProjectReviewListReq): Observable<ProjectReviewListRsp>

    /**
     * Project review detail by id. Its RootData is the type saveProjectReview posts.
     */
    @GET("/eaQuarterToken/findEaQuarterProjectCheckInfo/{id}")
    fun getProjectReviewDetail(@Path("id") id: String): Observable<ProjectReviewDetailRsp>

    /**
     * Creation info for a review on one project.
     */
    @GET("/eaQuarterToken/findCreateInfo/{projectId}")
    fun getProjectReviewCreateInfo(@Path("projectId") projectId: String): Observable<ProjectReviewAddPreRsp>

    /**
     * Saves a review. deleteProjectReview posts to the same path with a ProjectReviewDeleteReq, so
     * the body decides the action.
     */
    @POST("/eaQuarterToken/saveEaQuarterProjectCheckToken")
    fun saveProjectReview(@Body rsp: ProjectReviewDetailRsp.RootData): Observable<SimpleBeanRsp>

    /**
     * Same path as saveProjectReview, with a delete body.
     */
    @POST("/eaQuarterToken/saveEaQuarterProjectCheckToken")
    fun deleteProjectReview(@Body rsp: ProjectReviewDeleteReq): Observable<SimpleBeanRsp>

    /**
     * The body is a ConditionItem type nested in the activity class.
     */
    @POST("/apply/entry/manage")
    fun getNewEmployeeList(@Body rsp: NewEmployeeActivity.ConditionItem): Observable<NewEmployeeRsp>

    /**
     * Departments, fetched by a GET with no arguments.
     */
    @GET("/apply/dept")
    fun getApplyDept(): Observable<NewEmployeeDeptRsp>

    /**
     * Interview list page for the posted InterviewListReq.
     */
    @POST("/apply/interview")
    fun getInterviewList(@Body rsp: InterviewListReq): Observable<InterviewListRsp>

    /**
     * Interview detail, selected by id.
     */
    @GET("/apply/interview/info/{id}")
    fun getInterviewDetail(@Path("id") id: String): Observable<InterviewDetailRsp>

    /**
     * Evaluation norms for an interview, selected by id.
     */
    @GET("/apply/interview/norm/{id}")
    fun getInterviewNorm(@Path("id") id: String): Observable<InterviewEvaluteRsp>

    /**
     * Submits an interview evaluation.
     */
    @POST("/apply/interview/assess")
    fun submitInterviewEvaluate(@Body rsp: InterviewEvaluteSubmitReq): Observable<SimpleBeanRsp>

    /**
     * A POST with the value in the path and an empty body.
     */
    @POST("/apply/findInterviewArrange/{value}")
    fun getInterviewArrange(@Path("value") value: String): Observable<InterviewPlanListRsp>

    /**
     * Candidate info, selected by id.
     */
    @GET("/apply/findUserCandidateInfo/{id}")
    fun getInterviewPlanDetail(@Path("id") id: String): Observable<InterviewPlanDetailRsp>

    /**
     * Units for the posted request. getMaterialReportList posts the same MaterialReportUnitReq.
     */
    @POST("/Platform/sys/TestingUnit/QueryProject")
    fun getMaterialReportUnit(@Body rsp: MaterialReportUnitReq): Observable<MaterialReportUnitRsp>

    /**
     * Report list with the same request type as getMaterialReportUnit.
     */
    @POST("/Platform/sys/ConcreteCompression/QueryData")
    fun getMaterialReportList(@Body rsp: MaterialReportUnitReq): Observable<MaterialReportListRsp>

    /**
     * Exports the report list for the posted MaterialReportListDownloadReq.
     */
    @POST("/Platform/sys/ConcreteCompression/ExportSalary")
    fun exportMaterialReportList(@Body rsp: MaterialReportListDownloadReq): Observable<LogPrintExportRsp>

    /**
     * Report detail. scanMaterialReportPdf posts the same MaterialReportCheckReq and decodes the
     * same type.
     */
    @POST("/Platform/sys/TestingUnit/ReportDataDetail")
    fun getMaterialReportDetail(@Body rsp: MaterialReportCheckReq): Observable<MaterialReportDetailRsp>

    /**
     * Same request and response types as getMaterialReportDetail, sent to the scan path.
     */
    @POST("/Platform/sys/TestingUnit/ScanReturnPDF")
    fun scanMaterialReportPdf(@Body rsp: MaterialReportCheckReq): Observable<MaterialReportDetailRsp>

    /**
     * Updates a report from a MaterialReportSubmitReq.
     */
    @POST("/Platform/sys/TestingUnit/updateReportData")
    fun updateMaterialReport(@Body rsp: MaterialReportSubmitReq): Observable<SimpleBeanRsp>

    /**
     * Three query parameters; the ints are sent as decimal text, so (1, 20, "t") gives
     * ?pageNo=1&pageSize=20&type=t.
     */
    @GET("/Platform/HY/OperationVideo/queryByApp")
    fun getFunctionVideoList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String
    ): Observable<FunctionVideoListRsp>

    /**
     * Meta data by meta value, decoded as a list of the same element type that
     * getMetaDataByProjectId returns.
     */
    @GET("/meta/data/findByMetaValue/{metaValue}")
    fun findByMetaValue(@Path("metaValue") metaValue: String): Observable<List<MetaValueRsp>>

    /**
     * Meta data of one project, decoded as a list.
     */
    @GET("/meta/data/findByProjectId/{projectId}")
    fun getMetaDataByProjectId(@Path("projectId") projectId: String): Observable<List<MetaValueRsp>>

    /**
     * Audit categories for a meta value, decoded as a list.
     */
    @GET("/meta/data/value/audit/{metavalue}")
    fun getAuditCategory(@Path("metavalue") metaValue: String): Observable<List<CategoryRsp>>

    /**
     * A form-encoded POST with three fields, queryDate, type and id, in one body.
     */
    @FormUrlEncoded
    @POST("/userReport/findReportRecordList")
    fun getUsedReportList(
        @Field("queryDate") queryDate: String,
        @Field("type") type: String,
        @Field("id") id: String
    ): Observable<UsedReportListRsp>

    /**
     * The user id goes in the path while type goes in the form body, so the two values travel
     * differently in one request.
     */
    @FormUrlEncoded
    @POST("/medal/userMedalInfo/{userId}")
    fun getUserMedalInfo(
        @Path("userId") userId: String,
        @Field("type") type: String
    ): Observable<UserGradeRsp>

    /**
     * Province list, fetched by a GET with no arguments.
     */
    @GET("/hyoa/template/js/province")
    fun getProvinceList(): Observable<CityListRsp>

    //工作指派
    @POST("/workTask/list")
    fun getWorkTaskList(@Body rsp: WorkTaskListReq): Observable<WorkTaskListRsp>

    /**
     * Task detail, selected by id.
     */
    @GET("/workTask/detail/{id}")
    fun getWorkTaskDetail(@Path("id") id: String): Observable<WorkTaskDetailRsp>

    /**
     * Adds a task; updateWorkTask posts the same WorkTaskStartReq to another path.
     */
    @POST("/workTask/add")
    fun addWorkTask(@Body rsp: WorkTaskStartReq): Observable<SimpleBeanRsp>

    /**
     * Updates a task with the same body type as addWorkTask.
     */
    @POST("/workTask/update")
    fun updateWorkTask(@Body rsp: WorkTaskStartReq): Observable<SimpleBeanRsp>

    /**
     * Posts a WorkTaskUrgeReq and decodes the generic status.
     */
    @POST("/workTask/urge")
    fun urgeWorkTask(@Body rsp: WorkTaskUrgeReq): Observable<SimpleBeanRsp>

    /**
     * Dictionary choices of one category key (GXZ_ASSIGN_TYPE, GXZ_ASSIGN_PRIORITY, ...); type "0"
     * asks for the list's filter, "1" for the form's.
     */
    @GET("/sysDictionary/selectByCategoryDatakey/{key}")
    fun getFilterCategory(@Path("key") key: String, @Query("type") type: String): Observable<TechnologyFilterCategoryRsp>

    //品控管理
    @POST("/qcManagement/list")
    fun getQCManagementList(@Body rsp: QCManagementListReq): Observable<QCManagementListRsp>

    /**
     * Add data for a check on one project.
     */
    @GET("/qcManagement/addPre/{projectId}")
    fun getQCManagementAddPre(@Path("projectId") projectId: String): Observable<QCManagementAddPreRsp>

    /**
     * Check detail by id. Its RootData is the type saveQCManagement posts.
     */
    @GET("/qcManagement/detail/{id}")
    fun getQCManagementDetail(@Path("id") id: String): Observable<QCManagementDetailRsp>

    /**
     * Saves a new or edited spot check; a record with isDeleted "1" is deleted.
     */
    @POST("/qcManagement/save")
    fun saveQCManagement(@Body rsp: QCManagementDetailRsp.RootData): Observable<SimpleBeanRsp?>
}
