/*
 * Decides whether the current course section gets a randomly timed check during the configured
 * daily check periods, and if so queues one on the ConfirmHandle. The clock is read as an HHmm
 * integer and matched against the config's check periods, and each period's section-sequence range
 * is split into segments. Within the segment holding the current play index, a set number of
 * indexes is drawn at random and cached through UserInfoUtils. The six-argument constructor runs
 * the whole chain once (assign play index, gate checks, draw or reuse the list, add a face or
 * window ConfirmObject), while the two-argument one only classifies the clock against
 * lastTimeRange and exposes it via getTimeRange; makeRandomHistory overwrites lastTimeRange when
 * it regenerates.
 */
package com.velmemex.course.confirm.timeSlice;

import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.Utils.DateUtils;
import com.velmemex.course.Utils.MPrinter;
import com.velmemex.course.Utils.MRandomTools;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.confirm.ConfirmObject;
import com.velmemex.course.confirm.way.FaceConfirmWay;
import com.velmemex.course.confirm.way.IConfirmCallback;
import com.velmemex.course.confirm.way.WindowConfirmWay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 时间段验证
 */
public class TimeSliceConfirm {

    private static final int STATUS_IN_LAST_TIME_RANGE = 0;//当前时间仍然在之前的时间范围之内,需要继续执行
    private static final int STATUS_IN_NEXT_TIME_RANGE = 1;//已经越过时间段,需要重新生成逻辑
    private static final int STATUS_NONE_OF_ANY_TIME_RANGE = -1;//不在任何预定的时间范围内,不需要验证

    /**
     * Holds the last status computed by getRandomTimeRangeStatus (0, 1 or -1); the six-argument
     * constructor never sets it, so it stays 0 there unless setTimeRange is called.
     */
    private int timeRange;
    /**
     * Periods are compared only by start time, so two periods with the same start string count as
     * the same period.
     */
    private ClassConfigResponse.VerifyTime lastTimeRange;//用来记录上一次状态的时间段
    private ClassConfigResponse classConfigResponse = null;
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();
    /**
     * Matched against modelList entries by sectionId, not by reference, so every entry with the
     * same id receives the computed play index.
     */
    CourseWareBean.CourseSection currentSection = null;
    private ConfirmHandle confirmHandle = null;
    private IConfirmCallback iConfirmCallback;

    /**
     * Only reads the range status (timeRange) against the configured check periods.
     */
    public TimeSliceConfirm(ClassConfigResponse.VerifyTime lastTimeRange, ClassConfigResponse classConfigResponse) {
        this.lastTimeRange = lastTimeRange;
        this.classConfigResponse = classConfigResponse;
        // The status is both stored in timeRange and returned, so callers read it through
        // getTimeRange after construction.
        getRandomTimeRangeStatus();
    }

    public TimeSliceConfirm(
            ClassConfigResponse.VerifyTime lastTimeRange,
            ClassConfigResponse classConfigResponse,
            List<CourseWareBean.WareModel> modelList,
            CourseWareBean.CourseSection currentSection,
            ConfirmHandle confirmHandle,
            IConfirmCallback iConfirmCallback
    ) {
        this.lastTimeRange = lastTimeRange;
        this.classConfigResponse = classConfigResponse;
        this.modelList = modelList;
        this.currentSection = currentSection;
        this.confirmHandle = confirmHandle;
        this.iConfirmCallback = iConfirmCallback;
        // Everything, including adding a ConfirmObject, happens during construction, so all
        // collaborators must be non-null before this call.
        initTimeSectionRandom();
    }


