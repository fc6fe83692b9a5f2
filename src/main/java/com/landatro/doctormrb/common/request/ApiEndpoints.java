/*
 * Catalogs the server endpoints as constants and builds full request URLs from them. Each endpoint
 * is a two-element String array. Index 0 is a path that starts with a slash. Index 1 is a version
 * string: either a literal, or the value the static field version holds when the class is
 * initialized. buildUrl and buildSignedUrl put a base URL in front of a path; the base is the
 * system property named by BASE_URL_SETTING when that property is set, and BASE_URL_SIGN
 * otherwise. buildSignedUrl also appends fixed query pairs, the stored token and the caller's
 * URL-encoded parameters. getHospitalPath picks a service prefix from the cached user's hospital
 * number and a stored setting.
 */
package com.landatro.doctormrb.common.request;

import android.text.TextUtils;

import com.landatro.doctormrb.common.CacheManager;
import com.dorredor.baseframe.utils.SpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so callers read an entry as ApiEndpoints.name[0] for the path and
 * ApiEndpoints.name[1] for the version. Several entries share one path and differ only in version,
 * for example furthCurFinishConsult and furthCurFinishConsultV2, or appHistoryMsgs (1.1.0) and
 * consultAppHistoryMsgs (1.1.2). So the chosen field, not the path, decides which version goes
 * with a request.
 */
public class ApiEndpoints {

    /**
     * Has no trailing slash, while every path begins with one, so plain concatenation yields
     * exactly one slash between them. For example, buildUrl("/appinfo/getAds") returns this value
     * followed by /appinfo/getAds. It applies only when the property is absent at the moment a
     * builder runs.
     */
    private static final String BASE_URL_SIGN = "https://rel-msa.api-host.example/doctorapi";

    /**
     * Name of the system property that, when set, replaces BASE_URL_SIGN (for example a
     * replacement server on this machine: "http://127.0.0.1:8080"). Both URL builders read it.
     */
    public static final String BASE_URL_SETTING = "doctorapi.base_url";

    /**
     * Entries that name version copy its reference into their array during static initialization,
     * so each of them holds 4.0.0. Assigning a new value here later changes none of those arrays,
     * only code that reads version directly. A value such as 4.0.0 matches the pattern in
     * RequestParams.buildParamsForVersion, so those entries get the encrypted body if passed
     * there.
     */
    public static String version = "4.0.0";
    public static String versionHeader = "api-version";

    /**
     * url=/appinfo/getcurrversion
     * 描述：查询当前版本信息
     */
    public static final String[] currVersion = new String[]{"/appinfo/getcurrversion", "2.0.0"};

    /**
     * url=/appinfo/hospital/queryhospitalinfoconfpage
     * 描述：医院配置信息分页查询
     */
    public static final String[] hospitalInfoConfPage = new String[]{"/appinfo/hospital/queryhospitalinfoconfpage", "2.0.0"};

    /**
     * url=/doctoruser/user/getopenareas
     * 描述：获取所有开通地区信息
     */
    public static final String[] openAreas = new String[]{"/doctoruser/user/getopenareas", "2.0.0"};
    /**
     * url=/appinfo/getAds
     * 描述：获取广告信息列表
     */
    public static final String[] ads = new String[]{"/appinfo/getAds", "2.0.0"};

    /**
     * url=/doctoruser/user/register
     * 描述：用户注册
     */
    public static final String[] register = new String[]{"/doctoruser/user/register", "2.5.0"};

    /**
     * url=/doctoruser/user/sendverificationcode
     * 描述：发送验证码
     * params=mobile
     * system=AD
     */
    public static final String[] sendVerificationCode = new String[]{"/doctoruser/user/sendverificationcode", "2.0.1"};

    /**
     * url=/doctoruser/user/login
     * 描述：登陆
     * params=loginMobile
     */
    public static final String[] login = new String[]{"/doctoruser/user/login", "2.0.5"};

    /**
     * url=/appinfo/pubservice/queryindexpubservicelist
     * 描述：查询首页公共服务列表
     * params=none
     */
    public static final String[] indexPubServiceList = new String[]{"/appinfo/pubservice/queryindexpubservicelist", "2.0.4"};

    /**
     * url=/appinfo/getNotes
     * 描述：获取首页记事
     * params=none
     */
    public static final String[] notes = new String[]{"/appinfo/getNotes", "2.0.0"};

    /**
     * url=/doctoruser/user/hospitallogin
     * 描述：医院登陆
     * params=none
     */
    public static final String[] hospitalLogin = new String[]{"/doctoruser/user/hospitallogin", "2.0.1"};

    /**
     * url=/hpbf/api/patient/getallhosppatientinfo
     * 描述：获取所有患者信息
     * params=none
     */
    public static final String[] allHospPatientInfo = new String[]{"/hpbf/api/patient/getallhosppatientinfo", "2.0.0"};

