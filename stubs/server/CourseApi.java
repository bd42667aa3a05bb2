/*
 * Part of the stand-in server (see StubServer): the course area. Course home, lists and search,
 * detail, joining a free course, the study log, comments, course orders with coupons and pay data
 * (an order stays unpaid: nothing here marks one paid), live and replay room data, lesson
 * homework, section practice with its report, the recent live list and one-to-one booking.
 * Section practice uses the shared question bank (kind "questions", seeded by the question area).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.StubServer.GSON;
import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.i;
import static server.Store.s;

class CourseApi {
    /**
     * Page size passed to Store.page by the list, search-free course, comment and recent-live
     * routes.
     */
    static final int PAGE = 10;
    /** An unpaid order lapses this many hours after it was made (listed as 已过期, neither paid nor reused). */
    static final int ORDER_HOURS = 24;

    /**
     * Rewrites the seeded relative times once, then binds each route to a lambda over the shared
     * Store. Routes hand records to one another: make_order creates or reuses an order that
     * my_coupon and get_pay read. course_zy opens a practice log that zy_submit fills and zy_jj
     * closes, and zy_report and zy_review read it afterwards.
     */
    static void register(StubServer server) {
        Store st = server.store;
        // 直播小节、未付款订单：种子数据给出距服务启动的分钟数，这里换成开始时间（秒）、下单时间
        long started = now();
        // Minutes become an absolute time in seconds. For example, start_in 30 with started 1000
        // gives start_time 2800.
        for (JsonObject sec : st.where("course_sections", o -> o.has("start_in"))) {
            sec.addProperty("start_time", started + i(sec, "start_in") * 60L);
        }
        for (JsonObject o : st.where("orders", o -> o.has("add_in"))) {
            // add_in is removed and turned into a text time in the pattern that expired() compares
            // against. A seeded add_in of -1500 minutes (25 hours back) therefore yields an order
            // that is already past ORDER_HOURS.
            o.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((started + o.remove("add_in").getAsInt() * 60L) * 1000)));
        }

        // 课程首页、列表、搜索
        server.route("course_banner.html", r -> ok(st.all("course_banners")));
        // Categories are ordered by their sort field, and each one carries Store.page(page 1, size
        // 4) of its own courses, shaped by course().
        server.route("course.html", r -> {
            List<JsonObject> cates = st.all("course_cates");
            cates.sort(Comparator.comparing(o -> i(o, "sort")));
            JsonArray groups = new JsonArray();
            for (JsonObject cate : cates) {
                // Copied so that the added courses array never ends up in the stored category.
                JsonObject g = cate.deepCopy();
                g.add("courses", courses(st, Store.page(st.where("courses", c -> i(c, "cat_id") == i(cate, "id")), 1, 4), r.user()));
                groups.add(g);
            }
            return ok(groups);
        });
        server.route("course_list.html", r -> {
            int cate = r.i("cate_id");
            // A cate_id of 0 matches every category, and the type filter applies only when the
            // request sends one.
            List<JsonObject> list = st.where("courses", c -> (cate == 0 || i(c, "cat_id") == cate)
                    && (!r.has("type") || s(c, "type").equals(r.s("type"))));
            return ok(courses(st, Store.page(list, r.i("page"), PAGE), r.user()));
        });
        // 笔试课、面试课、一对一、微课堂：一类课程，分页；label 为列表，面授课带可选的课型和价格
        server.route("course_list1.html", r -> {
            JsonArray rows = new JsonArray();
            // Unlike course_list, this route always filters by type, comparing with whatever
            // r.s("type") gives.
            for (JsonObject c : Store.page(st.where("courses", c -> s(c, "type").equals(r.s("type"))), r.i("page"), PAGE)) {
                JsonObject x = course(st, c, r.user());
                JsonArray labels = new JsonArray();
                // The stored label is a comma string with empty pieces dropped: "a,,b" gives
                // ["a","b"] and "" gives [].
                for (String l : s(c, "label").split(",")) {
                    if (!l.isEmpty()) {
                        labels.add(l);
                    }
                }
                x.add("label", labels);
                // Courses without prices get an empty array, so the client always sees the field.
                x.add("prices", c.has("prices") ? c.get("prices") : new JsonArray());
                rows.add(x);
            }
            return ok(rows);
        });
        server.route("hot_search.html", r -> {
            List<JsonObject> words = st.all("search_keywords");
            // Keywords are sorted by count from high to low before taking the first page, so the
            // most searched come first.
            words.sort(Comparator.comparing((JsonObject o) -> i(o, "count")).reversed());
            JsonArray keywords = new JsonArray();
            for (JsonObject w : Store.page(words, 1, PAGE)) {
                keywords.add(s(w, "keyword"));
            }
            JsonObject data = new JsonObject();
            data.add("keywords", keywords);
            return ok(data);
        });
        server.route("search.html", r -> {
            // The term is trimmed first, so a blank or all-space search is refused and never
            // counted.
            String word = r.s("keywords").trim();
            if (word.isEmpty()) {
                return fail("请输入搜索内容");
            }
            // Each search adds one to the count of a matching keyword record, or creates one,
            // which feeds hot_search.
            JsonObject w = st.first("search_keywords", o -> s(o, "keyword").equals(word));
            if (w == null) {
                w = new JsonObject();
                w.addProperty("keyword", word);
                st.add("search_keywords", w);
            }
            w.addProperty("count", i(w, "count") + 1);
            // Matching is a plain substring test on title, sub_title and label joined together. A
            // word can therefore straddle two fields: title "AB" with sub_title "CD" matches "BC".
            return ok(courses(st, st.where("courses", c -> (s(c, "title") + s(c, "sub_title") + s(c, "label")).contains(word)), r.user()));
        });

        // 课程详情、加入学习、学习记录
        server.route("course_detail.html", r -> {
            // The view count is raised on the stored course itself, before course() copies it.
            JsonObject c = st.find("courses", r.i("course_id"));
            if (c == null) {
                return fail("课程不存在");
            }
            c.addProperty("view", i(c, "view") + 1);
            JsonObject data = new JsonObject();
            data.add("course", course(st, c, r.user()));
            data.add("lubo", chapters(st, c, "lubo", r.user()));
            data.add("zhibo", chapters(st, c, "zhibo", r.user()));
            // The course title is also put at the top level of the answer, beside data.
            JsonObject answer = ok(data);
            answer.addProperty("title", s(c, "title"));
            return answer;
        });
        server.route("gk_add.html", r -> {
            JsonObject c = st.find("courses", r.i("course_id"));
            // Login is checked before the course, so a logged-out user gets the login message even
            // for a bad course_id.
            if (st.user(r.user()) == null) {
                return fail("请先登录");
            }
            // Only free (gk) courses are joined here; the other types go through make_order.
            if (c == null || !"gk".equals(s(c, "type"))) {
                return fail("该课程需购买后学习");
            }
            if (owned(st, r.user(), c)) {
                return fail("您已加入该课程");
            }
            JsonObject m = new JsonObject();
            m.addProperty("member_id", r.user());
            m.addProperty("course_id", i(c, "id"));
            m.addProperty("type", s(c, "type"));
            m.addProperty("add_time", Store.now());
            // The my_courses record is what owned() looks for in a free course.
            st.add("my_courses", m);
            return ok("加入学习成功", null);
        });
        server.route("study_log.html", r -> {
            JsonObject sec = st.find("course_sections", r.i("section_id"));
            // allowTry is true here only, so a trial lesson may log study time without ownership;
            // live, replay, homework and practice pass false.
            JsonObject refused = refuse(st, r.user(), sec, true);
            if (refused != null) {
                return refused;
            }
            // Matches by the study_log_id text and the caller's member id. The first call, with no
            // id, creates a log, and its id goes back in the answer so that later calls update
            // that record.
            JsonObject log = st.first("study_logs", o -> String.valueOf(i(o, "id")).equals(r.s("study_log_id")) && i(o, "member_id") == r.user());
            if (log == null) {
                log = new JsonObject();
                log.addProperty("member_id", r.user());
                st.add("study_logs", log);
            }
            // Course and section are set on every call, and the progress fields are overwritten
            // with the latest values.
            log.addProperty("course_id", i(courseOf(st, sec), "id"));
            log.addProperty("section_id", i(sec, "id"));
            log.addProperty("duration", r.s("duration"));
            log.addProperty("last_time", r.s("last_time"));
            log.addProperty("is_finish", r.i("is_finish"));
            log.addProperty("watch_time", r.i("watch_time"));
            log.addProperty("add_time", Store.now());
            JsonObject data = new JsonObject();
            data.addProperty("study_log_id", String.valueOf(i(log, "id")));
            return ok(data);
        });

        // 评价
        server.route("course_comment_list.html", r -> {
            List<JsonObject> list = new ArrayList<>();
            // Inserting each copy at the head reverses the store's order before paging.
            for (JsonObject o : st.where("course_comments", o -> i(o, "course_id") == r.i("course_id"))) {
                JsonObject x = o.deepCopy();
                // The copy gets the commenter's data from StartApi.putUser, keyed by member_id, so
                // the stored comment stays unchanged.
                StartApi.putUser(st, x, i(o, "member_id"));
                list.add(0, x);
            }
            JsonObject data = new JsonObject();
            // total counts every comment of the course, not just the page returned.
            data.addProperty("total", list.size());
            data.add("comments", GSON.toJsonTree(Store.page(list, r.i("page"), PAGE)));
            return ok(data);
        });
        server.route("course_add_comment.html", r -> {
            JsonObject c = st.find("courses", r.i("course_id"));
            float point;
            try {
                // A point that does not parse becomes -1, so the range check below turns it into
                // the same "choose a rating" failure.
                point = Float.parseFloat(r.s("point"));
            } catch (NumberFormatException e) {
                point = -1;
            }
            if (st.user(r.user()) == null) {
                return fail("请先登录");
            }
            // Only a user who owns the course (joined if free, paid order otherwise) may comment.
            if (c == null || !owned(st, r.user(), c)) {
                return fail("学习该课程后才能评价");
            }
            if (r.s("content").trim().isEmpty()) {
                return fail("请输入您的评价");
            }
            // Bounds are inclusive: "0" and "4.5" pass, while "5.5" and "-1" fail.
            if (point < 0 || point > 5) {
                return fail("请选择评分");
            }
            JsonObject o = new JsonObject();
            o.addProperty("course_id", i(c, "id"));
            o.addProperty("member_id", r.user());
            o.addProperty("content", r.s("content").trim());
            // Stored as the float's text, for example "4.5" or "5.0", which course() parses back
            // when averaging.
            o.addProperty("point", String.valueOf(point));
            o.addProperty("open", 1);
            o.addProperty("add_time", Store.now());
            st.add("course_comments", o);
            return ok("评价成功", null);
        });

        // 订单、优惠券、支付数据（订单始终未支付）
        server.route("make_order.html", r -> {
            int user = r.user();
            JsonObject c = st.find("courses", r.i("course_id"));
            if (st.user(user) == null) {
                return fail("请先登录");
            }
            // Free courses are refused here, since gk_add joins them without an order.
            if (c == null || "gk".equals(s(c, "type"))) {
                return fail("该课程无需购买");
            }
            if (owned(st, user, c)) {
                return fail("您已购买该课程");
            }
            // 面授课按所选价格下单，价格须是课程的价格之一
            List<String> prices = new ArrayList<>();
            // Collects the value text of each listed price. A sent money must equal one of them
            // exactly as text, so "199" does not match "199.00".
            for (JsonElement p : c.has("prices") ? c.getAsJsonArray("prices") : new JsonArray()) {
                prices.add(s(p.getAsJsonObject(), "value"));
            }
            if (r.has("money") && !prices.contains(r.s("money"))) {
                return fail("价格有误");
            }
            // Without a money parameter, the course's own money is charged.
            String money = r.has("money") ? r.s("money") : s(c, "money");
            // Reuses the caller's unpaid, unexpired order for this course if one exists. Calling
            // make_order again then reprices that order and changes its coupon rather than making
            // a second one.
            JsonObject o = st.first("orders", x -> i(x, "member_id") == user && i(x, "course_id") == i(c, "id") && i(x, "paid") == 0 && !expired(x));
            // The coupon is checked against this course type and the chosen price, so a price
            // switch can make a coupon unusable.
            JsonObject coupon = r.has("coupon_id") ? usableCoupon(st, user, r.i("coupon_id"), s(c, "type"), money) : null;
            if (r.has("coupon_id") && coupon == null) {
                return fail("该优惠券不可用");
            }
            // Only a new order gets the copied course fields and a trade number. A reused order
            // keeps its first add_time, so reuse does not extend its expiry.
            if (o == null) {
                o = new JsonObject();
                o.addProperty("member_id", user);
                o.addProperty("course_id", i(c, "id"));
                for (String key : new String[]{"cat_id", "type", "title", "sub_title", "validate"}) {
                    o.add(key, c.get(key));
                }
                o.addProperty("paid", 0);
                o.addProperty("add_time", Store.now());
                st.add("orders", o);
                // Reads the order's id, so it comes after st.add. The result is "KC", then the
                // current time, then the id.
                o.addProperty("out_trade_no", "KC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i(o, "id"));
            }
            // The cut is capped at the price: a 50 coupon on a 30 price gives reduce 30 and
            // real_money 0.
            float reduce = coupon == null ? 0 : Math.min(i(coupon, "money"), Float.parseFloat(money));
            o.addProperty("money", money);
            o.addProperty("coupon_id", coupon == null ? 0 : i(coupon, "coupon_id"));
            o.addProperty("reduce_money", reduce);
            // Rounded to cents: money "99.9" with reduce 10 gives round(8990) / 100 = 89.9.
            o.addProperty("real_money", Math.round((Float.parseFloat(money) - reduce) * 100) / 100f);
            JsonObject data = o.deepCopy();
            data.addProperty("order_id", i(o, "id"));
            data.addProperty("subject", s(o, "title"));
            // Counts the coupons that fit the order's type and money, as my_coupon would list them
            // for this order.
            data.addProperty("coupon_count", usableCoupons(st, user, s(o, "type"), money).size());
            return ok(data);
        });
        server.route("my_coupon.html", r -> {
            // 从确认订单进入时只列出这笔订单可用的券
            JsonObject o = r.has("order_id") ? st.find("orders", r.i("order_id")) : null;
            if (r.has("order_id") && (o == null || i(o, "member_id") != r.user())) {
                return fail("订单不存在");
            }
            List<JsonObject> mine = o == null ? st.where("coupons", x -> i(x, "member_id") == r.user())
                    : usableCoupons(st, r.user(), s(o, "type"), s(o, "money"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : mine) {
                JsonObject y = x.deepCopy();
                // Status is computed at read time from is_used and end_time by couponStatus().
                y.addProperty("status", couponStatus(x));
                list.add(0, y);
            }
            return ok(list);
        });
        server.route("get_pay.html", r -> {
            JsonObject o = st.find("orders", r.i("order_id"));
            if (o == null || i(o, "member_id") != r.user()) {
                return fail("订单不存在");
            }
            // A paid order is refused first, so the expiry check below only ever sees unpaid ones.
            if (i(o, "paid") == 1) {
                return fail("订单已支付");
            }
            if (expired(o)) {
                return fail("订单已过期，请重新下单");
            }
            // real_money is written to two decimals, so 89.9 becomes "89.90".
            String no = s(o, "out_trade_no"), amount = String.format("%.2f", o.get("real_money").getAsFloat());
            JsonObject data = new JsonObject();
            data.addProperty("order_id", i(o, "id"));
            if ("ali".equals(r.s("pay_type"))) {
                // The Alipay string is the trade number, subject and amount as query pairs,
                // followed by a sign that is the md5 of exactly that text.
                String info = "out_trade_no=" + no + "&subject=" + s(o, "title") + "&total_amount=" + amount;
                data.addProperty("pay", info + "&sign=" + md5(info));
            } else if ("wx".equals(r.s("pay_type"))) {
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "YOUR_WX_APP_ID");
                pay.addProperty("partnerid", "YOUR_WX_MCH_ID");
                // prepayid is "wx" plus the trade number. noncestr is 16 hex characters taken from
                // md5 of the number plus System.nanoTime, so it changes on every call.
                pay.addProperty("prepayid", "wx" + no);
                pay.addProperty("noncestr", md5(no + System.nanoTime()).substring(0, 16));
                pay.addProperty("timestamp", String.valueOf(now()));
                // The sign is the upper-case md5 of the pay object's JSON text, taken before sign
                // itself is added, with the amount appended.
                pay.addProperty("sign", md5(pay.toString() + amount).toUpperCase());
                data.add("pay", pay);
            } else {
                return fail("请选择支付方式");
            }
            // Records only which method was asked for; paid stays 0.
            o.addProperty("pay_type", r.s("pay_type"));
            return ok(data);
        });

        // 直播、回放
        server.route("get_live_data.html", r -> {
            JsonObject sec = st.find("course_sections", r.i("section_id"));
            // No trial allowance here. Past this check sec is not null, because refuse() fails on
            // a null section.
            JsonObject refused = refuse(st, r.user(), sec, false);
            if (refused != null) {
                return refused;
            }
            if (!sec.has("room_id")) {
                return fail("本节没有直播");
            }
            if (finished(sec)) {
                return fail("直播已结束，请观看回放");
            }
            // Entry opens 30 minutes (1800 s) before start: a live 40 minutes away (2400 s) is
            // refused, one 20 minutes away is allowed, and one already started passes.
            if (i(sec, "start_time") - now() > 30 * 60) {
                return fail("请在上课开始30分钟之内进入直播间");
            }
            JsonObject u = st.user(r.user()), live = new JsonObject();
            live.addProperty("roomID", s(sec, "room_id"));
            // The room sign is the md5 of the room id followed by the user id, so it differs per
            // viewer.
            live.addProperty("apiSign", md5(s(sec, "room_id") + r.user()));
            live.addProperty("userName", s(u, "nickname"));
            live.addProperty("userAvatar", s(u, "avatar"));
            live.addProperty("userNumber", r.user());
            live.addProperty("userRole", 0);
            live.addProperty("groupID", 0);
            JsonObject data = new JsonObject();
            data.add("live_data", live);
            return ok(data);
        });
        server.route("get_hf_data.html", r -> {
            JsonObject sec = st.find("course_sections", r.i("section_id"));
            JsonObject refused = refuse(st, r.user(), sec, false);
            if (refused != null) {
                return refused;
            }
            // 直播结束且已生成回放时 hf_status 为 100
            String room = finished(sec) ? s(sec, "hf_room_id") : "";
            JsonObject hf = new JsonObject();
            hf.addProperty("hf_status", room.isEmpty() ? 0 : 100);
            hf.addProperty("hf_room_id", room);
            hf.addProperty("hf_token", room.isEmpty() ? "" : md5(room + r.user()));
            hf.addProperty("hf_name", s(sec, "title") + s(sec, "sub_title"));
            JsonObject data = new JsonObject();
            data.add("hf_data", hf);
            return ok(data);
        });

        // 课前作业
        server.route("course_zy_new.html", r -> {
            int user = r.user();
            JsonObject sec = st.find("course_sections", r.i("section_id"));
            JsonObject refused = refuse(st, user, sec, false);
            if (refused != null) {
                return refused;
            }
            // Takes the first homework stored for the section.
            JsonObject hw = st.first("section_homework", o -> i(o, "section_id") == i(sec, "id"));
            if (hw == null) {
                return fail("本节暂无作业");
            }
            // Each user has at most one log per section, made on first view with answer_type 0
            // (unanswered). answer_log stays null until zy_submit sets a type.
            JsonObject log = homeworkLog(st, user, i(sec, "id"));
            if (log == null) {
                log = new JsonObject();
                log.addProperty("member_id", user);
                log.addProperty("section_id", i(sec, "id"));
                log.addProperty("homework_id", i(hw, "id"));
                log.addProperty("title", s(hw, "title"));
                log.addProperty("answer_type", 0);
                log.addProperty("is_yue", 0);
                st.add("homework_logs", log);
            }
            JsonObject data = new JsonObject();
            data.addProperty("zy_log_id", i(log, "id"));
            data.add("timu", hw);
            data.add("answer_log", i(log, "answer_type") == 0 ? null : log);
            return ok(data);
        });
        server.route("zy_submit_new.html", r -> {
            JsonObject log = st.find("homework_logs", r.i("zy_log_id"));
            if (log == null || i(log, "member_id") != r.user()) {
                return fail("作业不存在");
            }
            // Resubmitting overwrites the earlier answer until the teacher marks is_yue 1.
            if (i(log, "is_yue") == 1) {
                return fail("作业已批阅，不能再提交");
            }
            // Types: 1 text, 2 photos, 3 PDF upload, 4 document upload. Any other value, or a type
            // without its content, is refused.
            int type = r.i("answer_type");
            JsonArray photos = server.photos(r);
            String content = type == 1 ? r.s("zy_content").trim() : "";
            // For types 3 and 4 the content is the uploaded file's result. If no file is sent,
            // content stays "" and the check below fails.
            if ((type == 3 || type == 4) && r.files.containsKey("zy_content")) {
                content = server.upload(r.files.get("zy_content"), type == 3 ? "pdf" : "doc");
            }
            if (type < 1 || type > 4 || (type == 2 ? photos.size() == 0 : content.isEmpty())) {
                return fail("提交的作业不能为空");
            }
            log.addProperty("answer_type", type);
            log.addProperty("zy_content", content);
            // Photos are stored whatever the type, replacing the previous ones.
            log.add("photos", photos);
            log.addProperty("add_time", Store.now());
            return ok("提交成功，等待老师批阅", null);
        });

        // 小节练习及报告
        server.route("course_zy.html", r -> {
            int user = r.user();
            JsonObject sec = st.find("course_sections", r.i("section_id"));
            JsonObject refused = refuse(st, user, sec, false);
            if (refused != null) {
                return refused;
            }
            // Only questions named in the section's timu_ids and present in the bank count.
            List<JsonObject> timus = practice(st, sec);
            if (timus.isEmpty()) {
                return fail("本节暂无练习");
            }
            // Reuses the caller's open (done 0) log for this section, so reopening the page
            // resumes it. After zy_jj the next visit starts a new log.
            JsonObject log = st.first("zy_logs", o -> i(o, "member_id") == user && i(o, "section_id") == i(sec, "id") && i(o, "done") == 0);
            if (log == null) {
                log = new JsonObject();
                log.addProperty("member_id", user);
                log.addProperty("section_id", i(sec, "id"));
                log.addProperty("done", 0);
                log.addProperty("use_time", 0);
                log.addProperty("add_time", Store.now());
                st.add("zy_logs", log);
                // 小节练习页（question.ZuoLianxiFragment）经 exercise_submit 作答：配一条题库作答记录
                List<Integer> ids = new ArrayList<>();
                for (JsonObject q : timus) {
                    ids.add(i(q, "id"));
                }
                // The paired question-bank log lets answers given through exercise_submit be found
                // later by answer(), through exercise_log_id.
                log.addProperty("exercise_log_id", i(QuestionApi.startLog(st, user, QuestionApi.COURSE, i(sec, "id"), s(sec, "title"), ids), "id"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject q : timus) {
                // Each question comes back with the caller's current answer merged in, from either
                // source.
                list.add(timu(st, q, user, answer(st, log, q)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("zy_log_id", String.valueOf(i(log, "id")));
            data.addProperty("exercise_log_id", String.valueOf(i(log, "exercise_log_id")));
            data.add("timu", list);
            return ok(data);
        });
        server.route("zy_submit.html", r -> {
            JsonObject log = st.find("zy_logs", r.i("zy_log_id"));
            // Only the caller's own open log accepts answers; a handed-in log refuses them.
            if (log == null || i(log, "member_id") != r.user() || i(log, "done") == 1) {
                return fail("练习不存在或已交卷");
            }
            JsonObject q = st.find("questions", r.i("timu_id"));
            // The question must be one of this section's practice questions.
            if (q == null || !practice(st, st.find("course_sections", i(log, "section_id"))).contains(q)) {
                return fail("题目不存在");
            }
            String my = r.s("my_answer").trim();
            JsonArray photos = server.photos(r);
            // tixing 8 is treated as a written answer. It may be given as text, photos or audio,
            // and only all three missing is refused.
            boolean written = i(q, "tixing") == 8;
            if (written && my.isEmpty() && photos.size() == 0 && !r.files.containsKey("audio")) {
                return fail("您的回答不能为空");
            }
            // 选择题按选项集合判对错；主观题待老师批阅（right_false 2）
            boolean right = !written && !my.isEmpty() && QuestionApi.letters(my).equals(QuestionApi.letters(s(q, "option_answer")));
            // Any earlier answer to this question in this log is dropped first, so each log holds
            // at most one answer per question.
            st.remove("zy_answers", o -> i(o, "zy_log_id") == i(log, "id") && i(o, "timu_id") == i(q, "id"));
            JsonObject a = new JsonObject();
            a.addProperty("zy_log_id", i(log, "id"));
            a.addProperty("timu_id", i(q, "id"));
            a.addProperty("my_answer", my);
            // Written answers are stored as 2 (awaiting grading) and score 0; choice answers score
            // worth(q) only when right.
            a.addProperty("right_false", written ? 2 : right ? 1 : 0);
            a.addProperty("my_score", right ? worth(q) : 0);
            a.add("photos", photos);
            a.addProperty("audio", r.files.containsKey("audio") ? server.upload(r.files.get("audio"), "mp3") : "");
            st.add("zy_answers", a);
            // use_time keeps the latest value sent, not a sum.
            log.addProperty("use_time", r.i("use_time"));
            return ok("提交成功", null);
        });
        server.route("zy_jj.html", r -> {
            JsonObject log = st.find("zy_logs", r.i("zy_log_id"));
            if (log == null || i(log, "member_id") != r.user() || i(log, "done") == 1) {
                return fail("练习不存在或已交卷");
            }
            // Closing the log also marks the paired question-bank log submitted, so neither side
            // accepts the sitting as open.
            log.addProperty("done", 1);
            log.addProperty("use_time", r.i("use_time"));
            JsonObject paired = st.find("question_logs", i(log, "exercise_log_id"));
            if (paired != null) {
                paired.addProperty("is_submit", 1);
            }
            log.addProperty("jj_time", Store.now());
            JsonObject data = new JsonObject();
            data.addProperty("zy_log_id", String.valueOf(i(log, "id")));
            return ok("交卷成功", data);
        });
        server.route("zy_report.html", r -> {
            // Of the caller's handed-in logs for the section, the last one the store returns is
            // used.
            List<JsonObject> logs = st.where("zy_logs", o -> i(o, "member_id") == r.user()
                    && i(o, "section_id") == r.i("section_id") && i(o, "done") == 1);
            if (logs.isEmpty()) {
                return fail("暂无练习报告");
            }
            JsonObject log = logs.get(logs.size() - 1), sec = st.find("course_sections", i(log, "section_id"));
            List<JsonObject> timus = practice(st, sec);
            // yue starts at 1 and drops to 0 if any answer still awaits grading. Unanswered
            // questions count as wrong. With three 5-point questions (one right, one unanswered,
            // one written) the result is right 1, wrong 1, score 5, total 15, is_yue 0.
            int right = 0, wrong = 0, score = 0, total = 0, yue = 1;
            JsonArray card = new JsonArray();
            for (JsonObject q : timus) {
                JsonObject a = answer(st, log, q), c = new JsonObject();
                int rf = a == null ? 0 : i(a, "right_false");
                right += rf == 1 ? 1 : 0;
                wrong += rf == 0 ? 1 : 0;
                yue = rf == 2 ? 0 : yue;
                score += a == null ? 0 : i(a, "my_score");
                total += worth(q);
                c.addProperty("timu_id", i(q, "id"));
                c.addProperty("num", card.size() + 1);
                c.addProperty("right_false", rf);
                card.add(c);
            }
            int used = i(log, "use_time");
            JsonObject info = new JsonObject();
            info.addProperty("log_id", i(log, "id"));
            info.addProperty("title", s(sec, "title") + s(sec, "sub_title"));
            info.addProperty("cat_name", s(courseOf(st, sec), "title"));
            info.addProperty("jj_time", s(log, "jj_time"));
            // Seconds become minutes and seconds: 125 gives 2分5秒. The same text is also sent as
            // user_time.
            info.addProperty("use_time", used / 60 + "分" + used % 60 + "秒");
            info.addProperty("user_time", used / 60 + "分" + used % 60 + "秒");
            info.addProperty("score", String.valueOf(score));
            info.addProperty("total_score", String.valueOf(total));
            info.addProperty("right_count", right);
            info.addProperty("wrong_count", wrong);
            info.addProperty("total_count", timus.size());
            info.addProperty("is_yue", yue);
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("card", card);
            return ok(data);
        });
        server.route("zy_review.html", r -> {
            // Unlike the report, this route reads any of the caller's logs, open or handed in.
            JsonObject log = st.find("zy_logs", r.i("log_id"));
            if (log == null || i(log, "member_id") != r.user()) {
                return fail("练习记录不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject q : practice(st, st.find("course_sections", i(log, "section_id")))) {
                JsonObject a = answer(st, log, q);
                // With is_wrong 1, only unanswered or wrong questions are kept; right (1) and
                // awaiting-grading (2) answers are left out.
                if (r.i("is_wrong") != 1 || a == null || i(a, "right_false") == 0) {
                    list.add(timu(st, q, r.user(), a));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("log_id", String.valueOf(i(log, "id")));
            data.addProperty("use_time", i(log, "use_time"));
            data.add("timus", list);
            return ok(data);
        });

        // 近期直播、往期回放各自的完整列表，分页
        server.route("course_jq.html", r -> ok(recent(st, "近期直播", false, r).get("course")));
        server.route("course_wq.html", r -> ok(recent(st, "往期回放", true, r).get("course")));
        // 近期直播：未结束的直播课在前，往期回放在后
        server.route("course_recent.html", r -> {
            JsonArray groups = new JsonArray();
            groups.add(recent(st, "近期直播", false, r));
            groups.add(recent(st, "往期回放", true, r));
            return ok(groups);
        });

        // 一对一约课
        server.route("ydy_appointment.html", r -> {
            int user = r.user();
            JsonObject c = st.find("courses", r.i("course_id"));
            // The date is normalised by MineApi.format; the null check below treats a null result
            // as an unusable date.
            String date = MineApi.format(r.s("date"), "yyyy-M-d"), from = r.s("start_time"), to = r.s("end_time");
            if (st.user(user) == null) {
                return fail("请先登录");
            }
            if (c == null || "gk".equals(s(c, "type")) || !owned(st, user, c)) {
                return fail("请先购买课程");
            }
            // Times must be two-digit HH:mm, so text comparison orders them: "09:00" < "10:30". An
            // equal or reversed range is refused.
            if (date == null || !from.matches("\\d\\d:\\d\\d") || !to.matches("\\d\\d:\\d\\d") || from.compareTo(to) >= 0) {
                return fail("请选择上课时间");
            }
            // 同一位老师同一天的时段不能重叠；预约存成“我的课表”读的形式（date、start、end 为 HH:mm）
            if (st.first("appointments", o -> i(st.find("courses", i(o, "course_id")), "teacher_id") == i(c, "teacher_id")
                    && date.equals(MineApi.format(s(o, "date"), "yyyy-M-d"))
                    && s(o, "start").compareTo(to) < 0 && from.compareTo(s(o, "end")) < 0) != null) {
                return fail("该时间段已被预约");
            }
            JsonObject a = new JsonObject();
            a.addProperty("member_id", user);
            a.addProperty("course_id", i(c, "id"));
            a.addProperty("date", date);
            a.addProperty("start", from);
            a.addProperty("end", to);
            st.add("appointments", a);
            // 一对一教室：房间号与老师、学生的进入码
            String room = new SimpleDateFormat("yyMMdd").format(new SimpleDateFormat("yyyy-M-d").parse(date)) + String.format("%05d", i(a, "id"));
            String code = md5(room + user).toUpperCase();
            a.addProperty("teacher_code", "T" + code.substring(0, 4));
            a.addProperty("student_code", "S" + code.substring(4, 8));
            a.addProperty("room_id", room);
            a.addProperty("hf_status", 0);
            a.addProperty("hf_room_id", "");
            a.addProperty("hf_token", "");
            a.addProperty("add_time", Store.now());
            return ok("预约成功", null);
        });
    }

    /**
     * Seconds, the unit of start_time.
     */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A free course is the user's once joined; any other once a paid order of it exists. */
    static boolean owned(Store st, int user, JsonObject c) {
        String kind = "gk".equals(s(c, "type")) ? "my_courses" : "orders";
        return st.first(kind, o -> i(o, "member_id") == user && i(o, "course_id") == i(c, "id")
                && ("my_courses".equals(kind) || i(o, "paid") == 1)) != null;
    }

    /** An unpaid order made more than ORDER_HOURS ago. */
    static boolean expired(JsonObject order) {
        // The cutoff is written in the same fixed-width pattern as add_time, so text comparison
        // orders times. An order made 25 hours ago sorts before the cutoff and is expired. Paid
        // orders never expire.
        String limit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - ORDER_HOURS * 3600_000L));
        return i(order, "paid") == 0 && s(order, "add_time").compareTo(limit) < 0;
    }

    /** Why the user may not use this lesson (null when allowed); a trial lesson is open when allowTry. */
    private static JsonObject refuse(Store st, int user, JsonObject sec, boolean allowTry) {
        // Checks run in order: login, then course (a null section or a section whose chapter or
        // course is missing both fail), then ownership for non-free courses unless a trial is
        // allowed.
        JsonObject c = sec == null ? null : courseOf(st, sec);
        if (st.user(user) == null) {
            return fail("请先登录");
        }
        if (c == null) {
            return fail("课程不存在");
        }
        if (!"gk".equals(s(c, "type")) && !owned(st, user, c) && !(allowTry && i(sec, "allow_try") == 1)) {
            return fail("请先购买课程");
        }
        return null;
    }

    /**
     * Section to chapter to course; null if either lookup misses.
     */
    private static JsonObject courseOf(Store st, JsonObject sec) {
        JsonObject ch = st.find("course_chapters", i(sec, "chapter_id"));
        return ch == null ? null : st.find("courses", i(ch, "course_id"));
    }

    /**
     * Gathers the sections of every chapter of the course in chapter order; a kind of null means
     * both lubo and zhibo.
     */
    private static List<JsonObject> sections(Store st, JsonObject c, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ch : st.where("course_chapters", o -> i(o, "course_id") == i(c, "id") && (kind == null || s(o, "kind").equals(kind)))) {
            list.addAll(st.where("course_sections", o -> i(o, "chapter_id") == i(ch, "id")));
        }
        return list;
    }

    private static boolean finished(JsonObject sec) {
        // A section without start_time is never finished. With start 1000 and minutes 90 it is
        // finished from 6400.
        return sec.has("start_time") && now() >= sec.get("start_time").getAsLong() + i(sec, "minutes") * 60L;
    }

    /** A course as the lists and the detail read it: counts, rating and what the viewer owns. */
    static JsonObject course(Store st, JsonObject c, int user) {
        // Works on a copy, so the per-viewer fields never reach the stored course.
        JsonObject x = c.deepCopy();
        List<JsonObject> comments = st.where("course_comments", o -> i(o, "course_id") == i(c, "id"));
        float sum = 0;
        for (JsonObject o : comments) {
            sum += Float.parseFloat(s(o, "point"));
        }
        // The mean is rounded to one decimal: points 4, 5, 5 give 140 / 3 = 46.67, rounded to 47,
        // so 4.7. No comments gives 0.
        float score = comments.isEmpty() ? 0 : Math.round(sum * 10 / comments.size()) / 10f;
        x.addProperty("score", score);
        x.addProperty("star", score);
        x.addProperty("comment", comments.size());
        // 课时：按小节数；一对一课没有小节，用课程自带的课时数
        int lessons = sections(st, c, null).size();
        // Falls back to the course's own keshi only when it has no sections at all.
        x.addProperty("keshi", lessons == 0 ? i(c, "keshi") : lessons);
        int owned = owned(st, user, c) ? 1 : 0;
        x.addProperty("is_buyed", owned);
        x.addProperty("buyed", owned);
        // Only a paid order's id is given; unpaid orders give 0.
        JsonObject order = st.first("orders", o -> i(o, "member_id") == user && i(o, "course_id") == i(c, "id") && i(o, "paid") == 1);
        x.addProperty("order_id", order == null ? 0 : i(order, "id"));
        // 直播状态：正在上课 / 还有未开始的直播
        long now = now();
        String bo = "";
        for (JsonObject sec : sections(st, c, "zhibo")) {
            // Once any unfinished live has begun, 直播中 sticks. Otherwise any future start sets
            // 即将直播, and later sections do not overwrite a value already set.
            if (sec.has("start_time") && !finished(sec)) {
                bo = sec.get("start_time").getAsLong() <= now ? "直播中" : bo.isEmpty() ? "即将直播" : bo;
            }
        }
        x.addProperty("bo_status", bo);
        x.addProperty("index", 0);
        // 1 only when the course has live sections and no recorded ones.
        x.addProperty("liveOrLubo", sections(st, c, "lubo").isEmpty() && !sections(st, c, "zhibo").isEmpty() ? 1 : 0);
        return x;
    }

    private static JsonArray courses(Store st, List<JsonObject> list, int user) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : list) {
            rows.add(course(st, c, user));
        }
        return rows;
    }

    /** The lubo or zhibo chapters of a course with their lessons and the user's homework state. */
    private static JsonArray chapters(Store st, JsonObject c, String kind, int user) {
        // Lessons are open for a free course or one the viewer owns; trial lessons are open to
        // everyone.
        boolean open = "gk".equals(s(c, "type")) || owned(st, user, c);
        JsonArray list = new JsonArray();
        for (JsonObject ch : st.where("course_chapters", o -> i(o, "course_id") == i(c, "id") && s(o, "kind").equals(kind))) {
            JsonObject g = ch.deepCopy();
            JsonArray secs = new JsonArray();
            for (JsonObject sec : st.where("course_sections", o -> i(o, "chapter_id") == i(ch, "id"))) {
                JsonObject x = sec.deepCopy(), log = homeworkLog(st, user, i(sec, "id"));
                x.addProperty("pid", i(ch, "id"));
                x.addProperty("is_finish", finished(sec) ? 1 : 0);
                // 未购买只给试听课的视频地址
                if (!open && i(sec, "allow_try") != 1) {
                    x.addProperty("video_link", "");
                }
                boolean practiced = st.first("zy_logs", o -> i(o, "member_id") == user
                        && i(o, "section_id") == i(sec, "id") && i(o, "done") == 1) != null;
                // Counts homework records plus practice questions, so a section with one homework
                // and three questions shows 4.
                x.addProperty("zy_count", st.where("section_homework", o -> i(o, "section_id") == i(sec, "id")).size() + practice(st, sec).size());
                // Done once any practice log for the section is handed in or the homework has an
                // answer type set.
                x.addProperty("zy_done", practiced || (log != null && i(log, "answer_type") > 0) ? 1 : 0);
                x.addProperty("is_yue", log == null ? 0 : i(log, "is_yue"));
                secs.add(x);
            }
            g.add("sections", secs);
            list.add(g);
        }
        return list;
    }

    private static JsonObject homeworkLog(Store st, int user, int section) {
        return st.first("homework_logs", o -> i(o, "member_id") == user && i(o, "section_id") == section);
    }

    /** The section's practice questions, from the shared question bank. */
    private static List<JsonObject> practice(Store st, JsonObject sec) {
        List<JsonObject> list = new ArrayList<>();
        // A null section or one without timu_ids gives an empty list. Ids missing from the bank
        // are skipped, keeping the stored order of the rest.
        for (JsonElement id : sec != null && sec.has("timu_ids") ? sec.getAsJsonArray("timu_ids") : new JsonArray()) {
            JsonObject q = st.find("questions", id.getAsInt());
            if (q != null) {
                list.add(q);
            }
        }
        return list;
    }

    /** The user's answer to a practice question, from zy_submit or else from exercise_submit (the paired log). */
    private static JsonObject answer(Store st, JsonObject log, JsonObject q) {
        JsonObject a = st.first("zy_answers", o -> i(o, "zy_log_id") == i(log, "id") && i(o, "timu_id") == i(q, "id"));
        // The bank answer is looked up only through the paired log and is used only when no
        // zy_answers record exists. It is copied, so the score and photos added never reach the
        // bank record.
        JsonObject e = st.first("question_answers", o -> log.has("exercise_log_id") && i(o, "log_id") == i(log, "exercise_log_id") && i(o, "timu_id") == i(q, "id"));
        if (a == null && e != null) {
            a = e.deepCopy();
            a.addProperty("my_score", i(e, "right_false") == 1 ? worth(q) : 0);
            a.add("photos", new JsonArray());
        }
        return a;
    }

    /** 未设分值的题每题 5 分 */
    private static int worth(JsonObject q) {
        return q.has("score") ? i(q, "score") : 5;
    }

    /** A practice question with the user's answer, as the practice and analysis screens read it. */
    private static JsonObject timu(Store st, JsonObject q, int user, JsonObject a) {
        JsonObject t = q.deepCopy();
        t.addProperty("right_answer", s(q, "option_answer"));
        t.addProperty("score", worth(q));
        t.addProperty("my_answer", a == null ? "" : s(a, "my_answer"));
        t.addProperty("right_false", a == null ? 0 : i(a, "right_false"));
        t.addProperty("my_score", a == null ? 0 : i(a, "my_score"));
        // Photos come from the answer: a zy_submit array, or the empty array answer() adds to bank
        // answers.
        t.add("photos", a == null ? new JsonArray() : a.get("photos"));
        t.addProperty("audio", a == null ? "" : s(a, "audio"));
        t.addProperty("answer_log_id", a == null ? 0 : i(a, "id"));
        t.addProperty("is_yue", a == null ? 0 : i(a, "is_yue"));
        t.addProperty("teacher_remark", a == null ? "" : s(a, "teacher_remark"));
        t.addProperty("teacher_audio", a == null ? "" : s(a, "teacher_audio"));
        // Collected when a question_collects record of this user has tk_id equal to the question
        // id.
        t.addProperty("is_collect", st.first("question_collects", o -> i(o, "member_id") == user && i(o, "tk_id") == i(q, "id")) == null ? 0 : 1);
        return t;
    }

    /** 1 usable, 2 used, 3 expired. */
    private static int couponStatus(JsonObject coupon) {
        // Dates compare as yyyy.MM.dd text, so end_time must use the same pattern. On the end date
        // itself the coupon is still usable, and used outranks expired.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        return i(coupon, "is_used") == 1 ? 2 : today.compareTo(s(coupon, "end_time")) > 0 ? 3 : 1;
    }

    /** The user's usable course coupons for a course of this type at this price. */
    private static List<JsonObject> usableCoupons(Store st, int user, String type, String money) {
        // A coupon fits when it is the user's, usable, for courses, either untyped or of this
        // course type, and its money_limit does not exceed the price. A money that is not a number
        // makes Float.parseFloat throw.
        return st.where("coupons", o -> i(o, "member_id") == user && couponStatus(o) == 1 && "course".equals(s(o, "use_type"))
                && (s(o, "course_type").isEmpty() || s(o, "course_type").equals(type)) && i(o, "money_limit") <= Float.parseFloat(money));
    }

    private static JsonObject usableCoupon(Store st, int user, int couponId, String type, String money) {
        for (JsonObject o : usableCoupons(st, user, type, money)) {
            // Matches the coupon_id field, the same value make_order stores on the order.
            if (i(o, "coupon_id") == couponId) {
                return o;
            }
        }
        return null;
    }

    /** One group of the recent live list: courses with lives still to come, or with past lives. */
    private static JsonObject recent(Store st, String title, boolean past, Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.all("courses")) {
            String time = "";
            for (JsonObject sec : sections(st, c, "zhibo")) {
                String at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(i(sec, "start_time") * 1000L));
                // For upcoming lives the earliest unfinished start is kept; for past ones the
                // latest finished start. A course with no qualifying section is left out.
                if (sec.has("start_time") && finished(sec) == past && (time.isEmpty() || past == at.compareTo(time) > 0)) {
                    time = at;
                }
            }
            if (!time.isEmpty()) {
                JsonObject x = course(st, c, r.user());
                x.addProperty("add_time", time);
                rows.add(x);
            }
        }
        // Sorted by that time, earliest first; past groups are reversed so the newest replay comes
        // first.
        rows.sort(Comparator.comparing(o -> s(o, "add_time")));
        if (past) {
            Collections.reverse(rows);
        }
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.add("course", GSON.toJsonTree(Store.page(rows, r.i("page"), PAGE)));
        return g;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Pads to 32 lower-case hex characters, so leading zero bytes still give a fixed-length
        // string.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
