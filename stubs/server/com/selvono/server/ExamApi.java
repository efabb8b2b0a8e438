// Stand-in for the exam-practice backend (the exam API, under /app/): POST JSON bodies, answers
// {retCode, retMsg, data} with retCode "0" = ok. Data lives in memory, seeded from
// stubs/server/exam-seed.json; answer records, wrong questions, favourites, notes and orders are kept
// per user ("userId" of the body). Orders start unpaid; only a test's own call to pay() pays one.
package com.selvono.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ExamApi {
    static final String SEED = "stubs/server/exam-seed.json";
    private static final Gson GSON = new Gson();
    private static ExamApi current;

    static class User { int userId; String nickName, avatar; }
    static class Subject { int subjectId; String subjectName; }
    static class Profession { String professionalName; List<Subject> subjectList; }
    static class Rule { String name, description, imageUrl; }
    static class ArticleType { int id; String name; }
    static class Article { int type; String title, updateTime, picture, h5Link, clickTimes; }
    static class PaperType { int typeId; String title; }
    static class Point { int id, subjectId, parentId; String name; }
    static class Option { String optOrder, optContent; }
    static class Question {
        int qstId, subjectId, pointId, qstType; String qstTypeName, qstContent, qstAnalyze, isAsr; float score;
        List<Option> options; List<String> fillList; List<Question> questionList; // blanks; a material's or cloze's own questions
    }
    static class Part { int type; String name, title; List<Integer> qstIds; }
    static class Paper {
        int id, subjectId, paperType, year, replyTime, membershipAuthority; String name, paperTypeName, startTime, endTime;
        float salePrice; List<Part> parts;
    }
    static class Seed {
        List<User> users; List<Profession> professions; List<Rule> indexRules; List<ArticleType> articleTypes;
        List<Article> articles; List<PaperType> paperTypes; List<Point> points; List<Question> questions;
        List<Paper> papers; String shareUrl; float vipPrice;
    }
    static class Record {
        int id, userId, paperId, paperType, testTime, correctNum, errorNum, doneNum, status, saved; float userScore; String addTime;
        Map<Integer, String> answers = new LinkedHashMap<>();
    }
    static class Order { String orderNo; int userId, paperId; float price; boolean paid, cancelled; }
    static class Mark { int errorTimes, totalTimes; }

    private final Seed data;
    private final List<Record> records = new ArrayList<>();
    private int saves;
    private final Map<Integer, Map<Integer, Mark>> marks = new HashMap<>();       // user → question → times
    private final Map<Integer, Set<Integer>> wrong = new HashMap<>();             // user → wrong question ids
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final Map<String, String> notes = new HashMap<>();                     // user_question → note
    private final List<Map<String, Object>> corrections = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Integer> subjects = new HashMap<>();                // user → the subject last asked for
    private int nextPaperId = 9001;

    ExamApi() throws IOException {
        File file = new File(SEED);
        try (InputStream in = file.exists() ? new FileInputStream(file) : ExamApi.class.getResourceAsStream("exam-seed.json")) {
            if (in == null) throw new IOException("exam seed not found: " + file.getAbsolutePath());
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        current = this;
    }

    /** The exam API of the server started last (for a test's own calls). */
    public static ExamApi current() {
        return current;
    }

    /** Pays an order (what the payment provider's callback would do); only tests call this. */
    public synchronized void pay(String orderNo) {
        orders.get(orderNo).paid = true;
    }

    public synchronized List<String> orderNumbers(int userId) {
        List<String> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == userId) list.add(o.orderNo);
        return list;
    }

    public synchronized boolean isPaid(String orderNo) {
        return orders.get(orderNo).paid;
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/app/".length());
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject b = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Object result = dispatch(path, b);
            if (result == NO_PATH) {
                send(ex, 404, reply("404", "no such path", null));
            } else if (result instanceof Failure) {
                send(ex, 200, reply("1", ((Failure) result).msg, null));
            } else {
                send(ex, 200, reply("0", "ok", result));
            }
        } finally {
            ex.close();
        }
    }

    private static final Object NO_PATH = new Object();

    static class Failure {
        final String msg;
        Failure(String msg) { this.msg = msg; }
    }

    private Object dispatch(String path, JsonObject b) {
        int user = i(b, "userId", -1);
        if (b.has("subjectId")) subjects.put(user, i(b, "subjectId", -1));
        switch (path) {
            case "exam/index": return index(user, i(b, "subjectId", -1));
            case "exam/getUserInfo": return user(user);
            case "exam/subjectList": return data.professions;
            case "exam/getPaperTypeList": return data.paperTypes;
            case "exam/articleTypeList": return data.articleTypes;
            case "exam/articleList": return articles(i(b, "type", 0), b);
            case "exam/appShareUrl": return data.shareUrl;
            case "exam/paperList": return paperList(user, b);
            case "exam/myPaperList": return myPaperList(user, b);
            case "exam/verifyPaperTime": return verifyPaperTime(paper(i(b, "paperId", 0)));
            case "exam/queryExamInfo": return examInfo(paper(i(b, "paperId", 0)));
            case "exam/toStartExam": return startExam(user, paper(i(b, "paperId", 0)));
            case "exam/saveOrUpdatePaperRecord": return saveRecord(user, b);
            case "exam/answerReport": return answerReport(record(i(b, "paperRecordId", 0)));
            case "exam/examParse": return parse(record(i(b, "paperRecordId", 0)), false);
            case "exam/examErrorParse": return parse(record(i(b, "paperRecordId", 0)), true);
            case "exam/checkAssembleRule": return shortfall(pool(user, b), b) == null;
            case "exam/queryAssembleInfo": return assembleInfo(user, i(b, "subjectId", -1));
            case "exam/toAssemblePaper": return assemble(user, b);
            case "question/questionPointList": return pointList(user, i(b, "subjectId", -1));
            case "question/toAssemblePaperByPointId": return assembleByPoint(i(b, "subjectId", -1), i(b, "pointId", 0));
            case "question/getLookErrorQstList": return lookList(user, set(wrong, user), b);
            case "question/getLookFavQstList": return lookList(user, set(favourites, user), b);
            case "question/favoriteQuestion": set(favourites, user).add(i(b, "questionId", 0)); return null;
            case "question/cancelFavorite": set(favourites, user).remove(i(b, "questionId", 0)); return null;
            case "question/delQuestionById": set(wrong, user).remove(i(b, "questionId", 0)); return null;
            case "question/clearFavoriteQuestion": clear(set(favourites, user), i(b, "subjectId", -1), 0); return null;
            case "question/clearErrorQuestion": clear(set(wrong, user), i(b, "subjectId", -1), 0); return null;
            case "question/clearQuestionByPointId": clear(set(favourites, user), -1, i(b, "pointId", 0)); return null;
            case "question/clearErrorQuestionByPointId": clear(set(wrong, user), -1, i(b, "pointId", 0)); return null;
            case "question/addQuestionNote": notes.put(user + "_" + i(b, "questionId", 0), s(b, "content")); return null;
            case "question/addQuestErrorCheck": corrections.add(GSON.fromJson(b, Map.class)); return null;
            case "questionRecord/paperRecordList": return recordList(user, b);
            case "order/createOrder": return createOrder(user, i(b, "paperId", 0));
            case "order/goPayCenter": return payCenter(orders.get(s(b, "orderNo")));
            case "order/getOrderInfo": return orderPayInfo(orders.get(s(b, "orderNo")));
            case "order/cancelOrder": return cancelOrder(orders.get(s(b, "orderNo")));
            default: return NO_PATH;
        }
    }

    // ---- home, user, articles ----

    private Object index(int userId, int subjectId) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Profession p : data.professions) {
            for (Subject s : p.subjectList) {
                if (s.subjectId == subjectId) {
                    m.put("professionName", p.professionalName);
                    m.put("subjectName", s.subjectName);
                }
            }
        }
        User u = user(userId);
        if (u != null) {
            m.put("nickName", u.nickName);
            m.put("avatar", u.avatar);
        }
        int done = 0, exams = 0;
        for (Record r : records) {
            if (r.userId == userId && paper(r.paperId) != null && paper(r.paperId).subjectId == subjectId) {
                done += r.doneNum;
                if (r.status == 0) exams++; // handed-in papers only
            }
        }
        int errors = 0;
        for (int q : set(wrong, userId)) if (question(q).subjectId == subjectId) errors++;
        Map<String, Object> statistic = new LinkedHashMap<>();
        statistic.put("doNum", done);
        statistic.put("errorNum", errors);
        statistic.put("examNum", exams);
        m.put("paperStatistic", statistic);
        m.put("articleList", data.articles);
        m.put("indexRuleList", data.indexRules);
        return m;
    }

    private User user(int userId) {
        for (User u : data.users) if (u.userId == userId) return u;
        return null;
    }

    private Object articles(int type, JsonObject b) {
        List<Article> list = new ArrayList<>();
        for (Article a : data.articles) if (type == 0 || a.type == type) list.add(a);
        return one("articleList", page(list, b));
    }

    // ---- papers ----

    private Object paperList(int userId, JsonObject b) {
        int subjectId = i(b, "subjectId", subjects.getOrDefault(userId, -1)), type = i(b, "paperType", 0), year = i(b, "year", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Paper p : data.papers) {
            if (p.subjectId != subjectId || (type != 0 && p.paperType != type) || (year != 0 && p.year != year)) continue;
            Map<String, Object> m = paperItem(p);
            m.put("id", p.id);
            m.put("paperType", p.paperType);
            m.put("paperTypeName", p.paperTypeName);
            m.put("membershipAuthority", p.membershipAuthority);
            m.put("joinNum", joinCount(p.id));
            m.put("isJoinExam", joined(userId, p));
            m.put("salePrice", p.salePrice);
            list.add(m);
        }
        return one("examPaperList", page(list, b));
    }

    private Object myPaperList(int userId, JsonObject b) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Paper p : data.papers) {
            if (p.subjectId != i(b, "subjectId", subjects.getOrDefault(userId, -1)) || !joined(userId, p) || p.paperType > 3) continue;
            Map<String, Object> m = paperItem(p);
            m.put("paperId", p.id);
            m.put("typeName", p.paperTypeName);
            int tests = 0;
            String last = null;
            for (Record r : records) {
                if (r.userId == userId && r.paperId == p.id) {
                    tests++;
                    if (last == null || r.addTime.compareTo(last) > 0) last = r.addTime; // a continued record may be older
                }
            }
            m.put("testNum", tests);
            m.put("testTime", last);
            list.add(m);
        }
        return one("examPaperList", page(list, b));
    }

    private Map<String, Object> paperItem(Paper p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", p.name);
        m.put("qstCount", questionsOf(p).size());
        m.put("score", totalScore(p));
        m.put("replyTime", p.replyTime);
        m.put("startTime", p.startTime);
        m.put("endTime", p.endTime);
        return m;
    }

    /** Free papers are open to everyone; a priced paper only to a user with a paid order for it (or VIP for a VIP paper). */
    private boolean joined(int userId, Paper p) {
        if (p.salePrice == 0) return true;
        for (Order o : orders.values()) {
            if (o.userId == userId && (o.paperId == p.id || o.paperId == 0 && p.membershipAuthority == 1) && o.paid) return true;
        }
        return false;
    }

    private int joinCount(int paperId) {
        Set<Integer> users = new TreeSet<>();
        for (Record r : records) if (r.paperId == paperId) users.add(r.userId);
        return users.size();
    }

    private Object verifyPaperTime(Paper p) {
        if (p == null) return new Failure("试卷不存在");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        boolean open = (empty(p.startTime) || now.compareTo(p.startTime) >= 0) && (empty(p.endTime) || now.compareTo(p.endTime) <= 0);
        return open;
    }

    private Object examInfo(Paper p) {
        if (p == null) return new Failure("试卷不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("paperName", p.name);
        m.put("totalPart", p.parts.size());
        m.put("totalScore", totalScore(p));
        m.put("totalNum", questionsOf(p).size());
        List<Map<String, Object>> types = new ArrayList<>();
        for (Part part : p.parts) {
            Map<String, Object> t = new LinkedHashMap<>();
            float score = 0;
            for (int q : part.qstIds) score += question(q).score;
            t.put("questionTypeName", part.name);
            t.put("questionNum", part.qstIds.size());
            t.put("score", score);
            types.add(t);
        }
        m.put("questionNumList", types);
        return m;
    }

    private Object startExam(int userId, Paper p) {
        if (p == null) return new Failure("试卷不存在");
        if (!joined(userId, p)) return new Failure("试卷未购买");
        Map<String, Object> m = paperReply(p, null, false);
        m.put("paperRecordId", 0);
        return m;
    }

    /** The paper as the answer screen reads it; with a record, each question carries the user's answer. */
    private Map<String, Object> paperReply(Paper p, Record r, boolean wrongOnly) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", p.id);
        info.put("name", p.name);
        info.put("replyTime", p.replyTime);
        info.put("paperType", p.paperType);
        m.put("paperId", p.id);
        m.put("paper", info);
        List<Map<String, Object>> parts = new ArrayList<>();
        int count = 0;
        for (Part part : p.parts) {
            List<Map<String, Object>> qs = new ArrayList<>();
            for (int q : part.qstIds) {
                String answer = r == null ? null : r.answers.get(q);
                if (wrongOnly && answer != null && right(question(q), answer)) continue;
                qs.add(questionReply(r == null ? -1 : r.userId, question(q), p.id, r == null ? null : r.answers));
                count += answerable(Arrays.asList(question(q))).size(); // the answer screen numbers these
            }
            if (qs.isEmpty()) continue;
            Map<String, Object> pm = new LinkedHashMap<>();
            pm.put("type", part.type);
            pm.put("name", part.name);
            pm.put("title", part.title);
            pm.put("num", qs.size());
            pm.put("questionTypeName", part.name);
            pm.put("qstMiddleList", qs);
            parts.add(pm);
        }
        m.put("qstNum", count);
        m.put("paperMiddleList", parts);
        return m;
    }

    private Map<String, Object> questionReply(int userId, Question q, int paperId, Map<Integer, String> answers) {
        String userAnswer = answers == null ? null : answers.get(q.qstId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("paperId", paperId);
        m.put("qstId", q.qstId);
        m.put("qstType", q.qstType);
        m.put("qstTypeName", q.qstTypeName);
        m.put("qstContent", q.qstContent);
        m.put("isAsr", q.isAsr);
        m.put("qstAnalyze", q.qstAnalyze);
        m.put("score", q.score);
        m.put("totalSmallMiddleScore", q.questionList == null ? q.score : totalScore(q.questionList)); // the header's score
        m.put("paperMiddleId", q.qstId);
        m.put("pointName", point(q.pointId) == null ? "" : point(q.pointId).name);
        m.put("favoritesId", set(favourites, userId).contains(q.qstId) ? q.qstId : 0);
        Mark mark = marks(userId).get(q.qstId);
        m.put("usrQstErrorTimes", mark == null ? 0 : mark.errorTimes);
        m.put("usrQstTotalTimes", mark == null ? 0 : mark.totalTimes);
        String note = notes.get(userId + "_" + q.qstId);
        if (note != null) m.put("noteContent", note);
        m.put("userAnswer", userAnswer == null ? "" : userAnswer);
        if (userAnswer != null) m.put("status", right(q, userAnswer) ? 0 : 1);
        m.put("options", q.options);
        m.put("fillList", q.fillList);
        if (q.fillList != null && userAnswer != null) m.put("userFillList", Arrays.asList(userAnswer.split(",", -1)));
        if (q.questionList != null) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (Question c : q.questionList) children.add(questionReply(userId, c, paperId, answers));
            m.put("questionList", children);
        }
        return m;
    }

    // ---- answering ----

    /**
     * Saves the answers; with opType 0 (submitted) each answer is scored against the stored answer,
     * wrong ones go to the user's wrong questions, and the record counts as complete.
     */
    private Object saveRecord(int userId, JsonObject b) {
        Paper p = paper(i(b, "paperId", 0));
        if (p == null) return new Failure("试卷不存在");
        Record r = record(i(b, "paperRecordId", 0));
        if (r == null || r.userId != userId) // a save with no record of its own continues the paper's unsubmitted one
            r = records.stream().filter(o -> o.userId == userId && o.paperId == p.id && o.status == 1).findFirst().orElse(null);
        if (r == null) {
            r = new Record();
            r.id = records.size() + 1;
            r.userId = userId;
            r.paperId = p.id;
            r.paperType = p.paperType;
            r.status = 1; // saved, not submitted
            records.add(r);
        }
        r.testTime = (int) l(b, "testTime"); // seconds, as the app hands it over
        r.saved = ++saves; // addTime's order, also within one second
        r.addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (b.has("record") && b.get("record").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("record")) {
                JsonObject o = e.getAsJsonObject();
                r.answers.put(i(o, "qstIdsLite", 0), s(o, "userAnswer"));
            }
        }
        if (i(b, "opType", 1) == 0) score(r);
        return r.id;
    }

    void score(Record r) {
        r.userScore = 0;
        r.correctNum = 0;
        r.errorNum = 0;
        r.doneNum = 0;
        for (Map.Entry<Integer, String> e : r.answers.entrySet()) {
            Question q = question(e.getKey());
            if (q == null || !answered(e.getValue())) continue;
            r.doneNum++;
            Mark mark = marks(r.userId).computeIfAbsent(q.qstId, k -> new Mark());
            mark.totalTimes++;
            if (q.qstType == 6) continue; // a written answer is marked by a teacher, not here
            if (right(q, e.getValue())) {
                r.correctNum++;
                r.userScore += q.score;
            } else {
                mark.errorTimes++;
                r.errorNum++;
                set(wrong, r.userId).add(q.qstId);
            }
        }
        r.status = 0; // submitted, as the app reads it
    }

    /** Right when the chosen options are the stored ones, in any order ("C,A" = "A,C"); blanks in their order. */
    static boolean right(Question q, String answer) {
        if (q.fillList != null) return answer != null && Arrays.asList(answer.replace(" ", "").split(",", -1)).equals(q.fillList); // blanks in order
        return answer != null && options(answer).equals(options(q.isAsr));
    }

    private static Set<String> options(String answer) {
        Set<String> set = new TreeSet<>();
        for (String s : answer.split("[,，]")) if (!s.trim().isEmpty()) set.add(s.trim());
        return set;
    }

    private static boolean answered(String answer) {
        return answer != null && !options(answer).isEmpty();
    }

    private Object answerReport(Record r) {
        if (r == null) return new Failure("记录不存在");
        Paper p = paper(r.paperId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("addTime", r.addTime);
        m.put("paperName", p.name);
        int total = questionsOf(p).size();
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("errorQstNum", r.errorNum);
        st.put("doneQstNum", r.doneNum);
        st.put("accuracy", total == 0 ? 0 : r.correctNum * 1f / total);
        st.put("userScore", (int) r.userScore);
        st.put("paperScore", (int) totalScore(p));
        int better = 1, users = 0;
        for (Record o : records) {
            if (o.paperId == r.paperId && o.status == 0) {
                users++;
                if (o.userScore > r.userScore) better++;
            }
        }
        st.put("userRank", better);
        st.put("totalUser", users);
        st.put("totalNum", total);
        st.put("testTime", r.testTime);
        m.put("paperRecordStatistic", st);
        m.put("paperMiddleList", paperReply(p, r, false).get("paperMiddleList"));
        return m;
    }

    private Object parse(Record r, boolean wrongOnly) {
        if (r == null) return new Failure("记录不存在");
        Map<String, Object> m = paperReply(paper(r.paperId), r, wrongOnly);
        m.put("paperRecordId", r.id);
        return m;
    }

    private Object recordList(int userId, JsonObject b) {
        int type = i(b, "paperType", 0), status = i(b, "status", -1), subjectId = i(b, "subjectId", -1);
        List<Map<String, Object>> list = new ArrayList<>();
        List<Record> latest = new ArrayList<>(records); // latest save first; ids stay their records' places
        latest.sort(Comparator.comparingInt((Record r) -> r.saved).reversed());
        for (Record r : latest) {
            Paper p = paper(r.paperId);
            if (r.userId != userId || p.subjectId != subjectId || (type != 0 && r.paperType != type)
                    || (status != -1 && r.status != status)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id);
            m.put("paperId", p.id);
            m.put("epId", p.id);
            m.put("paperName", p.name);
            m.put("paperType", r.paperType);
            m.put("paperTypeName", p.paperTypeName);
            m.put("qstCount", questionsOf(p).size());
            m.put("correctNum", r.correctNum);
            m.put("userScore", r.userScore);
            m.put("paperScore", totalScore(p));
            m.put("status", r.status);
            m.put("addTime", r.addTime);
            m.put("testTime", r.testTime);
            m.put("totalSubjectNum", questionsOf(p).size());
            m.put("totalReviewSubjectNum", r.answers.size());
            list.add(m);
        }
        Map<String, Object> m = one("queryPaperRecordList", page(list, b));
        m.put("paperTypeList", data.paperTypes);
        return m;
    }

    // ---- knowledge points, wrong questions, favourites ----

    private Object pointList(int userId, int subjectId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Point g : data.points) {
            if (g.subjectId != subjectId || g.parentId != 0) continue;
            Map<String, Object> gm = pointCounts(userId, g);
            List<Map<String, Object>> sons = new ArrayList<>();
            for (Point c : data.points) if (c.parentId == g.id) sons.add(pointCounts(userId, c));
            gm.put("examPointSon", sons);
            list.add(gm);
        }
        return list;
    }

    private Integer[] childIds(Point g) {
        List<Integer> ids = new ArrayList<>();
        ids.add(g.id);
        for (Point c : data.points) if (c.parentId == g.id) ids.add(c.id);
        return ids.toArray(new Integer[0]);
    }

    /** A point's counts over the questions its practice opens. */
    private Map<String, Object> pointCounts(int userId, Point point) {
        int qst = 0, done = 0, fav = 0, err = 0;
        for (Question q : answerable(questionsAt(point.subjectId, point.id))) {
            qst++;
            if (marks(userId).containsKey(q.qstId)) done++;
            if (set(favourites, userId).contains(q.qstId)) fav++;
            if (set(wrong, userId).contains(q.qstId)) err++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", point.id);
        m.put("name", point.name);
        m.put("qstCount", qst);
        m.put("doCount", done);
        m.put("favCount", fav);
        m.put("errorQstCount", err);
        return m;
    }

    private Object lookList(int userId, Set<Integer> ids, JsonObject b) {
        int subjectId = i(b, "subjectId", -1), pointId = i(b, "pointId", 0);
        List<Question> at = listedAt(subjectId, pointId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) if (at.contains(question(id))) list.add(questionReply(userId, question(id), 0, null));
        return list;
    }

    private void clear(Set<Integer> ids, int subjectId, int pointId) {
        List<Question> at = listedAt(subjectId, pointId);
        ids.removeIf(id -> at.contains(question(id)));
    }

    /** What a wrong or favourite list may hold at the subject or point: its questions and their
     *  sub-questions (a favourite material keeps its own id). */
    private List<Question> listedAt(int subjectId, int pointId) {
        List<Question> at = questionsAt(subjectId, pointId);
        at.addAll(answerable(at));
        return at;
    }

    // ---- assembled papers ----

    private Object assembleInfo(int userId, int subjectId) {
        Map<String, Object> m = new LinkedHashMap<>();
        User u = user(userId);
        if (u != null) {
            m.put("nickName", u.nickName);
            m.put("avatar", u.avatar);
        }
        m.put("paperTitle", "自由刷题");
        m.put("LimitTime", 30);
        int total = 0;
        Map<String, Object> rule = new LinkedHashMap<>();
        for (Question q : data.questions) {
            if (q.subjectId != subjectId) continue;
            total++;
            String key = RULE_KEYS[Math.min(q.qstType, RULE_KEYS.length) - 1];
            rule.put(key, ((Integer) rule.getOrDefault(key, 0)) + 1);
        }
        m.put("zuJuanRule", rule);
        m.put("totalNum", total);
        return m;
    }

    private static final String[] RULE_KEYS = {"radioChoice", "multipleChoice", "unConfirmChoice", "decideQuestion",
            "completion", "essayQuestion", "materialsQuestion", "clozeQuestion"};

    /** A free paper (type 5) of the asked number of questions per type (or all), from the subject's questions. */
    private Object assemble(int userId, JsonObject b) {
        int subjectId = i(b, "subjectId", -1);
        List<Question> pool = pool(userId, b);
        String refused = shortfall(pool, b);
        if (refused != null) return new Failure(refused);
        List<Part> parts = new ArrayList<>();
        for (int type = 1; type <= RULE_KEYS.length; type++) {
            int want = i(b, RULE_KEYS[type - 1], Integer.MAX_VALUE); // the server's own rule (no counts sent): all
            Part part = null;
            for (Question q : pool) {
                if (q.qstType != type || want == 0) continue;
                if (part == null) {
                    part = new Part();
                    part.type = type;
                    part.name = q.qstTypeName;
                    part.title = q.qstTypeName;
                    part.qstIds = new ArrayList<>();
                    parts.add(part);
                }
                part.qstIds.add(q.qstId);
                want--;
            }
        }
        return newPaper(subjectId, empty(s(b, "paperTitle")) ? "自由组卷" : s(b, "paperTitle"), 5, i(b, "limitTime", 30), parts);
    }

    /** The subject's questions a free paper draws from; with examSource 1 those the user answered wrong. */
    private List<Question> pool(int userId, JsonObject b) {
        List<Question> list = new ArrayList<>();
        for (Question q : data.questions) {
            boolean wrongOne = false;
            for (Question one : answerable(Arrays.asList(q))) wrongOne |= set(wrong, userId).contains(one.qstId);
            if (q.subjectId == i(b, "subjectId", -1) && (i(b, "examSource", 0) == 0 || wrongOne)) list.add(q);
        }
        return list;
    }

    /** Why the questions can't give what the request asks for of each type (a count not sent: all), or null when they can. */
    private static String shortfall(List<Question> pool, JsonObject b) {
        if (pool.isEmpty()) return "没有符合条件的试题";
        for (int type = 1; type <= RULE_KEYS.length; type++) {
            int held = 0;
            for (Question q : pool) if (q.qstType == type) held++;
            if (i(b, RULE_KEYS[type - 1], 0) > held) return "题数超过题库中的试题数";
        }
        return null;
    }

    /** A practice paper (type 4) of the questions of a point and its children (point 0: of every point). */
    private Object assembleByPoint(int subjectId, int pointId) {
        Point point = point(pointId);
        if (point == null && pointId != 0) return new Failure("知识点不存在");
        Map<Integer, Part> parts = new LinkedHashMap<>();
        for (Question q : questionsAt(subjectId, pointId)) {
            Part part = parts.computeIfAbsent(q.qstType, t -> new Part());
            part.type = q.qstType;
            part.name = q.qstTypeName;
            part.title = q.qstTypeName;
            if (part.qstIds == null) part.qstIds = new ArrayList<>();
            part.qstIds.add(q.qstId);
        }
        if (parts.isEmpty()) return new Failure("该知识点没有试题");
        return newPaper(point == null ? subjectId : point.subjectId, point == null ? "知识点练习" : point.name, 4, 0, new ArrayList<>(parts.values()));
    }

    /** The questions of a point and its children, as the lists read point 0: of every point of the subject. */
    private List<Question> questionsAt(int subjectId, int pointId) {
        List<Integer> points = pointId == 0 ? null : Arrays.asList(childIds(point(pointId)));
        List<Question> list = new ArrayList<>();
        for (Question q : data.questions) if (points == null ? q.subjectId == subjectId : points.contains(q.pointId)) list.add(q);
        return list;
    }

    private int newPaper(int subjectId, String name, int type, int replyTime, List<Part> parts) {
        Paper p = new Paper();
        p.id = nextPaperId++;
        p.subjectId = subjectId;
        p.name = name;
        p.paperType = type;
        p.replyTime = replyTime;
        p.parts = parts;
        data.papers.add(p);
        return p.id;
    }

    // ---- orders ----

    /** An order for a paper, or with paper 0 for VIP (its papers of membershipAuthority 1). */
    private Object createOrder(int userId, int paperId) {
        Paper p = paper(paperId);
        if (p == null && paperId != 0) return new Failure("试卷不存在");
        Order o = new Order();
        o.orderNo = "E" + (100000 + orders.size() + 1);
        o.userId = userId;
        o.paperId = paperId;
        o.price = p == null ? data.vipPrice : p.salePrice;
        orders.put(o.orderNo, o);
        return one("orderNo", o.orderNo);
    }

    private Object payCenter(Order o) {
        if (o == null) return new Failure("订单不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> paper = new LinkedHashMap<>();
        paper.put("id", o.paperId);
        paper.put("name", o.paperId == 0 ? "VIP会员" : paper(o.paperId).name);
        m.put("paper", paper);
        m.put("examOrder", one("realPrice", o.price));
        return m;
    }

    /** Payment parameters for the SDKs; the order stays unpaid until pay() is called. */
    private Object orderPayInfo(Order o) {
        if (o == null || o.cancelled) return new Failure("订单不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alipayInfo", "orderNo=" + o.orderNo + "&total=" + o.price);
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("prepayId", o.orderNo);
        m.put("wxpayInfo", wx);
        return m;
    }

    private Object cancelOrder(Order o) {
        if (o == null) return new Failure("订单不存在");
        o.cancelled = true;
        return null;
    }

    // ---- helpers ----

    private Paper paper(int id) {
        for (Paper p : data.papers) if (p.id == id) return p;
        return null;
    }

    private Question question(int id) {
        for (Question q : data.questions) {
            if (q.qstId == id) return q;
            if (q.questionList != null) for (Question c : q.questionList) if (c.qstId == id) return c;
        }
        return null;
    }

    private Point point(int id) {
        for (Point p : data.points) if (p.id == id) return p;
        return null;
    }

    private Record record(int id) {
        return id > 0 && id <= records.size() ? records.get(id - 1) : null;
    }

    private List<Question> questionsOf(Paper p) {
        List<Question> list = new ArrayList<>();
        for (Part part : p.parts) for (int q : part.qstIds) list.add(question(q));
        return answerable(list);
    }

    /** The questions one answers: a material's or cloze's own questions in its place. */
    private static List<Question> answerable(List<Question> questions) {
        List<Question> list = new ArrayList<>();
        for (Question q : questions) {
            if (q.questionList != null) list.addAll(q.questionList);
            else list.add(q);
        }
        return list;
    }

    private float totalScore(Paper p) {
        return totalScore(questionsOf(p));
    }

    private static float totalScore(List<Question> questions) {
        float score = 0;
        for (Question q : questions) score += q.score;
        return score;
    }

    private Map<Integer, Mark> marks(int userId) {
        return marks.computeIfAbsent(userId, k -> new HashMap<>());
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> map, int userId) {
        return map.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** One page of the list, by the body's page {currentPage, pageSize} (1-based). */
    private static <T> List<T> page(List<T> all, JsonObject b) {
        JsonObject page = b.has("page") && b.get("page").isJsonObject() ? b.getAsJsonObject("page") : new JsonObject();
        int size = i(page, "pageSize", 10), current = i(page, "currentPage", 1);
        int from = Math.min(all.size(), (current - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static int i(JsonObject o, String key, int def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }

    private static long l(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("retCode", code);
        m.put("retMsg", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int code, Map<String, Object> body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