    /**
     * url=/doctoruser/user/ticketlogin
     * 描述：平台登陆
     * params=loginTicket
     */
    public static final String[] ticketLogin = new String[]{"/doctoruser/user/ticketlogin", "2.5.0"};

    /**
     * url=/mrbf/patient/getpatientcardlisttoken
     * 描述：常用就诊人列表
     * params=none 默认参数
     */
    public static final String[] patientCardListToken = new String[]{"/mrbf/patient/getpatientcardlisttoken", "2.0.0"};
    /**
     * url=/mrbf/patient/getuserdeptsmd5token
     * 描述：获取用户科室信息
     * params=loginTicket
     */
    public static final String[] userDeptsMd5Token = new String[]{"/mrbf/patient/getuserdeptsmd5token", "2.0.1"};

    /**
     * url=/mrbf/patient/getwardrangelist
     * 描述：获取病区信息
     * params=deptCode
     */
    public static final String[] wardRangeList = new String[]{"/mrbf/patient/getwardrangelist", "2.0.1"};

    /**
     * url=/doctoruser/api/group/getattentiongroups
     * 描述：查询关注信息
     */
    public static final String[] attentionGroups = new String[]{"/doctoruser/api/group/getattentiongroups", "2.0.0"};

    /**
     * url=/doctoruser/api/group/getattentiongroupsbypid
     * 描述：查询关注信息by pid
     * params=patientId
     */
    public static final String[] attentionGroupsByPid = new String[]{"/doctoruser/api/group/getattentiongroupsbypid", "2.0.0"};

    /**
     * url=/doctoruser/api/group/addoreditgroup
     * 描述：添加分组或编辑分组信息
     * params=groupIds、groupNames、addGroupName
     */
    public static final String[] addOrEditGroup = new String[]{"/doctoruser/api/group/addoreditgroup", "2.0.0"};

    /**
     * url=/doctoruser/api/group/addgrouppatient
     * 描述：添加患者关注
     * params=groupId、patientId
     */
    public static final String[] addGroupPatient = new String[]{"/doctoruser/api/group/addgrouppatient", "2.0.0"};

    /**
     * url=/doctoruser/api/group/cancelattentionpatient
     * 描述：取消患者关注
     * params=patientId
     */
    public static final String[] cancelAttentionPatient = new String[]{"/doctoruser/api/group/cancelattentionpatient", "2.0.0"};

    /**
     * url=/doctoruser/api/group/regroupinfo
     * 描述：编辑患者关注分组
     * params=groupIds
     */
    public static final String[] regroupInfo = new String[]{"/doctoruser/api/group/regroupinfo", "2.0.0"};

    /**
     * url=/doctoruser/favorite/addfavorite
     * 描述：添加收藏
     */
    public static final String[] addFavorite = new String[]{"/doctoruser/favorite/addfavorite", "2.0.0"};

    /**
     * url=/doctoruser/favorite/queryfavoritelist
     * 描述：查询收藏列表
     * params=pageIndex,pageSize
     */
    public static final String[] favoriteList = new String[]{"/doctoruser/favorite/queryfavoritelist", "2.0.0"};

    /**
     * url=/doctoruser/favorite/cancelfavorite
     * 描述：取消收藏
     * params=dataCode
     */
    public static final String[] cancelFavorite = new String[]{"/doctoruser/favorite/cancelfavorite", "2.0.0"};

    /**
     * url=/mrbf/patient/getmrcontent
     * 描述：查询患者病历内容
     */
    public static final String[] mrContent = new String[]{"/mrbf/patient/getmrcontent", "2.0.0"};

    /**
     * url=/doctoruser/user/updatehospital
     * 描述：更换医院
     */
    public static final String[] updateHospital = new String[]{"/doctoruser/user/updatehospital", "2.0.0"};

    /**
     * url=/doctoruser/user/loginout
     * 描述：退出登陆
     */
    public static final String[] logout = new String[]{"/doctoruser/user/loginout", "2.0.0"};

    /**
     * url=/doctoruser/user/callup
     */
    public static final String[] callUp = new String[]{"/doctoruser/user/callup", "2.0.0"};

    /**
     * url=/api/casediscuss/getrongcloudtoken
     * 描述：获取融云token
     */
    public static final String[] caseDiscussRongCloudToken = new String[]{"/api/casediscuss/getrongcloudtoken", "1.0.2"};

    /**
     * url=/mrbf/patient/getsearchforpatientstoken
     * 描述：获取患者列表
     */
    public static final String[] searchPatientsToken = new String[]{"/mrbf/patient/getsearchforpatientstoken", "2.0.0"};

    /**
     * url=/api/casediscuss/selectdoctors
     * 描述：选择医生
     */
    public static final String[] caseDiscussDoctors = new String[]{"/api/casediscuss/selectdoctors", "1.0.0"};

    /**
     * url=/api/casediscuss/creategroup
     * 描述：创建讨论组
     */
    public static final String[] caseDiscussCreateGroup = new String[]{"/api/casediscuss/creategroup", "1.0.0"};

