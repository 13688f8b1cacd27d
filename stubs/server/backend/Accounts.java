/*
 * Stand-in in stubs/ (part of the backend server): sign-in, SMS codes, registration, password
 * reset, the profile and its mobile, the area tree and the app's version file.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

import static backend.BackendServer.answer;
import static backend.BackendServer.publicUser;

class Accounts {

    private final BackendServer server;

    Accounts(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("/a/login", this::login);
        server.route("/a/logout", r -> {
            server.sessions.remove(r.sessionId);
            return answer(1, "退出成功");
        });
        server.route("/a/checkUserMobile", r -> server.userByMobile(r.get("mobile")) != null
                ? answer(2, "手机号码已注册") : answer(4, "手机号码未注册"));
        server.route("/a/sendSecurityCode", r -> server.userByMobile(r.get("mobile")) == null
                ? answer(0, "手机号码未注册") : sendCode(r.get("mobile")));
        server.route("/a/sendLoginSecurityCode", r -> sendCode(r.get("mobile")));
        server.route("/a/checkMobile", this::checkMobile);
        server.route("/a/regist", this::regist);
        server.route("/a/checkCode", r -> codeMatches(r.get("mobile"), r.get("captcha"))
                ? answer(1, "验证成功") : answer(0, "验证码错误"));
        server.route("/a/findPwd", this::findPwd);
        server.route("/a/area", r -> server.readJson("area.json"));
        server.route("/static/apprelease/version1.txt", this::version);
        server.userRoute("/a/user/save", r -> {
            for (String key : new String[]{"name", "nickname", "gendar", "email", "contactAddressArea",
                    "contactAddressAreaText", "contactAddress"}) {
                if (r.params.containsKey(key)) {
                    r.user.addProperty(key, r.get(key));
                }
            }
            r.user.addProperty("gendarText", "2".equals(r.get("gendar")) ? "女" : "男");
            return answer(1, "保存成功", publicUser(r.user));
        });
        server.userRoute("/a/user/changeMobile", r -> {
            String mobile = r.get("mobile");
            if (!codeMatches(mobile, r.get("captcha"))) {
                return answer(0, "验证码错误");
            }
            JsonObject owner = server.userByMobile(mobile);
            if (owner != null && owner != r.user) {
                return answer(0, "该手机号已被其他用户绑定");
            }
            r.user.addProperty("mobile", mobile);
            return answer(1, "手机号修改成功", publicUser(r.user));
        });
    }

    private boolean codeMatches(String mobile, String code) {
        return !code.isEmpty() && code.equals(server.codes.get(mobile));
    }

    /** A new 6-digit code for the mobile; it stays good until the next one for that mobile. */
    private JsonObject sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return answer(0, "手机号码有误");
        }
        String code = String.format("%06d", server.random.nextInt(1000000));
        server.codes.put(mobile, code);
        System.out.println("[短信] " + mobile + " 验证码: " + code);
        return answer(1, "验证码已发送");
    }

    /**
     * By username (login name or mobile) and password, or by mobileNumber and mobileCode. With
     * weixinUserCode the WeChat sign-in is bound to the user as well.
     */
    private Object login(BackendServer.Request r) {
        JsonObject user;
        if (!r.get("mobileNumber").isEmpty()) {
            if (!codeMatches(r.get("mobileNumber"), r.get("mobileCode"))) {
                return answer(0, "验证码错误");
            }
            user = server.userByMobile(r.get("mobileNumber"));
            if (user == null) {
                return answer(0, "手机号码未注册");
            }
        } else {
            user = null;
            for (JsonObject u : server.users.values()) {
                if (r.get("username").equals(u.get("loginName").getAsString()) || r.get("username").equals(u.get("mobile").getAsString())) {
                    user = u;
                }
            }
            if (user == null || !r.get("password").equals(user.get("password").getAsString())) {
                return answer(0, "用户名或密码错误");
            }
        }
        if (!r.get("weixinUserCode").isEmpty()) {
            user.addProperty("wechat", r.get("weixinUserCode"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobileLogin", true);
        data.addProperty("id", user.get("id").getAsString());
        data.addProperty("name", user.get("name").getAsString());
        data.addProperty("loginName", user.get("loginName").getAsString());
        data.addProperty("sessionid", server.newSession(user));
        data.add("user", publicUser(user));
        return answer(1, "登录成功", data);
    }

    /** With the right code: the registered user as data, or no data for a new mobile. */
    private Object checkMobile(BackendServer.Request r) {
        if (!codeMatches(r.get("mobile"), r.get("captcha"))) {
            return answer(0, "验证码错误");
        }
        JsonObject user = server.userByMobile(r.get("mobile"));
        if (user == null) {
            return answer(1, "验证成功,请设置密码");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "name", "loginName", "mobile"}) {
            data.add(key, user.get(key));
        }
        return answer(1, "该手机号已注册", data);
    }

    private Object regist(BackendServer.Request r) {
        String mobile = r.get("mobile");
        if (!codeMatches(mobile, r.get("paramCode"))) {
            return answer(0, "验证码错误");
        }
        if (server.userByMobile(mobile) != null) {
            return answer(0, "该手机号已注册");
        }
        if (r.get("password").length() < 6) {
            return answer(0, "密码长度必须大于6位");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + (server.users.size() + 1) + "-" + mobile);
        user.addProperty("loginName", mobile);
        user.addProperty("name", mobile);
        user.addProperty("mobile", mobile);
        user.addProperty("password", r.get("password"));
        user.addProperty("moneyAmount", "0.00");
        user.addProperty("points", 0);
        user.addProperty("photo", "");
        server.users.put(user.get("id").getAsString(), user);
        return answer(1, "注册成功");
    }

    private Object findPwd(BackendServer.Request r) {
        JsonObject user = server.userByMobile(r.get("mobile"));
        if (user == null || !codeMatches(r.get("mobile"), r.get("captcha"))) {
            return answer(0, "验证码错误");
        }
        if (r.get("newPassword").isEmpty()) {
            return answer(0, "请输入新密码");
        }
        user.addProperty("password", r.get("newPassword"));
        return answer(1, "密码修改成功");
    }

    /** The version file, its download at this server's own address. */
    private Object version(BackendServer.Request r) throws IOException {
        JsonObject version = server.readJson("version.json").getAsJsonObject();
        version.addProperty("url", r.base + version.remove("apk").getAsString());
        return version;
    }
}
