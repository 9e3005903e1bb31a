/*
 * Carries a request to open a screen. action and activity are fixed when the event is created. The
 * six string parameters and the object are optional and are set one by one before posting. The
 * receiver reads whichever ones that screen needs.
 */
package com.smy.basecomponet.common.eventbean;

/**
 * Asks MainActivity to open a screen by name, with up to six string parameters or an object.
 */
public class ActivityEvent {
    private final String action;
    private final String activity;
    /**
     * Each stays null until its setter is called, so a receiver must allow null for any parameter
     * the sender skipped.
     */
    private String param1, param2, param3, param4, param5, param6;
    /**
     * For data that does not fit a string, such as a whole bean.
     */
    private Object object;

    public ActivityEvent(String action, String activity) {
        this.action = action;
        this.activity = activity;
    }

    public String getAction() {
        return action;
    }

    public String getActivity() {
        return activity;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public String getParam6() {
        return param6;
    }

    public void setParam6(String param6) {
        this.param6 = param6;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
