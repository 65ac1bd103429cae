/* Stands in for the app's backend (the institution's server); written from the app's callers (the H5 addresses of BuildConfigHelper). */
package stubserver;

import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.bool;
import static stubserver.State.ints;
import static stubserver.State.num;
import static stubserver.State.str;

/** Plain HTML pages at h5/<page>, filled from the state. Exam pages post answers back to h5/submit. */
final class H5Pages {
    private H5Pages() {
    }

    static NanoHTTPD.Response serve(State st, String page, Map<String, String> q) {
        StringBuilder b = new StringBuilder();
        String title;
        synchronized (st) {
            State.User u = st.userByToken(param(q, "token"));
            title = page(st, page, q, u, b);
        }
        if (title == null) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/html; charset=utf-8",
                    "<html><body><h1>Not found</h1></body></html>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body id=\"" + esc(page) + "\"><h1>" + esc(title) + "</h1>" + b + "</body></html>";
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8", html);
    }

    private static String page(State st, String page, Map<String, String> q, State.User u, StringBuilder b) {
        String school = str(st.institution, "Name");
        switch (page) {
            case "agreement":
                b.append("<p>By using the app of ").append(esc(school)).append(" you agree to study honestly, keep your account to yourself and")
                        .append(" let the school record your study time for your certificate.</p>");
                return "User agreement";
            case "privacyPolicy":
                b.append("<p>").append(esc(school)).append(" stores your phone number, name, study records and face pictures")
                        .append(" only to run your classes. Contact: ").append(esc(str(st.institution, "Tel"))).append("</p>");
                return "Privacy policy";
            case "classDetail":
            case "collegeDetail": {
                JsonObject c = st.classes.get(State.parse(param(q, page.equals("classDetail") ? "classId" : "id")));
                if (c == null) {
                    b.append("<p>No such class.</p>");
                    return "Class";
                }
                b.append("<p class=\"price\">").append(esc(str(c, "ClassPrice"))).append("</p><p>").append(esc(str(c, "FitPeople")))
                        .append("</p><p>").append(num(c, "Enrolled")).append(" students</p><ul>");
                for (int id : ints(c, "Courses")) {
                    JsonObject course = st.courses.get(id);
                    b.append("<li>").append(esc(str(course, "CourseName"))).append(" - ").append(esc(st.teacherName(course))).append("</li>");
                }
                b.append("</ul>");
                return str(c, "ClassName");
            }
            case "classWithCategory":
                for (JsonObject ind : st.industries) {
                    b.append("<h2>").append(esc(str(ind, "Name"))).append("</h2>");
                    for (JsonObject cat : State.objects(ind, "Categories")) {
                        b.append("<h3>").append(esc(str(cat, "Name"))).append("</h3><ul>");
                        for (JsonObject c : st.classes.values()) {
                            if (num(c, "CategoryId") == num(cat, "CategoryId")) {
                                b.append(link(st, "h5/classDetail?classId=" + num(c, "ClassId"), str(c, "ClassName")));
                            }
                        }
                        b.append("</ul>");
                    }
                }
                return "All classes";
            case "appTestIndex": {
                int industryId = State.parse(param(q, "industryId"));
                for (JsonObject c : st.classes.values()) {
                    if (industryId != 0 && num(c, "IndustryId") != industryId) {
                        continue;
                    }
                    b.append("<h2>").append(esc(str(c, "ClassName"))).append("</h2><ul>");
                    for (JsonObject p : st.papers.values()) {
                        if (num(p, "ClassId") == num(c, "ClassId")) {
                            b.append(link(st, "h5/exam?paperId=" + num(p, "PaperId"), str(p, "Name")));
                        }
                    }
                    b.append("</ul>");
                }
                return "Question bank";
            }
            case "vipDetail":
                b.append("<p>Members of ").append(esc(school)).append(" can join these classes:</p><ul>");
                for (JsonObject c : st.classes.values()) {
                    b.append(link(st, "h5/classDetail?classId=" + num(c, "ClassId"), str(c, "ClassName") + " " + str(c, "ClassPrice")));
                }
                b.append("</ul>");
                return "Member benefits";
            case "materialLibrary":
                b.append("<ul>");
                for (State.Section s : st.sections.values()) {
                    if (bool(s.json, "HasLecture")) {
                        b.append(link(st, "h5/lecture?sectionId=" + s.id(), str(s.json, "SectionName")));
                    }
                }
                b.append("</ul>");
                return "Materials";
            case "news":
                b.append("<ul>");
                for (JsonObject m : st.messages.values()) {
                    if (num(m, "UserId") == 0) {
                        b.append("<li>").append(st.day(num(m, "DayOffset"))).append(" ").append(esc(str(m, "Title"))).append("</li>");
                    }
                }
                b.append("</ul>");
                return "News";
            case "lecture": {
                State.Section s = st.sections.get(State.parse(param(q, "sectionId")));
                JsonObject l = st.lives.get(State.parse(param(q, "liveId")));
                String name = s != null ? str(s.json, "SectionName") : l != null ? str(l, "LiveName") : "Lecture";
                b.append("<p>Lecture notes of ").append(esc(name)).append(".</p>");
                return name;
            }
            case "knowledge": {
                State.Section s = st.sections.get(State.parse(param(q, "sectionId")));
                b.append("<ul>");
                for (JsonObject qu : st.questions.values()) {
                    if (s == null || num(qu, "SectionId") == s.id()) {
                        b.append("<li>").append(esc(str(qu, "Content"))).append(" <b>").append(esc(str(qu, "Answer"))).append("</b></li>");
                    }
                }
                b.append("</ul>");
                return s == null ? "Knowledge points" : str(s.json, "SectionName");
            }
            case "section":
            case "live": {
                State.Section s = st.sections.get(State.parse(param(q, "sectionId")));
                JsonObject l = st.lives.get(State.parse(param(q, "liveId")));
                String media = s != null ? st.videoUrl(s) : l != null ? st.recordingUrl(l) : "";
                b.append("<video src=\"").append(esc(media)).append("\" controls></video>");
                return s != null ? str(s.json, "SectionName") : l != null ? str(l, "LiveName") : page;
            }
            case "examCalendar":
                b.append("<ul>");
                for (JsonObject e : st.examCalendar) {
                    b.append("<li>").append(st.day(num(e, "DayOffset"))).append(" ").append(esc(str(e, "TestName"))).append("</li>");
                }
                b.append("</ul>");
                return "Exam calendar";
            case "sectionExam":
            case "exam":
                return examPage(st, q, u, b);
            case "submit":
                return submitPage(st, q, u, b);
            case "myOrderList":
                if (u == null) {
                    b.append("<p>Please log in.</p>");
                    return "My orders";
                }
                b.append("<ul>");
                for (State.Order o : st.orders.values()) {
                    if (o.userId == u.userId) {
                        b.append("<li>").append(esc(o.orderNumber)).append(" ").append(esc(o.price)).append(" ")
                                .append(o.paid ? "paid" : "<a href=\"" + esc(st.url("h5/pay?OutTradeNo=" + o.orderNumber)) + "\">pay</a>")
                                .append("</li>");
                    }
                }
                b.append("</ul>");
                return "My orders";
            case "pay": {
                State.Order o = st.orders.get(param(q, "OutTradeNo"));
                if (o == null) {
                    b.append("<p>No such order.</p>");
                } else {
                    AccountApi.pay(st, o);
                    b.append("<p id=\"paid\">Order ").append(esc(o.orderNumber)).append(" is paid.</p>");
                }
                return "Payment";
            }
            default:
                return null;
        }
    }

