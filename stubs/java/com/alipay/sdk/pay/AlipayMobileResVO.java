// Stand-in for the Alipay SDK's data class (the SDK is not served): opaque, no member of it is used.
package com.alipay.sdk.pay;

/**
 * Alipay order data from the server, handed unchanged to AliPay.
 */
public class AlipayMobileResVO {
}
