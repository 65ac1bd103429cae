/*
 * Keeps learning-time statistics for course sections in memory, persists them as JSON in shared
 * preferences, and uploads them to the server. A caller starts a record with insertRecords, then
 * repeatedly calls updateRecords, which recomputes the elapsed seconds and writes the list to
 * disk. The in-memory list, the current record and currentInsideId are shared by every method.
 * checkAndSubmitLocalStatistics reloads, deduplicates and sends the records, and any that the
 * server reports as stored are then removed. The ILocalStatistics callback is told when a
 * submission ends, whether it succeeded, failed or had nothing to send.
 */
package com.velmemex.base.statistics;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmemex.base.bean.ErrorRecordsBean;
import com.velmemex.base.bean.StatisticsBean;
import com.velmemex.base.request.LocalStatisticsRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 用来:本地统计管理
 */
public class LocalStatisticsManager {
    
    private static final String FORMAT_TIME_TYPE = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * One formatter is shared for writing and parsing start and end times, so the two always use
     * the same millisecond pattern.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_TIME_TYPE);
    /**
     * Record being timed right now; it only enters records on its first updateRecords call.
     */
    private StatisticsBean currentRecord = null;
    
    /**
     * 本地统计存入本地的sp路径名
     */
    private static final String SHARED_PREFERENCE_NAME = "local_statistics";
    /**
     * 本地存储的key
     */
    private static final String KEY = "KEY_RECORD";
    public static final long LOCAL_STATISTICS_HEART_BEAT = 5000;
    static private LocalStatisticsManager manager;
    /**
     * In-memory copy of the stored records; it is loaded from preferences only while empty.
     */
    private CopyOnWriteArrayList<StatisticsBean> records = new CopyOnWriteArrayList<>();
    /**
     * Local id of the current record, or -1 when there is none; updateRecords and deleteRecord
     * check against it.
     */
    private BigInteger currentInsideId = BigInteger.valueOf(-1);
    /**
     * Takes two integers: the number of sections and the number of records.
     */
    private static final String FORMAT_STRING_TOAST = "已为您成功提交共%d小节,总计%d条学习统计!";
    
    /**
     * Lazily created single instance that all callers share.
     */
    public static LocalStatisticsManager getInstance() {
        if (manager == null) {
            manager = new LocalStatisticsManager();
        }
        return manager;
    }
    
    /**
     * 创建当前统计记录,返回其本地id
     */
    public BigInteger insertRecords(int courseSectionId,int recordTime,boolean isFinish,String courseName,String courseSectionName,int viewWay,int videoId,Context activity){
        // Loads stored records first if memory is empty, so later writes do not overwrite them.
        // The new record fills user, class and course fields from the utility classes, and its
        // start time is the current moment.
        readOrNewRecords();
        currentRecord =new StatisticsBean();
        currentRecord.setUserId(UserInfoUtils.getUserId());
        currentRecord.setRecordTime(recordTime);
        currentRecord.setIsFinished(isFinish?1:0);
        currentRecord.setUserName(UserInfoUtils.getRealName());
        currentRecord.setPhone(UserInfoUtils.getPhone());
        currentRecord.setClassId(UserClassInfoUtils.getUserSelectClassId());
        currentRecord.setClassName(UserClassInfoUtils.getUserSelectClassName());
        currentRecord.setCourseId(UserInfoUtils.getUserSelecCourseID());
        currentRecord.setCourseName(courseName);
        currentRecord.setCourseSectionId(courseSectionId);
        currentRecord.setCourseSectionName(courseSectionName);
        currentRecord.setViewWay(viewWay);
        currentRecord.setEdition(UserInfoUtils.getVerName(activity));
        
        currentRecord.setDeviceType(Build.ID);
        currentRecord.setDeviceSystemEdition(android.os.Build.VERSION.RELEASE);
        currentRecord.setVideoId(videoId);
        currentRecord.setStartTime(getCurrentDateStartTime());
        // The id is the user id followed by the current milliseconds, for example user 42 at 123
        // ms gives 42123, so the user id must be made of digits.
        currentRecord.setLocalId(makeANewInsideId());
        currentRecord.setFromRecordTime(recordTime);
        currentInsideId = currentRecord.getLocalId();
        KLog.e("本地:当前记录:"+currentRecord.toString());
        
        return currentRecord.getLocalId();
    }
    
    /**
     * currentInsideId不做更改
     */
    public void updateRecords(int timeView,boolean isFinish){
        // Only the record that insertRecords returned may be updated; after deleteRecord has
        // replaced currentRecord, its id no longer matches and the call does nothing.
        if (currentRecord==null)return;
        if ((currentRecord.getLocalId()==null)||(!currentRecord.getLocalId().equals(currentInsideId)))return;
        
        currentRecord.setRecordTime(timeView);
        currentRecord.setIsFinished(isFinish?1:0);
        currentRecord.setEndTime(getCurrentDateEndTime());
        // The view time saved by the previous update; the first update reads whatever a fresh bean
        // holds.
        int realTime = currentRecord.getTimeView();
        // Whole seconds from the start until now, rounded up, or -1 if under one second or
        // unparsable.
        int recivedToUpLoadTime = getTimeView(currentRecord.getStartTime(),currentRecord.getEndTime());
        if (recivedToUpLoadTime==-1){
            KLog.e("本地记录时间太短,删除");
            deleteRecord(currentInsideId,false);
            return;
        }
        // Stops a single update from adding more than 5 seconds. For example, a stored 10 s with
        // 30 s elapsed is saved as 15 s.
        if ((recivedToUpLoadTime-realTime)>6){
            KLog.e("本地:本次update与上一次update之间的间隔不可能超过6秒:"+recivedToUpLoadTime);
            recivedToUpLoadTime = realTime+5;
        }
        currentRecord.setTimeView(recivedToUpLoadTime);
        KLog.e("本地:更新数据:"+currentRecord.toString());
        //从数据列表里面更新数据
        int index = -1;
        // Replaces any older copy with the same local id, so each id appears once and the newest
        // copy sits at the end of the list.
        for (int i = 0; i < records.size(); i++) {
            if (currentRecord.getLocalId().equals(records.get(i).getLocalId())){
                index = i;
                break;
            }
        }
        if (index!=-1){
            records.remove(index);
        }
        records.add(currentRecord);
        // Each update is written through to preferences at once, so the elapsed time survives if
        // the app is killed.
        insertLocalData();
    }
    
    /**
     * Removes the last stored record with the given id, but only when it holds at most one key id.
     * An id of -1 or the current record's id means the current record; that record is then
     * replaced by an empty bean.
     */
    public void deleteRecord(BigInteger insideId, boolean isFailInBeat) {
        //insideId传进来是-1的情况,就删除当前记录
        if (insideId.equals(BigInteger.valueOf(-1)) || (currentRecord != null && insideId.equals(currentRecord.getLocalId()))) {
            insideId = currentInsideId;
            currentRecord = new StatisticsBean();
        }
        if (records != null) {
            KLog.e("本地:要删除的记录的insideId是:" + insideId + " 此时列表大小是:" + records.size());
            int index = -1;
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getLocalId().equals(insideId) && records.get(i).getKeyId().size() <= 1) {
                    index = i;
                }
            }
            if (index != -1) {
                KLog.e("本地:删除了本地的记录");
                // With isFailInBeat the entry stays in memory, yet the list is still rewritten to
                // preferences.
                if (!isFailInBeat)
                    records.remove(index);
                insertLocalData();
                
            }
            KLog.e("本地:删除完成后,列表大小:" + records.size());
        }
        
    }
    
    /**
     * Does nothing if addKeyId on the current record reports failure. Matching list entries are
     * those with the same section and currentInsideId; a failed add there returns before anything
     * is saved.
     */
    public void updateKeyId(String keyId, int courseSectionId) {
        boolean isSuccess;
        if (currentRecord==null)return;
        isSuccess = currentRecord.addKeyId(keyId);
        if (!isSuccess)return;
        for (StatisticsBean record : records) {
            if ((record.getCourseSectionId()==courseSectionId)&&record.getLocalId().equals(currentInsideId)){
                isSuccess = record.addKeyId(keyId);
                if (!isSuccess)return;
                KLog.e("本地:更新KeyId:"+keyId);
                
            }
        }
        KLog.e("本地:updateKeyId插入数据列表大小:"+records.size());
        insertLocalData();
    }
    
    /**
     * Copies the address onto the current record and onto its stored copy, then saves the list.
     */
    private void updateIp(String ip){
        if (currentRecord==null)return;
        currentRecord.setIpAddress(ip);
    
        for (StatisticsBean record : records) {
            if (record.getLocalId().equals(currentInsideId)){
                record.setIpAddress(ip);
                KLog.e("本地:更新ip:"+ip);
                
            }
        }
        insertLocalData();
    }
    
    /**
     * Memory is cleared first, so the submission that follows reloads the list from preferences
     * rather than using in-memory copies.
     */
    public void onDestroy(boolean isPlayerToUpload) {
        destroySelf();
        if (isPlayerToUpload) {
            checkAndSubmitLocalStatistics(null);
        }
    }
    
    private void destroySelf() {
        records.clear();
        currentRecord = null;
        currentInsideId = BigInteger.valueOf(-1);
    }
    
    
    private SPUtils getSP() {
        return SPUtils.getInstance(SHARED_PREFERENCE_NAME);
    }
    
    
    /**
     * Empties both the preference file and the memory list.
     */
    public void clearAllRecords() {
        getSP().clear();
        if (records!=null)records.clear();
    }
    
    /**
     * 删除本地成功上传的统计记录
     *
     */
    public void clearSuccessRecords(BigInteger[] successId) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing entries inside the loop
        // is allowed. Each record whose id is in successId is dropped, and the list is saved only
        // if something was removed.
        if (records == null)
            records = new Gson().fromJson(getSP().getString(KEY), new TypeToken<CopyOnWriteArrayList<StatisticsBean>>() {
            }.getType());
        boolean isChange = false;
        for (StatisticsBean record : records) {
            for (BigInteger bigInteger : successId) {
                if (record.getLocalId().equals(bigInteger)){
                    records.remove(record);
                    isChange = true;
                }
            }
            
        }
        if (isChange)insertLocalData();
    }
    
    
    private void insertLocalData() {
        KLog.e("本地:数据写入本地");
        // Only the saved copy is deduplicated; the memory list keeps every entry.
        List<StatisticsBean> finalData = clearRepeatRecords(records);
        String s = new Gson().toJson(finalData);
        getSP().put(KEY, s);
    }
    
    /**
     * 本地读取数据
     */
    private void readOrNewRecords() {
        // Gson returns null for missing or empty text, which the null check covers. Loaded records
        // with no end time and zero view time are dropped before being added.
        if (records.size()>0)return;
        String json = getSP().getString(KEY);
        List<StatisticsBean> recordsTemp = new Gson().fromJson(json, new TypeToken<ArrayList<StatisticsBean>>() {
        }.getType());
        if (recordsTemp!=null){
            recordsTemp = deleteUselessRecord(recordsTemp);
            records.addAll(recordsTemp);
        }
        
    }
    
    /**
     * Removes in place through the iterator, so the list passed in is changed and returned.
     */
    private List<StatisticsBean> deleteUselessRecord(List<StatisticsBean> recordsTemp) {
        Iterator<StatisticsBean> iterator = recordsTemp.iterator();
        
        while (iterator.hasNext()) {
            StatisticsBean record = iterator.next();
            if (record.getEndTime().isEmpty() && record.getTimeView() == 0) {
                iterator.remove();
            }
        }
        return recordsTemp;
        
    }
    
    private BigInteger makeANewInsideId() {
        return new BigInteger(UserInfoUtils.getUserId() + String.valueOf(System.currentTimeMillis()));
    }
    
    private String getCurrentDateStartTime() {
        Date date =new Date();
        return  formatter.format(date);
    }
    
    
    private String getCurrentDateEndTime() {
        Date date =new Date();
        return  formatter.format(date);
    }
    
    /**
     * Returns whole seconds, rounded up. For example, a gap of 2300 ms gives 2.3, which becomes 3.
     * A gap under 1000 ms, or text that cannot be parsed, gives -1.
     */
    private int getTimeView(String startTime, String endTime) {
        try {
            KLog.e("本地:startTime:" + startTime);
            KLog.e("本地:endTime:" + endTime);
            //毫秒ms
            long diff = formatter.parse(endTime).getTime() - formatter.parse(startTime).getTime();
            KLog.e("本地:endTime-startTime:"+diff);
            if (diff<1000)return -1;
            //转化为秒s
            double timeView = (double) diff / (1000.0);
            KLog.e("本地:timeView原始值:"+timeView);
            double res = Math.ceil(timeView);
            KLog.e("本地:res:timeView向上取整之后的值:"+res);
            return (int) res;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        
    }
    
    
    /**
     * Asks a public lookup service for the device's outside address, with a 3-second connect
     * timeout. Failures are ignored, and the reply is handled on OkHttp's background thread.
     */
    private void getOutIp() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        
        
        final Request request = new Request.Builder()
                .url("https://pv.sohu.com/cityjson")
                .method("GET", null)
                .build();
        
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                dealWithIP(json);
            }
        });
        
    }
    
    /**
     * A body containing "403" is ignored. Otherwise the text from the first "{" through the first
     * "}" is parsed as JSON, and its "cip" field becomes the record's address.
     */
    private void dealWithIP(String input) {
        KLog.e("response:" + input);
        if (!input.contains("403")) {
            String jsonStr = input.substring(
                    input.indexOf("{"),
                    input.indexOf("}") + 1);
            KLog.e("jsonStr=" + jsonStr);
            try {
                JSONObject object = new JSONObject(jsonStr);
                String IPAddress = object.getString("cip");
                updateIp(IPAddress);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    
    }

    
    /**
     * 从本地读取统计数据,如果有本地数据,提交一次
     */
    public void checkAndSubmitLocalStatistics(ILocalStatistics iLocalStatistics) {
        // The callback is kept in a field, replacing any earlier one, because the network reply
        // arrives later and must reach it.
        readOrNewRecords();
        this.iLocalStatistics = iLocalStatistics;
        // Checks whether the preference file has any keys, not whether the memory list has
        // entries.
        if (isEmptyLocalStatistics()){
            KLog.e("本地:统计数据为空,无需提交");
            if (iLocalStatistics!=null)iLocalStatistics.onSubmitFinish();
            return;
        }
        List<StatisticsBean> finalData = clearRepeatRecords(records);
        if (finalData==null||finalData.size()==0){
            KLog.e("本地:没有取出数据,无需提交");
            if (iLocalStatistics!=null){
                iLocalStatistics.onSubmitFinish();
            }
            return;
        }
        KLog.e("本地:准备同步本地记录");
        // The caller sees exactly the deduplicated list that will be sent.
        if (iLocalStatistics!=null)iLocalStatistics.onBeforeSubmit(finalData);
        synLocalStudyRecord(finalData);
    }
    
    /**
     * True when the preference file holds no keys at all.
     */
    private boolean isEmptyLocalStatistics(){
        return getSP().getAll().keySet().size()==0;
    }
    
    private ILocalStatistics iLocalStatistics = null;
    
    /**
     * onSubmitFinish is called once on each path out of a submission: nothing to send, request
     * error, or server reply.
     */
    public interface ILocalStatistics{
        void onSubmitFinish();
        void onBeforeSubmit(List<StatisticsBean> realSubmitLocalStatistics);
    }

    
    /**
     * Sends the raw memory list without deduplication; any reply goes to whichever callback was
     * stored last.
     */
    public void synMockLocalStudyRecord() {
        synLocalStudyRecord(records);
    }
    
    
    /**
     * The request carries the user's token. A reply goes to dealWithSynResult, and an error only
     * logs and finishes, so unsent records stay stored for a later attempt.
     */
    public void synLocalStudyRecord(List<StatisticsBean> finalData ) {
        LocalStatisticsRequest request = new LocalStatisticsRequest(UserInfoUtils.getToken());
        request.setRecordList( finalData);
        RetrofitClient.getInstance().create(MineBaseService.class)
                .SynLocalStudyRecord(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::dealWithSynResult, throwable -> {
                    KLog.e("提交失败:" + throwable.toString());
                    if (iLocalStatistics != null) {
                        iLocalStatistics.onSubmitFinish();
                    }
                });
    }
    
    
    
    
    /**
     * Three passes over the list: by local id, then by start time, then removal of dead entries.
     */
    private List<StatisticsBean> clearRepeatRecords(List<StatisticsBean> list ){
        KLog.e("本地:原始数据==================================");
        for (StatisticsBean statisticsBean : list) {
            KLog.e("本地:原始数据:"+statisticsBean.toString());
        }
        KLog.e("本地:原始数据==================================");
        
        //第一步:将id相同的数据保留较大的timeView,其余删除
        List<StatisticsBean> tempList = new ArrayList<>();
        // Index -2 means no match, so the entry is appended. Index -1 means a match with a larger
        // view time already kept, so the entry is dropped. Index 0 or more is replaced. For
        // example, id A with view times 5, 8 and 3 leaves one A with 8, in the first A's position.
        for (int i = 0; i < list.size(); i++) {
            if (tempList.size()==0){
                tempList.add(list.get(i));
            }else {
                int index = -2;
                for (int j = 0; j < tempList.size(); j++) {
                    if (list.get(i).getLocalId().equals(tempList.get(j).getLocalId())){
                        // With >= a tie goes to the later entry, so the newest copy wins.
                        if (list.get(i).getTimeView()>=tempList.get(j).getTimeView()){
                            index = j;
                            break;
                        }else {
                            index = -1;
                        }
                    }
                }
                if (index>=0){
                    tempList.set(index,list.get(i));
                }else if(index==-2){
                    tempList.add(list.get(i));
                }
                
            }
        }
        
        
        //第二步 保留start相同的数据,保留较大的时间
        List<StatisticsBean> temp2List = new ArrayList<>();
        // Same rule keyed on start time, so two records begun in the same millisecond collapse to
        // the one with more time.
        for (int i = 0; i < tempList.size(); i++) {
            if (temp2List.size()==0){
                temp2List.add(tempList.get(i));
            }else {
                int index = -2;
                for (int j = 0; j < temp2List.size(); j++) {
                    if (tempList.get(i).getStartTime().equals(temp2List.get(j).getStartTime())){
                        if (tempList.get(i).getTimeView()>=temp2List.get(j).getTimeView()){
                            index = j;
                            break;
                        }else {
                            index = -1;
                        }
                    }
                }
                if (index>=0){
                    temp2List.set(index,tempList.get(i));
                }else if(index==-2){
                    temp2List.add(tempList.get(i));
                }
                
            }
        }
        
        //删除无用数据
        List<StatisticsBean> finalData = new ArrayList<>();
        for (StatisticsBean statisticsBean : temp2List) {
            // Keeps unfinished records, and finished ones only if they have some view time; an
            // ended record with 0 seconds is dropped.
            if (statisticsBean.getEndTime().isEmpty() || statisticsBean.getTimeView() != 0) {
                finalData.add(statisticsBean);
            }
        }
        KLog.e("本地:完成数据==================================");
        for (StatisticsBean statisticsBean : temp2List) {
            KLog.e("本地:完成数据:"+statisticsBean.toString());
        }
        KLog.e("本地:完成数据==================================");
        return finalData;
        
    }
    
    /**
     * Success ids are cleared only when data.isMsg() is true and the list is non-empty. The
     * callback always runs afterwards.
     */
    private void dealWithSynResult(BaseResponse<ErrorRecordsBean> data) {
        if (data.isMsg()) {
            if (null == data.getInfo()) {
                KLog.e("本地:返回的ErrorRecords对象是空");
            } else {
                KLog.e("本地:"+data.getInfo()+"");
                KLog.e("本地:成功列表:"+ Arrays.toString(data.getInfo().getSuccessRecords()));
            }
            if (data.getInfo()!=null&&data.getInfo().getSuccessRecords()!=null&&data.getInfo().getSuccessRecords().length>0){
                KLog.e("本地:准备删除本地上传成功的记录");
                clearSuccessRecords(data.getInfo().getSuccessRecords());
            }
        }
        if (iLocalStatistics != null) {
            iLocalStatistics.onSubmitFinish();
        }
    }
    
    
    
    
    
    
    /**
     * Counts the memory list, which may hold duplicates that the saved copy does not.
     */
    public int getRecordsSize() {
        return records!=null?records.size():0;
    }
}
