package com.evnevan.restart.app.business.pay;

/**
 * Outcome of a WeChat payment, posted on the EventBus by WXPayEntryActivity. message may be null
 * (a cancel carries none).
 */
public class PayResultEvent {

    public enum Status {
        SUCCESS, CANCELED, FAIL
    }

    private final Status status;
    private final String message;

    public PayResultEvent(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
