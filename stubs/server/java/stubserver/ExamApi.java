/* Stands in for the app's backend (the institution's server); written from the app's callers (exam ExamBankService). */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Auth;
import stubserver.State.User;

import static stubserver.AccountApi.page;
import static stubserver.BackendServer.map;
import static stubserver.State.bool;
import static stubserver.State.ints;
import static stubserver.State.num;
import static stubserver.State.str;

/** Online exams, test papers, practice, wrong and collected questions, daily practice and the exam calendar. */
final class ExamApi {
    private ExamApi() {
    }

    static void register(BackendServer s) {
        State st = s.state();

        s.post("ExamOnline/GetTestPaperListForApp", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId");
            List<Object> all = new ArrayList<>();
            for (JsonObject e : st.onlineExams.values()) {
                if (num(e, "ClassId") != cid) {
                    continue;
                }
                int finished = 0;
                for (JsonObject a : st.answers) {
                    finished += num(a, "UserId") == u.userId && num(a, "OnlinePaperId") == num(e, "PaperId") && bool(a, "Last") ? 1 : 0;
                }
                all.add(map("PaperId", num(e, "PaperId"), "PaperName", str(e, "PaperName"),
                        "Time", st.day(num(e, "StartDayOffset")) + " 00:00至" + st.day(num(e, "EndDayOffset")) + " 23:59",
                        "Duration", str(e, "Duration"), "Score", str(e, "Score"), "FinishedCount", String.valueOf(finished),
                        "CompareFace", bool(e, "CompareFace")));
            }
            int size = r.i("PageSize") > 0 ? r.i("PageSize") : 6;
            int p = Math.max(1, r.i("Page"));
            return map("HasNextPage", p * size < all.size(), "PaperList", page(all, p, size));
        });

        s.post("ExamOnline/GetEntryExam", Auth.REQUIRED, r -> {
            User u = r.need();
            JsonObject e = st.onlineExams.get(r.i("PaperId"));
            if (e == null) {
                throw new ApiError("No such exam");
            }
            if (st.accountStatus(u, num(e, "ClassId")) != 1) {
                throw new ApiError("You are not a student of this class");
            }
            LocalDate today = st.today();
            if (today.isBefore(st.day(num(e, "StartDayOffset")))) {
                throw new ApiError("The exam has not started yet");
            }
            if (today.isAfter(st.day(num(e, "EndDayOffset")))) {
                throw new ApiError("The exam is over");
            }
            return map("CompareFace", bool(e, "CompareFace"), "IsCompareFace", bool(e, "CompareFace"),
                    "PaperId", num(e, "PaperId"), "ExamUrl", st.url("h5/exam?onlinePaperId=" + num(e, "PaperId")));
        });

