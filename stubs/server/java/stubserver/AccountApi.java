/* Stands in for the app's backend (the institution's server); written from the app's callers (main ApiService, user ApiMineService, base MineBaseService). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Auth;
import stubserver.BackendServer.Msg;
import stubserver.BackendServer.Req;
import stubserver.State.User;

import static stubserver.BackendServer.map;
import static stubserver.State.bool;
import static stubserver.State.num;
import static stubserver.State.str;

/** Accounts, institution settings, classes, collection, search, orders and uploads. */
final class AccountApi {
    static final int PHONE_REGISTERED = 20003;
    static final int WECHAT_NOT_BOUND = 20014;
    static final int PHONE_BOUND_TO_WECHAT = 20015;

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(BackendServer s) {
        State st = s.state();

        // ---------------------------------------------------------------- accounts
        BackendServer.Handler login = r -> {
            User u = st.userByPhone(r.s("UserName"));
            if (u == null || !u.passwordMd5.equalsIgnoreCase(r.s("PassWord"))) {
                throw new ApiError("Wrong phone number or password");
            }
            return userInfo(st, u, st.issueToken(u));
        };
        s.post("Account/LoginForCustomApp", Auth.NONE, login);

        s.post("Account/GetPhoneIdentifyCode", Auth.NONE, r -> {
            String phone = r.s("Phone");
            String type = r.s("Type");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError("Invalid phone number");
            }
            User u = st.userByPhone(phone);
            if (type.equals("1") && u != null) {
                throw new ApiError(PHONE_REGISTERED, "This phone number is already registered");
            }
            if (type.equals("0") && u == null) {
                throw new ApiError("This phone number is not registered");
            }
            State.SmsCode c = new State.SmsCode();
            c.code = String.format("%06d", RANDOM.nextInt(1_000_000));
            c.type = type;
            c.expiresAt = st.now() + num(st.institution, "SmsCodeLifetimeMinutes") * 60_000L;
            st.smsCodes.put(phone, c);
            // This stub only prints the code to its own log and sends no text message, unlike the
            // real backend, which delivers the code to the phone by SMS; the code must be read
            // from the log to register, reset a password or bind WeChat.
            BackendServer.log("SMS code for " + phone + " (type " + type + "): " + c.code);
            return new Msg(null, "The verification code was sent");
        });

        s.post("Account/userRegisterForCmp", Auth.NONE, r -> {
            String phone = r.s("UserName");
            checkCode(st, phone, r.s("Code"));
            if (st.userByPhone(phone) != null) {
                throw new ApiError(PHONE_REGISTERED, "This phone number is already registered");
            }
            if (r.s("PassWord").isEmpty()) {
                throw new ApiError("Password required");
            }
            User u = newUser(st, phone, r.s("PassWord"), r.i("TrainingInstitutionId"));
            return new Msg(null, "Registered, user " + u.userId);
        });

        s.post("Account/UpdatePsw", Auth.NONE, r -> {
            String phone = r.s("UserName");
            User u = st.userByPhone(phone);
            if (u == null) {
                throw new ApiError("This phone number is not registered");
            }
            checkCode(st, phone, r.s("Code"));
            if (r.s("PassWord").isEmpty()) {
                throw new ApiError("Password required");
            }
            u.passwordMd5 = r.s("PassWord").toUpperCase();
            st.tokens.values().removeIf(t -> t.userId == u.userId);
            return new Msg(null, "The password was reset");
        });

        s.post("Account/WeChatLogin", Auth.NONE, r -> {
            String union = r.s("UnionId");
            for (User u : st.users.values()) {
                if (!u.closed && !union.isEmpty() && union.equals(u.unionId)) {
                    return userInfo(st, u, st.issueToken(u));
                }
            }
            throw new ApiError(WECHAT_NOT_BOUND, "This WeChat account is not bound to a phone number");
        });

