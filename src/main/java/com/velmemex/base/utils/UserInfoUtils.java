/*
 * Keeps the signed-in user's profile, session token and assorted playback, course and check-in
 * settings in Android SharedPreferences. The static getters and setters all go through the shared
 * SPUtils default instance, each pairing a fixed key with a fallback value. The instance methods
 * use a per-name preferences file that getInstance opens once and caches in sSPMap. Objects such
 * as the definition list are Java-serialized, turned into an uppercase hex string by
 * bytesToHexString and written through saveUserData; readObject reverses this via getUserData and
 * StringToBytes. A few values (original password, class list, version name) live only in static
 * fields, so they are lost when the process ends.
 */
package com.velmemex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.velmemex.base.bean.DefinitionBean;
import com.velmemex.base.bean.UserInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class UserInfoUtils {
    public static final String RETURN_TO_HOME_INDEX = "RETURN_TO_HOME_INDEX";
    public static final String RETURN_TO_MEMBER_STUDY = "RETURN_TO_MEMBER_STUDY";
    public final static String REFRESH_COLLECTION_CLASS = "REFRESH_COLLECTION_CLASS";
    public final static String USER_SIGN_DATA_REFRESH = "USER_SIGN_DATA_REFRESH";
    public final static String TOKEN_USERVIEWMODEL_REFRESH = "token_userviewmodel_refresh";
    public final static String KEY_REFRESH_HEAD = "KEY_REFRESH_HEAD";
    public final static String JPUSH_MESSAGE_NEW_REFRESH = "jpush_message_new_refresh";
    public final static String JPUSH_MESSAGE_CHANGE_REFRESH = "jpush_message_change_refresh";
    public final static String USER_CARDNO_CHANGE_REFRESH = "user_cardno_change_refresh";
    public final static String UESR_PHONE_CHANGE_REFRESH = "user_phone_change_refresh";
    public final static String USER_SCHOOL_CHANGE_REFRESH = "user_school_change_refresh";

    /**
     *  app版本号
     */
    public static String sVersionName;
    /**
     * Preferences file opened by the constructor; only the instance methods (saveUserData,
     * getUserData, readObject and what builds on them) touch it, never the static SPUtils-based
     * ones.
     */
    private SharedPreferences sp;
    /**
     * One instance per resolved file name, created on first request and kept for the life of the
     * process, so repeated getInstance calls with the same name return the same object.
     */
    private static Map<String, UserInfoUtils> sSPMap = new HashMap<>();

    public static UserInfoUtils getInstance() {
        return getInstance("");
    }

    public static UserInfoUtils getInstance(final String spName) {
        String realSpName;
        // A name StringUtils.isSpace accepts, such as the empty string passed by getInstance(),
        // resolves to "spUtils", so those callers all share one instance and one file.
        if (StringUtils.isSpace(spName)) {
            realSpName = "spUtils";
        } else {
            realSpName = spName;
        }
        UserInfoUtils spUtils = sSPMap.get(realSpName);
        if (spUtils == null) {
            spUtils = new UserInfoUtils(realSpName);
            sSPMap.put(realSpName, spUtils);
        }
        return spUtils;
    }

    private UserInfoUtils(final String spName) {
        sp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        // Writes go to the SPUtils default store, not to an instance file from getInstance, so
        // readObject on an instance cannot see these keys.
        SPUtils.getInstance().put("user_realname", userInfoBean.getRealName());
        SPUtils.getInstance().put("user_phone", userInfoBean.getPhone());
        SPUtils.getInstance().put("user_picurl", userInfoBean.getPicUrl());
        SPUtils.getInstance().put("user_sex", userInfoBean.getSex());
        SPUtils.getInstance().put("user_age", userInfoBean.getAge());
        SPUtils.getInstance().put("user_birthday", userInfoBean.getBirthday());
        // The token is stored as the bean gives it; the "-1" substitution in setToken is not
        // applied here.
        SPUtils.getInstance().put("UserToken", userInfoBean.getToken());
        SPUtils.getInstance().put("user_cardno", userInfoBean.getCardNo());
        // The recorded institution id goes under both institution_id and Training_Institution_Id,
        // so getCurrentTrainingId and getTrainingInstitutionId agree right after a save, until one
        // of their setters changes only its own key.
        SPUtils.getInstance().put("institution_id", userInfoBean.getRecordInstitutionId());
        SPUtils.getInstance().put("Training_Institution_Id", userInfoBean.getRecordInstitutionId());
        SPUtils.getInstance().put("userId", userInfoBean.getUserId());
        // Stored under the key "user_tivesig", which getTLiveSig reads back.
        SPUtils.getInstance().put("user_tivesig", userInfoBean.getTLiveSig());
        SPUtils.getInstance().put("user_wx_open_id", userInfoBean.getOpenId());
        // the splash's WeChat re-login (chosen by the open id) sends the union id
        SPUtils.getInstance().put("user_wx_union_id", userInfoBean.getUnionId());
        SPUtils.getInstance().put("user_nickName", userInfoBean.getNickName());
    }
    /**
     * 保存微信union id
     */
    public static void saveUserWxUnionId(String unionId) {
        SPUtils.getInstance().put("user_wx_union_id", unionId);
    }
    /**
     * 保存用户头像
     */
    public static void saveUserHead(String picUrl) {
        SPUtils.getInstance().put("user_picurl", picUrl);
    }
    public static String getTLiveSig() {
        return SPUtils.getInstance().getString("user_tivesig", "");
    }

    public static void savePassword(String password) {
        SPUtils.getInstance().put("user_password", password);
    }
    public static String getPassword() {
        return SPUtils.getInstance().getString("user_password", "");
    }

    public static void saveUserWxOpenId(String openId) {
        SPUtils.getInstance().put("user_wx_open_id", openId);
    }
    public static String getUserWxOpenId() {
        return SPUtils.getInstance().getString("user_wx_open_id", "");
    }

    public static String getUserWxUnionId() {
        return SPUtils.getInstance().getString("user_wx_union_id", "");
    }

    /** The typed password is kept in memory only; a copy stored by an earlier version is removed. */
    private static String sOriPassword = "";

    public static void saveOriPassword(String password) {
        sOriPassword = password;
        // The stored key is removed on every save, whether or not it was present.
        SPUtils.getInstance().remove("user_ori_password");
    }
    public static String getOriPassword() {
        return sOriPassword;
    }

    /**
     * 存起User的token
     */
    public static void setToken(String value) {
        // Null or empty becomes "-1", the same fallback getToken uses, so a cleared token and one
        // never set read back identically.
        if (StringUtils.isEmpty(value)) {
            value = "-1";
        }
        SPUtils.getInstance().put("UserToken", value);
    }

    public static int getUserId() {
        return SPUtils.getInstance().getInt("userId", 0);
    }

    public static String getRealName() {
        return SPUtils.getInstance().getString("user_realname", "");
    }
    public static String getNickName() {
        return SPUtils.getInstance().getString("user_nickName", "");
    }

    public static String getPhone() {
        return SPUtils.getInstance().getString("user_phone", "");
    }

    public static String getPicUrl() {
        return SPUtils.getInstance().getString("user_picurl", "");
    }

    public static String getSex() {
        // Unset sex reads back as "-1", not as the empty string used by the other profile getters.
        return SPUtils.getInstance().getString("user_sex", "-1");
    }

    public static String getAge() {
        return SPUtils.getInstance().getString("user_age", "");
    }

    public static String getBirthday() {
        return SPUtils.getInstance().getString("user_birthday", "");
    }

    public static String getToken(){
        return SPUtils.getInstance().getString("UserToken", "-1");
    }

    public static String getCardNo() {
        // No fallback is passed here; the result when unset is whatever SPUtils' one-argument
        // getString returns.
        return SPUtils.getInstance().getString("user_cardno");
    }

    public static void setRealName(String value) {
        SPUtils.getInstance().put("user_realname", value);
    }
    public static void setNickName(String value) {
        SPUtils.getInstance().put("user_nickName", value);
    }

    public static void setSex(String value) {
        SPUtils.getInstance().put("user_sex", value);
    }

    public static void setAge(String value){
        SPUtils.getInstance().put("user_age", value);
    }

    public static void setCardNo(String value) {
        SPUtils.getInstance().put("user_cardno", value);
    }

    public static void setBirthday(String value){
        SPUtils.getInstance().put("user_birthday", value);
    }

    /**
     * 清晰度
     */
    public static void setDefinition(String value) {
        // The key is spelled "Definiation" here and in getDefinition and the list key; all uses
        // must keep the same spelling or stored values stop being found.
        SPUtils.getInstance().put("Definiation", value);
    }

    public static String getDefinition(){
        // With nothing stored, the fixed label shown here is returned as the default definition.
        return SPUtils.getInstance().getString("Definiation", "高清");
    }

    public static void setPhone(String value) {
        SPUtils.getInstance().put("user_phone", value);
    }

    public static void setShareLogoURL(String logoURL) {
        SPUtils.getInstance().put("SHARE_LOGO_URL", logoURL);
    }

    public static String getShareLogoURL() {
        return SPUtils.getInstance().getString("SHARE_LOGO_URL");
    }
    /**
     * Goes through saveObject on this instance's file; every element and the list class must be
     * Serializable, or the IOException is caught inside saveObject and nothing is written.
     */
    public  void setDefinitionList(List<DefinitionBean> bean) {
        saveObject("Definiation_List", bean);
    }

    public List<DefinitionBean> getDefinitionList() {
        // Unchecked cast of whatever readObject decodes; null when the key is absent, empty or
        // cannot be decoded.
        return (List<DefinitionBean>) readObject("Definiation_List");
    }

    /**
     * 保存正在使用的机构id
     */
    public static void setTrainingInstitutionId(int value){
        // Only Training_Institution_Id changes here; institution_id, read by getCurrentTrainingId,
        // is a separate key.
        SPUtils.getInstance().put("Training_Institution_Id", value);
    }

    public static int getTrainingInstitutionId(){
        return SPUtils.getInstance().getInt("Training_Institution_Id", 0);
    }


    /**
     * 存贮当前机构id
     */
    public static int getCurrentTrainingId(){
        return SPUtils.getInstance().getInt("institution_id",0);
    }

    public static void setCurrentTrainingId(int id){
        SPUtils.getInstance().put("institution_id", id);
    }

    /**
     * 存取学校名称
     */
    public static void setSchoolName(String schoolName){
        SPUtils.getInstance().put("School_Name", schoolName);
    }

    public static String getSchoolName(){
        return SPUtils.getInstance().getString("School_Name");
    }

    /**
     * 每日一练的课程id
     */
    public static void setDailyPracticeCourseId(int courseId) {
        SPUtils.getInstance().put("Daily_practice_course_id", courseId);
    }

    public static int getDailyPracticeCourseId() {
        return SPUtils.getInstance().getInt("Daily_practice_course_id", 0);
    }
    public static int getUserSelecCourseID(){
        return SPUtils.getInstance().getInt("select_course_id", 0);
    }

    public static float getUserPlaySpeed(){
        // Falls back to 1.0f when no speed has been saved.
        return SPUtils.getInstance().getFloat("PLAY_SPEED",1.0f);
    }

    public static void saveUserPlaySpeed(float speed){
         SPUtils.getInstance().put("PLAY_SPEED",speed);
    }

    public static boolean userVideoPlayMode(){
        // Falls back to true when the mode has never been set.
        return SPUtils.getInstance().getBoolean("PLAY_TYPE",true);
    }

    public static void setUserVideoPlayMode(boolean flag){
         SPUtils.getInstance().put("PLAY_TYPE",flag);
    }

    /**
     * 按值的类型保存数据
     */
    public void saveUserData(String key, Object value){
        // The stored type is chosen by the value's simple class name, so value must not be null; a
        // type outside the five handled (for example Double) matches no branch and the commit
        // writes nothing new.
        String className = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = sp.edit();

        if ("Integer".equals(className)) {
            editor.putInt(key, (int) value);
        } else if ("Boolean".equals(className)) {
            editor.putBoolean(key, (boolean) value);
        } else if ("String".equals(className)) {
            editor.putString(key, (String) value);
        } else if ("Float".equals(className)) {
            editor.putFloat(key, (float) value);
        } else if ("Long".equals(className)) {
            editor.putLong(key, (long) value);
        }
        // commit writes synchronously, so a readObject right after saveObject sees the new value.
        editor.commit();
    }

    /**
     * 按默认值的类型读取数据，类型不支持时返回null
     */
    public Object getUserData(String key, Object defaultObject) {
        // The default's class decides which typed getter runs, so it must match the stored type;
        // for example getUserData("k", 0) on a stored String makes SharedPreferences throw
        // ClassCastException. Unhandled default types return null.
        String className = defaultObject.getClass().getSimpleName();
        if ("Integer".equals(className)) {
            return sp.getInt(key, (int) defaultObject);
        } else if ("Boolean".equals(className)) {
            return sp.getBoolean(key, (boolean) defaultObject);
        } else if ("String".equals(className)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Float".equals(className)) {
            return sp.getFloat(key, (float) defaultObject);
        } else if ("Long".equals(className)) {
            return sp.getLong(key, (long) defaultObject);
        }
        return null;
    }

    public void saveObject(String key, Object value) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Serialization runs before anything is stored, so a failure leaves the previous value
            // under the key untouched.
            oos.writeObject(value);
            byte[] b = bos.toByteArray();
            // Each byte becomes two hex characters, so a 100-byte stream is stored as a
            // 200-character string.
            String serStr = bytesToHexString(b);
            saveUserData(key, serStr);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }

    }

    /**
     * Null input gives null and an empty array gives ""; otherwise two uppercase hex digits per
     * byte, in order.
     */
    public  String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return null;
        }
        if (bArray.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 gives "ff" rather
            // than a sign-extended "ffffffff".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            // Single-digit results are padded: byte 10 gives "a", which becomes "0A" after the
            // leading '0' and uppercasing.
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public  Object readObject(String key) {
        try {
            // An absent key returns null without touching any stream; present keys are assumed to
            // hold a String written by saveObject.
            if (sp.contains(key)) {
                String valueString = (String) getUserData(key, "");
                if(TextUtils.isEmpty(valueString)) {
                    return null;
                }
                // Reverses bytesToHexString: the hex text becomes the original serialized bytes,
                // which ObjectInputStream then rebuilds.
                byte[] bytes = StringToBytes(valueString);
                ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                ObjectInputStream ois = new ObjectInputStream(bis);
                return ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public  byte[] StringToBytes(String data) {
        // Uppercasing first lets lowercase hex decode too, and trimming drops surrounding
        // whitespace before the length check.
        String hexString = data.toUpperCase().trim();
        // Hex needs two characters per byte, so an odd length returns null rather than decoding a
        // partial byte.
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        // The loop reads one pair per pass: i points at the high digit here, and the i++ below
        // moves it to the low digit before the header's i++ moves on.
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch; // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); // 两位16进制数中的第一位(高位*16)
            int int_ch1;
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch1 = (hex_char1 - 48) * 16; // 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch1 = (hex_char1 - 55) * 16; // A 的Ascll - 55 = 10
            else
                return null;
            i++;
            char hex_char2 = hexString.charAt(i); // 两位16进制数中的第二位(低位)
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); // 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; // A 的Ascll - 55 = 10
            else
                return null;
            // Example "7F": '7' gives (55-48)*16 = 112, 'F' gives 70-55 = 15, so 127; "FF" gives
            // 255, which the byte cast stores as -1.
            int_ch = int_ch1 + int_ch2;
            // i is now the odd index of the low digit, so i/2 is the pair number: the pair at
            // characters 2 and 3 lands in slot 1.
            retData[i / 2] = (byte) int_ch; // 将转化后的数放入Byte里
        }
        return retData;
    }

    /**
     * 设备信息
     */
    public static String getDeviceInfo(){
        // Fields joined by "@|": "android", version name, Build.ID and the OS release;
        // sVersionName stays null, and prints as "null", until getVerName has run.
        return "android@|" + sVersionName + "@|" + Build.ID + "@|"
                + Build.VERSION.RELEASE;
    }

    /**
     * 获得版本号
     */
    public static String getVerName(Context context) {
        try {
            // Also caches the name in sVersionName for getDeviceInfo; if the package lookup fails,
            // the previous cached value, possibly null, is returned.
            sVersionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sVersionName;
    }
    /**
     * Held only in memory and by reference: the getter returns the same list object the setter
     * received.
     */
    private static List<Integer> classList;

    public static List<Integer> getClassList() {
        return classList;
    }

    public static void setClassList(List<Integer> classList) {
        UserInfoUtils.classList = classList;
    }

    public static void setRemoveRepeatByIsFinished(boolean flag){
        SPUtils.getInstance().put("REMOVE_REPEAT_BY_IS_FINISHED", flag);
    }

    public static boolean isRemoveRepeatByIsFinished(){
        // Like several getters below, this uses SPUtils' one-argument form, so the unset value is
        // SPUtils' own default, not one chosen in this class.
        return SPUtils.getInstance().getBoolean("REMOVE_REPEAT_BY_IS_FINISHED");
    }

    public static void setShowDownloadVideoMode(boolean flag){
        SPUtils.getInstance().put("DOWNLOAD_VIDEO", flag);
    }

    public static boolean isShowDownloadVideoMode(){
        return SPUtils.getInstance().getBoolean("DOWNLOAD_VIDEO");
    }
    public static void setProgressStyle(int style){
        SPUtils.getInstance().put("PROGRESS_STYLE", style);
    }

    public static void setCourseStyle(int style){
        SPUtils.getInstance().put("COURSE_STYLE", style);
    }

    public static int getCourseStyle(){
        return  SPUtils.getInstance().getInt("COURSE_STYLE", 0);
    }

    public static int getProgressStyle(){
        return SPUtils.getInstance().getInt("PROGRESS_STYLE");
    }

    public static void setShowAudioMode(boolean flag){
        SPUtils.getInstance().put("SHOW_AUDIO", flag);
    }

    public static boolean showAudioMode(){
        return SPUtils.getInstance().getBoolean("SHOW_AUDIO");
    }



    public static void setWatchInOrder(boolean flag){
        SPUtils.getInstance().put("watch_in_order", flag);
    }

    public static boolean isWatchInOrder(){
        return SPUtils.getInstance().getBoolean("watch_in_order");
    }

    public static void setWatchInOrderMode(int flag){
        SPUtils.getInstance().put("watch_in_order_mode", flag);
    }

    public static int getWatchInOrderMode(){
        return SPUtils.getInstance().getInt("watch_in_order_mode");
    }

    public static void setPlatform(int Source){
        SPUtils.getInstance().put("PLATFORM", Source);
    }

    public static int getPlatform() {
        return SPUtils.getInstance().getInt("PLATFORM", 0);
    }

    /**
     * 设置随机打卡课程索引顺序列表，以","分割
     */
    public static void setRandomSectionPlayIndexList(List<Integer> keyList) {
        // Example [3, 1, 2] builds "3,1,2," and the trailing comma is then dropped, storing
        // "3,1,2".
        StringBuilder keyStringBuilder = new StringBuilder();
        for(Integer key : keyList) {
            keyStringBuilder.append(key);
            keyStringBuilder.append(",");
        }
        // An empty list leaves the builder empty; without this check lastIndexOf would return -1
        // and deleteCharAt would throw. The empty string is stored instead.
        if (keyStringBuilder.length() > 0) {
            keyStringBuilder.deleteCharAt(keyStringBuilder.lastIndexOf(","));
        }
        SPUtils.getInstance().put("random_section_play_index_list", keyStringBuilder.toString());
    }

    public static void clearRandomSectionPlayIndexList() {
        SPUtils.getInstance().remove("random_section_play_index_list");
    }

    /**
     * 设置本次打卡与上次打卡的时间范围，即上课的时间范围
     */
    public static void setRandomSectionTimeRange(String lastStartDate, String lastEndDate, String curTime) {
        /**
         * 格式： 今天的时间&上次上课-开始的时间#上次上课-结束的时间
         */
        String startTime = curTime + "&" + lastStartDate + "#" + lastEndDate;
        System.out.println("Mernake:要存储的时间范围是: " + startTime);
        // getRandomSectionTimeRange and getRandomSectionTimeRangeDay split this value on "&" and
        // "#". Example: curTime "D", start "S", end "E" stores "D&S#E".
        SPUtils.getInstance().put("random_section_time_range", startTime);
    }

    /**
     * 返回上次其打卡中的时间范围
     */
    public static String[] getRandomSectionTimeRange() {
        String lastStartDate = SPUtils.getInstance().getString("random_section_time_range");
        // Nothing saved yet (or a cleared value) returns null instead of an array.
        if (lastStartDate.isEmpty()) {
            return null;
        } else {
            String []natureFormat = new String[2];
            // temp1[0] is the check-in day and temp1[1] holds "start#end".
            String []temp1 = lastStartDate.split("&");
            // The -1 limit keeps a trailing empty field, so "D&S#" yields ["S", ""]; the default
            // split would drop it and temp2[1] would throw.
            String []temp2 = temp1[1].split("#", -1);
            natureFormat[0] = temp2[0];
            natureFormat[1] = temp2[1];
            System.out.println("Mernake:读取出来的时间范围是: " + natureFormat[0] + " ~ " + natureFormat[1]);
            return natureFormat;
        }
    }

    /**
     * 返回打卡时间中的day字段
     */
    public static String getRandomSectionTimeRangeDay() {
        String lastStartDate = SPUtils.getInstance().getString("random_section_time_range");
        if (lastStartDate.isEmpty()) {
            return "";
        } else {
            String []temp1 = lastStartDate.split("&");
            // Returns the part before the first "&": for "D&S#E" this is "D".
            return temp1[0];
        }
    }

    /**
     * 获取课程的索引顺序
     */
    public static List<Integer> getRandomSectionPlayIndexList() {
        String keyStringBuilderTemp = SPUtils.getInstance().getString("random_section_play_index_list");
        // An unset or empty value gives a new empty list, so saving an empty list reads back as an
        // empty list.
        if (keyStringBuilderTemp == null || keyStringBuilderTemp.length() == 0) {
            return new ArrayList<>();
        }
        String []keyStringArray = keyStringBuilderTemp.split(",");
        List<Integer> keyList = new ArrayList<>(keyStringArray.length);
        for(String i : keyStringArray) {
            // Each comma-separated piece is parsed with Integer.valueOf; a non-numeric piece
            // throws NumberFormatException.
            keyList.add(Integer.valueOf(i));
        }
        return keyList;
    }
    public static void setWatchInOrderType(int type) {
        SPUtils.getInstance().put("WATCH_IN_ORDER_TYPE", type);
    }
    public static int getWatchInOrderType(){
        return SPUtils.getInstance().getInt("WATCH_IN_ORDER_TYPE");
    }

    public static void setPracticeCorrectRate(double correctRate) {
        // Stored as text via String.valueOf, for example 0.85 becomes "0.85", and is parsed back
        // with Double.parseDouble.
        SPUtils.getInstance().put("PRACTICE_CORRECT_RATE", String.valueOf(correctRate));
    }

    public static double getPracticeCorrectRate() {
        String correctRateStr = SPUtils.getInstance().getString("PRACTICE_CORRECT_RATE");
        // An unset rate reads as "" and maps to -1.0, so callers get -1.0 when no rate has been
        // saved.
        return Double.parseDouble(correctRateStr.isEmpty() ? "-1.0" : correctRateStr);
    }
}
