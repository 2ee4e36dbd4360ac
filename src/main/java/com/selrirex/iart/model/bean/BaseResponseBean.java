package com.selrirex.iart.model.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Envelope of every server reply: {"code","message","data"}. data is kept as the raw JSON text of
 * the data value (a string value is kept as the string itself). Success is code "200".
 */
public class BaseResponseBean {

    private String code;
    private String message;
    private String data;
    /** Only set by the video-upload reply. */
    public String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return message;
    }

    public String getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data == null || data instanceof String ? (String) data : JSON.toJSONString(data);
    }

    public boolean isSuccess() {
        return "200".equals(code);
    }

    public <T> T parseObject(Class<T> cls) {
        return parseObj(data, cls);
    }

    public <T> List<T> parseList(Class<T> cls) {
        return parseArray(data, cls);
    }

    public static <T> T parseObj(String json, Class<T> cls) {
        return json == null ? null : JSON.parseObject(json, cls);
    }

    public static <T> List<T> parseArray(String json, Class<T> cls) {
        return json == null ? null : JSON.parseArray(json, cls);
    }

    @Override
    public String toString() {
        return "BaseResponseBean{code=" + code + ", message=" + message + ", data=" + data + ", url=" + url + "}";
    }
}
