// Stand-in for the live-video kit (plain): a video gear (clarity level) a stream offers.
package com.yy.yylivekit.model;

public class VideoGearInfo {
    public int gear;
    public String name;
    public int currate;

    public VideoGearInfo(int gear, String name, int currate) {
        this.gear = gear;
        this.name = name;
        this.currate = currate;
    }

    @Override
    public String toString() {
        return "VideoGearInfo{gear=" + gear + ", name=" + name + ", currate=" + currate + '}';
    }
}
