/*
 * Carries one parsed protocol request between the URL parser, the handler methods and the
 * JavaScript callback builder. It holds the source Uri, the protocol name, its parameter string,
 * the success and failure callback names, a mark string and an optional JSON payload. It
 * implements Parcelable, so instances can be written to and rebuilt from a Parcel wherever Android
 * expects one.
 */
package com.zalterix.sdk.webview.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: yxtapp协议的数据模型
 */
public class ProtocolModel implements Parcelable {
    /**
     * May be null: ProxyCollection passes no Uri for yxtapp: URLs that lack the double slash.
     */
    Uri uri;
    String host;//协议名称
    String param;//参数
    String success;//成功后回调的方法
    String fail;//失败后回调的方法
    String mark;//标识码
    /**
     * Only the seven-argument constructor or the setter fills this; the six-argument constructor
     * leaves it null.
     */
    String protocoljson;//参数为json格式

    public ProtocolModel(Uri uri, String host, String param, String success, String fail, String mark) {
        this.uri = uri;
        this.host = host;
        this.param = param;
        this.success = success;
        this.fail = fail;
        this.mark = mark;
    }

    public ProtocolModel(Uri uri, String host, String param, String success, String fail, String mark, String protocoljson) {
        this.uri = uri;
        this.host = host;
        this.param = param;
        this.success = success;
        this.fail = fail;
        this.mark = mark;
        this.protocoljson = protocoljson;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getProtocoljson() {
        return protocoljson;
    }

    public void setProtocoljson(String protocoljson) {
        this.protocoljson = protocoljson;
    }

    @Override
    public String toString() {
        return "ProtocolModel{" +
                "uri=" + uri +
                ", host='" + host + '\'' +
                ", param='" + param + '\'' +
                ", success='" + success + '\'' +
                ", fail='" + fail + '\'' +
                ", mark='" + mark + '\'' +
                ", protocoljson='" + protocoljson + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor below reads them back in
        // the same sequence. Adding or reordering a field means changing both, or every later
        // field is read into the wrong slot.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.host);
        dest.writeString(this.param);
        dest.writeString(this.success);
        dest.writeString(this.fail);
        dest.writeString(this.mark);
        dest.writeString(this.protocoljson);
    }

    /**
     * Protected so outside code rebuilds instances through CREATOR. The Uri class loader is needed
     * to unparcel the nested Parcelable.
     */
    protected ProtocolModel(Parcel in) {
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.host = in.readString();
        this.param = in.readString();
        this.success = in.readString();
        this.fail = in.readString();
        this.mark = in.readString();
        this.protocoljson = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel ProtocolModel instances.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ProtocolModel> CREATOR = new Parcelable.Creator<ProtocolModel>() {
        @Override
        public ProtocolModel createFromParcel(Parcel source) {
            return new ProtocolModel(source);
        }

        @Override
        public ProtocolModel[] newArray(int size) {
            return new ProtocolModel[size];
        }
    };
}
