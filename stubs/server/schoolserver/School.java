package schoolserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import schoolserver.SchoolServer.Form;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * The school's data (school.json) and the endpoints the app's presenters call, which read and change
 * it. Not thread-safe by itself: SchoolServer calls it while holding lock().
 */
final class School {
    static final int PAGE_SIZE = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final JSONObject db;
    private final Collator collator = Collator.getInstance(Locale.CHINA);
    private final Comparator<JSONObject> byName = (a, b) -> collator.compare(a.getString("name"), b.getString("name"));

    School(JSONObject db) {
        this.db = db;
    }

    Object lock() {
        return db;
    }

    /** An HTML page of the data (protocol.html, help.html), or null. */
    String page(String name) {
        return db.getJSONObject("pages").getString(name);
    }

    /** The answer to one request: a JSONObject, a bare String, or null for an unknown path. */
    Object answer(String path, Form f) {
        switch (path) {
            case "home/info": return homeInfo(f);
            case "home/search": return homeSearch(f);
            case "home/classes": return homeClasses(f);
            case "home/notification": return notification(f, false);
            case "notification/read": return notification(f, true);
            case "reason/list": return reasonList(f);
            case "reason/add": return reasonAdd(f);
            case "comment/class": return commentClass(f);
            case "comment/student": return commentStudent(f);
            case "student/list": return studentList(f);
            case "student/grade": return studentGrade(f);
            case "student/detail": return studentDetail(f);
            case "evaluation/class/types": return evaluationTypes("class", f);
            case "evaluation/student/types": return evaluationTypes("student", f);
            case "evaluation/class/list": return evaluationList("class", f);
            case "evaluation/student/list": return evaluationList("student", f);
            case "evaluation/class/delete": return evaluationDelete("class", f);
            case "evaluation/student/delete": return evaluationDelete("student", f);
            case "rating/sorts": return ratingSorts();
            case "rating/list": return ratingList(f);
            case "rating/submit": return ratingSubmit(f);
            case "rating/records": return ratingRecords(f);
            case "score/records": return scoreRecords(f);
            case "score/publish": return scorePublish(f);
            case "score/delete": return scoreDelete(f);
            case "class/dynamic": return classDynamic(f);
            case "letter/list": return letterList(f);
            case "letter/star": return letterStarOrDelete(f, false);
            case "letter/delete": return letterStarOrDelete(f, true);
            case "letter/detail": return letterDetail(f);
            case "letter/reply": return letterReply(f);
            case "version": return ok(obj("version_name", db.getString("newest_version")));
            default: return null;
        }
    }

    // ---- home ----

    private JSONObject homeInfo(Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        Set<String> mine = new HashSet<>(classesOf(t, ""));
        List<JSONObject> inMine = where(list("evaluations"), e -> mine.contains(e.getString("classcode")));
        return ok(obj("class_pingjia", where(inMine, e -> isKind(e, "class")).size(),
                "student_pingjia", where(inMine, e -> isKind(e, "student")).size(), "ganxie", thankedEvaluationsOf(t).size()));
    }

    private JSONObject homeSearch(Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        JSONArray roles = new JSONArray();
        for (JSONObject role : objects(t.getJSONArray("roles"))) {
            String code = role.getString("juese_code");
            Set<String> grades = new HashSet<>();
            for (String classcode : classesOf(t, code)) grades.add(str(clazz(classcode), "grade"));
            JSONArray nianji = arr(obj("nianji_code", "0", "nianji_name", "全部年级"));
            for (JSONObject g : where(list("grades"), g -> grades.contains(g.getString("code")))) {
                nianji.add(obj("nianji_code", g.getString("code"), "nianji_name", g.getString("name")));
            }
            roles.add(obj("juese_code", code, "juese_name", str(find("roles", "juese_code", code), "juese_name"), "nianji", nianji));
        }
        JSONArray shaixuan = arr(obj("type", "1", "name", "按班级排序"), obj("type", "2", "name", "按总分排序"));
        return ok(obj("juese_nianji", roles, "shaixuan", shaixuan));
    }

