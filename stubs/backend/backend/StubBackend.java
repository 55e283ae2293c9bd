/*
 * 商家后台的替身: stands in for the merchant backend the app talks to (api.example, merchant.example,
 * sportsvenue.example, venues-service.example, sports-merchant.example, upload-host.example,
 * service.example are all this one server). It speaks HTTPS only, with a certificate for those
 * names made by keytool at start: the caller points https.proxyHost/https.proxyPort at port() and
 * trusts trustStore(); each CONNECT is piped to the HTTPS server, and requests are routed on their
 * path only.
 * It starts from data.json (on the class path) and keeps what the app writes in memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubBackend {

    private static StubBackend instance;

    // 这些接口按 phone 找商家
    private static final Set<String> BY_PHONE = Set.of("home/Business/index", "home/Business/approve_index",
            "home/Business/venues_index", "home/Business/venues_edit", "home/Business/venues_update",
            "home/Business/plan_index", "home/Business/plan_update", "home/Business/coach_index",
            "home/Business/coach_update");

    private static final String HOSTS = "api.example,merchant.example,sportsvenue.example,venues-service.example,"
            + "sports-merchant.example,upload-host.example,service.example";
    private static final String PASSWORD = "backend";

    private final HttpsServer server;
    private final ServerSocket proxy;
    private final File keyStore;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final AtomicInteger nextId = new AtomicInteger(100);

    // 状态: every row is a map of strings, named as in data.json
    public List<Map<String, Object>> merchants;   // phone, password, token
    public List<Map<String, Object>> venues;      // vid, phone, vname, ucid, dizhi, name, cphone, img
    public List<Map<String, Object>> audits;      // phone + the fields approve sends
    public List<Map<String, Object>> packages;    // tid, vid, phone, the taocan fields, issuetime
    public List<Map<String, Object>> coaches;     // aid, phone, name, category, exp, introduce, img, head, ...
    public List<Map<String, Object>> lessons;     // lid, yid, name, price, length
    public List<Map<String, Object>> comments;    // phone, tid or yid, name, content, time, star
    public List<Map<String, Object>> orders;      // oid, phone, tid, name, price, time
    public List<Map<String, Object>> categories;  // cid, name
    public Map<String, Object> version;           // version, information, url
    public final Map<String, String> codes = new HashMap<>();          // phone -> last verification code
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();  // save_path -> bytes
    public final List<String> mobileTypes = new ArrayList<>();         // reported by home/index/type
    // approve sends no phone: the audit goes to the merchant of the last request that sent one
    public String lastPhone = "";

    private StubBackend() throws IOException {
        load();
        keyStore = new File(Files.createTempDirectory("backend").toFile(), "backend.p12");
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.start();
        proxy = new ServerSocket(0, 50, server.getAddress().getAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /** The server's key and certificate, for every host name above, made by the JDK's keytool. */
    private SSLContext tls() throws IOException {
        String san = "SAN=dns:" + HOSTS.replace(",", ",dns:");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        try {
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=api.example", "-ext", san,
                    "-storetype", "PKCS12", "-keystore", keyStore.getPath(), "-storepass", PASSWORD)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                ks.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** One CONNECT: answers it, then pipes the bytes both ways between the client and the HTTPS server. */
    private void tunnel(Socket client) {
        try (client; Socket https = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(https.getOutputStream());
                    https.shutdownOutput();
                } catch (IOException ignored) {
                    // the other side closed first
                }
            });
            up.start();
            https.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    public static synchronized StubBackend start() {
        if (instance == null) {
            try {
                instance = new StubBackend();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    /** The CONNECT proxy's port: https.proxyPort. */
    public int port() {
        return proxy.getLocalPort();
    }

    /** The PKCS12 store that holds the server's certificate: javax.net.ssl.trustStore, password "backend". */
    public String trustStore() {
        return keyStore.getPath();
    }

    /** 最近一次发给该手机号的验证码 (null when none) */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Back to data.json's state. */
    public synchronized void reset() {
        load();
        codes.clear();
        uploads.clear();
        mobileTypes.clear();
        lastPhone = "";
    }

    private void load() {
        try (InputStream in = StubBackend.class.getResourceAsStream("/data.json")) {
            JsonObject data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            java.lang.reflect.Type rows = new TypeToken<List<Map<String, Object>>>() {}.getType();
            merchants = gson.fromJson(data.get("merchants"), rows);
            venues = gson.fromJson(data.get("venues"), rows);
            audits = gson.fromJson(data.get("audits"), rows);
            packages = gson.fromJson(data.get("packages"), rows);
            coaches = gson.fromJson(data.get("coaches"), rows);
            lessons = gson.fromJson(data.get("lessons"), rows);
            comments = gson.fromJson(data.get("comments"), rows);
            orders = gson.fromJson(data.get("orders"), rows);
            categories = gson.fromJson(data.get("categories"), rows);
            version = gson.fromJson(data.get("version"), new TypeToken<Map<String, Object>>() {}.getType());
            for (Map<String, Object> order : orders) {
                order.put("time", LocalDate.now().minusDays(Long.parseLong("" + order.remove("days_ago"))).toString());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> form = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            byte[][] file = new byte[2][];
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, form, file);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            String phone = form.getOrDefault("phone", "");
            if (!phone.isEmpty()) {
                lastPhone = phone;
            }
            switch (path) {
                case "home/Business/comment":
                case "home/Business/badcomment":
                case "home/Business/account_detail":
                    send(exchange, 200, "text/html; charset=utf-8", page(path, phone).getBytes(StandardCharsets.UTF_8));
                    return;
            }
            if (exchange.getRequestMethod().equals("GET")) {
                if (uploads.containsKey(path)) {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(path));
                    return;
                }
                if (path.equals(version.get("url"))) {
                    send(exchange, 200, "application/vnd.android.package-archive",
                            ("APK " + version.get("version")).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (referenced(path)) {
                    send(exchange, 200, "image/png", png(path));
                    return;
                }
            }
            Map<String, Object> answer = route(path, form, file);
            int status = answer == null ? 404 : 200;
            if (answer == null) {
                answer = answer(0, "接口不存在: " + path);
            }
            send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(answer(0, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> route(String path, Map<String, String> form, byte[][] file) {
        String phone = form.getOrDefault("phone", "");
        Map<String, Object> merchant = find(merchants, "phone", phone);
        Map<String, Object> answer;
        if (BY_PHONE.contains(path) && merchant == null) {
            return answer(0, "商家不存在");
        }
        switch (path) {
            case "home/index/type":
                mobileTypes.add(form.get("mobile_type"));
                return answer(1, "统计成功");
            case "home/index/business_version":
                if (older(form.getOrDefault("version", ""), "" + version.get("version"))) {
                    answer = answer(201, "有新版本");
                    answer.put("version", version.get("version"));
                    answer.put("information", version.get("information"));
                    answer.put("url", version.get("url"));
                    return answer;
                }
                return answer(200, "当前为最新版");
            case "home/login/business_code":
                if (phone.isEmpty()) {
                    return answer(0, "请输入手机号");
                }
                int low = (int) Math.pow(10, 3 + random.nextInt(3));
                String code = String.valueOf(low + random.nextInt(9 * low));
                codes.put(phone, code);
                System.out.println("验证码 " + phone + ": " + code);
                return answer(1, "验证码已发送");
            case "home/index/business_register":
                if (merchant != null) {
                    return answer(0, "该手机号已注册");
                }
                if (!form.getOrDefault("password", "").equals(form.get("repassword"))) {
                    return answer(0, "两次输入的密码不一致");
                }
                if (codes.get(phone) == null || !codes.get(phone).equals(form.get("code"))) {
                    return answer(0, "验证码错误");
                }
                codes.remove(phone);
                merchants.add(row("phone", phone, "password", form.get("password"), "token", ""));
                return answer(1, "注册成功");
            case "home/index/business_login":
                if (merchant == null) {
                    return answer(0, "该手机号未注册");
                }
                if (!merchant.get("password").equals(form.get("password"))) {
                    return answer(0, "密码错误");
                }
                merchant.put("token", UUID.randomUUID().toString());
                answer = answer(1, "登录成功");
                answer.put("token", merchant.get("token"));
                return answer;
            case "home/Business/upload":
                if (file[1] == null) {
                    return answer(0, "没有收到文件");
                }
                String savePath = "uploads/" + nextId.getAndIncrement() + new String(file[0], StandardCharsets.UTF_8);
                uploads.put(savePath, file[1]);
                answer = answer(1, "上传成功");
                answer.put("save_path", savePath);
                return answer;
            case "home/venues/taocan": {
                Map<String, Object> plan = find(packages, "tid", form.get("tid"));
                if (plan == null) {
                    return answer(0, "套餐不存在");
                }
                Map<String, Object> venue = find(venues, "vid", plan.get("vid"));
                Map<String, Object> taocan = pick(plan, "tid", "vid", "img", "name", "price", "yprice", "distance",
                        "status", "length", "stime", "etime", "shour", "ehour", "yuyue", "renshu", "guize", "fuwu", "tishi");
                taocan.put("dizhi", venue == null ? "" : venue.get("dizhi"));
                answer = answer(1, "获取成功");
                answer.put("taocan", taocan);
                answer.put("pinglun", pinglun("tid", plan.get("tid")));
                return answer;
            }
            case "home/Business/venues_del/key": {
                Map<String, Object> venue = find(venues, "vid", form.get("vid"));
                if (venue == null) {
                    return answer(0, "场馆不存在");
                }
                venues.remove(venue);
                packages.removeAll(all(packages, "vid", venue.get("vid")));
                return answer(1, "删除成功");
            }
            case "home/Business/plan_del": {
                Map<String, Object> plan = find(packages, "tid", form.get("tid"));
                if (plan == null) {
                    return answer(0, "套餐不存在");
                }
                packages.remove(plan);
                return answer(1, "删除成功");
            }
            case "home/Business/lesson": {
                Map<String, Object> coach = find(coaches, "aid", form.get("id"));
                if (coach == null) {
                    return answer(0, "教练不存在");
                }
                List<Map<String, Object>> lesson = new ArrayList<>();
                for (Map<String, Object> l : all(lessons, "yid", coach.get("aid"))) {
                    lesson.add(pick(l, "lid", "name", "price", "length"));
                }
                Map<String, Object> teacher = pick(coach, "name", "exp", "introduce", "img");
                teacher.put("tid", coach.get("aid"));
                answer = answer(1, "获取成功");
                answer.put("lesson", lesson);
                answer.put("pinglun", pinglun("yid", coach.get("aid")));
                answer.put("teacher", teacher);
                return answer;
            }
            case "home/Business/coach_del": {
                Map<String, Object> coach = find(coaches, "aid", form.get("aid"));
                if (coach == null) {
                    return answer(0, "教练不存在");
                }
                coaches.remove(coach);
                lessons.removeAll(all(lessons, "yid", coach.get("aid")));
                return answer(1, "删除成功");
            }
            case "home/Business/lesson_update": {
                Map<String, Object> lesson;
                if (has(form, "lid")) {
                    lesson = find(lessons, "lid", form.get("lid"));
                    if (lesson == null) {
                        return answer(0, "课程不存在");
                    }
                } else {
                    if (find(coaches, "aid", form.get("yid")) == null) {
                        return answer(0, "教练不存在");
                    }
                    lesson = row("lid", "" + nextId.getAndIncrement(), "yid", form.get("yid"));
                    lessons.add(lesson);
                }
                copy(form, lesson, "name", "price", "length");
                return answer(1, "保存成功");
            }
            case "home/Business/lesson_del": {
                Map<String, Object> lesson = find(lessons, "lid", form.get("lid"));
                if (lesson == null) {
                    return answer(0, "课程不存在");
                }
                lessons.remove(lesson);
                return answer(1, "删除成功");
            }
            case "home/Business/approve": {
                // approve 不带 phone: 记在最近一次带 phone 请求的商家名下
                Map<String, Object> owner = find(merchants, "phone", lastPhone);
                if (owner == null) {
                    return answer(0, "商家不存在");
                }
                audits.remove(find(audits, "phone", lastPhone));
                Map<String, Object> audit = row("phone", lastPhone);
                copy(form, audit, "lawer", "passcode", "img", "status", "picture", "name", "code", "area", "time");
                audits.add(audit);
                return answer(1, "提交成功");
            }
            case "home/Business/index": {
                List<Map<String, Object>> plan = new ArrayList<>();
                for (Map<String, Object> p : all(packages, "phone", phone)) {
                    plan.add(pick(p, "tid", "img", "issuetime", "name"));
                }
                List<Map<String, Object>> teacher = new ArrayList<>();
                for (Map<String, Object> c : all(coaches, "phone", phone)) {
                    Map<String, Object> t = pick(c, "name", "img");
                    t.put("cid", c.get("aid"));
                    teacher.add(t);
                }
                BigDecimal price = BigDecimal.ZERO;
                BigDecimal month = BigDecimal.ZERO;
                BigDecimal lastmonth = BigDecimal.ZERO;
                YearMonth now = YearMonth.now();
                for (Map<String, Object> o : all(orders, "phone", phone)) {
                    BigDecimal p = new BigDecimal("" + o.get("price"));
                    YearMonth at = YearMonth.from(LocalDate.parse("" + o.get("time")));
                    price = price.add(p);
                    if (at.equals(now)) {
                        month = month.add(p);
                    } else if (at.equals(now.minusMonths(1))) {
                        lastmonth = lastmonth.add(p);
                    }
                }
                int bad = 0;
                for (Map<String, Object> c : all(comments, "phone", phone)) {
                    if (Integer.parseInt("" + c.get("star")) <= 2) {
                        bad++;
                    }
                }
                String q = "/?phone=" + URLEncoder.encode(phone, StandardCharsets.UTF_8);
                answer = answer(1, "获取成功");
                answer.put("plan", plan);
                answer.put("teacher", teacher);
                answer.put("comment_num", all(comments, "phone", phone).size());
                answer.put("badcomment_num", bad);
                answer.put("form_num", all(orders, "phone", phone).size());
                answer.put("price", money(price));
                answer.put("month", money(month));
                answer.put("lastmonth", money(lastmonth));
                answer.put("comment", "https://api.example/home/Business/comment" + q);
                answer.put("badcomment", "https://api.example/home/Business/badcomment" + q);
                answer.put("account_detail", "https://api.example/home/Business/account_detail" + q);
                return answer;
            }
            case "home/Business/approve_index":
                if (find(audits, "phone", phone) == null) {
                    return answer(77, "尚未提交场馆审核");
                }
                return answer(1, "已提交场馆审核");
            case "home/Business/venues_index": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> v : all(venues, "phone", phone)) {
                    list.add(pick(v, "vid", "vname", "ucid", "dizhi", "img", "name", "cphone"));
                }
                answer = answer(1, "获取成功");
                answer.put("venues", list);
                return answer;
            }
            case "home/Business/venues_edit": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : categories) {
                    list.add(pick(c, "cid", "name"));
                }
                answer = answer(1, "获取成功");
                answer.put("category", list);
                return answer;
            }
            case "home/Business/venues_update": {
                Map<String, Object> venue;
                if (has(form, "vid")) {
                    venue = find(venues, "vid", form.get("vid"));
                    if (venue == null) {
                        return answer(0, "场馆不存在");
                    }
                } else {
                    venue = row("vid", "" + nextId.getAndIncrement(), "phone", phone);
                    venues.add(venue);
                }
                copy(form, venue, "vname", "ucid", "dizhi", "name", "cphone", "img");
                return answer(1, "保存成功");
            }
            case "home/Business/plan_index": {
                List<Map<String, Object>> plan = new ArrayList<>();
                for (Map<String, Object> p : all(packages, "phone", phone)) {
                    plan.add(pick(p, "tid", "img", "name", "issuetime"));
                }
                answer = answer(1, "获取成功");
                answer.put("plan", plan);
                return answer;
            }
            case "home/Business/plan_update": {
                if (find(audits, "phone", phone) == null) {
                    return answer(44, "请先审核场馆");
                }
                Map<String, Object> plan;
                if (has(form, "tid")) {
                    plan = find(packages, "tid", form.get("tid"));
                    if (plan == null) {
                        return answer(0, "套餐不存在");
                    }
                } else {
                    List<Map<String, Object>> own = all(venues, "phone", phone);
                    plan = row("tid", "" + nextId.getAndIncrement(), "phone", phone,
                            "vid", own.isEmpty() ? "" : own.get(0).get("vid"), "distance", "0", "status", "出售中",
                            "issuetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    packages.add(plan);
                }
                copy(form, plan, "vid", "vname", "img", "name", "stime", "etime", "price", "yprice", "length",
                        "shour", "ehour", "yuyue");
                if (form.containsKey("limitnum")) plan.put("renshu", form.get("limitnum"));
                if (form.containsKey("rule")) plan.put("guize", form.get("rule"));
                if (form.containsKey("service")) plan.put("fuwu", form.get("service"));
                if (form.containsKey("info")) plan.put("tishi", form.get("info"));
                return answer(1, "发布成功");
            }
            case "home/Business/coach_index": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : all(coaches, "phone", phone)) {
                    list.add(pick(c, "aid", "name", "img"));
                }
                answer = answer(1, "获取成功");
                answer.put("coach", list);
                return answer;
            }
            case "home/Business/coach_update": {
                Map<String, Object> coach;
                if (has(form, "yid")) {
                    coach = find(coaches, "aid", form.get("yid"));
                    if (coach == null) {
                        return answer(0, "教练不存在");
                    }
                } else {
                    coach = row("aid", "" + nextId.getAndIncrement(), "phone", phone);
                    coaches.add(coach);
                }
                // 教练的 cid 是运动类别, 存为 category (aid 才是教练的 id)
                if (form.containsKey("cid")) coach.put("category", form.get("cid"));
                copy(form, coach, "name", "exp", "introduce", "img", "head", "passcode", "idimg", "picture",
                        "ctname", "ctcode", "time");
                return answer(1, "提交成功");
            }
        }
        return null;
    }

    /** 评论页, 差评页 (star <= 2) 和账单页 */
    private String page(String path, String phone) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (find(merchants, "phone", phone) == null) {
            html.append("<p>商家不存在</p>");
        } else if (path.endsWith("account_detail")) {
            BigDecimal sum = BigDecimal.ZERO;
            html.append("<h3>账单明细</h3><table>");
            for (Map<String, Object> o : all(orders, "phone", phone)) {
                Map<String, Object> plan = find(packages, "tid", o.get("tid"));
                html.append("<tr><td>").append(esc(o.get("time"))).append("</td><td>")
                        .append(esc(plan == null ? "" : plan.get("name"))).append("</td><td>")
                        .append(esc(o.get("name"))).append("</td><td>￥").append(esc(o.get("price"))).append("</td></tr>");
                sum = sum.add(new BigDecimal("" + o.get("price")));
            }
            html.append("</table><p>合计: ￥").append(money(sum)).append("</p>");
        } else {
            boolean badOnly = path.endsWith("badcomment");
            html.append(badOnly ? "<h3>差评</h3>" : "<h3>最新评论</h3>");
            for (Map<String, Object> c : all(comments, "phone", phone)) {
                int star = Integer.parseInt("" + c.get("star"));
                if (!badOnly || star <= 2) {
                    html.append("<div><p>").append(esc(c.get("name"))).append(" ").append("★".repeat(star))
                            .append(" ").append(esc(c.get("time"))).append("</p><p>").append(esc(c.get("content")))
                            .append("</p></div>");
                }
            }
        }
        return html.append("</body></html>").toString();
    }

    private List<Map<String, Object>> pinglun(String key, Object id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : all(comments, key, id)) {
            list.add(pick(c, "name", "content", "time", "star"));
        }
        return list;
    }

    /** 种子数据里某行的图片路径: 给一张小的纯色 PNG */
    private boolean referenced(String path) {
        for (List<Map<String, Object>> list : List.of(venues, packages, coaches)) {
            for (Map<String, Object> r : list) {
                if (r.containsValue(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode()).getRGB();
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static boolean older(String sent, String latest) {
        String[] a = sent.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && a[i].matches("\\d+") ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && b[i].matches("\\d+") ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static void parseForm(String s, Map<String, String> form) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to form; the file part's extension to file[0], its bytes to file[1] */
    private static void parseMultipart(byte[] body, String type, Map<String, String> form, byte[][] file) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            return;
        }
        // ISO-8859-1 keeps one char per byte, so the indexes are byte offsets
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        int start = all.indexOf(delimiter);
        while (start >= 0) {
            int headStart = start + delimiter.length();
            if (all.startsWith("--", headStart)) {
                break;
            }
            int headEnd = all.indexOf("\r\n\r\n", headStart);
            int next = all.indexOf("\r\n" + delimiter, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = all.substring(headStart, headEnd);
            byte[] content = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (filename.find() && !filename.group(1).isEmpty()) {
                String f = filename.group(1);
                file[0] = (f.lastIndexOf('.') >= 0 ? f.substring(f.lastIndexOf('.')) : ".jpg").getBytes(StandardCharsets.UTF_8);
                file[1] = content;
            } else if (name.find()) {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : keys) {
            row.put(k, from.get(k));
        }
        return row;
    }

    private static void copy(Map<String, String> form, Map<String, Object> to, String... keys) {
        for (String k : keys) {
            if (form.containsKey(k)) {
                to.put(k, form.get(k));
            }
        }
    }

    private static boolean has(Map<String, String> form, String key) {
        return form.get(key) != null && !form.get(key).isEmpty();
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> r : list) {
            if (value != null && value.equals(r.get(key))) {
                return r;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> all(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : list) {
            if (value != null && value.equals(r.get(key))) {
                found.add(r);
            }
        }
        return found;
    }

    private static String money(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static String esc(Object s) {
        return ("" + s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
