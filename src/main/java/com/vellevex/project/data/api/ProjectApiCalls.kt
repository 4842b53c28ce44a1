/*
 * Gives ProjectApi calls a second set of names. Each name is an extension function that makes
 * exactly one call to a ProjectApi member, passes the caller's arguments in the same order and
 * returns that member's result unchanged. None holds state or depends on another, so they can be
 * called in any order. cancelCollectProjects is the only one that changes an argument before
 * passing it on.
 */
package com.vellevex.project.data.api

import com.vellevex.project.bean.AcceptanceRsp
import com.vellevex.project.bean.AdminLicenseDetailRsp
import com.vellevex.project.bean.AllPerformanceReq
import com.vellevex.project.bean.ApplyModuleDatailRsp
import com.vellevex.project.bean.ApplyModuleDetailReq
import com.vellevex.project.bean.ApplyModuleEvaluteReq
import com.vellevex.project.bean.ApprovalListReq
import com.vellevex.project.bean.ApprovalWidgerReq
import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.bean.ApprovalwidgetReq
import com.vellevex.project.bean.AreaReq
import com.vellevex.project.bean.CertificateReq
import com.vellevex.project.bean.CompletionInspectionRsp
import com.vellevex.project.bean.ContractRsp
import com.vellevex.project.bean.CooperationReplayReq
import com.vellevex.project.bean.DataCabinetPictureListReq
import com.vellevex.project.bean.DealPeopleReq
import com.vellevex.project.bean.DownloadInfoReq
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.EngineeringConstructionRsp
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.HumanNowReq
import com.vellevex.project.bean.InterviewEvaluteSubmitReq
import com.vellevex.project.bean.InterviewListReq
import com.vellevex.project.bean.InvoicingStartReq
import com.vellevex.project.bean.LibraryEvaluteReq
import com.vellevex.project.bean.LibraryRecordListReq
import com.vellevex.project.bean.LibraryStarReq
import com.vellevex.project.bean.LocationSetReq
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogListReq
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.MyApprovalListQuerysReq
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.NewAwardReq
import com.vellevex.project.bean.NewUnitReq
import com.vellevex.project.bean.NoticeListReq
import com.vellevex.project.bean.PartnerReq
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.ProblemStatisticsReq
import com.vellevex.project.bean.ProjectLedgerListReq
import com.vellevex.project.bean.ProjectMapReq
import com.vellevex.project.bean.ProjectRecordRsp
import com.vellevex.project.bean.ProjectSavePayExplainReq
import com.vellevex.project.bean.ProjectWorkListReq
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.bean.QuestionListReq
import com.vellevex.project.bean.ReimbursementListReq
import com.vellevex.project.bean.ReimbursementListSaveReq
import com.vellevex.project.bean.ReimbursementTravelDeleteReq
import com.vellevex.project.bean.RelationCloudListReq
import com.vellevex.project.bean.ReplyMotifyReq
import com.vellevex.project.bean.RosterEditReq
import com.vellevex.project.bean.RosterListReq
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import com.vellevex.project.bean.TrainCourseListReq
import com.vellevex.project.bean.TrainListReq
import com.vellevex.project.bean.TrainStatisticsPersonalReq
import com.vellevex.project.bean.WorkLedgerReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDownloadReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyEditReq
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackDeleteReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartAddReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartEvaluteReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartITCenterReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartSpecialistReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportCheckReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListDownloadReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportSubmitReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq
import com.vellevex.project.ui.activity.NewEmployeeActivity
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceInRankReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceSubmitReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListReq
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDeleteReq
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDetailRsp
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListReq
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckCheckReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckStartReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionConditionItem
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionDetailReq
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpeicialOparetionDetailRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCRecordReq
import com.vellevex.project.ui.activity.Scope.bean.ScopeListReq
import okhttp3.MultipartBody
import rx.Observable

/*
 * ProjectApi's endpoints under the names the models call them by. Each one forwards to the
 * declaration that carries the endpoint's path, so the request stays the same.
 */

fun ProjectApi.addFeedback(rsp: FeedbackStartAddReq) = feedackStartAdd(rsp)
/**
 * toMutableList builds a new list from the ids, so cancelCollectProject gets a MutableList of its
 * own and changes to it don't reach the caller's list. An empty list yields an empty copy, which
 * is still sent.
 */
fun ProjectApi.cancelCollectProjects(selectProjectIds: List<String>) = cancleCollectProject(selectProjectIds.toMutableList())
/**
 * No function in this file checks its arguments; a blank projectId, for one, goes straight to
 * getIsAppoint.
 */
fun ProjectApi.checkCooperationAuth(projectId: String) = getIsAppoint(projectId)
fun ProjectApi.checkKnowledgeOverdue(id: String) = isBooKOverdue(id)
/**
 * Takes a request object, while getProblemTotalStatistics and getQuestionCategoryStats further
 * down take only a projectId String.
 */
