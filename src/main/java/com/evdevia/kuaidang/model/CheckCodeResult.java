/*
 * Gson target for the reply to a check-code request. Gson fills the three string fields by
 * matching JSON keys to the field names. CheckCodeRunnable logs code and message, and toString
 * prints all three fields.
 */
package com.evdevia.kuaidang.model;

/**
 * 描述: 作为请求验证码的返回结果的模型类
 */
public class CheckCodeResult {
    private String code;
    private String message;
    private String captcha;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCaptcha() {
        return this.captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String toString() {
        return "CheckCodeResult{code='" + this.code + '\'' + ", message='" + this.message + '\'' + ", captcha='" + this.captcha + '\'' + '}';
    }

}
