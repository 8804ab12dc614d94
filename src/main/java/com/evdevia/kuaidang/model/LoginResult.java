/*
 * Gson target for the login reply, filled by matching JSON keys to the field names. LoginRunnable
 * treats a code of "200" as success and then stores the cookie; a stored cookie later sends the
 * app straight to the main screen.
 */
package com.evdevia.kuaidang.model;

/**
 * 描述: 作为登录操作的jsonbean的响应类
 */
public class LoginResult {
    private String code;
    private String message;
    private String cookie;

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

    public String getCookie() {
        return this.cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String toString() {
        return "LoginResult{code='" + this.code + '\'' + ", message='" + this.message + '\'' + ", cookie='" + this.cookie + '\'' + '}';
    }

}
