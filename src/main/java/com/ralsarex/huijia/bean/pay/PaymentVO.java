/*
 * Holds both SDK payloads. Either one may be null when the reply carries only the other, so read
 * the one for the chosen payment method.
 */
package com.ralsarex.huijia.bean.pay;

import com.alipay.sdk.pay.AlipayMobileResVO;

/**
 * Reply of a third-party payment request: the data for the Alipay or WeChat SDK.
 */
public class PaymentVO {

    private AlipayMobileResVO alipayMobileResVO;
    private WeiXinAppResponseVO weiXinAppResponseVO;

    public AlipayMobileResVO getAlipayMobileResVO() {
        return alipayMobileResVO;
    }

    public WeiXinAppResponseVO getWeiXinAppResponseVO() {
        return weiXinAppResponseVO;
    }
}
