/*
 * Title and address of the pay notice page.
 */
package com.brarefen.common.utils;

public class UrlConstants {
    public static final String PAY_NOTICE_TITLE = "会员服务协议";
    public static final String PAY_NOTICE_URL = "https://static-assets.example/pay_notice.html";
}
