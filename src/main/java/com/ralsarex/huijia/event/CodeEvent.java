/*
 * Event with a public int code and an optional car. The one-argument constructor leaves
 * getUserAutoVO returning null, so a car is present only when the two-argument constructor was
 * used.
 */
package com.ralsarex.huijia.event;

import com.ralsarex.smxc.bean.UserAutoVO;

/**
 * A coded event. Code 1002 reloads data; code 2002 brings the car chosen in MyCarActivity.
 */
public class CodeEvent {

    public int code;
    private UserAutoVO userAutoVO;

    public CodeEvent(int code) {
        this.code = code;
    }

    public CodeEvent(int code, UserAutoVO autoVO) {
        this.code = code;
        this.userAutoVO = autoVO;
    }

    public UserAutoVO getUserAutoVO() {
        return userAutoVO;
    }
}