    /**
     * url=/api/casediscuss/selectgroupinfos
     * 描述：查询讨论组列表
     */
    public static final String[] caseDiscussGroupInfos = new String[]{"/api/casediscuss/selectgroupinfos", "1.0.0"};
    /**
     * url=/api/casediscuss/selectgroupinfo
     * 描述：查询指定讨论组详情
     */
    public static final String[] caseDiscussGroupInfo = new String[]{"/api/casediscuss/selectgroupinfo", "1.0.0"};

    /**
     * url=/api/casediscuss/dismissgroup
     * 描述：解散讨论组
     */
    public static final String[] caseDiscussDismissGroup = new String[]{"/api/casediscuss/dismissgroup", "1.0.0"};

    /**
     * url=/api/casediscuss/quitgroup
     * 描述：退出讨论组
     */
    public static final String[] caseDiscussQuitGroup = new String[]{"/api/casediscuss/quitgroup", "1.0.0"};

    /**
     * url=/api/casediscuss/joingroup
     * 描述：加入讨论组
     */
    public static final String[] caseDiscussJoinGroup = new String[]{"/api/casediscuss/joingroup", "1.0.0"};

    /**
     * url=/consult/physician/selectapphistorymsgs
     * 描述：查询医生历史聊天
     */
    public static final String[] appHistoryMsgs = new String[]{"/consult/physician/selectapphistorymsgs", "1.1.0"};

    /**
     * url=/api/casediscuss/updategroupinfo
     * 描述：修改讨论组信息
     */
    public static final String[] caseDiscussUpdateGroupInfo = new String[]{"/api/casediscuss/updategroupinfo", "1.0.0"};

    /**
     * url=/doctoruser/discussion/getrongcloudtoken
     * 描述：融云token
     */
    public static final String[] discussionRongCloudToken = new String[]{"/doctoruser/discussion/getrongcloudtoken", "2.0.0"};

    /**
     * url=/furthconsultjxzlyy/pcdoctor/getdoctorpurview
     */
    public static final String[] doctorPurview = new String[]{"/furthconsultjxzlyy/pcdoctor/getdoctorpurview", "2.0.0"};
    /**
     * url=/furthconsultjxzlyy/pcdoctor/getdoctoropendeptlist
     */
    public static final String[] furthOpenDeptList = new String[]{"/furthconsultjxzlyy/pcdoctor/getdoctoropendeptlist", version};

    /**
     * url=/furthconsultjxzlyy/furthdoctor/checkdoctorfaceidentifyinfo
     */
    public static final String[] checkDoctorFaceIdentifyInfo = new String[]{"/furthconsultjxzlyy/furthdoctor/checkdoctorfaceidentifyinfo", version};


    /**
     * The discussion endpoints share the /doctoruser/discussion prefix with
     * discussionRongCloudToken above. Each carries the literal 2.0.0 rather than version, so a
     * later change to version leaves them unaffected.
     */
    public static final String[] discussionDoctorList = new String[]{"/doctoruser/discussion/getdoctorlist", "2.0.0"};
    public static final String[] discussionCreateGroup = new String[]{"/doctoruser/discussion/creategroup", "2.0.0"};
    public static final String[] discussionGroupById = new String[]{"/doctoruser/discussion/querygroupbygroupid", "2.0.0"};
    public static final String[] discussionGroupList = new String[]{"/doctoruser/discussion/querygrouplist", "2.0.0"};
    public static final String[] discussionDismissGroup = new String[]{"/doctoruser/discussion/dismissgroup", "2.0.0"};
    public static final String[] discussionQuitGroup = new String[]{"/doctoruser/discussion/quitgroup", "2.0.0"};
    public static final String[] discussionJoinGroup = new String[]{"/doctoruser/discussion/joingroup", "2.0.0"};
    public static final String[] discussionUpdateGroup = new String[]{"/doctoruser/discussion/updategroup", "2.0.0"};
    public static final String[] discussionMessageHistory = new String[]{"/doctoruser/discussion/querymessagehistorylist", "2.0.0"};

    /**
     * url=/doctoruser/user/getvalidcode
     * 描述：获取验证码
     * post:
     * baseParams:{serviceName(固定为getvalidcode),partner,version,plat['android','ios','pad','pc','ts'],app,customerId,bizContent{mobile}}
     */
    public static final String[] validCode = new String[]{"/doctoruser/user/getvalidcode", "2.0.1"};
    /**
     * url=/token
     * 描述：获取token
     * post
     * Content-Type：application/json，必传
     * baseParams: {plat['android','ios','pad','pc','ts'], version, bizContent{(为空：{})}, appId, partner, timestamp(yyyy-MM-dd HH:mm:ss), serviceName(固定为token)}
     * 无需签名
     */
    public static final String[] token = new String[]{"/token", "1.0.0"};

