package com.obmerex.utils;

public class Url {
    /**
     * 服务器地址
     */
    public static final String BASE_URL = "http://api.school.example/";

    /**
     * 平板登录接口
     * account	账号
     * passwd	密码
     * sign	MD5加密信息
     * device	uuid
     */
    public static String LOGIN = BASE_URL + "login.html";

    public static String REGISTER = BASE_URL + "reg.html";

    public static String LOGOUT = BASE_URL + "logout.html";

    public static String GET_CODE = BASE_URL + "send_sms_code.html";


    public static String HOT_SEARCH = BASE_URL + "hot_search.html";
    public static String AD = BASE_URL + "ad.html";

    /**
     * 課程分類
     * uid	当前用户uid
     * praticalType	实务技能考试类型 1:实务 2:技能
     * courseType	课程类型1:精品课程 2:正课（最新课程） 3:往期回顾
     * province	省
     * city	市
     * position	语言 1:福建 2:华东5省一市
     * sign	正课缓存KEY+uid MD5 JavaEncrypt加密算法key值为md5(nowtime+uid)
     * device ios,android,pad
     */
    public static String COURSE_CATE = BASE_URL + "course_cate.html";


    /**
     * 直录播課程列表
     * uid	当前用户uid
     * courseType	课程类型1:精品课程 2:正课（最新课程） 3:往期回顾
     * province	省
     * city	市
     * position	语言 1:福建 2:华东
     * school	学校
     * grade	年级
     * sign	正课缓存KEY+分类ID MD5 JavaEncrypt加密算法key值为md5(nowtime+分类ID)
     * device ios,android,pad
     */
    public static String COURSE = BASE_URL + "course.html";

    /**
     * 精品課程、往期回顧
     * uid	当前用户uid
     * item_id	分类ID
     * item_type	courseType=1的分类
     * page	页码
     * province	省
     * city	市
     * position	1:福建 2:华东
     * school
     * grade	实务、技能考试类型 ：1-中级经济基础 2-中级会计实务 3-中级经济法 4-初级经济基础 5-初级会计实务 6-初级经济法 7.中级财务管理 8.注册会计师 9.初级网络实务  10.中级网络实务】
     * sign	正课缓存KEY+分类ID MD5 JavaEncrypt加密算法key值为md5(nowtime+分类ID)
     * device ios,android,pad
     */
    public static String COURSE_LIST1 = BASE_URL + "course_list1.html";

    /**
     * 加载更多
     * uid	当前用户uid
     * item_id	分类ID
     * page	页码
     */
    public static String COURSE_LIST_MORE = BASE_URL + "course_list.html";


    /**
     * 學校列表
     * uid	当前用户uid
     * province	省
     * city	市
     * position	福建或华东
     * courseType	课程类型1:精品课程 2:正课（最新课程） 3:往期回顾
     * grade	年级
     */
    public static String MK_BM = BASE_URL + "mk_bm.html";

    /**
     * 课程首页Banner图列表
     * uid	当前用户uid
     * show_area	显示区域	（1-首页 2-课程 3-关于我们 4-新闻管理 5-实务技能 6-直播课堂）
     * province	省
     * city	市
     * position	平台地域(1为福建,2为华东)
     */
    public static String COURSE_BANNER = BASE_URL + "course_banner.html";


    /**
     * 我的频道
     * uid	当前用户uid
     * province	省
     * city	市
     * position	语言
     * avatar	我的头像地址
     */
    public static String MY_MK = BASE_URL + "my_mk.html";

    /**
     * 直录播頻道
     * item_id	频道ID
     * page	页码
     */
    public static String MK = BASE_URL + "mk.html";

    /**
     * 搜索
     * uid	当前用户uid
     * keywords	关键词
     * item_id	分类ID
     * item_type	课程类型1:精品课程 2:正课（最新课程） 3:往期回顾
     * page	页码
     */
    public static String SEARCH_COURSE = BASE_URL + "search.html";

    /**
     * 我的课程（直录播、精品课程、往期回顾）
     * uid	当前用户uid
     * type	状态 1表示未过期 2表示已过期 (目前只有最新课程用状态字段)
     * study_type	1录播，2直播
     */
    public static String MY_COURSE = BASE_URL + "my_course.html";

