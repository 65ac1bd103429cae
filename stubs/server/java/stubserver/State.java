/* Stands in for the app's backend (the institution's server); written from the app's callers. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The in-memory model: loaded from stubserver/seed.json and changed by the requests. Guarded by
 * synchronizing on the State object.
 */
public class State {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DATE_TIME_S = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    volatile String baseUrl = "http://127.0.0.1:8080/";
    final long startMillis = System.currentTimeMillis();
    /** Added to the real clock; tests may move time forward (token expiry, live states). */
    public long clockOffsetMillis;

    JsonObject institution;
    final List<JsonObject> institutions = new ArrayList<>();
    /** WeChat's side for the WeChat stand-in (WeChatApi): apps, accounts, the account signed in on the phone. */
    JsonObject weChat;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<Integer, JsonObject> classes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    final Map<Integer, JsonObject> teachers = new LinkedHashMap<>();
    final Map<Integer, Section> sections = new LinkedHashMap<>();
    final Map<Integer, JsonObject> lives = new LinkedHashMap<>();
    final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> papers = new LinkedHashMap<>();
    final Map<Integer, JsonObject> onlineExams = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> messages = new LinkedHashMap<>();
    /** Test knob: media files are padded to this many KB and sent at 64 KB a second (0: a few bytes at once). */
    public volatile int slowMediaKb;
    final List<JsonObject> industries = new ArrayList<>();
    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> homeIcons = new ArrayList<>();
    final List<JsonObject> studyIcons = new ArrayList<>();
    final List<JsonObject> chatMessages = new ArrayList<>();
    final List<JsonObject> schedule = new ArrayList<>();
    final List<JsonObject> dailyPractice = new ArrayList<>();
    final List<JsonObject> examCalendar = new ArrayList<>();
    final List<JsonObject> asks = new ArrayList<>();
    final List<JsonObject> evaluations = new ArrayList<>();
    /** {UserId, QuestionId, PaperId, Kind: wrong|collect}. */
    final List<JsonObject> userQuestions = new ArrayList<>();
    /** {UserId, QuestionId, PaperId, ExamId, Answer, Correct}: answers given on the exam pages. */
    public final List<JsonObject> answers = new ArrayList<>();
    public final Map<String, Progress> progress = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<Integer, Check> checks = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> uploads = new ArrayList<>();
    public final List<JsonObject> events = new ArrayList<>();
    final Set<String> appointments = new HashSet<>();
    final Set<String> askCounted = new HashSet<>();
    final Map<String, byte[]> uploadedImages = new HashMap<>();
    final Map<Integer, Integer> auditionEntries = new HashMap<>();
    int nextId = 100000;

    public static class User {
        public int userId;
        public String phone;
        public String passwordMd5;
        public String realName = "";
        public String nickName = "";
        public String sex = "1";
        public String birthday = "";
        public String cardNo = "";
        public String picUrl = "";
        public String openId = "";
        public String unionId = "";
        public int institutionId;
        public int selectedClassId;
        public boolean closed;
        public final Map<Integer, Long> classExpiry = new LinkedHashMap<>();
        public final Set<Integer> collections = new LinkedHashSet<>();
        public final Set<String> signDays = new LinkedHashSet<>();
        public final Set<Integer> readMessages = new HashSet<>();
        public final Set<Integer> deletedMessages = new HashSet<>();
        public final Set<Integer> confirmedMessages = new HashSet<>();
    }

    public static class Token {
        public String token;
        public int userId;
        public long expiresAt;
    }

    static class SmsCode {
        String code;
        String type;
        long expiresAt;
    }

    static class Section {
        JsonObject json;
        JsonObject chapter;
        JsonObject course;
        /** The live class this section is (its recording is the video), or null. */
        JsonObject live;
        int seq;

        int id() {
            return json.get("SectionId").getAsInt();
        }

        int courseId() {
            return course.get("CourseId").getAsInt();
        }

        int duration() {
            return json.get("Duration").getAsInt();
        }

        int videoId() {
            return json.get("VideoId").getAsInt();
        }
    }

    public static class Progress {
        public int userId;
        public int sectionId;
        public int classId;
        public int lastStudyTime;
        public int maxStudyTime;
        public int totalTime;
        public boolean finished;
        public long lastStudyMillis;
    }