    /**
     * 医生: 查询是否有私有账号(免签)
     */
    public static final String[] consultCheckAccount = new String[]{"/consult/drconfig/checkaccount", "1.1.1"};

    /**
     * 医生: 获取meltingcloud的 token
     * 辅助咨询
     */
    public static final String[] consultMeltingCloudToken = new String[]{"/consult/meltingcloud/gettoken", "1.0.1"};

    /**
     * 医生: 获取排班信息(免签)
     * 辅助咨询
     */
    public static final String[] consultGetSchedule = new String[]{"/consult/physician/getschedule", "2.0.0"};

    /**
     * 医生: 删除排班
     * 辅助咨询
     */
    public static final String[] consultDelSchedule = new String[]{"/consult/physician/delschedule", "2.0.0"};

    /**
     * 出诊/停诊
     */
    public static final String[] consultClosedSchedule = new String[]{"/consult/physician/closedschedule", "2.0.0"};

    /**
     * 医生: 查询待接诊或者待确诊订单(免签)
     */
    public static final String[] consultObservation = new String[]{"/consult/physician/observation", "1.0.0"};

    /**
     * 医生: 查询排班订单(免签)
     */
    public static final String[] consultScheduleOrder = new String[]{"/consult/physician/getscheduleorder", "1.1.1"};

    /**
     * 医生: 支付中取消辅助咨询(免签)
     */
    public static final String[] consultCancelPayment = new String[]{"/consult/physician/cancelconsultatpayment", "1.0.0"};

    /**
     * 医生: 确诊中取消辅助咨询
     */
    public static final String[] consultCancelConfirm = new String[]{"/consult/physician/cancelconsultatconfirmconsult", "1.0.0"};

    /**
     * 医生: 更改订单状态(免签)
     */
    public static final String[] consultUpdateOrderStatus = new String[]{"/consult/drconfig/updateorderstatus", "1.0.0"};

    /**
     * 医生: 首次回复(免签)
     */
    public static final String[] consultFirstReply = new String[]{"/consult/order/firstreply", "1.0.0"};
    /**
     * 医生: 绑定融云用户(免签)
     */
    public static final String[] consultDoctorBind = new String[]{"/consult/doctor/bind", "1.1.1"};
    /**
     * 医生: 查询历史聊天(免签)
     */
    public static final String[] consultAppHistoryMsgs = new String[]{"/consult/physician/selectapphistorymsgs", "1.1.2"};

    /**
     * 远程会诊聊天记录
     */
    public static final String[] furthChatHistory = new String[]{"/furthconsultjxzlyy/chat/historymassage", "2.0.0"};

    /**
     * 检查远程会诊账号
     */
    public static final String[] furthCheckAccount = new String[]{"/furthconsultjxzlyy/furthdoctor/checkaccount", "2.0.0"};

    /**
     * 获取医生人脸识别信息
     */
    public static final String[] furthDoctorFaceInfo = new String[]{"/furthconsultjxzlyy/furthdoctor/getdoctorfaceinfo", "4.0.0"};

    /**
     * 获取人脸识别token
     */
    public static final String[] faceToken = new String[]{"/face/face/gettoken", "2.0.0"};

    /**
     * 远程会诊: 获取已接诊结束的远程会诊列表
     */
    public static final String[] furthCurFinishConsult = new String[]{"/furthconsultjxzlyy/furthconsult/getcurfinishfurthconsult", "2.0.0"};

    /**
     * Same path as furthCurFinishConsult but with 2.0.2 as its second element, so the two fields
     * differ only in the version sent with the request. Neither 2.0.0 nor 2.0.2 matches the 4.x.x
     * pattern in RequestParams.buildParamsForVersion, so both take its plain signed branch if
     * passed there.
     */
    public static final String[] furthCurFinishConsultV2 = new String[]{"/furthconsultjxzlyy/furthconsult/getcurfinishfurthconsult", "2.0.2"};
    /**
     * 远程会诊: 获取当前待接诊的远程会诊列表
     */
    public static final String[] furthCurWaitConsult = new String[]{"/furthconsultjxzlyy/furthconsult/getcurwaitfurthconsult", "2.0.0"};

    /**
     * 获取当前正在进行的远程会诊or待接诊的远程会诊
     */
    public static final String[] furthCurWaitConsult203 = new String[]{"/furthconsultjxzlyy/furthconsult/getcurwaitfurthconsult203", "2.0.3"};
    /**
     * 远程会诊: 取消远程会诊
     */
    public static final String[] furthCancelConsult = new String[]{"/furthconsultjxzlyy/furthconsult/cancelconsult", "2.0.0"};

    /**
     * Sits under the same /furthconsultjxzlyy/furthconsult prefix as its neighbours and uses the
     * literal 2.0.0, so it does not follow the version field the way the later v4 entries do.
     */
    public static final String[] furthCompleteConsult = new String[]{"/furthconsultjxzlyy/furthconsult/completeconsult", "2.0.0"};