fun ProjectApi.countProblems(rsp: ProblemStatisticsReq) = getProblemCount(rsp)
fun ProjectApi.deleteArea(areaId: String) = deleteProjectArea(areaId)
fun ProjectApi.deleteEmployee(id: String) = deleteEmployeeApply(id)
/**
 * deleteFeedback, deleteReimbursementDetail and deleteReviewCheck take a request object; the other
 * delete functions here take a single id String.
 */
fun ProjectApi.deleteFeedback(rescd: FeedbackDeleteReq) = feedbackDelete(rescd)
/**
 * deleteParticipant and deletePartner both take one String id but reach different members, so the
 * two are not interchangeable.
 */
fun ProjectApi.deleteParticipant(id: String) = deleteUnitPeople(id)
fun ProjectApi.deletePartner(id: String) = deleteUnitParticipant(id)
fun ProjectApi.deleteProjectIntroduction(id: String) = deleteUnitIntroduction(id)
fun ProjectApi.deleteReimbursementDetail(rsp: ReimbursementTravelDeleteReq) = deleteReimbursmentDetail(rsp)
fun ProjectApi.deleteReviewCheck(rsp: ProjectReviewDeleteReq) = deleteProjectReview(rsp)
/**
 * Sends a single ListItem of a ProjectPerformanceSubmitReq, while evalUserPerformance sends the
 * whole request to doEvaluate.
 */
fun ProjectApi.evalSybScore(rsp: ProjectPerformanceSubmitReq.ListItem) = doQuarterEvaluate(rsp)
fun ProjectApi.evalUserPerformance(rsp: ProjectPerformanceSubmitReq) = doEvaluate(rsp)
/**
 * addFeedback, evaluateFeedback, submitFeedbackToItCenter and submitFeedbackToSpecialist each take
 * their own Feedback request type, so the compiler keeps them from being mixed up.
 */
fun ProjectApi.evaluateFeedback(rsp: FeedbackStartEvaluteReq) = feedackStartEvalute(rsp)
fun ProjectApi.evaluateWorkSample(rsp: ApplyModuleEvaluteReq) = saveStarInfo(rsp)
fun ProjectApi.exportCertificateList(rsp: RCListReq) = exportUserCertList(rsp)
fun ProjectApi.exportCollectMoney(rsp: CollectMoneyDownloadReq) = downworkloadCollectMoneyExcel(rsp)
fun ProjectApi.exportDeptPerformance(rsp: PerformanceDeptDownloadReq) = PerformanceDeptExcel(rsp)
/**
 * Both arguments are Strings, so swapped values still compile; pass year first, then userId.
 */
fun ProjectApi.exportEmployees(year: String, userId: String) = downloadPersonnelFile(year, userId)
/**
 * exportExpenseFile and exportFundsFile both take one id String and differ only in the member they
 * call.
 */
fun ProjectApi.exportExpenseFile(id: String) = getPaymentAnalyse(id)
fun ProjectApi.exportFundsFile(id: String) = getFundAnalyse(id)
fun ProjectApi.exportMaterialReports(rsp: MaterialReportListDownloadReq) = exportMaterialReportList(rsp)
/**
 * Takes the same PointCheckListReq as findPointCheckList, so the request built for the list can
 * also be passed here.
 */
fun ProjectApi.exportPointChecks(rsp: PointCheckListReq) = downloadPointCheckList(rsp)
/**
 * Takes a LogDetailReq, the same type as getProjectLogInfoA and getProjectLogInfoB.
 */
fun ProjectApi.exportProjectLog(rsp: LogDetailReq) = exportLogFile(rsp)
fun ProjectApi.exportSideStations(rsp: DownloadInfoReq) = sycnAndroidToEmail(rsp)
fun ProjectApi.exportSpecialOperations(projectId: String) = getXzzyZip(projectId)
fun ProjectApi.findCertRegisterTypes(rsp: RCFilterReq) = findCertRegisterType(rsp)
fun ProjectApi.findIncrementalProjects(rsp: ProjectMapReq) = getUserMarketChange(rsp)
fun ProjectApi.findInterviewArrange(value: String) = getInterviewArrange(value)
/**
 * findMetaByProject and findMetaByValue both take one String, so only the function name tells a
 * project id from a meta value.
 */
fun ProjectApi.findMetaByProject(projectId: String) = getMetaDataByProjectId(projectId)
fun ProjectApi.findMetaByValue(metaValue: String) = findByMetaValue(metaValue)
fun ProjectApi.findPointCheckList(rsp: PointCheckListReq) = getLedgerList(rsp)
fun ProjectApi.findQuarterReviews(rsp: CompanyReviewListReq) = getCompanyReviewList(rsp)
fun ProjectApi.findReviewChecksByProject(rsp: ProjectReviewListReq) = getProjectReviewList(rsp)
fun ProjectApi.findReviewProjectChecks(rsp: CompanyReviewDetailReq) = getCompanyReviewDetail(rsp)
/**
 * All three are Strings and are forwarded in order, so pass queryDate, type and id in that order;
 * a swap still compiles.
 */
