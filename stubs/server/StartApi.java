/*
 * Part of the stand-in server (see StubServer): login, app version, privacy, news and the notes
 * (topics) endpoints.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.i;
import static server.Store.s;

class StartApi {
    static final int PAGE = 10;

    static void register(StubServer server) {
        Store st = server.store;
        server.route("login.html", r -> {
            JsonObject u = st.first("users", o -> s(o, "account").equals(r.s("account")));
            if (u == null || !s(u, "passwd").equals(r.s("passwd"))) {
                return fail("账号或密码错误");
            }
            u.addProperty("token", UUID.randomUUID().toString());
            JsonObject data = new JsonObject();
            data.addProperty("user_id", i(u, "id"));
            data.addProperty("token", s(u, "token"));
            data.addProperty("nickname", s(u, "nickname"));
            return ok("登录成功", data);
        });
        server.route("check_version.html", r -> ok(st.first("version", o -> i(o, "type") == r.i("type"))));
        server.route("privacy.html", r -> ok(st.first("privacy", o -> true)));

        // 资讯
        server.route("news_cate.html", r -> ok(st.all("news_cates")));
        server.route("news_area.html", r -> ok(st.all("news_areas")));
        server.route("news_list.html", r -> {
            int cate = r.i("cate_id"), sub = r.i("sub_cate_id"), area = r.i("area_id");
            List<JsonObject> news = st.where("news", o -> i(o, "cat_id") == cate
                    && (sub == 0 || i(o, "sub_cat_id") == sub) && (area == 0 || i(o, "area_id") == area));
            news.sort(Comparator.comparing((JsonObject o) -> i(o, "id")).reversed());
            JsonObject data = new JsonObject();
            data.add("recommend", StubServer.GSON.toJsonTree(st.where("news_banners", o -> i(o, "cate_id") == cate)));
            data.add("sub_cate", StubServer.GSON.toJsonTree(st.where("news_sub_cates", o -> i(o, "cate_id") == cate)));
            data.add("news", StubServer.GSON.toJsonTree(Store.page(news, r.i("page"), PAGE)));
            return ok(data);
        });
        server.route("news_detail.html", r -> {
            JsonObject n = st.find("news", r.i("news_id"));
            if (n == null) {
                return fail("资讯不存在");
            }
            n.addProperty("view", i(n, "view") + 1);
            JsonObject d = n.deepCopy();
            d.addProperty("cate_name", s(st.find("news_cates", i(n, "cat_id")), "name"));
            return ok(d);
        });
        server.route("news_comment.html", r -> ok(newsComments(st, st.where("news_comments", o -> i(o, "news_id") == r.i("news_id")), r.i("page"))));
        server.route("news_my_comment.html", r -> ok(newsComments(st, st.where("news_comments", o -> i(o, "member_id") == r.user()), r.i("page"))));
        server.route("news_comment_send.html", r -> {
            if (st.user(r.user()) == null) {
                return fail("请先登录");
            }
            if (st.find("news", r.i("news_id")) == null || r.s("content").trim().isEmpty()) {
                return fail("请输入您的评论");
            }
            JsonObject c = new JsonObject();
            c.addProperty("news_id", r.i("news_id"));
            c.addProperty("member_id", r.user());
            c.addProperty("content", r.s("content"));
            c.addProperty("add_time", Store.now());
            st.add("news_comments", c);
            return ok("评论成功", null);
        });

        // 帖子
        server.route("topic_cate.html", r -> ok(st.all("topic_cates")));
        server.route("topic_list.html", r -> {
            int cate = r.i("cate_id");
            List<JsonObject> list = st.where("topics", o -> cate == 0 || i(o, "cat_id") == cate);
            list.sort(Comparator.comparing((JsonObject o) -> i(o, "is_top")).thenComparing(o -> i(o, "id")).reversed());
            return ok(topics(st, Store.page(list, r.i("page"), PAGE), r.user()));
        });
        server.route("topic_detail.html", r -> {
            JsonObject t = st.find("topics", r.i("topic_id"));
            if (t == null) {
                return fail("帖子不存在");
            }
            t.addProperty("view", i(t, "view") + 1);
            return ok(topic(st, t, r.user()));
        });
        server.route("topic_zan.html", r -> {
            int topic = r.i("topic_id"), user = r.user();
            if (st.find("topics", topic) == null || st.user(user) == null) {
                return fail("操作失败");
            }
            if (st.remove("topic_zans", o -> i(o, "topic_id") == topic && i(o, "member_id") == user) == 0) {
                JsonObject z = new JsonObject();
                z.addProperty("topic_id", topic);
                z.addProperty("member_id", user);
                st.add("topic_zans", z);
            }
            return ok(topic(st, st.find("topics", topic), user));
        });
        server.route("topic_comment.html", r -> {
            int topic = r.i("topic_id");
            JsonArray list = new JsonArray();
            for (JsonObject c : st.where("topic_comments", o -> i(o, "topic_id") == topic && i(o, "root_id") == 0)) {
                JsonObject g = c.deepCopy();
                putUser(st, g, i(c, "member_id"));
                JsonArray replies = new JsonArray();
                for (JsonObject reply : st.where("topic_comments", o -> i(o, "root_id") == i(c, "id"))) {
                    JsonObject x = reply.deepCopy();
                    x.addProperty("from_user", s(st.user(i(reply, "member_id")), "nickname"));
                    x.addProperty("to_user", s(st.user(i(reply, "hid")), "nickname"));
                    replies.add(x);
                }
                g.add("comments", replies);
                list.add(g);
            }
            JsonObject answer = ok(list);
            answer.addProperty("is_shenhe", 0);
            return answer;
        });
        server.route("topic_add_comment.html", r -> {
            if (st.find("topics", r.i("topic_id")) == null || st.user(r.user()) == null || r.s("content").trim().isEmpty()) {
                return fail("评论失败");
            }
            return ok("评论成功", comment(st, r.i("topic_id"), 0, 0, r));
        });
        server.route("topic_reply_comment.html", r -> {
            JsonObject to = st.find("topic_comments", r.i("comment_id"));
            if (to == null || st.user(r.user()) == null || r.s("content").trim().isEmpty()) {
                return fail("回复失败");
            }
            int root = i(to, "root_id") == 0 ? i(to, "id") : i(to, "root_id");
            // 回复的页面把应答读成评论列表，故不带 data
            comment(st, i(to, "topic_id"), i(to, "id"), root, r).addProperty("hid", r.i("to_user_id"));
            return ok("回复成功", null);
        });
        server.route("topic_add.html", r -> {
            if (st.user(r.user()) == null || r.s("title").trim().isEmpty() || r.s("content").trim().isEmpty()) {
                return fail("发布失败");
            }
            JsonObject t = new JsonObject();
            t.addProperty("cat_id", r.i("cate_id"));
            t.addProperty("member_id", r.user());
            t.addProperty("title", r.s("title"));
            t.addProperty("content", r.s("content"));
            t.addProperty("add_time", Store.now());
            JsonArray pics = server.photos(r);
            t.add("pics", pics);
            st.add("topics", t);
            return ok("发布成功", null);
        });
    }

    /** A comment (root_id 0) or a reply under the comment root_id. */
    private static JsonObject comment(Store st, int topic, int ups, int root, Request r) {
        JsonObject c = new JsonObject();
        c.addProperty("topic_id", topic);
        c.addProperty("ups_id", ups);
        c.addProperty("root_id", root);
        c.addProperty("info", r.s("content"));
        c.addProperty("member_id", r.user());
        c.addProperty("hid", 0);
        c.addProperty("add_time", Store.now());
        return st.add("topic_comments", c);
    }

    private static List<JsonObject> newsComments(Store st, List<JsonObject> comments, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            JsonObject x = c.deepCopy();
            putUser(st, x, i(c, "member_id"));
            JsonObject news = st.find("news", i(c, "news_id"));
            x.addProperty("cate_name", news == null ? "" : s(st.find("news_cates", i(news, "cat_id")), "name"));
            list.add(0, x);
        }
        return Store.page(list, page, 20);
    }

    static void putUser(Store st, JsonObject o, int userId) {
        JsonObject u = st.user(userId);
        o.addProperty("nickname", u == null ? "" : s(u, "nickname"));
        o.addProperty("avatar", u == null ? "" : s(u, "avatar"));
    }

    /** A topic as the lists and the detail read it, with its counts and the viewer's like. */
    static JsonObject topic(Store st, JsonObject t, int viewer) {
        JsonObject x = t.deepCopy();
        putUser(st, x, i(t, "member_id"));
        x.addProperty("cate_name", s(st.find("topic_cates", i(t, "cat_id")), "name"));
        int id = i(t, "id");
        x.addProperty("zan", st.where("topic_zans", o -> i(o, "topic_id") == id).size());
        x.addProperty("is_zan", st.first("topic_zans", o -> i(o, "topic_id") == id && i(o, "member_id") == viewer) == null ? 0 : 1);
        x.addProperty("comment", st.where("topic_comments", o -> i(o, "topic_id") == id).size());
        if (!x.has("pics")) {
            x.add("pics", new JsonArray());
        }
        return x;
    }

    static List<JsonObject> topics(Store st, List<JsonObject> list, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list) {
            out.add(topic(st, t, viewer));
        }
        return out;
    }
}
