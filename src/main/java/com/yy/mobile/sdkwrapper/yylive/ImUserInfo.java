/*
 * Plain mutable holder for one IM user's profile, handed to the deprecated reqModifyImUser
 * overload; it has no behaviour beyond toString, which renders every field on one line.
 */
package com.yy.mobile.sdkwrapper.yylive;

import com.garvato.core.user.Gender;

public class ImUserInfo {
    public long userId;
    public String nickName = "" ;
    public String signature = "";
    public Gender gender;
    public int birthday;
    public int area;
    /**
     * province and city default to -1, while area and birthday default to 0; gender and stageName
     * start null, and toString prints them as the text null.
     */
    public int province = -1;
    public int city = -1;
    public String description = "";
    /** Sent only when set. */
    public String stageName;

    @Override
    public String toString() {
        return "ImUserInfo{" +
                "userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", signature='" + signature + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", area=" + area +
                ", province=" + province +
                ", city=" + city +
                ", description='" + description + '\'' +
                ", stageName='" + stageName + '\'' +
                '}';
    }
}
