/* Stands in for the app's backend (the institution's server); written from the app's callers (course CourseService, MineBaseService heart beats and records, StudyApiService video calls). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Auth;
import stubserver.BackendServer.Msg;
import stubserver.BackendServer.Req;
import stubserver.State.Progress;
import stubserver.State.Section;
import stubserver.State.User;

import static stubserver.BackendServer.map;
import static stubserver.State.bool;
import static stubserver.State.num;
import static stubserver.State.str;

/** Courses, chapters, sections, permission, class config, heart beats and study progress. */
final class CourseApi {
    private CourseApi() {
    }

    static void register(BackendServer s) {
        State st = s.state();

        s.post("Course/GetCoursePermission", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId") == 0 ? st.classOfCourse(u, r.i("CourseId")) : r.i("ClassId");
            if (r.i("CourseId") > 0 && !st.courseIds(cid).contains(r.i("CourseId"))) {
                return map("AccountStatus", 2);
            }
            return map("AccountStatus", st.accountStatus(u, cid));
        });

        s.post("Class/GetClassConfig", Auth.NONE, r -> {
            JsonObject c = st.classes.get(r.i("ClassId"));
            if (c == null) {
                throw new ApiError("No such class");
            }
            return c.getAsJsonObject("Config");
        });

        s.post("Course/GetClassCourseInfo", Auth.OPTIONAL, r -> {
            List<Object> out = new ArrayList<>();
            for (int id : st.courseIds(r.i("ClassId"))) {
                out.add(map("CourseId", id, "CourseName", str(st.courses.get(id), "CourseName")));
            }
            return out;
        });

        s.post("Course/GetCourseInfo", Auth.OPTIONAL, r -> {
            JsonObject c = course(st, r.i("CourseId"));
            JsonObject t = st.teachers.get(num(c, "TeacherId"));
            return map("CourseId", String.valueOf(num(c, "CourseId")), "CourseName", str(c, "CourseName"),
                    "TeacherHeadUrl", st.url(str(t, "TeacherImage")), "TeacherName", str(t, "TeacherName"),
                    "TeacherDesc", str(t, "TeacherInfo"), "CourseDesc", str(c, "CourseDesc"));
        });

        s.post("Course/GetAppIndexChapterList", Auth.OPTIONAL, r -> {
            JsonObject c = course(st, r.i("CourseId"));
            int cid = r.i("ClassId") == 0 ? st.classOfCourse(r.user, r.i("CourseId")) : r.i("ClassId");
            Progress recent = r.user == null ? null : st.recentProgress(r.user, cid);
            List<Object> chapters = new ArrayList<>();
            for (JsonObject ch : State.objects(c, "Chapters")) {
                List<Object> secs = new ArrayList<>();
                for (Section sec : st.chapterSections(ch)) {
                    JsonObject sj = sec.json;
                    Progress p = r.user == null ? null : st.findProgress(r.user.userId, sec.id());
                    int last = p == null ? 0 : p.lastStudyTime;
                    Map<String, Object> m = map("SectionId", sec.id(), "SectionName", str(sj, "SectionName"),
                            "LearnedHour", hms(last), "TotalLearnHour", hms(sec.duration()),
                            "HasLecture", bool(sj, "HasLecture"), "HasPractice", bool(sj, "HasPractice"), "IsNew", bool(sj, "IsNew"),
                            "HasKnowledgePoints", bool(sj, "HasKnowledgePoints"), "Watched", p != null && p.finished,
                            "PracticePassed", ExamApi.practicePassed(st, r.user, sec.id(), cid),
                            "sectionPositionType", recent != null && recent.sectionId == sec.id() ? 1 : 0,
                            "PeriodSeq", sec.seq, "PeriodCheckSuccessCount", confirmedChecks(st, r.user, sec.id()));
                    m.putAll(limits(st, r.user, cid, sec, p));
                    secs.add(m);
                }
                chapters.add(map("ChapterId", num(ch, "ChapterId"), "ChapterName", str(ch, "ChapterName"), "SectionList", secs));
            }
            return map("ChapterList", chapters);
        });