fun ProjectApi.findUsedReportRecords(queryDate: String, type: String, id: String) = getUsedReportList(queryDate, type, id)
/**
 * Same ProjectPerformanceListReq type as listUserPerformances, which reaches
 * getUserPerformanceList instead.
 */
fun ProjectApi.findUserPerformance(rsp: ProjectPerformanceListReq) = getUserPerformance(rsp)
/**
 * findWorkSample, findWorkSampleFilters and listWorkSamples each take a different ApplyModule
 * request type, so each needs its own request object.
 */
fun ProjectApi.findWorkSample(rsp: ApplyModuleDetailReq) = getWorkSampleinfo(rsp)
fun ProjectApi.findWorkSampleFilters(rsp: ApplyModuleFilterReq) = getWorkSampleAppraise(rsp)
/**
 * The whole list of fields goes out in one call; an empty list is not stopped here and is sent as
 * well.
 */
fun ProjectApi.finishWorkItems(rsp: List<ApprovalWidgetRsp.Field>) = finishWorkItem(rsp)
fun ProjectApi.getAcceptance(projectId: String) = getAcceptanceInfo(projectId)
fun ProjectApi.getAddableUnits(projectId: String) = getAddCompany(projectId)
/**
 * id comes before administrativeId; both are Strings, and that order is kept into
 * getManageLicenseDetail.
 */
fun ProjectApi.getAdminLicenseById(id: String, administrativeId: String) = getManageLicenseDetail(id, administrativeId)
fun ProjectApi.getAllOrganizations() = getAllOrganization()
fun ProjectApi.getAllPosts() = getAllPost()
fun ProjectApi.getApplyDepartments() = getApplyDept()
fun ProjectApi.getApprovalWorkItem(rsp: ApprovalWidgerReq) = getWorkItem(rsp)
fun ProjectApi.getAuditMetaValues(metaValue: String) = getAuditCategory(metaValue)
fun ProjectApi.getAutographs() = getUserAutograph()
fun ProjectApi.getAverageProjectKpi(projectId: String) = getPersonalContributionHistoryChart(projectId)
fun ProjectApi.getAverageScoreByMonth() = getAllCharts()
fun ProjectApi.getAward(id: String) = getAwardDetail(id)
/**
 * bookId first, then userId; both are Strings, so the compiler won't catch a swap.
 */
fun ProjectApi.getBookComments(bookId: String, userId: String) = getBookComment(bookId, userId)
fun ProjectApi.getCheckNodeTypes(moduleVersion: String) = getAllNodeType(moduleVersion)
/**
 * year first, then userId, as in exportEmployees.
 */
fun ProjectApi.getCollectMoneyDeptList(year: String, userId: String) = getCollectMoneyList(year, userId)
/**
 * Takes a CollectMoneyDetailReq, whereas getCollectMoneyDeptList takes year and userId as two
 * Strings.
 */
fun ProjectApi.getCollectMoneyYearDetail(rsp: CollectMoneyDetailReq) = getCollectMoneyDetail(rsp)
fun ProjectApi.getCollectedProject(projectId: String) = getProjectInfo(projectId)
/**
 * companyCode, year and month are all Strings and go on in that order; a month passed where the
 * year belongs still compiles.
 */
fun ProjectApi.getCompanyMonthlyDevote(companyCode: String, year: String, month: String) = getCompanyDevote(companyCode, year, month)
fun ProjectApi.getCompletionInspection(projectId: String) = getCompletinInspection(projectId)
/**
 * getContributionHistory and getContributionList both take one userId String and call different
 * members.
 */
fun ProjectApi.getContributionHistory(userId: String) = getPersonalContributionHistoryList(userId)
fun ProjectApi.getContributionList(userId: String) = getPersonalContributionHistoryDetail(userId)
fun ProjectApi.getCooperationDetail(id: String) = proBlemdetail(id)
fun ProjectApi.getCooperationUsers(projectId: String) = getProjectPeopleOther(projectId)
fun ProjectApi.getCurrentHumanStat() = getUserStaticInfo()
fun ProjectApi.getDataCabinetMenuV3(projectId: String, type: String) = getBillMenu(projectId, type)
/**
 * Adds versionCode to the two arguments of getDataCabinetMenuV3 and goes to a separate member, so
 * the V3 and V4 calls are not interchangeable.
 */
fun ProjectApi.getDataCabinetMenuV4(projectId: String, type: String, versionCode: String) = getBillMenuV4(projectId, type, versionCode)
fun ProjectApi.getDefaultCompany(platform: String) = getCompanyList(platform)
fun ProjectApi.getDeptAndPostList() = getPerformanceDeptAndPost()
fun ProjectApi.getDeptOrganizationTree() = getByIdmMdeptTree()
/**
 * getPointCheckFilter calls the same getPondHardness with the same type argument, so the two
 * functions make an identical call for the same type.
 */
