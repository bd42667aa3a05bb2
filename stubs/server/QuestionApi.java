/*
 * Part of the stand-in server (see StubServer): the question bank. Practice sets are the question
 * categories (exercise_id = category id); papers are past papers (sj_type "zhenti") and mock exams
 * ("moni"). Each practice or paper attempt is a log with its questions fixed at the start; answers
 * are stored per log and question and judged against the stored right answer. Reports, analyses,
 * records, the wrong-answer book and the collection are counted from those.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.i;
import static server.Store.s;

class QuestionApi {
    private static final String EXERCISE = "exercise", EXAM = "exam";
    /** A course section's practice (CourseApi course_zy), answered through exercise_submit. */
    static final String COURSE = "course";

    static void register(StubServer server) {
        Store st = server.store;
        server.route("ad.html", r -> ok(st.all("question_ads")));

        // 练习：开始、作答、交卷、报告、解析
        server.route("do_exercise.html", r -> {
            JsonObject cate = st.find("question_cates", r.i("exercise_id"));
            List<Integer> ids = new ArrayList<>();
            for (JsonObject q : st.where("questions", o -> cate != null && i(o, "cat_id") == i(cate, "id"))) {
                ids.add(i(q, "id"));
            }
            if (st.user(r.user()) == null || ids.isEmpty()) {
                return fail(st.user(r.user()) == null ? "请先登录" : "该练习暂无题目");
            }
            JsonObject log = startLog(st, r.user(), EXERCISE, i(cate, "id"), s(cate, "name"), ids);
            JsonObject data = new JsonObject();
            data.addProperty("exercise_log_id", i(log, "id") + "");
            data.add("timu", timus(st, log, false));
            return ok(data);
        });
        server.route("exercise_submit.html", r -> {
            JsonObject log = log(st, r, "exercise_log_id", EXERCISE);
            return submit(st, r, log != null ? log : log(st, r, "exercise_log_id", COURSE));
        });
        server.route("exercise_jj.html", r -> jiaojuan(r, log(st, r, "exercise_log_id", EXERCISE)));
        server.route("exercise_re.html", r -> report(st, log(st, r, "exercise_log_id", EXERCISE)));
        server.route("exercise_jx.html", r -> {
            JsonObject log = log(st, r, "exercise_log_id", EXERCISE);
            return log == null ? fail("记录不存在") : ok(analysis(st, log, "wrong".equals(r.s("type"))));
        });
        server.route("exercise_jx_one.html", r -> jieXiOne(st, r, log(st, r, "exercise_log_id", EXERCISE)));
        server.route("exercise_card.html", r -> {
            JsonObject log = log(st, r, "exercise_log_id", EXERCISE);
            return log == null ? fail("记录不存在") : ok(card(st, log, "wrong".equals(r.s("type"))));
        });
        // 练习分类：每类一组（无下级），rate = 已做题数/题数
        server.route("exercise_cate.html", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cate : st.all("question_cates")) {
                List<JsonObject> qs = st.where("questions", q -> i(q, "cat_id") == i(cate, "id"));
                long done = qs.stream().filter(q -> st.first("question_answers", a -> i(a, "member_id") == r.user()
                        && i(a, "timu_id") == i(q, "id") && !s(a, "my_answer").isEmpty()) != null).count();
                JsonObject x = new JsonObject();
                x.addProperty("id", i(cate, "id"));
                x.addProperty("name", s(cate, "name"));
                x.addProperty("pid", 0);
                x.addProperty("level", 1);
                x.addProperty("rate", done + "/" + qs.size());
                x.add("data", new JsonArray());
                list.add(x);
            }
            return ok(list);
        });

        // 试卷（真题、模考）
        server.route("zhenti.html", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            List<JsonObject> papers = st.where("papers", o -> s(o, "sj_type").equals("zhenti") && i(o, "kind") == r.i("type"));
            papers.sort(Comparator.comparing((JsonObject o) -> i(o, "year")).reversed());
            for (JsonObject p : papers) {
                JsonObject g = groups.computeIfAbsent(i(p, "year"), year -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("id", year);
                    x.addProperty("name", year + "年");
                    x.add("sj", new JsonArray());
                    return x;
                });
                JsonObject sj = new JsonObject();
                sj.addProperty("id", i(p, "id"));
                sj.addProperty("title", s(p, "title"));
                g.getAsJsonArray("sj").add(sj);
            }
            return ok(groups.values());
        });
        server.route("zhenti_exam.html", r -> {
            JsonObject paper = st.find("papers", r.i("sj_id"));
            if (st.user(r.user()) == null || paper == null) {
                return fail(paper == null ? "试卷不存在" : "请先登录");
            }
            JsonObject data = new JsonObject();
            if (i(paper, "kind") == 2) {
                // 申论：材料、问题、范文，不作答
                JsonObject timus = new JsonObject();
                timus.addProperty("liwen", s(paper, "liwen"));
                timus.add("cailiao", paper.has("cailiao") ? paper.get("cailiao") : new JsonArray());
                JsonArray timu = new JsonArray();
                for (JsonElement id : paper.getAsJsonArray("timu_ids")) {
                    JsonObject q = st.find("questions", id.getAsInt());
                    JsonObject x = new JsonObject();
                    for (String key : new String[]{"id", "title", "need", "score", "answer_explain"}) {
                        x.add(key, q.get(key));
                    }
                    x.addProperty("is_collect", collected(st, r.user(), i(q, "id")));
                    timu.add(x);
                }
                timus.add("timu", timu);
                data.addProperty("sj_id", i(paper, "id") + "");
                data.add("timus", timus);
                return ok(data);
            }
            if (s(paper, "sj_type").equals("moni") && booking(st, r.user(), i(paper, "id")) == null) {
                return fail("请先预约模考");
            }
            List<Integer> ids = new ArrayList<>();
            paper.getAsJsonArray("timu_ids").forEach(e -> ids.add(e.getAsInt()));
            JsonObject log = startLog(st, r.user(), EXAM, i(paper, "id"), s(paper, "title"), ids);
            data.addProperty("exam_log_id", i(log, "id") + "");
            data.add("timus", timus(st, log, false));
            return ok(data);
        });
        server.route("zhenti_submit.html", r -> submit(st, r, log(st, r, "exam_log_id", EXAM)));
        server.route("zhenti_jiaojuan.html", r -> jiaojuan(r, log(st, r, "exam_log_id", EXAM)));
        server.route("zhenti_re.html", r -> report(st, log(st, r, "exam_log_id", EXAM)));
        server.route("zhenti_jx.html", r -> {
            JsonObject log = log(st, r, "exam_log_id", EXAM);
            if (log == null) {
                return fail("记录不存在");
            }
            JsonObject data = analysis(st, log, "wrong".equals(r.s("type")));
            // 试卷解析逐题翻页，至少要有一题
            return data.getAsJsonArray("timus").size() == 0 ? fail("没有错题") : ok(data);
        });
        server.route("zhenti_jx_one.html", r -> jieXiOne(st, r, log(st, r, "exam_log_id", EXAM)));
        server.route("zhenti_card.html", r -> {
            JsonObject log = log(st, r, "exam_log_id", EXAM);
            return log == null ? fail("记录不存在") : ok(card(st, log, "wrong".equals(r.s("type"))));
        });

        // 模考
        server.route("mk.html", r -> {
            List<JsonObject> mks = st.where("papers", o -> s(o, "sj_type").equals("moni"));
            if (mks.isEmpty()) {
                return fail("暂无模考");
            }
            mks.sort(Comparator.comparing((JsonObject o) -> s(o, "start_time")));
            // 最近一场未结束的模考，都已结束时取最后一场
            JsonObject mk = mks.get(mks.size() - 1);
            for (JsonObject o : mks) {
                if (mkStatus(o) < 3) {
                    mk = o;
                    break;
                }
            }
            int sj = i(mk, "id"), status = mkStatus(mk);
            JsonObject d = new JsonObject();
            for (String key : new String[]{"id", "title", "start_time", "total_time", "course_id"}) {
                d.add(key, mk.get(key));
            }
            d.addProperty("ti_count", mk.getAsJsonArray("timu_ids").size());
            d.addProperty("status", status);
            d.addProperty("status_name", new String[]{"", "预约中", "考试进行中", "考试已结束"}[status]);
            d.addProperty("is_bm", booking(st, r.user(), sj) == null ? 0 : 1);
            d.addProperty("exam_log_id", lastSubmitted(st, r.user(), sj));
            JsonObject course = new JsonObject();
            JsonObject c = st.find("courses", i(mk, "course_id"));
            for (String key : new String[]{"id", "title", "sub_title", "photo", "type"}) {
                if (c != null && c.has(key)) {
                    course.add(key, c.get(key));
                }
            }
            d.add("course", course);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject bm : st.where("mk_bms", o -> i(o, "sj_id") == sj)) {
                JsonObject u = st.user(i(bm, "member_id")), x = new JsonObject();
                JsonObject log = st.find("question_logs", lastSubmitted(st, i(u, "id"), sj));
                x.addProperty("id", i(u, "id"));
                x.addProperty("mobile", s(u, "mobile"));
                StartApi.putUser(st, x, i(u, "id"));
                x.addProperty("score", log == null ? "0" : counts(st, log)[2] + "");
                users.add(x);
            }
            users.sort(Comparator.comparing((JsonObject o) -> Integer.parseInt(s(o, "score"))).reversed());
            d.addProperty("bm_count", users.size());
            d.add("users", StubServer.GSON.toJsonTree(users));
            return ok(d);
        });
        server.route("mk_bm.html", r -> {
            JsonObject mk = st.first("papers", o -> i(o, "id") == r.i("sj_id") && s(o, "sj_type").equals("moni"));
            if (st.user(r.user()) == null || mk == null) {
                return fail(mk == null ? "模考不存在" : "请先登录");
            }
            if (booking(st, r.user(), i(mk, "id")) != null) {
                return fail("您已预约本场模考");
            }
            if (mkStatus(mk) != 1) {
                return fail("预约已截止");
            }
            JsonObject bm = new JsonObject();
            bm.addProperty("sj_id", i(mk, "id"));
            bm.addProperty("member_id", r.user());
            bm.addProperty("add_time", Store.now());
            st.add("mk_bms", bm);
            return ok("预约成功", null);
        });
        server.route("my_mk.html", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject bm : st.where("mk_bms", o -> i(o, "member_id") == r.user())) {
                JsonObject mk = st.find("papers", i(bm, "sj_id")), x = new JsonObject();
                x.addProperty("exam_log_id", lastSubmitted(st, r.user(), i(mk, "id")));
                x.addProperty("sj_id", i(mk, "id"));
                x.addProperty("title", s(mk, "title"));
                x.addProperty("start_time", s(mk, "start_time"));
                list.add(0, x);
            }
            return ok(Store.page(list, r.i("page"), StartApi.PAGE));
        });

        // 做题记录
        server.route("no_submit.html", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("exercise_no_submit_count", userLogs(st, r.user(), EXERCISE, true).size());
            d.addProperty("sj_no_submit_count", userLogs(st, r.user(), EXAM, true).size());
            return ok(d);
        });
        server.route("tk_record.html", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject log : userLogs(st, r.user(), r.s("type"), false)) {
                JsonObject x = new JsonObject();
                int[] n = counts(st, log);
                for (String key : new String[]{"id", "member_id", "add_time", "jj_time", "is_submit", "cat_name"}) {
                    x.add(key, log.get(key));
                }
                x.addProperty("cat_id", i(log, "ref_id"));
                x.addProperty("total_count", log.getAsJsonArray("timu_ids").size());
                x.addProperty("right_count", n[0]);
                x.addProperty("wrong_count", n[1]);
                list.add(0, x);
            }
            return ok(list);
        });
        server.route("review_record.html", r -> {
            JsonObject log = log(st, r, "log_id", r.s("type"));
            if (log == null || i(log, "is_submit") == 1) {
                return fail(log == null ? "记录不存在" : "该记录已交卷");
            }
            // 继续作答：本次计时从已用时间接着算
            log.addProperty("base_time", i(log, "use_time"));
            JsonObject data = new JsonObject();
            data.addProperty("log_id", i(log, "id") + "");
            data.add("timu", timus(st, log, false));
            return ok(data);
        });

        // 错题本
        server.route("tk_wrongs.html", r -> {
            Map<Integer, TreeSet<Integer>> byCate = new LinkedHashMap<>();
            for (JsonObject a : wrongs(st, r.user(), 0)) {
                byCate.computeIfAbsent(i(st.find("questions", i(a, "timu_id")), "cat_id"), k -> new TreeSet<>()).add(i(a, "timu_id"));
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cate : st.all("question_cates")) {
                if (byCate.containsKey(i(cate, "id"))) {
                    JsonObject x = new JsonObject();
                    x.addProperty("id", i(cate, "id"));
                    x.addProperty("name", s(cate, "name"));
                    x.addProperty("wrong_count", byCate.get(i(cate, "id")).size());
                    list.add(x);
                }
            }
            return ok(list);
        });
        server.route("wrongs_review.html", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : lastWrongs(st, r.user(), r.i("id"))) {
                JsonObject q = st.find("questions", i(a, "timu_id")), x = new JsonObject();
                x.addProperty("id", i(a, "id"));
                x.addProperty("timu_id", i(q, "id"));
                for (String key : new String[]{"tixing", "title", "answer_explain", "options"}) {
                    x.add(key, q.get(key));
                }
                x.addProperty("right_answer", s(q, "option_answer"));
                x.addProperty("my_answer", s(a, "my_answer"));
                x.addProperty("right_false", i(a, "right_false"));
                x.addProperty("wrong_count", wrongCount(st, r.user(), i(q, "id")));
                x.addProperty("add_time", s(a, "add_time"));
                list.add(x);
            }
            return ok(list);
        });
        server.route("do_wrongs.html", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : lastWrongs(st, r.user(), r.i("exercise_id"))) {
                list.add(timu(st, st.find("questions", i(a, "timu_id")), r.user(), a));
            }
            return ok(list);
        });
        server.route("wrongs_fx.html", r -> {
            JsonObject q = st.find("questions", r.i("timu_id"));
            if (q == null) {
                return fail("题目不存在");
            }
            // 该题最近一次作答
            JsonObject last = null;
            for (JsonObject a : st.where("question_answers", o -> i(o, "member_id") == r.user() && i(o, "timu_id") == i(q, "id"))) {
                last = a;
            }
            return ok(timu(st, q, r.user(), last));
        });

        // 收藏
        server.route("collect_timu.html", r -> {
            int user = r.user(), tk = r.i("tk_id");
            if (st.user(user) == null || st.find("questions", tk) == null) {
                return fail("操作失败");
            }
            if (st.remove("question_collects", o -> i(o, "member_id") == user && i(o, "tk_id") == tk) == 0) {
                JsonObject c = new JsonObject();
                c.addProperty("member_id", user);
                c.addProperty("tk_id", tk);
                c.addProperty("add_time", Store.now());
                st.add("question_collects", c);
            }
            JsonObject d = new JsonObject();
            d.addProperty("is_collect", collected(st, user, tk));
            return ok(collected(st, user, tk) == 1 ? "收藏成功" : "已取消收藏", d);
        });
        server.route("my_collect.html", r -> {
            List<JsonObject> tms = collectedTms(st, r.user(), 0);
            if (r.has("type")) {
                // 按题列出（XingceResponse）
                JsonObject d = new JsonObject();
                d.add("tms", StubServer.GSON.toJsonTree(tms));
                return ok(d);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cate : st.all("question_cates")) {
                int n = (int) tms.stream().filter(t -> i(t, "cat_id") == i(cate, "id")).count();
                if (n > 0) {
                    JsonObject x = new JsonObject();
                    x.addProperty("cat_id", i(cate, "id"));
                    x.addProperty("name", s(cate, "name"));
                    x.addProperty("count", n);
                    list.add(x);
                }
            }
            JsonObject answer = ok(list);
            answer.addProperty("is_shenhe", 0);
            return answer;
        });
        server.route("my_collect_tms.html", r -> {
            JsonObject d = new JsonObject();
            d.add("tms", StubServer.GSON.toJsonTree(collectedTms(st, r.user(), r.i("cat_id"))));
            return ok(d);
        });
    }

    /** A new attempt of the user at a practice set (type exercise) or paper (type exam). */
    static JsonObject startLog(Store st, int user, String type, int ref, String name, List<Integer> ids) {
        JsonObject log = new JsonObject();
        log.addProperty("member_id", user);
        log.addProperty("type", type);
        log.addProperty("ref_id", ref);
        log.addProperty("cat_name", name);
        log.add("timu_ids", StubServer.GSON.toJsonTree(ids));
        log.addProperty("is_submit", 0);
        log.addProperty("add_time", Store.now());
        log.addProperty("jj_time", "");
        log.addProperty("use_time", 0);
        log.addProperty("base_time", 0);
        return st.add("question_logs", log);
    }

    /** The user's log of the type whose id is in the request field key, or null. */
    private static JsonObject log(Store st, Request r, String key, String type) {
        JsonObject log = st.find("question_logs", r.i(key));
        return log != null && i(log, "member_id") == r.user() && s(log, "type").equals(type) ? log : null;
    }

    private static List<JsonObject> userLogs(Store st, int user, String type, boolean open) {
        return st.where("question_logs", o -> i(o, "member_id") == user && s(o, "type").equals(type) && (!open || i(o, "is_submit") == 0));
    }

    private static JsonObject answer(Store st, JsonObject log, int timu) {
        return st.first("question_answers", o -> i(o, "log_id") == i(log, "id") && i(o, "timu_id") == timu);
    }

    /**
     * 1 right, 0 wrong or not answered; choice answers are right when the set of letters matches
     * ("A,C" = "C,A"). Typed answers are not judged: 2.
     */
    private static int judge(JsonObject q, String myAnswer) {
        int tixing = i(q, "tixing");
        if (tixing < 1 || tixing > 3) {
            return myAnswer.trim().isEmpty() ? 0 : 2;
        }
        return letters(myAnswer).equals(letters(s(q, "option_answer"))) && !myAnswer.trim().isEmpty() ? 1 : 0;
    }

    /** The set of option letters in an answer such as "A,C" (so "C,A" is the same answer). */
    static TreeSet<String> letters(String answer) {
        TreeSet<String> set = new TreeSet<>();
        for (String a : answer.split(",")) {
            if (!a.trim().isEmpty()) {
                set.add(a.trim());
            }
        }
        return set;
    }

    /** Stores (or replaces) the answer to one question of an open log. */
    private static JsonObject submit(Store st, Request r, JsonObject log) {
        JsonObject q = st.find("questions", r.i("timu_id"));
        if (log == null || i(log, "is_submit") == 1) {
            return fail(log == null ? "记录不存在" : "已交卷，不能再作答");
        }
        if (q == null || !log.getAsJsonArray("timu_ids").contains(q.get("id"))) {
            return fail("题目不存在");
        }
        JsonObject a = answer(st, log, i(q, "id"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("log_id", i(log, "id"));
            a.addProperty("member_id", r.user());
            a.addProperty("timu_id", i(q, "id"));
            st.add("question_answers", a);
        }
        a.addProperty("my_answer", r.s("my_answer").trim());
        a.addProperty("right_false", judge(q, r.s("my_answer")));
        a.addProperty("add_time", Store.now());
        log.addProperty("use_time", i(log, "base_time") + r.i("use_time"));
        return ok(judge(q, r.s("my_answer")) == 2 ? "答案已提交，请对照解析自评" : "提交成功", null);
    }

    private static JsonObject jiaojuan(Request r, JsonObject log) {
        if (log == null || i(log, "is_submit") == 1) {
            return fail(log == null ? "记录不存在" : "已交卷");
        }
        log.addProperty("is_submit", 1);
        log.addProperty("jj_time", Store.now());
        log.addProperty("use_time", i(log, "base_time") + r.i("use_time"));
        return ok("交卷成功", null);
    }

    /** right count, wrong count (not answered right; typed answers are not judged), score out of 100 over the choice questions. */
    private static int[] counts(Store st, JsonObject log) {
        int right = 0, wrong = 0, total = 0;
        for (JsonElement id : log.getAsJsonArray("timu_ids")) {
            JsonObject a = answer(st, log, id.getAsInt());
            int rf = a == null ? 0 : i(a, "right_false"), tixing = i(st.find("questions", id.getAsInt()), "tixing");
            right += rf == 1 ? 1 : 0;
            wrong += rf == 0 ? 1 : 0;
            total += tixing >= 1 && tixing <= 3 ? 1 : 0;
        }
        return new int[]{right, wrong, total == 0 ? 0 : Math.round(right * 100f / total)};
    }

    private static JsonObject report(Store st, JsonObject log) {
        if (log == null) {
            return fail("记录不存在");
        }
        int[] n = counts(st, log);
        int t = i(log, "use_time");
        JsonObject info = new JsonObject();
        info.addProperty("log_id", i(log, "id"));
        info.addProperty("cat_name", s(log, "cat_name"));
        info.addProperty("title", s(log, "cat_name"));
        info.addProperty("jj_time", s(log, "jj_time"));
        info.addProperty("use_time", String.format("%02d:%02d:%02d", t / 3600, t / 60 % 60, t % 60));
        info.addProperty("score", n[2] + "");
        info.addProperty("total_score", "100");
        info.addProperty("right_count", n[0]);
        info.addProperty("wrong_count", n[1]);
        info.addProperty("total_count", log.getAsJsonArray("timu_ids").size());
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("card", card(st, log, false));
        return ok(d);
    }

    /** The log's questions with the answers given, all or only those not answered right. */
    private static JsonArray timus(Store st, JsonObject log, boolean wrongOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement id : log.getAsJsonArray("timu_ids")) {
            JsonObject t = timu(st, st.find("questions", id.getAsInt()), i(log, "member_id"), answer(st, log, id.getAsInt()));
            if (!wrongOnly || i(t, "right_false") == 0) {
                list.add(t);
            }
        }
        return list;
    }

    private static JsonObject analysis(Store st, JsonObject log, boolean wrongOnly) {
        JsonObject d = new JsonObject();
        d.addProperty("use_time", i(log, "use_time"));
        d.add("timus", timus(st, log, wrongOnly));
        return d;
    }

    /** One cell per question shown by the analysis of the same kind, numbered as in the paper. */
    private static JsonArray card(Store st, JsonObject log, boolean wrongOnly) {
        JsonArray list = new JsonArray();
        List<JsonElement> ids = new ArrayList<>();
        log.getAsJsonArray("timu_ids").forEach(ids::add);
        for (JsonElement t : timus(st, log, wrongOnly)) {
            JsonObject c = new JsonObject();
            c.addProperty("timu_id", i(t.getAsJsonObject(), "id"));
            c.addProperty("num", ids.indexOf(t.getAsJsonObject().get("id")) + 1);
            c.addProperty("right_false", i(t.getAsJsonObject(), "right_false"));
            list.add(c);
        }
        return list;
    }

    private static JsonObject jieXiOne(Store st, Request r, JsonObject log) {
        JsonObject q = st.find("questions", r.i("timu_id"));
        if (log == null || q == null || !log.getAsJsonArray("timu_ids").contains(q.get("id"))) {
            return fail("题目不存在");
        }
        return ok(timu(st, q, r.user(), answer(st, log, i(q, "id"))));
    }

    /** A question as the answer and analysis screens read it, with the given answer (or none). */
    private static JsonObject timu(Store st, JsonObject q, int user, JsonObject answer) {
        JsonObject t = new JsonObject();
        for (String key : new String[]{"id", "cat_id", "tixing", "tx_name", "title", "options", "option_answer", "answer_explain", "point"}) {
            t.add(key, q.get(key));
        }
        t.addProperty("right_answer", s(q, "option_answer"));
        t.addProperty("my_answer", answer == null ? "" : s(answer, "my_answer"));
        t.addProperty("right_false", answer == null ? 0 : i(answer, "right_false"));
        t.addProperty("is_collect", collected(st, user, i(q, "id")));
        return t;
    }

    private static int collected(Store st, int user, int tk) {
        return st.first("question_collects", o -> i(o, "member_id") == user && i(o, "tk_id") == tk) == null ? 0 : 1;
    }

    /** The user's collected questions of a category (0 = all), latest first. */
    private static List<JsonObject> collectedTms(Store st, int user, int cate) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.where("question_collects", o -> i(o, "member_id") == user)) {
            JsonObject q = st.find("questions", i(c, "tk_id")), x = new JsonObject();
            if (cate == 0 || i(q, "cat_id") == cate) {
                x.addProperty("id", i(q, "id"));
                x.addProperty("cat_id", i(q, "cat_id"));
                x.addProperty("title", s(q, "title"));
                x.addProperty("wrong_count", wrongCount(st, user, i(q, "id")));
                list.add(0, x);
            }
        }
        return list;
    }

    /** The user's wrong answers (answered, not right) in a category (0 = all), oldest first. */
    private static List<JsonObject> wrongs(Store st, int user, int cate) {
        return st.where("question_answers", o -> i(o, "member_id") == user && i(o, "right_false") == 0
                && !s(o, "my_answer").isEmpty() && (cate == 0 || i(st.find("questions", i(o, "timu_id")), "cat_id") == cate));
    }

    /** One entry per wrongly answered question: its latest wrong answer, latest first. */
    private static List<JsonObject> lastWrongs(Store st, int user, int cate) {
        Map<Integer, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject a : wrongs(st, user, cate)) {
            last.remove(i(a, "timu_id"));
            last.put(i(a, "timu_id"), a);
        }
        List<JsonObject> list = new ArrayList<>(last.values());
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "add_time")).thenComparing(o -> i(o, "id")).reversed());
        return list;
    }

    private static int wrongCount(Store st, int user, int timu) {
        return (int) wrongs(st, user, 0).stream().filter(a -> i(a, "timu_id") == timu).count();
    }

    private static JsonObject booking(Store st, int user, int sj) {
        return st.first("mk_bms", o -> i(o, "member_id") == user && i(o, "sj_id") == sj);
    }

    /** The user's latest handed-in log of a paper, 0 when none. */
    private static int lastSubmitted(Store st, int user, int sj) {
        int id = 0;
        for (JsonObject log : userLogs(st, user, EXAM, false)) {
            if (i(log, "ref_id") == sj && i(log, "is_submit") == 1) {
                id = i(log, "id");
            }
        }
        return id;
    }

    /** 1 before the start, 2 during the exam (total_time minutes), 3 after it. */
    private static int mkStatus(JsonObject mk) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(mk, "start_time")).getTime();
            long now = System.currentTimeMillis();
            return now < start ? 1 : now < start + i(mk, "total_time") * 60_000L ? 2 : 3;
        } catch (ParseException e) {
            return 3;
        }
    }
}
