// Stand-in for the app's server (not served here): one parsed request as a route sees it.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Form fields (query string, application/x-www-form-urlencoded and multipart/form-data), uploaded
 * files, the {@code token} header and the account it belongs to.
 */
public class Request {
    public final String method;
    /** the route path, i.e. what follows "/index.php/" (e.g. "app/user/login") */
    public final String path;
    private final Map<String, List<String>> fields;
    private final Map<String, List<Upload>> files;
    private final String token;
    private final State state;

    Request(String method, String path, Map<String, List<String>> fields, Map<String, List<Upload>> files,
            String token, State state) {
        this.method = method;
        this.path = path;
        this.fields = fields;
        this.files = files;
        this.token = token;
        this.state = state;
    }

    /** the first value of a field, or null when absent */
    public String field(String name) {
        List<String> v = fields.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** the first value of a field, or def when absent or empty */
    public String field(String name, String def) {
        String v = field(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** a field that must be present and not empty; else 201 */
    public String require(String name) {
        String v = field(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError(201, "缺少参数" + name);
        return v.trim();
    }

    public int intField(String name, int def) {
        String v = field(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(201, "参数错误" + name);
        }
    }

    public long longField(String name, long def) {
        String v = field(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(201, "参数错误" + name);
        }
    }

    /** every field with its first value, in request order */
    public Map<String, String> fields() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            if (!e.getValue().isEmpty()) m.put(e.getKey(), e.getValue().get(0));
        }
        return m;
    }

    /** the first file of a part name (e.g. "file"), or null */
    public Upload file(String name) {
        List<Upload> v = files.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** every file of a part name (e.g. "file[]") */
    public List<Upload> files(String name) {
        List<Upload> v = files.get(name);
        return v == null ? Collections.emptyList() : new ArrayList<>(v);
    }

    /** the {@code token} header, or null */
    public String token() {
        return token;
    }

    /** the account of the token, or null (guest, unknown or replaced token) */
    public Account account() {
        return token == null || token.isEmpty() ? null : state.accountByToken(token);
    }

    /** the account of the token; a guest gets 201 "请先登录" */
    public Account login() {
        Account a = account();
        if (a == null) throw new ApiError(201, "请先登录");
        return a;
    }

    public State state() {
        return state;
    }
}
