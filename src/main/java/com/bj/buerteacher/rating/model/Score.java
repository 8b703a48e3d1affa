package com.bj.buerteacher.rating.model;

/**
 * The new score of one reason, as submitted.
 */
public class Score {
    private String code;
    private String score;

    public Score(String code, String score) {
        this.code = code;
        this.score = score;
    }

    public String getCode() {
        return code;
    }

    public String getScore() {
        return score;
    }
}
