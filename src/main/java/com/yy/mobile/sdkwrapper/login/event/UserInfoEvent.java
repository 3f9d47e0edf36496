package com.yy.mobile.sdkwrapper.login.event;

/**
 * The signed-in user's info (empty when the SDK sent none).
 */
public class UserInfoEvent {

    public long uid;
    public String nickName;
    public String url;
    public String signature;
    public String birthday;
    public String ip;
    public String ipType;
    public String location;
    public String exspand;

    /**
     * Gives the empty form: uid 0 and all eight strings null.
     */
    public UserInfoEvent() {
    }

    /**
     * Takes the fields in declaration order; swapping two neighbouring strings would still
     * compile, so keep the argument order matched to the parameters.
     */
    public UserInfoEvent(long uid, String nickName, String url, String signature, String birthday, String ip, String ipType, String location, String exspand) {
        this.uid = uid;
        this.nickName = nickName;
        this.url = url;
        this.signature = signature;
        this.birthday = birthday;
        this.ip = ip;
        this.ipType = ipType;
        this.location = location;
        this.exspand = exspand;
    }
}