    /**
     * 我的消息
     * uid	当前用户uid
     */
    public static String MY_TOPIC = BASE_URL + "my_topic.html";

    /**
     * 我的收藏
     * uid	当前用户uid
     */
    public static String MY_COLLECT = BASE_URL + "my_collect.html";

    /**
     * 删除和取消收藏
     * uid
     * id	删除和取消收藏的id
     */
    public static String DEL_TOPIC = BASE_URL + "del_topic.html";

    /**
     * 删除和取消收藏
     * uid	当前用户uid
     * topic_ids	话题id集合，用英文字符 , 号分隔，例如： 1，2，3
     * sign	MD5加密 (uid + time() + SALT)
     * time	当前时间戳
     */
    public static String MY_COLLECT_TMS = BASE_URL + "my_collect_tms.html";

    /**
     * 提交公开课提问
     * uid	当前用户uid
     * title	标题
     * content	内容
     */
    public static String GK_ADD = BASE_URL + "gk_add.html";

    /**
     * 问答社区首页
     * uid	当前用户uid
     */
    public static String TOPIC_CATE = BASE_URL + "topic_cate.html";

    /**
     * 问题列表
     * uid	当前用户uid
     * topic_cate_id	话题分类id
     * sort	最热：host   最新：new
     * page	页码
     */
    public static String TOPIC_LIST = BASE_URL + "topic_list.html";

    /**
     * 获取问题详情
     * uid	当前用户uid
     * topic_id	话题id
     */
    public static String TOPIC_DETAIL = BASE_URL + "topic_detail.html";

    /**
     * 发表话题
     * uid	当前用户uid
     * topic_cate_id	话题分类id 1-理论基础 2-会计 3-审计 4-经济法 5-注册会计师 6-网络实务  10-财务管理
     * title	标题
     * content	问题内容
     * img	题目图片地址，用逗号或者空格分开，一个话题选一张图片，非必填
     */
    public static String TOPIC_ADD = BASE_URL + "topic_add.html";

    /**
     * 点赞
     * uid	当前用户uid
     * comment_id	评论ID
     */
    public static String TOPIC_ZAN = BASE_URL + "topic_zan.html";

    /**
     * 收藏
     * uid	当前用户uid
     * topic_id	话题ID
     */
    public static String TOPIC_SHARE = BASE_URL + "topic_share.html";

    /**
     * 评论列表
     * uid	当前用户uid
     * topic_id	话题id
     * page	页码
     */
    public static String TOPIC_COMMENT = BASE_URL + "topic_comment.html";

    /**
     * 添加评论
     * uid	用户登陆ID
     * topic_id	帖子ID
     * content	回帖内容
     */
    public static String TOPIC_ADD_COMMENT = BASE_URL + "topic_add_comment.html";

    public static String TOPIC_REPLY_COMMENT = BASE_URL + "topic_reply_comment.html";

    /**
     * 开始做题（理论基础和实务技能 分章节做题）
     * uid	当前用户uid
     * type	 1-单元做题，2-错题库做题，3-收藏做题，4-顺序练习，5-随机练习
     * review_type	错题类型（当做题方式为错题时 必传 0-顺序练习触发的错题 1-单元做题触发的错题 2-考试做题触发的错题）
     * cptr_id	中级财务管理传 cptr_id
     * sec_id	单元ID(随机练习时 可不用此字段)
     * tk_jj_id	实务技能 题库精简版id
     * column	模式  1-文字 2-图文
     * desc	顺序 RAND（随机） 或 ASC（顺序）
     * sign	MD5加密  (uid + type + time()的前8位 + SALT)
     * time	当前时间戳
     * format 模式 0-普通题模式  1-练习卷模式(该模式专用于中级财务管理)
     */
    public static String EXERCISE_CATE = BASE_URL + "exercise_cate.html";

    /**
     * 顺序练习 或者随机练习题库（理论基础和实务技能）
     * uid	当前用户uid
     * tk_jj_id	实务技能 题库精简版id
     * type	1-顺序练习 2-随机练习
     */
    public static String EXERCISE_CARD = BASE_URL + "exercise_card.html";


