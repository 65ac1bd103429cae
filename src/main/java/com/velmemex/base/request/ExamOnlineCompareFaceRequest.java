/*
 * Gathers a token, an image string and the class, training, history, question and paper ids for
 * one face comparison during an exam. It extends nothing, so the token is its own field and is set
 * through setToken.
 */
package com.velmemex.base.request;

public class ExamOnlineCompareFaceRequest {

    private String Token;
    /**
     * Type starts at 1 rather than the int default of 0, so a caller that never calls setType
     * still sends 1.
     */
    private int Type = 1;
    private int ClassId;
    private int TrainingId;
    private int HistoryId;
    private String Img;
    private int QuestionId;
    private int PaperId;

    public int getHistoryId() {
        return HistoryId;
    }

    public void setHistoryId(int historyId) {
        HistoryId = historyId;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public int getTrainingId() {
        return TrainingId;
    }

    public void setTrainingId(int trainingId) {
        TrainingId = trainingId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int paperId) {
        PaperId = paperId;
    }
}
