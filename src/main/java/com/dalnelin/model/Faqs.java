/*
 * One question-and-answer entry. DisplayOrder is an int that reads 0 when never set, and nothing
 * in this class sorts by it.
 */
package com.dalnelin.model;

public class Faqs {
    private String Answer;
    private int DisplayOrder;
    private String Question;

    public String getAnswer() { return Answer; }
    public void setAnswer(String data) { Answer = data; }

    public int getDisplayOrder() { return DisplayOrder; }
    public void setDisplayOrder(int data) { DisplayOrder = data; }

    public String getQuestion() { return Question; }
    public void setQuestion(String data) { Question = data; }
}