        s.post("Account/WeChatBind", Auth.NONE, r -> {
            String union = r.s("UnionId");
            String phone = r.s("UserName");
            if (union.isEmpty()) {
                throw new ApiError("UnionId required");
            }
            checkCode(st, phone, r.s("Code"));
            User u = st.userByPhone(phone);
            if (u != null && !u.unionId.isEmpty() && !u.unionId.equals(union)) {
                throw new ApiError(PHONE_BOUND_TO_WECHAT, "This phone number is already bound to another WeChat account");
            }
            if (u == null) {
                u = newUser(st, phone, State.md5(Long.toHexString(RANDOM.nextLong())), r.i("TrainingInstitutionId"));
            }
            for (User other : st.users.values()) {
                if (other != u && union.equals(other.unionId)) {
                    other.unionId = "";
                    other.openId = "";
                }
            }
            u.unionId = union;
            u.openId = "wx-open-" + union;
            return userInfo(st, u, st.issueToken(u));
        });

        s.post("Account/CloseUser", Auth.REQUIRED, r -> {
            User u = r.need();
            u.closed = true;
            st.tokens.values().removeIf(t -> t.userId == u.userId);
            return new Msg(null, "The account was cancelled");
        });

        s.post("Setting/UpdateUserInfo", Auth.REQUIRED, r -> {
            User u = r.need();
            String v = r.s("Value");
            switch (r.s("Type")) {
                case "1": {
                    byte[] img;
                    try {
                        String b64 = v.contains(",") ? v.substring(v.indexOf(',') + 1) : v;
                        img = Base64.getMimeDecoder().decode(b64);
                    } catch (IllegalArgumentException e) {
                        throw new ApiError("The picture is not valid base64");
                    }
                    String name = "avatar" + u.userId + "-" + st.newId() + ".png";
                    st.uploadedImages.put(name, img);
                    u.picUrl = "images/" + name;
                    return st.url(u.picUrl);
                }
                case "2":
                    u.realName = v;
                    break;
                case "3":
                    if (!v.equals("0") && !v.equals("1")) {
                        throw new ApiError("Sex must be 0 or 1");
                    }
                    u.sex = v;
                    break;
                case "4": {
                    if (!v.matches("1\\d{10}")) {
                        throw new ApiError("Invalid phone number");
                    }
                    User other = st.userByPhone(v);
                    if (other != null && other != u) {
                        throw new ApiError(PHONE_REGISTERED, "This phone number is already registered");
                    }
                    checkCode(st, v, r.s("Code"));
                    u.phone = v;
                    break;
                }
                case "5":
                    try {
                        LocalDate.parse(v, State.DATE);
                    } catch (RuntimeException e) {
                        throw new ApiError("Birthday must be yyyy-MM-dd");
                    }
                    u.birthday = v;
                    break;
                case "6":
                    if (!v.isEmpty() && !v.matches("\\d{17}[\\dXx]")) {
                        throw new ApiError("Invalid ID card number");
                    }
                    u.cardNo = v;
                    break;
                case "8":
                    u.nickName = v;
                    break;
                default:
                    throw new ApiError("Unknown field type " + r.s("Type"));
            }
            return v;
        });

        s.post("Setting/UpdatePassword", Auth.REQUIRED, r -> {
            User u = r.need();
            String oldPwd = first(r, "OldPassWord", "OldPassword", "OldPwd", "OriginalPassWord");
            String newPwd = first(r, "NewPassWord", "NewPassword", "NewPwd", "PassWord", "Password");
            if (!oldPwd.isEmpty() && !oldPwd.equalsIgnoreCase(u.passwordMd5)) {
                throw new ApiError("The old password is wrong");
            }
            if (newPwd.isEmpty()) {
                throw new ApiError("New password required");
            }
            u.passwordMd5 = newPwd.toUpperCase();
            return new Msg(null, "The password was changed");
        });

        s.post("Setting/InsertFeedBack", Auth.REQUIRED, r -> {
            String content = first(r, "Content", "FeedBack", "Feedback", "Message");
            if (content.trim().isEmpty()) {
                throw new ApiError("Feedback is empty");
            }
            JsonObject f = r.body.deepCopy();
            f.remove("Token");
            f.addProperty("UserId", r.need().userId);
            st.feedback.add(f);
            return new Msg(null, "Thank you for your feedback");
        });

        // ---------------------------------------------------------------- institution

        s.post("Training/GetSchoolConfig", Auth.NONE, r -> institutionOf(st, r.i("InstitutionId")).getAsJsonObject("SchoolConfig"));