    private JSONObject homeClasses(Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        String grade = f.get("nianji_code");
        List<JSONObject> classes = new ArrayList<>();
        Map<String, Integer> zongfen = new HashMap<>();
        for (String code : classesOf(t, f.get("juese_code"))) {
            JSONObject c = clazz(code);
            if (c != null && (isAll(grade) || grade.equals(c.getString("grade")))) {
                classes.add(c);
                zongfen.put(code, zongfen(c));
            }
        }
        if ("2".equals(f.get("shaixuan_code"))) {
            classes.sort(Comparator.comparing((JSONObject c) -> -zongfen.get(c.getString("classcode")))
                    .thenComparing(c -> c.getString("classcode")));
        }
        JSONArray data = new JSONArray();
        for (JSONObject c : page(classes, f)) {
            String code = c.getString("classcode");
            data.add(obj("classcode", code, "classpic", c.getString("pic"), "name", c.getString("name"),
                    "zongfen", zongfen.get(code), "badge", matching("badges", "classcode", code).size(),
                    "fengmi", evaluationsIn("class", code).size(), "student_pingjia", evaluationsIn("student", code).size()));
        }
        return ok(data);
    }

    /** home/notification, or with read notification/read (which marks the thanks seen). */
    private JSONObject notification(Form f, boolean read) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        List<JSONObject> thanked = thankedEvaluationsOf(t);
        if (!read) return ok(obj("zxtongzhi_num", where(thanked, e -> !e.getBooleanValue("ganxie_seen")).isEmpty() ? "0" : "1"));
        for (JSONObject e : thanked) e.put("ganxie_seen", true);
        return ok(null);
    }

    private List<JSONObject> thankedEvaluationsOf(JSONObject t) {
        return where(matching("evaluations", "teacher", t.getString("phone")), e -> "1".equals(e.getString("ganxie")));
    }

    // ---- reasons and comments ----

    private JSONObject reasonList(Form f) {
        JSONObject reasons = db.getJSONObject("reasons").getJSONObject(f.get("list"));
        if (reasons == null) return fail("没有这个理由列表");
        return ok(obj("dianzan", reasons.getJSONArray("dianzan"), "daigaijin", reasons.getJSONArray("daigaijin")));
    }

    private JSONObject reasonAdd(Form f) {
        if (teacher(f.get("uid")) == null) return unknownTeacher();
        JSONObject reasons = db.getJSONObject("reasons").getJSONObject(f.get("list"));
        String name = f.get("name").trim();
        if (reasons == null) return fail("没有这个理由列表");
        if (name.isEmpty()) return fail("理由不能为空");
        List<JSONObject> categories = objects(reasons.getJSONArray("dianzan"));
        if (categories.isEmpty()) return fail("没有表扬分类");
        long max = 0;
        for (JSONObject r : allReasons()) max = Math.max(max, num(r.getString("code"), 0));
        categories.get(0).getJSONArray("liyou").add(obj("code", max + 1, "liyou", name, "img", ""));
        return ok(null);
    }

    private String commentClass(Form f) {
        JSONObject t = teacher(f.get("uid"));
        JSONObject c = clazz(f.get("classcode"));
        String code = f.get("liyou_code"), type = f.get("type");
        if (t == null || c == null || reason(code) == null || !isType(type)) return "0";
        addEvaluation("class", t, c.getString("classcode"), "", code, type);
        return "1";
    }

    private String commentStudent(Form f) {
        JSONObject t = teacher(f.get("uid"));
        String code = f.get("liyou_code"), type = f.get("type");
        if (t == null || reason(code) == null || !isType(type)) return "0";
        List<JSONObject> students = new ArrayList<>();
        for (String pid : splitIds(f.get("ids"))) {
            JSONObject s = student(pid);
            if (s == null) return "0";
            students.add(s);
        }
        if (students.isEmpty()) return "0";
        for (JSONObject s : students) addEvaluation("student", t, s.getString("classcode"), s.getString("pid"), code, type);
        return "1";
    }

    private void addEvaluation(String kind, JSONObject t, String classcode, String pid, String code, String type) {
        db.getJSONArray("evaluations").add(obj("id", nextId("evaluations"), "kind", kind, "teacher", t.getString("phone"),
                "classcode", classcode, "pid", pid, "liyou_code", code, "type", type, "time", now(),
                "ganxie", "0", "ganxie_seen", false));
    }

    // ---- students ----

    private JSONObject studentList(Form f) {
        List<JSONObject> students = studentsOf(f.get("classcode"));
        if ("qt".equals(f.get("ordertype"))) {
            students.sort(Comparator.comparing((JSONObject s) -> -studentScore(s)).thenComparing(byName));
        }
        return ok(studentRows(students));
    }

    private JSONObject studentGrade(Form f) {
        JSONObject c = clazz(f.get("classcode"));
        String grade = f.get("grade");
        boolean matches = c != null && (isAll(grade) || grade.equals(c.getString("grade")));
        return ok(studentRows(matches ? studentsOf(c.getString("classcode")) : Collections.<JSONObject>emptyList()));
    }

    private JSONObject studentDetail(Form f) {
        JSONObject s = student(f.get("pid"));
        return s == null ? obj("ret", "0", "data", new JSONArray()) : ok(studentRows(Collections.singletonList(s)));
    }

    /** The class's students ordered by name. */
    private List<JSONObject> studentsOf(String classcode) {
        List<JSONObject> students = matching("students", "classcode", classcode);
        students.sort(byName);
        return students;
    }

    private JSONArray studentRows(List<JSONObject> students) {
        JSONArray rows = new JSONArray();
        for (JSONObject s : students) {
            rows.add(obj("pid", s.getString("pid"), "name", s.getString("name"), "img", s.getString("img"), "score", studentScore(s)));
        }
        return rows;
    }

    // ---- evaluations ----

    private JSONObject evaluationTypes(String kind, Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        List<JSONObject> scoped = scoped(kind, t, f);
        if (scoped == null) return fail("scope 只能是 all、class 或 mine");
        JSONArray data = arr(obj("liyou_id", "0", "liyou_name", "全部", "liyou_num", scoped.size()));
        for (JSONObject r : reasonsOf(kind.equals("class") ? "0" : "1")) {
            int count = where(scoped, e -> r.getString("code").equals(e.getString("liyou_code"))).size();
            data.add(obj("liyou_id", r.getString("code"), "liyou_name", r.getString("liyou"), "liyou_num", count));
        }
        return ok(data);
    }

    private JSONObject evaluationList(String kind, Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        List<JSONObject> scoped = scoped(kind, t, f);
        if (scoped == null) return fail("scope 只能是 all、class 或 mine");
        String type = f.get("type");
        List<JSONObject> chosen = where(scoped, e -> isAll(type) || type.equals(e.getString("liyou_code")));
        chosen.sort(newestFirst("time"));
        JSONArray data = new JSONArray();
        for (JSONObject e : page(chosen, f)) {
            JSONObject r = reason(e.getString("liyou_code"));
            String del = t.getString("phone").equals(e.getString("teacher")) ? "1" : "0";
            if (kind.equals("class")) {
                JSONObject by = teacher(e.getString("teacher"));
                data.add(obj("dongtai_id", e.getString("id"), "dongtai_type", e.getString("type"), "dongtai_pic", str(r, "img"),
                        "dongtai_time", e.getString("time"), "dongtai_title", str(r, "liyou"), "teacher_pic", str(by, "img"),
                        "teacher_name", str(by, "name"), "class_code", e.getString("classcode"), "del_status", del));
            } else {
                JSONObject s = student(e.getString("pid"));
                data.add(obj("dongtai_id", e.getString("id"), "dianzan_type", e.getString("type"), "dianzan_code", e.getString("liyou_code"),
                        "student_pid", e.getString("pid"), "student_pic", str(s, "img"), "student_name", str(s, "name"),
                        "class_code", e.getString("classcode"), "dongtai_pic", str(r, "img"), "dongtai_time", e.getString("time"),
                        "dongtai_title", str(r, "liyou"), "del_status", del, "dongtai_ganxiestatus", e.getString("ganxie")));
            }
        }
        return ok(data);
    }

    /** The evaluations of kind in the request's scope (all / class / mine), in data order; null for an unknown scope. */
    private List<JSONObject> scoped(String kind, JSONObject t, Form f) {
        String scope = f.get("scope");
        if (!Arrays.asList("all", "class", "mine").contains(scope)) return null;
        Set<String> classes = scope.equals("all") ? new HashSet<>(classesOf(t, "")) : Collections.singleton(f.get("classcode"));
        return where(list("evaluations"), e -> isKind(e, kind) && classes.contains(e.getString("classcode"))
                && (!scope.equals("mine") || t.getString("phone").equals(e.getString("teacher"))));
    }

    private JSONObject evaluationDelete(String kind, Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        JSONObject e = find("evaluations", "id", f.get("dongtai_id"));
        if (e == null || !isKind(e, kind)) return fail("评价不存在");
        if (!t.getString("phone").equals(e.getString("teacher"))) return fail("只能删除自己的评价");
        db.getJSONArray("evaluations").remove(e);
        return ok(null);
    }

    // ---- ratings ----

    private JSONObject ratingSorts() {
        JSONArray data = new JSONArray();
        for (JSONObject sort : list("sorts")) {
            JSONArray grades = new JSONArray();
            for (Object code : sort.getJSONArray("grades")) {
                grades.add(obj("grade", code, "grade_name", str(find("grades", "code", String.valueOf(code)), "name")));
            }
            data.add(obj("fenlei_code", sort.getString("fenlei_code"), "fenlei_name", sort.getString("fenlei_name"), "grade", grades));
        }
        return ok(data);
    }

    private JSONObject ratingList(Form f) {
        if (!isSchool(f.get("school"))) return fail("学校不存在");
        JSONObject sort = find("sorts", "fenlei_code", f.get("fenlei_code"));
        if (sort == null) return fail("评比分类不存在");
        String fenlei = sort.getString("fenlei_code");
        JSONArray data = new JSONArray();
        for (JSONObject c : classesOfGrade(f.get("grade"))) {
            String code = c.getString("classcode");
            JSONObject rating = ratingOf(code, fenlei);
            JSONObject scores = rating == null ? null : rating.getJSONObject("scores");
            JSONArray liyou = new JSONArray();
            for (JSONObject item : objects(sort.getJSONArray("liyou"))) {
                liyou.add(obj("liyou_code", item.getString("liyou_code"), "liyou_name", item.getString("liyou_name"),
                        "liyou_img", item.getString("liyou_img"), "liyou_score", scoreOf(scores, item), "max_score", item.getString("max_score")));
            }
            data.add(obj("class_code", code, "class_name", c.getString("name"), "class_img", c.getString("pic"),
                    "pingbiid", rating == null ? fenlei + "-" + code : rating.getString("pingbiid"), "grade", c.getString("grade"),
                    "fenlei_code", fenlei, "time", str(rating, "time"), "pingbi_status", rating == null ? "0" : "1",
                    "class_score", str(rating, "sum"), "photo_status", rating == null ? "0" : rating.getString("photo_status"),
                    "liyou", liyou));
        }
        return ok(data);
    }

    private JSONObject ratingSubmit(Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        if (!isSchool(f.get("school"))) return fail("学校不存在");
        JSONObject c = clazz(f.get("class_code"));
        if (c == null) return fail("班级不存在");
        JSONObject sort = find("sorts", "fenlei_code", f.get("fenlei_code"));
        if (sort == null) return fail("评比分类不存在");
        JSONArray items;
        try {
            items = JSON.parseArray(f.get("score"));
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null) return fail("score 应为 [{code, score}] 的 JSON 数组");
        JSONObject scores = new JSONObject(true);
        long total = 0;
        for (Object o : items) {
            String code = o instanceof JSONObject ? ((JSONObject) o).getString("code") : null;
            JSONObject reason = code == null ? null : first(where(objects(sort.getJSONArray("liyou")), r -> code.equals(r.getString("liyou_code"))));
            if (reason == null || scores.containsKey(code)) return fail("评比项目不对: " + o);
            long n = num(((JSONObject) o).getString("score"), -1);
            if (n < 0 || n > reason.getIntValue("max_score")) return fail("分数超出范围: " + code);
            scores.put(code, String.valueOf(n));
            total += n;
        }
        if (num(f.get("sum"), -1) != total) return fail("总分与各项分数之和不符");

        String classcode = c.getString("classcode"), fenlei = sort.getString("fenlei_code");
        JSONObject rating = find("ratings", "pingbiid", f.get("pingbiid"));
        if (rating != null && !(classcode.equals(rating.getString("class_code")) && fenlei.equals(rating.getString("fenlei_code")))) {
            return fail("评比记录与班级或分类不符");
        }
        if (rating == null) rating = ratingOf(classcode, fenlei);
        if (rating == null) {
            rating = obj("pingbiid", f.get("pingbiid").isEmpty() ? fenlei + "-" + classcode : f.get("pingbiid"), "photo_status", "0");
            db.getJSONArray("ratings").add(rating);
        }
        String time = now(), grade = f.get("grade").isEmpty() ? c.getString("grade") : f.get("grade");
        rating.putAll(obj("class_code", classcode, "fenlei_code", fenlei, "grade", grade, "teacher", t.getString("phone"),
                "time", time, "scores", scores, "sum", total));
        db.getJSONArray("rating_records").add(obj("id", nextId("rating_records"), "pingbiid", rating.getString("pingbiid"),
                "class_code", classcode, "fenlei_code", fenlei, "teacher", t.getString("phone"), "time", time,
                "scores", new JSONObject(new LinkedHashMap<String, Object>(scores)), "sum", total));
        return ok(null);
    }

    private JSONObject ratingRecords(Form f) {
        if (!isSchool(f.get("school"))) return fail("学校不存在");
        JSONObject sort = find("sorts", "fenlei_code", f.get("fenlei_code"));
        if (sort == null) return fail("评比分类不存在");
        Set<String> classes = new HashSet<>();
        for (JSONObject c : classesOfGrade(f.get("grade"))) classes.add(c.getString("classcode"));
        List<JSONObject> records = where(matching("rating_records", "fenlei_code", sort.getString("fenlei_code")),
                r -> classes.contains(r.getString("class_code")));
        records.sort(newestFirst("time"));
        JSONArray data = new JSONArray();
        for (JSONObject r : records) {
            JSONObject c = clazz(r.getString("class_code"));
            JSONArray liyou = new JSONArray();
            for (JSONObject item : objects(sort.getJSONArray("liyou"))) {
                liyou.add(obj("liyou_img", item.getString("liyou_img"), "liyou_name", item.getString("liyou_name"),
                        "liyou_score", scoreOf(r.getJSONObject("scores"), item)));
            }
            data.add(obj("pingbiid", r.getString("pingbiid"), "class_img", c.getString("pic"), "class_name", c.getString("name"),
                    "fenlei_name", sort.getString("fenlei_name"), "score", r.getString("sum"),
                    "teacher_name", str(teacher(r.getString("teacher")), "name"), "time", r.getString("time"), "liyou", liyou));
        }
        return ok(data);
    }

    /** The stored score of a sort's reason, "0" if none. */
    private static String scoreOf(JSONObject scores, JSONObject item) {
        String score = scores == null ? null : scores.getString(item.getString("liyou_code"));
        return score == null ? "0" : score;
    }

    private JSONObject scoreRecords(Form f) {
        List<JSONObject> records = matching("score_records", "pingbiid", f.get("pingbiid"));
        records.sort(newestFirst("time"));
        JSONArray data = new JSONArray();
        for (JSONObject r : records) {
            JSONObject by = teacher(r.getString("teacher"));
            data.add(obj("id", r.getString("id"), "teacher_img", str(by, "img"), "teacher_name", str(by, "name"), "time", r.getString("time")));
        }
        return ok(data);
    }

    private JSONObject scorePublish(Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        JSONObject rating = find("ratings", "pingbiid", f.get("pingbiid"));
        if (rating == null) return fail("还没有这次评比的打分");
        db.getJSONArray("score_records").add(obj("id", nextId("score_records"), "pingbiid", rating.getString("pingbiid"),
                "teacher", t.getString("phone"), "time", now(), "content", f.get("content")));
        rating.put("photo_status", "1");
        return ok(null);
    }

    private JSONObject scoreDelete(Form f) {
        JSONObject record = find("score_records", "id", f.get("id"));
        if (record == null || !f.get("uid").equals(record.getString("teacher"))) return fail("只能删除自己发布的记录");
        db.getJSONArray("score_records").remove(record);
        String pingbiid = record.getString("pingbiid");
        JSONObject rating = find("ratings", "pingbiid", pingbiid);
        if (rating != null && matching("score_records", "pingbiid", pingbiid).isEmpty()) rating.put("photo_status", "0");
        return ok(null);
    }

    // ---- class dynamics ----

    private JSONObject classDynamic(Form f) {
        String classcode = f.get("classcode");
        List<JSONObject> items = where(evaluationsIn("student", classcode), e -> "1".equals(e.getString("type")));
        items.addAll(matching("badges", "classcode", classcode));
        items.sort(newestFirst("time"));
        JSONArray data = new JSONArray();
        for (JSONObject item : items) {
            JSONObject s = student(item.getString("pid"));
            boolean badge = !item.containsKey("kind");
            JSONObject r = badge ? null : reason(item.getString("liyou_code"));
            data.add(obj("dongtai_type", badge ? "hz" : "z1", "dongtai_pic", badge ? item.getString("img") : str(r, "img"),
                    "dongtai_time", item.getString("time"), "dongtai_title", badge ? item.getString("name") : str(r, "liyou"),
                    "student_pic", str(s, "img"), "student_name", str(s, "name"), "student_pid", item.getString("pid"),
                    "huizhang_shuoming", badge ? item.getString("describe") : "",
                    "dongtai_ganxiestatus", badge ? "" : item.getString("ganxie")));
        }
        return ok(data);
    }

    // ---- letters ----

    private JSONObject letterList(Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        List<JSONObject> letters = matching("letters", "teacher", t.getString("phone"));
        letters.sort(newestFirst("date"));
        JSONArray rows = new JSONArray();
        for (JSONObject l : letters) rows.add(letterRow(l, false));
        return ok(obj("list_data", rows));
    }

    private JSONObject letterStarOrDelete(Form f, boolean delete) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        List<String> ids = splitIds(f.get("ids"));
        List<JSONObject> letters = where(matching("letters", "teacher", t.getString("phone")), l -> ids.contains(l.getString("id")));
        if (letters.isEmpty()) return fail("没有这些信件");
        for (JSONObject l : letters) {
            if (delete) {
                db.getJSONArray("letters").remove(l);
            } else {
                l.put("star_status", "1".equals(l.getString("star_status")) ? "0" : "1");
            }
        }
        return ok(null);
    }

    private JSONObject letterDetail(Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        JSONObject l = letterOf(t, f.get("id"));
        if (l == null) return fail("信件不存在");
        l.put("yidu_status", "1");
        l.put("x_newhuifu_status", "0");
        return ok(obj("list_data", arr(letterRow(l, true))));
    }

    private JSONObject letterReply(Form f) {
        JSONObject t = teacher(f.get("uid"));
        if (t == null) return unknownTeacher();
        JSONObject l = letterOf(t, f.get("id"));
        String content = f.get("content");
        if (l == null) return fail("信件不存在");
        if (content.trim().isEmpty()) return fail("回复内容不能为空");
        String encoded = Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8));
        l.getJSONArray("huifu").add(obj("name", t.getString("name"), "content", encoded, "date", now()));
        return ok(null);
    }

    private JSONObject letterOf(JSONObject t, String id) {
        JSONObject l = find("letters", "id", id);
        return l != null && t.getString("phone").equals(l.getString("teacher")) ? l : null;
    }

    private static JSONObject letterRow(JSONObject l, boolean full) {
        JSONObject row = obj();
        for (String key : Arrays.asList("id", "jiazhang", "img", "class_name", "date", "title", "yidu_status", "star_status", "x_newhuifu_status")) {
            row.put(key, l.getString(key));
        }
        if (full) row.putAll(obj("content", l.getString("content"), "huifu", l.getJSONArray("huifu")));
        return row;
    }

    // ---- lookups and derived values ----

    private JSONObject teacher(String phone) { return find("teachers", "phone", phone); }
    private JSONObject clazz(String classcode) { return find("classes", "classcode", classcode); }
    private JSONObject student(String pid) { return find("students", "pid", pid); }
    private boolean isSchool(String id) { return db.getJSONObject("school").getString("id").equals(id); }

    /** A reason of either list by its code, or null. */
    private JSONObject reason(String code) {
        return first(where(allReasons(), r -> r.getString("code").equals(code)));
    }

    /** Every reason, in the order of the reasons data. */
    private List<JSONObject> allReasons() {
        List<JSONObject> out = new ArrayList<>();
        for (String list : db.getJSONObject("reasons").keySet()) out.addAll(reasonsOf(list));
        return out;
    }

    /** The reasons of one list ("0" class, "1" student): praise, then to improve, in data order. */
    private List<JSONObject> reasonsOf(String list) {
        List<JSONObject> out = new ArrayList<>();
        for (String side : Arrays.asList("dianzan", "daigaijin")) {
            for (JSONObject category : objects(db.getJSONObject("reasons").getJSONObject(list).getJSONArray(side))) {
                out.addAll(objects(category.getJSONArray("liyou")));
            }
        }
        return out;
    }

    /** The teacher's class codes in the role juese ("" = every role), in classcode order. */
    private List<String> classesOf(JSONObject t, String juese) {
        Set<String> codes = new TreeSet<>();
        for (JSONObject role : objects(t.getJSONArray("roles"))) {
            if (juese.isEmpty() || juese.equals(role.getString("juese_code"))) {
                for (Object code : role.getJSONArray("classes")) codes.add(String.valueOf(code));
            }
        }
        return new ArrayList<>(codes);
    }

    private List<JSONObject> classesOfGrade(String grade) {
        List<JSONObject> classes = matching("classes", "grade", grade);
        classes.sort(Comparator.comparing((JSONObject c) -> c.getString("classcode")));
        return classes;
    }

    private List<JSONObject> evaluationsIn(String kind, String classcode) {
        return where(matching("evaluations", "classcode", classcode), e -> isKind(e, kind));
    }

    private JSONObject ratingOf(String classcode, String fenlei) {
        return first(where(matching("ratings", "class_code", classcode), r -> fenlei.equals(r.getString("fenlei_code"))));
    }

    private int zongfen(JSONObject c) {
        return c.getIntValue("base_score") + net(evaluationsIn("class", c.getString("classcode")));
    }

    private int studentScore(JSONObject s) {
        return s.getIntValue("base_score") + net(where(matching("evaluations", "pid", s.getString("pid")), e -> isKind(e, "student")));
    }

    /** Praise ("1") counts +1, to improve ("2") -1. */
    private static int net(List<JSONObject> evaluations) {
        return where(evaluations, e -> "1".equals(e.getString("type"))).size() - where(evaluations, e -> "2".equals(e.getString("type"))).size();
    }

    // ---- generic helpers ----

    private List<JSONObject> list(String name) { return objects(db.getJSONArray(name)); }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) out.add(array.getJSONObject(i));
        return out;
    }

    private static List<JSONObject> where(List<JSONObject> items, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : items) if (keep.test(o)) out.add(o);
        return out;
    }

    private static JSONObject first(List<JSONObject> items) { return items.isEmpty() ? null : items.get(0); }

    private List<JSONObject> matching(String array, String key, String value) {
        return where(list(array), o -> value.equals(o.getString(key)));
    }

    private JSONObject find(String array, String key, String value) {
        return value.isEmpty() ? null : first(matching(array, key, value));
    }

    /** A field of o, "" when o is null. */
    private static String str(JSONObject o, String key) { return o == null ? "" : o.getString(key); }

    private String nextId(String array) {
        long max = 0;
        for (JSONObject o : list(array)) max = Math.max(max, num(o.getString("id"), 0));
        return String.valueOf(max + 1);
    }

    /** Newest first: the time field descending, then the id descending. */
    private static Comparator<JSONObject> newestFirst(String timeKey) {
        return (a, b) -> {
            int byTime = String.valueOf(b.getString(timeKey)).compareTo(String.valueOf(a.getString(timeKey)));
            return byTime != 0 ? byTime : Long.compare(num(b.getString("id"), 0), num(a.getString("id"), 0));
        };
    }

    private static <T> List<T> page(List<T> all, Form f) {
        int from = f.page() * PAGE_SIZE;
        return from < 0 || from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static List<String> splitIds(String ids) {
        Set<String> out = new LinkedHashSet<>();
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return new ArrayList<>(out);
    }

    private static boolean isKind(JSONObject e, String kind) { return kind.equals(e.getString("kind")); }
    private static boolean isType(String type) { return "1".equals(type) || "2".equals(type); }
    private static boolean isAll(String code) { return code.isEmpty() || "0".equals(code); }

    /** The whole number in text, or otherwise. */
    private static long num(String text, long otherwise) {
        try {
            return Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static JSONArray arr(Object... items) { return new JSONArray(new ArrayList<>(Arrays.asList(items))); }

    /** An ordered JSON object from name/value pairs; numbers become strings, null becomes "". */
    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            o.put(String.valueOf(pairs[i]), value == null ? "" : value instanceof Number ? String.valueOf(value) : value);
        }
        return o;
    }

    private static JSONObject ok(Object data) {
        JSONObject o = obj("ret", "1");
        if (data != null) o.put("data", data);
        return o;
    }

    private static JSONObject fail(String msg) { return obj("ret", "0", "msg", msg); }
    private static JSONObject unknownTeacher() { return fail("没有这位老师"); }
}
