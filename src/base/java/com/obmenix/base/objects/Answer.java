/*
 * Mutable bean with a no-argument constructor and setters. getValue returns primaryKey, and
 * toString returns displayText, which may be null.
 */
package com.obmenix.base.objects;

/**
 * One choice of a select or multi-value question. primaryKey is what a select sends, answer what
 * a multi-value list sends, displayText what the user sees.
 */
public class Answer {
    private String primaryKey;
    private String answer;
    private String displayText;
    /**
     * transient, so Java serialization and other serializers that honour the modifier skip it. It
     * starts at 0 until setSelectedPosition is called.
     */
    private transient int selectedPosition;

    public Answer() {
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns the same value as getPrimaryKey.
     */
    public String getValue() {
        return primaryKey;
    }

    /**
     * Spinner adapters show this text.
     */
    @Override
    public String toString() {
        return displayText;
    }
}
