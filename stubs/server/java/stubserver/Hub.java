/* Stands in for the app's backend (the institution's server); written from the app's callers (course CourseWebSocketService, SignalR JSON hub protocol). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

import java.io.IOException;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubserver.State.num;
import static stubserver.State.str;

/**
 * The SignalR hub at /hubs/vodOnlineCheck. Clients connect with ?schoolId=..&phone=..; the hub says
 * "Connected", tells an older connection of the same phone "Disconnected", and while the user watches a
 * section of a class whose config has CheckWay 2 (time periods) it sends "OnlineCheck" {"CheckId","Type"}
 * inside the configured periods, CheckCountEachSplit times per session, OnlineCheckIntervalSeconds apart.
 */
public class Hub {
    static final String PATH = "hubs/vodOnlineCheck";
    private static final char RS = '\u001e';

    private final BackendServer server;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService timer;

    Hub(BackendServer server) {
        this.server = server;
    }

    void startTimers() {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stubserver-hub");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleWithFixedDelay(() -> {
            for (Conn c : conns) {
                c.sendRecord("{\"type\":6}");
            }
        }, 10, 10, TimeUnit.SECONDS);
        timer.scheduleWithFixedDelay(this::runChecks, 1, 1, TimeUnit.SECONDS);
    }

    void stopTimers() {
        if (timer != null) {
            timer.shutdownNow();
        }
        for (Conn c : conns) {
            c.closeQuietly();
        }
    }

    /** Phones with an open hub connection. */
    public List<String> connectedPhones() {
        List<String> out = new ArrayList<>();
        for (Conn c : conns) {
            if (c.ready) {
                out.add(c.phone);
            }
        }
        return out;
    }

    NanoHTTPD.Response serveHttp(NanoHTTPD.IHTTPSession session, String path) {
        if (path.equalsIgnoreCase(PATH + "/negotiate") && session.getMethod() == NanoHTTPD.Method.POST) {
            String id = UUID.randomUUID().toString();
            JsonObject o = new JsonObject();
            o.addProperty("negotiateVersion", 1);
            o.addProperty("connectionId", id);
            o.addProperty("connectionToken", id.replace("-", ""));
            JsonArray transports = new JsonArray();
            JsonObject ws = new JsonObject();
            ws.addProperty("transport", "WebSockets");
            JsonArray formats = new JsonArray();
            formats.add("Text");
            ws.add("transferFormats", formats);
            transports.add(ws);
            o.add("availableTransports", transports);
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json", o.toString());
        }
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain",
                path.equalsIgnoreCase(PATH) ? "WebSocket upgrade required" : "no such hub");
    }

    NanoWSD.WebSocket open(NanoHTTPD.IHTTPSession handshake) {
        return new Conn(handshake);
    }

    /** Sends an OnlineCheck to the phone's connection now; returns the check id, or -1 when it is not connected. */
    public int pushOnlineCheck(String phone) {
        State st = server.state();
        for (Conn c : conns) {
            if (c.ready && c.phone.equals(phone)) {
                synchronized (st) {
                    State.User u = st.userByPhone(phone);
                    if (u == null) {
                        return -1;
                    }
                    State.Session s = activeSession(st, u);
                    return send(st, c, u, s == null ? u.selectedClassId : s.classId, s);
                }
            }
        }
        return -1;
    }

    private int send(State st, Conn c, State.User u, int classId, State.Session s) {
        State.Check check = new State.Check();
        check.checkId = st.newId();
        check.userId = u.userId;
        check.classId = classId;
        check.courseId = s == null ? 0 : s.courseId;
        check.sectionId = s == null ? 0 : s.sectionId;
        check.type = num(st.classConfig(classId), "PopWindowStyle");
        check.sentAt = st.now();
        st.checks.put(check.checkId, check);
        JsonObject arg = new JsonObject();
        arg.addProperty("CheckId", check.checkId);
        arg.addProperty("Type", check.type);
        c.invoke("OnlineCheck", arg.toString());
        BackendServer.log("OnlineCheck " + check.checkId + " sent to " + u.phone);
        return check.checkId;
    }

    private static State.Session activeSession(State st, State.User u) {
        State.Session best = null;
        for (State.Session s : st.sessions.values()) {
            if (s.open && s.userId == u.userId && st.now() - s.lastBeat < 120_000L && (best == null || s.lastBeat > best.lastBeat)) {
                best = s;
            }
        }
        return best;
    }

    private void runChecks() {
        State st = server.state();
        try {
            for (Conn c : conns) {
                if (!c.ready) {
                    continue;
                }
                synchronized (st) {
                    State.User u = st.userByPhone(c.phone);
                    State.Session s = u == null ? null : activeSession(st, u);
                    if (s == null) {
                        continue;
                    }
                    JsonObject cfg = st.classConfig(s.classId);
                    if (num(cfg, "CheckWay") != 2 || !inPeriod(st, cfg, s)) {
                        continue;
                    }
                    int sent = 0;
                    long last = s.startedAt;
                    for (State.Check ch : st.checks.values()) {
                        if (ch.userId == u.userId && ch.sectionId == s.sectionId && ch.sentAt >= s.startedAt) {
                            sent++;
                            last = Math.max(last, ch.sentAt);
                        }
                    }
                    int max = 1;
                    for (JsonObject p : State.objects(cfg, "CheckPeriodList")) {
                        max = Math.max(max, num(p, "CheckCountEachSplit"));
                    }
                    if (sent < max && st.now() - last >= num(st.institution, "OnlineCheckIntervalSeconds") * 1000L) {
                        send(st, c, u, s.classId, s);
                    }
                }
            }
        } catch (RuntimeException e) {
            BackendServer.log("hub check failed: " + e);
        }
    }

    private static boolean inPeriod(State st, JsonObject cfg, State.Session s) {
        LocalTime now = st.nowDateTime().toLocalTime();
        State.Section sec = st.sections.get(s.sectionId);
        for (JsonObject p : State.objects(cfg, "CheckPeriodList")) {
            LocalTime from = LocalTime.parse(str(p, "StartTime"));
            LocalTime to = LocalTime.parse(str(p, "EndTime"));
            boolean seqOk = sec == null || num(p, "SectionSeqMax") == 0
                    || sec.seq >= num(p, "SectionSeqMin") && sec.seq <= num(p, "SectionSeqMax");
            if (seqOk && !now.isBefore(from) && !now.isAfter(to.plusSeconds(59))) {
                return true;
            }
        }
        return false;
    }

    /** One WebSocket connection speaking the SignalR JSON hub protocol. */
    private final class Conn extends NanoWSD.WebSocket {
        final String id = UUID.randomUUID().toString();
        final String phone;
        final String schoolId;
        volatile boolean ready;

        Conn(NanoHTTPD.IHTTPSession handshake) {
            super(handshake);
            Map<String, String> q = handshake.getParms();
            phone = H5Pages.param(q, "phone");
            schoolId = H5Pages.param(q, "schoolId");
        }

        @Override
        protected void onOpen() {
            if (!getHandshakeRequest().getUri().equalsIgnoreCase("/" + PATH)) {
                closeQuietly();
            }
        }

        @Override
        protected void onMessage(NanoWSD.WebSocketFrame frame) {
            for (String rec : frame.getTextPayload().split(String.valueOf(RS))) {
                if (rec.trim().isEmpty()) {
                    continue;
                }
                JsonObject o = JsonParser.parseString(rec).getAsJsonObject();
                if (!ready) {
                    // The handshake check here looks only at the protocol name and accepts any
                    // "version" value. An ASP.NET Core SignalR server would also fail the
                    // handshake when the requested JSON protocol version is one it does not
                    // support.
                    if (!"json".equals(str(o, "protocol"))) {
                        sendRecord("{\"error\":\"Only the json protocol is supported.\"}");
                        closeQuietly();
                        return;
                    }
                    sendRecord("{}");
                    ready = true;
                    for (Conn old : conns) {
                        if (old.phone.equals(phone) && !phone.isEmpty()) {
                            old.invoke("Disconnected", "Signed in on another device");
                            old.closeQuietly();
                        }
                    }
                    conns.add(this);
                    BackendServer.log("hub connected: phone " + phone + ", school " + schoolId);
                    invoke("Connected", id);
                    continue;
                }
                int type = num(o, "type");
                if (type == 7) {
                    closeQuietly();
                } else if (type == 1 && o.has("invocationId")) {
                    // Any client invocation that carries an invocationId gets a completion with a
                    // null result, and no hub method runs. A real SignalR hub would dispatch the
                    // call to the named server method and return that method's result, or an error
                    // if the target does not exist.
                    sendRecord("{\"type\":3,\"invocationId\":" + o.get("invocationId") + ",\"result\":null}");
                }
            }
        }

        void invoke(String target, String argument) {
            JsonObject m = new JsonObject();
            m.addProperty("type", 1);
            m.addProperty("target", target);
            JsonArray args = new JsonArray();
            args.add(argument);
            m.add("arguments", args);
            sendRecord(m.toString());
        }

        void sendRecord(String json) {
            try {
                if (isOpen()) {
                    send(json + RS);
                }
            } catch (IOException e) {
                conns.remove(this);
            }
        }

        void closeQuietly() {
            conns.remove(this);
            try {
                if (isOpen()) {
                    close(NanoWSD.WebSocketFrame.CloseCode.NormalClosure, "closed", false);
                }
            } catch (IOException ignored) {
                // already gone
            }
        }

        @Override
        protected void onClose(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            conns.remove(this);
        }

        @Override
        protected void onPong(NanoWSD.WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            conns.remove(this);
        }
    }
}
