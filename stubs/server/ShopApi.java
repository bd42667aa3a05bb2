/*
 * Part of the stand-in server (see StubServer): the book shop (books, search, cart), book orders
 * with their payment data and delivery tracking, refunds and returns, and shipping addresses.
 * The pay call answers only the data the payment apps are handed: no call here marks an order
 * paid. An order's "status" is a plain stored field (1 unpaid, 2 paid, 3 shipped, 4 received,
 * 5 in refund), as is a refund's (0 waiting, 1 agreed, 2 refused, 3 goods sent back, 4 goods
 * signed for, 5 refunded).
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.i;
import static server.Store.s;

class ShopApi {
    static final int UNPAID = 1, PAID = 2, SHIPPED = 3, RECEIVED = 4, REFUND = 5;
    private static final String[] REFUND_MSG = {"退款申请已提交，等待商家审核", "商家已同意退款", "商家已拒绝您的申请",
            "退货已寄出，等待商家签收", "商家已签收退货，等待退款", "退款已完成"};

    static void register(StubServer server) {
        Store st = server.store;
        // 书城
        server.route("book_index.html", r -> ok(bookHome(st, r)));
        server.route("book_list.html", r -> ok(bookHome(st, r)));
        server.route("book_hot_search.html", r -> {
            List<JsonObject> words = st.all("book_searches");
            words.sort(Comparator.comparing((JsonObject o) -> i(o, "times")).reversed());
            JsonArray keywords = new JsonArray();
            for (JsonObject w : words.subList(0, Math.min(8, words.size()))) {
                keywords.add(s(w, "keyword"));
            }
            return ok(obj("keywords", keywords));
        });
        server.route("book_search.html", r -> {
            String kw = r.s("keywords").trim();
            if (kw.isEmpty()) {
                return fail("请输入搜索内容");
            }
            JsonObject w = st.first("book_searches", o -> s(o, "keyword").equals(kw));
            if (w == null) {
                w = st.add("book_searches", obj("keyword", kw));
            }
            w.addProperty("times", i(w, "times") + 1);
            JsonArray list = new JsonArray();
            for (JsonObject b : st.where("books", o -> s(o, "title").contains(kw) || s(o, "sub_title").contains(kw))) {
                list.add(bookItem(b));
            }
            return ok(list);
        });
        server.route("book_detail.html", r -> {
            JsonObject b = st.find("books", r.i("book_id"));
            if (b == null) {
                return fail("图书不存在");
            }
            JsonObject book = b.deepCopy();
            book.addProperty("book_id", i(b, "id"));
            book.addProperty("price", money(d(b, "price")));
            book.addProperty("old_price", money(d(b, "old_price")));
            JsonArray recommend = new JsonArray();
            for (JsonObject o : st.where("books", o -> i(o, "book_cat_id") == i(b, "book_cat_id") && o != b)) {
                JsonObject x = bookItem(o);
                x.addProperty("buyed", sold(st, i(o, "id")));
                recommend.add(x);
            }
            return ok(obj("book", book, "recommend", recommend));
        });

        // 购物车
        user(server, "book_cart.html", r -> ok(cart(st, r.user())));
        user(server, "book_add_cart.html", r -> {
            JsonObject b = st.find("books", r.i("book_id"));
            if (b == null) {
                return fail("图书不存在");
            }
            JsonObject line = st.first("book_carts", o -> i(o, "member_id") == r.user() && i(o, "book_id") == i(b, "id"));
            if (line == null) {
                line = st.add("book_carts", obj("member_id", r.user(), "book_id", i(b, "id"), "add_time", Store.now()));
            }
            line.addProperty("num", i(line, "num") + Math.max(1, r.i("num")));
            return ok("已加入购物车", null);
        });
        user(server, "book_cart_change_num.html", r -> {
            JsonObject line = st.first("book_carts", o -> i(o, "id") == r.i("cart_id") && i(o, "member_id") == r.user());
            if (line == null) {
                return refuse("购物车中没有该商品");
            }
            if (r.i("num") < 1) {
                return refuse("数量不能少于1件");
            }
            line.addProperty("num", r.i("num"));
            return ok(cart(st, r.user()));
        });
        user(server, "book_del_cart.html", r -> {
            Set<Integer> ids = ids(r.s("cart_id"));
            if (st.remove("book_carts", o -> i(o, "member_id") == r.user() && ids.contains(i(o, "id"))) == 0) {
                return fail("请选择要删除的商品");
            }
            return ok("删除成功", null);
        });

        // 订单
        user(server, "book_make_order.html", r -> {
            Set<Integer> ids = ids(r.s("cart_ids"));
            List<JsonObject> lines = st.where("book_carts", o -> i(o, "member_id") == r.user() && ids.contains(i(o, "id")));
            if (lines.isEmpty()) {
                return refuse("请选择要购买的商品");
            }
            JsonObject address = address(st, r.user(), r.i("address_id"));
            if (address == null) {
                return refuse("请先添加地址");
            }
            JsonArray books = new JsonArray();
            for (JsonObject line : lines) {
                books.add(obj("book_id", i(line, "book_id"), "num", i(line, "num"), "price", d(st.find("books", i(line, "book_id")), "price")));
            }
            st.remove("book_carts", lines::contains);
            JsonObject order = newOrder(st, r.user(), books);
            useAddress(order, address);
            return ok("下单成功", obj("order_id", i(order, "id")));
        });
        user(server, "order_confirm_one.html", r -> {
            JsonObject b = st.find("books", r.i("book_id"));
            if (b == null) {
                return fail("图书不存在");
            }
            // 页面每次刷新地址都会再请求，同一本书只保留一个未付款的立即购买订单
            JsonObject order = st.first("book_orders", o -> i(o, "member_id") == r.user() && i(o, "one") == i(b, "id") && i(o, "status") == UNPAID);
            if (order == null) {
                JsonArray books = new JsonArray();
                books.add(obj("book_id", i(b, "id"), "num", 1, "price", d(b, "price")));
                order = newOrder(st, r.user(), books);
                order.addProperty("one", i(b, "id"));
            }
            JsonObject book = obj("id", i(b, "id"), "title", s(b, "title"), "photo", s(b, "photo"), "price", money(d(b, "price")));
            return ok(obj("order", orderHead(order), "book", book, "default_address", defaultAddress(st, r.user())));
        });
        user(server, "book_order_confirm.html", r -> {
            JsonObject order = order(st, r);
            if (order == null) {
                return fail("订单不存在");
            }
            JsonArray carts = new JsonArray();
            for (JsonObject line : lines(order)) {
                JsonObject b = st.find("books", i(line, "book_id"));
                carts.add(obj("book_id", i(b, "id"), "num", i(line, "num"), "title", s(b, "title"), "photo", s(b, "photo"),
                        "price", money(d(line, "price")), "total_money", cents(d(line, "price") * i(line, "num"))));
            }
            JsonObject address = address(st, r.user(), i(order, "address_id"));
            return ok(obj("order", orderHead(order), "address", address == null ? defaultAddress(st, r.user()) : address, "carts", carts));
        });
        user(server, "book_get_pay.html", r -> {
            JsonObject order = order(st, r);
            if (order == null) {
                return fail("订单不存在");
            }
            if (i(order, "status") != UNPAID) {
                return fail("该订单不是待付款订单");
            }
            JsonObject address = address(st, r.user(), r.i("address_id"));
            if (address == null) {
                return fail("请先添加地址");
            }
            String type = r.s("pay_type");
            if (!type.equals("wx") && !type.equals("ali")) {
                return fail("请选择支付方式");
            }
            useAddress(order, address);
            order.addProperty("pay_type", type);
            // 只给出支付数据，订单仍为待付款
            String no = s(order, "out_trade_no"), total = money(orderMoney(order));
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            Object pay;
            if (type.equals("ali")) {
                // The Alipay order string built here holds only the trade number, amount and
                // timestamp, followed by an MD5 sign of those three. That is unlike Alipay's app
                // payment order string, which also carries app_id, method, charset, sign_type,
                // version and the order details in biz_content, and which is signed with RSA2 or
                // RSA rather than a bare MD5 digest.
                String info = "out_trade_no=" + no + "&total_amount=" + total + "&timestamp=" + time;
                pay = info + "&sign=" + md5(info);
            } else {
                String prepay = "wx" + no, nonce = UUID.randomUUID().toString().replace("-", "");
                // The WeChat payload built here has fixed appid and partnerid values and no
                // package field. WeChat's app payment request also needs package set to
                // Sign=WXPay. Its sign is also different: here it is an MD5 of the prepay id,
                // nonce, time and amount joined together, while WeChat signs the sorted request
                // parameters with the merchant key.
                pay = obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", prepay, "noncestr", nonce, "timestamp", time,
                        "sign", md5(prepay + nonce + time + total));
            }
            return ok(obj("order_id", i(order, "id"), "out_trade_no", no, "pay", pay));
        });
        user(server, "my_book_order.html", r -> {
            int status = r.i("status");
            List<JsonObject> orders = st.where("book_orders", o -> i(o, "member_id") == r.user()
                    && (status == 0 || (status >= REFUND ? i(o, "status") >= REFUND : i(o, "status") == status)));
            JsonArray list = new JsonArray();
            for (int k = orders.size() - 1; k >= 0; k--) {
                list.add(orderItem(st, orders.get(k)));
            }
            return ok(list);
        });
        user(server, "del_book_order.html", r -> {
            JsonObject order = order(st, r);
            if (order == null || i(order, "status") != UNPAID) {
                return fail("只能取消待付款的订单");
            }
            st.remove("book_orders", o -> o == order);
            return ok("订单已取消", null);
        });
        user(server, "book_order_detail.html", r -> {
            JsonObject order = order(st, r);
            if (order == null) {
                return fail("订单不存在");
            }
            JsonObject x = orderItem(st, order);
            JsonObject refund = lastRefund(st, i(order, "id"));
            x.addProperty("order_id", i(order, "id"));
            x.addProperty("refund_order_id", refund == null ? 0 : i(refund, "id"));
            String pay = s(order, "pay_type");
            x.addProperty("pay_type", pay.equals("wx") ? "微信支付" : pay.equals("ali") ? "支付宝" : "");
            x.addProperty("express_company", s(order, "express_company"));
            x.addProperty("mail_company", company(st, s(order, "express_company")));
            x.addProperty("express", s(order, "express"));
            x.add("address", order.has("address") ? order.get("address")
                    : obj("name", "", "mobile", "", "province", "", "city", "", "district", "", "address", ""));
            return ok(x);
        });
        user(server, "book_receive.html", r -> {
            JsonObject order = order(st, r);
            if (order == null || i(order, "status") != SHIPPED) {
                return fail("订单不是待收货状态");
            }
            order.addProperty("status", RECEIVED);
            return ok("已确认收货", null);
        });

        // 退款、退货
        user(server, "book_refund_info.html", r -> {
            JsonObject refund = refund(st, r);
            JsonObject order = refund != null ? st.find("book_orders", i(refund, "order_id")) : order(st, r);
            if (order == null) {
                return fail("订单不存在");
            }
            int book = refund != null ? i(refund, "book_id") : r.i("book_id");
            JsonObject info = refundInfo(st, order, book);
            if (info == null) {
                return fail("订单中没有该图书");
            }
            JsonObject prior = null;
            if (refund != null) {
                prior = obj("refund_order_id", i(refund, "id"), "order_id", i(order, "id"), "book_id", String.valueOf(book),
                        "refund_num", i(refund, "refund_num"), "remark", s(refund, "remark"), "photos", refund.get("photos"),
                        "type_id", i(refund, "type_id"), "type", name(st, "refund_types", "id", i(refund, "type_id")),
                        "mail_status_id", i(refund, "mail_status_id"), "mail_status", name(st, "refund_mail_status", "id", i(refund, "mail_status_id")),
                        "reason_id", i(refund, "reason_id"), "reason", name(st, "refund_reasons", "reason_id", i(refund, "reason_id")));
            }
            return ok(obj("info", info, "reason", st.all("refund_reasons"), "type", st.all("refund_types"),
                    "mail_status", st.all("refund_mail_status"), "refund_order_info", prior));
        });
        user(server, "book_refund_submit.html", r -> {
            if (st.first("refund_types", o -> i(o, "id") == r.i("type")) == null) {
                return fail("请选择申请类型");
            }
            if (st.first("refund_mail_status", o -> i(o, "id") == r.i("mail_status")) == null) {
                return fail("请选择收货状态");
            }
            if (st.first("refund_reasons", o -> i(o, "reason_id") == r.i("reason_id")) == null) {
                return fail("请选择退款原因");
            }
            JsonObject refund = refund(st, r);
            if (refund != null) {
                if (i(refund, "status") != 0 && i(refund, "status") != 2) {
                    return fail("当前状态不能修改申请");
                }
            } else {
                JsonObject order = order(st, r);
                if (order == null) {
                    return fail("订单不存在");
                }
                if (i(order, "status") < PAID) {
                    return fail("订单未支付，不能申请退款");
                }
                int book = r.i("book_id");
                JsonObject info = refundInfo(st, order, book);
                if (info == null) {
                    return fail("订单中没有该图书");
                }
                for (JsonObject line : lines(order)) {
                    if ((book == 0 || i(line, "book_id") == book) && lineRefund(st, order, i(line, "book_id")) != null) {
                        return fail("该商品已申请售后");
                    }
                }
                refund = st.add("book_refunds", obj("member_id", r.user(), "order_id", i(order, "id"), "book_id", book,
                        "refund_num", i(info, "num"), "create_time", Store.now(), "express_company", "", "express", ""));
                refund.addProperty("out_trade_no", tradeNo("TK", refund));
                if (i(order, "status") < REFUND) {
                    order.addProperty("pre_status", i(order, "status"));
                    order.addProperty("status", REFUND);
                }
            }
            refund.addProperty("type_id", r.i("type"));
            refund.addProperty("mail_status_id", r.i("mail_status"));
            refund.addProperty("reason_id", r.i("reason_id"));
            refund.addProperty("remark", r.s("remark"));
            refund.addProperty("status", 0);
            JsonArray photos = server.photos(r);
            refund.add("photos", photos);
            return ok("提交成功", obj("refund_order_id", String.valueOf(i(refund, "id"))));
        });
        user(server, "refund_detail.html", r -> {
            JsonObject refund = refund(st, r);
            if (refund == null) {
                return fail("退款申请不存在");
            }
            JsonObject order = st.find("book_orders", i(refund, "order_id"));
            JsonObject info = refundInfo(st, order, i(refund, "book_id"));
            JsonObject back = st.first("book_return", o -> true);
            int status = i(refund, "status"), type = i(refund, "type_id");
            JsonObject orderInfo = obj("order_id", i(order, "id"), "refund_order_id", i(refund, "id"), "pay_way", s(order, "pay_type"),
                    "out_trade_no", s(order, "out_trade_no"), "total_num", totalNum(order), "real_money", money(orderMoney(order)), "books", goods(st, order));
            return ok(obj("status", status, "type_id", type, "mail_status_id", i(refund, "mail_status_id"),
                    "type", name(st, "refund_types", "id", type), "mail_status", name(st, "refund_mail_status", "id", i(refund, "mail_status_id")),
                    "reason", name(st, "refund_reasons", "reason_id", i(refund, "reason_id")), "title", s(info, "title"),
                    "create_time", s(refund, "create_time"), "out_trade_no", s(refund, "out_trade_no"), "money", s(info, "price"),
                    "msg", status == 1 && type == 1 ? "商家已同意退货，请寄回商品并填写退货物流单号" : REFUND_MSG[Math.max(0, Math.min(5, status))],
                    "refund_info", "退货地址：" + s(back, "address") + "，" + s(back, "name") + "，" + s(back, "mobile"),
                    "mail_companys", st.all("mail_companys"), "order_info", orderInfo));
        });
        user(server, "book_refund_cancel.html", r -> {
            JsonObject refund = refund(st, r);
            if (refund == null) {
                return fail("退款申请不存在");
            }
            if (i(refund, "status") > 2) {
                return fail("退货已寄出，不能取消申请");
            }
            st.remove("book_refunds", o -> o == refund);
            JsonObject order = st.find("book_orders", i(refund, "order_id"));
            if (lastRefund(st, i(order, "id")) == null && order.has("pre_status")) {
                order.addProperty("status", i(order, "pre_status"));
            }
            return ok("已取消申请", null);
        });
        user(server, "refund_express_submit.html", r -> {
            JsonObject refund = refund(st, r);
            if (refund == null) {
                return fail("退款申请不存在");
            }
            if (i(refund, "type_id") != 1 || i(refund, "status") != 1) {
                return fail("当前状态不能填写物流");
            }
            String express = r.s("express").trim();
            if (express.isEmpty()) {
                return fail("请填写退货物流单号");
            }
            JsonObject company = st.first("mail_companys", o -> s(o, "code").equals(r.s("express_company")));
            if (company == null) {
                return fail("请选择物流公司");
            }
            refund.addProperty("express", express);
            refund.addProperty("express_company", s(company, "code"));
            refund.addProperty("status", 3);
            st.add("book_tracks", obj("refund_order_id", i(refund, "id"), "time", Store.now(),
                    "station", "买家已寄出，" + s(company, "name") + " " + express));
            return ok("提交成功", null);
        });
        user(server, "refund_mail_process.html", r -> {
            JsonObject refund = refund(st, r);
            if (refund == null || s(refund, "express").isEmpty()) {
                return fail("暂无物流信息");
            }
            JsonObject order = st.find("book_orders", i(refund, "order_id"));
            JsonArray books = new JsonArray();
            for (JsonObject line : lines(order)) {
                if (i(refund, "book_id") == 0 || i(line, "book_id") == i(refund, "book_id")) {
                    books.add(obj("photo", s(st.find("books", i(line, "book_id")), "photo")));
                }
            }
            return ok(obj("order", obj("mail_company_name", company(st, s(refund, "express_company")), "express", s(refund, "express"),
                    "mail_info", tracks(st, "refund_order_id", i(refund, "id")), "book_info", books)));
        });

        // 收货地址
        user(server, "my_address.html", r -> {
            List<JsonObject> list = st.where("addresses", o -> i(o, "member_id") == r.user());
            list.sort(Comparator.comparing((JsonObject o) -> -i(o, "is_default")));
            return ok(list);
        });
        user(server, "add_address.html", r -> {
            String mobile = r.s("mobile").trim();
            String error = r.s("name").trim().isEmpty() ? "请填写收货人的姓名" : mobile.isEmpty() ? "请填写收货人手机号码"
                    : !mobile.matches("1[3-9]\\d{9}") ? "请填写正确的收货人手机号码" : r.s("district").trim().isEmpty() ? "请选择所在地区"
                    : r.s("address").trim().isEmpty() ? "请填写收货人的详细地址" : null;
            if (error != null) {
                return fail(error);
            }
            JsonObject a;
            if (r.s("type").equals("edit")) {
                a = address(st, r.user(), r.i("address_id"));
                if (a == null) {
                    return fail("地址不存在");
                }
            } else {
                a = st.add("addresses", obj("member_id", r.user(), "add_time", Store.now()));
            }
            for (String key : new String[]{"name", "mobile", "province", "city", "district", "address"}) {
                a.addProperty(key, r.s(key).trim());
            }
            a.addProperty("is_default", r.i("is_default") == 1 ? 1 : 0);
            defaults(st, r.user(), a);
            return ok("保存成功", null);
        });
        user(server, "del_address.html", r -> {
            JsonObject a = address(st, r.user(), r.i("address_id"));
            if (a == null) {
                return fail("地址不存在");
            }
            st.remove("addresses", o -> o == a);
            defaults(st, r.user(), null);
            return ok("删除成功", null);
        });
    }

    /** Routes an endpoint that needs a logged-in user. */
    private static void user(StubServer server, String name, StubServer.Api api) {
        server.route(name, r -> server.store.user(r.user()) == null ? fail("请先登录") : api.answer(r));
    }

    /** The refusal these callers show: status -1 with the message. */
    private static JsonObject refuse(String msg) {
        JsonObject o = fail(msg);
        o.addProperty("status", -1);
        return o;
    }

    /** A JSON object from key, value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : StubServer.GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    private static double d(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String md5(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    /** Ids joined by commas, e.g. "5,8". */
    private static Set<Integer> ids(String joined) {
        Set<Integer> ids = new HashSet<>();
        for (String id : joined.split(",")) {
            if (id.trim().matches("\\d+")) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private static String name(Store st, String kind, String key, int id) {
        JsonObject o = st.first(kind, x -> i(x, key) == id);
        return o == null ? "" : s(o, "name");
    }

    private static String company(Store st, String code) {
        JsonObject o = st.first("mail_companys", x -> s(x, "code").equals(code));
        return o == null ? "" : s(o, "name");
    }

    private static JsonObject bookItem(JsonObject b) {
        return obj("book_id", i(b, "id"), "title", s(b, "title"), "photo", s(b, "photo"), "price", money(d(b, "price")));
    }

    /** Banner, categories and one page of a category's books (category 0: all). */
    private static JsonObject bookHome(Store st, Request r) {
        int cate = r.i("book_cat_id");
        JsonArray books = new JsonArray();
        for (JsonObject b : Store.page(st.where("books", o -> cate == 0 || i(o, "book_cat_id") == cate), r.i("page"), StartApi.PAGE)) {
            books.add(bookItem(b));
        }
        return obj("banner", st.all("book_banners"), "book_cate", st.all("book_cates"), "books", books);
    }

    /** Copies of a book sold in paid orders. */
    private static int sold(Store st, int book) {
        int n = 0;
        for (JsonObject o : st.where("book_orders", o -> i(o, "status") >= PAID)) {
            for (JsonObject line : lines(o)) {
                n += i(line, "book_id") == book ? i(line, "num") : 0;
            }
        }
        return n;
    }

    private static JsonObject cart(Store st, int user) {
        JsonArray books = new JsonArray();
        int count = 0;
        double total = 0;
        for (JsonObject line : st.where("book_carts", o -> i(o, "member_id") == user)) {
            JsonObject b = st.find("books", i(line, "book_id"));
            books.add(obj("cart_id", i(line, "id"), "book_id", i(b, "id"), "num", i(line, "num"), "title", s(b, "title"),
                    "sub_title", s(b, "sub_title"), "photo", s(b, "photo"), "price", d(b, "price")));
            count += i(line, "num");
            total += d(b, "price") * i(line, "num");
        }
        return obj("default_address", defaultAddress(st, user), "books", books, "book_count", count, "total_money", cents(total));
    }

    static JsonObject address(Store st, int user, int id) {
        return st.first("addresses", o -> i(o, "id") == id && i(o, "member_id") == user);
    }

    static JsonObject defaultAddress(Store st, int user) {
        return st.first("addresses", o -> i(o, "member_id") == user && i(o, "is_default") == 1);
    }

    /** Keeps one default address per user: the one just made default, else the first left. */
    private static void defaults(Store st, int user, JsonObject changed) {
        List<JsonObject> list = st.where("addresses", o -> i(o, "member_id") == user);
        boolean any = false;
        for (JsonObject a : list) {
            if (changed != null && i(changed, "is_default") == 1 && a != changed) {
                a.addProperty("is_default", 0);
            }
            any |= i(a, "is_default") == 1;
        }
        if (!any && !list.isEmpty()) {
            list.get(0).addProperty("is_default", 1);
        }
    }

    private static JsonObject newOrder(Store st, int user, JsonArray books) {
        JsonObject o = st.add("book_orders", obj("member_id", user, "status", UNPAID, "add_time", Store.now(), "pay_time", "",
                "pay_type", "", "address_id", 0, "express_company", "", "express", "", "books", books));
        o.addProperty("out_trade_no", tradeNo("", o));
        return o;
    }

    /** A number for a new order or refund: the time and the record's id. */
    private static String tradeNo(String prefix, JsonObject o) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", i(o, "id"));
    }

    /** The order ships to this address; it keeps a copy, so deleting the address later keeps it. */
    private static void useAddress(JsonObject order, JsonObject address) {
        order.addProperty("address_id", i(address, "id"));
        order.add("address", address.deepCopy());
    }

    /** The logged-in user's order named by order_id. */
    private static JsonObject order(Store st, Request r) {
        return st.first("book_orders", o -> i(o, "id") == r.i("order_id") && i(o, "member_id") == r.user());
    }

    private static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("books")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static double orderMoney(JsonObject order) {
        double sum = 0;
        for (JsonObject line : lines(order)) {
            sum += d(line, "price") * i(line, "num");
        }
        return sum;
    }

    private static int totalNum(JsonObject order) {
        int n = 0;
        for (JsonObject line : lines(order)) {
            n += i(line, "num");
        }
        return n;
    }

    private static JsonObject orderHead(JsonObject o) {
        String total = money(orderMoney(o));
        return obj("id", i(o, "id"), "out_trade_no", s(o, "out_trade_no"), "status", i(o, "status"), "add_time", s(o, "add_time"),
                "pay_time", s(o, "pay_time"), "address_id", i(o, "address_id"), "total_num", totalNum(o), "money", total,
                "real_money", total, "price", total);
    }

    /** An order as the order list reads it. */
    private static JsonObject orderItem(Store st, JsonObject o) {
        JsonObject x = orderHead(o);
        JsonObject refund = lastRefund(st, i(o, "id"));
        x.addProperty("id", String.valueOf(i(o, "id")));
        x.addProperty("refund_status", refund == null ? -1 : i(refund, "status"));
        x.addProperty("refund_order_id", refund == null ? "0" : String.valueOf(i(refund, "id")));
        x.addProperty("type_id", refund == null ? 0 : i(refund, "type_id"));
        x.addProperty("refund_open", i(o, "status") >= PAID ? 1 : 0);
        x.add("books", goods(st, o));
        x.add("mail_info", tracks(st, "order_id", i(o, "id")));
        return x;
    }

    /** An order's books with each one's refund state (-1: none). */
    private static JsonArray goods(Store st, JsonObject o) {
        JsonArray list = new JsonArray();
        for (JsonObject line : lines(o)) {
            JsonObject b = st.find("books", i(line, "book_id"));
            JsonObject refund = lineRefund(st, o, i(b, "id"));
            list.add(obj("book_id", i(b, "id"), "title", s(b, "title"), "sub_title", s(b, "sub_title"), "photo", s(b, "photo"),
                    "price", money(d(line, "price")), "num", i(line, "num"), "total_money", cents(d(line, "price") * i(line, "num")),
                    "is_refund", refund == null ? 0 : 1, "refund_status", refund == null ? -1 : i(refund, "status")));
        }
        return list;
    }

    /** Tracking events of an order or a return, the latest first. */
    private static JsonArray tracks(Store st, String key, int id) {
        List<JsonObject> list = st.where("book_tracks", o -> i(o, key) == id);
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "time")).thenComparing(o -> i(o, "id")).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject t : list) {
            a.add(obj("AcceptStation", s(t, "station"), "AcceptTime", s(t, "time"), "remark", s(t, "station"), "acceptTime", s(t, "time")));
        }
        return a;
    }

    /** The logged-in user's refund named by refund_order_id. */
    private static JsonObject refund(Store st, Request r) {
        return st.first("book_refunds", o -> i(o, "id") == r.i("refund_order_id") && i(o, "member_id") == r.user());
    }

    private static JsonObject lastRefund(Store st, int order) {
        List<JsonObject> list = st.where("book_refunds", o -> i(o, "order_id") == order);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The latest refund covering a book of the order (one of the book, or of the whole order). */
    private static JsonObject lineRefund(Store st, JsonObject order, int book) {
        List<JsonObject> list = st.where("book_refunds", o -> i(o, "order_id") == i(order, "id") && (i(o, "book_id") == 0 || i(o, "book_id") == book));
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** What a refund of one book (book 0: the whole order) covers: its count, title, photo and money. */
    private static JsonObject refundInfo(Store st, JsonObject order, int book) {
        int num = 0;
        double sum = 0;
        JsonObject first = null;
        for (JsonObject line : lines(order)) {
            if (book == 0 || i(line, "book_id") == book) {
                first = first == null ? st.find("books", i(line, "book_id")) : first;
                num += i(line, "num");
                sum += d(line, "price") * i(line, "num");
            }
        }
        if (first == null) {
            return null;
        }
        return obj("order_id", String.valueOf(i(order, "id")), "book_id", String.valueOf(book), "num", num, "title", s(first, "title"),
                "photo", s(first, "photo"), "out_trade_no", s(order, "out_trade_no"), "price", money(sum), "refund_money", cents(sum));
    }
}