    /**
     * 判断远程会诊订单是否可以提交
     */
    public static final String[] furthJudgeOrderNotSubmit = new String[]{"/furthconsultjxzlyy//pcdoctor/judgeordernotsubmit", "2.0.0"};

    /**
     * 推送token
     */
    public static final String[] pushRongCloudToken = new String[]{"/push/rongcloud/gettoken", "2.0.0"};

    /**
     * 远程音视频通话
     */
    public static final String[] furthFirstVideoCall = new String[]{"/furthconsultjxzlyy/furthconsult/firstvideocall", "2.0.0"};

    /**
     * 远程会诊音视频接通接口
     */
    public static final String[] furthVideoConnect = new String[]{"/furthconsultjxzlyy/furthconsult/videoconnect", "2.0.0"};

    /**
     * 远程会诊终止会诊接口
     */
    public static final String[] furthBreakConsult = new String[]{"/furthconsultjxzlyy/furthconsult/breakconsult", "2.0.0"};

    /**
     * 远程会诊下一位接口
     */
    public static final String[] furthNextPatient = new String[]{"/furthconsultjxzlyy/furthconsult/nextpatient", "2.0.0"};

    /**
     * 远程会诊提醒患者接口
     */
    public static final String[] furthRemindPatient = new String[]{"/furthconsultjxzlyy/furthconsult/remindPatient", "2.0.0"};

    /**
     * url=/furthconsultjxzlyy/furthconsult/gethistoryfurthconsult
     * 描述：获取历史远程会诊信息
     * params=beginDate,endDate
     */
    public static final String[] furthHistoryConsult = new String[]{"/furthconsultjxzlyy/furthconsult/gethistoryfurthconsult", "2.0.0"};
    /**
     * url=/appinfo/pageconf/getstaticpagelist
     * 描述：获取使用手册列表
     */
    public static final String[] staticPageList = new String[]{"/appinfo/pageconf/getstaticpagelist", "2.0.0"};

    /**
     * url=/furthconsultjxzlyy/furthconsult/firstreply
     * 首次回复接口
     */
    public static final String[] furthFirstReply = new String[]{"/furthconsultjxzlyy/furthconsult/firstreply", "2.0.0"};

    /**
     * url=/consult/order/getattachlistbyconsultbillid
     * 获取辅助咨询附件列表
     * consultBillId
     */
    public static final String[] consultAttachList = new String[]{"/consult/order/getattachlistbyconsultbillid", "1.1.0"};
    /**
     * url=/furthconsultjxzlyy/recipeorder/getrecipeflag
     */
    public static final String[] recipeFlag = new String[]{"/furthconsultjxzlyy/recipeorder/getrecipeflag", "2.0.0"};
    /**
     * url=/furthconsultjxzlyy/recipeorder/withdrawrecipeorder
     */
    public static final String[] withdrawRecipeOrder = new String[]{"/furthconsultjxzlyy/recipeorder/withdrawrecipeorder", version};

    /**
     * url=/furthconsultjxzlyy/furthconsult/observation
     * 描述：观察间信息
     */
    public static final String[] furthObservation = new String[]{"/furthconsultjxzlyy/furthconsult/observation", "2.0.0"};

    /**
     * url=/furthconsultjxzlyy/furthconsult/getfurthconsultordermsg
     * 描述：查询订单信息
     * params=id
     */
    public static final String[] furthOrderMsg = new String[]{"/furthconsultjxzlyy/furthconsult/getfurthconsultordermsg", "2.0.0"};

    /**
     * url=/furthconsultjxzlyy/furthconsult/updateinsfurthconsultspecialslow
     * 描述：保存特殊记录，返回图片地址信息
     */
    public static final String[] updateInsSpecialSlow = new String[]{"/furthconsultjxzlyy/furthconsult/updateinsfurthconsultspecialslow", "2.0.0"};

    /**
     * url=/furthconsultjxzlyy/systemconf/getsystemconfinfo
     * 描述：查询系统配置信息
     * params=key
     */
    public static final String[] systemConfInfo = new String[]{"/furthconsultjxzlyy/systemconf/getsystemconfinfo", version};

    /**
     * url=/push/message/querybypage
     * 描述：分页查询推送消息列表接口
     * params=pageIndex,pageSize,messageType
     */
    public static final String[] pushMessageByPage = new String[]{"/push/message/querybypage", "2.0.0"};

    /**
     * url=/consult/order/getorderdetail
     */
    public static final String[] consultOrderDetail = new String[]{"/consult/order/getorderdetail", "2.0.0"};

    /**
     * url=/pharconsult/order/getorderdetail
     */
    public static final String[] pharOrderDetail = new String[]{"/pharconsult/order/getorderdetail", "2.0.0"};

