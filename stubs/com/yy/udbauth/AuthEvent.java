// Stand-in for the UDB sign-in SDK (plain): the sign-in answers AuthSDK.toAuthEvent reads out of a
// login result's auth data.
package com.yy.udbauth;

public class AuthEvent {

    public static class AuthBaseEvent {
    }

    /** An anonymous sign-in answer: the uid given and the action the client should take (0 = done). */
    public static class AnonymousEvent extends AuthBaseEvent {
        public long uid;
        public int uiAction;

        public AnonymousEvent(long uid, int uiAction) {
            this.uid = uid;
            this.uiAction = uiAction;
        }

        /** The auth data a login result carries for this answer. */
        public byte[] marshall() {
            return ("AnonymousEvent:" + uid + ":" + uiAction).getBytes();
        }
    }
}
