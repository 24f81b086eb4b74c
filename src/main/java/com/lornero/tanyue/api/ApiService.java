/*
 * Declares the book-reading backend's HTTP API as a Retrofit service interface. Each method maps
 * to one relative POST path, which is resolved against the base URL of the Retrofit instance that
 * creates the service. The request object is sent as the body through that instance's converter.
 * Every call returns an rx.Observable of BaseResult. The BaseResult is typed with a payload class
 * when the endpoint returns data, and left raw when only the status is read. Two pairs of methods
 * post to the same path (signIn with signSupplement, addBookComment with addCommentSub), so the
 * server can tell them apart only by the fields in their request bodies.
 */
package com.lornero.tanyue.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lornero.tanyue.bean.AutoBuyInfo;
import com.lornero.tanyue.bean.BookListInfo;
import com.lornero.tanyue.bean.CommentInfo;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.request.AdRequest;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.request.BookAddRequest;
import com.lornero.tanyue.bean.request.BookBuyTipRequest;
import com.lornero.tanyue.bean.request.BookCommentAddRequest;
import com.lornero.tanyue.bean.request.BookCommentRequest;
import com.lornero.tanyue.bean.request.BookDetailRequest;
import com.lornero.tanyue.bean.request.BookHistoryRequest;
import com.lornero.tanyue.bean.request.BookListRequest;
import com.lornero.tanyue.bean.request.BookShelfRemoveRequest;
import com.lornero.tanyue.bean.request.BooksBuyRequest;
import com.lornero.tanyue.bean.request.BuyOneBookRequest;
import com.lornero.tanyue.bean.request.BuyOneChapterRequest;
import com.lornero.tanyue.bean.request.ChangeAutoRequest;
import com.lornero.tanyue.bean.request.ChapterContentRequest;
import com.lornero.tanyue.bean.request.ChapterRequest;
import com.lornero.tanyue.bean.request.ClassifyChildRequest;
import com.lornero.tanyue.bean.request.CommentSubAddRequest;
import com.lornero.tanyue.bean.request.CommentSubRequest;
import com.lornero.tanyue.bean.request.DownloadPackageRequest;
import com.lornero.tanyue.bean.request.ExpenseHistoryRequest;
import com.lornero.tanyue.bean.request.FeedBackRequest;
import com.lornero.tanyue.bean.request.MobileBindRequest;
import com.lornero.tanyue.bean.request.NickModifyRequest;
import com.lornero.tanyue.bean.request.OrderSendRequest;
import com.lornero.tanyue.bean.request.PhoneLoginRequest;
import com.lornero.tanyue.bean.request.RankChildRequest;
import com.lornero.tanyue.bean.request.RankRequest;
import com.lornero.tanyue.bean.request.RechargeHistoryRequest;
import com.lornero.tanyue.bean.request.RecomendRequest;
import com.lornero.tanyue.bean.request.RecommendChangeRequest;
import com.lornero.tanyue.bean.request.ReportRequest;
import com.lornero.tanyue.bean.request.SearchBookRequest;
import com.lornero.tanyue.bean.request.SexModifyRequest;
import com.lornero.tanyue.bean.request.ShareUpdateRequest;
import com.lornero.tanyue.bean.request.SignSupplementRequest;
import com.lornero.tanyue.bean.request.StoreChangeRequest;
import com.lornero.tanyue.bean.request.StoreRequest;
import com.lornero.tanyue.bean.request.ThirdBindRequest;
import com.lornero.tanyue.bean.request.ThirdLoginRequest;
import com.lornero.tanyue.bean.request.UnbindRequest;
import com.lornero.tanyue.bean.request.VerifyRequest;
import com.lornero.tanyue.bean.result.AdResult;
import com.lornero.tanyue.bean.result.AvatarUploadResult;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookBuyTipResult;
import com.lornero.tanyue.bean.result.BookCommentsResult;
import com.lornero.tanyue.bean.result.BookDetailResult;
import com.lornero.tanyue.bean.result.BookHistoryResult;
import com.lornero.tanyue.bean.result.BooksBuyResult;
import com.lornero.tanyue.bean.result.ChapterContentResult;
import com.lornero.tanyue.bean.result.ChapterResult;
import com.lornero.tanyue.bean.result.ClassifyResult;
import com.lornero.tanyue.bean.result.DownloadPackageResult;
import com.lornero.tanyue.bean.result.ExpenseHistoryResult;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.bean.result.LevelInfo;
import com.lornero.tanyue.bean.result.LoginResult;
import com.lornero.tanyue.bean.result.MyEvaluateResult;
import com.lornero.tanyue.bean.result.OrderSendResult;
import com.lornero.tanyue.bean.result.RankChildResult;
import com.lornero.tanyue.bean.result.RankResult;
import com.lornero.tanyue.bean.result.RechargeHistoryResult;
import com.lornero.tanyue.bean.result.RechargeRuleResult;
import com.lornero.tanyue.bean.result.RechargeTypeResult;
import com.lornero.tanyue.bean.result.SearchRecomandResult;
import com.lornero.tanyue.bean.result.SearchResult;
import com.lornero.tanyue.bean.result.ShelfResult;
import com.lornero.tanyue.bean.result.SignInPageResult;
import com.lornero.tanyue.bean.result.StoreChangeResult;
import com.lornero.tanyue.bean.result.StoreResult;
import com.lornero.tanyue.bean.result.ThirdBindResult;
import com.lornero.tanyue.bean.result.UpdateResult;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * 发送验证码
     */
    @POST("common/send-code.html")
    Observable<BaseResult> sendVerifyCode(@Body VerifyRequest body);

    /**
     * 手机号登录
     */
    @POST("user/login.html")
    Observable<BaseResult<LoginResult>> loginByPhone(@Body PhoneLoginRequest data);

    /**
     * 第三方登录
     */
    @POST("user/thrid-login.html")
    Observable<BaseResult<LoginResult>> loginByThirdParty(@Body ThirdLoginRequest data);

    /**
     * 获取首页推荐数据
     */
    @POST("book-store/index.html")
    Observable<BaseResult<List<StoreResult>>> getStore(@Body StoreRequest body);

    /**
     * 换一批推荐数据
     */
    @POST("book-store/index-change.html")
    Observable<BaseResult<StoreChangeResult>> changeStoreIndex(@Body StoreChangeRequest body);

    /**
     * 个人页面信息
     */
    @POST("member/index.html")
    Observable<BaseResult<HomeMineResult>> getMemberHome(@Body BaseRequest body);

    /**
     * 删除书籍
     */
    @POST("book-shelf/remove-books.html")
    Observable<BaseResult> removeBooks(@Body BookShelfRemoveRequest body);

    /**
     * 书架书籍列表
     */
    @POST("book-shelf/get-books.html")
    Observable<BaseResult<ShelfResult>> getShelf(@Body BaseRequest body);

    /**
     * 下载套餐规则
     */
    @POST("book-store/resume-rule.html")
    Observable<BaseResult<DownloadPackageResult>> getDownloadPackageRule(@Body DownloadPackageRequest body);

    /**
     * 上传头像
     */
    @Multipart
    @POST("member/edit-avatar.html")
    Observable<BaseResult<AvatarUploadResult>> uploadAvatar(@Part("description") RequestBody description,
                                                     @Part MultipartBody.Part file,
                                                     @Part MultipartBody.Part data);

    /**
     * 修改昵称
     */
    @POST("member/edit-nick-name.html")
    Observable<BaseResult> modifyNickName(@Body NickModifyRequest body);

    /**
     * 修改性别
     */
    @POST("member/edit-sex.html")
    Observable<BaseResult> modifySex(@Body SexModifyRequest body);

    /**
     * 消费记录
     */
    @POST("member/consume-list.html")
    Observable<BaseResult<ExpenseHistoryResult>> getExpenseHistory(@Body ExpenseHistoryRequest body);

    /**
     * 充值记录
     */
    @POST("member/recharge-list.html")
    Observable<BaseResult<RechargeHistoryResult>> getRechargeHistory(@Body RechargeHistoryRequest body);

    /**
     * 阅读记录
     */
    @POST("member/book-history.html")
    Observable<BaseResult<ArrayList<BookHistoryResult>>> getBookHistory(@Body BookHistoryRequest body);

    /**
     * 签到页面
     */
    @POST("member/sign.html")
    Observable<BaseResult<SignInPageResult>> getSignInPage(@Body BaseRequest body);

    /**
     * 签到
     */
    @POST("member/to-sign.html")
    Observable<BaseResult> signIn(@Body BaseRequest body);

    /**
     * 补签
     */
    @POST("member/to-sign.html")
    Observable<BaseResult> signSupplement(@Body SignSupplementRequest body);

    /**
     * 绑定手机号
     */
    @POST("member/bind-mobile.html")
    Observable<BaseResult> bindMobile(@Body MobileBindRequest body);

    /**
     * 充值方式
     */
    @POST("member/recharge-type.html")
    Observable<BaseResult<ArrayList<RechargeTypeResult>>> getRechargeType(@Body BaseRequest body);

    /**
     * 充值规则
     */
    @POST("member/recharge-rule.html")
    Observable<BaseResult<RechargeRuleResult>> getRechargeRule(@Body BaseRequest body);

    /**
     * 发送支付请求
     */
    @POST("member/to-recharge.html")
    Observable<BaseResult<OrderSendResult>> createRechargeOrder(@Body OrderSendRequest body);

    /**
     * 我的评价
     */
    @POST("member/comment-list.html")
    Observable<BaseResult<ArrayList<MyEvaluateResult>>> getMyComments(@Body BaseRequest body);

    /**
     * 清空阅读记录
     */
    @POST("member/clear-book-history.html")
    Observable<BaseResult> clearBookHistory(@Body BaseRequest body);

    /**
     * 意见反馈
     */
    @POST("member/feed-back.html")
    Observable<BaseResult> sendFeedback(@Body FeedBackRequest body);

    /**
     * 检测更新
     */
    @POST("common/update.html")
    Observable<BaseResult<UpdateResult>> checkUpdate(@Body BaseRequest body);

    /**
     * 查询等级规则
     */
    @POST("common/rule-level.html")
    Observable<BaseResult<List<LevelInfo>>> getLevelRules(@Body BaseRequest body);

    /**
     * 自动购买设置列表
     */
    @POST("member/set-lists.html")
    Observable<BaseResult<List<AutoBuyInfo>>> getAutoBuyLists(@Body BaseRequest body);

    /**
     * 修改自动购买规则
     */
    @POST("member/set-list.html")
    Observable<BaseResult> changeAutoBuy(@Body ChangeAutoRequest body);

    /**
     * 广告
     */
    @POST("common/ad.html")
    Observable<BaseResult<AdResult>> getAd(@Body AdRequest body);

    /**
     * 搜索推荐
     */
    @POST("book-shelf/recommend-search.html")
    Observable<BaseResult<List<SearchRecomandResult>>> getSearchRecommend(@Body BaseRequest body);

    /**
     * 搜索
     */
    @POST("book-shelf/search.html")
    Observable<BaseResult<SearchResult>> searchBook(@Body SearchBookRequest body);

    /**
     * 添加到书架
     */
    @POST("book-shelf/add-book.html")
    Observable<BaseResult> addBook(@Body BookAddRequest body);

    /**
     * 绑定第三方登录
     */
    @POST("member/bind-thrid.html")
    Observable<BaseResult<ThirdBindResult>> bindThirdParty(@Body ThirdBindRequest body);

    /**
     * 取消绑定第三方登录
     */
    @POST("member/un-bind-thrid.html")
    Observable<BaseResult> unbindThirdParty(@Body UnbindRequest body);

    /**
     * 书籍详情
     */
    @POST("book-store/book-index.html")
    Observable<BaseResult<BookDetailResult>> getBookDetail(@Body BookDetailRequest body);

    /**
     * 书籍评论
     */
    @POST("book-store/book-comment.html")
    Observable<BaseResult<BookCommentsResult>> getBookComments(@Body BookCommentRequest body);

    /**
     * 书籍列表
     */
    @POST("book-store/book-lists.html")
    Observable<BaseResult<List<BookListInfo>>> getBookLists(@Body BookListRequest body);

    /**
     * 发表书籍评论
     */
    @POST("book-store/add-comment.html")
    Observable<BaseResult> addBookComment(@Body BookCommentAddRequest body);

    /**
     * 评论回复
     */
    @POST("book-store/comment-sub.html")
    Observable<BaseResult<List<CommentInfo>>> getCommentSub(@Body CommentSubRequest body);

    /**
     * 发表回复
     */
    @POST("book-store/add-comment.html")
    Observable<BaseResult> addCommentSub(@Body CommentSubAddRequest body);

    /**
     * 获取章节列表
     */
    @POST("book-store/book-chapter.html")
    Observable<BaseResult<ChapterResult>> getChapters(@Body ChapterRequest body);

    /**
     * 获取章节内容
     */
    @POST("book-store/book-detail.html")
    Observable<BaseResult<ChapterContentResult>> getChapterContent(@Body ChapterContentRequest body);

    /**
     * 上报阅读
     */
    @POST("book-store/report-read.html")
    Observable<BaseResult> reportRead(@Body ReportRequest body);

    /**
     * 购买一本书确认
     */
    @POST("book-store/book-consume-tip.html")
    Observable<BaseResult<BookBuyTipResult>> getBookBuyTip(@Body BookBuyTipRequest body);

    /**
     * 购买一本书
     */
    @POST("book-store/single-book-consume.html")
    Observable<BaseResult> buySingleBook(@Body BuyOneBookRequest body);

    /**
     * 批量购买
     */
    @POST("book-store/resume.html")
    Observable<BaseResult<BooksBuyResult>> buyBooks(@Body BooksBuyRequest body);

    /**
     * 购买一章
     */
    @POST("book-store/book-consume.html")
    Observable<BaseResult> buyChapter(@Body BuyOneChapterRequest body);

    /**
     * 子分类下的书籍
     */
    @POST("book-store/sub-cate-list.html")
    Observable<BaseResult<List<StoreBookInfo>>> getClassifyChildBooks(@Body ClassifyChildRequest body);

    /**
     * 分类
     */
    @POST("book-store/cate-list.html")
    Observable<BaseResult<ClassifyResult>> getClassifyList(@Body BaseRequest body);

    /**
     * 获取排行榜
     */
    @POST("book-store/rank.html")
    Observable<BaseResult<List<RankResult>>> getRank(@Body RankRequest body);

    /**
     * 获取排行榜下的类型
     */
    @POST("book-store/rank-sub.html")
    Observable<BaseResult<RankChildResult>> getRankChild(@Body RankChildRequest body);

    /**
     * 获取推荐页的数据
     */
    @POST("book-store/recommend.html")
    Observable<BaseResult<List<StoreResult>>> getRecommend(@Body RecomendRequest body);

    /**
     * 获取推荐页换一批的数据
     */
    @POST("book-store/recommend-change.html")
    Observable<BaseResult<StoreChangeResult>> changeRecommend(@Body RecommendChangeRequest body);

    /**
     * 分享
     */
    @POST("book-store/share.html")
    Observable<BaseResult> updateShare(@Body ShareUpdateRequest body);
}