        s.post("vod/GetCourseWareList", Auth.OPTIONAL, r -> {
            JsonObject c = course(st, r.i("CourseId"));
            int cid = r.i("ClassId") == 0 ? st.classOfCourse(r.user, r.i("CourseId")) : r.i("ClassId");
            Progress recent = r.user == null ? null : st.recentProgress(r.user, cid);
            List<Object> wares = new ArrayList<>();
            for (JsonObject ch : State.objects(c, "Chapters")) {
                List<Object> secs = new ArrayList<>();
                boolean hasLast = false;
                for (Section sec : st.chapterSections(ch)) {
                    hasLast |= recent != null && recent.sectionId == sec.id();
                    secs.add(section(st, r.user, cid, sec, recent));
                }
                wares.add(map("WareId", num(ch, "ChapterId"), "WareName", str(ch, "ChapterName"), "HasLastStudy", hasLast,
                        "CourseSectionList", secs));
            }
            return map("TeacherName", st.teacherName(c), "CourseImgUrl", st.url(str(c, "CourseImg")),
                    "IsShowCourseYear", bool(c, "ShowCourseYear"), "HasLastStudy", recent != null && st.sections.get(recent.sectionId).courseId() == num(c, "CourseId"),
                    "WareList", wares, "LimitDuration", -1);
        });

        BackendServer.Handler wareInfo = r -> {
            Section sec = section(st, r.i("SectionId"));
            int cid = r.i("ClassId") == 0 ? st.classOfCourse(r.user, sec.courseId()) : r.i("ClassId");
            return section(st, r.user, cid, sec, r.user == null ? null : st.recentProgress(r.user, cid));
        };
        s.post("Course/GetCourseWareInfo", Auth.OPTIONAL, wareInfo);

        s.post("vod/SubmitSection", Auth.REQUIRED, r -> {
            User u = r.need();
            Section sec = section(st, r.i("SectionId"));
            checkAccess(st, u, r.i("ClassId"), sec);
            Progress p = st.progress(u.userId, sec.id());
            p.classId = r.i("ClassId");
            p.lastStudyMillis = st.now();
            return null;
        });

        s.post("vod/SubmitPopWindow", Auth.REQUIRED, r -> {
            User u = r.need();
            State.Check c = st.checks.get(r.i("CheckId"));
            if (r.i("CheckId") != 0) {
                if (c == null || c.userId != u.userId) {
                    throw new ApiError("No such check");
                }
            } else {
                c = new State.Check();
                c.checkId = st.newId();
                c.userId = u.userId;
                c.classId = r.i("ClassId");
                c.courseId = r.i("CourseId");
                c.sectionId = r.i("SectionId");
                c.type = r.i("Type");
                c.sentAt = st.now();
                st.checks.put(c.checkId, c);
            }
            c.confirmed = true;
            c.recordTime = r.i("RecordTime");
            return st.classConfig(c.classId);
        });

        s.post("vod/HeartBeat", Auth.REQUIRED, r -> {
            User u = r.need();
            Section sec = section(st, r.i("SectionId"));
            int cid = r.i("ClassId");
            checkAccess(st, u, cid, sec);
            int submit = r.i("SubmitType");
            State.Session ses = st.sessions.get(r.s("KeyId"));
            if (ses != null && ses.userId != u.userId) {
                throw new ApiError("Unknown study record");
            }
            if (ses == null || !ses.open) {
                if (submit != 0) {
                    throw new ApiError("Unknown study record");
                }
                for (State.Session other : st.sessions.values()) {
                    if (other.open && other.userId == u.userId && other.sectionId != sec.id()) {
                        other.open = false;
                    }
                }
                ses = ContentApi.session(st, u.userId, cid, sec.courseId(), sec.id());
                ses.viewWay = r.i("ViewWay");
            }
            beat(st, u, ses, sec, r.i("RecordTime"), submit == 2);
            if (submit != 0) {
                ses.open = false;
            }
            return map("KeyId", ses.keyId);
        });

        s.post("video/EnterVideo", Auth.REQUIRED, r -> {
            User u = r.need();
            Section sec = section(st, r.i("CourseSectionId"));
            checkAccess(st, u, r.i("ClassId"), sec);
            State.Session ses = ContentApi.session(st, u.userId, r.i("ClassId"), sec.courseId(), sec.id());
            ses.viewWay = r.i("ViewWay");
            beat(st, u, ses, sec, st.progress(u.userId, sec.id()).lastStudyTime, false);
            return Integer.parseInt(ses.keyId);
        });

