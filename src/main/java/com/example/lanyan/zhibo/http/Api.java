/*
 * Holds app-wide static values: MY_TOKEN, third-party app ids and keys, eight int codes, and the
 * server endpoint URLs. The base address my_url is read from the zhibo.api.url system property,
 * with a default used when the property is unset. Each endpoint string is built by concatenation
 * once, at class initialization. Reassigning my_url afterwards therefore leaves every endpoint
 * unchanged, so the property must be set before Api is first touched. Paths are appended with no
 * separator, so the base must end in a slash as the default does. For example, a base ending in
 * api/ plus my/friend_list gives api/my/friend_list.
 */
package com.example.lanyan.zhibo.http;

/**
 * Every member is static and read as Api.NAME, as the friend list fragment does with
 * Api.FRIEND_LIST_URL and Api.REMARK_NAME_URL. None of the fields are final, so any code can
 * reassign a value, and later readers see the new one.
 */
public class Api {

    /**
     * 我的登陆后的信息
     */
    public static String MY_TOKEN = "33";

    /**
     * APP密钥
     */
    public static String RONGYUN_APPKEY = "YOUR_RONGYUN_APP_KEY";

    /**
     * APP_ID（微信）
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * QQ_APP_ID
     */
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * QQ_APP_AUTHORITIES
     */
    public static String QQ_APP_AUTHORITIES = "com.tencent.sample.fileprovider";

    /**
     * Eight int codes are declared in one statement, running 1001 through 1008 with each value
     * different. Like the other fields they are static and not final. Changing one of them needs a
     * check that it stays distinct from the other seven.
     */
    public static int VERIFICATION_CODE = 1001, REQUEST_CODE = 1002, EVALUATE_CODE = 1003, DEPOSIT_CODE = 1004, RECHARGE_CODE = 1005, EXCHANGE_CODE = 1006, USER_INFO_CODE = 1007, ATTENTION_CODE = 1008;

    /**
     * 接口地址
     */
    public static String my_url = System.getProperty("zhibo.api.url", "https://zhibo.example/api/");

