/*
 * Carries a named event with an optional payload; the constructor used decides which getters hold
 * values.
 */
package com.bj.buerteacher.entity;

/**
 * EventBus message: a name, and either a number or up to three string parameters.
 */
public class MessageEvent {
    private String message;
    /**
     * 0 unless the two-argument constructor set it.
     */
    private int num;
    /**
     * The three params stay null unless the four-argument constructor set them; there are no
     * setters, so an event is fixed once built.
     */
    private String param1;
    private String param2;
    private String param3;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, int num) {
        this.message = message;
        this.num = num;
    }

    public MessageEvent(String message, String param1, String param2, String param3) {
        this.message = message;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    public String getMessage() {
        return message;
    }

    public int getNum() {
        return num;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getParam3() {
        return param3;
    }
}