    /**
     * url=/furthconsultjxzlyy/furthconsult/queryfurthconsultdetail
     */
    public static final String[] furthConsultDetail = new String[]{"/furthconsultjxzlyy/furthconsult/queryfurthconsultdetail", "2.0.0"};

    /**
     * url=/push/message/update
     * 描述：推送消息更新为已读接口
     * params=messageId
     */
    public static final String[] pushMessageUpdate = new String[]{"/push/message/update", "2.0.0"};

    /**
     * url=/push/message/updateall
     * 描述：推送消息全部更新为已读接口
     */
    public static final String[] pushMessageUpdateAll = new String[]{"/push/message/updateall", "2.0.0"};

    /**
     * url=/push/message/deletemore
     * 描述：删除多条推送消息接口
     * params=messageIds
     */
    public static final String[] pushMessageDeleteMore = new String[]{"/push/message/deletemore", "2.0.0"};


    /**
     * 药师咨询 - checkAccount 接口
     */
    public static final String[] pharCheckAccount = new String[]{"/pharconsult/drconfig/checkaccount", "1.1.1"};

    /**
     * 药师咨询 - 获取排班信息
     */
    public static final String[] pharGetSchedule = new String[]{"/pharconsult/physician/getschedule", "1.1.1"};

    /**
     * 药师咨询 - 观察间
     */
    public static final String[] pharObservation = new String[]{"/pharconsult/physician/observation", "1.0.0"};

    /**
     * 药师咨询 - 当前排班订单查询接口
     */
    public static final String[] pharScheduleOrder = new String[]{"/pharconsult/physician/getscheduleorder", "1.1.1"};

    /**
     * 药师咨询 - 支付中取消订单
     */
    public static final String[] pharCancelPayment = new String[]{"/pharconsult/physician/cancelconsultatpayment", "1.0.0"};

    /**
     * 药师咨询 - 确认中取消订单
     */
    public static final String[] pharCancelConfirm = new String[]{"/pharconsult/physician/cancelconsultatconfirmconsult", "1.0.0"};

    /**
     * 药师咨询 - 状态更新
     */
    public static final String[] pharUpdateOrderStatus = new String[]{"/pharconsult/drconfig/updateorderstatus", "1.0.0"};

    /**
     * 药师咨询 - 首次回复接口
     */
    public static final String[] pharFirstReply = new String[]{"/pharconsult/order/firstreply", "1.0.0"};

    /**
     * 药师咨询 - 绑定融云用户
     */
    public static final String[] pharDoctorBind = new String[]{"/pharconsult/doctor/bind", "1.1.1"};

    /**
     * 药师咨询 - 查询历史聊天
     */
    public static final String[] pharAppHistoryMsgs = new String[]{"/pharconsult/physician/selectapphistorymsgs", "1.1.0"};

    /**
     * 药师咨询 - 获取meltingcloud的 token
     */
    public static final String[] pharMeltingCloudToken = new String[]{"/pharconsult/meltingcloud/gettoken", "1.0.1"};

    /**
     * 腾讯签名
     */
    public static final String[] pushTencentUserSig = new String[]{"/push/rongcloud/gettencentusersig", "2.0.0"};

    /**
     * 远程会诊 - CA管理    获取签章账户信息
     */
    public static final String[] caManageSdkInfo = new String[]{"/furthconsultjxzlyy/camanage/getcasdkinfo", "2.0.0"};

    /**
     * Shares the /furthconsultjxzlyy/camanage prefix with caManageSdkInfo above,
     * caManageSelfSignRequest below and camanageAuthCode at the end. Of those four, only
     * camanageAuthCode takes its version from the version field; the others are fixed at 2.0.0.
     */
    public static final String[] caManageGrantResult = new String[]{"/furthconsultjxzlyy/camanage/getgrantresult", "2.0.0"};

    /**
     * 远程会诊 - CA管理    获取免签授权编码
     */
    public static final String[] caManageSelfSignRequest = new String[]{"/furthconsultjxzlyy/camanage/getcaselfsignrequest", "2.0.0"};

    /**
     * 远程会诊 - 申请开通远程会诊权限
     */
    public static final String[] furthApplyOpenAuth = new String[]{"/furthconsultjxzlyy/furthdoctor/applyopenfurthauth", "2.0.0"};

    /**
     * 快速会诊 - 账号检查(乳腺)
     */
    public static final String[] quickBreastCheckAccount = new String[]{"/quick/consult/breast/checkaccount", "2.0.0"};

    /**
     * 快速会诊 - 获取医生科室列表
     */
    public static final String[] quickBreastDoctorDeptList = new String[]{"/quick/consult/breast/getdoctordeptlist", "2.0.0"};

    /**
     * 快速会诊 - 首诊会诊患者列表
     */
    public static final String[] quickFirstVisitList = new String[]{"/quick/consult/firstvisit/firstvisitconsultlist", version};

    /**
     * 快速会诊(乳腺) - 患者订单列表
     */
    public static final String[] quickBreastPatientOrderList = new String[]{"/quick/consult/breast/querybreastpatientorderlist", "2.0.1"};

