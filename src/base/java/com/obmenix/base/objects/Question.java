/*
 * Describes one question of a report form: its key, its text, whether an answer is required or
 * kept private, an optional length limit and, for choice questions, the possible answers.
 * getSelectValues turns those answers into key and label pairs for a picker.
 */
package com.obmenix.base.objects;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A question of a category's report form. questionType picks the field the details step shows:
 * text, textarea, number, select, multivaluelist, datetime or note.
 */
public class Question {
    private String primaryKey;
    private boolean isRequired;
    private String questionType;
    private String questionText;
    private Integer maxLength;
    private List<Answer> answerList = new ArrayList<>();
    private boolean isKeptPrivate;

    public Question() {
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionText() {
        return questionText;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public List<Answer> getAnswerList() {
        // A null list becomes a new empty list, so callers never need a null check.
        return answerList != null ? answerList : new ArrayList<>();
    }

    /**
     * The answers as key and display text, in the order of getAnswerList.
     */
    public List<Map.Entry<String, String>> getSelectValues() {
        final List<Map.Entry<String, String>> values = new ArrayList<>();
        for (Answer answer : getAnswerList()) {
            // Each entry pairs the answer's value, as key, with its display text. For example, an
            // answer with value "2" and text "Two" becomes ("2", "Two"), and repeated values stay
            // as separate entries.
            values.add(new AbstractMap.SimpleEntry<>(answer.getValue(), answer.getDisplayText()));
        }
        return values;
    }

    public boolean isKeptPrivate() {
        return isKeptPrivate;
    }
}