fun ProjectApi.getDictionaryByType(type: String) = getPondHardness(type)
fun ProjectApi.getEaProjectTypes() = getthreeLevelCategoryList()
/**
 * getEducationHistory, getJobHistory, getUserCertificates, getUserContract, getUserScores and
 * getUserTraining each take one user id String, so a single id can be passed to all of them.
 */
fun ProjectApi.getEducationHistory(userId: String) = getEducationHistoryById(userId)
fun ProjectApi.getEmployeeApplyDetail(id: String) = getEmplolyeeApplyInfo(id)
fun ProjectApi.getEntryExitRecords(year: String, flag: String) = getHumanRecord(year, flag)
fun ProjectApi.getEvaluatePersonalYearChart(userId: String) = getEvaluateHistoryChart(userId)
fun ProjectApi.getEvaluateStatisticsChart() = getEvaluateChart()
fun ProjectApi.getEvaluateStatisticsList(month: String) = getEvaluteInfo(month)
fun ProjectApi.getEvaluateStatus(rsp: EvaluateReq) = sendEvaluate(rsp)
fun ProjectApi.getExaminationStatistics() = getExamStatistics()
fun ProjectApi.getFeedbackDetail(id: String) = getFeedbackById(id)
fun ProjectApi.getFeedbackProblemTypes() = getProblemStatistics()
fun ProjectApi.getFeedbackUserInfo() = getUserInfoById()
/**
 * pageNo and pageSize are passed as given with no range check, so a zero or negative page goes to
 * the member unchanged.
 */
fun ProjectApi.getFunctionVideos(pageNo: Int, pageSize: Int, type: String) = getFunctionVideoList(pageNo, pageSize, type)
fun ProjectApi.getInterviewCandidate(id: String) = getInterviewPlanDetail(id)
fun ProjectApi.getJdNodeStandard(categoryId: String) = getJdNodeStandardeByNodeCheckId(categoryId)
fun ProjectApi.getJobHistory(userid: String) = ReadJobHistoryById(userid)
fun ProjectApi.getKnowledgeDocsTree() = getDocsTree()
fun ProjectApi.getLastMonthContribution(projectId: String) = GetNewContributionScore(projectId)
fun ProjectApi.getLedgerSummaryReport(projectId: String) = getLedgerSumReport(projectId)
fun ProjectApi.getLibraryBooks() = getBookList()
fun ProjectApi.getLiveSceneList(projectId: String) = getDataCabinetPictures(projectId)
/**
 * projectId first, then workType.
 */
fun ProjectApi.getMachineAccountStatistics(projectId: String, workType: String) = getMachineAccountSum(projectId, workType)
fun ProjectApi.getManageStatistics(projectId: String) = getManagementCount(projectId)
/**
 * projectId then versions, both Strings.
 */
fun ProjectApi.getManagementTools(projectId: String, versions: String) = getManagementTool(projectId, versions)
fun ProjectApi.getMaterialReportDataDetail(rsp: MaterialReportCheckReq) = getMaterialReportDetail(rsp)
fun ProjectApi.getParticipantsByUnit(id: String) = getCompanyParticipant(id)
fun ProjectApi.getPartnerList(projectId: String) = unitPerson(projectId)
fun ProjectApi.getPendingWorkTotal() = getNeedDealTotal()
fun ProjectApi.getPerformanceExamination(userId: String) = getExamination(userId)
fun ProjectApi.getPerformanceStatistics(time: String) = getAllPerformanceChart(time)
/**
 * Same PersonalKPIReq type as getProjectContributionYear and listKpiByMonthAndType, each reaching
 * a different member.
 */
fun ProjectApi.getPersonalContributionBaseInfo(rsp: PersonalKPIReq) = getPersonalContribution(rsp)
fun ProjectApi.getPersonalTrainStatistics(rsp: TrainStatisticsPersonalReq) = getTrainStatistics(rsp)
fun ProjectApi.getPlatformDictionary() = getPlatForm()
/**
 * id then userId, both Strings.
 */
fun ProjectApi.getPointCheckById(id: String, userId: String) = findJdCheckLedgerById(id, userId)
/**
 * Same member and argument as getDictionaryByType.
 */
fun ProjectApi.getPointCheckFilter(type: String) = getPondHardness(type)
fun ProjectApi.getProblemTotalStatistics(projectId: String) = getProblemTotalCount(projectId)
fun ProjectApi.getProjectAgreement(projectId: String) = getProjectSaveModel(projectId)
fun ProjectApi.getProjectAreas(projectId: String) = getProjectArea(projectId)
fun ProjectApi.getProjectAuthorities() = getAuthorityList()
fun ProjectApi.getProjectContract(projectId: String) = getContractInfo(projectId)
fun ProjectApi.getProjectContributionYear(rsp: PersonalKPIReq) = getProjectContribution(rsp)
fun ProjectApi.getProjectCycleStages() = getProjectStage()
fun ProjectApi.getProjectFullInfo(id: String) = getFullProjectInfo(id)
fun ProjectApi.getProjectIntroductions(projectId: String) = getByIdIntroduction(projectId)
fun ProjectApi.getProjectLeaders() = getProjectLeader()
fun ProjectApi.getProjectLocation(projectId: String) = getLocation(projectId)
fun ProjectApi.getProjectLogInfoA(rsp: LogDetailReq) = getddLogInfoA(rsp)
/**
 * Same request type as getProjectLogInfoA and exportProjectLog; the three differ only in the
 * member they call.
 */
