/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation from the
 * annotations; nothing here holds state. Almost every method posts a URL-encoded form built from a
 * String map and returns an RxJava Observable of HttpResult<T>, with T the typed payload, such as
 * SearchBean for search. An Observable is cold: nothing is sent until subscription, and each new
 * subscription sends the request again. The exceptions are a Call<String>, two multipart uploads
 * whose parts go out in list order, a dynamic-URL file upload, and two statistics calls typed as
 * plain Object.
 */
package com.dev.rxnetmodule.http;

import com.dev.rxnetmodule.enity.AskItemBean;
import com.dev.rxnetmodule.enity.BigVInformationBean;
import com.dev.rxnetmodule.enity.BigVMessageBean;
import com.dev.rxnetmodule.enity.CheckVersionBean;
import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentBean;
import com.dev.rxnetmodule.enity.CommentItem;
import com.dev.rxnetmodule.enity.CommitVideo;
import com.dev.rxnetmodule.enity.DetailMomentBean;
import com.dev.rxnetmodule.enity.DetailsBean;
import com.dev.rxnetmodule.enity.HotCensusBean;
import com.dev.rxnetmodule.enity.HotWordBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.InforTabBunnerBean;
import com.dev.rxnetmodule.enity.InforTabTitleBean;
import com.dev.rxnetmodule.enity.InvitationCodeBean;
import com.dev.rxnetmodule.enity.InviteListBean;
import com.dev.rxnetmodule.enity.LinkCommitBean;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;
import com.dev.rxnetmodule.enity.MainAnswerListBean;
import com.dev.rxnetmodule.enity.MainContentBean;
import com.dev.rxnetmodule.enity.MainItemBean;
import com.dev.rxnetmodule.enity.MessageCommentBean;
import com.dev.rxnetmodule.enity.MineMessageBean;
import com.dev.rxnetmodule.enity.MineQuestionBean;
import com.dev.rxnetmodule.enity.MomentBean;
import com.dev.rxnetmodule.enity.QuestionAndAnswerBean;
import com.dev.rxnetmodule.enity.RequestResult;
import com.dev.rxnetmodule.enity.RequestResultString;
import com.dev.rxnetmodule.enity.ReturnNoneParams;
import com.dev.rxnetmodule.enity.SearchBean;
import com.dev.rxnetmodule.enity.TypeBeanHighLevel;
import com.dev.rxnetmodule.enity.UploadImageBean;
import com.dev.rxnetmodule.enity.UserBean;
import com.dev.rxnetmodule.enity.WxShareAbout;
import com.dev.rxnetmodule.upload.UploadHttpResult;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Unlike the rest, this returns a Retrofit Call instead of an Observable, so nothing is sent
     * until execute (blocking) or enqueue (callback) is called. A Call runs only once; clone it to
     * repeat the request. It is a GET with no parameters, and its String result needs a converter
     * that can produce a String.
     */
    @GET("data/sk/101190408.html")
    Call<String> GetWeather();

    /**
     * 校验app版本号
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/version")
    Observable<HttpResult<CheckVersionBean>> myVersion(@FieldMap Map<String, String> map);

    /**
     * 发送验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/code")
    Observable<HttpResult<UserBean>> myLoginCode(@FieldMap Map<String, String> map);

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/login")
    Observable<HttpResult<UserBean>> myLogin(@FieldMap Map<String, String> map);

    /**
     * 有音盟/七情登录注册
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/loginregister")
    Observable<HttpResult<UserBean>> youYingLogin(@FieldMap Map<String, String> map);

    /**
     * 有音盟/七情自动登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/rbpwd")
    Observable<HttpResult<UserBean>> rongbeiLogin(@FieldMap Map<String, String> map);

    /**
     * 注册第一步
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/registerfirst")
    Observable<HttpResult<UserBean>> myRegisterFirst(@FieldMap Map<String, String> map);

    /**
     * 注册发送验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(" my/registercode")
    Observable<HttpResult<UserBean>> myRegisterCode(@FieldMap Map<String, String> map);

    /**
     * 注册第二步
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/register")
    Observable<HttpResult<UserBean>> myRegister(@FieldMap Map<String, String> map);

    /**
     * 我收藏的
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/collect")
    Observable<HttpResult<List<QuestionAndAnswerBean>>> myCollection(@FieldMap Map<String, String> map);

    /**
     * 我赞过的
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/like")
    Observable<HttpResult<List<QuestionAndAnswerBean>>> myLike(@FieldMap Map<String, String> map);

    /**
     * 我的问题
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/question")
    Observable<HttpResult<List<MineQuestionBean>>> myQuestion(@FieldMap Map<String, String> map);

    /**
     * 个人资料修改提交
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("my/edit")
    Observable<HttpResult> pushUserInfo(@FieldMap Map<String, String> map);

    /**
     * 关联音乐人版本Id
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("my/versionresid")
    Observable<HttpResult> associateVersionResId(@FieldMap Map<String, String> map);

    /**
     * 意见反馈
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("feedback/index")
    Observable<HttpResult<ReturnNoneParams>> commitOpinion(@FieldMap Map<String, String> map);

    /**
     * 获取首页标题
     */
    @FormUrlEncoded
    @POST("title/index")
    Observable<HttpResult<List<InforTabTitleBean>>> getTitle(@FieldMap Map<String, String> map);

    /**
     * 首页头像框广告数据
     */
    @FormUrlEncoded
    @POST("banner/index")
    Observable<HttpResult<List<InforTabBunnerBean>>> getBunner(@FieldMap Map<String, String> map);

    /**
     * 获取首页的数据
     */
    @FormUrlEncoded
    @POST("article/list")
    Observable<HttpResult<List<AskItemBean>>> getAskItem(@FieldMap Map<String, String> map);


    /**
     * 获取专栏的数据
     */
    @FormUrlEncoded
    @POST("topic/list")
    Observable<HttpResult<List<MainItemBean>>> getTopicList(@FieldMap Map<String, String> map);

    /**
     * 获取问答首页数据
     */
    @FormUrlEncoded
    @POST("question/list")
    Observable<HttpResult<List<MainItemBean>>> getMainItem(@FieldMap Map<String, String> map);

    /**
     * 获取问题分类
     */
    @FormUrlEncoded
    @POST("question/classify")
    Observable<HttpResult<List<TypeBeanHighLevel>>> getType(@FieldMap Map<String, String> map);

    /**
     * 获取问题详情
     */
    @FormUrlEncoded
    @POST("question/detail")
    Observable<HttpResult<MainContentBean>> getMainContent(@FieldMap Map<String, String> map);


    /**
     * 获取文章、回答等详细内容
     */
    @FormUrlEncoded
    @POST("/article/detail")
    Observable<HttpResult<DetailsBean>> details(@FieldMap Map<String, String> map);


    /**
     * 获取问题的回答列表
     */
    @FormUrlEncoded
    @POST("comment/qlist")
    Observable<HttpResult<MainAnswerListBean>> commentList(@FieldMap Map<String, String> map);

    /**
     * 获取对问题或回答的评论列表
     */
    @FormUrlEncoded
    @POST("comment/alist")
    Observable<HttpResult<CommentItem>> commentOne(@FieldMap Map<String, String> map);

    /**
     * 获取对评论的评论列表
     */
    @FormUrlEncoded
    @POST("comment/aclist")
    Observable<HttpResult<List<ChildBean>>> commentTwo(@FieldMap Map<String, String> map);


    /**
     * 评论或者回复
     */
    @FormUrlEncoded
    @POST("comment/comment")
    Observable<HttpResult> comment(@FieldMap Map<String, String> map);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("comment/commentfirst")
    Observable<HttpResult> commentFirst(@FieldMap Map<String, String> map);


    /**
     * 某条回答的评论列表
     */
    @FormUrlEncoded
    @POST("comment/qclist")
    Observable<HttpResult<List<MainAnswerChildBean>>> commitChildList(@FieldMap Map<String, String> map);


    /**
     * 对问题的评论
     */
    @FormUrlEncoded
    @POST("/question/content")
    Observable<HttpResult<RequestResult>> commitOne(@FieldMap Map<String, String> map);


    /**
     * 对问题没有评论内容的提交/取消赞
     */
    @FormUrlEncoded
    @POST("/question/quiz")
    Observable<HttpResult<RequestResult>> commit(@FieldMap Map<String, String> map);

    /**
     * 提问统计
     */
    @FormUrlEncoded
    @POST("operate/quizcensus")
    Observable<HttpResult<RequestResult>> questionRecord(@FieldMap Map<String, String> map);


    /**
     * 对回答的点赞
     */
    @FormUrlEncoded
    @POST("/operate/like")
    Observable<HttpResult<RequestResult>> userAgree(@FieldMap Map<String, String> map);


    /**
     * 对回答的收藏
     */
    @FormUrlEncoded
    @POST("/operate/collect")
    Observable<HttpResult<RequestResult>> userCollect(@FieldMap Map<String, String> map);


    /**
     * 对评论的删除
     */
    @FormUrlEncoded
    @POST("comment/del")
    Observable<HttpResult<Object>> childDelete(@FieldMap Map<String, String> map);



    /**
     * 获取邀请回答列表
     */
    @FormUrlEncoded
    @POST("question/quizsucc")
    Observable<HttpResult<InviteListBean>> inviteList(@FieldMap Map<String, String> map);


    /**
     * 邀请别人回答
     */
    @FormUrlEncoded
    @POST("question/invite")
    Observable<HttpResult<String>> invite(@FieldMap Map<String, String> map);


    /**
     * 获取消息列表
     */
    @FormUrlEncoded
    @POST("message/letterstation")
    Observable<HttpResult<MineMessageBean>> messageList(@FieldMap Map<String, String> map);


    /**
     * 消息已读接口
     */
    @FormUrlEncoded
    @POST("message/letterread")
    Observable<HttpResult> messageLetterread(@FieldMap Map<String, String> map);


    /**
     * 评论消息删除接口
     */
    @FormUrlEncoded
    @POST("message/commentdel")
    Observable<HttpResult> messageCommentDel(@FieldMap Map<String, String> map);

    /**
     * 图文首页
     * 头像框广告数据
     */
    @FormUrlEncoded
    @POST("banner/homepage")
    Observable<HttpResult<List<InforTabBunnerBean>>> getTitleIcon(@FieldMap Map<String, String> map);
    /**
     * 最新动态
     * 动态页
     */
    @FormUrlEncoded
    @POST("banner/largev")
    Observable<HttpResult<List<InforTabBunnerBean>>> getMomentBanner(@FieldMap Map<String, String> map);
    /**
     * 大V的动态
     */
    @FormUrlEncoded
    @POST("largev/list")
    Observable<HttpResult<List<MomentBean>>> bigvMomentList(@FieldMap Map<String, String> map);

    /**
     * 大v动态的详情
     */
    @FormUrlEncoded
    @POST("largev/detail")
    Observable<HttpResult<DetailMomentBean>> detailMoment(@FieldMap Map<String, String> map);

    /**
     * 大v动态删除
     */
    @FormUrlEncoded
    @POST("largev/del")
    Observable<HttpResult<LinkedTreeMap<String, String>>> deleteMoment(@FieldMap Map<String, String> map);

    /**
     * 大v 动态点赞/取消赞
     */
    @FormUrlEncoded
    @POST("operate/likel")
    Observable<HttpResult<RequestResult>> agreeMoment(@FieldMap Map<String, String> map);

    /**
     * 动态的评论
     */
    @FormUrlEncoded
    @POST("comment/llist")
    Observable<HttpResult<List<CommentBean>>> getMomentComment(@FieldMap Map<String, String> map);

    /**
     * 评论消息列表
     */
    @FormUrlEncoded
    @POST("message/commentlist")
    Observable<HttpResult<List<MessageCommentBean>>> getCommentList(@FieldMap Map<String, String> map);


    /**
     * 大V的消息列表
     */
    @FormUrlEncoded
    @POST("message/largevlist")
    Observable<HttpResult<List<BigVMessageBean>>> getBigVMessageList(@FieldMap Map<String, String> map);

    /**
     * 音乐人的通讯信息
     */
    @FormUrlEncoded
    @POST("/trends/list")
    Observable<HttpResult<BigVInformationBean>> bigvInformation(@FieldMap Map<String, String> map);


    /**
     * 合并的搜索接口
     */
    @FormUrlEncoded
    @POST("question/search")
    Observable<HttpResult<SearchBean>> search(@FieldMap Map<String, String> map);


    /**
     * 获取搜索热词
     */
    @FormUrlEncoded
    @POST("question/hotsearch")
    Observable<HttpResult<List<HotWordBean>>> getHotSearch(@FieldMap Map<String, String> map);
    /**
     * 修改反馈消息的状态
     */
    @FormUrlEncoded
    @POST("feedback/feedbackfirst")
    Observable<HttpResult> feedbackfirst(@FieldMap Map<String, String> map);


    /**
     * 邀请码
     */
    @FormUrlEncoded
    @POST("my/invitation")
    Observable<HttpResult> addInvitationCode(@FieldMap Map<String, String> map);

    /**
     * 获取用户的邀请码
     */
    @FormUrlEncoded
    @POST("my/share")
    Observable<HttpResult<InvitationCodeBean>> getInvitationCode(@FieldMap Map<String, String> map);




    /**
     * 分享文本内容提交到后台
     */
    @FormUrlEncoded
    @POST("operate/share")
    Observable<HttpResult<WxShareAbout>> shareToBack(@FieldMap Map<String, String> map);

    /**
     * 分享直接向后台统计
     */
    @FormUrlEncoded
    @POST("operate/census")
    Observable<Object> toBackstatistics(@FieldMap Map<String, String> map);

    /**
     * 流量点击直接向后台上传
     */
    @FormUrlEncoded
    @POST("operate/statistics")
    Observable<Object> censusToServer(@FieldMap Map<String, String> map);
    /**
     * 热度置入后台
     */
    @FormUrlEncoded
    @POST("operate/hotcensus")
    Observable<HttpResult<HotCensusBean>> pushHotCensus(@FieldMap Map<String, String> map);



    /**
     * 批量删除评论
     */
    @FormUrlEncoded
    @POST("comment/del")
    Observable<HttpResult> deleteComment(@FieldMap Map<String, String> map);

    /**
     * 解析链接是否是视频链接
     */
    @FormUrlEncoded
    @POST("largev/url")
    Observable<HttpResult<LinkCommitBean>> analysisCommit(@FieldMap Map<String, String> map);


    /**
     * 动态发布第一步
     */
    @FormUrlEncoded
    @POST("largev/trendsfirst")
    Observable<HttpResult> sendMomentPic(@FieldMap Map<String, String> map);

    /**
     * 动态发布第二步
     */
    @FormUrlEncoded
    @POST("largev/trends")
    Observable<HttpResult> sendMoment(@FieldMap Map<String, String> map);

    /**
     * 批量上传图片到服务器
     * @param part
     * @return
     */
    @Multipart
    @POST("image/uploadimg")
    Observable<HttpResult<List<UploadImageBean>>> upLoadingImage(@Part List<MultipartBody.Part> part);

    /**
     * 提交音频到消息中心的评论
     * @param part
     * @return
     */
    @Multipart
    @POST("image/video")
    Observable<HttpResult<CommitVideo>> upCommitVideo(@Part List<MultipartBody.Part> part);
    /**
     *  上传文件;
     *  @param mFileUpload 文件列表
     *  @param uploadUrl 上传地址
     */
    @POST
    Observable<UploadHttpResult> uploadFile(@Url String uploadUrl, @Body MultipartBody mFileUpload);

    /**
     *  上传评论里面的评论
     */
    @FormUrlEncoded
    @POST("comment/commentfirst")
    Observable<HttpResult<Object>> sendCommentOne(@FieldMap Map<String, String> map);

    /**
     *  评论或者回复(二级评论)
     */
    @FormUrlEncoded
    @POST("/comment/comment")
    Observable<HttpResult<RequestResultString>> sendCommentTwo(@FieldMap Map<String, String> map);
}
