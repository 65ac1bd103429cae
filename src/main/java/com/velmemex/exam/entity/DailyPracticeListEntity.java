/*
 * Serializable page of daily-practice records: a list of DailyPracticeInfoEntity items plus a flag
 * saying whether a further page exists, both stored and returned as given.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;
import java.util.List;

public class DailyPracticeListEntity implements Serializable {
    private boolean HasNextPage;
    private List<DailyPracticeInfoEntity> ExamList;

    public List<DailyPracticeInfoEntity> getExamList() {
        return ExamList;
    }

    public void setExamList(List<DailyPracticeInfoEntity> examList) {
        ExamList = examList;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }
}
