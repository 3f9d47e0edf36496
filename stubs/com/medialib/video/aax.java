// Stand-in for the media SDK (plain): the encoded-frame record, as the obfuscated jar names it.
package com.medialib.video;

public class aax {

    /** One encoded video frame: ids, format and the frame bytes. */
    public static class adw {
        public int cqo;
        public int cqp;
        public int cqq;
        public int cqr;
        public int cqs;
        public int cqt;
        public int cqu;
        public int cqv;
        public int cqw;
        public int cqx;
        public long cqy;
        public byte[] cqz;
        public byte[] cra;
    }
}
