/*
 * Immutable log record whose tag is computed once from the source object through
 * RandomCredentials.getTag at construction.
 */
package com.weldenor.commonutilityandroid.log;

import util.RandomCredentials;

public class LogMessage{

    public final int priority;
    public final Object obj;
    public final String msg;
    public final String tag;
    public final Throwable tr;

    public LogMessage(int priority, Object obj, String msg, Throwable tr){

        this.priority = priority;
        this.obj = obj;
        // A null message with a throwable becomes "Exception", so the file line has text; when
        // both are null, msg stays null.
        this.msg = msg == null && tr != null ? "Exception" : msg;
        this.tag = RandomCredentials.getTag(obj);
        this.tr = tr;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObj() {
        return obj;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public Throwable getTr() {
        return tr;
    }
}
