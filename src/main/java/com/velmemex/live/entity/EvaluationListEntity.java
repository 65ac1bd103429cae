/*
 * Carries one page of course evaluations: the outer class holds course-level summary values and a
 * list of EvaluationInfoEntity rows, and the nested class holds one reviewer's entry. Both are
 * plain getter and setter holders with no logic, so AllEvaluation, EvaluationCount and the list
 * size are never checked against each other and can disagree if set that way.
 */
package com.velmemex.live.entity;

import java.io.Serializable;
import java.util.List;

public class EvaluationListEntity implements Serializable {
    private String CourserName;
    private String GoodRate;
    /**
     * Null until set; getCourseEvaluationList returns this reference directly, not a copy, so
     * edits through it change this entity.
     */
    private List<EvaluationInfoEntity> CourseEvaluationList;
    /**
     * Read through isHasNextPage; false by default, so an entity built without setting it reports
     * no further page.
     */
    private boolean HasNextPage;
    private int AllEvaluation;
    private String EvaluationCount;

    public String getCourserName() {
        return CourserName;
    }

    public void setCourserName(String courserName) {
        CourserName = courserName;
    }

    public String getGoodRate() {
        return GoodRate;
    }

    public void setGoodRate(String goodRate) {
        GoodRate = goodRate;
    }

    public List<EvaluationInfoEntity> getCourseEvaluationList() {
        return CourseEvaluationList;
    }

    public void setCourseEvaluationList(List<EvaluationInfoEntity> courseEvaluationList) {
        CourseEvaluationList = courseEvaluationList;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public int getAllEvaluation() {
        return AllEvaluation;
    }

    public void setAllEvaluation(int allEvaluation) {
        AllEvaluation = allEvaluation;
    }

    public String getEvaluationCount() {
        return EvaluationCount;
    }

    public void setEvaluationCount(String evaluationCount) {
        EvaluationCount = evaluationCount;
    }

    /**
     * Declared static, so rows can be created without an outer EvaluationListEntity instance; it
     * is Serializable on its own, which the outer Serializable class needs for the list elements
     * to be written with it.
     */
    public static class EvaluationInfoEntity implements Serializable{
        private String UserName;
        private String HeadImgUrl;
        private String AssessTime;
        private String Content;
        /**
         * setStar stores any int without a range check, and the value is 0 until set.
         */
        private int Star;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            HeadImgUrl = headImgUrl;
        }

        public String getAssessTime() {
            return AssessTime;
        }

        public void setAssessTime(String assessTime) {
            AssessTime = assessTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public int getStar() {
            return Star;
        }

        public void setStar(int star) {
            Star = star;
        }
    }
}
