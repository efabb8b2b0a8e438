/*
 * Holds a user's identifiers, which of the WeChat, mobile and email accounts are bound, and bonus
 * points tied to each of those three channels, as a plain serializable bean with a getter and
 * setter per field.
 */
package com.zalterix.sdk.live.lib.business.bean;

import java.io.Serializable;

public class UserBindInfo implements Serializable{
  /**
   * String fields default to null, so callers must check them before use when a value may be
   * missing.
   */
  private String userId; // 用户Id
  private String mobile; // 手机号
  private String email; // 邮箱
  private String weixinUserId; // 微信Id
  private String prdLineSourceId; // 产品线Id
  /**
   * The binding and product-line flags are ints, not booleans, and default to 0 when left unset;
   * nothing here restricts them to 0 or 1.
   */
  private int isBindingWeixin; // 是否微信与链接用户绑定
  private int isBindingMobile; // 是否手机与链接用户绑定
  private int isBindingEmail; // 是否邮箱与链接用户绑定
  private int isPrdLine;  // 是否为产品线用户登录

  /**
   * The three point fields match the three bindable channels one to one and also default to 0, so
   * an absent value reads the same as zero points.
   */
  private int largessPointWx; // 微信签到赠送积分
  private int largessPointMobile; // 手机签到赠送积分
  private int largessPointEmail; // 邮箱签到赠送积分

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getWeixinUserId() {
    return weixinUserId;
  }

  public void setWeixinUserId(String weixinUserId) {
    this.weixinUserId = weixinUserId;
  }

  public String getPrdLineSourceId() {
    return prdLineSourceId;
  }

  public void setPrdLineSourceId(String prdLineSourceId) {
    this.prdLineSourceId = prdLineSourceId;
  }

  public int getIsBindingWeixin() {
    return isBindingWeixin;
  }

  public void setIsBindingWeixin(int isBindingWeixin) {
    this.isBindingWeixin = isBindingWeixin;
  }

  public int getIsBindingMobile() {
    return isBindingMobile;
  }

  public void setIsBindingMobile(int isBindingMobile) {
    this.isBindingMobile = isBindingMobile;
  }

  public int getIsBindingEmail() {
    return isBindingEmail;
  }

  public void setIsBindingEmail(int isBindingEmail) {
    this.isBindingEmail = isBindingEmail;
  }

  public int getIsPrdLine() {
    return isPrdLine;
  }

  public void setIsPrdLine(int isPrdLine) {
    this.isPrdLine = isPrdLine;
  }

  public int getLargessPointWx() {
    return largessPointWx;
  }

  public void setLargessPointWx(int largessPointWx) {
    this.largessPointWx = largessPointWx;
  }

  public int getLargessPointMobile() {
    return largessPointMobile;
  }

  public void setLargessPointMobile(int largessPointMobile) {
    this.largessPointMobile = largessPointMobile;
  }

  public int getLargessPointEmail() {
    return largessPointEmail;
  }

  public void setLargessPointEmail(int largessPointEmail) {
    this.largessPointEmail = largessPointEmail;
  }
}
