/*
 * Lists integer codes for the kinds of user login, numbered 1 to 7 with no gaps, as plain
 * constants.
 */
package com.zalterix.sdk.live.lib.business.constant;

public class UserType {
  public static final int LINK = 1;//链接用户
  public static final int WECHAT = 2;
  public static final int PHONE = 3;
  public static final int EMAIL = 4;
  public static final int PRODUCT_LINE = 5; // 产品线
  public static final int LJ_CODE = 6;
  public static final int ANONYMOUS = 7; // 匿名用户
}