        s.post("System/GetAndroidVersion", Auth.OPTIONAL, r -> {
            JsonObject v = st.institution.getAsJsonObject("Version").deepCopy();
            v.addProperty("Path", st.url(str(v, "Path")));
            return v;
        });

        s.post("System/ReportAppCrash", Auth.NONE, r -> {
            st.event("crash", "Report", r.body.toString());
            return "received";
        });

        s.get("System/GetVideoDefinition", Auth.NONE, r -> map("DefinitionList", st.institution.get("Definitions")));

        s.post("Training/GetTrainingLogo", Auth.OPTIONAL, r -> map(
                "TrainingLogo", st.url(str(st.institution, "Logo")),
                "VideoWaterMarking", st.url(str(st.institution, "WaterMark")),
                "TryQuestionCount", num(st.institution, "TryQuestionCount")));

        s.post("Training/getTrainingInstitution", Auth.NONE, r -> {
            JsonObject i = institutionOf(st, r.i("TrainingInstitutionId"));
            return map("TrainingInstitutionTel", str(i, "Tel"), "TrainingInstitutionAddress", str(i, "Address"),
                    "TrainingInstitutionName", str(i, "Name"));
        });

        BackendServer.Handler allInstitutions = r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject i : st.institutions) {
                out.add(map("TrainingInstitutionId", num(i, "TrainingInstitutionId"), "Name", str(i, "Name"),
                        "EnglishName", str(i, "EnglishName"), "OriginalImg", st.url(str(i, "Logo")),
                        "CourseCountStr", str(i, "CourseCountStr"), "StudyCountStr", str(i, "StudyCountStr"),
                        "CanDownloadVideo", bool(i, "CanDownloadVideo")));
            }
            return out;
        };
        s.post("Training/GetUserTrainingInstitution", Auth.REQUIRED, allInstitutions);

        s.post("Training/SubmitUserChoosedInstitution", Auth.REQUIRED, r -> {
            int id = r.i("InstitutionId");
            institutionOf(st, id);
            r.need().institutionId = id;
            return new Msg(null, "The institution was changed");
        });

        s.post("Training/AllSchoolIndustryList", Auth.OPTIONAL, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject ind : st.industries) {
                out.add(map("IndustryId", num(ind, "IndustryId"), "IndustryName", str(ind, "Name"),
                        "CategoryList", ind.get("Categories")));
            }
            return out;
        });

        s.post("Training/GetVASStatus", Auth.OPTIONAL, r -> map("IsValid",
                bool(institutionOf(st, r.i("InstitutionId") == 0 ? st.institutionId() : r.i("InstitutionId")), "Valid")));

        // ---------------------------------------------------------------- classes

        s.post("Class/GetClassListByUserId", Auth.REQUIRED, r -> {
            User u = r.need();
            List<Object> list = new ArrayList<>();
            for (int cid : u.classExpiry.keySet()) {
                list.add(map("ClassId", cid, "ClassName", str(st.classes.get(cid), "ClassName")));
            }
            return map("UserClassList", list, "UserSelectClassId", u.selectedClassId);
        });

        s.post("User/GetMyClassList", Auth.REQUIRED, r -> {
            User u = r.need();
            int type = r.i("Type");
            List<Object> list = new ArrayList<>();
            List<Integer> ids = new ArrayList<>(type == 2 ? u.collections : u.classExpiry.keySet());
            for (int cid : ids) {
                JsonObject c = st.classes.get(cid);
                if (c == null) {
                    continue;
                }
                Long exp = u.classExpiry.get(cid);
                list.add(map("Id", cid, "Name", str(c, "ClassName"), "Img", st.url(str(c, "ClassImg")),
                        "Price", str(c, "ClassPrice"), "People", num(c, "Enrolled"), "FitPeople", str(c, "FitPeople"),
                        "Validity", exp != null ? exp >= st.now() : num(c, "ClassStatus") != 3, "IsBuy", exp != null,
                        "EndDate", exp == null ? "" : java.time.Instant.ofEpochMilli(exp).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString(),
                        "IsCollected", u.collections.contains(cid)));
            }
            return map("ClassList", list);
        });

        s.post("Course/SubmitSelectedClass", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId");
            if (!st.classes.containsKey(cid)) {
                throw new ApiError("No such class");
            }
            u.selectedClassId = cid;
            return map("ClassId", cid);
        });

        s.post("User/CollectionOperation", Auth.REQUIRED, r -> {
            User u = r.need();
            int cid = r.i("ClassId");
            if (!st.classes.containsKey(cid)) {
                throw new ApiError("No such class");
            }
            if (r.i("Type") == 2) {
                u.collections.remove(cid);
                return new Msg(false, "Removed from your collection");
            }
            u.collections.add(cid);
            return new Msg(true, "Added to your collection");
        });

        s.post("Course/getClassCourseListForWeb", Auth.OPTIONAL, r -> {
            String kw = r.s("KeyWord").trim().toLowerCase();
            List<Object> all = new ArrayList<>();
            for (JsonObject c : st.classes.values()) {
                if (r.i("IndustryId") > 0 && num(c, "IndustryId") != r.i("IndustryId")
                        || r.i("CategoryId") > 0 && num(c, "CategoryId") != r.i("CategoryId")
                        || !kw.isEmpty() && !str(c, "ClassName").toLowerCase().contains(kw)
                        || r.i("IsRecommend") == 1 && !bool(c, "IsRecommend")
                        || r.i("IsAudition") == 1 && !bool(c, "IsAudition")
                        || r.i("IsHaveVideoLive") == 1 && !bool(c, "HasLive")
                        || r.i("IsHasOffLineClass") == 1 && !bool(c, "HasOffline")
                        || r.i("IsBuy") == 1 && !st.isBuy(r.user, num(c, "ClassId"))) {
                    continue;
                }
                all.add(searchClass(st, r.user, c));
            }
            int size = r.i("PageSize") <= 0 ? 20 : r.i("PageSize");
            return map("SumPage", (all.size() + size - 1) / size, "Count", all.size(),
                    "ClassList", page(all, Math.max(r.i("Page"), 1), size));
        });

        // ---------------------------------------------------------------- orders

        s.post("shopping/buyGoodsForWeb", Auth.REQUIRED, r -> {
            User u = r.need();
            State.Order o = new State.Order();
            double total = 0;
            List<Object> items = new ArrayList<>();
            for (String g : r.s("GoodsInfo").split("[,;| ]+")) {
                int cid = State.parse(g);
                JsonObject c = st.classes.get(cid);
                if (c == null) {
                    continue;
                }
                o.classIds.add(cid);
                total += Double.parseDouble(str(c, "ClassPrice"));
                items.add(map("GoodsId", cid, "GoodsName", str(c, "ClassName"), "GoodsPrice", str(c, "ClassPrice")));
            }
            if (o.classIds.isEmpty()) {
                throw new ApiError("No goods to buy");
            }
            o.orderId = st.newId();
            o.orderNumber = "VM" + o.orderId;
            o.userId = u.userId;
            o.price = String.format("%.2f", total);
            st.orders.put(o.orderNumber, o);
            return map("OrderId", o.orderId, "OrderNumber", o.orderNumber, "BuyPrice", o.price, "NoPayOrderItems", items);
        });

        s.post("shopping/NotifyPay", Auth.REQUIRED, r -> {
            State.Order o = order(st, r.s("OutTradeNo"), r.need());
            if (Double.parseDouble(o.price) > 0) {
                throw new ApiError("This order has to be paid first");
            }
            pay(st, o);
            return new Msg(null, "The class was added to your classes");
        });

        s.post("shopping/WeChatPayForApp", Auth.OPTIONAL, r -> {
            State.Order o = order(st, r.s("OutTradeNo"), null);
            if (o.paid) {
                throw new ApiError("This order is already paid");
            }
            String cls = o.classIds.isEmpty() ? "" : str(st.classes.get(o.classIds.get(0)), "ClassName");
            // Unlike the real backend, which gets these parameters from a WeChat Pay prepay order
            // signed with the merchant key, this stub makes them up: a fixed partnerid, a prepayid
            // built from the order number and a sign that is just the MD5 of order number plus
            // price. The WeChat SDK therefore cannot complete a real payment with them.
            JsonObject params = new JsonObject();
            params.addProperty("appid", r.s("AppId"));
            params.addProperty("partnerid", "stub-partner");
            params.addProperty("prepayid", "prepay-" + o.orderNumber);
            params.addProperty("package", "Sign=WXPay");
            params.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            params.addProperty("timestamp", String.valueOf(st.now() / 1000));
            params.addProperty("sign", State.md5(o.orderNumber + o.price));
            return map("JsApiParameters", params.toString(), "ClassName", cls, "OutTradeNo", o.orderNumber);
        });

        s.post("shopping/WeChatPayMarkApp", Auth.OPTIONAL, r -> {
            State.Order o = order(st, r.s("OutTradeNo"), null);
            if (o.closed) {
                return -2;
            }
            return o.paid ? 1 : 0;
        });

        // ---------------------------------------------------------------- uploads, face, records

        s.post("System/SubmitLog", Auth.NONE, r -> {
            byte[] file = r.files.get("File");
            if (file == null) {
                throw new ApiError("No log file");
            }
            st.uploads.add(upload("log", r, file));
            return new Msg(null, "The log was uploaded");
        });

        BackendServer.Handler recordVideo = r -> {
            byte[] file = r.files.get("File");
            if (file == null && !r.has("SectionId")) {
                throw new ApiError("No record");
            }
            st.uploads.add(upload("recordVideo", r, file == null ? new byte[0] : file));
            return new Msg(null, "The record was submitted");
        };
        s.post("System/SubmitRecordVideo", Auth.REQUIRED, recordVideo);
        s.post("TianJin/submitRecordVideo", Auth.REQUIRED, recordVideo);

        // Unlike the real backend, which compares the submitted picture with the user's face, this
        // stub checks only that Img is not empty, records an event and always answers that the
        // face was verified.
        BackendServer.Handler face = r -> {
            if (r.s("Img").isEmpty()) {
                throw new ApiError("No face picture");
            }
            st.event("face", "UserId", r.need().userId, "Path", r.path, "SectionId", r.i("SectionId"), "PaperId", r.i("PaperId"));
            return new Msg(null, "Face verified");
        };
        s.post("System/CompareFace", Auth.REQUIRED, face);
        s.post("TianJin/CompareFace", Auth.REQUIRED, face);
        s.post("ExamOnline/CompareFace", Auth.REQUIRED, face);

        s.post("TianJin/getFaceCompareConfig", Auth.REQUIRED, r -> map("ExpiresTime", 300, "BizCode", bizCode(st, r)));
        s.post("TianJin/getVerificationCode", Auth.REQUIRED, r -> {
            // This stub logs the four-digit picture code instead of showing it in a picture as the
            // real backend does, and it stores no image under the returned VerificationImagePath.
            String code = String.format("%04d", RANDOM.nextInt(10000));
            String biz = bizCode(st, r);
            st.smsCodes.put("captcha:" + biz, captcha(st, code));
            return map("ExpiresTime", 300, "VerificationImagePath", st.url("images/captcha-" + biz + ".png"), "BizCode", biz);
        });
        s.post("TianJin/submitVerificationCode", Auth.REQUIRED, r -> {
            State.SmsCode c = st.smsCodes.get("captcha:" + r.s("BizCode"));
            if (c == null || c.expiresAt < st.now() || !c.code.equals(r.s("VerificationCode"))) {
                throw new ApiError("Wrong verification code");
            }
            st.smsCodes.remove("captcha:" + r.s("BizCode"));
            return new Msg(null, "Verified");
        });

        s.post("vod/StudentDownLoadVideo", Auth.REQUIRED, r -> {
            st.event("download", "UserId", r.need().userId, "CourseId", r.i("CourseId"), "SectionId", r.i("SectionId"),
                    "Progress", r.i("Progress"), "Status", r.i("Status"));
            return null;
        });
    }

    // ------------------------------------------------------------------ helpers

    static String first(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.s(k);
            }
        }
        return "";
    }

    static void checkCode(State st, String phone, String code) {
        State.SmsCode c = st.smsCodes.get(phone);
        if (c == null || c.expiresAt < st.now() || !c.code.equals(code)) {
            throw new ApiError("Wrong or expired verification code");
        }
        st.smsCodes.remove(phone);
    }

    static User newUser(State st, String phone, String md5, int institutionId) {
        User u = new User();
        u.userId = st.newId();
        u.phone = phone;
        u.passwordMd5 = md5.toUpperCase();
        u.nickName = "user" + phone.substring(phone.length() - 4);
        u.institutionId = institutionId == 0 ? st.institutionId() : institutionId;
        st.users.put(u.userId, u);
        return u;
    }

    static JsonObject institutionOf(State st, int id) {
        for (JsonObject i : st.institutions) {
            if (num(i, "TrainingInstitutionId") == id) {
                return i;
            }
        }
        if (id == 0) {
            return st.institution;
        }
        throw new ApiError("No such institution");
    }

    static Map<String, Object> userInfo(State st, User u, String token) {
        JsonObject inst = institutionOf(st, u.institutionId == 0 ? st.institutionId() : u.institutionId);
        String age = "";
        if (!u.birthday.isEmpty()) {
            age = String.valueOf(Period.between(LocalDate.parse(u.birthday, State.DATE), st.today()).getYears());
        }
        List<Object> downloads = new ArrayList<>();
        for (JsonObject i : st.institutions) {
            downloads.add(map("InstitutionId", num(i, "TrainingInstitutionId"), "CanDownloadVideo", bool(i, "CanDownloadVideo")));
        }
        return map("NickName", u.nickName, "RealName", u.realName, "Birthday", u.birthday, "Age", age, "Sex", u.sex,
                "ShortName", str(inst, "EnglishName"), "InstitutionName", str(inst, "Name"),
                "InstitutionId", num(inst, "TrainingInstitutionId"), "RecordInstitutionId", num(inst, "TrainingInstitutionId"),
                "RecordInstitutionName", str(inst, "Name"), "PicUrl", st.url(u.picUrl), "openId", u.openId, "unionId", u.unionId,
                "Phone", u.phone, "UserId", u.userId, "Token", token, "UserName", u.phone, "CardNo", u.cardNo,
                "HaeSignIn", u.signDays.contains(st.today().toString()), "EasemobName", "im" + u.userId,
                "EasemobPwd", State.md5("im" + u.userId).substring(0, 8), "TLiveSig", State.md5(token + u.userId),
                "CanDownLoadVideoList", downloads);
    }

    static Map<String, Object> searchClass(State st, User u, JsonObject c) {
        int cid = num(c, "ClassId");
        return map("ClassId", cid, "ClassImg", st.url(str(c, "ClassImg")), "ClassName", str(c, "ClassName"),
                "ClassTime", str(c, "ClassTime"), "ClassPrice", str(c, "ClassPrice"), "OriginalPrice", str(c, "OriginalPrice"),
                "ClassPeople", num(c, "Enrolled"), "ClassStatus", num(c, "ClassStatus"), "IsRecommend", bool(c, "IsRecommend"),
                "ClassMark", num(c, "ClassMark"), "IsMy", u != null && u.classExpiry.containsKey(cid), "FitPeople", str(c, "FitPeople"));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static State.Order order(State st, String number, User u) {
        State.Order o = st.orders.get(number);
        if (o == null || u != null && o.userId != u.userId) {
            throw new ApiError("No such order");
        }
        return o;
    }

    /** Marks the order paid and enrols its user for a year. Also used by the pay page. */
    static void pay(State st, State.Order o) {
        if (o.paid) {
            return;
        }
        o.paid = true;
        User u = st.users.get(o.userId);
        for (int cid : o.classIds) {
            u.classExpiry.put(cid, st.now() + 365L * 86400_000L);
            JsonObject c = st.classes.get(cid);
            c.addProperty("Enrolled", num(c, "Enrolled") + 1);
            if (u.selectedClassId == 0) {
                u.selectedClassId = cid;
            }
        }
    }

    private static String bizCode(State st, Req r) {
        return "biz" + st.newId() + "-" + r.i("SectionId");
    }

    private static State.SmsCode captcha(State st, String code) {
        State.SmsCode c = new State.SmsCode();
        c.code = code;
        c.type = "captcha";
        c.expiresAt = st.now() + 300_000L;
        BackendServer.log("picture verification code: " + code);
        return c;
    }

    private static JsonObject upload(String kind, Req r, byte[] file) {
        JsonObject o = new JsonObject();
        o.addProperty("Kind", kind);
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!e.getKey().equals("Token")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.addProperty("Size", file.length);
        o.addProperty("UserId", r.user == null ? 0 : r.user.userId);
        return o;
    }
}
