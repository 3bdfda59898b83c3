// Stand-in for the app's server (not served here): case sources (regions, case types, cases) and the
// lawyers' case registrations.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.obj;

/**
 * Case sources. Regions, case types and the seeded cases come from casesource.json. A registered
 * case (home/Lawyer/mellitus_post_site) is kept in {@code store("cases")} with the seeded cases'
 * keys (id, city_id, cate_level_id, cate_name, province_city_name, add_time "yyyy-MM-dd", desc) plus
 * law_id and create_time, and is listed among the case sources. A lawyer taking a case
 * (home/Lawyer/mellitus_post) is kept in {@code store("case_posts")} as {id, law_id, create_time}.
 */
final class CaseSourceRoutes {
    private CaseSourceRoutes() {
    }

    static void register(StandInServer s) {
        // no body: SeekWriteListBean {cate: [{cate_id, cate_name}]}
        s.route("app/Downloadpages/seekWriteList", req -> {
            List<Map<String, Object>> cate = new ArrayList<>();
            for (JsonElement e : seed(req).getAsJsonArray("types")) {
                JsonObject t = e.getAsJsonObject();
                cate.add(obj("cate_id", t.get("cate_id").getAsLong(), "cate_name", t.get("cate_name").getAsString()));
            }
            return obj("cate", cate);
        });

        // {cate_id}: SeekWriteChildBean {cate: [{cate_level_id, cate_name, cate_lavel_name}]} ([] for an unknown type)
        s.route("app/Downloadpages/seekWrite_child", req -> {
            JsonObject t = req.state().seedItem(seed(req).getAsJsonArray("types"), "cate_id", req.longField("cate_id", 0));
            return obj("cate", t == null ? new JsonArray() : t.getAsJsonArray("children"));
        });

        // no body: AddressListBean {adress_list: [{province_id, name}]}
        s.route("app/Downloadpages/adress_list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed(req).getAsJsonArray("regions")) {
                JsonObject p = e.getAsJsonObject();
                list.add(obj("province_id", p.get("province_id").getAsLong(), "name", p.get("name").getAsString()));
            }
            return obj("adress_list", list);
        });

        // {province_id}: AddressListChildBean {adress_list_child: [{city_id, name, chid_name}]} ([] for an unknown province)
        s.route("app/Downloadpages/adress_list_child", req -> {
            JsonObject p = req.state().seedItem(seed(req).getAsJsonArray("regions"), "province_id",
                    req.longField("province_id", 0));
            return obj("adress_list_child", p == null ? new JsonArray() : p.getAsJsonArray("cities"));
        });

        // {maxSize, page, city_id, cate_level_id} (0 = any): MellitusListBean rows {id, cate_name,
        // province_city_name, add_time, desc}, newest first
        s.route("app/Downloadpages/mellitus_list", req -> {
            long city = req.longField("city_id", 0);
            long type = req.longField("cate_level_id", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : cases(req.state())) {
                if (city != 0 && LawyerMineRoutes.lng(c.get("city_id")) != city) continue;
                if (type != 0 && LawyerMineRoutes.lng(c.get("cate_level_id")) != type) continue;
                rows.add(obj("id", c.get("id"),
                        "cate_name", c.get("cate_name"),
                        "province_city_name", c.get("province_city_name"),
                        "add_time", c.get("add_time"),
                        "desc", c.get("desc")));
            }
            return LawyerQuestionRoutes.part(rows, req);
        });

        // {id}: MellitusDetailedBean {cate_name, province_city_name, add_time, desc}
        s.route("app/Downloadpages/mellitus_Detailed", req -> {
            Map<String, Object> c = caseOf(req.state(), req.longField("id", 0));
            return obj("cate_name", c.get("cate_name"),
                    "province_city_name", c.get("province_city_name"),
                    "add_time", c.get("add_time"),
                    "desc", c.get("desc"));
        });

        // {id}: the logged-in lawyer takes the case (kept once); data: a message
        s.route("home/Lawyer/mellitus_post", req -> {
            Account me = LawyerMineRoutes.lawyer(req);
            long id = LawyerMineRoutes.lng(caseOf(req.state(), req.longField("id", 0)).get("id"));
            List<Map<String, Object>> posts = req.state().store("case_posts", ArrayList::new);
            for (Map<String, Object> p : posts) {
                if (LawyerMineRoutes.lng(p.get("id")) == id && LawyerMineRoutes.lng(p.get("law_id")) == me.user_id) {
                    return "已提交";
                }
            }
            posts.add(obj("id", id, "law_id", me.user_id, "create_time", State.now()));
            return "提交成功";
        });

        // {desc, city_id, cate_level_id}: registers a case; 201 for an empty description or an
        // unknown city or case type
        s.route("home/Lawyer/mellitus_post_site", req -> {
            Account me = LawyerMineRoutes.lawyer(req);
            State st = req.state();
            String desc = req.field("desc", "").trim();
            if (desc.isEmpty()) throw new ApiError(201, "请描述案件的内容");
            JsonObject city = child(seed(req).getAsJsonArray("regions"), "cities", "city_id", req.longField("city_id", 0));
            if (city == null) throw new ApiError(201, "请先选择城市");
            JsonObject type = child(seed(req).getAsJsonArray("types"), "children", "cate_level_id",
                    req.longField("cate_level_id", 0));
            if (type == null) throw new ApiError(201, "请先选择案件类型");
            long id = 0;
            for (Map<String, Object> c : cases(st)) id = Math.max(id, LawyerMineRoutes.lng(c.get("id")));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", id + 1);
            c.put("city_id", city.get("city_id").getAsLong());
            c.put("cate_level_id", type.get("cate_level_id").getAsLong());
            c.put("cate_name", type.get("cate_name").getAsString());
            c.put("province_city_name", city.get("chid_name").getAsString());
            c.put("add_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            c.put("desc", desc);
            c.put("law_id", me.user_id);
            c.put("create_time", State.now());
            registered(st).add(c);
            return new ArrayList<String>();
        });
    }

    private static JsonObject seed(Request req) {
        return req.state().seed("casesource").getAsJsonObject();
    }

    private static List<Map<String, Object>> registered(State st) {
        return st.store("cases", ArrayList::new);
    }

    /** registered and seeded cases, newest first */
    private static List<Map<String, Object>> cases(State st) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : st.seed("casesource").getAsJsonObject().getAsJsonArray("cases")) {
            JsonObject c = e.getAsJsonObject();
            l.add(obj("id", c.get("id").getAsLong(),
                    "city_id", c.get("city_id").getAsLong(),
                    "cate_level_id", c.get("cate_level_id").getAsLong(),
                    "cate_name", c.get("cate_name").getAsString(),
                    "province_city_name", c.get("province_city_name").getAsString(),
                    "add_time", c.get("add_time").getAsString(),
                    "desc", c.get("desc").getAsString()));
        }
        l.addAll(registered(st));
        l.sort((a, b) -> {
            int d = String.valueOf(b.get("add_time")).compareTo(String.valueOf(a.get("add_time")));
            return d != 0 ? d : Long.compare(LawyerMineRoutes.lng(b.get("id")), LawyerMineRoutes.lng(a.get("id")));
        });
        return l;
    }

    private static Map<String, Object> caseOf(State st, long id) {
        for (Map<String, Object> c : cases(st)) if (LawyerMineRoutes.lng(c.get("id")) == id) return c;
        throw new ApiError(201, "案源不存在");
    }

    /** the second-level entry (a city or a case type) of that id */
    private static JsonObject child(JsonArray parents, String member, String key, long id) {
        for (JsonElement e : parents) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray(member)) {
                if (c.getAsJsonObject().get(key).getAsLong() == id) return c.getAsJsonObject();
            }
        }
        return null;
    }
}
