/*
 * Read-only whole-number summary that getExamBankInfo returns for one class: answers, correct
 * rate, wrong and collected questions, and mock and real paper counts. There are no setters, so
 * the values are only read from a reply.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;

/**
 * The question-bank summary of the selected class.
 */
public class ExamBankInfoEntity implements Serializable {
    private int AnswersCount;
    private int CorrectRate;
    private int WrongCount;
    private int CollectionCount;
    private int MockPaperCount;
    private int RealPaperCount;

    public int getAnswersCount() {
        return AnswersCount;
    }

    public int getCorrectRate() {
        return CorrectRate;
    }

    public int getWrongCount() {
        return WrongCount;
    }

    public int getCollectionCount() {
        return CollectionCount;
    }

    public int getMockPaperCount() {
        return MockPaperCount;
    }

    public int getRealPaperCount() {
        return RealPaperCount;
    }
}
