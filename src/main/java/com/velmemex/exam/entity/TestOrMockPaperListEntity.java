/*
 * Serializable summary of one test or mock paper: its id, name, course, year, attempt count and
 * best score as text, plus two derived getters that turn the year and the attempt count into
 * display strings.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;

public class TestOrMockPaperListEntity  implements Serializable {
    private String MaxScore;
    private int CourseId;
    private int TestPaperId;
    private String TestPaperName;
    private int TestPaperCount;
    private int Year;
    public String getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(String maxScore) {
        MaxScore = maxScore;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(int testPaperId) {
        TestPaperId = testPaperId;
    }

    public String getTestPaperName() {
        return TestPaperName;
    }

    public void setTestPaperName(String testPaperName) {
        TestPaperName = testPaperName;
    }

    public int getTestPaperCount() {
        return TestPaperCount;
    }

    public void setTestPaperCount(int test_paper_count) {
        this.TestPaperCount = test_paper_count;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    /**
     * Turns the int year into text, e.g. 2019 gives "2019", and a year never set gives "0".
     */
    public String getPaperYear(){
         return String.valueOf(Year);
    }

    public String getCount(){
        // Builds "已做过N次" (done N times), e.g. a count of 3 yields "已做过3次"; a count of zero still
        // yields "已做过0次".
        String count = String.format("%s%d%s", "已做过", getTestPaperCount(),"次");
        // Only a negative count replaces that text with "未完成" (not completed).
        if(getTestPaperCount()<0){
              count = "未完成";
        }
        return count;
    }

}