    /**
     * 首页
     */
    public static String INDEX_URL = my_url + "index/index";
    /**
     * 登陆
     */
    public static String LOGIN_URL = my_url + "login/login";
    /**
     * 验证码
     */
    public static String REG_MESSAGE_URL = my_url + "login/reg_message";
    /**
     * 完善信息
     */
    public static String PERFECT_INFORMATION_URL = my_url + "user/perfect_information";
    /**
     * 头像上传
     */
    public static String UPLOAD_URL = my_url + "upload/upload";
    /**
     * 意见反馈
     */
    public static String FEEDBACK_URL = my_url + "user/feedback";
    /**
     * 申请老师
     */
    public static String APPLY_TEACHER_URL = my_url + "user/apply_teacher";
    /**
     * 判断是否成为老师
     */
    public static String USER_TEACHER_IF_URL = my_url + "user/user_teacher_if";
    /**
     * 个人资料的详情
     */
    public static String USER_INFO_URL = my_url + "user/user_info";
    /**
     * 底部老师列表
     */
    public static String INDEX_TEACHER_URL = my_url + "index/index_teacher";
    /**
     * 底部老师列表详情
     */
    public static String TEACHER_DETAILS_URL = my_url + "user/teacher_details";
    /**
     * 底部课程搜索
     */
    public static String INDEX_COURSE_URL = my_url + "index/index_course";
    /**
     * 底部课程搜索（根据，市，老师搜索）
     */
    public static String INDEX_SEARCH_URL = my_url + "index/index_search";
    /**
     * 课程唱片
     */
    public static String CATE_URL = my_url + "curr/cate";
    /**
     * 课程唱片列表
     */
    public static String CATE_LIST_URL = my_url + "curr/cate_list";
    /**
     * 课程详情
     */
    public static String CURRICULUM_DETAILS_URL = my_url + "curr/curriculum_details";
    /**
     * 点赞加积分
     */
    public static String PAY_CODE_URL = my_url + "curr/pay_code";
    /**
     * 点赞支付
     */
    public static String PAY_ORDER_URL = my_url + "pay/pay_order";
    /**
     * 添加点赞
     */
    public static String COMMENT_FABULOUS_URL = my_url + "curr/comment_fabulous";
    /**
     * 关注
     */
    public static String FOLLOW_URL = my_url + "index/follow";
    /**
     * 我的粉丝
     */
    public static String MY_FANS_URL = my_url + "user/my_fans";
    /**
     * 我的课程
     */
    public static String ORDER_MY_URL = my_url + "user/order_my";
    /**
     * 我的课程 --听讲义
     */
    public static String READ_SAVE_URL = my_url + "user/read_save";
    /**
     * 我的课程 --取消收藏
     */
    public static String COLLECT_MY_URL = my_url + "user/collect_my";
    /**
     * 分享课程详情
     */
    public static String SHARE_DETAILS_URL = my_url + "user/share_details";
    /**
     * 我的 -- 已购课程
     */
    public static String COURSES_PURCHASED_URL = my_url + "my/courses_purchased";
    /**
     * 我的 -- 课程订单
     */
    public static String MY_ORDER_URL = my_url + "my/my_order";
    /**
     * 我的 -- 收藏课程
     */
    public static String MY_COLLECT_URL = my_url + "my/my_collect";
    /**
     * 我的 -- 我的关注
     */
    public static String MY_FOLLOW_URL = my_url + "my/my_follow";
    /**
     * 我的 -- 不关注
     */
    public static String UNFOLLOW_URL = my_url + "my/unfollow";
    /**
     * 我的 -- 好友列表
     */
    public static String FRIEND_LIST_URL = my_url + "my/friend_list";
    /**
     * 我的 -- 推荐
     */
    public static String FIND_FRIEND_URL = my_url + "my/find_friend_matching";
    /**
     * 关于我们
     */
    public static String ABOUT_URL = my_url + "index/about";
    /**
     * 我的 -- 推荐讲师
     */
    public static String RECOMMENDED_LECTURER_URL = my_url + "my/recommended_lecturer";
    /**
     * 我的 -- 关于我们的关注
     */
    public static String ACONCERN_URL = my_url + "my/Aconcern";
    /**
     * 评论输入
     */
    public static String INSERT_COMMENT_URL = my_url + "curr/insert_comment";
    /**
     * 我在线学习的课程
     */
    public static String ONLINE_RECORD_URL = my_url + "record/online_record";
    /**
     * 我的 -- 我的作品
     */
    public static String MY_WORKS_URL = my_url + "my/my_works";
    /**
     * 我的 -- 评论
     */
    public static String COMMENT_MY_URL = my_url + "my/comment_my";
    /**
     * 我的 -- 好友列表 修改备注名
     */
    public static String REMARK_NAME_URL = my_url + "my/remark_name";
    /**
     * 我的 -- 直播
     */
    public static String MY_LIVE_URL = my_url + "my/my_live";
    /**
     * 金币记录明细
     */
    public static String GOLD_RECORD_URL = my_url + "record/gold_record";
    /**
     * 我的钱包
     */
    public static String MY_WALLET_URL = my_url + "my/My_wallet";
    /**
     * 积分兑换
     */
    public static String GOLD_EXCHANGE_URL = my_url + "user/gold_exchange";
    /**
     * 账号管理
     */
    public static String ACCOUNT_MANAGEMENT_URL = my_url + "user/AccountManagement";
    /**
     * 解绑
     */
    public static String UNBOUND_URL = my_url + "user/Unbound";
    /**
     * 提现
     */
    public static String CASH_INFORMATION_URL = my_url + "user/cash_information";
    /**
     * 申请提现
     */
    public static String APPLY_CASH_URL = my_url + "user/apply_cash";
    /**
     * 我的 -- 提现记录
     */
    public static String CASH_RECORD_URL = my_url + "record/cash_record";
    /**
     * 学员获取信息
     */
    public static String TEACHER_NEWS_URL = my_url + "user/teacher_news";
    /**
     * 学员发送信息
     */
    public static String STUDENT_SEND_NEWS_URL = my_url + "user/student_send_news";
    /**
     * 微信登陆
     */
    public static String WX_LOGIN_URL = my_url + "login/wx_login";
    /**
     * 收藏提交
     */
    public static String COLLECT_CURRICULUM_URL = my_url + "index/collect_curriculum";
    /**
     * 首页 -- 学习中心获取免费课程和直播课程
     */
    public static String LEARNING_CENTER_URL = my_url + "index/LearningCenter";
    /**
     * 打赏记录
     */
    public static String REWARD_RECORD_URL = my_url + "record/reward_record";
    /**
     * 赠送记录
     */
    public static String GIFT_GIVING_RECORD_URL = my_url + "record/Gift_giving_record";
    /**
     * 分销 -- 好友的列表
     */
    public static String DISTRIBUTE_FRIENDS_URL = my_url + "my/Distribute_friends";
    /**
     * 学习记录
     */
    public static String LEARN_RECORD_URL = my_url + "record/learn_record";
    /**
     * 首页 --- 底部 课程搜索
     */
    public static String INDEX_SEARCH_TITLE_URL = my_url + "index/index_search_title";