    /**
     * 快速会诊(乳腺) - 查询历史聊天
     */
    public static final String[] quickBreastAppHistoryMsgs = new String[]{"/quick/consult/breast/selectapphistorymsgs", "2.0.1"};
    /**
     * 快速会诊(乳腺) - 医生关闭(完成订单)
     */
    public static final String[] quickBreastUpdateFinishOrder = new String[]{"/quick/consult/breast/updatefinishorderbyconsultbillid", "2.0.0"};

    /**
     * 快速会诊(乳腺) - 更新乳腺订单关系
     */
    public static final String[] quickBreastUpdateOrderRelation = new String[]{"/quick/consult/breast/updatebreastorderrelation", "2.0.0"};

    /**
     * 检查app服务接口是否开通
     */
    public static final String[] checkAppService = new String[]{"/appinfo/checkappservice", "2.0.1"};
    /**
     * url=/proc/announce/noticeAnnounce
     */
    public static final String[] noticeAnnounce = new String[]{"/proc/announce/noticeAnnounce", "2.0.0"};

    /**
     * 辅助咨询： 查询待接诊或者待确诊订单(v4)
     */
    public static final String[] fragmentObservation = new String[]{"/consult/fragment/physician/observation", version};

    /**
     * 快速会诊 : 取消订单(v4)
     */
    public static final String[] quickCancelPayment = new String[]{"/quick/consult/physician/cancelconsultatpayment", version};
    /**
     * Confirm-stage counterpart of quickCancelPayment under the same /quick/consult/physician
     * prefix. Both read version, so both hold 4.0.0 and take the encrypted branch if given to
     * RequestParams.buildParamsForVersion.
     */
    public static final String[] quickCancelConfirm = new String[]{"/quick/consult/physician/cancelconsultatconfirmconsult", version};

    /**
     * 辅助咨询: 取消订单(v4)
     * params=consultBillId
     */
    public static final String[] fragmentCancelPayment = new String[]{"/consult/fragment/physician/cancelconsultatpayment", version};
    /**
     * Pairs with fragmentCancelPayment under /consult/fragment/physician. The older
     * consultCancelConfirm uses a path without /fragment and the literal 1.0.0, so these are
     * separate endpoints, not two versions of one path.
     */
    public static final String[] fragmentCancelConfirm = new String[]{"/consult/fragment/physician/cancelconsultatconfirmconsult", version};

    /**
     * 快速会诊 : 更改订单状态(v4)
     */
    public static final String[] quickUpdateOrderStatus = new String[]{"/quick/consult/drconfig/updateorderstatus", version};

    /**
     * 辅助咨询: 更改订单状态(v4)
     */
    public static final String[] fragmentUpdateOrderStatus = new String[]{"/consult/fragment/drconfig/updateorderstatus", version};

    /**
     * 远程会诊 : 结束申请
     */
    public static final String[] furthFinishApply = new String[]{"/furthconsult/furthconsult/finishapply", version};

    /**
     * 远程会诊(极速快诊) : 获取极速快诊患者接单信息
     */
    public static final String[] furthAcceptEasyOpdDetail = new String[]{"/furthconsultjxzlyy/furthconsult/getfurthconsultacceptvisiteasyopddetail", "4.0.0"};

    /**
     * 远程会诊 : 取消会诊
     */
    public static final String[] furthCancelInsConsult = new String[]{"/furthconsultjxzlyy/furthconsult/cancelinsconsult", version};

    /**
     * 辅助咨询: 查询相关的附件列表
     */
    public static final String[] fragmentAttachList = new String[]{"/consult/fragment/order/getattachlistbyconsultbillid", version};
    /**
     * 远程会诊 -获取处方单
     * params= 订单号
     */
    public static final String[] furthRecipe = new String[]{"/furthconsult/recipeorder/getrecipe", "4.0.3"};

    /**
     * 三方 -预约订单号信息查询
     * /consult/remotevisit/remotevisitorderinfo
     */
    public static final String[] remoteVisitOrderInfo = new String[]{"/consult/remotevisit/remotevisitorderinfo", version};

    /**
     * 三方 - 终止会诊
     * /consult/remotevisit/cancelremoteordermedical
     */
    public static final String[] remoteCancelMedical = new String[]{"/consult/remotevisit/cancelremoteordermedical", version};

    /**
     * 三方 - 查看回传信息
     * /consult/remotevisit/remotevisitorderback
     */
    public static final String[] remoteVisitOrderBack = new String[]{"/consult/remotevisit/remotevisitorderback", version};

    /**
     * url=/medicare/inshaincommon/onqueryhaindiselist
     */
    public static final String[] insHaindiseList = new String[]{"/medicare/inshaincommon/onqueryhaindiselist", version};