    public static class Session {
        public String keyId;
        public int userId;
        public int classId;
        public int courseId;
        public int sectionId;
        public int viewWay;
        public int recordTime;
        public long startedAt;
        public long lastBeat;
        public boolean open = true;
        public int watchedSeconds;
    }

    public static class Check {
        public int checkId;
        public int userId;
        public int classId;
        public int courseId;
        public int sectionId;
        public int type;
        public long sentAt;
        public boolean confirmed;
        public int recordTime;
    }

    public static class Order {
        public int orderId;
        public String orderNumber;
        public int userId;
        public List<Integer> classIds = new ArrayList<>();
        public String price;
        public boolean paid;
        public boolean closed;
    }

    // ------------------------------------------------------------------ loading

    public static State loadSeed() {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json not on the class path");
            }
            return load(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static State load(JsonObject seed) {
        State s = new State();
        s.institution = seed.getAsJsonObject("institution");
        s.institutions.add(s.institution);
        objects(seed, "institutions").forEach(s.institutions::add);
        s.weChat = seed.getAsJsonObject("weChat");
        for (JsonObject u : objects(seed, "users")) {
            User user = new User();
            user.userId = u.get("UserId").getAsInt();
            user.phone = str(u, "Phone");
            user.passwordMd5 = md5(str(u, "Password"));
            user.realName = str(u, "RealName");
            user.nickName = str(u, "NickName");
            user.sex = str(u, "Sex");
            user.birthday = str(u, "Birthday");
            user.cardNo = str(u, "CardNo");
            user.picUrl = str(u, "PicUrl");
            user.openId = str(u, "OpenId");
            user.unionId = str(u, "UnionId");
            user.institutionId = num(u, "InstitutionId");
            user.selectedClassId = num(u, "SelectedClassId");
            for (JsonObject c : objects(u, "Classes")) {
                user.classExpiry.put(num(c, "ClassId"), s.startMillis + num(c, "ExpireDayOffset") * 86400_000L);
            }
            for (JsonElement c : u.getAsJsonArray("Collections")) {
                user.collections.add(c.getAsInt());
            }
            s.users.put(user.userId, user);
            if (!str(u, "Token").isEmpty()) {
                s.addToken(str(u, "Token"), user.userId);
            }
        }
        for (JsonObject c : objects(seed, "classes")) {
            s.classes.put(num(c, "ClassId"), c);
        }
        for (JsonObject t : objects(seed, "teachers")) {
            s.teachers.put(num(t, "TeacherId"), t);
        }
        for (JsonObject c : objects(seed, "courses")) {
            s.courses.put(num(c, "CourseId"), c);
            int seq = 0;
            for (JsonObject ch : objects(c, "Chapters")) {
                for (JsonObject sec : objects(ch, "Sections")) {
                    Section section = new Section();
                    section.json = sec;
                    section.chapter = ch;
                    section.course = c;
                    section.seq = ++seq;
                    s.sections.put(section.id(), section);
                }
            }
        }
        for (JsonObject r : objects(seed, "studyRecords")) {
            Progress p = s.progress(num(r, "UserId"), num(r, "SectionId"));
            p.classId = num(r, "ClassId");
            p.lastStudyTime = num(r, "LastStudyTime");
            p.maxStudyTime = num(r, "MaxStudyTime");
            p.totalTime = num(r, "TotalTime");
            p.finished = r.get("IsFinish").getAsBoolean();
            p.lastStudyMillis = s.startMillis + num(r, "DayOffset") * 86400_000L;
        }
        for (JsonObject l : objects(seed, "lives")) {
            s.lives.put(num(l, "LiveId"), l);
            Section section = new Section();
            section.json = BackendServer.GSON.toJsonTree(BackendServer.map("SectionId", num(l, "LiveId"), "SectionName", str(l, "LiveName"),
                    "VideoId", 0, "Duration", num(l, "DurationMinutes") * 60, "IsAudition", bool(l, "IsAudition"))).getAsJsonObject();
            section.course = s.courses.get(num(l, "CourseId"));
            section.chapter = objects(section.course, "Chapters").stream().filter(ch -> num(ch, "ChapterId") == num(l, "ChapterId")).findFirst().get();
            section.live = l;
            section.seq = (int) s.sections.values().stream().filter(o -> o.course == section.course).count() + 1;
            s.sections.put(section.id(), section);
        }
        for (JsonObject q : objects(seed, "questions")) {
            s.questions.put(num(q, "QuestionId"), q);
        }
        for (JsonObject p : objects(seed, "papers")) {
            s.papers.put(num(p, "PaperId"), p);
        }
        for (JsonObject p : objects(seed, "onlineExams")) {
            s.onlineExams.put(num(p, "PaperId"), p);
        }
        for (JsonObject m : objects(seed, "messages")) {
            s.messages.put(num(m, "MessageId"), m);
        }
        s.industries.addAll(objects(seed, "industries"));
        s.banners.addAll(objects(seed, "banners"));
        s.homeIcons.addAll(objects(seed, "homeIcons"));
        s.studyIcons.addAll(objects(seed, "studyIcons"));
        s.chatMessages.addAll(objects(seed, "chatMessages"));
        s.schedule.addAll(objects(seed, "schedule"));
        s.dailyPractice.addAll(objects(seed, "dailyPractice"));
        s.examCalendar.addAll(objects(seed, "examCalendar"));
        s.asks.addAll(objects(seed, "asks"));
        s.evaluations.addAll(objects(seed, "evaluations"));
        s.userQuestions.addAll(objects(seed, "userQuestions"));
        return s;
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsInt());
            }
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Upper-case hex MD5 of the UTF-8 bytes, as the app's EncryptUtils computes it. */
    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ time

    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    LocalDateTime nowDateTime() {
        return LocalDateTime.now().plusNanos(clockOffsetMillis * 1_000_000L);
    }