    /**
     * 开始做题(中级经济基础和中级会计实战)
     * exercise_id	理论课程单元做题 对应的id
     * exercise_zt  错题库做题/对应的ID
     * type	1-单元做题，3-收藏做题，10-错题选做
     */
    public static String DO_EXERCISE = BASE_URL + "do_exercise.html";

    /**
     * 开始做题(中级经济基础和中级会计实战)
     * exercise_id	理论课程单元做题 对应的id
     * type	5-错题随机做题
     */
    public static String DO_WRONGS = BASE_URL + "do_wrongs.html";

    /**
     * 开始做题(中级经济基础和中级会计实战)
     * id	错题id
     */
    public static String EXERCISE_RE = BASE_URL + "exercise_re.html";

    /**
     * 提交试题
     * uid	当前用户uid
     * sec_id	单元ID
     * exercise_id  对应的id
     * exercise_costtime 切换到前台用时，单位s
     * user_results	用户选择的答案
     * type	1-单元做题，2-错题库做题，3-收藏做题，4-顺序练习，5-随机练习,11-章节考点
     * is_over	必填字段，是否到最后一题 1 到最后一题 2 没有到最后一题 默认为 2
     * tk_jj_id	精简版题库ID
     * cptr_id	中级财务管理必传
     * use_score	使用分数（可选字段）（每次练习学习币上限10个币）
     * exercise_total_costtime  总共耗时，单位s
     * stage	模式  1-文字 2-图文
     * desc	顺序 RAND（随机） 或 ASC（顺序）
     * sign	MD5加密  (uid + type + use_score + SALT)
     * review_type	错题类型（当做题方式为错题时 必传 0-顺序练习触发的错题 1-单元做题触发的错题 2-考试做题触发的错题）
     *
     * 新增字段  zy_id   zy_start_time   zy_end_time
     */
    public static String EXERCISE_SUBMIT = BASE_URL + "exercise_submit.html";

    /**
     * 提交试题(中级经济法)
     * uid	当前用户uid
     * sec_id	单元ID
     * exercise_id 对应的id
     * exercise_costtime 切换到前台用时，单位s
     * user_results	用户选择的答案
     * type	1-单元做题，2-错题库做题，3-收藏做题，4-顺序练习，5-随机练习
     * is_over	必填字段，是否到最后一题 1 到最后一题 2 没有到最后一题 默认为 2
     * tk_jj_id	精简版题库ID
     * cptr_id	中级财务管理必传
     * exercise_total_costtime  总共耗时，单位s
     * stage	模式  1-文字 2-图文
     * desc	顺序 RAND（随机） 或 ASC（顺序）
     * sign	MD5加密  (uid + type + use_score + SALT)
     * review_type	错题类型（当做题方式为错题时 必传 0-顺序练习触发的错题 1-单元做题触发的错题 2-考试做题触发的错题）
     */
    public static String ZHENTI_SUBMIT = BASE_URL + "zhenti_submit.html";

    public static String ZHENTI_RE = BASE_URL + "zhenti_re.html";


    public static String EXERCISE_JJ = BASE_URL + "exercise_jj.html";

    /**
     * 提交客观题试卷
     * uid	当前用户uid
     * exercise_id  对应的id
     * exercise_costtime 答题时间
     * user_results	用户选择的答案
     * type 3-收藏 1-单元
     */
    public static String NO_SUBMIT = BASE_URL + "no_submit.html";


    public static String MY_INFO = BASE_URL + "my_info.html";


    public static String MY_AVATAR = BASE_URL + "my_avatar.html";

    /**
     * 答题明细
     * sec_id 单元ID
     * tk_id 做题的记录ID
     * type	1-单元做题，2-错题库做题，3-收藏做题，4-顺序练习，5-随机练习   6-考试趋势
     * cptr_id	中级财务管理必传
     * back_url 假期作业用
     * sign	MD5 字符串（type + uid + sec_id + time() + SALT）单位秒
     * time	当前时间戳
     * homework_id 假期作业ID
     * b_id    按时间划分的 多张试卷的id
     */
    public static String TK_RECORD = BASE_URL + "tk_record.html";

