/*
 * Declares the HTTP calls the teacher app makes to its backend as a Retrofit service interface:
 * one abstract method per endpoint, and no state of its own. Retrofit builds the implementation
 * from the annotations. For each call it fills the {version} path segment, sets the Cache-Control
 * header from the first argument, appends any @Query values to the URL and serializes any @Body
 * bean with the converter the Retrofit instance was built with. Each method returns an RxJava 1
 * Observable of a response bean, so the request is made when a caller subscribes, and the parsed
 * bean or the failure arrives through that Observable. Several paths are declared by more than one
 * method, with different request or response bean types, so the method a caller picks decides how
 * the body is written and how the reply is read.
 */
package com.brileto.allingdu_teacher.api;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AddMember;
import com.brileto.allingdu_teacher.bean.AddNewAddress;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;
import com.brileto.allingdu_teacher.bean.AddOrder;
import com.brileto.allingdu_teacher.bean.AddOrderBean;
import com.brileto.allingdu_teacher.bean.AlipayOrder;
import com.brileto.allingdu_teacher.bean.AllAddress;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.AllowAuto;
import com.brileto.allingdu_teacher.bean.AwardRecord;
import com.brileto.allingdu_teacher.bean.BatchSetLeader;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.BookDetailExamList;
import com.brileto.allingdu_teacher.bean.BookDetailShare;
import com.brileto.allingdu_teacher.bean.BookListBean;
import com.brileto.allingdu_teacher.bean.BookOrder;
import com.brileto.allingdu_teacher.bean.BookTypeBean;
import com.brileto.allingdu_teacher.bean.ChangeDateBean;
import com.brileto.allingdu_teacher.bean.ChangePwdBean;
import com.brileto.allingdu_teacher.bean.ChangeWorkBean;
import com.brileto.allingdu_teacher.bean.CheckAliPayBean;
import com.brileto.allingdu_teacher.bean.CheckReading;
import com.brileto.allingdu_teacher.bean.CheckWrong;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;
import com.brileto.allingdu_teacher.bean.ChooseMemberBean;
import com.brileto.allingdu_teacher.bean.ClassManager;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.CourseListBean;
import com.brileto.allingdu_teacher.bean.DefaultAddress;
import com.brileto.allingdu_teacher.bean.DefaultAddressBean;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.DeleteAddress;
import com.brileto.allingdu_teacher.bean.DeleteGroup;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.DutyListBean;
import com.brileto.allingdu_teacher.bean.Dynamic;
import com.brileto.allingdu_teacher.bean.EagleBanner;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.EagleDetailBean;
import com.brileto.allingdu_teacher.bean.EagleGrade;
import com.brileto.allingdu_teacher.bean.EagleMonth;
import com.brileto.allingdu_teacher.bean.ExchangeBean;
import com.brileto.allingdu_teacher.bean.FeedBackBean;
import com.brileto.allingdu_teacher.bean.GetAddressListBean;
import com.brileto.allingdu_teacher.bean.GetAiDouBean;
import com.brileto.allingdu_teacher.bean.GetAlipayBean;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.GetBookDetailBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.GetBookListBean;
import com.brileto.allingdu_teacher.bean.GetBookListBeanNew;
import com.brileto.allingdu_teacher.bean.GetChooseMember;
import com.brileto.allingdu_teacher.bean.GetClassManagerBean;
import com.brileto.allingdu_teacher.bean.GetCodeBean;
import com.brileto.allingdu_teacher.bean.GetDeleteAddressBean;
import com.brileto.allingdu_teacher.bean.GetDynamicBean;
import com.brileto.allingdu_teacher.bean.GetExamBean;
import com.brileto.allingdu_teacher.bean.GetExchangeBean;
import com.brileto.allingdu_teacher.bean.GetGroupList;
import com.brileto.allingdu_teacher.bean.GetHomeSchoolBean;
import com.brileto.allingdu_teacher.bean.GetModifyHomeworkBean;
import com.brileto.allingdu_teacher.bean.GetMyClassBean;
import com.brileto.allingdu_teacher.bean.GetPrizeBean;
import com.brileto.allingdu_teacher.bean.GetPublishBean;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.GetReadTaskBean;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.GetReciteTaskDetailBean;
import com.brileto.allingdu_teacher.bean.GetRecommendBean;
import com.brileto.allingdu_teacher.bean.GetSetUpBean;
import com.brileto.allingdu_teacher.bean.GetShareListBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.GetgoodsDetialBean;
import com.brileto.allingdu_teacher.bean.GoodsDetail;
import com.brileto.allingdu_teacher.bean.GradeList;
import com.brileto.allingdu_teacher.bean.GroupListBean;
import com.brileto.allingdu_teacher.bean.GroupMember;
import com.brileto.allingdu_teacher.bean.GroupResultBean;
import com.brileto.allingdu_teacher.bean.HisAloudBean;
import com.brileto.allingdu_teacher.bean.HisTaskBean;
import com.brileto.allingdu_teacher.bean.HomeSchool;
import com.brileto.allingdu_teacher.bean.HotBookList;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.bean.MessageBean;
import com.brileto.allingdu_teacher.bean.MessageCode;
import com.brileto.allingdu_teacher.bean.MyAidouBean;
import com.brileto.allingdu_teacher.bean.MyClass;
import com.brileto.allingdu_teacher.bean.MyHonor;
import com.brileto.allingdu_teacher.bean.MyShare;
import com.brileto.allingdu_teacher.bean.NewAddGroup;
import com.brileto.allingdu_teacher.bean.PlayCountBean;
import com.brileto.allingdu_teacher.bean.PrizeCenter;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.PublishBook;
import com.brileto.allingdu_teacher.bean.PublishTask;
import com.brileto.allingdu_teacher.bean.PublishWork;
import com.brileto.allingdu_teacher.bean.PublishWork1;
import com.brileto.allingdu_teacher.bean.ReadCountBean;
import com.brileto.allingdu_teacher.bean.ReadCountDataBean;
import com.brileto.allingdu_teacher.bean.ReadDataBean;
import com.brileto.allingdu_teacher.bean.ReadShareInfo;
import com.brileto.allingdu_teacher.bean.ReadStatusBean;
import com.brileto.allingdu_teacher.bean.ReadStatusDetailBean;
import com.brileto.allingdu_teacher.bean.ReadTaskBean;
import com.brileto.allingdu_teacher.bean.ReadindDetail;
import com.brileto.allingdu_teacher.bean.ReadingRank;
import com.brileto.allingdu_teacher.bean.ReadingRankBean;
import com.brileto.allingdu_teacher.bean.ReciteCommentBean;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.bean.ReciteTaskDetail;
import com.brileto.allingdu_teacher.bean.RecommendBean;
import com.brileto.allingdu_teacher.bean.RecommendForParent;
import com.brileto.allingdu_teacher.bean.Register;
import com.brileto.allingdu_teacher.bean.RegisterBean;
import com.brileto.allingdu_teacher.bean.ReviewScore;
import com.brileto.allingdu_teacher.bean.RollActivityBean;
import com.brileto.allingdu_teacher.bean.SchoolList;
import com.brileto.allingdu_teacher.bean.SchoolMagazine;
import com.brileto.allingdu_teacher.bean.SetLeaderBean;
import com.brileto.allingdu_teacher.bean.Share;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SinologyInfo;
import com.brileto.allingdu_teacher.bean.SinologyInfoBean;
import com.brileto.allingdu_teacher.bean.StudentLogin;
import com.brileto.allingdu_teacher.bean.StudentLoginBean;
import com.brileto.allingdu_teacher.bean.SupportBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.UpdateDutyBean;
import com.brileto.allingdu_teacher.bean.UpdateGenderBean;
import com.brileto.allingdu_teacher.bean.UpdateImgBean;
import com.brileto.allingdu_teacher.bean.UserInfoBean;
import com.brileto.allingdu_teacher.bean.ViewCount;
import com.brileto.allingdu_teacher.bean.ViewCountBean;
import com.brileto.allingdu_teacher.bean.WelcomeBean;
import com.brileto.allingdu_teacher.bean.WorkBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;
import com.brileto.allingdu_teacher.bean.WxpayOrder;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * Posts the LoginBean and declares the raw BaseResponse, so the payload has no type argument
     * and callers must cast or convert whatever the converter placed in it. No token is passed
     * here, unlike the many GET calls below that add a token query value; the credentials travel
     * only inside the LoginBean body. A failed request, such as a network error, reaches the
     * caller as onError on the returned Observable rather than as an exception from this method.
     */
    @POST("user/{version}/login")
    Observable<BaseResponse> login(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body LoginBean loginBean);

    //是否允许删除阅读任务
    @POST("readtask/{version}/allowdelete")
    Observable<BaseResponse> judgeRemove(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetTaskBean getTaskBean);

    //判断是否已有分组和任务
    @GET("reciteTask/{version}/isHaveGroupAndTask")
    Observable<JudgeResult> isGroupFinish(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token, @Query("classId") String classId);


    //获取教师信息
    @GET("user/{version}/userInfo")
    Observable<UserInfoBean> getUserInfo(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //获取我的信息
    @GET("user/{version}/userInfo")
    Observable<UserInfoBean> getMine(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //获取问候语
    @POST("user/{version}/greetings")
    Observable<WelcomeBean> getWelcome(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body TokenBean tokenBean);

    //获取验证码
    @POST("register/{version}/getVerificationCode")
    Observable<MessageCode> getCode(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetCodeBean getCodeBean);

    //注册账号
    @POST("register/{version}/register")
    Observable<Register> getRegister(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body RegisterBean registerBean);


    //获取首页动态
    @POST("index/{version}/dynamic")
    Observable<Dynamic> getDynamic(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetDynamicBean getDynamicBean);

    //获取热门推荐书籍
    @GET("index/{version}/hotBookList")
    Observable<HotBookList> getHotPushBook(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //获取阅读任务历史
    @POST("readtask/{version}/history")
    Observable<CheckReading> getCheckReading(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetAllReadingBean getAllReadingBean);

    //周 获取单个、及所有班级阅读时长
    @GET("readingCount/{version}/readingCountWeek")
    Observable<BaseResponse> getWeekLength(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Query("token") String token, @Query("classId") String classId);

    //月 获取单个、及所有班级阅读时长
    @GET("readingCount/{version}/readingCountMonth")
    Observable<BaseResponse> getMonthLength(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Query("token") String token, @Query("classId") String classId);

    //天 获取单个、及所有班级阅读时长
    @GET("readingCount/{version}/readingCountDay")
    Observable<BaseResponse> getDayLength(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Query("token") String token, @Query("classId") String classId);

    //获取阅读状态
    @POST("readtask/{version}/readStatus")
    Observable<ReadindDetail> getReadingDetail(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReadingDetailBean getReadingDetailBean);

    //获取分组阅读状态
    @POST("readdetail/{version}/groupInfo")
    Observable<ReadStatusBean> getReadStatus(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetTaskBean getTaskBean);

    //获取检测成绩
    @POST("readtask/{version}/testScores")
    Observable<CheckWrong> getCheckWrong(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReadingDetailBean getReadingDetailBean);

    //获取分组阅读详情
    @POST("readdetail/{version}/groupDetail")
    Observable<ReadStatusDetailBean> getReadStatusDetail(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetTaskBean getTaskBean);

    //获取阅读数据
    @POST("readTotal/{version}/readData")
    Observable<ReadDataBean> getReadData(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetTaskBean getTaskBean);

    //获取阅读能力
    @GET("readTotal/{version}/abilityData")
    Observable<ReadCountBean> getReadCount(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token, @Query("classId") String classId);

    //推荐任务
    @POST("reciteTask/{version}/recommendRecite")
    Observable<BaseResponse> recommend(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body RecommendBean recommendBean);

    //获取班级管理信息
    @POST("homeSchool/{version}/detail")
    Observable<ClassManager> getClassManager(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetClassManagerBean getClassManagerBean);

    /**
     * Posts the SupportBean to the support path and declares only the raw BaseResponse, so callers
     * can act on the common response wrapper but get no typed payload. Nothing in this interface
     * tracks earlier calls. Each subscription sends a fresh request, so subscribing twice to the
     * same Observable posts the bean twice.
     */
    @POST("support/{version}/support")
    Observable<BaseResponse> support(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body SupportBean supportBean);

    //提交意见反馈
    @POST("advice/{version}/saveSuggestion")
    Observable<BaseResponse> saveSuggestion(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body FeedBackBean feedBackBean);

    //班级列表
    @POST("homeSchool/{version}/classList")
    Observable<HomeSchool> getHomeSchool(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetHomeSchoolBean getHomeSchoolBean);

    //保存评论
    @POST("comment/{version}/save")
    Observable<BaseResponse> comment(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body CommentBean commentBean);

    //获取我的班级
    @POST("user/{version}/classStudentCountInfoList")
    Observable<MyClass> getMyClass(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetMyClassBean getMyClassBean);

    //获取邀请家长页面
    @GET("homeSchool/{version}/invitePage")
    Observable<RecommendForParent> getInvitePage(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("") Object query);

    //获取包含全部的班级列表
    @POST("user/{version}/classListContainsALL")
    Observable<AllClass> getAllClass(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body TokenBean tokenBean);

    //获取班级列表
    @POST("user/{version}/classList")
    Observable<TeacherClassBean> getClasses(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body TokenBean tokenBean);

    //获取国学分享内容
    @GET("sinology/{version}/share")
    Observable<Share> getShareContent(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Query("chapterId") String chapterId);

    //获取积分商品列表
    @POST("integral/{version}/goodsList")
    Observable<PrizeCenter> getPrize(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetPrizeBean getPrizeBean);

    //获取课程列表
    @POST("eagle/{version}/getList")
    Observable<CourseList> getCourseList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body CourseListBean courseListBean);

    //获取年级列表
    @GET("register/{version}/gradeList")
    Observable<GradeList> getGradeList(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Query("") Object query);

    //获取学校列表
    @GET("register/{version}/schoolList")
    Observable<SchoolList> getSchoolList(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Query("") Object query);

    //获取消息列表
    @GET("message/{version}/queryMessageList")
    Observable<MessageBean> getMessageList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize);

    //获取鹰课详情
    @POST("eagle/{version}/eagleDetail")
    Observable<EagleDetail> getEagleDetail(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body EagleDetailBean eagleDetailBean);

    //更新鹰课播放次数
    @POST("eagle/{version}/updateView")
    Observable<BaseResponse> getPlayCount(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body PlayCountBean playCountBean);

    //获取学校杂志地址
    @GET("magazine/{version}/getMagazineUrl")
    Observable<SchoolMagazine> schoolMagazine(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //获取国学列表
    @POST("sinology/{version}/sinologyList")
    Observable<ChineseClass> getChineseClass(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Body ChineseClassBean chineseClassBean);

    //获取鹰课列表（年级分类）
    @GET("eagle/{version}/grade")
    Observable<EagleGrade> getEagleGrade(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("") Object query);

    //获取鹰课列表 (月份分类)
    @GET("eagle/{version}/month")
    Observable<EagleMonth> getEagleMonth(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("") Object query);

    //获取鹰课轮播图
    @GET("eagle/{version}/banner")
    Observable<EagleBanner> getEagleBanner(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //获取我的爱豆
    @POST("integral/{version}/history")
    Observable<MyAidouBean> getMyaidou(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetAiDouBean getAiDouBean);

    //获取热门国学
    @POST("sinology/{version}/hotSinologyList")
    Observable<ChineseClass> hotSinology(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Body ChineseClassBean chineseClassBean);

    //获取国学详情
    @POST("sinology/{version}/sinologyInfo")
    Observable<SinologyInfo> getSinologyInfo(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Body SinologyInfoBean sinologyInfoBean);

    //更新国学浏览次数
    @POST("sinology/{version}/updateViewCount")
    Observable<ViewCount> getViewCountInfo(@Header("Cache-Control") String cacheControl, @Path("version") int version, @Body ViewCountBean viewCountBean);

    //获取邀请页信息
    @GET("share/{version}/invite_page")
    Observable<BaseResponse> getShareParent(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("") Object query);

    //兑换礼品
    @POST("integral/{version}/exchange")
    Observable<BaseResponse> exchangeGift(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetgoodsDetialBean getgoodsDetialBean);

    //获取错题列表
    @POST("babybook/{version}/wrongQuestion")
    Observable<WrongTestListBean> getTopicList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    //获取奖励消息
    @GET("user/{version}/rewardMsg")
    Observable<BaseResponse<List<String>>> getAwardInfo(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //获取奖品领取记录
    @GET("activity/{version}/awardRecord")
    Observable<AwardRecord> getTicketRecord(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token, @Query("currentPage") int currentPage);

    //获取活动列表
    @POST("acvitity/{version}/activityList")
    Observable<RollActivityBean> getRollActivity(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body TokenBean tokenBean);

    //获取活动分享
    @POST("activity/{version}/share")
    Observable<MyShare> getShare(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body TokenBean tokenBean);

    //获取错题列表(新)
    @POST("babybook/{version}/wrongQuestionNew")
    Observable<WrongTestListBean> getWrongTopicList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    //获取兑换记录
    @POST("integral/{version}/exchangeHistory")
    Observable<ExchangeBean> getExchangeList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetExchangeBean getExchangeBean);

    //学生登录
    @POST("index/{version}/studentLogin")
    Observable<StudentLogin> studentLogin(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body StudentLoginBean studentLoginBean);

    //通过班级ID获取班级学生
    @POST("studentgroup/{version}/studentlist")
    Observable<ChooseMemberBean> chooseMember(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetChooseMember getChooseMember);

    //通过班级ID获取分组列表
    @POST("studentgroup/{version}/list")
    Observable<GroupListBean> getGroupList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetGroupList getGroupList);

    //获取编辑组长的分组列表
    @POST("studentgroup/{version}/editinglist")
    Observable<GroupListBean> changeLeaderList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetGroupList getGroupList);

    //新建分组
    @POST("studentgroup/{version}/add")
    Observable<GroupResultBean> groupMember(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GroupMember groupMember);

    /**
     * Targets the same studentgroup add path as groupMember just above and parses the same
     * GroupResultBean, but serializes a NewAddGroup body instead of a GroupMember. The server
     * therefore receives whichever field layout the caller's chosen bean defines. Since either
     * method can reach this endpoint, a change to what the server expects for adding a group has
     * to be reflected in both bean classes.
     */
    @POST("studentgroup/{version}/add")
    Observable<GroupResultBean> newAddGroup(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body NewAddGroup newAddGroup);

    //获取分享列表
    @POST("readShare/{version}/shareListNew")
    Observable<ShareListBean> getShareList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetShareListBean getShareListBean);

    //获取阅读分享列表
    @POST("readShare/{version}/shareListNew")
    Observable<ShareListBean> getReadShare(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReadShareBean getReadShareBean);

    //获取学生登记信息
    @POST("readShare/{version}/studentRegisterInfo")
    Observable<ReadShareInfo> readShareInfo(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReadShareBean getReadShareBean);

    //更新学生登记信息
    @POST("readShare/{version}/updateStudentRegisterInfo")
    Observable<BaseResponse> readShareSubmit(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReadShareBean getReadShareBean);

    //设置推荐阅读/取消推荐
    @POST("readShare/{version}/setRecommendNew")
    Observable<BaseResponse> setRecommend(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetRecommendBean getRecommendBean);

    //设置置顶阅读/取消置顶
    @POST("readShare/{version}/setTopNew")
    Observable<BaseResponse> setUp(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetSetUpBean getSetUpBean);

    //设置分组长
    @POST("studentgroup/{version}/setleader")
    Observable<BaseResponse> setLeader(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body SetLeaderBean setLeaderBean);

    //批量设置分组长
    @POST("studentgroup/{version}/batchSetleader")
    Observable<BaseResponse> batchSetLeader(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body BatchSetLeader batchSetLeader);

    /**
     * Overloads the getReadCount declared earlier, and Java chooses between them by parameter
     * count and types. A three-argument call (header, version, GetReadTaskBean) binds here: it
     * posts to reciteTask readCount and yields ReadTaskBean. A four-argument call (header,
     * version, token, classId) binds to the GET on readTotal abilityData and yields ReadCountBean.
     * Adding or removing a parameter on either overload can change which one existing call sites
     * resolve to.
     */
    @POST("reciteTask/{version}/readCount")
    Observable<ReadTaskBean> getReadCount(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReadTaskBean getReadTaskBean);

    /**
     * Posts a GetModifyHomeworkBean to reciteTask updateReciteTask. This path differs from the
     * updateTask path used by changeWork below, which takes a ChangeWorkBean instead. Only the raw
     * BaseResponse is declared, so this call returns no typed task. To read the task back, a
     * caller can use queryTask with the task's readId.
     */
    @POST("reciteTask/{version}/updateReciteTask")
    Observable<BaseResponse> getUpdateHomework(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetModifyHomeworkBean getModifyHomeworkBean);

    //修改任务
    @POST("reciteTask/{version}/updateTask")
    Observable<BaseResponse> changeWork(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body ChangeWorkBean changeWorkBean);

    //查询任务
    @GET("reciteTask/{version}/queryTask")
    Observable<WorkBean> queryTask(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token, @Query("readId") String readId);

    //获取是否自动推荐任务
    @GET("reciteTask/{version}/isAuto")
    Observable<BaseResponse<Boolean>> isAuto(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token, @Query("classId") String classId);

    //设置是否自动推荐任务
    @POST("reciteTask/{version}/allowAuto")
    Observable<BaseResponse<Boolean>> allowAuto(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body AllowAuto allowAuto);

    //获取默认的发布时间
    @GET("reciteTask/{version}/getDefaultTaskInfo")
    Observable<DefaultTime> getDefaultTime(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("") Object query);

    //获取完成列表
    @POST("reciteTask/{version}/completedList")
    Observable<ReciteCompleteList> getCompleteList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReciteTaskDetailBean getReciteTaskDetailBean);

    //获取任务详情
    @POST("reciteTask/{version}/detail")
    Observable<ReciteTaskDetail> getReciteTaskDetail(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReciteTaskDetailBean getReciteTaskDetailBean);

    //获取任务历史
    @POST("reciteTask/{version}/history")
    Observable<ReciteTask> getReciteTask(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetAllReadingBean getAllReadingBean);

    //删除任务
    @POST("reciteTask/{version}/deleteTask")
    Observable<BaseResponse> deleteHisAloud(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body DeleteTaskBean deleteTaskBean);

    //删除作业
    @POST("reciteTask/{version}/deleteTask")
    Observable<BaseResponse> removeHomework(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body DeleteTaskBean deleteTaskBean);

    //点评
    @POST("reciteTask/{version}/reciteComment")
    Observable<BaseResponse> getReciteComment(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body ReciteCommentBean reciteCommentBean);

    //删除阅读任务
    @POST("readtask/{version}/delete")
    Observable<BaseResponse> removeTask(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetTaskBean getTaskBean);

    //修改阅读任务截止时间
    @POST("readtask/{version}/endtimeUpdate")
    Observable<BaseResponse> changeTime(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body ChangeDateBean changeDateBean);

    //获取检测结果
    @POST("readtask/{version}/testScores")
    Observable<ReviewScore> getReviewScore(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReadingDetailBean getReadingDetailBean);

    //获取检测结果列表
    @POST("readtask/{version}/testScoresList")
    Observable<TestScoresList> getTestScoresList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetReadingDetailBean getReadingDetailBean);

    //阅读结果排名
    @POST("readtask/{version}/readingRank")
    Observable<ReadingRank> readingRank(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body ReadingRankBean readingRankBean);

    //获取班级阅读数据
    @POST("readTotal/{version}/readDataNew")
    Observable<BaseResponse> getClassData(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body ReadCountDataBean readCountDataBean);

    /**
     * Posts to the same reciteTask history path as getReciteTask. It sends a GetTaskBean rather
     * than a GetAllReadingBean and maps the reply into HisAloudBean rather than ReciteTask. The
     * server sees only the fields of the bean that was sent, and the converter reads the reply
     * into the type this method declares. A screen built on one method therefore cannot reuse the
     * other's response bean without converting.
     */
    @POST("reciteTask/{version}/history")
    Observable<HisAloudBean> getHisAloud(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetTaskBean getTaskBean);

    /**
     * Mirrors getHisAloud for the readtask history path, which getCheckReading also posts to. This
     * method sends a GetTaskBean and parses HisTaskBean, while getCheckReading sends a
     * GetAllReadingBean and parses CheckReading. Changing the response format of this one path
     * affects both methods.
     */
    @POST("readtask/{version}/history")
    Observable<HisTaskBean> getHisTask(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetTaskBean getTaskBean);

    //布置任务
    @POST("reciteTask/{version}/releaseTaskNew")
    Observable<BaseResponse> publishWork(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body PublishWork publishWork);


    //批量布置任务
    @POST("reciteTask/{version}/releaseTaskBatch")
    Observable<BaseResponse> publishWorkNew(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body PublishWork1 publishWork1);


    //退出登录
    @GET("user/{version}/loginOut")
    Observable<BaseResponse> loginOut(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //老师修改性别
    @POST("user/{version}/updateGender")
    Observable<BaseResponse> updateGender(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body UpdateGenderBean updateGenderBean);

    //老师修改职务
    @POST("user/{version}/updateDuties")
    Observable<BaseResponse> updateDuty(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body UpdateDutyBean updateDutyBean);

    //老师修改头像
    @POST("user/{version}/updateHeadPortrait")
    Observable<BaseResponse> updateHeader(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body UpdateImgBean updateImgBean);

    //修改密码
    @POST("user/{version}/updatePwd")
    Observable<BaseResponse> changePwd(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body ChangePwdBean changePwdBean);

    //获取职务列表
    @GET("user/{version}/queryDutiesArray")
    Observable<DutyListBean> getDutyList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //获取书籍列表
    @POST("babybook/{version}/search")
    Observable<BookListBean> getBookSearchList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookListBean getBookListBean);

    //获取考试列表
    @POST("babybook/{version}/examListNew")
    Observable<BookDetailExamList> getExamList(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetExamBean getExamBean);

    //获取书籍列表(新)
    @POST("babybook/{version}/searchNew")
    Observable<BookListBean> getBookSearchListNew(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookListBeanNew getBookListBeanNew);

    //获取书籍分类
    @GET("babybook/{version}/typeList")
    Observable<BookTypeBean> getBookType(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //获取书籍详情(新)
    @POST("babybook/{version}/detailNew")
    Observable<BookDetailBean> getBookDetailNew(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    //获取书籍详情
    @GET("babybook/{version}/detail")
    Observable<BookDetailBean> getBookDetail(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token, @Query("bookId") String bookId, @Query("classId") String classId);

    /**
     * GETs activity downloadAward with the token and the activity id as query values. The int id
     * is written as its decimal text, so activity 12 appends activityId=12 to the URL. Because the
     * id is a primitive int, it can never be null, so that query value is always sent. The token
     * is a String, and Retrofit leaves out a null query value, so a null token drops that
     * parameter.
     */
    @GET("activity/{version}/downloadAward")
    Observable<MyHonor> getMyHonorRecord(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token, @Query("activityId") int avtivityId);

    //获取地址列表
    @POST("buyBook/{version}/addressList")
    Observable<AllAddress> getAllAddress(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetAddressListBean getAddressListBean);

    /**
     * Four publish calls take the same GetBookDetialBean body. This one posts to babybook publish
     * and parses PublishBean. publishWithTimeNew posts to publishNew and declares only
     * BaseResponse, publishNew posts to publishSimpleNew, and publish posts to publishSimple and
     * parses PublishBean. The method named publishNew therefore maps to publishSimpleNew, not to
     * the publishNew path, so match calls by the annotation path, not the method name.
     */
    @POST("babybook/{version}/publish")
    Observable<PublishBean> publishWithTime(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    /**
     * Sends the same bean as publishWithTime but to the publishNew path, declaring the raw
     * BaseResponse. Whatever publishWithTime reads from the typed PublishBean is not available
     * through this method without casting the untyped payload.
     */
    @POST("babybook/{version}/publishNew")
    Observable<BaseResponse> publishWithTimeNew(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    /**
     * Posts to publishSimpleNew, the counterpart of publish below, with the same body type. Like
     * publishWithTimeNew, it declares only the raw BaseResponse, so callers get the wrapper
     * without a typed payload.
     */
    @POST("babybook/{version}/publishSimpleNew")
    Observable<BaseResponse> publishNew(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    /**
     * Posts to publishSimple and parses PublishBean, the same response type as publishWithTime.
     * The two differ only in the annotated path; both take GetBookDetialBean, so one bean instance
     * can be sent to either.
     */
    @POST("babybook/{version}/publishSimple")
    Observable<PublishBean> publish(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    /**
     * Posts a GetBookDetailBean to index bookCowman and parses PublishTask. GetBookDetailBean is a
     * separate type from the similarly spelled GetBookDetialBean taken by the babybook calls, so
     * passing one where the other is declared fails at compile time rather than at the server.
     */
    @POST("index/{version}/bookCowman")
    Observable<PublishTask> bookdetail(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetailBean getBookDetailBean);

    /**
     * Sends the same GetBookDetailBean type as bookdetail, but to the bookCowmanShare path, and
     * parses BookDetailShare. A bean built for bookdetail can be passed here unchanged when the
     * share data for the same book is needed.
     */
    @POST("index/{version}/bookCowmanShare")
    Observable<BookDetailShare> bookDetailShare(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetBookDetailBean getBookDetailBean);

    /**
     * Posts a GetPublishBean to index registerCowman and parses PublishBook. It shares the index
     * path prefix with bookdetail and bookDetailShare but not their request bean type, so their
     * request objects cannot be reused here.
     */
    @POST("index/{version}/registerCowman")
    Observable<PublishBook> publishBook(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetPublishBean getPublishBean);

    //获取商品详情
    @POST("integral/{version}/goodsDetail")
    Observable<GoodsDetail> getGoodsDetail(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetgoodsDetialBean getgoodsDetialBean);

    //添加组员
    @POST("studentgroup/{version}/addmember")
    Observable<BaseResponse> addMember(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body AddMember addMember);

    //删除组员
    @POST("studentgroup/{version}/deletemember")
    Observable<DeleteMemberBean> deleteMember(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body SetLeaderBean setLeaderBean);

    //删除分组
    @POST("studentgroup/{version}/delete")
    Observable<BaseResponse> deleteGroup(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body DeleteGroup deleteGroup);

    //下订单
    @POST("buyBook/{version}/addOrder")
    Observable<AddOrder> addOrder(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body AddOrderBean addOrderBean);

    //修改地址
    @POST("buyBook/{version}/updateAddress")
    Observable<BaseResponse<String>> modifyAddress(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body AddNewAddressBean addNewAddressBean);

    /**
     * The method has the same simple name as its return type AddNewAddress; Java allows this
     * because method names and type names are resolved separately. It posts the same
     * AddNewAddressBean as modifyAddress, but to saveAddress rather than updateAddress, and parses
     * AddNewAddress rather than BaseResponse<String>. One bean type therefore serves both creating
     * and editing an address, and the method chosen decides which path the server sees.
     */
    @POST("buyBook/{version}/saveAddress")
    Observable<AddNewAddress> AddNewAddress(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body AddNewAddressBean addNewAddressBean);

    //获取地址
    @GET("buyBook/{version}/getAddress")
    Observable<DefaultAddress> getAddress(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Query("token") String token);

    //删除地址
    @POST("buyBook/{version}/removeAddress")
    Observable<DeleteAddress> deleteAddress(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetDeleteAddressBean getDeleteAddressBean);

    //设置默认地址
    @POST("buyBook/{version}/defaultAddress")
    Observable<BaseResponse<String>> setDefaultAddress(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body DefaultAddressBean defaultAddressBean);

    //提交订单
    @POST("buyBook/{version}/toPayOrder")
    Observable<WxpayOrder> wxpayOrder(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetAlipayBean getAlipayBean);

    //提交订单
    @POST("buyBook/{version}/toPayOrder")
    Observable<AlipayOrder> alipayOrder(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body GetAlipayBean getAlipayBean);

    /**
     * Posts only a TokenBean to buyBook bookList and parses BookOrder. It sits among the order
     * calls: addOrder places an order, wxpayOrder and alipayOrder both post a GetAlipayBean to
     * toPayOrder, and checkOrder posts a CheckAliPayBean. Because wxpayOrder and alipayOrder share
     * a path and a body type, the reply is read as WxpayOrder or AlipayOrder depending only on
     * which of the two methods the caller invoked.
     */
    @POST("buyBook/{version}/bookList")
    Observable<BookOrder> bookOrder(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body TokenBean tokenBean);

    //检查订单情况
    @POST("buyBook/{version}/checkOrder")
    Observable<BaseResponse> checkOrder(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body CheckAliPayBean checkAliPayBean);

    /**
     * Posts a ShareBean to share saveShare and keeps only the raw BaseResponse. As with every
     * method here, building the Observable sends nothing; the request goes out only on
     * subscription. A caller that never subscribes, or that unsubscribes before the request goes
     * out, does not record the share.
     */
    @POST("share/{version}/saveShare")
    Observable<BaseResponse> setShareSuccess(@Header("Cache-Control") String cacheControl, @Path("version") String version, @Body ShareBean shareBean);
}
