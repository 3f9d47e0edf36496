/*
 * Wraps one float speed, fixed at construction, as a Boolean-typed request action. No range is
 * checked.
 */
package com.garvato.core.reqaction;

import com.yy.mobile.model.RequestAction;

public class SpeedParam implements RequestAction<Boolean> {

    private final float speed;

    public SpeedParam(float speed){
        this.speed = speed;
    }

    /**
     * 获取速度
     */
    public float getSpeed(){
        return speed;
    }
}