    public static String CHANGE_APPOINTMENT = BASE_URL + "change_appointment.html";
    public static String CANCEL_APPOINTMENT = BASE_URL + "cancel_appointment.html";

    /**
     * 交卷
     * uid	当前用户uid
     * zt_id	试卷ID
     * user_results	用户选择的答案
     */
    public static String ZHENTI_JIAOJUAN = BASE_URL + "zhenti_jiaojuan.html";

    /**
     * 考试记录
     * uid	当前用户uid
     * type 考试阶段   1-初级 2-中级
     */
    public static String ZHENTI_EXAM = BASE_URL + "zhenti_exam.html";

    public static String TK_WRONGS = BASE_URL + "tk_wrongs.html";

    public static String TK_CATE = BASE_URL + "tk_cate.html";

    public static String WRONGS_FX = BASE_URL + "wrongs_fx.html";
    public static String WRONGS_REVIEW = BASE_URL + "wrongs_review.html";
    public static String REVIEW_RECORD = BASE_URL + "review_record.html";

    public static String NEWS_MY_COMMENT = BASE_URL + "news_my_comment.html";

    public static String MY_POINT = BASE_URL + "my_point.html";
    public static String MY_COUPON = BASE_URL + "my_coupon.html";
    public static String MY_ADDRESS = BASE_URL + "my_address.html";

    public static String NEWS_LIST = BASE_URL + "news_list.html";
    public static String NEWS_CATE = BASE_URL + "news_cate.html";
    public static String NEWS_AREA = BASE_URL + "news_area.html";
    public static String NEWS_DETAIL = BASE_URL + "news_detail.html";
    public static String NEWS_COMMENT = BASE_URL + "news_comment.html";
    public static String NEWS_COMMENT_SEND = BASE_URL + "news_comment_send.html";

    public static String BIND_MOBILE = BASE_URL + "bind_mobile.html";


    public static String BOOK_INDEX = BASE_URL + "book_index.html";

    public static String BOOK_HOT_SEARCH = BASE_URL + "book_hot_search.html";

    public static String BOOK_SEARCH = BASE_URL + "book_search.html";

    public static String BOOK_LIST = BASE_URL + "book_list.html";
    public static String BOOK_DETAIL = BASE_URL + "book_detail.html";
    public static String BOOK_RECEIVE = BASE_URL + "book_receive.html";
    public static String BOOK_CART = BASE_URL + "book_cart.html";
    public static String BOOK_ORDER_CONFIRM = BASE_URL + "book_order_confirm.html";
    public static String BOOK_MAKE_ORDER = BASE_URL + "book_make_order.html";
    public static String BOOK_ADD_CART = BASE_URL + "book_add_cart.html";
    public static String BOOK_DEL_CART = BASE_URL + "book_del_cart.html";
    public static String BOOK_GET_PAY = BASE_URL + "book_get_pay.html";
    public static String BOOK_ORDER_DETAIL = BASE_URL + "book_order_detail.html";
    public static String BOOK_CART_CHANGE_NUM = BASE_URL + "book_cart_change_num.html";
    public static String MY_BOOK_ORDER = BASE_URL + "my_book_order.html";
    public static String BOOK_REFUND_INFO = BASE_URL + "book_refund_info.html";
    public static String BOOK_REFUND_SUBMIT = BASE_URL + "book_refund_submit.html";
    public static String REFUND_EXPRESS_SUBMIT = BASE_URL + "refund_express_submit.html";
    public static String REFUND_DETAIL = BASE_URL + "refund_detail.html";
    public static String REFUND_MAIL_INFO = BASE_URL + "refund_mail_info.html";
    public static String REFUND_MAIL_PROCESS = BASE_URL + "refund_mail_process.html";
    public static String BOOK_REFUND_CANCEL = BASE_URL + "book_refund_cancel.html";
    public static String DEL_BOOK_ORDER = BASE_URL + "del_book_order.html";