fun ProjectApi.getProjectLogInfoB(rsp: LogDetailReq) = getddLogInfoB(rsp)
/**
 * code is the only nullable argument in this file and is forwarded as is, null included; url is a
 * plain String from the caller.
 */
fun ProjectApi.getProjectModuleFields(url: String, code: String?) = UploadUrl(url, code)
fun ProjectApi.getProjectPeopleContribution(projectId: String) = PeopleContributionScore(projectId)
fun ProjectApi.getProjectRecord(projectId: String) = getProjectDetail(projectId)
/**
 * Reads with an id String, while saveProjectRegistration saves with a RosterEditReq.
 */
fun ProjectApi.getProjectRegistration(id: String) = appProject(id)
fun ProjectApi.getProjectTypeDictionary() = getProjectServiceType()
/**
 * companyCode before orgId, both Strings.
 */
fun ProjectApi.getProjectsByOrg(companyCode: String, orgId: String) = getProjectByOrgId(companyCode, orgId)
fun ProjectApi.getQuestionCategoryStats(projectId: String) = getProblemCategoryTotalNum(projectId)
fun ProjectApi.getQuestionDetail(id: String) = getQuestionDtailById(id)
fun ProjectApi.getReceivableDetail(id: String) = getInvoicingDetail(id)
fun ProjectApi.getReimbursementCategories() = getReimbursementCategory()
fun ProjectApi.getReplyChart() = getEvaluateReplyChart()
fun ProjectApi.getReportPeopleList(projectId: String) = getReportPeople(projectId)
/**
 * getReviewCheckInfo takes an id and getReviewCreateInfo a projectId; both are Strings, so only
 * the function name tells them apart.
 */
fun ProjectApi.getReviewCheckInfo(id: String) = getProjectReviewDetail(id)
fun ProjectApi.getReviewCreateInfo(projectId: String) = getProjectReviewCreateInfo(projectId)
fun ProjectApi.getRolesByUser() = getRoleByUser()
fun ProjectApi.getRulesTree() = rulesTree()
fun ProjectApi.getSideStationDetail(id: String) = getDoorDetail(id)
fun ProjectApi.getSocialRelations(companyCode: String) = getProjectRelations(companyCode)
fun ProjectApi.getSpeakers() = getSpeakerList()
fun ProjectApi.getSpecialCraftTypes(projectId: String) = getSpecialOperationType(projectId)
/**
 * Takes a SpecialOparetionDetailReq; saveSpecialOperation takes a
 * SpeicialOparetionDetailRsp.SpeicialOparetionDetailBaseBean instead.
 */
fun ProjectApi.getSpecialOperationInfo(rsp: SpecialOparetionDetailReq) = getZxzyDetail(rsp)
fun ProjectApi.getTechnologyDeptNames() = getthreeLevelDeptList()
/**
 * id then type, both Strings.
 */
fun ProjectApi.getTechnologyPayDetail(id: String, type: String) = getthreeLevelPerformancedetail(id, type)
fun ProjectApi.getTrainChangeHistory(userId: String) = getChangeData(userId)
fun ProjectApi.getTrainChart(userid: String) = getPxCourseChart(userid)
fun ProjectApi.getTrainCourseDetail(id: String) = getCourseDetail(id)
/**
 * getTrainList takes a TrainListReq and queryCourseList a TrainCourseListReq; the two request
 * types are distinct.
 */
fun ProjectApi.getTrainList(rsp: TrainListReq) = getPxList(rsp)
fun ProjectApi.getTrainTypeChart() = getPxTypeStatistic()
fun ProjectApi.getUserAppraisal(userid: String) = getUserJxAppraisal(userid)
fun ProjectApi.getUserBasicInfo(userId: String) = getHumanPersonalBasic(userId)
fun ProjectApi.getUserCertificates(userid: String) = getCertificatesByUserId(userid)
fun ProjectApi.getUserContract(userid: String) = ReadUserContractById(userid)
fun ProjectApi.getUserScores(userid: String) = getScoresByUserId(userid)
fun ProjectApi.getUserStaticByYear(year: String) = getUserStatic(year)
fun ProjectApi.getUserTraining(userid: String) = getpxUserCourse(userid)
fun ProjectApi.getVersion(version: String) = getVersonList(version)
fun ProjectApi.getWorkFlowTypes() = getWorkFlowType()
fun ProjectApi.getWorkStationMenu() = getConsoleFunction()
/**
 * workType first, then moduleVersion; moduleVersion is also the only argument of
 * getCheckNodeTypes.
 */
