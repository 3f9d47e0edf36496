/*
 * Holds int protocol codes as constants, with no logic or state. Each name is just its own decimal
 * value, so the names add no meaning beyond the number. The values come in runs that begin at
 * round hexadecimal values, such as 0x100, 0x1000 and 0x2000 and steps inside them. Between the
 * runs are gaps where no constant exists.
 */
package com.yy.mobile.sdkwrapper.yylive;

public class LiveProtocolCodes {

    /**
     * 256 to 265 is 0x100 to 0x109, so the low hexadecimal digit runs only 0 to 9; no constant
     * takes 266 to 271.
     */
    public static final int CODE_256 = 256;
    public static final int CODE_257 = 257;
    public static final int CODE_258 = 258;
    public static final int CODE_259 = 259;
    public static final int CODE_260 = 260;
    public static final int CODE_261 = 261;
    public static final int CODE_262 = 262;
    public static final int CODE_263 = 263;
    public static final int CODE_264 = 264;
    public static final int CODE_265 = 265;
    /**
     * 272 to 297 is 0x110 to 0x129, an unbroken run of 26 values.
     */
    public static final int CODE_272 = 272;
    public static final int CODE_273 = 273;
    public static final int CODE_274 = 274;
    public static final int CODE_275 = 275;
    public static final int CODE_276 = 276;
    public static final int CODE_277 = 277;
    public static final int CODE_278 = 278;
    public static final int CODE_279 = 279;
    public static final int CODE_280 = 280;
    public static final int CODE_281 = 281;
    public static final int CODE_282 = 282;
    public static final int CODE_283 = 283;
    public static final int CODE_284 = 284;
    public static final int CODE_285 = 285;
    public static final int CODE_286 = 286;
    public static final int CODE_287 = 287;
    public static final int CODE_288 = 288;
    public static final int CODE_289 = 289;
    public static final int CODE_290 = 290;
    public static final int CODE_291 = 291;
    public static final int CODE_292 = 292;
    public static final int CODE_293 = 293;
    public static final int CODE_294 = 294;
    public static final int CODE_295 = 295;
    public static final int CODE_296 = 296;
    public static final int CODE_297 = 297;
    /**
     * 304 is 0x130 and 305 has no constant; the run resumes at 306 (0x132) and goes through 327
     * (0x147).
     */
    public static final int CODE_304 = 304;
    public static final int CODE_306 = 306;
    public static final int CODE_307 = 307;
    public static final int CODE_308 = 308;
    public static final int CODE_309 = 309;
    public static final int CODE_310 = 310;
    public static final int CODE_311 = 311;
    public static final int CODE_312 = 312;
    public static final int CODE_313 = 313;
    public static final int CODE_314 = 314;
    public static final int CODE_315 = 315;
    public static final int CODE_316 = 316;
    public static final int CODE_317 = 317;
    public static final int CODE_318 = 318;
    public static final int CODE_319 = 319;
    public static final int CODE_320 = 320;
    public static final int CODE_321 = 321;
    public static final int CODE_322 = 322;
    public static final int CODE_323 = 323;
    public static final int CODE_324 = 324;
    public static final int CODE_325 = 325;
    public static final int CODE_326 = 326;
    public static final int CODE_327 = 327;
    /**
     * 337 to 342 is 0x151 to 0x156.
     */
    public static final int CODE_337 = 337;
    public static final int CODE_338 = 338;
    public static final int CODE_339 = 339;
    public static final int CODE_340 = 340;
    public static final int CODE_341 = 341;
    public static final int CODE_342 = 342;
    /**
     * 384 is 0x180, then 387 to 393 is 0x183 to 0x189; 385 and 386 have no constant.
     */
    public static final int CODE_384 = 384;
    public static final int CODE_387 = 387;
    public static final int CODE_388 = 388;
    public static final int CODE_389 = 389;
    public static final int CODE_390 = 390;
    public static final int CODE_391 = 391;
    public static final int CODE_392 = 392;
    public static final int CODE_393 = 393;
    /**
     * 400 and 401 are 0x190 and 0x191.
     */
    public static final int CODE_400 = 400;
    public static final int CODE_401 = 401;
    /**
     * 4096 to 4105 is 0x1000 to 0x1009, again using only low digits 0 to 9.
     */
    public static final int CODE_4096 = 4096;
    public static final int CODE_4097 = 4097;
    public static final int CODE_4098 = 4098;
    public static final int CODE_4099 = 4099;
    public static final int CODE_4100 = 4100;
    public static final int CODE_4101 = 4101;
    public static final int CODE_4102 = 4102;
    public static final int CODE_4103 = 4103;
    public static final int CODE_4104 = 4104;
    public static final int CODE_4105 = 4105;
    /**
     * 4112 to 4121 is 0x1010 to 0x1019, the same 0 to 9 pattern one step up.
     */
    public static final int CODE_4112 = 4112;
    public static final int CODE_4113 = 4113;
    public static final int CODE_4114 = 4114;
    public static final int CODE_4115 = 4115;
    public static final int CODE_4116 = 4116;
    public static final int CODE_4117 = 4117;
    public static final int CODE_4118 = 4118;
    public static final int CODE_4119 = 4119;
    public static final int CODE_4120 = 4120;
    public static final int CODE_4121 = 4121;
    /**
     * 4608 is 0x1200 and stands alone.
     */
    public static final int CODE_4608 = 4608;
    /**
     * 8192 to 8197 is 0x2000 to 0x2005.
     */
    public static final int CODE_8192 = 8192;
    public static final int CODE_8193 = 8193;
    public static final int CODE_8194 = 8194;
    public static final int CODE_8195 = 8195;
    public static final int CODE_8196 = 8196;
    public static final int CODE_8197 = 8197;
    /**
     * 8209 to 8217 is 0x2011 to 0x2019; 0x2010 itself has no constant.
     */
    public static final int CODE_8209 = 8209;
    public static final int CODE_8210 = 8210;
    public static final int CODE_8211 = 8211;
    public static final int CODE_8212 = 8212;
    public static final int CODE_8213 = 8213;
    public static final int CODE_8214 = 8214;
    public static final int CODE_8215 = 8215;
    public static final int CODE_8216 = 8216;
    public static final int CODE_8217 = 8217;
    /**
     * 8224 and 8225 are 0x2020 and 0x2021.
     */
    public static final int CODE_8224 = 8224;
    public static final int CODE_8225 = 8225;
}