    LocalDate today() {
        return nowDateTime().toLocalDate();
    }

    LocalDate day(int offset) {
        return LocalDate.now().plusDays(offset);
    }

    LocalDateTime fromStart(int minutes) {
        return LocalDateTime.now().minusNanos((System.currentTimeMillis() - startMillis) * 1_000_000L).plusMinutes(minutes);
    }

    static String fmt(LocalDateTime t) {
        return t.format(DATE_TIME);
    }

    // ------------------------------------------------------------------ users and tokens

    int institutionId() {
        return num(institution, "TrainingInstitutionId");
    }

    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return baseUrl + path;
    }

    Token addToken(String value, int userId) {
        Token t = new Token();
        t.token = value;
        t.userId = userId;
        t.expiresAt = now() + num(institution, "TokenLifetimeMinutes") * 60_000L;
        tokens.put(value, t);
        return t;
    }

    /** A new login ends the user's earlier tokens (one device at a time). */
    public String issueToken(User u) {
        tokens.values().removeIf(t -> t.userId == u.userId);
        return addToken(UUID.randomUUID().toString().replace("-", ""), u.userId).token;
    }

    public User userByToken(String token) {
        Token t = tokens.get(token);
        if (t == null) {
            return null;
        }
        if (t.expiresAt < now()) {
            tokens.remove(token);
            return null;
        }
        User u = users.get(t.userId);
        return u == null || u.closed ? null : u;
    }

    /** Makes a token expire now (for tests). */
    public synchronized void expireToken(String token) {
        Token t = tokens.get(token);
        if (t != null) {
            t.expiresAt = now() - 1;
        }
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!u.closed && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    int newId() {
        return ++nextId;
    }

    // ------------------------------------------------------------------ classes and courses

    /** 1 valid, 2 not opened (not enrolled), 3 expired. */
    int accountStatus(User u, int classId) {
        if (u == null) {
            return 2;
        }
        Long exp = u.classExpiry.get(classId);
        if (exp == null) {
            return 2;
        }
        return exp < now() ? 3 : 1;
    }

    boolean isBuy(User u, int classId) {
        return accountStatus(u, classId) == 1;
    }

    List<Integer> courseIds(int classId) {
        JsonObject c = classes.get(classId);
        return c == null ? new ArrayList<>() : ints(c, "Courses");
    }

    int classOfCourse(User u, int courseId) {
        if (u != null) {
            if (courseIds(u.selectedClassId).contains(courseId)) {
                return u.selectedClassId;
            }
            for (int cid : u.classExpiry.keySet()) {
                if (courseIds(cid).contains(courseId)) {
                    return cid;
                }
            }
        }
        for (Map.Entry<Integer, JsonObject> c : classes.entrySet()) {
            if (ints(c.getValue(), "Courses").contains(courseId)) {
                return c.getKey();
            }
        }
        return 0;
    }

    JsonObject classConfig(int classId) {
        JsonObject c = classes.get(classId);
        return c == null ? new JsonObject() : c.getAsJsonObject("Config");
    }

    String teacherName(JsonObject course) {
        JsonObject t = teachers.get(num(course, "TeacherId"));
        return t == null ? "" : str(t, "TeacherName");
    }

    public Progress progress(int userId, int sectionId) {
        return progress.computeIfAbsent(userId + ":" + sectionId, k -> {
            Progress p = new Progress();
            p.userId = userId;
            p.sectionId = sectionId;
            return p;
        });
    }

    Progress findProgress(int userId, int sectionId) {
        return progress.get(userId + ":" + sectionId);
    }

    /** The user's most recent progress record in the class's courses, or null. */
    Progress recentProgress(User u, int classId) {
        Progress best = null;
        List<Integer> courseIds = courseIds(classId);
        for (Progress p : progress.values()) {
            Section s = sections.get(p.sectionId);
            if (p.userId == u.userId && s != null && courseIds.contains(s.courseId())
                    && (best == null || p.lastStudyMillis > best.lastStudyMillis)) {
                best = p;
            }
        }
        return best;
    }

    /** Media duration in seconds for "<videoId>" or "live<liveId>", or null. */
    Integer mediaDuration(String id) {
        if (id.startsWith("live")) {
            JsonObject l = lives.get(parse(id.substring(4)));
            return l == null ? null : num(l, "DurationMinutes") * 60;
        }
        int vid = parse(id);
        for (Section s : sections.values()) {
            if (vid != 0 && s.videoId() == vid) {
                return s.duration();
            }
        }
        return null;
    }

    static int parse(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The chapter's sections, then its lives that have ended, with their recordings. */
    List<Section> chapterSections(JsonObject chapter) {
        List<Section> out = new ArrayList<>();
        for (JsonObject sj : objects(chapter, "Sections")) {
            out.add(sections.get(num(sj, "SectionId")));
        }
        for (Section s : sections.values()) {
            if (s.live != null && s.chapter == chapter && liveStatus(s.live) == 3) {
                out.add(s);
            }
        }
        return out;
    }

    String videoUrl(Section s) {
        return s.live != null ? recordingUrl(s.live) : s.videoId() == 0 ? "" : url("media/" + s.videoId() + ".mp4");
    }

    /** The recording of a live (what it plays once it has ended). */
    String recordingUrl(JsonObject live) {
        return url("media/live" + num(live, "LiveId") + ".mp4");
    }

    String audioUrl(Section s) {
        return s.videoId() == 0 ? "" : url("media/" + s.videoId() + ".mp3");
    }

    // ------------------------------------------------------------------ lives

    LocalDateTime liveStart(JsonObject live) {
        return fromStart(num(live, "StartOffsetMinutes")).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
    }

    /** 0 not started, 1 on air, 3 ended. */
    int liveStatus(JsonObject live) {
        LocalDateTime start = liveStart(live);
        LocalDateTime now = nowDateTime();
        if (now.isBefore(start)) {
            return 0;
        }
        return now.isBefore(start.plusMinutes(num(live, "DurationMinutes"))) ? 1 : 3; // the app's codes: 0 not started, 1 live, 3 ended
    }

    String liveTime(JsonObject live) {
        LocalDateTime start = liveStart(live);
        return fmt(start) + "-" + start.plusMinutes(num(live, "DurationMinutes")).toLocalTime();
    }

    /** Events the server recorded (log, uploads, face checks), newest last. */
    void event(String kind, Object... kv) {
        JsonObject o = BackendServer.GSON.toJsonTree(BackendServer.map(kv)).getAsJsonObject();
        o.addProperty("Kind", kind);
        o.addProperty("Time", nowDateTime().format(DATE_TIME_S));
        events.add(o);
    }
}