    /**
     * url=/consult/fragment/physician/getongoingorder   辅助咨询: 当前进行中的订单
     * params= consultBillId
     */
    public static final String[] fragmentOngoingOrder = new String[]{"/consult/fragment/physician/getongoingorder", version};

    /**
     * 辅助咨询: 首次回复接口
     */
    public static final String[] fragmentFirstReply = new String[]{"/consult/fragment/order/firstreply", version};

    /**
     * 远程会诊 -接收极速快诊订单
     */
    public static final String[] furthAcceptEasyOpd = new String[]{"/furthconsultjxzlyy/furthconsult/acceptvisiteasyopd", version};
    /**
     * 远程会诊 -拒绝极速快诊订单
     */
    public static final String[] furthCancelEasyOpd = new String[]{"/furthconsultjxzlyy/furthconsult/cencelacceptvisiteasyopd", version};

    /**
     * 远程会诊-校验授权码
     */
    public static final String[] camanageAuthCode = new String[]{"/furthconsultjxzlyy/camanage/getauthcodewithidenverify", version};

    /**
     * Produces an unsigned URL with no query string. The base is looked up on every call, so
     * setting the property at run time redirects all later calls. The path is appended unchanged,
     * so it must carry its own leading slash.
     */
    public static String buildUrl(String path) {
        // System.getProperty returns the default only when the property is not set. No slash is
        // added or removed, so a replacement base ending in a slash gives a doubled slash before
        // the path.
        return System.getProperty(BASE_URL_SETTING, BASE_URL_SIGN) + path;
    }

    /**
     * Builds a GET-style URL in this shape: base + path + "?" + fixed pairs + caller pairs. For
     * example, path /push/message/querybypage with params {pageIndex: "1"} gives
     * base/push/message/querybypage?app=…&plat=AD&partner=…&token=<stored
     * token>&format=json&pageIndex=1. Only the caller's values are URL-encoded. Each value must be
     * a String.
     */
    public static String buildSignedUrl(String path, HashMap<String, Object> params) {
        // Declared outside the try so it can be returned after the catch. It is assigned before
        // any call that can throw UnsupportedEncodingException, so the return below never sees
        // null on that path.
        StringBuilder builder = null;
        try {
            // The base is resolved the same way as in buildUrl, freshly on each call.
            builder = new StringBuilder(System.getProperty(BASE_URL_SETTING, BASE_URL_SIGN));
            // Read from the default SpUtils store under key is_token, which is a different key
            // from the ticket that RequestParams reads. It is appended without URL encoding.
            String ticket = SpUtils.getDefault().getString("is_token");
            builder.append(path);
            // The fixed pairs always come first, in this order: app, plat, partner, token,
            // format=json. Caller pairs follow them, so a caller key named like a fixed one adds a
            // second pair rather than replacing the first.
            builder.append("?");
            builder.append("app=");
            builder.append("YOUR_APP_ID");
            builder.append("&plat=");
            builder.append("AD");
            builder.append("&partner=");
            builder.append("YOUR_PARTNER_ID");
            builder.append("&token=");
            builder.append(ticket);
            builder.append("&format=");
            builder.append("json");

            // HashMap iteration order is unspecified, so the extra pairs may not follow insertion
            // order. A null map throws NullPointerException here. An empty map leaves the URL
            // ending at format=json.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Keys are appended exactly as given; only values pass through URLEncoder.
                builder.append("&" + entry.getKey() + "=");
                // Each value is cast to String, so a non-String value throws ClassCastException,
                // and a null makes URLEncoder throw NullPointerException; neither is caught here.
                // Form encoding turns "a b&c" into "a+b%26c".
                builder.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
            }


        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. If it
            // did, the method would return the URL built so far, ending in the key whose value
            // failed.
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * @return 获取当前医院的service前缀
     */
    public static String getHospitalPath() {
        // Each step of the chain is dereferenced, so the cache must already hold a user with open
        // hospital info. The number is read fresh on each call, so a change of hospital changes
        // the result.
        String hospitalNo = CacheManager.getInstance().getUser().getOpenHospitalInfo().getHospitalNo();
        // equals is called on the literal, so a null hospital number falls through instead of
        // throwing. Only this exact number gets the fixed /furthconsultcqybrmyy prefix, which is
        // checked before any stored setting.
        if ("747487830".equals(hospitalNo)) {
            return "/furthconsultcqybrmyy";
        }
        // Any other hospital takes its prefix from the default SpUtils store under key
        // HosPitalServiceUrl, spelled exactly as here and read on every call.
        String url = SpUtils.getDefault().getString("HosPitalServiceUrl");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank setting falls back
        // to /furthconsult.
        if (TextUtils.isEmpty(url)) {
            return "/furthconsult";
        } else {
            // A slash is prepended, so a stored furthconsultabc yields /furthconsultabc. The
            // stored value must lack a leading slash, or the prefix starts with //. Like the
            // endpoint paths, the result has no trailing slash.
            return "/" + url;
        }
    }
}