    public int getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(int timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * 目标:
     * 1.要判定当前时间是否在符合时间范围内
     * 2.要判定一次
     * 这一次的状态要缓存
     * 下一次验证的时候,要验证时间
     **/
    private int getRandomTimeRangeStatus() {
        ClassConfigResponse.VerifyTime currentTimeRange = getCurrentTimeRange();
        String sectionTimeRangeDay = UserInfoUtils.getRandomSectionTimeRangeDay();
        MPrinter.printW("上一次记录是一年中第" + sectionTimeRangeDay + "天");
        if (currentTimeRange == null) {
            MPrinter.printW("验证1.时间范围验证,当前时间不符合任何时间范围,那么此时此刻肯定不需要验证");
            timeRange = STATUS_NONE_OF_ANY_TIME_RANGE;
            return STATUS_NONE_OF_ANY_TIME_RANGE;
        } else {
            MPrinter.printE("当前时间范围: " + currentTimeRange.getStartTime() + " , " + currentTimeRange.getEndTime());
            if (lastTimeRange != null) {
                MPrinter.printE("上一个时间范围: " + lastTimeRange.getStartTime() + " , " + lastTimeRange.getEndTime());
            }
            // Any one condition forces a regeneration: no remembered period, a different period
            // start, or a stored day that is not today, so the same period on the next day also
            // counts as new.
            if (lastTimeRange == null || !currentTimeRange.getStartTime().equals(lastTimeRange.getStartTime()) || !sectionTimeRangeDay.equals(DateUtils.getToday())) {
                MPrinter.printW("验证1.时间范围验证,已经跨了时间段,需要重新生成逻辑");
                timeRange = STATUS_IN_NEXT_TIME_RANGE;
                return STATUS_IN_NEXT_TIME_RANGE;
            } else {
                MPrinter.printW("验证1.时间范围验证,当前时间仍然在之前的时间范围,可以执行之前的逻辑");
                // Re-saves the remembered period stamped with today, so a later call on the same
                // day keeps matching the day check above.
                UserInfoUtils.setRandomSectionTimeRange(lastTimeRange.getStartTime(), lastTimeRange.getEndTime(), DateUtils.getToday());
                timeRange = STATUS_IN_LAST_TIME_RANGE;
                return STATUS_IN_LAST_TIME_RANGE;
            }
        }
    }

    /**
     * 获得当前的时间范围
     **/
    private ClassConfigResponse.VerifyTime getCurrentTimeRange() {
        // Hour times 100 plus minute gives a comparable integer, for example 14:30 becomes 1430
        // and 00:15 becomes 15, matching what getHHmmIntTime produces for the configured strings.
        int currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 100 + Calendar.getInstance().get(Calendar.MINUTE);
        MPrinter.printI("当前时间是:" + currentTime);
        if (null == classConfigResponse) {
            return null;
        } else {
            List<ClassConfigResponse.VerifyTime> checkPeriodList = classConfigResponse.getCheckPeriodList();
            // The first period in list order that contains the time wins; overlapping periods
            // later in the list are never chosen.
            for (ClassConfigResponse.VerifyTime verifyTime : checkPeriodList) {
                int startTime = getHHmmIntTime(verifyTime.getStartTime());
                int endTime = getHHmmIntTime(verifyTime.getEndTime());
                // Start is inclusive and end exclusive, so with a period 0900 to 1000 the time
                // 1000 already falls outside it.
                if (startTime <= currentTime && currentTime < endTime) {
                    return verifyTime;
                }
            }
            return null;
        }
    }


    /**
     * 将时间数字转化为整形 , 方便计算
     * 格式 "18:05" -> 1805
     * 格式 "00:15" -> 15
     *
     * @return 时分的整形
     */
    private int getHHmmIntTime(String time) {
        // Expects exactly an "H:mm" style string; a missing colon or non-numeric part makes split
        // or parseInt throw.
        String[] room = time.split(":");
        return Integer.parseInt(room[0]) * 100 + Integer.parseInt(room[1]);
    }


    //========================================= 2.开头有缓存的,按照缓存走 如果没有缓存,新生成 =============================================

    private void initTimeSectionRandom() {

        //1.02.靠当前的小节的看他的播放序号,应该在哪个时间段
        int currentPlayIndex = getCurrentPlayIndex();
        MPrinter.printW("当前小节的播放序号是: " + currentPlayIndex);
        //03.再完善对应的课程小节的播放序号
        for (CourseWareBean.WareModel model : modelList) {
            for (CourseWareBean.CourseSection section : model.getCourseSectionList()) {
                if (section.getSectionId() == currentSection.getSectionId()) {
                    section.setPeriodSeq(currentPlayIndex);
                }
            }
        }
        //2.然后靠playIndex 看他是否需要看时间段验证
        boolean needRandomTimeConfirm = checkNeedRandomTimeConfirm(classConfigResponse, currentPlayIndex);
        MPrinter.printW("当前小节是否需要时间段随机验证: " + needRandomTimeConfirm);
        if (needRandomTimeConfirm) {
            //2.5 如果需要验证的话,就再看看是否正好在范围中,如果是,就要生成验证和弹框,如果不在,那么就不验证了
            ClassConfigResponse.VerifyTime currentTimeRange = getCurrentTimeRange();
            // Not null here, because checkNeedRandomTimeConfirm has already returned false when no
            // segment contains the index, as long as the clock is still in the same period.
            int[] randomPeriod = getRandomPeriod(currentPlayIndex);
            List<Integer> randomSectionPlayIndexList = makeRandomHistory(randomPeriod, currentTimeRange);
            // The drawn list acts as a lottery: only sections whose play index was drawn get a
            // check in this segment.
            if (randomSectionPlayIndexList.contains(currentPlayIndex)) {
                MPrinter.printE("彩票中奖了~~~就在当前节进行随机触发,下面要准备生成具体的随机时间,小节播放序号是: " + currentPlayIndex);
                int checkWay = classConfigResponse.getCheckWay();
                // A check way of 0 means no check is created at all; 1 selects face confirmation
                // and any other value the window confirmation.
                if (checkWay == 0) {
                    //该类型是 无需验证的类型,不生成验证
                } else {
                    // Looks up an existing time-random check for this section and play index so
                    // that reopening the same section does not queue a second one.
                    ConfirmObject hasTimeRandomConfirmObject = confirmHandle.hasTimeRandomConfirmObject(currentSection.getSectionId(), currentPlayIndex);
                    //不可以验证同一节超过1次
                    if (hasTimeRandomConfirmObject == null) {
                        MPrinter.printE("验证列表中没有找到缓存的ConfirmObject对象,新生成一个.");
                        // The trigger point comes from MRandomTools using the section's last study
                        // time and total time, so the check lands in the part of the section not
                        // yet watched.
                        int randomNumber = MRandomTools.getRandomNumber(currentSection.getLastStudyTime(), currentSection.getTotalTime(), 1, 1);

                        //前面的逻辑都是判定什么时候处理的, 但是下面才是真正要准备处理的了
                        //等于1 是人脸验证, 其余是窗口验证
                        ConfirmObject confirmObject = new ConfirmObject(checkWay == 1 ? new FaceConfirmWay() : new WindowConfirmWay(),
                                randomNumber, currentSection.getPeriodCheckSuccessCount(), 1, currentSection.getSectionId(),
                                ConfirmObject.CHECK_WAY.TIME_DURATION_RANDOM, iConfirmCallback);
                        // The play index is attached so the handle can match this object in later
                        // hasTimeRandomConfirmObject lookups.
                        confirmObject.setPlayIndex(currentPlayIndex);
                        confirmHandle.addConfirmObject(confirmObject);

                    }

                }

            } else {
                MPrinter.printW("本小节彩票没中奖,所以不能触发随机验证");
            }

        }
    }

    /**
     * 计算当前小节的播放序号:
     * 已有播放序号就直接使用, 否则取有视频小节中最大的播放序号再加一
     **/
    private int getCurrentPlayIndex() {
        // Only sections with video get play indexes; a current section without video is never
        // matched below and always gets max plus one.
        List<CourseWareBean.CourseSection> courseSectionList = new ArrayList<>();
        for (CourseWareBean.WareModel model : modelList) {
            for (CourseWareBean.CourseSection section : model.getCourseSectionList()) {
                //只找能看的章节,没有 hasVideo 就是没有视频的这些, 排除他们.
                if (section.isHasVideo()) {
                    courseSectionList.add(section);
                }
            }
        }
        // Example: other video sections hold 1, 2 and 4 and the current section holds 0, so the
        // loop finds max 4 and returns 5; if the current section already held 3 it returns 3 as
        // soon as it is reached.
        int maxPeriodSeq = 0;
        for (CourseWareBean.CourseSection eachSection : courseSectionList) {
            if (currentSection.getSectionId() == eachSection.getSectionId()) {
                //如果有值就直接用
                if (eachSection.getPeriodSeq() != 0) {
                    MPrinter.printI("找到了这个小节的记录, id是: " + eachSection.getSectionId() + " ,小节的播放序号是: " + eachSection.getPeriodSeq());
                    return eachSection.getPeriodSeq();
                }
            } else {
                // The current section's own value is skipped here, so a stale zero on it never
                // affects the maximum.
                if (maxPeriodSeq < eachSection.getPeriodSeq()) {
                    maxPeriodSeq = eachSection.getPeriodSeq();
                }
            }
        }
        return maxPeriodSeq + 1;
    }

    /**
     * 验证1.时间范围验证
     * 2.小节范围验证,
     * 3.成功次数验证
     **/
    private boolean checkNeedRandomTimeConfirm(ClassConfigResponse classConfigResponse, int currentSectionPlayIndex) {
        ClassConfigResponse.VerifyTime currentTimeRange = getCurrentTimeRange();
        if (currentTimeRange == null) {
            MPrinter.printW("验证1.时间范围验证,当前时间不符合任何时间范围,那么此时此刻肯定不需要验证");
            return false;
        } else {
            MPrinter.printI("验证1.筛选出的时间范围是: " + currentTimeRange.getStartTime() + " ~ " + currentTimeRange.getEndTime());
            // Both bounds are inclusive; an index outside the period's range never reaches
            // getRandomPeriod, which would return null for it.
            if (currentSectionPlayIndex >= currentTimeRange.getSectionSeqMin() && currentSectionPlayIndex <= currentTimeRange.getSectionSeqMax()) {
                MPrinter.printI("验证2.在筛选出的时间范围中,小节序号的范围是: " + currentTimeRange.getSectionSeqMin() + " ~ " + currentTimeRange.getSectionSeqMax());
                List<CourseWareBean.CourseSection> sections = new ArrayList<>();
                int[] randomPeriod = getRandomPeriod(currentSectionPlayIndex);
                if (randomPeriod == null) {
                    MPrinter.printI("验证3.找不到这样的小节段.不验证");
                    return false;
                }
                //根据小节序号,去分段找
                int checkSuccessCount = 0;
                // Sums success counts over all sections in the segment, including ones without
                // video, since the filter here is only the period sequence.
                for (CourseWareBean.WareModel model : modelList) {
                    for (CourseWareBean.CourseSection eachSection : model.getCourseSectionList()) {
                        //小节的播放序号 在规定范围中,
                        if (randomPeriod[0] <= eachSection.getPeriodSeq() && eachSection.getPeriodSeq() <= randomPeriod[1]) {
                            checkSuccessCount += eachSection.getPeriodCheckSuccessCount();
                            sections.add(eachSection);
                            MPrinter.printI("验证3.符合当前播放序号的小节的播放序号有: " + eachSection.getPeriodSeq() + " 该小节验证成功的次数是: " + eachSection.getPeriodCheckSuccessCount());
                        }
                    }
                }
                // Example: checkCountEachSplit 2 and two sections in the segment with one success
                // each give 2, so no further check is needed.
                MPrinter.printI("成功次数是:" + checkSuccessCount);
                //合计数量达到约定值 就不验证了
                if (currentTimeRange.getCheckCountEachSplit() <= checkSuccessCount) {
                    MPrinter.printW("验证3.人脸识别成功次数验证,验证次数已经满足需求,不需要再验证了");
                    return false;
                } else {
                    return true;
                }
            } else {
                MPrinter.printW("验证2.小节范围验证,当前小节的播放序号不在时间范围内的小节序号范围内,那么就不需要验证");
                return false;
            }
        }
    }


    /**
     * 思路:
     * 1.在当前时间范围中,把小节序号范围按分段数分成若干段
     * 2.然后根据当前的播放序号进行区间运算,看他处在 哪个段, 依此返回范围对应的播放序号
     * 3.返回该段的起止播放序号, 例如 10-15, 找不到时返回 null
     *
     * @param currentSectionPlayIndex 当前小节的 播放序号
     **/
    private int[] getRandomPeriod(int currentSectionPlayIndex) {
        ClassConfigResponse.VerifyTime currentTimeRange = getCurrentTimeRange();
        if (currentTimeRange == null) {
            return null;
        }
        // splitSize uses the maximum rather than the range length and feeds only the logged
        // resultI estimate, not the returned segment.
        int splitSize = currentTimeRange.getSectionSeqMax() / currentTimeRange.getSectionSplitCount();
        //假设 总共有30个小节,那么需要除以6, 就是5,  15/7 的话 按道理应该后面需要+1
        int sectionCount = currentTimeRange.getSectionSeqMax() - currentTimeRange.getSectionSeqMin() + 1;
        MPrinter.printI("小节段计算:共有 " + sectionCount + " 个小节.");
        //余数
        int residueCount = sectionCount % currentTimeRange.getSectionSplitCount();
        MPrinter.printI("小节段计算:余数是: " + residueCount);
        //假设有30个小节,这里除以6 就是5,每一节有5个小节
        int sectionEachSection = sectionCount / currentTimeRange.getSectionSplitCount();
        MPrinter.printI("小节段计算:每一段有 " + sectionEachSection + " 小节.");

        //计算偏移量,需要减去的  1,2,3
        int offSet = currentTimeRange.getSectionSeqMin() - 1;
        // Segments are built from 1 and shifted by this offset, so a range 11 to 25 uses offset
        // 10.
        MPrinter.printI("小节段计算:序号偏移量是: " + offSet);

        // resultI is an estimate of the segment and is only logged. The loop below scans every
        // segment from the first and returns null if no segment contains the index.
        int resultI;
        if (currentSectionPlayIndex <= splitSize) {
            resultI = 0;
        } else {
            int tempI = currentSectionPlayIndex % splitSize;
            if (tempI != 0) {
                resultI = (currentSectionPlayIndex - tempI) / splitSize;
            } else {
                resultI = (currentSectionPlayIndex - splitSize) / splitSize;
            }
        }
        MPrinter.printI("resultI: " + resultI);
        int sectionStartIndex;
        int sectionEndIndex;
        // Example for min 11, max 25, 4 splits: count 15, 3 per segment, remainder 3, giving
        // 11-13, 14-16, 17-19 and 20-25; index 18 returns [17, 19].
        for (int segment = 0; segment < currentTimeRange.getSectionSplitCount(); segment++) {
            int nowN = segment + 1;
            // The end is computed before the offset, so the remainder and offset are added in that
            // order below.
            sectionEndIndex = nowN * sectionEachSection;
            //假设有3段, section  5 10 15
            sectionStartIndex = segment * sectionEachSection + 1 + offSet;
            // Only the last segment absorbs the remainder, which keeps all earlier segments the
            // same length.
            if (!(residueCount == 0) && segment == currentTimeRange.getSectionSplitCount() - 1) {
                sectionEndIndex = sectionEndIndex + residueCount;
            }
            sectionEndIndex = sectionEndIndex + offSet;
            MPrinter.printI("小节段计算:第 " + nowN + " 段的小节序号是: " + sectionStartIndex + " ~ " + sectionEndIndex);
            // The first segment containing the index is returned; with min 1, max 30, 6 splits,
            // index 12 falls in [11, 15].
            if (sectionStartIndex <= currentSectionPlayIndex && currentSectionPlayIndex <= sectionEndIndex) {
                MPrinter.printI("取出的小节段范围是: " + sectionStartIndex + " ~ " + sectionEndIndex);
                return new int[]{sectionStartIndex, sectionEndIndex};
            }
        }
        // Reached only when the index lies outside the shifted range, since the segments cover min
        // to max without gaps.
        return null;
    }

    /**
     * 生成验证播放序号列表
     **/
    private List<Integer> makeRandomHistory(int[] randomPeriod, ClassConfigResponse.VerifyTime currentTimeRange) {
        //逻辑:
        //0.需要保存上一次的时间段, 用于区别这次是不是需要重新生成 (时间发生变化)
        //1.要从本地去查找存在的随机播放序号列表情况(需要设置当前的时间段给用户保留)
        //2.判定其列表size与约定,假设当前时间段可以验证6次,
        //2.1 假设列表中只有0个就执行生成播放范围内的序号列表并保存
        //2.2 假设列表中有6个就 不用生成,直接读取这6个,再根据当前的播放序号看他是否要验证
        //2.3 假设当前时间为空值,或者列表中数量不对,就需要去清空缓存列表,重新生成一份
        MPrinter.printI("开始");
        // Defaults to regenerating; only a remembered period with the same start string keeps the
        // cached list.
        boolean needForceUpdate = true;
        if (lastTimeRange != null && lastTimeRange.getStartTime().equals(currentTimeRange.getStartTime())) {
            needForceUpdate = false;
        }
        MPrinter.printI("是否需要强制更新,因为时间段变化了. " + needForceUpdate);
        List<Integer> randomSectionPlayIndexList = UserInfoUtils.getRandomSectionPlayIndexList();
        boolean needForceUpdate2 = false;
        // A cached index outside the current segment means the list was drawn for another segment,
        // so it must be redrawn.
        for (Integer integer : randomSectionPlayIndexList) {
            MPrinter.printW("从缓存中取出的序号是: " + integer);
            if (randomPeriod[0] > integer || integer > randomPeriod[1]) {
                needForceUpdate2 = true;
                break;//如果发现缓存中有不符合的,就跳出
            }
        }

        // The cached list is reused only when it is non-empty, has exactly checkCountEachSplit
        // entries, and both flags are false.
        if (randomSectionPlayIndexList.size() == 0 ||
                currentTimeRange.getCheckCountEachSplit() != randomSectionPlayIndexList.size() ||
                needForceUpdate || needForceUpdate2) {
            MPrinter.printI("缓存中随机乱序的列表size不正确,需要重新生成");
            randomSectionPlayIndexList.clear();
            Random random = new Random();
            // The pool holds every index of the segment, for example 11 to 15 for [11, 15], and
            // each draw removes its pick so no index repeats.
            List<Integer> list = new ArrayList<>();
            //注意, randomPeriod 已经包含小节进一步删减 offset + 1(缩减的小节偏移量)
            for (int i = randomPeriod[0]; i < randomPeriod[1] + 1; i++) {
                list.add(i);
            }
            for (Integer integer : list) {
                MPrinter.printI("原始的列表顺序是: " + integer);
            }
            // checkCountEachSplit must not exceed the segment length; otherwise the pool empties
            // and Random.nextInt(0) throws IllegalArgumentException.
            while (randomSectionPlayIndexList.size() != currentTimeRange.getCheckCountEachSplit()) {
                int nextInt = random.nextInt(list.size());
                MPrinter.printI("随机取出的原始序号是:" + nextInt);
                randomSectionPlayIndexList.add(list.get(nextInt));
                list.remove(nextInt);
            }
            // Persisting the list and then the period with today's date lets getRandomPeriodStatus
            // and later sections reuse this draw until the period or day changes.
            UserInfoUtils.setRandomSectionPlayIndexList(randomSectionPlayIndexList);
            // Updating the field here means a second call on the same instance sees the same start
            // and no longer forces regeneration.
            lastTimeRange = currentTimeRange;
            UserInfoUtils.setRandomSectionTimeRange(currentTimeRange.getStartTime(), lastTimeRange.getEndTime(), DateUtils.getToday());
        } else {
            MPrinter.printI("缓存中已经存在随机乱序的列表");
        }
        for (Integer integer : randomSectionPlayIndexList) {
            MPrinter.printI("最终随机乱序的列表顺序是: " + integer);
        }
        return randomSectionPlayIndexList;
    }
}