    /**
     * 首页 --- 第二个 页面
     */
    public static String LIVE_INDEX_URL = my_url + "live/index";
    /**
     * 老师直播列表
     */
    public static String TEACHER_LIVE_LIST_URL = my_url + "my/teacher_live_list";
    /**
     * 获取所有金币的价格
     */
    public static String GOLD_PRICE_URL = my_url + "my/gold_price";
    /**
     * 获和之前用户的分销记录
     */
    public static String DISTRIBUTE_REBEAT_URL = my_url + "Record/Distribute_Rebeat";
    /**
     * 取消收藏
     */
    public static String CANCELCOLLECTION_URL = my_url + "my/CancelCollection";

    /**
     * 开始学习
     */
    public static String START_LEARN_URL = my_url + "index/start_learn";

    /**
     * 绑定手机号
     */
    public static String BIND_PHONE_URL = my_url + "login/bind_phone";

    /**
     * 免费获取课程
     */
    public static String FREE_BUY_URL = my_url + "pay/free_buy";

    /**
     * QQ登陆
     */
    public static String QQ_LOGIN_URL = my_url + "login/qq_login";

    /**
     * 获取融云token
     */
    public static String USERINFORMATION_URL = my_url + "fusion/AccessToCloudUserInformation";

    /**
     * 知符账号币支付
     */
    public static String ZHIFU_PAY_URL = my_url + "Zhifu/pay";
    /**
     * 支付宝登陆
     */
    public static String ZFB_LOGIN_URL = my_url + "AliPayUser/userInfo";
    /**
     * 支付宝登陆
     */
    public static String ZFB_INFOSTR_URL = my_url + "AliPayUser/infoStr";
    /**
     * 分享课程详情 -- 充值提交
     */
    public static String USER_SHARE_DETAILS_URL = my_url + "user/user_share_details";
    /**
     * 支付宝支付
     */
    public static String PAY_RECHARGE_URL = my_url + "pay/pay_recharge";
    /**
     * 支付宝充值
     */
    public static String ZFB_PAY_RECHARGE_URL = my_url + "Zhifu/pay_recharge";
    /**
     * 批量获取融云token
     */
    public static String INFORMATIONS_URL = my_url + "fusion/AccessToCloudUserInformations";
    /**
     * 我的中心倍直播课程列表
     */
    public static String HUIFANGKECHENG_URL = my_url + "my/my_center_live";
    /**
     * 回放课程--回放目录和列表
     */
    public static String HUIFANGMULULIEBIAO_URL = my_url + "my/ViewPlaybackList";
    /**
     * 分享记录
     */
    public static String JILUFENXIANG_URL = my_url + "index/share_insert";

}
