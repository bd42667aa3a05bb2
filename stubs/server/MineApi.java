/*
 * Part of the stand-in server (see StubServer): the user's own pages - the mine header, nickname,
 * logout, points and the points shop, course orders, the timetable and appointments, my posts and
 * my courses.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.i;
import static server.Store.s;

class MineApi {
    /** A class may be entered from this many minutes before its start (status 1 即将开始). */
    static final int SOON = 30;

    static void register(StubServer server) {
        Store st = server.store;
        // 预约：种子数据给出距服务启动的分钟数（start_in）和时长（minutes），这里换成日期和起止时间
        long started = System.currentTimeMillis();
        for (JsonObject a : st.where("appointments", o -> o.has("start_in"))) {
            Date from = new Date(started + a.remove("start_in").getAsInt() * 60_000L);
            Date to = new Date(from.getTime() + a.remove("minutes").getAsInt() * 60_000L);
            a.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(from));
            a.addProperty("start", new SimpleDateFormat("HH:mm").format(from));
            a.addProperty("end", new SimpleDateFormat("HH:mm").format(to));
        }
        server.route("my.html", r -> {
            JsonObject u = st.user(r.user());
            if (u == null) {
                return fail("请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("user_id", i(u, "id"));
            data.addProperty("nickname", s(u, "nickname"));
            data.addProperty("avatar", s(u, "avatar"));
            data.addProperty("mobile", s(u, "mobile"));
            data.addProperty("point", point(st, i(u, "id")));
            return ok(data);
        });
        server.route("my_nickname.html", r -> {
            JsonObject u = st.user(r.user());
            if (u == null) {
                return fail("请先登录");
            }
            if (r.s("nickname").trim().isEmpty()) {
                return fail("请输入昵称");
            }
            u.addProperty("nickname", r.s("nickname").trim());
            return ok("修改成功", null);
        });
        server.route("logout.html", r -> {
            JsonObject u = st.user(r.user());
            if (u == null) {
                return fail("请先登录");
            }
            u.remove("token");
            return ok("退出成功", null);
        });

        // 积分
        server.route("my_point.html", r -> {
            if (st.user(r.user()) == null) {
                return fail("请先登录");
            }
            JsonObject data = st.first("point_rules", o -> true).deepCopy();
            data.remove("id");
            data.addProperty("point", point(st, r.user()));
            return ok(data);
        });
        server.route("point_log.html", r -> {
            List<JsonObject> list = st.where("point_logs", o -> i(o, "member_id") == r.user());
            list.sort(Comparator.comparing((JsonObject o) -> i(o, "id")).reversed());
            return ok(list);
        });
        server.route("point_product_list.html", r -> {
            List<JsonObject> list = st.where("point_products", o -> i(o, "open") == 1);
            list.sort(Comparator.comparing(o -> i(o, "sort")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : list) {
                JsonObject x = new JsonObject();
                x.addProperty("id", i(p, "id"));
                x.addProperty("title", s(p, "title"));
                x.addProperty("photo", s(p, "photo"));
                x.addProperty("price", i(p, "price"));
                out.add(x);
            }
            return ok(out);
        });
        server.route("point_product_detail.html", r -> {
            JsonObject p = st.find("point_products", r.i("id"));
            if (p == null || i(p, "open") != 1) {
                return fail("商品不存在");
            }
            JsonObject d = p.deepCopy();
            int buyed = 0;
            for (JsonObject o : st.where("point_orders", o -> i(o, "product_id") == i(p, "id"))) {
                buyed += i(o, "num");
            }
            d.addProperty("buyed", buyed);
            return ok(d);
        });
        server.route("point_cart.html", r -> {
            JsonObject p = st.find("point_products", r.i("id"));
            if (st.user(r.user()) == null || p == null || i(p, "open") != 1) {
                return fail("商品不存在");
            }
            int num = Math.max(1, r.i("num"));
            JsonObject product = new JsonObject();
            product.addProperty("id", i(p, "id"));
            product.addProperty("title", s(p, "title"));
            product.addProperty("photo", s(p, "photo"));
            product.addProperty("price", i(p, "price"));
            product.addProperty("num", num);
            JsonObject data = new JsonObject();
            data.add("address", ShopApi.defaultAddress(st, r.user()));
            data.add("product", product);
            data.addProperty("num", num);
            data.addProperty("total_point", i(p, "price") * num);
            data.addProperty("my_point", point(st, r.user()));
            return ok(data);
        });
        server.route("point_make_order.html", r -> {
            if (st.user(r.user()) == null) {
                return fail("请先登录");
            }
            JsonObject p = st.find("point_products", r.i("id"));
            if (p == null || i(p, "open") != 1 || r.i("num") < 1) {
                return fail("请选择要兑换的商品");
            }
            JsonObject a = ShopApi.address(st, r.user(), r.i("address_id"));
            if (a == null) {
                return fail("请先添加地址");
            }
            int total = i(p, "price") * r.i("num");
            if (total > point(st, r.user())) {
                return fail("积分不足");
            }
            JsonObject o = new JsonObject();
            o.addProperty("member_id", r.user());
            o.addProperty("product_id", i(p, "id"));
            o.addProperty("num", r.i("num"));
            o.addProperty("single_price", i(p, "price"));
            o.addProperty("price", total);
            o.addProperty("status", 1);
            o.addProperty("add_time", Store.now());
            o.addProperty("address_id", i(a, "id"));
            o.addProperty("realname", s(a, "name"));
            o.addProperty("mobile", s(a, "mobile"));
            o.addProperty("address", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "address"));
            st.add("point_orders", o);
            o.addProperty("out_trade_no", "JF" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i(o, "id"));
            JsonObject log = new JsonObject();
            log.addProperty("member_id", r.user());
            log.addProperty("point", -total);
            log.addProperty("title", "兑换" + s(p, "title"));
            log.addProperty("add_time", Store.now());
            st.add("point_logs", log);
            return ok("兑换成功", null);
        });
        server.route("point_order.html", r -> {
            int status = r.i("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("point_orders", o -> i(o, "member_id") == r.user() && (status == 0 || i(o, "status") == status))) {
                JsonObject x = o.deepCopy();
                JsonObject p = st.find("point_products", i(o, "product_id"));
                x.addProperty("title", s(p, "title"));
                x.addProperty("photo", s(p, "photo"));
                out.add(0, x);
            }
            return ok(out);
        });
        server.route("point_receive.html", r -> {
            JsonObject o = st.find("point_orders", r.i("order_id"));
            if (o == null || i(o, "member_id") != r.user() || i(o, "status") != 2) {
                return fail("该订单不能确认收货");
            }
            o.addProperty("status", 3);
            o.addProperty("update_time", Store.now());
            return ok("确认收货成功", null);
        });

        // 课程订单（CourseApi 的 orders）：MY_ORDER status 1 已付款 / 2 待付款 / 3 已过期（未付款超过 CourseApi.ORDER_HOURS 小时）
        server.route("my_order.html", r -> {
            int status = r.i("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("orders", o -> i(o, "member_id") == r.user() && state(o) == status)) {
                JsonObject c = course(st, i(o, "course_id"), r.user());
                JsonObject x = new JsonObject();
                x.addProperty("id", i(o, "id"));
                x.addProperty("course_id", i(o, "course_id"));
                x.addProperty("cat_id", i(c, "cat_id"));
                for (String key : new String[]{"photo", "title", "teacher_name", "teacher_photo", "contact", "type", "validate"}) {
                    x.addProperty(key, s(c, key));
                }
                x.addProperty("keshi", i(c, "keshi"));
                x.addProperty("teacher_id", i(c, "teacher_id"));
                x.addProperty("money", new BigDecimal(s(o, "real_money")).stripTrailingZeros().toPlainString());
                x.addProperty("status", new String[]{"", "已付款", "待付款", "已过期"}[status]);
                x.addProperty("paid", i(o, "paid"));
                JsonArray courses = new JsonArray();
                courses.add(x);
                JsonObject g = new JsonObject();
                g.addProperty("id", i(o, "id"));
                g.addProperty("name", "订单号：" + s(o, "out_trade_no"));
                g.add("courses", courses);
                out.add(0, g);
            }
            return ok(out);
        });
        server.route("del_order.html", r -> {
            if (st.remove("orders", o -> i(o, "id") == r.i("order_id") && i(o, "member_id") == r.user() && state(o) == 3) == 0) {
                return fail("只能删除已过期的订单");
            }
            return ok("删除成功", null);
        });
        server.route("my_course.html", r -> {
            // 已加入的公开课和已付款的课程，与课程页的“已购买”（CourseApi.owned）一致；type 2 为已过有效期的
            boolean expired = r.i("type") == 2;
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("courses", c -> CourseApi.owned(st, r.user(), c))) {
                boolean over = !s(c, "validate").isEmpty() && s(c, "validate").compareTo(today) < 0;
                if (over != expired) {
                    continue;
                }
                JsonObject x = CourseApi.course(st, c, r.user());
                x.addProperty("keshi_left", keshiLeft(st, r.user(), x));
                // 行的 id 是订单号（公开课为 0），一对一课凭它约课
                x.addProperty("id", i(x, "order_id"));
                x.addProperty("course_id", i(c, "id"));
                x.addProperty("expired", over ? 1 : 0);
                x.addProperty("paid", 1);
                out.add(0, x);
            }
            return ok(out);
        });

        // 课表与预约
        server.route("my_appointment_date.html", r -> {
            String month = format(r.s("month"), "yyyy-M");
            if (month == null) {
                return fail("请选择月份");
            }
            List<String> dates = new ArrayList<>();
            for (JsonObject a : appointments(st, r.user())) {
                if (day(a).startsWith(month + "-") && !dates.contains(day(a))) {
                    dates.add(day(a));
                }
            }
            JsonObject data = new JsonObject();
            data.add("date", StubServer.GSON.toJsonTree(dates));
            return ok(data);
        });
        server.route("my_appointment.html", r -> {
            // 课表按日期取（status 为数字）；我的预约不带 date（status 为文字）
            boolean day = r.has("date");
            String date = day ? format(r.s("date"), "yyyy-M-d") : "";
            if (date == null) {
                return fail("请选择日期");
            }
            JsonArray list = new JsonArray();
            for (JsonObject a : appointments(st, r.user())) {
                if (!day || day(a).equals(date)) {
                    list.add(day ? timetableRow(st, a) : appointmentRow(st, a));
                }
            }
            JsonObject data = new JsonObject();
            data.add("appointments", list);
            return ok(data);
        });
        server.route("cancel_appointment.html", r -> {
            JsonObject a = st.find("appointments", r.i("appointment_id"));
            if (a == null || i(a, "member_id") != r.user()) {
                return fail("预约不存在");
            }
            if (status(a) != 0) {
                return fail("课程已开始或已结束，不能取消预约");
            }
            st.remove("appointments", o -> o == a);
            return ok("取消预约成功", null);
        });

        // 我的帖子
        server.route("my_topic.html", r -> {
            List<JsonObject> list = st.where("topics", o -> i(o, "member_id") == r.user());
            list.sort(Comparator.comparing((JsonObject o) -> i(o, "id")).reversed());
            return ok(StartApi.topics(st, list, r.user()));
        });
        server.route("del_topic.html", r -> {
            int topic = r.i("topic_id");
            if (st.remove("topics", o -> i(o, "id") == topic && i(o, "member_id") == r.user()) == 0) {
                return fail("删除失败");
            }
            st.remove("topic_zans", o -> i(o, "topic_id") == topic);
            st.remove("topic_comments", o -> i(o, "topic_id") == topic);
            return ok("删除成功", null);
        });
    }

    /** The user's points: the sum of their points history. */
    static int point(Store st, int user) {
        int sum = 0;
        for (JsonObject o : st.where("point_logs", o -> i(o, "member_id") == user)) {
            sum += i(o, "point");
        }
        return sum;
    }

    /** A date or month as the app writes it (unpadded), whatever padding it came with. */
    static String format(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat(pattern).parse(text));
        } catch (ParseException e) {
            return null;
        }
    }

    /** An appointment's day as the app writes it, "yyyy-M-d". */
    private static String day(JsonObject a) {
        return format(s(a, "date"), "yyyy-M-d");
    }

    /** An appointment's start or end, in seconds (an end before its start is on the next day). */
    private static long time(JsonObject a, String key) {
        try {
            long t = new SimpleDateFormat("yyyy-M-d HH:mm").parse(s(a, "date") + " " + s(a, key)).getTime() / 1000;
            return "end".equals(key) && s(a, "end").compareTo(s(a, "start")) <= 0 ? t + 86400 : t;
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The course of an order or appointment as the course pages show it to the user (an empty record if it is gone). */
    private static JsonObject course(Store st, int id, int user) {
        JsonObject c = st.find("courses", id);
        return c == null ? new JsonObject() : CourseApi.course(st, c, user);
    }

    /** 1 paid, 3 an unpaid order past CourseApi.ORDER_HOURS, 2 any other unpaid one. */
    private static int state(JsonObject order) {
        return i(order, "paid") == 1 ? 1 : CourseApi.expired(order) ? 3 : 2;
    }

    /** 0 未开始, 1 即将开始 (within SOON minutes), 2 直播中, 3 已结束 - from the clock. */
    private static int status(JsonObject a) {
        long now = System.currentTimeMillis() / 1000;
        return now >= time(a, "end") ? 3 : now >= time(a, "start") ? 2 : now >= time(a, "start") - SOON * 60 ? 1 : 0;
    }

    private static List<JsonObject> appointments(Store st, int user) {
        List<JsonObject> list = st.where("appointments", o -> i(o, "member_id") == user);
        list.sort(Comparator.comparing(a -> time(a, "start")));
        return list;
    }

    /** Course hours less the hours of the user's appointments on it. */
    private static int keshiLeft(Store st, int user, JsonObject course) {
        long used = 0;
        for (JsonObject a : st.where("appointments", o -> i(o, "member_id") == user && i(o, "course_id") == i(course, "id"))) {
            used += time(a, "end") - time(a, "start");
        }
        return Math.max(0, i(course, "keshi") - (int) (used / 3600));
    }

    /** The live room as the live SDK enters it: the room and the user in it. */
    private static JsonObject liveData(Store st, JsonObject a) {
        JsonObject u = st.user(i(a, "member_id"));
        JsonObject live = new JsonObject();
        live.addProperty("roomID", s(a, "room_id"));
        live.addProperty("apiSign", Integer.toHexString((s(a, "room_id") + "-" + i(u, "id")).hashCode()));
        live.addProperty("userName", s(u, "nickname"));
        live.addProperty("userAvatar", s(u, "avatar"));
        live.addProperty("userNumber", i(u, "id"));
        live.addProperty("userRole", 0);
        live.addProperty("groupID", 0);
        return live;
    }

    /** A row of the timetable (MyYuYueListResponse): the status as a number. */
    private static JsonObject timetableRow(Store st, JsonObject a) {
        JsonObject c = course(st, i(a, "course_id"), i(a, "member_id"));
        JsonObject x = new JsonObject();
        x.addProperty("id", i(a, "id"));
        x.addProperty("member_id", i(a, "member_id"));
        x.addProperty("course_id", i(a, "course_id"));
        x.addProperty("type", s(c, "type"));
        x.addProperty("course_name", s(c, "title"));
        x.addProperty("teacher_id", s(c, "teacher_id"));
        x.addProperty("date", day(a));
        x.addProperty("time", s(a, "start") + "-" + s(a, "end"));
        x.addProperty("start_time", time(a, "start"));
        x.addProperty("end_time", time(a, "end"));
        x.addProperty("teacher_code", s(a, "teacher_code"));
        x.addProperty("student_code", s(a, "student_code"));
        x.addProperty("room_id", s(a, "room_id"));
        x.addProperty("status", status(a));
        x.add("live_data", liveData(st, a));
        JsonObject hf = new JsonObject();
        hf.addProperty("hf_status", i(a, "hf_status"));
        hf.addProperty("hf_room_id", s(a, "hf_room_id"));
        hf.addProperty("hf_token", s(a, "hf_token"));
        x.add("hf_data", hf);
        return x;
    }

    /** A card of my appointments (YuYueListBean): the status as the text it shows. */
    private static JsonObject appointmentRow(Store st, JsonObject a) {
        JsonObject c = course(st, i(a, "course_id"), i(a, "member_id"));
        JsonObject x = new JsonObject();
        x.addProperty("id", i(a, "id"));
        x.addProperty("status", new String[]{"课程尚未开始", "课程即将开始", "课程进行中", "课程已结束"}[status(a)]);
        x.addProperty("title", s(c, "title"));
        x.addProperty("label", s(c, "label"));
        x.addProperty("photo", s(c, "photo"));
        x.addProperty("keshi_total", s(c, "keshi"));
        x.addProperty("keshi_left", String.valueOf(keshiLeft(st, i(a, "member_id"), c)));
        x.addProperty("time_str", day(a) + " " + s(a, "start") + "-" + s(a, "end"));
        x.addProperty("mobile", s(c, "contact"));
        x.add("live_data", liveData(st, a));
        return x;
    }
}
