// Replacement for the app's PHP server, which is not here: a real HTTP server on 127.0.0.1 that
// keeps companies, users, devices and attendance logs in memory while it runs and answers the
// app's form-encoded POSTs with JSON in the keys of the app's model classes. Each endpoint is
// served at both /app/NAME.php and /NAME.php. The professions come from professions.csv beside it.
package attendanceserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttendanceServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final String CODE_LETTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** Company name by company code. */
    private final Map<String, String> companies = new HashMap<>();
    /** Registered users by phone, in the order they registered. */
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final List<Map<String, String>> installs = new ArrayList<>();
    private final Map<String, Map<String, String>> userDevices = new HashMap<>();
    /** Attendance logs in the keys the app reads, one per phone and day. */
    private final List<Map<String, String>> logs = new ArrayList<>();
    private final List<Map<String, String>> professions = new ArrayList<>();

    private AttendanceServer(int port) throws IOException {
        readProfessions();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the given port of 127.0.0.1; 0 takes any free port. */
    public static AttendanceServer start(int port) throws IOException {
        return new AttendanceServer(port);
    }

    /** The address the app's constants.ROOT_URL points at. */
    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app";
    }

    public void stop() {
        http.stop(0);
    }

    private void readProfessions() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                AttendanceServer.class.getResourceAsStream("professions.csv"), StandardCharsets.UTF_8))) {
            String[] keys = in.readLine().split(",");
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] values = line.split(",");
                Map<String, String> profession = new LinkedHashMap<>();
                for (int i = 0; i < keys.length; i++) {
                    profession.put(keys[i], values[i]);
                }
                professions.add(profession);
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/app/", "/");
        Map<String, String> form = readForm(exchange);
        Object answer;
        switch (name) {
            case "/getcompany.php": answer = getcompany(form); break;
            case "/owneremployeeregister.php": answer = register(form); break;
            case "/checkregisteredno.php": answer = checkregisteredno(form); break;
            case "/userlogin.php": answer = userlogin(form); break;
            case "/deviceregistrationforinstalledapp.php": answer = registerinstall(form); break;
            case "/deviceregistration.php": answer = registerdevice(form); break;
            case "/checkattendence.php": answer = checkattendence(form); break;
            case "/insertattendence.php": answer = insertattendence(form); break;
            case "/getattendence.php": answer = getattendence(form); break;
            case "/getmyattendence.php": answer = getmyattendence(form); break;
            case "/getprofession.php": answer = map("status", "success", "profession", professions); break;
            default: answer = null;
        }
        byte[] body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static boolean given(String value) {
        return value != null && !value.isEmpty();
    }

    private Object getcompany(Map<String, String> form) {
        String company = companies.get(form.get("cxcode"));
        return company == null ? map("status", "not found") : map("status", "success", "company", company);
    }

    private Object register(Map<String, String> form) {
        String phone = form.get("phone");
        if (users.containsKey(phone)) {
            return map("register", "already");
        }
        String role = form.get("role");
        String code = form.get("code");
        String company = form.get("company");
        if ("owner".equals(role)) {
            StringBuilder fresh = new StringBuilder();
            while (fresh.length() == 0 || companies.containsKey(fresh.toString())) {
                fresh.setLength(0);
                for (int i = 0; i < 6; i++) {
                    fresh.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
                }
            }
            code = fresh.toString();
            companies.put(code, company);
        } else if (!"employee".equals(role) || !companies.containsKey(code)) {
            return map("register", "no company");
        } else {
            company = companies.get(code);
        }
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(users.size() + 1));
        user.put("phone", phone);
        user.put("password", form.getOrDefault("password", ""));
        user.put("company", company);
        user.put("fullname", form.getOrDefault("fullname", ""));
        user.put("code", code);
        user.put("role", role);
        users.put(phone, user);
        return map("register", "success", "code", code);
    }

    private Object checkregisteredno(Map<String, String> form) {
        Map<String, String> user = users.get(form.get("phone"));
        if (user == null) {
            return map("found", "no");
        }
        return map("found", "yes", "role", user.get("role"), "details", List.of(user));
    }

    private Object userlogin(Map<String, String> form) {
        Map<String, String> user = users.get(form.get("phone"));
        if (user == null || !user.get("role").equals(form.get("role"))
                || given(form.get("password")) && !user.get("password").equals(form.get("password"))
                || given(form.get("code")) && !user.get("code").equals(form.get("code"))) {
            return map("login", "failed");
        }
        return map("login", "success", "loggedin", user);
    }

    /** What the app sends of a device, in the keys of its answer. */
    private static Map<String, String> device(Map<String, String> form) {
        Map<String, String> device = new LinkedHashMap<>();
        device.put("device", form.get("device"));
        device.put("deviceversion", form.get("deviceversion"));
        device.put("devicetoken", form.get("newToken"));
        device.put("active", form.get("active"));
        return device;
    }

    private Object registerinstall(Map<String, String> form) {
        Map<String, String> install = device(form);
        installs.add(install);
        Map<String, Object> answer = new LinkedHashMap<>(install);
        answer.put("done", "success");
        return map("deviceregisteration", answer);
    }

    private Object registerdevice(Map<String, String> form) {
        Map<String, String> device = device(form);
        device.put("token", form.get("newToken"));
        device.put("name", form.get("name"));
        userDevices.put(form.get("empid"), device);
        Map<String, Object> answer = new LinkedHashMap<>(device);
        answer.put("done", "success");
        return map("DeviceRegistration", answer);
    }

    private Map<String, String> log(String phone, String date) {
        for (Map<String, String> log : logs) {
            if (log.get("phone").equals(phone) && log.get("inattendencedate").equals(date)) {
                return log;
            }
        }
        return null;
    }

    private Object checkattendence(Map<String, String> form) {
        Map<String, String> today = log(form.get("phone"), LocalDate.now().format(DATE));
        return today == null ? map("done", "nolog") : map("done", "success", "status", today);
    }

    private Object insertattendence(Map<String, String> form) {
        String phone = form.get("phone");
        String date = LocalDate.now().format(DATE);
        String time = LocalTime.now().format(TIME);
        if ("in".equals(form.get("sessioninout"))) {
            if (log(phone, date) != null) {
                return map("status", map("done", "already"));
            }
            Map<String, String> log = new LinkedHashMap<>();
            log.put("logid", String.valueOf(logs.size() + 1));
            log.put("id", log.get("logid"));
            log.put("phone", phone);
            log.put("fullname", form.get("fullname"));
            log.put("inattendencedate", date);
            log.put("inattendencetime", time);
            log.put("intimelat", form.get("latitude"));
            log.put("intimelon", form.get("longitude"));
            log.put("inattendenceplace", form.get("place"));
            logs.add(log);
            return map("status", map("done", "successfull", "logid", log.get("logid"),
                    "inattendencetime", time, "inattendenceplace", log.get("inattendenceplace")));
        }
        for (Map<String, String> log : logs) {
            if (log.get("logid").equals(form.get("userattendenceid")) && !log.containsKey("outattendencetime")) {
                Duration worked = Duration.between(LocalTime.parse(log.get("inattendencetime"), TIME), LocalTime.parse(time, TIME));
                String hours = String.format("%02d:%02d", worked.toHours(), worked.toMinutesPart());
                log.put("outattendencedate", date);
                log.put("outattendencetime", time);
                log.put("outtimelat", form.get("latitude"));
                log.put("outtimelon", form.get("longitude"));
                log.put("outattendenceplace", form.get("place"));
                log.put("workinghours", hours);
                return map("status", map("done", "successfull", "outattendencetime", time,
                        "outattendenceplace", log.get("outattendenceplace"), "workinghours", hours));
            }
        }
        return map("status", map("done", "no open log"));
    }

    private Object getattendence(Map<String, String> form) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> user : users.values()) {
            if (user.get("role").equals("employee") && user.get("code").equals(form.get("code"))) {
                Map<String, String> log = log(user.get("phone"), form.get("inattendencedate"));
                Map<String, String> row = log == null ? new LinkedHashMap<>() : new LinkedHashMap<>(log);
                row.put("phone", user.get("phone"));
                row.put("fullname", user.get("fullname"));
                rows.add(row);
            }
        }
        return map("success", "success", "users", rows);
    }

    private Object getmyattendence(Map<String, String> form) {
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> log : logs) {
            if (log.get("phone").equals(form.get("phone"))) {
                mine.add(log);
            }
        }
        return map("status", "success", "my", mine);
    }
}