fun ProjectApi.getWorkTemplateCategories(workType: String, moduleVersion: String) = getWorkTemplates(workType, moduleVersion)
/**
 * Takes a PointCheckStartReq, while updatePointCheck takes a PointCheckCheckReq.
 */
fun ProjectApi.insertPointCheck(rsp: PointCheckStartReq) = insertJdCheckLedger(rsp)
/**
 * insertPointCheckResult and updatePointCheckResult take the same List<PointCheckSubmitModuleReq>,
 * so the function chosen decides whether insertJdCheckResult or saveJBReports gets the list.
 */
fun ProjectApi.insertPointCheckResult(rsp: List<PointCheckSubmitModuleReq>) = insertJdCheckResult(rsp)
fun ProjectApi.listAbleStaff(rsp: HumanNowReq) = getAbleList(rsp)
/**
 * listAllApprovals and listAllWorkflows take the same MyApprovalListQuerysReq, as does
 * listMyApprovalsQuery.
 */
fun ProjectApi.listAllApprovals(rsp: MyApprovalListQuerysReq) = getAllApprovals(rsp)
fun ProjectApi.listAllWorkflows(rsp: MyApprovalListQuerysReq) = getAllworkFlows(rsp)
/**
 * MyApprovalListReq is shared by listAllWorkflowsByUser, listMyApprovals, listWorkDone and
 * listWorkToDo, so one request object can be passed to all four.
 */
fun ProjectApi.listAllWorkflowsByUser(rsp: MyApprovalListReq) = getAllProject(rsp)
/**
 * Among the approval list calls only this one takes ApprovalListReq; the others take
 * MyApprovalListReq or MyApprovalListQuerysReq.
 */
fun ProjectApi.listApprovalWorkflows(rsp: ApprovalListReq) = getApprovalList(rsp)
fun ProjectApi.listBookRecords(rsp: LibraryRecordListReq) = getBookRecordList(rsp)
fun ProjectApi.listCompanyIntroductions(companyCodeReq: RelationCloudListReq) = getProjectCompanys(companyCodeReq)
fun ProjectApi.listDataCabinetPictures(rsp: DataCabinetPictureListReq) = getDataCabinetPictureList(rsp)
fun ProjectApi.listEmployeeApplies(rsp: EmployeeApplyListReq) = getEmployeeList(rsp)
/**
 * listEvaluateInfo and listEvaluateReplies share EvaluteListReq and differ only in the member they
 * call.
 */
fun ProjectApi.listEvaluateInfo(rsp: EvaluteListReq) = getEvaluateHistoryList(rsp)
fun ProjectApi.listEvaluateReplies(rsp: EvaluteListReq) = getEvaluateList(rsp)
fun ProjectApi.listFeedbacks(rsp: FeedbackListReq) = listToMeFeedback(rsp)
fun ProjectApi.listInterviews(rsp: InterviewListReq) = getInterviewList(rsp)
fun ProjectApi.listKpiByMonthAndType(rsp: PersonalKPIReq) = getKPIByMonth(rsp)
fun ProjectApi.listMyApprovals(rsp: MyApprovalListReq) = getMeApprovalPeople(rsp)
fun ProjectApi.listMyApprovalsQuery(rsp: MyApprovalListQuerysReq) = getMyAllApprovalsQuerys(rsp)
/**
 * The request type is NewEmployeeActivity.ConditionItem, a type nested in an activity, so this
 * file depends on that activity class.
 */
fun ProjectApi.listNewEmployeeEntries(rsp: NewEmployeeActivity.ConditionItem) = getNewEmployeeList(rsp)
fun ProjectApi.listRewardPunishments(rsp: NoticeListReq) = getNoticeList(rsp)
fun ProjectApi.listSpecialOperations(rsp: SpecialOparetionConditionItem.ReqItem) = getZxzylist(rsp)
fun ProjectApi.listUserPerformances(rsp: ProjectPerformanceListReq) = getUserPerformanceList(rsp)
fun ProjectApi.listWorkDone(rsp: MyApprovalListReq) = getAlreadyDeal(rsp)
fun ProjectApi.listWorkSamples(rsp: ApplyModuleListReq) = getWorkSampleList(rsp)
fun ProjectApi.listWorkToDo(rsp: MyApprovalListReq) = getRegisterPeople(rsp)
/**
 * postCertificateUrl, postDealPeople, postDealPeopleByPath and postRosterList each take a url
 * String before their request, and the url is forwarded unchanged.
 */
fun ProjectApi.postCertificateUrl(url: String, rsp: CertificateReq) = findCertificateUrl(url, rsp)
fun ProjectApi.postDealPeople(url: String, rsp: DealPeopleReq) = postDealPeopleUrl(url, rsp)
/**
 * Same parameters as postDealPeople but a different member, so the two are not interchangeable.
 */