    private static String examPage(State st, Map<String, String> q, State.User u, StringBuilder b) {
        List<JsonObject> qs = questions(st, q);
        String title = "Practice";
        JsonObject paper = st.papers.get(State.parse(param(q, "paperId")));
        JsonObject online = st.onlineExams.get(State.parse(param(q, "onlinePaperId")));
        if (paper != null) {
            title = str(paper, "Name");
        } else if (online != null) {
            title = str(online, "PaperName");
        }
        b.append("<form method=\"get\" action=\"").append(esc(st.url("h5/submit"))).append("\">");
        for (Map.Entry<String, String> e : q.entrySet()) {
            b.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\">");
        }
        for (JsonObject qu : qs) {
            b.append("<p>").append(esc(str(qu, "Content"))).append("</p>");
            for (String opt : new String[]{"A", "B", "C", "D"}) {
                b.append("<label><input type=\"radio\" name=\"q").append(num(qu, "QuestionId")).append("\" value=\"").append(opt)
                        .append("\">").append(opt).append("</label> ");
            }
        }
        b.append(u == null ? "<p>Log in to submit.</p>" : "<button type=\"submit\">Submit</button>").append("</form>");
        return title;
    }

    private static String submitPage(State st, Map<String, String> q, State.User u, StringBuilder b) {
        if (u == null) {
            b.append("<p>Please log in.</p>");
            return "Result";
        }
        Map<Integer, String> given = new LinkedHashMap<>();
        for (JsonObject qu : questions(st, q)) {
            String a = q.get("q" + num(qu, "QuestionId"));
            if (a != null && !a.isEmpty()) {
                given.put(num(qu, "QuestionId"), a);
            }
        }
        if (q.containsKey("collect")) {
            boolean on = ExamApi.toggleCollect(st, u, State.parse(q.get("collect")), State.parse(param(q, "paperId")));
            b.append("<p id=\"collected\">").append(on ? "collected" : "removed").append("</p>");
        }
        int[] r = ExamApi.submit(st, u, State.parse(param(q, "paperId")), State.parse(param(q, "onlinePaperId")),
                State.parse(param(q, "examId")), given);
        b.append("<p id=\"score\">").append(r[1]).append(" / ").append(r[0]).append(" correct</p>");
        return "Result";
    }

    /** The questions a page is about: a paper, an online exam (its class's papers), a daily practice or a section. */
    private static List<JsonObject> questions(State st, Map<String, String> q) {
        List<Integer> ids = new ArrayList<>();
        JsonObject paper = st.papers.get(State.parse(param(q, "paperId")));
        JsonObject online = st.onlineExams.get(State.parse(param(q, "onlinePaperId")));
        if (paper != null) {
            ids.addAll(ints(paper, "QuestionIds"));
        } else if (online != null) {
            for (JsonObject p : st.papers.values()) {
                if (num(p, "ClassId") == num(online, "ClassId")) {
                    for (int id : ints(p, "QuestionIds")) {
                        if (!ids.contains(id)) {
                            ids.add(id);
                        }
                    }
                }
            }
        } else {
            for (JsonObject d : st.dailyPractice) {
                if (num(d, "ExamId") == State.parse(param(q, "examId"))) {
                    ids.addAll(ints(d, "QuestionIds"));
                }
            }
            int sectionId = State.parse(param(q, "sectionId"));
            for (JsonObject qu : st.questions.values()) {
                if (sectionId != 0 && num(qu, "SectionId") == sectionId) {
                    ids.add(num(qu, "QuestionId"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            if (st.questions.containsKey(id)) {
                out.add(st.questions.get(id));
            }
        }
        return out;
    }

    /** A query parameter by case-insensitive name. */
    static String param(Map<String, String> q, String name) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue() == null ? "" : e.getValue();
            }
        }
        return "";
    }

    private static String link(State st, String path, String text) {
        return "<li><a href=\"" + esc(st.url(path)) + "\">" + esc(text) + "</a></li>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
