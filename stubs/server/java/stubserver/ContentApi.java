/* Stands in for the app's backend (the institution's server); written from the app's callers (HomeApiService, LiveService, StudyApiService, ApiMineService sign-in and statistics). */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Auth;
import stubserver.BackendServer.Msg;
import stubserver.BackendServer.Req;
import stubserver.State.User;

import static stubserver.AccountApi.page;
import static stubserver.BackendServer.map;
import static stubserver.State.bool;
import static stubserver.State.ints;
import static stubserver.State.num;
import static stubserver.State.str;

/** Home page, live classes, study centre, messages, schedule, check-in, sign-in and statistics. */
final class ContentApi {
    private ContentApi() {
    }

    static void register(BackendServer s) {
        State st = s.state();

        // ---------------------------------------------------------------- home
        s.post("Account/GetAppBanners", Auth.OPTIONAL, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : st.banners) {
                int cid = num(b, "ClassId");
                out.add(map("ImgUrl", st.url(str(b, "ImgUrl")), "OpenUrl", st.url(str(b, "OpenUrl")), "Type", num(b, "Type"),
                        "ClassId", cid, "ClassName", cid == 0 ? "" : str(st.classes.get(cid), "ClassName"),
                        "SectionId", num(b, "SectionId"), "LiveType", num(b, "LiveType"), "IsBuy", st.isBuy(r.user, cid)));
            }
            return out;
        });
        s.post("Training/GetIndexRecommendList", Auth.OPTIONAL, r -> classes(st, r.user, "IsRecommend"));
        s.post("Training/GetIndexHotList", Auth.OPTIONAL, r -> classes(st, r.user, "IsHot"));
        s.post("Class/ActivityList", Auth.OPTIONAL, r -> classes(st, r.user, "IsActivity"));
        s.post("Class/IndexRecommendedList", Auth.OPTIONAL, r -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject ind : st.industries) {
                for (JsonObject cat : State.objects(ind, "Categories")) {
                    List<Object> list = new ArrayList<>();
                    for (JsonObject c : st.classes.values()) {
                        if (bool(c, "IsRecommend") && num(c, "CategoryId") == num(cat, "CategoryId")) {
                            list.add(map("ClassId", num(c, "ClassId"), "ClassName", str(c, "ClassName"),
                                    "ClassImg", st.url(str(c, "ClassImg")), "ClassPeople", num(c, "Enrolled"),
                                    "IsBuy", st.isBuy(r.user, num(c, "ClassId")), "ClassPrice", str(c, "ClassPrice")));
                        }
                    }
                    if (!list.isEmpty()) {
                        data.add(map("CategoryId", num(cat, "CategoryId"), "CategoryName", str(cat, "Name"),
                                "IndustryId", num(ind, "IndustryId"), "ClassList", list));
                    }
                }
            }
            return map("DataList", data);
        });
        s.post("Class/AuditionClassList", Auth.OPTIONAL, r -> {
            List<Object> all = classes(st, r.user, "IsAudition");
            int size = size(r, 10);
            int pageNum = Math.max(1, r.i("PageNum"));
            return map("HasNextPage", pageNum * size < all.size(), "ClassList", page(all, pageNum, size));
        });
        s.post("Training/indexIcons", Auth.OPTIONAL, r -> map("Icons", icons(st, r.user, st.homeIcons)));
        s.post("Training/IndustryIconsForTop", Auth.OPTIONAL, r -> {
            Map<String, Object> out = map("Technology", new ArrayList<>(), "Skill", new ArrayList<>(), "Edu", new ArrayList<>());
            for (JsonObject ind : st.industries) {
                @SuppressWarnings("unchecked")
                List<Object> group = (List<Object>) out.get(str(ind, "Group"));
                for (JsonObject cat : State.objects(ind, "Categories")) {
                    int classId = 0;
                    for (JsonObject c : st.classes.values()) {
                        if (num(c, "CategoryId") == num(cat, "CategoryId")) {
                            classId = num(c, "ClassId");
                            break;
                        }
                    }
                    group.add(map("CategoryId", num(cat, "CategoryId"), "IndustryId", num(ind, "IndustryId"),
                            "Icon", st.url(str(ind, "Icon")), "ClassId", classId, "Name", str(cat, "Name")));
                }
            }
            return out;
        });
        s.post("Live/indexLiveList", Auth.OPTIONAL, r -> {
            List<Object> today = new ArrayList<>();
            List<Object> book = new ArrayList<>();
            for (JsonObject l : st.lives.values()) {
                int section = homeSection(st, l);
                if (section == 1) {
                    today.add(liveItem(st, r.user, l));
                } else if (section == 2) {
                    book.add(liveItem(st, r.user, l));
                }
            }
            return map("TodayLiveList", today, "BookLiveList", book);
        });
        s.post("Live/submitLiveAppointment", Auth.REQUIRED, r -> {
            JsonObject l = live(st, r.i("SectionId"));
            if (st.liveStatus(l) != 0) {
                throw new ApiError("This live class has already started");
            }
            if (!st.appointments.add(r.need().userId + ":" + num(l, "LiveId"))) {
                throw new ApiError("You have already booked this live class");
            }
            return new Msg(null, "Booked");
        });
        s.post("Course/RecommendTeacherList", Auth.OPTIONAL, r -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject t : st.teachers.values()) {
                all.add(map("TeacherId", num(t, "TeacherId"), "TeacherName", str(t, "TeacherName"),
                        "TeacherImage", st.url(str(t, "TeacherImage")), "TeacherInfo", str(t, "TeacherInfo")));
            }
            int size = size(r, 10);
            int p = Math.max(1, r.i("PageNum"));
            return map("HasNextPage", p * size < all.size(), "TeacherList", page(all, p, size));
        });
        s.post("Course/TeacherCourseList", Auth.OPTIONAL, r -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject c : st.courses.values()) {
                if (num(c, "TeacherId") == r.i("TeacherId")) {
                    int classId = st.classOfCourse(r.user, num(c, "CourseId"));
                    all.add(map("CourseId", num(c, "CourseId"), "CourseName", str(c, "CourseName"),
                            "CourseImage", st.url(str(c, "CourseImg")), "CourseDesc", str(c, "CourseDesc"),
                            "ClassId", classId, "ClassName", str(st.classes.get(classId), "ClassName"),
                            "TeacherName", st.teacherName(c), "IsBuy", st.isBuy(r.user, classId)));
                }
            }
            int size = size(r, 88);
            int p = Math.max(1, r.i("PageNum"));
            return map("HasNextPage", p * size < all.size(), "CourseList", page(all, p, size));
        });

        // ---------------------------------------------------------------- live
        s.post("Live/GetEnrollUserVideos", Auth.REQUIRED, r -> {
            User u = r.need();
            List<Object> all = new ArrayList<>();
            Boolean wantLive = r.has("IsLive") ? r.b("IsLive") : r.has("Type") && r.i("Type") > 0 ? r.i("Type") == 1 : null;
            for (JsonObject l : st.lives.values()) {
                int cid = num(l, "ClassId");
                if (!u.classExpiry.containsKey(cid) || r.i("ClassId") > 0 && r.i("ClassId") != cid) {
                    continue;
                }
                int status = st.liveStatus(l);
                if (wantLive != null && wantLive == (status == 3)) {
                    continue;
                }
                JsonObject t = st.teachers.get(num(l, "TeacherId"));
                all.add(map("ClassId", cid, "LiveType", num(l, "LiveType"), "SectionId", num(l, "LiveId"),
                        "ImgUrl", st.url(str(st.courses.get(num(l, "CourseId")), "CourseImg")), "VideoName", str(l, "LiveName"),
                        "TeacherName", str(t, "TeacherName"), "Time", st.liveTime(l), "ShareLinkUrl", share(st, l),
                        "LiveStatus", status, "PdfUrl", st.url("h5/lecture?liveId=" + num(l, "LiveId")),
                        "IsAudition", bool(l, "IsAudition"), "CourseId", num(l, "CourseId"), "ChapterId", num(l, "ChapterId")));
            }
            int size = size(r, 20);
            int p = Math.max(1, r.i("PageNum"));
            return map("HasNextPage", p * size < all.size(), "VideoList", page(all, p, size), "IsLive", wantLive == null || wantLive);
        });
        s.post("Live/GetAuditionLiveList", Auth.OPTIONAL, r -> {
            List<Object> all = new ArrayList<>();
            int type = r.i("Type");
            for (JsonObject l : st.lives.values()) {
                int status = st.liveStatus(l);
                if (type == 0 ? !bool(l, "IsAudition") : homeSection(st, l) != type) {
                    continue;
                }
                all.add(map("ClassId", num(l, "ClassId"), "LiveType", num(l, "LiveType"), "SectionId", num(l, "LiveId"),
                        "SectionName", str(l, "LiveName"), "LiveTime", st.liveTime(l), "LiveStatus", status,
                        "CourseImg", st.url(str(st.courses.get(num(l, "CourseId")), "CourseImg")),
                        "TeacherName", str(st.teachers.get(num(l, "TeacherId")), "TeacherName"),
                        "IsBuy", st.isBuy(r.user, num(l, "ClassId")), "ClassIds", new int[]{num(l, "ClassId")},
                        "CourseId", num(l, "CourseId")));
            }
            int size = size(r, 20);
            int p = Math.max(1, r.i("PageNum"));
            return map("HasNextPage", p * size < all.size(), "AuditionLiveList", page(all, p, size));
        });
        s.post("Live/PlaybackList", Auth.OPTIONAL, r -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject l : st.lives.values()) {
                if (st.liveStatus(l) != 3 || r.i("ClassId") > 0 && num(l, "ClassId") != r.i("ClassId")) {
                    continue;
                }
                all.add(map("ChapterId", num(l, "ChapterId"), "Path", st.recordingUrl(l),
                        "SectionId", num(l, "LiveId"), "SectionName", str(l, "LiveName"), "LiveTime", st.liveTime(l),
                        "CourseId", num(l, "CourseId"), "CourseImg", st.url(str(st.courses.get(num(l, "CourseId")), "CourseImg")),
                        "TeacherName", str(st.teachers.get(num(l, "TeacherId")), "TeacherName"),
                        "IsBuy", st.isBuy(r.user, num(l, "ClassId"))));
            }
            int size = size(r, 20);
            int p = Math.max(1, r.i("PageNum"));
            return map("HasNextPage", p * size < all.size(), "DataList", page(all, p, size));
        });
        BackendServer.Handler liveState = r -> liveStatus(st, r.user, live(st, r.i("sectionId")));
        s.post("Live/CheckVideoState", Auth.OPTIONAL, liveState);
        s.post("Live/CheckLiveState", Auth.OPTIONAL, liveState);
        s.post("Live/LiveDetail", Auth.OPTIONAL, r -> {
            JsonObject l = live(st, r.i("LiveId"));
            JsonObject t = st.teachers.get(num(l, "TeacherId"));
            JsonObject c = st.courses.get(num(l, "CourseId"));
            return map("LiveId", num(l, "LiveId"), "LiveName", str(l, "LiveName"), "CourseDesc", str(c, "CourseDesc"),
                    "Teacher", map("Name", str(t, "TeacherName"), "Desc", str(t, "TeacherInfo"), "Img", st.url(str(t, "TeacherImage"))));
        });
        s.post("Live/SubmitAuditionTime", Auth.OPTIONAL, r -> {
            JsonObject l = live(st, r.i("LiveId"));
            if (!bool(l, "IsAudition") && !st.isBuy(r.user, num(l, "ClassId"))) {
                throw new ApiError("This live class is not open for audition");
            }
            State.Session ses = session(st, r.user == null ? 0 : r.user.userId, num(l, "ClassId"), num(l, "CourseId"), num(l, "LiveId"));
            int key = Integer.parseInt(ses.keyId);
            st.auditionEntries.put(key, num(l, "LiveId"));
            return key;
        });
        s.post("Live/ExitAuditionTime", Auth.NONE, r -> {
            State.Session ses = st.sessions.get(r.s("KeyId"));
            if (ses == null || !st.auditionEntries.containsKey(State.parse(r.s("KeyId")))) {
                throw new ApiError("Unknown audition record");
            }
            ses.watchedSeconds = (int) ((st.now() - ses.startedAt) / 1000);
            ses.lastBeat = st.now();
            if (r.i("ExitType") != 1) {
                ses.open = false;
            }
            return String.valueOf(ses.watchedSeconds);
        });
        s.post("Live/EnterVideoLive", Auth.REQUIRED, r -> {
            JsonObject l = live(st, r.i("VideoId"));
            if (!st.isBuy(r.need(), num(l, "ClassId"))) {
                throw new ApiError("You have not bought this class");
            }
            State.Session ses = session(st, r.user.userId, num(l, "ClassId"), num(l, "CourseId"), num(l, "LiveId"));
            return map("KeyId", ses.keyId);
        });
        s.post("Live/ExitVideoLive", Auth.REQUIRED, r -> {
            int liveId = r.i("VideoId");
            for (State.Session ses : st.sessions.values()) {
                if (ses.open && ses.userId == r.need().userId && ses.sectionId == liveId && !st.auditionEntries.containsKey(State.parse(ses.keyId))) {
                    ses.lastBeat = st.now();
                    ses.watchedSeconds = (int) ((st.now() - ses.startedAt) / 1000);
                    if (r.i("ExitType") == 2) {
                        ses.open = false;
                    }
                }
            }
            return null;
        });
        s.post("Live/SameAsks", Auth.OPTIONAL, r -> {
            List<Object> all = new ArrayList<>();
            for (int i = st.asks.size() - 1; i >= 0; i--) {
                JsonObject a = st.asks.get(i);
                if (num(a, "SectionId") != r.i("SectionId")) {
                    continue;
                }
                User asker = st.users.get(num(a, "UserId"));
                all.add(map("SameAskId", num(a, "SameAskId"), "StudentName", asker == null ? "" : display(asker),
                        "StudentUrl", asker == null ? "" : st.url(asker.picUrl), "Content", str(a, "Content"),
                        "SameAskCount", String.valueOf(num(a, "Count")),
                        "IsCountAdded", r.user != null && st.askCounted.contains(r.user.userId + ":" + num(a, "SameAskId"))));
            }
            int size = size(r, 20);
            int p = Math.max(1, r.i("PageNum"));
            return map("HasNextPage", p * size < all.size(), "SameAskList", page(all, p, size));
        });
        s.post("Live/SubmitSameAskContent", Auth.REQUIRED, r -> {
            if (r.s("Content").trim().isEmpty()) {
                throw new ApiError("The question is empty");
            }
            live(st, r.i("SectionId"));
            JsonObject a = new JsonObject();
            a.addProperty("SameAskId", st.newId());
            a.addProperty("SectionId", r.i("SectionId"));
            a.addProperty("UserId", r.need().userId);
            a.addProperty("Content", r.s("Content").trim());
            a.addProperty("Count", 1);
            st.asks.add(a);
            st.askCounted.add(r.user.userId + ":" + num(a, "SameAskId"));
            return new Msg(null, "Submitted");
        });
        s.post("Live/SubmitSameAskCount", Auth.REQUIRED, r -> {
            for (JsonObject a : st.asks) {
                if (num(a, "SameAskId") == r.i("SameAskId")) {
                    if (!st.askCounted.add(r.need().userId + ":" + r.i("SameAskId"))) {
                        throw new ApiError("You have already asked the same");
                    }
                    a.addProperty("Count", num(a, "Count") + 1);
                    return num(a, "Count");
                }
            }
            throw new ApiError("No such question");
        });
        s.post("Live/GetChatMessages", Auth.OPTIONAL, r -> {
            List<JsonObject> msgs = new ArrayList<>();
            for (JsonObject m : st.chatMessages) {
                if (num(m, "LiveId") == r.i("GroupId")) {
                    msgs.add(m);
                }
            }
            int end = r.i("ReqMsgSeq") <= 0 ? msgs.size() : Math.min(msgs.size(), r.i("ReqMsgSeq"));
            int from = Math.max(0, end - 20);
            List<Object> out = new ArrayList<>();
            for (JsonObject m : msgs.subList(from, end)) {
                out.add(map("MsgContent", str(m, "MsgContent")));
            }
            return map("MsgSeq", from, "IMMessageList", out);
        });
        s.post("Evaluation/GetCourseEvaluationList", Auth.OPTIONAL, r -> {
            JsonObject course = st.courses.get(r.i("CourseId"));
            if (course == null) {
                throw new ApiError("No such course");
            }
            List<Object> all = new ArrayList<>();
            int good = 0;
            for (int i = st.evaluations.size() - 1; i >= 0; i--) {
                JsonObject e = st.evaluations.get(i);
                if (num(e, "CourseId") != r.i("CourseId")) {
                    continue;
                }
                User u = st.users.get(num(e, "UserId"));
                good += num(e, "Star") >= 4 ? 1 : 0;
                all.add(map("UserName", u == null ? "" : display(u), "HeadImgUrl", u == null ? "" : st.url(u.picUrl),
                        "AssessTime", e.has("Time") ? str(e, "Time") : st.day(num(e, "DayOffset")).toString(),
                        "Content", str(e, "Content"), "Star", num(e, "Star")));
            }
            int size = size(r, 10);
            int p = Math.max(1, r.i("PageNum"));
            return map("CourserName", str(course, "CourseName"),
                    "GoodRate", all.isEmpty() ? "100%" : Math.round(100.0 * good / all.size()) + "%",
                    "CourseEvaluationList", page(all, p, size), "HasNextPage", p * size < all.size(),
                    "AllEvaluation", all.size(), "EvaluationCount", String.valueOf(all.size()));
        });
        s.post("Evaluation/CommitCourseEvaluation", Auth.REQUIRED, r -> {
            if (!st.courses.containsKey(r.i("CourseId"))) {
                throw new ApiError("No such course");
            }
            int stars = r.i("Stars");
            if (stars < 1 || stars > 5) {
                throw new ApiError("Stars must be 1 to 5");
            }
            st.evaluations.removeIf(e -> num(e, "CourseId") == r.i("CourseId") && num(e, "UserId") == r.need().userId);
            JsonObject e = new JsonObject();
            e.addProperty("CourseId", r.i("CourseId"));
            e.addProperty("UserId", r.user.userId);
            e.addProperty("Content", r.s("Content"));
            e.addProperty("Star", stars);
            e.addProperty("Time", st.today().toString());
            st.evaluations.add(e);
            return new Msg(null, "Thank you for your evaluation");
        });

        // ---------------------------------------------------------------- study centre
        s.post("Class/StudyIcons", Auth.OPTIONAL, r -> map("Icons", icons(st, r.user, st.studyIcons),
                "NoReadMessageCount", r.user == null ? 0 : unread(st, r.user, 0)));
        s.post("Exam/GetRecentExamForApp", Auth.REQUIRED, r -> {
            int cid = r.i("ClassId") == 0 ? r.need().selectedClassId : r.i("ClassId");
            JsonObject best = null;
            for (JsonObject e : st.examCalendar) {
                if (ints(e, "ClassIds").contains(cid) && !st.day(num(e, "DayOffset")).isBefore(st.today())
                        && (best == null || num(e, "DayOffset") < num(best, "DayOffset"))) {
                    best = e;
                }
            }
            if (best == null) {
                return null;
            }
            return map("LeftDate", (int) (st.day(num(best, "DayOffset")).toEpochDay() - st.today().toEpochDay()),
                    "TestName", str(best, "TestName"));
        });
        s.post("User/GetRecentStudyForApp", Auth.REQUIRED, r -> {
            User u = r.need();
            State.Progress p = st.recentProgress(u, r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId"));
            if (p == null) {
                return null;
            }
            State.Section sec = st.sections.get(p.sectionId);
            return map("ChapterId", str(sec.chapter, "ChapterId"), "Path", st.videoUrl(sec), "SectionName", str(sec.json, "SectionName"),
                    "CourseName", str(sec.course, "CourseName"), "RecordTime", String.valueOf(p.lastStudyTime),
                    "TotalTime", String.valueOf(sec.duration()), "RecordId", p.userId + "-" + p.sectionId,
                    "SectionId", String.valueOf(p.sectionId), "CourseId", String.valueOf(sec.courseId()));
        });
        s.post("Course/GetCourseHasLiveList", Auth.REQUIRED, r -> {
            int cid = r.i("ClassId") == 0 ? r.need().selectedClassId : r.i("ClassId");
            TreeSet<Integer> days = new TreeSet<>();
            for (JsonObject e : st.schedule) {
                LocalDate d = st.day(num(e, "DayOffset"));
                if (num(e, "ClassId") == cid && d.getYear() == r.i("Year") && d.getMonthValue() == r.i("Month")) {
                    days.add(d.getDayOfMonth());
                }
            }
            for (JsonObject l : st.lives.values()) {
                LocalDate d = st.liveStart(l).toLocalDate();
                if (num(l, "ClassId") == cid && d.getYear() == r.i("Year") && d.getMonthValue() == r.i("Month")) {
                    days.add(d.getDayOfMonth());
                }
            }
            List<Object> out = new ArrayList<>();
            for (int d : days) {
                out.add(map("Date", d));
            }
            return map("DateList", out);
        });
        s.post("Course/GetCourseByDate", Auth.REQUIRED, r -> {
            int cid = r.i("ClassId") == 0 ? r.need().selectedClassId : r.i("ClassId");
            String date = r.s("Date");
            List<Object> out = new ArrayList<>();
            for (JsonObject e : st.schedule) {
                if (num(e, "ClassId") == cid && st.day(num(e, "DayOffset")).toString().equals(date)) {
                    out.add(map("StartTime", str(e, "StartTime"), "Name", str(e, "Name"), "Place", str(e, "Place"),
                            "CourseId", num(e, "CourseId")));
                }
            }
            for (JsonObject l : st.lives.values()) {
                LocalDateTime start = st.liveStart(l);
                if (num(l, "ClassId") == cid && start.toLocalDate().toString().equals(date)) {
                    out.add(map("StartTime", start.toLocalTime().toString(), "Name", str(l, "LiveName"), "Place", "Live",
                            "CourseId", num(l, "CourseId")));
                }
            }
            return map("CourseList", out);
        });
        s.post("attendance/GetCheckInInfo", Auth.REQUIRED, r -> {
            User u = r.need();
            JsonObject e = todaysLesson(st, r.i("ClassId"), r.i("CourseId"));
            JsonObject cls = st.classes.get(r.i("ClassId"));
            JsonObject course = st.courses.get(r.i("CourseId"));
            return map("ClassName", str(cls, "ClassName"), "CourseName", str(course, "CourseName"), "CourseId", r.i("CourseId"),
                    "CourseTime", e == null ? "" : st.today() + " " + str(e, "StartTime"), "CourseAddress", e == null ? "" : str(e, "Place"),
                    "HasCourseInfo", e != null, "CourseSectionId", e == null ? "" : str(e, "SectionId"),
                    "HasAttendClass", u.classExpiry.containsKey(r.i("ClassId")), "ClassId", r.i("ClassId"));
        });
        s.post("attendance/SubmitCheckInInfo", Auth.REQUIRED, r -> {
            User u = r.need();
            JsonObject e = todaysLesson(st, r.i("ClassId"), r.i("CourseId"));
            if (!u.classExpiry.containsKey(r.i("ClassId"))) {
                return map("CodeType", 3, "Message", "You are not a student of this class");
            }
            if (e == null) {
                return map("CodeType", 2, "Message", "There is no lesson of this course here today");
            }
            if (e.has("Attended:" + u.userId)) {
                return map("CodeType", 4, "Message", "You have already checked in");
            }
            e.addProperty("Attended:" + u.userId, r.s("Latitude") + "," + r.s("Longitude"));
            return map("CodeType", 1, "Message", "Checked in");
        });

        // ---------------------------------------------------------------- messages
        s.post("Message/GetMessageList", Auth.REQUIRED, r -> {
            User u = r.need();
            int type = r.i("Type") == 0 ? 1 : r.i("Type");
            List<Object> all = new ArrayList<>();
            for (JsonObject m : visibleMessages(st, u, type)) {
                JsonObject live = st.lives.get(num(m, "LiveId"));
                all.add(map("MessageId", num(m, "MessageId"), "Title", str(m, "Title"), "Date", st.day(num(m, "DayOffset")).toString(),
                        "Content", str(m, "Content"), "HasRead", u.readMessages.contains(num(m, "MessageId")),
                        "ConfirmType", num(m, "ConfirmType"), "IsUnionLive", live != null && bool(live, "IsUnionLive"),
                        "IsAudition", live != null && bool(live, "IsAudition"), "Subject", str(m, "Subject")));
            }
            int size = size(r, 10);
            int p = Math.max(1, r.i("PageNum"));
            List<Object> groups = new ArrayList<>();
            groups.add(map("Type", type, "NotReadCount", unread(st, u, type), "HasNextPage", p * size < all.size(),
                    "MessageList", page(all, p, size)));
            return map("Messages", groups);
        });
        s.post("Message/GetMessageDetail", Auth.REQUIRED, r -> {
            User u = r.need();
            JsonObject m = message(st, u, r.i("MessageId"));
            u.readMessages.add(num(m, "MessageId"));
            JsonObject l = st.lives.get(num(m, "LiveId"));
            Object liveInfo = null;
            if (l != null) {
                JsonObject t = st.teachers.get(num(l, "TeacherId"));
                liveInfo = map("IsBuy", st.isBuy(u, num(l, "ClassId")), "LiveType", num(l, "LiveType"), "LiveStatus", st.liveStatus(l),
                        "VideoLiveId", num(l, "LiveId"), "VideoLiveName", str(l, "LiveName"), "CourseId", num(l, "CourseId"),
                        "SectionTopMessage", str(l, "Content"), "TeacherName", str(t, "TeacherName"),
                        "TeacherImg", st.url(str(t, "TeacherImage")), "TeacherType", 1, "IsUnionLive", bool(l, "IsUnionLive"),
                        "IsAudition", bool(l, "IsAudition"), "LiveTime", st.liveTime(l), "ClassId", num(l, "ClassId"));
            }
            boolean confirmed = u.confirmedMessages.contains(num(m, "MessageId"));
            return map("Title", str(m, "Title"), "Content", str(m, "Content"),
                    "CanShowConfirmBtn", num(m, "ConfirmType") == 1 && !confirmed, "Confirmed", confirmed,
                    "LiveInfo", liveInfo, "HasLiveType", l != null);
        });
        s.post("Message/CorrectionMessageDetail", Auth.REQUIRED, r -> {
            User u = r.need();
            JsonObject m = message(st, u, r.i("MessageId"));
            u.readMessages.add(num(m, "MessageId"));
            return map("QuestionContent", str(m, "QuestionContent"), "Source", str(m, "Source"),
                    "QuestionType", str(m, "QuestionType"), "Content", str(m, "Content"));
        });
        s.post("Message/SubmitStatus", Auth.REQUIRED, r -> {
            User u = r.need();
            JsonObject m = message(st, u, r.i("MessageId"));
            u.readMessages.add(num(m, "MessageId"));
            if (r.i("Type") == 1 || num(m, "ConfirmType") == 1) {
                u.confirmedMessages.add(num(m, "MessageId"));
            }
            return null;
        });
        s.post("Message/ReadAll", Auth.REQUIRED, r -> {
            for (JsonObject m : visibleMessages(st, r.need(), r.i("Type"))) {
                r.user.readMessages.add(num(m, "MessageId"));
            }
            return null;
        });
        s.post("Message/DeleteAll", Auth.REQUIRED, r -> {
            for (JsonObject m : visibleMessages(st, r.need(), r.i("Type"))) {
                r.user.deletedMessages.add(num(m, "MessageId"));
            }
            return null;
        });
        BackendServer.Handler delete = r -> {
            JsonObject m = message(st, r.need(), r.i("MessageId"));
            r.user.deletedMessages.add(num(m, "MessageId"));
            return null;
        };
        s.post("Message/DeleteMessage", Auth.REQUIRED, delete);
        s.post("Message/DeleteSystemMessage", Auth.REQUIRED, delete);

        // ---------------------------------------------------------------- sign-in and statistics
        BackendServer.Handler signIn = r -> {
            User u = r.need();
            if (!u.signDays.add(st.today().toString())) {
                throw new ApiError("You have already signed in today");
            }
            return "Signed in " + signDays(st, u) + " days in a row";
        };
        s.post("User/SignInForTop", Auth.REQUIRED, signIn);
        s.post("User/SignIn", Auth.REQUIRED, signIn);
        BackendServer.Handler signData = r -> {
            User u = r.need();
            boolean signed = u.signDays.contains(st.today().toString());
            return map("SignInDays", signDays(st, u), "IsSigned", signed, "Signed", signed);
        };
        s.post("User/GetSignInDataForTop", Auth.REQUIRED, signData);
        s.post("User/GetSignInData", Auth.REQUIRED, signData);
        s.post("UserCenter/GetLearnCurves", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? u.selectedClassId : r.i("ClassId");
            List<Integer> courseIds = st.courseIds(cid);
            int seconds = 0;
            for (State.Progress p : st.progress.values()) {
                State.Section sec = st.sections.get(p.sectionId);
                if (p.userId == u.userId && sec != null && courseIds.contains(sec.courseId())) {
                    seconds += p.totalTime;
                }
            }
            int[] answers = ExamApi.answerStats(st, u, courseIds);
            return map("CorrectRate", answers[0] == 0 ? "0" : String.valueOf(Math.round(100.0 * answers[1] / answers[0])),
                    "VideoLong", String.valueOf(Math.round(seconds / 60.0)), "StudentHeadImg", st.url(u.picUrl),
                    "StudentName", display(u), "AnswersCount", String.valueOf(answers[0]));
        });
    }

    // ------------------------------------------------------------------ helpers

    static int size(Req r, int def) {
        return r.i("PageSize") > 0 ? r.i("PageSize") : def;
    }

    static String display(User u) {
        return u.realName.isEmpty() ? u.nickName : u.realName;
    }

    static List<Object> classes(State st, User u, String flag) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : st.classes.values()) {
            if (bool(c, flag)) {
                out.add(map("ClassId", num(c, "ClassId"), "ClassName", str(c, "ClassName"), "ClassImg", st.url(str(c, "ClassImg")),
                        "ClassPeople", num(c, "Enrolled"), "IsBuy", st.isBuy(u, num(c, "ClassId")), "FitPeople", str(c, "FitPeople"),
                        "ClassPrice", str(c, "ClassPrice"), "OriginalPrice", str(c, "OriginalPrice")));
            }
        }
        return out;
    }

    static List<Object> icons(State st, User u, List<JsonObject> icons) {
        List<Object> out = new ArrayList<>();
        for (JsonObject i : icons) {
            boolean messages = str(i, "IconName").toLowerCase().contains("message");
            out.add(map("IconName", str(i, "IconName"), "PicUrl", st.url(str(i, "PicUrl")), "Type", num(i, "Type"),
                    "Url", st.url(str(i, "Url")), "noReadCount", messages && u != null ? unread(st, u, 0) : 0));
        }
        return out;
    }

    static JsonObject live(State st, int liveId) {
        JsonObject l = st.lives.get(liveId);
        if (l == null) {
            throw new ApiError("No such live class");
        }
        return l;
    }

    static String share(State st, JsonObject l) {
        return st.url("h5/live?liveId=" + num(l, "LiveId"));
    }

    /** The home tab's live section of a live: 1 today's (not ended, or on air since before midnight), 2 booked (later, not started), 0 neither. */
    static int homeSection(State st, JsonObject l) {
        int status = st.liveStatus(l);
        if (st.liveStart(l).toLocalDate().equals(st.today()) && status != 3 || status == 1) {
            return 1;
        }
        return status == 0 ? 2 : 0;
    }

    static Map<String, Object> liveItem(State st, User u, JsonObject l) {
        int booked = 0;
        for (String a : st.appointments) {
            if (a.endsWith(":" + num(l, "LiveId"))) {
                booked++;
            }
        }
        JsonObject c = st.courses.get(num(l, "CourseId"));
        return map("ClassId", num(l, "ClassId"), "LiveType", num(l, "LiveType"), "SectionId", num(l, "LiveId"),
                "SectionName", str(l, "LiveName"), "CourseId", num(l, "CourseId"), "CourseName", str(c, "CourseName"),
                "BookedPeople", booked, "LiveStatus", st.liveStatus(l), "IsAudition", bool(l, "IsAudition"),
                "IsBuy", st.isBuy(u, num(l, "ClassId")), "IsBooked", u != null && st.appointments.contains(u.userId + ":" + num(l, "LiveId")),
                "LiveTime", st.liveTime(l), "CourseImg", st.url(str(c, "CourseImg")), "ClassIds", new int[]{num(l, "ClassId")});
    }

    static Map<String, Object> liveStatus(State st, User u, JsonObject l) {
        JsonObject t = st.teachers.get(num(l, "TeacherId"));
        int status = st.liveStatus(l);
        boolean buy = st.isBuy(u, num(l, "ClassId"));
        boolean audition = bool(l, "IsAudition");
        int viewers = 0;
        for (State.Session ses : st.sessions.values()) {
            if (ses.open && ses.sectionId == num(l, "LiveId")) {
                viewers++;
            }
        }
        // the pull address of a live is fixed when it is scheduled; after the end it is the recording
        String url = status == 3 ? st.recordingUrl(l)
                : st.url("media/live" + num(l, "LiveId") + ".flv");
        return map("LiveName", str(l, "LiveName"), "LiveId", num(l, "LiveId"), "CourseId", num(l, "CourseId"),
                "LiveTime", st.liveTime(l), "Content", str(l, "Content"), "LiveStatus", status,
                "TeacherName", str(t, "TeacherName"), "TeacherImg", st.url(str(t, "TeacherImage")), "TeacherType", 1,
                "IsUnionLive", bool(l, "IsUnionLive"), "Source", 0, "LiveUrl", buy || audition ? url : "",
                "IsAudition", audition, "IsAuditionForApp", audition && !buy, "PopWindow", bool(l, "PopWindow"),
                "OnlineBaseNumber", num(l, "OnlineBaseNumber") + viewers,
                "RealStartTime", status == 0 ? 0 : st.liveStart(l).atZone(ZoneId.systemDefault()).toEpochSecond(),
                "PdfUrl", st.url("h5/lecture?liveId=" + num(l, "LiveId")), "ShareLinkUrl", share(st, l));
    }

    static State.Session session(State st, int userId, int classId, int courseId, int sectionId) {
        State.Session ses = new State.Session();
        ses.keyId = String.valueOf(st.newId());
        ses.userId = userId;
        ses.classId = classId;
        ses.courseId = courseId;
        ses.sectionId = sectionId;
        ses.startedAt = st.now();
        ses.lastBeat = ses.startedAt;
        st.sessions.put(ses.keyId, ses);
        return ses;
    }

    static List<JsonObject> visibleMessages(State st, User u, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.messages.values()) {
            int owner = num(m, "UserId");
            if ((owner == 0 || owner == u.userId) && (type == 0 || num(m, "Type") == type)
                    && !u.deletedMessages.contains(num(m, "MessageId"))) {
                out.add(m);
            }
        }
        return out;
    }

    static int unread(State st, User u, int type) {
        int n = 0;
        for (JsonObject m : visibleMessages(st, u, type)) {
            n += u.readMessages.contains(num(m, "MessageId")) ? 0 : 1;
        }
        return n;
    }

    static JsonObject message(State st, User u, int id) {
        for (JsonObject m : visibleMessages(st, u, 0)) {
            if (num(m, "MessageId") == id) {
                return m;
            }
        }
        throw new ApiError("No such message");
    }

    static JsonObject todaysLesson(State st, int classId, int courseId) {
        for (JsonObject e : st.schedule) {
            if (num(e, "ClassId") == classId && num(e, "CourseId") == courseId && st.day(num(e, "DayOffset")).equals(st.today())) {
                return e;
            }
        }
        return null;
    }

    static int signDays(State st, User u) {
        LocalDate d = st.today();
        if (!u.signDays.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (u.signDays.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }
}
