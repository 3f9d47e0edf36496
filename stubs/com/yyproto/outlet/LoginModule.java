// Stand-in for the protocol SDK (plain): the login module; keeps requests and watchers.
package com.yyproto.outlet;

import com.yyproto.base.ProtoModule;

import java.security.MessageDigest;

public class LoginModule extends ProtoModule implements ILogin {

    @Override
    public byte[] getPasswdSha1(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString().getBytes("UTF-8");
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
