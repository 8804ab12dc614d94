/*
 * Stand-in for kuaidang's app server, which can't be had here: it serves the two requests that
 * LoginActivity makes. POST /app/sendcode issues a fresh 6-digit code for a phone number and prints
 * it on the console in place of the SMS; POST /app/login takes that code once and answers a fresh
 * cookie. Run alone: java stubs/AppServer.java <port>
 */
package com.evdevia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> issuedCodes = new ConcurrentHashMap<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/sendcode", this::sendCode);
        server.createContext("/app/login", this::login);
        server.start();
    }

    /** The base address that the app's kuaidang.server setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last sent to this number, as its owner reads it from the SMS. */
    public String smsFor(String mobile) {
        return issuedCodes.get(mobile);
    }

    /** Whether this cookie is one that a login here returned. */
    public boolean hasSession(String cookie) {
        return sessions.contains(cookie);
    }

    public void stop() {
        server.stop(0);
    }

    private void sendCode(HttpExchange exchange) throws IOException {
        String mobile = form(exchange).getOrDefault("mobile", "");
        if (mobile.isEmpty()) {
            answer(exchange, "{\"code\":\"400\",\"message\":\"手机号不能为空\"}");
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        issuedCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        answer(exchange, "{\"code\":\"200\",\"message\":\"验证码已发送\"}");
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String mobile = form.getOrDefault("mobile", "");
        String code = form.getOrDefault("code", "");
        if (!issuedCodes.remove(mobile, code)) {
            answer(exchange, "{\"code\":\"401\",\"message\":\"验证码错误\"}");
            return;
        }
        String cookie = UUID.randomUUID().toString().replace("-", "");
        sessions.add(cookie);
        answer(exchange, "{\"code\":\"200\",\"message\":\"登录成功\",\"cookie\":\"" + cookie + "\"}");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (!"POST".equals(exchange.getRequestMethod())) {
            return fields;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = new AppServer(Integer.parseInt(args[0]));
        System.out.println("app server stand-in at " + appServer.baseUrl());
    }
}