fun ProjectApi.postDealPeopleByPath(url: String, rsp: DealPeopleReq) = findDealPeopleUrl(url, rsp)
fun ProjectApi.postRosterList(url: String, rsp: RosterListReq) = findRosterListUrl(url, rsp)
fun ProjectApi.praiseBook(rsp: LibraryStarReq) = starBook(rsp)
fun ProjectApi.queryAllPerformanceRanking(rsp: AllPerformanceReq) = getAllPerformance(rsp)
fun ProjectApi.queryBiddingPage(rsp: ScopeListReq) = getBiddingList(rsp)
fun ProjectApi.queryCourseList(rsp: TrainCourseListReq) = queryCourseNew(rsp)
/**
 * queryMaterialProjects and queryMaterialReports take the same MaterialReportUnitReq; only the
 * function chosen decides which member gets it.
 */
fun ProjectApi.queryMaterialProjects(rsp: MaterialReportUnitReq) = getMaterialReportUnit(rsp)
fun ProjectApi.queryMaterialReports(rsp: MaterialReportUnitReq) = getMaterialReportList(rsp)
/**
 * queryReimbursementDetails, saveReimbursementDetail and deleteReimbursementDetail each take a
 * different request type.
 */
fun ProjectApi.queryReimbursementDetails(rsp: ReimbursementListReq) = getReimbursementDetailList(rsp)
fun ProjectApi.queryTechnologyPayments(rsp: TechnologyPayListReq) = getthreeLevelPerformanceList(rsp)
fun ProjectApi.readRegistrationCertificate(rsp: RCDetailReq) = readCert(rsp)
fun ProjectApi.saveAcceptance(rsp: AcceptanceRsp) = saveDetailInfo(rsp)
fun ProjectApi.saveAdminLicense(rsp: AdminLicenseDetailRsp) = saveAdminLicenseInfo(rsp)
fun ProjectApi.saveAgreement(payExplainBean: ProjectSavePayExplainReq) = senProjectDeclara(payExplainBean)
/**
 * saveArea and updateArea take the same AreaReq and differ only in the member called; sortAreas
 * takes a List<AreaReq>.
 */
fun ProjectApi.saveArea(rsp: AreaReq) = addProjectArea(rsp)
fun ProjectApi.saveBookComment(rsp: LibraryEvaluteReq) = addBookComment(rsp)
fun ProjectApi.saveCollectMoney(rsp: CollectMoneyEditReq) = saveCollectMoneyDetail(rsp)
fun ProjectApi.saveCompletionInspection(rsp: CompletionInspectionRsp) = saveCompInfo(rsp)
fun ProjectApi.saveContract(rsp: ContractRsp) = saveContractInfo(rsp)
fun ProjectApi.saveCooperationReply(rsp: CooperationReplayReq) = addQuestionReplay(rsp)
fun ProjectApi.saveEaLookup(rsp: RCRecordReq) = saveCert(rsp)
fun ProjectApi.saveEngineeringConstruction(rsp: EngineeringConstructionRsp) = saveDeatil(rsp)
/**
 * Same EvaluateReq type as getEvaluateStatus, which calls sendEvaluate instead.
 */
fun ProjectApi.saveEvaluateReply(rsp: EvaluateReq) = sendReplayEvaluate(rsp)
fun ProjectApi.savePartner(rsp: PartnerReq) = editUnitParticipant(rsp)
fun ProjectApi.savePerformanceInRank(rsp: PerformanceInRankReq) = PerformanceeSubmit(rsp)
fun ProjectApi.saveProjectIntroduction(rsp: NewUnitReq) = saveUnitIntroduction(rsp)
fun ProjectApi.saveProjectRecord(rsp: ProjectRecordRsp) = editProjectDetail(rsp)
fun ProjectApi.saveProjectRegistration(req: RosterEditReq) = appProjectRegisterAddOrUpdate(req)
fun ProjectApi.saveQuestion(rsp: EditQuestionReq) = saveProblem(rsp)
/**
 * Takes the nested QuestionDetailRsp.ProblemResponseDto, whereas updateResponse takes a
 * ReplyMotifyReq; the two reach different members.
 */
fun ProjectApi.saveQuestionResponse(rsp: QuestionDetailRsp.ProblemResponseDto) = saveResponse(rsp)
fun ProjectApi.saveReimbursementDetail(rsp: ReimbursementListSaveReq) = saveReimbursmentDetail(rsp)
fun ProjectApi.saveReviewCheck(rsp: ProjectReviewDetailRsp.RootData) = saveProjectReview(rsp)
fun ProjectApi.saveSpecialOperation(rsp: SpeicialOparetionDetailRsp.SpeicialOparetionDetailBaseBean) = saveZxzy(rsp)
fun ProjectApi.saveWorkSample(rsp: ApplyModuleDatailRsp.DetailData) = saveApplyInfo(rsp)
/**
 * Same MaterialReportCheckReq as getMaterialReportDataDetail.
 */