        s.post("Exam/GetTestPaperList", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId");
            List<Object> all = new ArrayList<>();
            for (JsonObject p : st.papers.values()) {
                if (num(p, "ClassId") == cid && num(p, "Type") == r.i("Type") && (r.i("CourseId") == 0 || num(p, "CourseId") == r.i("CourseId"))) {
                    all.add(map("MaxScore", str(p, "MaxScore"), "CourseId", num(p, "CourseId"), "TestPaperId", num(p, "PaperId"),
                            "TestPaperName", str(p, "Name"), "TestPaperCount", ints(p, "QuestionIds").size(), "Year", num(p, "Year")));
                }
            }
            int size = r.i("PageSize") > 0 ? r.i("PageSize") : 10;
            int p = Math.max(1, r.i("Page"));
            return map("HasNextPage", p * size < all.size(), "TestPaperModelList", page(all, p, size));
        });

        s.post("Exam/GetWrongOrCollectionPractice", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId");
            String kind = r.i("Type") == 3 ? "collect" : "wrong";
            Map<Integer, Map<Integer, Integer>> counts = new LinkedHashMap<>();
            for (JsonObject uq : st.userQuestions) {
                JsonObject q = st.questions.get(num(uq, "QuestionId"));
                if (num(uq, "UserId") == u.userId && str(uq, "Kind").equals(kind) && num(uq, "PaperId") == 0 && q != null
                        && st.courseIds(cid).contains(num(q, "CourseId"))) {
                    counts.computeIfAbsent(num(q, "CourseId"), k -> new LinkedHashMap<>()).merge(num(q, "SectionId"), 1, Integer::sum);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Map<Integer, Integer>> c : counts.entrySet()) {
                List<Object> secs = new ArrayList<>();
                for (Map.Entry<Integer, Integer> sc : c.getValue().entrySet()) {
                    State.Section sec = st.sections.get(sc.getKey());
                    secs.add(map("SectionId", sc.getKey(), "SectionName", str(sec.json, "SectionName"),
                            "ChapterName", str(sec.chapter, "ChapterName"), "QuestionCount", String.valueOf(sc.getValue())));
                }
                out.add(map("CourseId", c.getKey(), "CourseName", str(st.courses.get(c.getKey()), "CourseName"), "SectionModelList", secs));
            }
            return out;
        });

        s.post("Exam/GetWrongOrCollectionPaper", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId");
            String kind = r.i("Type") == 3 ? "collect" : "wrong";
            List<Object> out = new ArrayList<>();
            for (JsonObject p : st.papers.values()) {
                if (num(p, "ClassId") != cid || num(p, "Type") != r.i("PaperType")) {
                    continue;
                }
                int n = 0;
                for (JsonObject uq : st.userQuestions) {
                    n += num(uq, "UserId") == u.userId && str(uq, "Kind").equals(kind) && num(uq, "PaperId") == num(p, "PaperId") ? 1 : 0;
                }
                if (n > 0) {
                    out.add(map("TestPaperId", num(p, "PaperId"), "TestPaperName", str(p, "Name"), "QuestionCount", String.valueOf(n),
                            "CourseId", num(p, "CourseId")));
                }
            }
            return out;
        });

        s.post("Exam/GetDailyPracticeList", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId");
            List<Object> all = new ArrayList<>();
            for (JsonObject d : st.dailyPractice) {
                if (num(d, "ClassId") != cid || st.day(num(d, "DayOffset")).isAfter(st.today())) {
                    continue;
                }
                int people = 0;
                int[] mine = {0, 0};
                java.util.Set<Integer> users = new java.util.HashSet<>();
                for (JsonObject a : st.answers) {
                    if (num(a, "ExamId") == num(d, "ExamId")) {
                        users.add(num(a, "UserId"));
                        if (num(a, "UserId") == u.userId) {
                            mine[0]++;
                            mine[1] += bool(a, "Correct") ? 1 : 0;
                        }
                    }
                }
                people = users.size();
                all.add(map("Date", st.day(num(d, "DayOffset")).toString(), "PracticePeople", String.valueOf(people),
                        "ExamId", num(d, "ExamId"), "RightRate", mine[0] == 0 ? 0 : Math.round(100f * mine[1] / mine[0]),
                        "HasStart", mine[0] > 0));
            }
            int size = r.i("PageSize") > 0 ? r.i("PageSize") : 10;
            int p = Math.max(1, r.i("PageNum") + r.i("Page"));
            return map("HasNextPage", p * size < all.size(), "ExamList", page(all, p, size));
        });

        s.post("Exam/GetExamCalendar", Auth.OPTIONAL, r -> {
            boolean mine = r.i("Type") == 1 && r.user != null;
            List<Object> out = new ArrayList<>();
            for (JsonObject e : st.examCalendar) {
                boolean related = false;
                for (int cid : ints(e, "ClassIds")) {
                    related |= mine && r.user.classExpiry.containsKey(cid);
                }
                if (!mine || related) {
                    LocalDate d = st.day(num(e, "DayOffset"));
                    out.add(map("Year", String.valueOf(d.getYear()), "MonthDay", String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()),
                            "TestName", str(e, "TestName")));
                }
            }
            return out;
        });

        s.post("Exam/GetChapterPractice", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId");
            List<Object> out = new ArrayList<>();
            for (int courseId : st.courseIds(cid)) {
                if (r.i("CourseId") > 0 && courseId != r.i("CourseId")) {
                    continue;
                }
                for (JsonObject ch : State.objects(st.courses.get(courseId), "Chapters")) {
                    List<Object> secs = new ArrayList<>();
                    int total = 0;
                    int done = 0;
                    for (JsonObject sj : State.objects(ch, "Sections")) {
                        int[] c = sectionCounts(st, u, num(sj, "SectionId"));
                        total += c[0];
                        done += c[1];
                        secs.add(map("SectionId", num(sj, "SectionId"), "SectionName", str(sj, "SectionName"), "QuestionCount", c[0],
                                "DoneCount", c[1], "Status", c[1] == 0 ? 0 : c[1] < c[0] ? 1 : 2));
                    }
                    out.add(map("CourseId", courseId, "ChapterId", num(ch, "ChapterId"), "ChapterName", str(ch, "ChapterName"),
                            "QuestionCount", total, "DoneCount", done, "Status", done == 0 ? 0 : done < total ? 1 : 2, "SectionList", secs));
                }
            }
            return out;
        });

        s.post("Exam/GetExamBankInfo", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId");
            int[] stats = answerStats(st, u, st.courseIds(cid));
            int wrong = 0;
            int collect = 0;
            for (JsonObject uq : st.userQuestions) {
                if (num(uq, "UserId") == u.userId) {
                    if (str(uq, "Kind").equals("wrong")) {
                        wrong++;
                    } else {
                        collect++;
                    }
                }
            }
            int mock = 0;
            int real = 0;
            for (JsonObject p : st.papers.values()) {
                if (num(p, "ClassId") == cid) {
                    mock += num(p, "Type") == 1 ? 1 : 0;
                    real += num(p, "Type") == 2 ? 1 : 0;
                }
            }
            return map("AnswersCount", stats[0], "CorrectCount", stats[1],
                    "CorrectRate", stats[0] == 0 ? 0 : Math.round(100f * stats[1] / stats[0]),
                    "WrongCount", wrong, "CollectionCount", collect, "MockPaperCount", mock, "RealPaperCount", real);
        });
    }

    /** [answered, correct] over the user's answers to questions of these courses. */
    static int[] answerStats(State st, User u, List<Integer> courseIds) {
        int[] out = {0, 0};
        for (JsonObject a : st.answers) {
            JsonObject q = st.questions.get(num(a, "QuestionId"));
            if (num(a, "UserId") == u.userId && q != null && courseIds.contains(num(q, "CourseId"))) {
                out[0]++;
                out[1] += bool(a, "Correct") ? 1 : 0;
            }
        }
        return out;
    }

    /** [questions of the section, of which the user answered]. */
    static int[] sectionCounts(State st, User u, int sectionId) {
        int[] out = {0, 0};
        for (JsonObject q : st.questions.values()) {
            if (num(q, "SectionId") != sectionId) {
                continue;
            }
            out[0]++;
            for (JsonObject a : st.answers) {
                if (u != null && num(a, "UserId") == u.userId && num(a, "QuestionId") == num(q, "QuestionId")) {
                    out[1]++;
                    break;
                }
            }
        }
        return out;
    }

    /** Every question of the section answered and the last answers' correct rate reaching the class's PracticeCorrectRate. */
    static boolean practicePassed(State st, User u, int sectionId, int classId) {
        if (u == null) {
            return false;
        }
        int total = 0;
        int correct = 0;
        for (JsonObject q : st.questions.values()) {
            if (num(q, "SectionId") != sectionId) {
                continue;
            }
            total++;
            JsonObject last = null;
            for (JsonObject a : st.answers) {
                if (num(a, "UserId") == u.userId && num(a, "QuestionId") == num(q, "QuestionId")) {
                    last = a;
                }
            }
            if (last == null) {
                return false;
            }
            correct += bool(last, "Correct") ? 1 : 0;
        }
        double rate = st.classConfig(classId).has("PracticeCorrectRate") ? st.classConfig(classId).get("PracticeCorrectRate").getAsDouble() : 0;
        return total > 0 && correct >= rate * total;
    }

    /** Records answers given on an exam page; wrong answers join the user's wrong questions. */
    static int[] submit(State st, User u, int paperId, int onlinePaperId, int examId, Map<Integer, String> given) {
        int[] out = {0, 0};
        int n = 0;
        for (Map.Entry<Integer, String> g : given.entrySet()) {
            JsonObject q = st.questions.get(g.getKey());
            if (q == null) {
                continue;
            }
            boolean ok = str(q, "Answer").equalsIgnoreCase(g.getValue().trim());
            JsonObject a = new JsonObject();
            a.addProperty("UserId", u.userId);
            a.addProperty("QuestionId", g.getKey());
            a.addProperty("PaperId", paperId);
            a.addProperty("OnlinePaperId", onlinePaperId);
            a.addProperty("ExamId", examId);
            a.addProperty("Answer", g.getValue());
            a.addProperty("Correct", ok);
            a.addProperty("Last", ++n == given.size());
            st.answers.add(a);
            out[0]++;
            out[1] += ok ? 1 : 0;
            if (!ok) {
                boolean known = false;
                for (JsonObject uq : st.userQuestions) {
                    known |= num(uq, "UserId") == u.userId && num(uq, "QuestionId") == g.getKey() && str(uq, "Kind").equals("wrong");
                }
                if (!known) {
                    JsonObject uq = new JsonObject();
                    uq.addProperty("UserId", u.userId);
                    uq.addProperty("QuestionId", g.getKey());
                    uq.addProperty("PaperId", paperId);
                    uq.addProperty("Kind", "wrong");
                    st.userQuestions.add(uq);
                }
            }
        }
        return out;
    }

    /** Adds or removes a question from the user's collection. */
    static boolean toggleCollect(State st, User u, int questionId, int paperId) {
        boolean removed = st.userQuestions.removeIf(uq -> num(uq, "UserId") == u.userId && num(uq, "QuestionId") == questionId
                && str(uq, "Kind").equals("collect"));
        if (!removed) {
            JsonObject uq = new JsonObject();
            uq.addProperty("UserId", u.userId);
            uq.addProperty("QuestionId", questionId);
            uq.addProperty("PaperId", paperId);
            uq.addProperty("Kind", "collect");
            st.userQuestions.add(uq);
        }
        return !removed;
    }
}