        s.post("video/ExitVideo", Auth.REQUIRED, r -> {
            User u = r.need();
            State.Session ses = st.sessions.get(r.s("KeyId"));
            if (ses == null || ses.userId != u.userId) {
                throw new ApiError("Unknown study record");
            }
            beat(st, u, ses, st.sections.get(ses.sectionId), r.i("RecordTime"), r.b("Finished"));
            ses.open = false;
            return ses.watchedSeconds;
        });

        s.post("vod/SynLocalStudyRecord", Auth.REQUIRED, r -> {
            User u = r.need();
            List<JsonElement> ok = new ArrayList<>();
            List<JsonElement> bad = new ArrayList<>();
            JsonElement list = r.get("RecordList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject rec = e.getAsJsonObject();
                    Section sec = st.sections.get(num(rec, "CourseSectionId"));
                    int time = num(rec, "RecordTime");
                    boolean valid = sec != null && st.accountStatus(u, num(rec, "ClassId")) == 1
                            && st.courseIds(num(rec, "ClassId")).contains(sec.courseId()) && time >= 0 && time <= sec.duration();
                    if (valid) {
                        Progress p = st.progress(u.userId, sec.id());
                        p.classId = num(rec, "ClassId");
                        p.lastStudyTime = time;
                        p.maxStudyTime = Math.max(p.maxStudyTime, time);
                        p.totalTime += Math.max(0, Math.min(num(rec, "TimeView"), sec.duration()));
                        p.finished |= num(rec, "IsFinished") == 1 || time >= sec.duration() - 1;
                        p.lastStudyMillis = Math.max(p.lastStudyMillis, st.now());
                    }
                    (valid ? ok : bad).add(rec.get("LocalId"));
                }
            }
            return map("SuccessRecords", ok, "ErrorRecords", bad);
        });

        s.post("vod/SectionReStudy", Auth.REQUIRED, r -> {
            User u = r.need();
            Section sec = section(st, r.i("SectionId"));
            checkAccess(st, u, r.i("ClassId"), sec);
            Progress p = st.progress(u.userId, sec.id());
            p.lastStudyTime = 0;
            p.finished = false;
            return new Msg(null, "The section can be studied again");
        });
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject course(State st, int id) {
        JsonObject c = st.courses.get(id);
        if (c == null) {
            throw new ApiError("No such course");
        }
        return c;
    }

    static Section section(State st, int id) {
        Section s = st.sections.get(id);
        if (s == null) {
            throw new ApiError("No such section");
        }
        return s;
    }

    static void checkAccess(State st, User u, int classId, Section sec) {
        if (!st.courseIds(classId).contains(sec.courseId())) {
            throw new ApiError("This section is not part of the class");
        }
        int status = st.accountStatus(u, classId);
        if (status == 3) {
            throw new ApiError("Your class has expired");
        }
        if (status != 1 && !bool(sec.json, "IsAudition")) {
            throw new ApiError("You have not bought this class");
        }
    }

    /** Records a heart beat: watched seconds are bounded by the wall-clock time since the last beat. */
    static void beat(State st, User u, State.Session ses, Section sec, int recordTime, boolean finished) {
        long now = st.now();
        int delta = (int) Math.max(0, Math.min((now - ses.lastBeat) / 1000 + 1, Math.abs(recordTime - ses.recordTime)));
        ses.watchedSeconds += delta;
        ses.recordTime = recordTime;
        ses.lastBeat = now;
        Progress p = st.progress(u.userId, sec.id());
        p.classId = ses.classId;
        p.lastStudyTime = Math.max(0, Math.min(recordTime, sec.duration()));
        p.maxStudyTime = Math.max(p.maxStudyTime, p.lastStudyTime);
        p.totalTime += delta;
        p.finished |= finished || sec.duration() > 0 && recordTime >= sec.duration() - 1;
        p.lastStudyMillis = now;
    }

    static int confirmedChecks(State st, User u, int sectionId) {
        int n = 0;
        for (State.Check c : st.checks.values()) {
            if (u != null && c.userId == u.userId && c.sectionId == sectionId && c.confirmed) {
                n++;
            }
        }
        return n;
    }

    /** Daily-limit fields: DailySectionCount sections a day; the section studied today stays open. */
    static Map<String, Object> limits(State st, User u, int classId, Section sec, Progress p) {
        int perDay = num(st.classConfig(classId), "DailySectionCount");
        boolean canView = true;
        if (perDay > 0 && u != null) {
            Set<Integer> today = new HashSet<>();
            for (Progress q : st.progress.values()) {
                if (q.userId == u.userId && q.classId == classId && q.lastStudyMillis > 0
                        && java.time.Instant.ofEpochMilli(q.lastStudyMillis).atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(st.today())) {
                    today.add(q.sectionId);
                }
            }
            canView = today.contains(sec.id()) || today.size() < perDay;
        }
        int remaining = Math.max(0, sec.duration() - (p == null ? 0 : p.lastStudyTime));
        return map("LimitDuration", -1, "LimitStartTime", 0, "LimitEndTime", 0, "LimitDate", "",
                "RemainingDuration", hms(remaining), "IsFinish", !canView, "RemainingSeconds", remaining,
                "LimitStartDateStr", "", "LimitEndDateStr", "", "LimitStartTimeStr", "", "LimitEndTimeStr", "",
                "CanTodayView", canView);
    }

    static Map<String, Object> section(State st, User u, int classId, Section sec, Progress recent) {
        Progress p = u == null ? null : st.findProgress(u.userId, sec.id());
        JsonObject cfg = st.classConfig(classId);
        String mp4 = st.videoUrl(sec);
        List<Object> videos = new ArrayList<>();
        if (!mp4.isEmpty()) {
            for (JsonElement d : st.institution.getAsJsonArray("Definitions")) {
                String name = str(d.getAsJsonObject(), "DefinitionName");
                videos.add(map("DefinitionName", name, "Definition", str(d.getAsJsonObject(), "FieldName"), "URL", mp4 + "?d=" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8)));
            }
        }
        Map<String, Object> m = map("SectionId", sec.id(), "SectionName", str(sec.json, "SectionName"),
                "HasVideo", !mp4.isEmpty(), "SDPath", mp4, "HighPath", mp4, "MP4Path", mp4, "MP3Path", st.audioUrl(sec),
                "VideoSize", mp4.isEmpty() ? "" : String.format(java.util.Locale.ROOT, "%.1fM", sec.duration() * 25_000L / 1048576.0), "IsLastStudy", recent != null && recent.sectionId == sec.id(),
                "LastStudyTime", p == null ? 0 : p.lastStudyTime, "MaxStudyTime", p == null ? 0 : p.maxStudyTime,
                "VideoId", sec.videoId(), "PdfUrl", bool(sec.json, "HasLecture") ? st.url("h5/lecture?sectionId=" + sec.id()) : "",
                "PdfH5Url", bool(sec.json, "HasLecture") ? st.url("h5/lecture?sectionId=" + sec.id()) : "",
                "ShareLinkUrl", st.url("h5/section?sectionId=" + sec.id()), "IsShowCourseYear", bool(sec.course, "ShowCourseYear"),
                "VideoList", videos, "PeriodSeq", sec.seq, "PeriodCheckSuccessCount", confirmedChecks(st, u, sec.id()),
                "TotalTime", sec.duration(), "HasLecture", bool(sec.json, "HasLecture"),
                "IsPopFaceAtStart", bool(cfg, "PopFaceAtStart"), "IsPopWindowAtStart", bool(cfg, "PopWindowAtStart"),
                "TriggerValue", num(cfg, "TriggerValue"), "VideoPlayRecorded", false, "HasPractice", bool(sec.json, "HasPractice"),
                "IsAudition", bool(sec.json, "IsAudition"), "PracticePassed", ExamApi.practicePassed(st, u, sec.id(), classId),
                "CourseName", str(sec.course, "CourseName"), "Watched", p != null && p.finished, "IsFinish", p != null && p.finished);
        Map<String, Object> lim = limits(st, u, classId, sec, p);
        m.put("CanTodayView", lim.get("CanTodayView"));
        for (String k : new String[]{"LimitStartDateStr", "LimitEndDateStr", "LimitStartTimeStr", "LimitEndTimeStr", "RemainingSeconds"}) {
            m.put(k, lim.get(k));
        }
        m.put("LimitDuration", -1);
        return m;
    }

    static String hms(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