fun ProjectApi.scanReturnPdf(rsp: MaterialReportCheckReq) = scanMaterialReportPdf(rsp)
fun ProjectApi.searchLogs(rsp: LogListReq) = getddLogList(rsp)
fun ProjectApi.searchParticipants(rsp: SupervisoManageReq) = getSearchPeople(rsp)
/**
 * searchProjectLedger and searchWorkLedger take different request types, ProjectLedgerListReq and
 * WorkLedgerReq.
 */
fun ProjectApi.searchProjectLedger(rsp: ProjectLedgerListReq) = getMachineAccount(rsp)
fun ProjectApi.searchQuestions(rsp: QuestionListReq) = getProblemList(rsp)
fun ProjectApi.searchSideStations(req: ProjectWorkListReq) = getWorkList(req)
fun ProjectApi.searchWorkLedger(rsp: WorkLedgerReq) = getWorkLedger(rsp)
fun ProjectApi.setDefaultProject(projectId: String) = getDefaultTeacher(projectId)
fun ProjectApi.setProjectLocation(rsp: LocationSetReq) = saveProjectLocationInfo(rsp)
/**
 * The list goes out in one call in the order given; an empty list is not filtered out.
 */
fun ProjectApi.sortAreas(rsp: List<AreaReq>) = updateSortArea(rsp)
/**
 * Takes ApprovalwidgetReq, a different type from the ApprovalWidgerReq of getApprovalWorkItem; the
 * names differ by one letter and case, so the import decides which is meant.
 */
fun ProjectApi.startApprovalWorkflow(rsp: ApprovalwidgetReq) = startWorkFlow(rsp)
fun ProjectApi.startInvoicingApplication(rsp: InvoicingStartReq) = StartInvoice(rsp)
/**
 * Takes the same InvoicingStartReq as startInvoicingApplication, so one request type serves both
 * calls.
 */
fun ProjectApi.startItApplication(rsp: InvoicingStartReq) = startITApplication(rsp)
fun ProjectApi.submitFeedbackToItCenter(rsp: FeedbackStartITCenterReq) = feedackSubmitHelp(rsp)
fun ProjectApi.submitFeedbackToSpecialist(rsp: FeedbackStartSpecialistReq) = feedackStartSpecial(rsp)
fun ProjectApi.submitInterviewAssessment(rsp: InterviewEvaluteSubmitReq) = submitInterviewEvaluate(rsp)
fun ProjectApi.updateArea(rsp: AreaReq) = editProjectArea(rsp)
/**
 * Takes a NewAwardReq, while getAward reads with an id String.
 */
fun ProjectApi.updateAward(rsp: NewAwardReq) = editAward(rsp)
/**
 * id then phone, both Strings.
 */
fun ProjectApi.updateDocumentStatus(id: String, phone: String) = submitKnowledgeRecord(id, phone)
/**
 * Takes a MaterialReportSubmitReq, unlike the MaterialReportCheckReq used by
 * getMaterialReportDataDetail and scanReturnPdf.
 */
fun ProjectApi.updateMaterialReportData(rsp: MaterialReportSubmitReq) = updateMaterialReport(rsp)
/**
 * id is passed separately from the SupervisoManageRsp.Content, in that order.
 */
fun ProjectApi.updateParticipant(id: String, rsp: SupervisoManageRsp.Content) = editUnitPeople(id, rsp)
/**
 * Takes a PointCheckCheckReq; getPointCheckById reads with id and userId Strings.
 */
fun ProjectApi.updatePointCheck(rsp: PointCheckCheckReq) = updateJdCheckLedgerById(rsp)
fun ProjectApi.updatePointCheckResult(rsp: List<PointCheckSubmitModuleReq>) = saveJBReports(rsp)
/**
 * updateQuestion takes a MotifyQuestionReq and saveQuestion an EditQuestionReq, so the two need
 * different request objects.
 */
fun ProjectApi.updateQuestion(rsp: MotifyQuestionReq) = updateProblem(rsp)
fun ProjectApi.updateResponse(rsp: ReplyMotifyReq) = saveProBlemReply(rsp)
/**
 * Sends one file part per call; uploadFilesByUrl takes a list together with a url instead.
 */
fun ProjectApi.uploadAttachment(file: MultipartBody.Part) = FileUpload(file)
/**
 * All parts go in one call with the caller's url; an empty list is passed on as well.
 */
fun ProjectApi.uploadFilesByUrl(url: String, fileList: List<MultipartBody.Part>) = UploadFileApi(url, fileList)
/**
 * queryString is forwarded unchanged, with no encoding or trimming here.
 */
fun ProjectApi.verifyCertificate(queryString: String) = getSpecialCodeInfo(queryString)
fun ProjectApi.workSampleEvalTypes() = getWorkSampleFilter()
/**
 * Takes no arguments, like getAllPosts and getRolesByUser; nothing is cached, so each call reaches
 * getPerformanceHint again.
 */
fun ProjectApi.fetchPerformanceHint() = getPerformanceHint()
