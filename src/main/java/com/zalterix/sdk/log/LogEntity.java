package com.zalterix.sdk.log;

/**
 * One log entry, sent as JSON (Gson reads the fields): who (identity) and, for an action, what.
 */
public class LogEntity {
    /**
     * Field names are the JSON keys Gson writes, so renaming one changes what the server receives.
     */
    public String source;
    public String orgid;
    public String orgname;
    public String userid;
    public String username;
    public String usercnname;
    public String clientip;
    public String useragent;
    public String sex;
    public String logtime;
    public String positionid;
    public String method;
    public String target;
    public String logtitle;
    public String logcontent;

    public void setLogtime(String logtime) {
        this.logtime = logtime;
    }
}
