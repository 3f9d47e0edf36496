// Stand-in for the media SDK (plain): the payloads of its messages, as the obfuscated jar names them.
package com.medialib.video;

import java.util.HashMap;
import java.util.Map;

/**
 * The payload classes the media SDK hands to its message handlers as {@code Message.obj}.
 */
public class ahk {

    /** Keys of the publisher-loss map {@link all#fal}. */
    public static class ajv {
        public static final int eta = 1;
    }

    public static class ahn {
        public long ebj;
        public long ebk;
        public int ebl;
        public int ebm;
        public int ebn;
    }

    public static class ahq {
        public int ect;
    }

    public static class aht {
        public int ecw;
        public int ecx;

        @Override
        public String toString() {
            return "aht{ecw=" + ecw + ", ecx=" + ecx + "}";
        }
    }

    public static class ahu {
        public int ecy;
    }

    public static class aia {
        public long edx;
        public int edy;

        @Override
        public String toString() {
            return "aia{edx=" + edx + ", edy=" + edy + "}";
        }
    }

    public static class aib {
        public long eeb;
        public int eec;
    }

    public static class aid {
        public int eef;
        public int eeg;
    }

    public static class aie {
        public byte[] eek;
        public int eel;
        public int eem;
    }

    public static class aih {
        public long eeu;
        public int eev;
        public int eew;
        public int eex;
        public int eey;
        public int eez;
    }

    public static class aij {
        public int efd;
        public int efe;
        public int eff;
    }

    public static class ail {
        public int efk;
    }

    public static class aip {
        public long ega;
        public int egb;
        public long egc;
        public int egd;
    }

    public static class aiq {
        public int ege;
        public int egf;
        public int egg;
    }

    public static class ait {
        public int egx;
    }

    public static class aji {
        public int ejs;
    }

    public static class ajk {
        public int els;
        public int elt;
        public int elu;
    }

    public static class ajl {
        public String elw;
        public String elx;
        public int ely;
    }

    public static class ajn {
        public int eow;
    }

    public static class ajr {
        public long esj;
        public int esk;
    }

    public static class ajs {
        public int esl;
        public int esm;
        public long esn;
        public long eso;
    }

    public static class ajt {
    }

    public static class ajw {
        public long etb;
    }

    public static class ajz {
        public long etm;
        public long etn;
        public int eto;
    }

    public static class akb {
        public String etu;
        public int etv;
    }

    public static class akf {
        public int euo;
        public int eup;
    }

    public static class akg {
        public long euq;
        public int eur;
    }

    public static class akn {
        public int evl;
    }

    public static class akp {
        public int evn;
        public int evo;
    }

    public static class akr {
        public int evu;
        public int evv;
        public int evw;
    }

    public static class aks {
        public long evx;
        public int evy;
    }

    public static class akx {
        public aax.adw ews;
    }

    public static class alc {
        public long exz;
        public long eya;
        public int eyb;
        public int eyc;
        public int eyd;
    }

    public static class ald {
        public long eye;
        public long eyf;
        public int eyg;
        public int eyh;
    }

    public static class alh {
        public long ezv;
        public boolean ezw;
    }

    public static class ali {
        public long ezz;
    }

    public static class alj {
        public long faa;
        public long fab;
        public Map<Integer, akn> fac = new HashMap<>();
    }

    public static class all {
        public long fak;
        public Map<Integer, Integer> fal = new HashMap<>();
    }

    public static class alo {
        public long fax;
        public long fay;
        public int faz;

        @Override
        public String toString() {
            return "alo{fax=" + fax + ", fay=" + fay + ", faz=" + faz + "}";
        }
    }

    public static class alq {
        public long fbf;
        public int fbg;
    }

    public static class alu {
        public long fbu;
        public long fbv;
        public int fbw;
    }
}