    public static String POINT_PRODUCT_DETAIL = BASE_URL + "point_product_detail.html";
    public static String POINT_PRODUCT_LIST = BASE_URL + "point_product_list.html";
    public static String POINT_CART = BASE_URL + "point_cart.html";
    public static String POINT_RECEIVE = BASE_URL + "point_receive.html";
    public static String POINT_MAKE_ORDER = BASE_URL + "point_make_order.html";
    public static String POINT_ORDER = BASE_URL + "point_order.html";

    public static String POINT_LOG = BASE_URL + "point_log.html";
    public static String MY_MOBILE = BASE_URL + "my_mobile.html";

    public static String ADD_ADDRESS = BASE_URL + "add_address.html";
    public static String DEL_ADDRESS = BASE_URL + "del_address.html";
    public static String DEL_ORDER = BASE_URL + "del_order.html";

    public static String MY_PWD = BASE_URL + "my_pwd.html";
    public static String MY_NICKNAME = BASE_URL + "my_nickname.html";

    public static String PRIVACY = BASE_URL + "privacy.html";
    public static String AGREEMENT = BASE_URL + "agreement.html";
    public static String FEED_BACK = BASE_URL + "feedback.html";

    public static String COLLECT_TIMU = BASE_URL + "collect_timu.html";

    public static String MY_ORDER = BASE_URL + "my_order.html";
    public static String MAKE_ORDER = BASE_URL + "make_order.html";
    public static String GET_PAY = BASE_URL + "get_pay.html";
    public static String ORDER_CONFIRM_ONE = BASE_URL + "order_confirm_one.html";

    public static String CHECK_VERSION = BASE_URL + "check_version.html";

    public static String APK_NAME = "learnapp";
    public static String APK_PATH = "/downloads/";
    /**
     * 分享的链接地址
     */
    public static String SHARE_COURSE = "http://www.school.example/course/courses/detail.html";
    public static String SHARE_NEWS = "http://www.school.example/news/index/detail.html";

    public static String COURSE_COMMENT_LIST = BASE_URL + "course_comment_list.html";
    public static String COURSE_ADD_COMMENT = BASE_URL + "course_add_comment.html";

    public static String GET_LIVE_DATA = BASE_URL + "get_live_data.html";

    public static String GETLIVEDATA_BYDATE = BASE_URL + "getLiveDataByDate.html";

    public static String MY_APPOINTMENT = BASE_URL + "my_appointment.html";
    public static String MY_APPOINTMENT_DATE = BASE_URL + "my_appointment_date.html";

    public static String MINE_HOME = BASE_URL + "my.html";

    public static String THIRD_LOGIN = BASE_URL + "third_login.html";

    public static String COURSE_RECENT = BASE_URL + "course_recent.html";
    public static String STUDY_LOG = BASE_URL + "study_log.html";
    public static String LIVE_LOG = BASE_URL + "live_log.html";

    public static String GET_HF_DATA = BASE_URL + "get_hf_data.html";

    public static String COURSE_WQ = BASE_URL + "course_wq.html";
    public static String ZY_REPORT = BASE_URL + "zy_report.html";
    public static String ZY_REVIEW = BASE_URL + "zy_review.html";

    public static String ZY_JJ = BASE_URL + "zy_jj.html";
    public static String ZY_SUBMIT = BASE_URL + "zy_submit.html";

    public static String YDY_APPOINTMENT = BASE_URL + "ydy_appointment.html";    //预约

    public static String EXERCISE_JX = BASE_URL + "exercise_jx.html";
    public static String EXERCISE_JX_ONE = BASE_URL + "exercise_jx_one.html";
    public static String ZHENTI_JX = BASE_URL + "zhenti_jx.html";
    public static String ZHENTI_JX_ONE = BASE_URL + "zhenti_jx_one.html";


    public static String COURSE_JQ = BASE_URL + "course_jq.html";
    public static String COURSE_ZY = BASE_URL + "course_zy.html";

    public static String ZHENTI = BASE_URL + "zhenti.html";

    public static String COURSE_DETAIL = BASE_URL + "course_detail.html";

    public static String ZHENTI_CARD = BASE_URL + "zhenti_card.html";

    public static String course_zy_new = BASE_URL + "course_zy_new.html";    //视频作业

    public static String zy_submit_new = BASE_URL + "zy_submit_new.html";    //视频作业
}
