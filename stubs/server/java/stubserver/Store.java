// Stand-in for the app's backend: the store seeded from seed.json, with the lookups and the views the answers are built from.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads seed.json from the classpath into one JSON tree, indexes every product stock and every
 * service by id together with its owning product (a service is its own parent), and stamps each
 * deal with an end time counted in hours from load time. load() has to run before anything else,
 * because db stays null until then and every lookup goes through it. Per-user state such as cart
 * lines, wishlist entries, likes, follows, reviews, orders and notifications lives as arrays in
 * the same tree, and rows are matched by string equality of their fields. The view methods then
 * build the JSON objects the app receives, often repeating one value under several keys.
 */
class Store {
    static final List<String> PAY_LABELS = Arrays.asList("Pay in store", "Cash on delivery", "Online pay");
    static final List<String> PAY_KEYS = Arrays.asList("pay_in_store", "cash_on_del", "online_pay");
    JsonObject db;
    String base = "";
    /** Stock (and service) id to the stock, and to the product (or service) it belongs to. */
    final Map<String, JsonObject> stocks = new HashMap<>(), parents = new HashMap<>();

    void load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        stocks.clear();
        parents.clear();
        for (JsonObject p : list("products"))
            for (JsonObject st : objs(p.getAsJsonArray("stocks"))) { stocks.put(s(st, "id"), st); parents.put(s(st, "id"), p); }
        for (JsonObject sv : list("services")) { stocks.put(s(sv, "id"), sv); parents.put(s(sv, "id"), sv); }
        long now = System.currentTimeMillis();
        for (JsonObject d : list("deals")) d.addProperty("ends", time(now + d.get("hours").getAsLong() * 3600000L));
    }

    // ---- plain JSON helpers
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strs(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonPrimitive()) l.add(e.getAsString().trim());
        return l;
    }

    JsonArray a(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) { return objs(a(name)); }

    /** Rows of a store list whose keys hold the given values (key, value, key, value...). */
    List<JsonObject> where(String name, String... kv) {
        List<JsonObject> l = new ArrayList<>();
        outer:
        for (JsonObject o : list(name)) {
            for (int i = 0; i < kv.length; i += 2) if (!s(o, kv[i]).equals(kv[i + 1])) continue outer;
            l.add(o);
        }
        return l;
    }

    JsonObject find(String name, String... kv) {
        List<JsonObject> l = where(name, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    void remove(String name, JsonObject row) { a(name).remove(row); }

    String nextId(String name) {
        long max = 0;
        for (JsonObject o : list(name)) max = Math.max(max, (long) num(s(o, "id")));
        return String.valueOf(max + 1);
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key, value pairs; a null value leaves its key out, a later key replaces an earlier one. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static double num(String v) {
        try { return Double.parseDouble(v.trim().replace(",", "")); } catch (Exception e) { return 0; }
    }

    static int toInt(String v, int dflt) {
        try { return (int) Double.parseDouble(v.trim()); } catch (Exception e) { return dflt; }
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String now() { return time(System.currentTimeMillis()); }

    static <T> List<T> page(List<T> l, String page, int size) {
        int from = Math.max(0, toInt(page, 0)) * size;
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static String id(JsonObject o) { return s(o, "id"); }

    // ---- lookups
    JsonObject user(String id) { return find("users", "id", id); }
    JsonObject seller(String id) { return find("sellers", "id", id); }
    JsonObject cat(String id) { return find("categories", "id", id); }
    JsonObject item(String id) { return stocks.get(id); }
    JsonObject parent(JsonObject item) { return item == null ? null : parents.get(id(item)); }
    boolean isService(JsonObject item) { return item != null && parent(item) == item; }

    /** A stock's own value, else its product's. */
    String f(JsonObject item, String k) {
        String v = s(item, k);
        return v.isEmpty() ? s(parent(item), k) : v;
    }

    List<String> images(JsonObject item) {
        List<String> l = strs(item.getAsJsonArray("images"));
        return l.isEmpty() ? strs(parent(item).getAsJsonArray("images")) : l;
    }

    String pay(JsonObject item, int i) {
        String p = f(item, "pay");
        return p.length() > i && p.charAt(i) == '1' ? "1" : "0";
    }

    String discount(JsonObject item) {
        double p = num(f(item, "price")), l = num(f(item, "list_price"));
        return p <= 0 ? "0" : String.valueOf(Math.round((p - l) * 100 / p));
    }

    /** The shown stock of a product: the first one in stock, else the first. */
    JsonObject display(JsonObject product) {
        if (!product.has("stocks")) return product;
        List<JsonObject> st = objs(product.getAsJsonArray("stocks"));
        for (JsonObject x : st) if (toInt(s(x, "stock"), 0) > 0) return x;
        return st.get(0);
    }

    JsonObject variant(String list, String varId) {
        for (JsonObject g : list(list)) for (JsonObject v : objs(g.getAsJsonArray("variants"))) if (id(v).equals(varId)) return v;
        return null;
    }

    String group(String list, String varId) {
        for (JsonObject g : list(list)) for (JsonObject v : objs(g.getAsJsonArray("variants"))) if (id(v).equals(varId)) return id(g);
        return "";
    }

    /** The option labels of a stock, e.g. "Black, 64 GB". */
    String optLabels(JsonObject item) {
        List<String> labels = new ArrayList<>();
        for (String v : strs(item.getAsJsonArray("opts"))) labels.add(s(variant("options", v), "name"));
        return String.join(", ", labels);
    }

    /** Product name with its option labels, e.g. "Nova X1 Smartphone (Black, 64 GB)". */
    String stockName(JsonObject item) {
        return f(item, "name") + (optLabels(item).isEmpty() ? "" : " (" + optLabels(item) + ")");
    }

    List<String> catTree(String id) {
        List<String> l = new ArrayList<>();
        l.add(id);
        for (int i = 0; i < l.size(); i++) for (JsonObject c : where("categories", "parent", l.get(i))) l.add(id(c));
        return l;
    }

    boolean inCat(JsonObject item, String cat) { return cat.isEmpty() || catTree(cat).contains(f(item, "cat")); }

    static double dist(JsonObject seller, double lat, double lon) {
        double la = Math.toRadians(num(s(seller, "lat")) - lat), lo = Math.toRadians(num(s(seller, "lon")) - lon);
        double h = Math.pow(Math.sin(la / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(num(s(seller, "lat")))) * Math.pow(Math.sin(lo / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Whether a seller is within the request's radius (no usable location means no limit). */
    static boolean near(JsonObject seller, StubServer.Req r) {
        try {
            double lat = Double.parseDouble(r.p("lat")), lon = Double.parseDouble(r.p("lon")), rad = Double.parseDouble(r.p("radius"));
            return dist(seller, lat, lon) <= rad;
        } catch (Exception e) {
            return true;
        }
    }

    String share(String kind, String id) { return base + "share/" + kind + "?OL=" + id; }

    // ---- per-user state
    JsonObject cartLine(JsonObject u, JsonObject item) { return u == null || item == null ? null : find("cart", "user", id(u), "item", id(item)); }
    String cartCount(JsonObject u) { return u == null ? "0" : String.valueOf(where("cart", "user", id(u)).size()); }
    JsonObject wished(JsonObject u, JsonObject item) { return u == null || item == null ? null : find("wishlist", "user", id(u), "item", id(item)); }
    String flag(boolean b) { return b ? "1" : "0"; }
    boolean liked(JsonObject u, String target) { return u != null && find("likes", "user", id(u), "target", target) != null; }
    boolean follows(JsonObject u, String seller) { return u != null && find("follows", "user", id(u), "seller", seller) != null; }
    String totalLikes(String seller) { return String.valueOf(where("follows", "seller", seller).size()); }

    void notify(String user, String text) {
        a("notifications").add(o("id", nextId("notifications"), "user", user, "text", text, "created", now(), "status", "0"));
    }

    // ---- ratings: kind is product (target = product id), service, seller or deal
    List<JsonObject> reviews(String kind, String target) { return where("reviews", "kind", kind, "target", target); }

    String average(String kind, String target) {
        List<JsonObject> l = reviews(kind, target);
        double sum = 0;
        for (JsonObject x : l) sum += num(s(x, "rating"));
        return l.isEmpty() ? "0" : String.format(java.util.Locale.ROOT, "%.1f", sum / l.size());
    }

    int stars(String kind, String target, int star) {
        int n = 0;
        for (JsonObject x : reviews(kind, target)) if (Math.round(num(s(x, "rating"))) == star) n++;
        return n;
    }

    /** Five entries, star 1 to 5: {rating_score: star, count: n}, or the other way round when starInCount. */
    JsonArray rate(String kind, String target, boolean starInCount) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            String star = String.valueOf(i), n = String.valueOf(stars(kind, target, i));
            l.add(starInCount ? o("rating_score", n, "count", star) : o("rating_score", star, "count", n));
        }
        return (JsonArray) json(l);
    }

    JsonArray reviewList(String kind, String target) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : reviews(kind, target))
            l.add(o("user_name", s(x, "name"), "review", s(x, "review"), "rating_score", s(x, "rating"), "rating_date", s(x, "date")));
        return (JsonArray) json(l);
    }

    boolean bought(JsonObject u, String kind, String target) {
        if (u == null) return false;
        for (JsonObject ord : where("orders", "user", id(u))) {
            if (kind.equals("deal")) { if (s(ord, "deal").equals(target)) return true; continue; }
            for (JsonObject it : objs(ord.getAsJsonArray("items"))) {
                JsonObject x = item(s(it, "item"));
                if (kind.equals("seller") ? s(it, "seller").equals(target) : x != null && id(parent(x)).equals(target)) return true;
            }
        }
        return false;
    }

    /** "2" already reviewed, "1" may review (bought it), "0" not bought. */
    String reviewStatus(JsonObject u, String kind, String target) {
        if (u != null && find("reviews", "kind", kind, "target", target, "user", id(u)) != null) return "2";
        return flag(bought(u, kind, target));
    }

    int popularity(JsonObject product) {
        int n = where("likes", "target", id(product)).size() + reviews(isService(product) ? "service" : "product", id(product)).size();
        for (JsonObject ord : list("orders"))
            for (JsonObject it : objs(ord.getAsJsonArray("items"))) if (parent(item(s(it, "item"))) == product) n += toInt(s(it, "qty"), 1);
        return n;
    }

    // ---- views
    /** One product (the given stock) as a list row: the keys of every list model the app parses. */
    JsonObject card(JsonObject item, JsonObject u) {
        JsonObject p = parent(item), sel = seller(f(item, "seller")), c = cat(f(item, "cat"));
        List<JsonObject> imgs = new ArrayList<>();
        for (String i : images(item)) imgs.add(o("image", i));
        JsonObject line = cartLine(u, item);
        String kind = isService(item) ? "service" : "product";
        return o("id", id(item), "stock_id", id(item), "product_id", id(p), "reg_id", id(sel), "cat_id", id(c), "cat_name", s(c, "name"),
                "product_name", f(item, "name"), "name", f(item, "name"), "stock_name", stockName(item), "size", optLabels(item),
                "description", f(item, "desc"), "price", f(item, "price"), "list_price", f(item, "list_price"), "discount", discount(item),
                "rating", average(kind, id(p)), "likes", String.valueOf(where("likes", "target", id(p)).size()), "posted", f(item, "created"),
                "bus_name", s(sel, "name"), "seller_name", s(sel, "name"), "seller_image", s(sel, "image"), "phone", s(sel, "phone"),
                "location_name", s(sel, "location"), "image", imgs.isEmpty() ? "" : s(imgs.get(0), "image"), "image_name", imgs, "product_mages", imgs, "sub", imgs,
                "share_link", share(kind, id(item)), "link", share(kind, id(item)), "cart_status", flag(line != null), "qty", line == null ? "1" : s(line, "qty"),
                "wish_list", flag(wished(u, item) != null), "userfollow", flag(follows(u, id(sel))), "type", "1");
    }

    List<JsonObject> cards(List<JsonObject> items, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : items) l.add(card(i, u));
        return l;
    }

    /** A shop with the keys of every seller model the app parses. */
    JsonObject sellerView(JsonObject sel, JsonObject u) {
        List<JsonObject> covers = new ArrayList<>(), hours = new ArrayList<>(), likers = new ArrayList<>();
        for (String c : strs(sel.getAsJsonArray("covers"))) covers.add(o("cavor_image", c));
        for (String h : strs(sel.getAsJsonArray("hours")))
            hours.add(h.isEmpty() ? o("start_time", "", "end_time", "", "status", "0") : o("start_time", h.split("-")[0], "end_time", h.split("-")[1], "status", "1"));
        for (JsonObject fl : where("follows", "seller", id(sel))) likers.add(o("prof_image", s(user(s(fl, "user")), "image")));
        String liked = flag(follows(u, id(sel))), likes = totalLikes(id(sel));
        return o("reg_id", id(sel), "seller_name", s(sel, "name"), "bus_name", s(sel, "name"), "category_name", s(sel, "category"),
                "about_us", s(sel, "about"), "comp_overview", s(sel, "overview"), "phone", s(sel, "phone"), "phone1", s(sel, "phone1"),
                "email", s(sel, "email"), "website", s(sel, "website"), "address", s(sel, "address"), "location_name", s(sel, "location"),
                "lat", s(sel, "lat"), "lon", s(sel, "lon"), "loc_latitude", s(sel, "lat"), "loc_longitude", s(sel, "lon"),
                "crop_image", s(sel, "image"), "images", s(sel, "image"), "cover", covers, "cover_image", covers.isEmpty() ? "" : s(covers.get(0), "cavor_image"),
                "whatsapp", s(sel, "whatsapp"), "facebook", s(sel, "facebook"), "twitter", s(sel, "twitter"), "instagram", s(sel, "instagram"),
                "working_time", hours, "liked", liked, "user_like", liked, "total_likes", likes, "bus_like", likes, "bus_likes", likes, "liked_user", likers);
    }

    JsonObject userView(JsonObject u) {
        List<String> ad = strs(u.getAsJsonArray("address"));
        while (ad.size() < 4) ad.add("");
        List<JsonObject> phones = new ArrayList<>();
        for (String p : strs(u.getAsJsonArray("phones"))) phones.add(o("number", p));
        return o("user_id", id(u), "user_name", s(u, "name"), "phone", s(u, "mobile"), "mobile", s(u, "mobile"), "email", s(u, "email"),
                "prof_image", s(u, "image"), "gender", s(u, "gender"), "birth_day", s(u, "birth_date"), "martial_status", s(u, "marital_status"),
                "bio_quto", s(u, "bio"), "address", ad.get(0), "address1", ad.get(1), "address2", ad.get(2), "address3", ad.get(3),
                "facebook", s(u, "facebook"), "whatsapp", s(u, "whatsapp"), "youtube", s(u, "youtube"), "instagram", s(u, "instagram"),
                "twitter", s(u, "twitter"), "linkedin", s(u, "linkedin"), "phone_numbers", phones);
    }

    /** The full product page for one stock (ProductDetails.product entry). */
    JsonObject productDetail(JsonObject st, JsonObject u) {
        JsonObject p = parent(st), sel = seller(s(p, "seller"));
        JsonObject row = card(st, u);
        List<JsonObject> hl = new ArrayList<>(), fn = new ArrayList<>(), ft = new ArrayList<>(), on = new ArrayList<>(), so = new ArrayList<>();
        for (String h : strs(p.getAsJsonArray("highlights"))) hl.add(o("highlights", h));
        for (String fv : strs(p.getAsJsonArray("features"))) {
            JsonObject v = variant("features", fv), g = find("features", "id", group("features", fv));
            fn.add(o("name", s(g, "name"), "group_name", s(g, "group"), "feature_varriant", Arrays.asList(o("variants_name", s(v, "name"), "id", fv))));
        }
        for (JsonElement sp : p.getAsJsonArray("specs")) ft.add(o("name", sp.getAsJsonArray().get(0).getAsString(), "feature_txt", sp.getAsJsonArray().get(1).getAsString()));
        Map<String, String> mine = new LinkedHashMap<>();
        for (String v : strs(st.getAsJsonArray("opts"))) mine.put(group("options", v), v);
        Map<String, Set<String>> used = new LinkedHashMap<>();
        List<JsonObject> all = objs(p.getAsJsonArray("stocks"));
        for (JsonObject x : all) for (String v : strs(x.getAsJsonArray("opts"))) {
            if (!used.containsKey(group("options", v))) used.put(group("options", v), new LinkedHashSet<String>());
            used.get(group("options", v)).add(v);
        }
        for (Map.Entry<String, Set<String>> g : used.entrySet()) {
            JsonObject og = find("options", "id", g.getKey());
            List<JsonObject> vars = new ArrayList<>();
            for (JsonObject v : objs(og.getAsJsonArray("variants"))) {
                if (!g.getValue().contains(id(v))) continue;
                boolean inStock = false, comb = false;
                for (JsonObject x : all) {
                    List<String> xo = strs(x.getAsJsonArray("opts"));
                    if (!xo.contains(id(v))) continue;
                    inStock |= toInt(s(x, "stock"), 0) > 0;
                    Map<String, String> want = new HashMap<>(mine);
                    want.put(g.getKey(), id(v));
                    comb |= xo.containsAll(want.values());
                }
                vars.add(o("opt_var_id", id(v), "opt_id", g.getKey(), "color_name", s(v, "name"), "type_name", s(v, "value").isEmpty() ? s(v, "name") : s(v, "value"),
                        "status", flag(inStock), "comb_status", flag(comb)));
            }
            on.add(o("option_id", g.getKey(), "name", s(og, "name"), "option_varriant", vars));
            so.add(o("opt_var_id", mine.containsKey(g.getKey()) ? mine.get(g.getKey()) : ""));
        }
        List<JsonObject> rp = Arrays.asList(o("review_count", String.valueOf(reviewsWithText("product", id(p))), "rating_count", String.valueOf(reviews("product", id(p)).size()),
                "average", average("product", id(p)), "review", reviewList("product", id(p))));
        return merge(row, o("warrenty", s(p, "warranty"), "stock", s(st, "stock"), "crop_image", s(sel, "image"), "location", s(sel, "location"),
                "user_name", u == null ? "" : s(u, "name"), "cart_count", cartCount(u), "issaved", flag(wished(u, st) != null),
                "pay_in_store", pay(st, 0), "cash_on_del", pay(st, 1), "online_pay", pay(st, 2), "highlights", hl, "feature_name", fn, "feature_txt", ft,
                "option_name", on, "selected_option_name", so, "rate", rate("product", id(p), false), "rating_product", rp));
    }

    int reviewsWithText(String kind, String target) {
        int n = 0;
        for (JsonObject x : reviews(kind, target)) if (!s(x, "review").isEmpty()) n++;
        return n;
    }

    JsonObject serviceView(JsonObject sv, JsonObject u) {
        List<JsonObject> rs = Arrays.asList(o("average", average("service", id(sv)), "review_count", String.valueOf(reviewsWithText("service", id(sv))),
                "review", reviewList("service", id(sv))));
        JsonObject sel = seller(s(sv, "seller"));
        return merge(card(sv, u), o("crop_image", s(sel, "image"), "pay_in_store", pay(sv, 0), "cash_on_del", pay(sv, 1), "online_pay", pay(sv, 2),
                "cart_count", cartCount(u), "saved", flag(wished(u, sv) != null), "stock", s(sv, "stock"), "rating_service", rs, "rate", rate("service", id(sv), false)));
    }

    boolean running(JsonObject deal) { return s(deal, "ends").compareTo(now()) > 0; }

    JsonObject dealView(JsonObject d) {
        return o("id", id(d), "caption", s(d, "caption"), "deal_image", s(d, "image"), "offer_type", s(d, "type"), "offer_ending", s(d, "ends"),
                "price", s(d, "total_price"), "list_price", s(d, "offer_price"), "total_price", s(d, "total_price"), "offer_price", s(d, "offer_price"),
                "discount", s(d, "discount"), "reg_id", s(d, "seller"));
    }

    List<JsonObject> runningDeals() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : list("deals")) if (running(d)) l.add(dealView(d));
        l.sort(Comparator.comparing((JsonObject d) -> s(d, "offer_ending")));
        return l;
    }

    JsonObject newsView(JsonObject n) {
        return o("id", id(n), "caption", s(n, "caption"), "description", s(n, "desc"), "cat_id", s(n, "cat"),
                "cat_name", s(find("news_categories", "id", s(n, "cat")), "name"), "bus_name", s(seller(s(n, "seller")), "name"),
                "seller_image", s(seller(s(n, "seller")), "image"), "image_name", s(n, "image"), "image", s(n, "image"), "time", s(n, "time"), "share_link", share("news", id(n)));
    }

    static JsonObject merge(JsonObject a, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) a.add(e.getKey(), e.getValue());
        return a;
    }
}
