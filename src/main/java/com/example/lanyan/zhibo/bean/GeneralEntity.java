/*
 * Outer wrapper of each response. It holds code and msg as Strings plus data as unparsed text, so
 * a caller checks code and then parses data into the matching bean in a second step.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 接口返回的通用外层：code、msg，data 为数据部分的 JSON 字符串
 */
public class GeneralEntity {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
