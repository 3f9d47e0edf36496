// Stand-in for the protocol SDK (plain): values read out of a session answer's props.
package com.yyproto.outlet;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class SessQuery {

    /** A user's roles, as the session packs them into a prop: pairs of (sid as long, role as int). */
    public static class SessUserRole {
        public List<SessEvent.ChannelRoler> mRolers = new ArrayList<>();

        public void unmarshall(byte[] data) {
            mRolers = new ArrayList<>();
            if (data == null) {
                return;
            }
            ByteBuffer buf = ByteBuffer.wrap(data);
            while (buf.remaining() >= 12) {
                mRolers.add(new SessEvent.ChannelRoler(buf.getLong(), buf.getInt()));
            }
        }
    }
}
