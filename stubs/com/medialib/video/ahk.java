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

        @Override
        public String toString() {
            return "ahn{ebj=" + ebj + ", ebk=" + ebk + ", ebl=" + ebl + ", ebm=" + ebm + ", ebn=" + ebn + "}";
        }
    }

    public static class ahq {
        public int ect;

        @Override
        public String toString() {
            return "ahq{ect=" + ect + "}";
        }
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

        @Override
        public String toString() {
            return "ahu{ecy=" + ecy + "}";
        }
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

        @Override
        public String toString() {
            return "aib{eeb=" + eeb + ", eec=" + eec + "}";
        }
    }

    public static class aid {
        public int eef;
        public int eeg;

        @Override
        public String toString() {
            return "aid{eef=" + eef + ", eeg=" + eeg + "}";
        }
    }

    public static class aie {
        public byte[] eek;
        public int eel;
        public int eem;

        @Override
        public String toString() {
            return "aie{eek=" + eek + ", eel=" + eel + ", eem=" + eem + "}";
        }
    }

    public static class aih {
        public long eeu;
        public int eev;
        public int eew;
        public int eex;
        public int eey;
        public int eez;

        @Override
        public String toString() {
            return "aih{eeu=" + eeu + ", eev=" + eev + ", eew=" + eew + ", eex=" + eex + ", eey=" + eey + ", eez=" + eez + "}";
        }
    }

    public static class aij {
        public int efd;
        public int efe;
        public int eff;

        @Override
        public String toString() {
            return "aij{efd=" + efd + ", efe=" + efe + ", eff=" + eff + "}";
        }
    }

    public static class ail {
        public int efk;

        @Override
        public String toString() {
            return "ail{efk=" + efk + "}";
        }
    }

    public static class aip {
        public long ega;
        public int egb;
        public long egc;
        public int egd;

        @Override
        public String toString() {
            return "aip{ega=" + ega + ", egb=" + egb + ", egc=" + egc + ", egd=" + egd + "}";
        }
    }

    public static class aiq {
        public int ege;
        public int egf;
        public int egg;

        @Override
        public String toString() {
            return "aiq{ege=" + ege + ", egf=" + egf + ", egg=" + egg + "}";
        }
    }

    public static class ait {
        public int egx;

        @Override
        public String toString() {
            return "ait{egx=" + egx + "}";
        }
    }

    public static class aji {
        public int ejs;

        @Override
        public String toString() {
            return "aji{ejs=" + ejs + "}";
        }
    }

    public static class ajk {
        public int els;
        public int elt;
        public int elu;

        @Override
        public String toString() {
            return "ajk{els=" + els + ", elt=" + elt + ", elu=" + elu + "}";
        }
    }

    public static class ajl {
        public String elw;
        public String elx;
        public int ely;

        @Override
        public String toString() {
            return "ajl{elw=" + elw + ", elx=" + elx + ", ely=" + ely + "}";
        }
    }

    public static class ajn {
        public int eow;

        @Override
        public String toString() {
            return "ajn{eow=" + eow + "}";
        }
    }

    public static class ajr {
        public long esj;
        public int esk;

        @Override
        public String toString() {
            return "ajr{esj=" + esj + ", esk=" + esk + "}";
        }
    }

    public static class ajs {
        public int esl;
        public int esm;
        public long esn;
        public long eso;

        @Override
        public String toString() {
            return "ajs{esl=" + esl + ", esm=" + esm + ", esn=" + esn + ", eso=" + eso + "}";
        }
    }

    public static class ajt {
    }

    public static class ajw {
        public long etb;

        @Override
        public String toString() {
            return "ajw{etb=" + etb + "}";
        }
    }

    public static class ajz {
        public long etm;
        public long etn;
        public int eto;

        @Override
        public String toString() {
            return "ajz{etm=" + etm + ", etn=" + etn + ", eto=" + eto + "}";
        }
    }

    public static class akb {
        public String etu;
        public int etv;

        @Override
        public String toString() {
            return "akb{etu=" + etu + ", etv=" + etv + "}";
        }
    }

    public static class akf {
        public int euo;
        public int eup;

        @Override
        public String toString() {
            return "akf{euo=" + euo + ", eup=" + eup + "}";
        }
    }

    public static class akg {
        public long euq;
        public int eur;

        @Override
        public String toString() {
            return "akg{euq=" + euq + ", eur=" + eur + "}";
        }
    }

    public static class akn {
        public int evl;

        @Override
        public String toString() {
            return "akn{evl=" + evl + "}";
        }
    }

    public static class akp {
        public int evn;
        public int evo;

        @Override
        public String toString() {
            return "akp{evn=" + evn + ", evo=" + evo + "}";
        }
    }

    public static class akr {
        public int evu;
        public int evv;
        public int evw;

        @Override
        public String toString() {
            return "akr{evu=" + evu + ", evv=" + evv + ", evw=" + evw + "}";
        }
    }

    public static class aks {
        public long evx;
        public int evy;

        @Override
        public String toString() {
            return "aks{evx=" + evx + ", evy=" + evy + "}";
        }
    }

    public static class akx {
        public aax.adw ews;

        @Override
        public String toString() {
            return "akx{ews=" + ews + "}";
        }
    }

    public static class alc {
        public long exz;
        public long eya;
        public int eyb;
        public int eyc;
        public int eyd;

        @Override
        public String toString() {
            return "alc{exz=" + exz + ", eya=" + eya + ", eyb=" + eyb + ", eyc=" + eyc + ", eyd=" + eyd + "}";
        }
    }

    public static class ald {
        public long eye;
        public long eyf;
        public int eyg;
        public int eyh;

        @Override
        public String toString() {
            return "ald{eye=" + eye + ", eyf=" + eyf + ", eyg=" + eyg + ", eyh=" + eyh + "}";
        }
    }

    public static class alh {
        public long ezv;
        public boolean ezw;

        @Override
        public String toString() {
            return "alh{ezv=" + ezv + ", ezw=" + ezw + "}";
        }
    }

    public static class ali {
        public long ezz;

        @Override
        public String toString() {
            return "ali{ezz=" + ezz + "}";
        }
    }

    public static class alj {
        public long faa;
        public long fab;
        public Map<Integer, akn> fac = new HashMap<>();

        @Override
        public String toString() {
            return "alj{faa=" + faa + ", fab=" + fab + ", fac=" + fac + "}";
        }
    }

    public static class all {
        public long fak;
        public Map<Integer, Integer> fal = new HashMap<>();

        @Override
        public String toString() {
            return "all{fak=" + fak + ", fal=" + fal + "}";
        }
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

        @Override
        public String toString() {
            return "alq{fbf=" + fbf + ", fbg=" + fbg + "}";
        }
    }

    public static class alu {
        public long fbu;
        public long fbv;
        public int fbw;

        @Override
        public String toString() {
            return "alu{fbu=" + fbu + ", fbv=" + fbv + ", fbw=" + fbw + "}";
        }
    }
}
