// Stand-in for the app's backend: one public method per web-service path (method name = path), each answer computed from the store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Req;

class Api extends Store {
    static final String SIGN_IN = "Please sign in first";
    static final int PAGE = 10;

    String key() { return s(db.getAsJsonObject("config"), "static_key"); }

    static JsonObject ok(Object... kv) { return merge(o("status", true, "message", "Success"), o(kv)); }

    static JsonObject no(String message) { return o("status", false, "message", message); }

    JsonObject me(Req r) { return user(r.p("user_id")); }

    byte[] upload(String name) {
        String b = s(db.getAsJsonObject("uploads"), name);
        return b.isEmpty() ? null : StubServer.base64(b);
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e != null && e.isJsonPrimitive()) try { e = new JsonParser().parse(e.getAsString()); } catch (Exception x) { e = null; }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- product queries
    /** The shown stock of each product near the request, in a category (or of one shop), matching a filter
     * {cat_id, seller:[], min_pr, max_pr, options:[option variant ids], features:[feature variant ids]}. */
    List<JsonObject> products(Req r, String cat, String shop, JsonObject f) {
        if (!s(f, "cat_id").isEmpty()) cat = s(f, "cat_id");
        List<String> shops = strs(arr(f, "seller"));
        double min = num(s(f, "min_pr")), max = num(s(f, "max_pr")) > 0 ? num(s(f, "max_pr")) : Double.MAX_VALUE;
        Map<String, Set<String>> opts = groups("options", strs(arr(f, "options"))), feats = groups("features", strs(arr(f, "features")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list("products")) {
            JsonObject sel = seller(s(p, "seller"));
            if (!shop.isEmpty() && !id(sel).equals(shop) || !shops.isEmpty() && !shops.contains(id(sel)) || !near(sel, r) || !inCat(p, cat)
                    || !matches(strs(p.getAsJsonArray("features")), feats)) continue;
            JsonObject shown = null;
            for (JsonObject st : objs(p.getAsJsonArray("stocks")))
                if (matches(strs(st.getAsJsonArray("opts")), opts) && (shown == null || toInt(s(shown, "stock"), 0) == 0 && toInt(s(st, "stock"), 0) > 0)) shown = st;
            if (shown != null && num(s(shown, "list_price")) >= min && num(s(shown, "list_price")) <= max) out.add(shown);
        }
        return out;
    }

    Map<String, Set<String>> groups(String list, List<String> varIds) {
        Map<String, Set<String>> m = new HashMap<>();
        for (String v : varIds) {
            String g = group(list, v);
            if (g.isEmpty()) continue;
            if (!m.containsKey(g)) m.put(g, new LinkedHashSet<String>());
            m.get(g).add(v);
        }
        return m;
    }

    /** Any of the chosen values within each group, every group. */
    static boolean matches(List<String> have, Map<String, Set<String>> want) {
        for (Set<String> g : want.values()) if (Collections.disjoint(have, g)) return false;
        return true;
    }

    /** Product sort codes: "1" newest, "2" price low to high, "3" high to low, "4" popularity, "5" discount; others keep the store order. */
    List<JsonObject> sort(List<JsonObject> l, String code) {
        Comparator<JsonObject> c = null;
        if (code.equals("1")) c = Comparator.comparing((JsonObject x) -> f(x, "created")).reversed();
        if (code.equals("2")) c = Comparator.comparingDouble((JsonObject x) -> num(f(x, "list_price")));
        if (code.equals("3")) c = Comparator.comparingDouble((JsonObject x) -> num(f(x, "list_price"))).reversed();
        if (code.equals("4")) c = Comparator.comparingInt((JsonObject x) -> popularity(parent(x))).reversed();
        if (code.equals("5")) c = Comparator.comparingLong((JsonObject x) -> Long.parseLong(discount(x))).reversed();
        if (code.equals("rating")) c = Comparator.comparingDouble((JsonObject x) -> num(average(isService(x) ? "service" : "product", id(parent(x))))).reversed();
        if (code.equals("likes")) c = Comparator.comparingInt((JsonObject x) -> where("likes", "target", id(parent(x))).size()).reversed();
        if (c != null) l.sort(c);
        return l;
    }

    static boolean has(String q, String... fields) {
        for (String f : fields) if (f.toLowerCase(Locale.ROOT).contains(q)) return true;
        return q.isEmpty();
    }

    /** The child categories of a category that have products near the request. */
    List<JsonObject> catsNear(Req r, String parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("categories", "parent", parent)) {
            double best = -1;
            for (JsonObject p : list("products")) {
                JsonObject sel = seller(s(p, "seller"));
                if (!inCat(p, id(c)) || !near(sel, r)) continue;
                double d;
                try { d = dist(sel, Double.parseDouble(r.p("lat")), Double.parseDouble(r.p("lon"))); } catch (Exception e) { d = 0; }
                if (best < 0 || d < best) best = d;
            }
            if (best >= 0)
                l.add(o("cat_id", id(c), "cat_name", s(c, "name"), "cat_icon", s(c, "icon"), "img_name", s(c, "icon"), "distance", String.format(Locale.ROOT, "%.1f", best)));
        }
        return l;
    }

    List<JsonObject> banners(String seller) {
        JsonObject sel = seller(seller);
        return objs(sel == null ? db.getAsJsonObject("config").getAsJsonArray("banners") : sel.getAsJsonArray("banners"));
    }

    // ---- sign-in and profile
    public JsonObject login(Req r) {
        String m = r.p("mobile").replaceAll("[^0-9]", "");
        if (m.length() < 10) return no("Enter a valid 10 digit mobile number");
        m = m.substring(m.length() - 10);
        JsonObject u = find("users", "mobile", m);
        boolean fresh = u == null;
        if (fresh) {
            u = o("id", nextId("users"), "name", "", "mobile", m, "email", "", "image", "", "gender", "", "birth_date", "", "marital_status", "",
                    "bio", "", "address", new JsonArray(), "phones", Collections.singletonList(m), "education", new JsonArray());
            a("users").add(u);
        }
        return ok("user_id", id(u), "name", s(u, "name"), "mobile", m, "is_new", flag(fresh || s(u, "name").isEmpty()), "message", "Signed in");
    }

    public JsonObject getUser(Req r) {
        JsonObject u = me(r);
        if (u == null) u = find("users", "mobile", r.p("mobile"));
        if (u == null) return no("User not found");
        return ok("user", Collections.singletonList(userView(u)), "edu_data", u.getAsJsonArray("education"));
    }

    public JsonObject setUser_Basic_details(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        if (r.p("user_name").isEmpty()) return no("Name is required");
        if (!r.p("address4").isEmpty() && !r.p("address4").matches("\\d{6}")) return no("Invalid pin code");
        List<String> ad = new ArrayList<>();
        for (int i = 1; i <= 4; i++) ad.add(r.p("address" + i));
        merge(u, o("name", r.p("user_name"), "address", ad, "gender", r.p("gender"), "birth_date", r.p("birth_date"),
                "marital_status", r.p("marital_status"), "bio", r.p("bio_quote")));
        return ok("message", "Profile updated successfully");
    }

    public JsonObject setUser_Contact_details(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        String mail = r.p("email");
        if (!mail.isEmpty() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return no("Enter a valid email address");
        List<String> phones = new ArrayList<>();
        for (JsonElement e : r.arr("mobile_numbers")) {
            String n = e.isJsonObject() ? s(e.getAsJsonObject(), "number") : e.getAsString().trim();
            if (!n.isEmpty()) phones.add(n);
        }
        merge(u, o("facebook", r.p("facebook"), "whatsapp", r.p("whatsapp"), "youtube", r.p("youtube"), "instagram", r.p("instagram"),
                "twitter", r.p("twitter"), "linkedin", r.p("linkedin"), "email", mail, "phones", phones));
        return ok("message", "Contact details updated successfully");
    }

    public JsonObject setEducation(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        if (r.p("school_name").isEmpty() || r.p("education_type").isEmpty()) return no("Enter the course and the institution");
        JsonArray edu = u.getAsJsonArray("education");
        JsonObject e = null;
        if (r.p("is_update").equals("1")) {
            for (JsonObject x : objs(edu)) if (id(x).equals(r.p("education_id"))) e = x;
            if (e == null) return no("Education entry not found");
        } else {
            long max = 0;
            for (JsonObject x : objs(edu)) max = Math.max(max, (long) num(id(x)));
            edu.add(e = o("id", String.valueOf(max + 1)));
        }
        merge(e, o("education_type", r.p("education_type"), "school_name", r.p("school_name"), "subject", r.p("subject"),
                "from_date", r.p("from_date"), "to_date", r.p("to_date")));
        return ok("education_id", id(e), "message", "Education saved successfully");
    }

    public JsonObject setProfilePic(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        byte[] img = StubServer.base64(r.p("image"));
        if (img == null || img.length == 0) return no("The picture could not be read");
        JsonObject up = db.getAsJsonObject("uploads");
        String name = "u" + id(u) + "_" + (up.size() + 1) + ".jpg";
        up.addProperty(name, r.p("image"));
        u.addProperty("image", name);
        return ok("image", name, "prof_image", name, "message", "Profile picture updated");
    }

    // ---- home screens
    public JsonObject getHomeData1(Req r) {
        JsonObject u = me(r);
        List<JsonObject> cats = catsNear(r, "30"), type1 = new ArrayList<>();
        for (JsonObject c : cats)
            type1.add(o("title", s(c, "cat_name"), "main_cat_id", s(c, "cat_id"), "value1", cards(page(products(r, s(c, "cat_id"), "", new JsonObject()), "0", PAGE), u)));
        return ok("cart_count", cartCount(u), "notif_count", unread(u), "version", db.getAsJsonObject("config").get("version").getAsInt(),
                "user", u == null ? new JsonArray() : Collections.singletonList(userView(u)), "seller_banner", banners(r.p("seller_id")), "cat_name", cats,
                "category", cards(page(sort(products(r, "", "", new JsonObject()), "1"), "0", PAGE), u), "type1", type1);
    }

    public JsonObject getHomeData(Req r) {
        JsonObject u = me(r);
        List<JsonObject> all = sort(products(r, "", "", new JsonObject()), "1"), shops = new ArrayList<>();
        for (JsonObject sel : list("sellers")) if (near(sel, r)) shops.add(sellerView(sel, u));
        return ok("result", cards(page(all, r.p("page"), PAGE), u), "total_count", String.valueOf(all.size()), "deals", runningDeals(r),
                "home_banner", banners(""), "seller", shops, "cart_count", cartCount(u));
    }

    /** A shop-home page: the type1 to type5 lists carry one section per home row (HomeAdapter shows five rows and
     * reads entry N of each list in row N), built from the sub-categories, newest, popular and best-offer products. */
    public JsonObject getHomeDatas(Req r) {
        String cat = r.p("cat_id");
        JsonObject u = me(r), c = cat(cat);
        List<JsonObject> all = products(r, cat, "", new JsonObject());
        if (all.isEmpty()) return no("No products in this category yet");
        List<JsonObject> subs = catsNear(r, cat), groups = new ArrayList<>(), value6 = new ArrayList<>(), banners = new ArrayList<>();
        for (JsonObject sc : subs) {
            groups.add(o("title", s(sc, "cat_name"), "cat", s(sc, "cat_id"), "items", cards(page(products(r, s(sc, "cat_id"), "", new JsonObject()), "0", PAGE), u)));
            value6.add(o("cat_id", s(sc, "cat_id"), "cat_name", s(sc, "cat_name"), "cat_icon", s(sc, "cat_icon")));
        }
        String[][] sorts = {{"New arrivals", "1"}, {"Popular", "4"}, {"Best offers", "5"}};
        for (String[] so : sorts) groups.add(o("title", so[0], "cat", cat, "items", cards(page(sort(new ArrayList<>(all), so[1]), "0", PAGE), u)));
        Set<String> shops = new LinkedHashSet<>();
        for (JsonObject it : all) shops.add(f(it, "seller"));
        for (String sid : shops) banners.addAll(banners(sid));
        List<JsonObject> t1 = new ArrayList<>(), t2 = new ArrayList<>(), t3 = new ArrayList<>(), t4 = new ArrayList<>(), t5 = new ArrayList<>();
        for (int row = 0, n = groups.size(); row < 5; row++) {
            JsonObject g1 = groups.get(row % n);
            t1.add(o("title", s(g1, "title"), "main_cat_id", s(g1, "cat"), "value1", g1.get("items")));
            List<JsonObject> v2 = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                JsonObject b = banners.get((i + row) % banners.size());
                v2.add(o("banner_image", s(b, "image"), "banner_type", s(b, "banner_type"), "type_id", s(b, "type_id"), "image_name", Collections.singletonList(o("image", s(b, "image")))));
            }
            t2.add(o("value2", v2));
            t3.add(o("title", s(groups.get((row + 1) % n), "title"), "value3", groups.get((row + 1) % n).get("items")));
            t4.add(o("title", s(groups.get((row + 2) % n), "title"), "value4", groups.get((row + 2) % n).get("items")));
            t5.add(o("title", s(groups.get((row + 3) % n), "title"), "value5", groups.get((row + 3) % n).get("items")));
        }
        return ok("category", cards(page(all, "0", PAGE), u), "cat_name", subs, "seller_banner", banners, "type1", t1, "type2", t2, "type3", t3,
                "type4", t4, "type5", t5, "type6", o("title", "Shop by category in " + (c == null ? "all" : s(c, "name")), "value6", value6));
    }

    public JsonObject getCategories(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("categories", "parent", "30"))
            l.add(o("id", id(c), "category_name", s(c, "name"), "image_name", s(c, "icon"), "data_sub", subTree(id(c))));
        return ok("category", l);
    }

    List<JsonObject> subTree(String parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("categories", "parent", parent))
            l.add(o("id", id(c), "sub_category", s(c, "name"), "small_image", s(c, "icon"), "cat_id", id(c), "cat_name", s(c, "name"), "sub", subTree(id(c))));
        return l;
    }

    public JsonObject getCategoryByArea(Req r) {
        List<JsonObject> l = catsNear(r, r.p("cat_id").isEmpty() ? "30" : r.p("cat_id"));
        return l.isEmpty() ? no("No categories in this area") : ok("cat_name", l);
    }

    // ---- product lists
    JsonObject productPage(Req r, String cat, JsonObject f, boolean offersOnly) {
        JsonObject u = me(r);
        List<JsonObject> l = products(r, cat, "", f);
        if (offersOnly) l.removeIf(x -> discount(x).equals("0"));
        sort(l, r.p("sort_type"));
        return ok("category", cards(page(l, r.p("page"), PAGE), u), "total_count", String.valueOf(l.size()), "cart_count", cartCount(u));
    }

    public JsonObject getProductByArea(Req r) { return productPage(r, r.p("cat_id"), r.obj("filter"), false); }

    public JsonObject getProductByAreaFromHome(Req r) { return productPage(r, r.p("home_id"), r.obj("filter"), false); }

    public JsonObject getSpecialProductByArea(Req r) { return productPage(r, r.p("cat_id"), r.obj("filter"), true); }

    public JsonObject sortProduct(Req r) { return productPage(r, r.p("cat_id"), o("options", r.arr("options"), "features", r.arr("features")), false); }

    public JsonObject getProductCategoryWise(Req r) {
        List<JsonObject> l = products(r, r.p("cat_id"), "", new JsonObject());
        return ok("category", cards(l, me(r)));
    }

    public JsonObject filterProduct(Req r) {
        JsonObject f = o("min_pr", r.p("min_price"), "max_pr", r.p("max_price"), "options", r.arr("options"), "features", r.arr("features"));
        return filterHead(products(r, r.p("cat_id"), "", f), r.p("cat_id"));
    }

    public JsonObject getFilterSeller(Req r) {
        if (seller(r.p("seller_reg_id")) == null) return no("Shop not found");
        return filterHead(products(r, "", r.p("seller_reg_id"), new JsonObject()), "");
    }

    JsonObject filterHead(List<JsonObject> shown, String cat) {
        double lo = Double.MAX_VALUE, hi = 0;
        Set<String> og = new LinkedHashSet<>(), fg = new LinkedHashSet<>();
        for (JsonObject st : shown) {
            JsonObject p = parent(st);
            for (JsonObject x : objs(p.getAsJsonArray("stocks"))) {
                lo = Math.min(lo, num(s(x, "list_price")));
                hi = Math.max(hi, num(s(x, "list_price")));
                for (String v : strs(x.getAsJsonArray("opts"))) og.add(group("options", v));
            }
            for (String v : strs(p.getAsJsonArray("features"))) fg.add(group("features", v));
        }
        List<JsonObject> opt = new ArrayList<>(), fil = new ArrayList<>(), cats = new ArrayList<>();
        for (JsonObject g : list("options")) if (og.contains(id(g))) opt.add(o("option_id", id(g), "name", s(g, "name")));
        for (JsonObject g : list("features"))
            if (fg.contains(id(g))) fil.add(o("filter_id", id(g), "id", id(g), "name", s(g, "name"), "status", "1", "fil_id", id(g), "cat_id", cat));
        JsonObject c = cat(cat);
        if (c != null) cats.add(o("cat_id", id(c), "cat_name", s(c, "name")));
        for (JsonObject x : where("categories", "parent", c == null ? "30" : id(c))) cats.add(o("cat_id", id(x), "cat_name", s(x, "name")));
        return o("status", true, "message", "Success", "filter_main", o("price", Collections.singletonList(o("SmallestPrice", fmt(shown.isEmpty() ? 0 : lo), "LargestPrice", fmt(hi))),
                "option", opt, "filter", fil, "filter_categories", cats));
    }

    // ---- product, service and deal pages
    JsonObject productAnswer(JsonObject u, JsonObject st) {
        return ok("product", Collections.singletonList(productDetail(st, u)), "cart_status", flag(cartLine(u, st) != null),
                "review_status", reviewStatus(u, "product", id(parent(st))), "cart_count", cartCount(u));
    }

    public JsonObject getProduct(Req r) {
        JsonObject st = item(r.p("product_id")), p = st != null && !isService(st) ? parent(st) : null;
        if (p == null) p = find("products", "id", r.p("product_parent_id"));
        if (p == null) p = find("products", "id", r.p("product_id"));
        if (p == null) return no("Product not found");
        List<String> opts = strs(r.arr("options"));
        opts.removeIf(String::isEmpty);
        if (!opts.isEmpty()) {
            st = null;
            for (JsonObject x : objs(p.getAsJsonArray("stocks"))) if (st == null && strs(x.getAsJsonArray("opts")).containsAll(opts)) st = x;
            if (st == null) return no("This combination is not available");
        } else if (st == null || parent(st) != p) st = display(p);
        return productAnswer(me(r), st);
    }

    public JsonObject getProductFromLink(Req r) {
        String link = r.p("link");
        if (link.contains("OL=")) link = link.substring(link.indexOf("OL=") + 3).split("&")[0];
        String id = link.isEmpty() ? r.p("product_id") : link;
        if (isService(item(id))) return serviceAnswer(me(r), item(id));
        r.p.put("product_id", id);
        if (!link.isEmpty()) r.p.put("product_parent_id", "");
        return getProduct(r);
    }

    public JsonObject getOfferProduct(Req r) {
        JsonObject st = item(r.p("product_id"));
        if (st == null || isService(st)) return no("Product not found");
        JsonObject a = productAnswer(me(r), st);
        // A deal's item is shared as a deal link, which opens the deal's product page.
        a.getAsJsonArray("product").get(0).getAsJsonObject().addProperty("share_link", share("deal", id(st)));
        return a;
    }

    JsonObject serviceAnswer(JsonObject u, JsonObject sv) {
        return ok("service", Collections.singletonList(serviceView(sv, u)), "review_status", reviewStatus(u, "service", id(sv)),
                "cart_status", flag(cartLine(u, sv) != null), "cart_count", cartCount(u));
    }

    public JsonObject getServiceById(Req r) {
        JsonObject sv = item(r.p("service_id"));
        return isService(sv) ? serviceAnswer(me(r), sv) : no("Service not found");
    }

    public JsonObject getServiceHomeDatas(Req r) {
        JsonObject u = me(r);
        // ServiceFragment takes cat_id from the header categories the shop reads too (getCategoryByArea "30"): one outside the services' tree restricts nothing.
        String cat = catTree("40").contains(r.p("cat_id")) ? r.p("cat_id") : "";
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject sv : list("services")) {
            if (!(cat.isEmpty() || catTree(cat).contains(s(sv, "cat"))) || !near(seller(s(sv, "seller")), r)) continue;
            if (!byShop.containsKey(s(sv, "seller"))) byShop.put(s(sv, "seller"), new ArrayList<JsonObject>());
            byShop.get(s(sv, "seller")).add(serviceView(sv, u));
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet())
            groups.add(o("reg_id", e.getKey(), "bus_name", s(seller(e.getKey()), "name"), "seller_banner", banners(e.getKey()), "value", e.getValue()));
        return ok("category", serviceCats("40"), "home_banner", objs(db.getAsJsonObject("config").getAsJsonArray("service_banners")), "result", page(groups, r.p("page"), PAGE));
    }

    List<JsonObject> serviceCats(String parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("categories", "parent", parent)) l.add(o("cat_id", id(c), "cat_name", s(c, "name"), "cat_icon", s(c, "icon"), "sub", serviceCats(id(c))));
        return l;
    }

    List<JsonObject> runningDeals(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : runningDeals()) if (near(seller(s(d, "reg_id")), r)) l.add(d);
        return l;
    }

    public JsonObject getDeals(Req r) {
        List<JsonObject> run = runningDeals(r), value = new ArrayList<>();
        JsonObject titles = db.getAsJsonObject("config").getAsJsonObject("deal_titles");
        for (Map.Entry<String, JsonElement> t : titles.entrySet()) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : run) if (s(d, "offer_type").equals(t.getKey())) l.add(d);
            if (!l.isEmpty()) value.add(o("title", t.getValue().getAsString(), "result", l));
        }
        return ok("todays_deal", page(run, "0", PAGE), "todays_deal_count", run.size(), "value", value);
    }

    public JsonObject loadMoreDeals(Req r) { return ok("result", page(runningDeals(r), r.p("page"), PAGE)); }

    public JsonObject getDeal(Req r) {
        JsonObject d = find("deals", "id", r.p("deal_id"));
        if (d == null) return no("Deal not found");
        JsonObject u = me(r), sel = seller(s(d, "seller"));
        List<JsonObject> sub = new ArrayList<>(), offer = new ArrayList<>();
        for (String sid : strs(d.getAsJsonArray("stocks"))) sub.add(dealItem(sid));
        for (String sid : strs(d.getAsJsonArray("offers"))) offer.add(dealItem(sid));
        JsonObject res = merge(dealView(d), o("description", s(d, "desc"), "qty_max", running(d) ? s(d, "qty_max") : "0", "seller_name", s(sel, "name"),
                "seller_image", s(sel, "image"), "seller_location", s(sel, "location"), "pay_in_store", pay(d, 0), "cash_on_del", pay(d, 1), "online_pay", pay(d, 2),
                "deal_rate", average("deal", id(d)), "rate_count", String.valueOf(reviews("deal", id(d)).size()), "rate", rate("deal", id(d), false), "sub", sub, "offer", offer));
        return ok("deal_result", Collections.singletonList(res), "review_status", reviewStatus(u, "deal", id(d)));
    }

    JsonObject dealItem(String stockId) {
        JsonObject it = item(stockId);
        return o("stock_id", stockId, "price", f(it, "price"), "list_price", f(it, "list_price"), "product_name", stockName(it),
                "image", images(it).isEmpty() ? "" : images(it).get(0), "stock", s(it, "stock"));
    }

    // ---- cart and wish list
    public JsonObject addToCart(Req r) {
        JsonObject u = me(r), it = item(r.p("product_id"));
        if (u == null) return no(SIGN_IN);
        if (it == null) return no("Product not found");
        JsonObject line = cartLine(u, it);
        return putCart(u, it, (line == null ? 0 : toInt(s(line, "qty"), 0)) + Math.max(1, toInt(r.p("quantity"), 1)));
    }

    public JsonObject addToCartqty(Req r) {
        JsonObject u = me(r), it = item(r.p("stock_id"));
        if (u == null) return no(SIGN_IN);
        if (it == null) return no("Product not found");
        return putCart(u, it, toInt(r.p("quantity"), 0));
    }

    JsonObject putCart(JsonObject u, JsonObject it, int q) {
        int stock = toInt(s(it, "stock"), 0);
        if (q < 1) return no("Quantity must be at least 1");
        if (q > stock) return no(stock == 0 ? "Out of stock" : "Only " + stock + " in stock");
        JsonObject line = cartLine(u, it);
        if (line == null)
            a("cart").add(line = o("id", nextId("cart"), "user", id(u), "item", id(it), "pay_mode", PAY_LABELS.get(Math.max(0, f(it, "pay").indexOf('1')))));
        line.addProperty("qty", String.valueOf(q));
        return ok("cart_count", cartCount(u), "cart_status", "1", "qty", String.valueOf(q), "message", "Added to cart");
    }

    JsonObject uncart(Req r, String itemId) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        JsonObject line = cartLine(u, item(itemId));
        if (line == null) return no("This item is not in your cart");
        remove("cart", line);
        return ok("cart_count", cartCount(u), "cart_status", "0", "message", "Removed from cart");
    }

    public JsonObject uncartProduct(Req r) { return uncart(r, r.p("product_id")); }

    public JsonObject uncartProducthome(Req r) { return uncart(r, r.p("product_id")); }

    public JsonObject removeFromCart(Req r) { return uncart(r, r.p("stock_id")); }

    JsonObject cartRow(JsonObject line, JsonObject it, String qty, String mode) {
        return merge(card(it, null), o("id", id(line), "move_id", id(line), "product_name", stockName(it), "qty", qty, "stock", s(it, "stock"), "status", mode,
                "pay_in_store", pay(it, 0), "cash_on_del", pay(it, 1), "online_pay", pay(it, 2)));
    }

    double delivery(double sub) {
        JsonObject c = db.getAsJsonObject("config");
        return sub == 0 || sub >= num(s(c, "delivery_free_from")) ? 0 : num(s(c, "delivery_charge"));
    }

    public JsonObject getCart(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        List<JsonObject> rows = new ArrayList<>(), modes = new ArrayList<>();
        double mrp = 0, sub = 0;
        double[] byMode = new double[3];
        for (JsonObject line : where("cart", "user", id(u))) {
            JsonObject it = item(s(line, "item"));
            if (it == null) continue;
            rows.add(cartRow(line, it, s(line, "qty"), s(line, "pay_mode")));
            if (toInt(s(it, "stock"), 0) == 0) continue;
            int q = toInt(s(line, "qty"), 1);
            mrp += num(f(it, "price")) * q;
            sub += num(f(it, "list_price")) * q;
            byMode[Math.max(0, PAY_LABELS.indexOf(s(line, "pay_mode")))] += num(f(it, "list_price")) * q;
        }
        if (rows.isEmpty()) return no("Your cart is empty");
        for (int i = 0; i < 3; i++) modes.add(o("pay_mode", PAY_KEYS.get(i), "total_sale", fmt(byMode[i])));
        return ok("product", rows, "pay_mode", modes, "count_address", String.valueOf(where("addresses", "user", id(u)).size()), "total_mrp", fmt(mrp),
                "disc_amt", fmt(mrp - sub), "sub_total", fmt(sub), "tax", "0", "delivery", fmt(delivery(sub)), "total_pay", fmt(sub + delivery(sub)), "cart_count", cartCount(u));
    }

    public JsonObject changePaymentStatus(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        JsonObject line = find("cart", "id", r.p("cart_item_id"), "user", id(u));
        if (line == null) return no("Cart item not found");
        int i = Math.max(PAY_LABELS.indexOf(r.p("pay_mode")), PAY_KEYS.indexOf(r.p("pay_mode")));
        if (i < 0) return no("Unknown payment mode");
        if (!pay(item(s(line, "item")), i).equals("1")) return no(PAY_LABELS.get(i) + " is not available for this item");
        line.addProperty("pay_mode", PAY_LABELS.get(i));
        return ok("message", "Payment mode updated");
    }

    public JsonObject getWishList(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : where("wishlist", "user", id(u))) if (item(s(w, "item")) != null) rows.add(cartRow(w, item(s(w, "item")), "1", ""));
        return rows.isEmpty() ? no("Your wish list is empty") : ok("product", rows);
    }

    JsonObject save(Req r, boolean on) {
        JsonObject u = me(r), it = item(r.p("product_id"));
        if (u == null) return no(SIGN_IN);
        if (it == null) return no("Product not found");
        JsonObject w = wished(u, it);
        if (on && w == null) a("wishlist").add(o("id", nextId("wishlist"), "user", id(u), "item", id(it)));
        if (!on && w != null) remove("wishlist", w);
        return ok("issaved", flag(on), "message", on ? "Saved to your wish list" : "Removed from your wish list");
    }

    public JsonObject saveProduct(Req r) { return save(r, !r.p("save_flag").equals("0")); }

    public JsonObject unsaveProduct(Req r) { return save(r, r.p("save_flag").equals("1")); }

    public JsonObject moveToWishList(Req r) {
        JsonObject u = me(r), it = item(r.p("product_id"));
        if (u == null) return no(SIGN_IN);
        if (it == null) return no("Product not found");
        if (cartLine(u, it) != null) remove("cart", cartLine(u, it));
        if (wished(u, it) == null) a("wishlist").add(o("id", nextId("wishlist"), "user", id(u), "item", id(it)));
        return ok("cart_count", cartCount(u), "message", "Moved to your wish list");
    }

    public JsonObject removeFromWishlist(Req r) {
        JsonObject w = find("wishlist", "id", r.p("item_id"));
        if (w == null) return no("This item is not in the wish list");
        remove("wishlist", w);
        return ok("message", "Removed from your wish list");
    }

    // ---- addresses and orders
    List<JsonObject> addresses(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : where("addresses", "user", id(u)))
            l.add(o("id", id(a), "name", s(a, "name"), "address", s(a, "address"), "land_mark", s(a, "land_mark"), "pincode", s(a, "pincode"), "phone", s(a, "phone")));
        return l;
    }

    public JsonObject getDeliveryAddressList(Req r) {
        JsonObject u = me(r);
        return u == null ? no(SIGN_IN) : ok("result", addresses(u));
    }

    public JsonObject deleteDeliveryAddressList(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        JsonObject ad = find("addresses", "id", r.p("address_id"), "user", id(u));
        if (ad == null) return no("Address not found");
        remove("addresses", ad);
        return ok("result", addresses(u), "message", "Address deleted");
    }

    JsonObject order(JsonObject u, String kind, String deal, JsonObject ad, double total, List<JsonObject> items) {
        String oid = nextId("orders");
        a("orders").add(o("id", oid, "user", id(u), "kind", kind, "deal", deal, "address", id(ad), "total", fmt(total), "created", now(), "items", items));
        notify(id(u), "Your order #" + oid + " has been placed.");
        return ok("order_id", oid, "cart_count", cartCount(u), "message", "Your order has been placed");
    }

    public JsonObject checkOut(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        JsonObject ad = find("addresses", "id", r.p("address_id"), "user", id(u));
        if (ad == null) return no("Select a delivery address");
        List<String> ids = strs(r.arr("product_ids")), qtys = strs(r.arr("qtys"));
        if (ids.isEmpty()) return no("Your cart is empty");
        List<JsonObject> lines = new ArrayList<>(), items = new ArrayList<>();
        List<Integer> qs = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject it = item(ids.get(i)), line = cartLine(u, it);
            if (line == null) return no("Item " + ids.get(i) + " is not in your cart");
            int q = i < qtys.size() ? toInt(qtys.get(i), 0) : toInt(s(line, "qty"), 1);
            if (q < 1 || q > toInt(s(it, "stock"), 0)) return no("Only " + s(it, "stock") + " left of " + stockName(it));
            lines.add(line);
            qs.add(q);
        }
        double total = 0;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i), it = item(s(line, "item"));
            it.addProperty("stock", String.valueOf(toInt(s(it, "stock"), 0) - qs.get(i)));
            total += num(f(it, "list_price")) * qs.get(i);
            items.add(o("item", id(it), "qty", String.valueOf(qs.get(i)), "price", f(it, "list_price"), "seller", f(it, "seller"), "status", "1", "pay_mode", s(line, "pay_mode")));
            remove("cart", line);
        }
        return order(u, "cart", "", ad, total + delivery(total), items);
    }

    public JsonObject checkOutDeal(Req r) {
        JsonObject u = me(r), d = find("deals", "id", r.p("deal_id"));
        if (u == null) return no(SIGN_IN);
        if (d == null) return no("Deal not found");
        if (!running(d)) return no("This deal has ended");
        JsonObject ad = find("addresses", "id", r.p("address_id"), "user", id(u));
        if (ad == null) return no("Select a delivery address");
        List<String> ids = strs(r.arr("stock_ids")), qtys = strs(r.arr("qtys")), allowed = strs(d.getAsJsonArray("stocks"));
        allowed.addAll(strs(d.getAsJsonArray("offers")));
        if (ids.isEmpty()) return no("Select at least one product");
        int q = qtys.isEmpty() ? 1 : toInt(qtys.get(0), 0), left = toInt(s(d, "qty_max"), 0);
        if (q < 1 || q > left) return no("Only " + left + " left in this deal");
        for (String sid : ids) {
            if (!allowed.contains(sid)) return no("Item " + sid + " is not part of this deal");
            if (q > toInt(s(item(sid), "stock"), 0)) return no("Only " + s(item(sid), "stock") + " left of " + stockName(item(sid)));
        }
        List<JsonObject> items = new ArrayList<>();
        for (String sid : ids) {
            item(sid).addProperty("stock", String.valueOf(toInt(s(item(sid), "stock"), 0) - q));
            items.add(o("item", sid, "qty", String.valueOf(q), "price", s(d, "offer_price"), "seller", s(d, "seller"), "status", "1"));
        }
        d.addProperty("qty_max", String.valueOf(left - q));
        return order(u, "deal", id(d), ad, num(r.p("cart_total")) > 0 ? num(r.p("cart_total")) : num(s(d, "offer_price")) * q, items);
    }

    public JsonObject putEnquiry(Req r) {
        JsonArray items = arr(r.obj("data"), "data");
        if (items.size() == 0) return no("Add at least one item to the enquiry");
        for (JsonObject it : objs(items)) if (s(it, "name").trim().isEmpty()) return no("Each item needs a name");
        if (find("addresses", "id", r.p("address_id")) == null) return no("Select a delivery address");
        String eid = nextId("enquiries");
        a("enquiries").add(o("id", eid, "user", r.p("user_id"), "seller", r.p("seller_id"), "address", r.p("address_id"), "items", items, "created", now(), "status", "0"));
        if (user(r.p("user_id")) != null) notify(r.p("user_id"), "Your enquiry #" + eid + " has been sent.");
        return ok("enquiry_id", eid, "message", "Your enquiry has been posted");
    }

    // ---- likes, follows and reviews
    public JsonObject likeProduct(Req r) {
        JsonObject u = me(r), it = item(r.p("product_id"));
        if (u == null) return no(SIGN_IN);
        String target = it != null ? id(parent(it)) : find("products", "id", r.p("product_id")) != null ? r.p("product_id") : "";
        if (target.isEmpty()) return no("Product not found");
        JsonObject row = find("likes", "user", id(u), "target", target);
        boolean on = r.p("like_flag").equals("1");
        if (on && row == null) a("likes").add(o("user", id(u), "target", target));
        if (!on && row != null) remove("likes", row);
        return ok("likes", String.valueOf(where("likes", "target", target).size()), "like_status", flag(on));
    }

    JsonObject follow(JsonObject u, String shop, String flag) {
        if (u == null) return no(SIGN_IN);
        if (seller(shop) == null) return no("Shop not found");
        JsonObject row = find("follows", "user", id(u), "seller", shop);
        boolean on = flag.equals("1");
        if (on && row == null) a("follows").add(o("user", id(u), "seller", shop));
        if (!on && row != null) remove("follows", row);
        return ok("total_likes", totalLikes(shop), "liked", flag(on), "message", on ? "Following " + s(seller(shop), "name") : "Unfollowed");
    }

    public JsonObject setFollow(Req r) { return follow(me(r), r.p("seller_reg_id"), r.p("follow_flag")); }

    public JsonObject likeSeller(Req r) { return follow(me(r), r.p("seller_id"), r.p("like_flag")); }

    JsonObject review(Req r, String kind, String target) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        String st = reviewStatus(u, kind, target);
        if (st.equals("2")) return no("You have already reviewed this");
        if (st.equals("0")) return no("Only buyers can review this");
        double v = num(r.p("rating"));
        if (v < 1 || v > 5) return no("Choose a rating from 1 to 5");
        String name = s(u, "name").isEmpty() ? r.p("user_name") : s(u, "name");
        a("reviews").add(o("kind", kind, "target", target, "user", id(u), "name", name, "rating", String.format(Locale.ROOT, "%.1f", v),
                "review", r.p("comment"), "date", now().substring(0, 10)));
        return ok("review_status", "2", "average", average(kind, target), "message", "Thank you for your review");
    }

    public JsonObject postProductRating(Req r) {
        JsonObject it = item(r.p("product_id")), p = it == null ? find("products", "id", r.p("product_id")) : parent(it);
        if (p == null) return no("Product not found");
        return review(r, isService(p) ? "service" : "product", id(p));
    }

    public JsonObject postServiceRating(Req r) {
        return isService(item(r.p("service_id"))) ? review(r, "service", r.p("service_id")) : no("Service not found");
    }

    public JsonObject postSellerRating(Req r) {
        return seller(r.p("seller_reg_id")) == null ? no("Shop not found") : review(r, "seller", r.p("seller_reg_id"));
    }

    public JsonObject postDealRating(Req r) {
        return find("deals", "id", r.p("deal_id")) == null ? no("Deal not found") : review(r, "deal", r.p("deal_id"));
    }

    // ---- shop pages
    JsonObject shop(Req r) { return seller(r.p("seller_reg_id")); }

    public JsonObject getAboutSeller(Req r) {
        JsonObject sel = shop(r);
        return sel == null ? no("Shop not found") : ok("seller", Collections.singletonList(sellerView(sel, me(r))));
    }

    public JsonObject getContactSeller(Req r) { return getAboutSeller(r); }

    List<JsonObject> offers(Req r, JsonObject sel, String cat) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : products(r, cat, id(sel), new JsonObject())) if (!discount(it).equals("0")) l.add(card(it, me(r)));
        return l;
    }

    public JsonObject getOfferSeller(Req r) {
        JsonObject sel = shop(r);
        if (sel == null) return no("Shop not found");
        List<JsonObject> offers = offers(r, sel, ""), cats = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject x : offers) if (seen.add(s(x, "cat_id"))) cats.add(o("cat_id", s(x, "cat_id"), "cat_name", s(x, "cat_name")));
        return ok("seller", Collections.singletonList(merge(sellerView(sel, me(r)), o("categoryoffer", cats, "offer", offers))));
    }

    public JsonObject getOfferCategoryWiseRefresh(Req r) {
        JsonObject sel = shop(r);
        return sel == null ? no("Shop not found") : ok("offer", offers(r, sel, r.p("cat_id")));
    }

    public JsonObject getPhotosSeller(Req r) {
        JsonObject sel = shop(r);
        if (sel == null) return no("Shop not found");
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject ph : objs(sel.getAsJsonArray("photos")))
            pics.add(o("id", "", "product_name", s(ph, "caption"), "description", s(ph, "caption"), "image", s(ph, "image"), "list_price", "", "cat_id", "", "link", ""));
        pics.addAll(cards(products(r, "", id(sel), new JsonObject()), me(r)));
        return ok("seller_photos", Collections.singletonList(merge(sellerView(sel, me(r)), o("product_pic", pics))));
    }

    JsonObject shopProducts(Req r, JsonObject sel, List<JsonObject> shown, int total) {
        return ok("seller_product_main", Collections.singletonList(merge(sellerView(sel, me(r)), o("seller_product", cards(shown, me(r))))), "total_count", String.valueOf(total));
    }

    /** Shop sort codes: "0" newest, "1" price low to high, "2" high to low, "3" popularity, "4" discount; "" none. */
    public JsonObject getProductSeller(Req r) {
        JsonObject sel = shop(r);
        if (sel == null) return no("Shop not found");
        JsonObject f = o("min_pr", r.p("min_price"), "max_pr", r.p("max_price"), "options", r.arr("options"), "features", r.arr("features"));
        List<JsonObject> l = sort(products(r, "", id(sel), f), String.valueOf(toInt(r.p("sort_type"), -1) + 1));
        return shopProducts(r, sel, l, l.size());
    }

    public JsonObject getProductSeller1(Req r) {
        JsonObject sel = shop(r);
        if (sel == null) return no("Shop not found");
        List<JsonObject> l = products(r, "", id(sel), new JsonObject());
        return shopProducts(r, sel, page(l, r.p("page"), PAGE), l.size());
    }

    public JsonObject getReviewSeller(Req r) {
        JsonObject sel = shop(r), u = me(r);
        if (sel == null) return no("Shop not found");
        String st = reviewStatus(u, "seller", id(sel));
        return ok("review_status", st, "seller", Collections.singletonList(merge(sellerView(sel, u), o("average", average("seller", id(sel)), "review_status", st,
                "rating_count", shares(id(sel)), "review", reviewList("seller", id(sel))))));
    }

    /** A shop's star rows 1 to 5 as its review tab reads them: {rating_score: percent of its reviews, count: n}. */
    JsonArray shares(String shop) {
        JsonArray a = new JsonArray();
        int all = reviews("seller", shop).size();
        for (int i = 1; i <= 5; i++) {
            int n = stars("seller", shop, i);
            a.add(o("rating_score", String.valueOf(all == 0 ? 0 : n * 100 / all), "count", String.valueOf(n)));
        }
        return a;
    }

    public JsonObject getSellerHome(Req r) {
        JsonObject sel = shop(r), u = me(r);
        if (sel == null) return no("Shop not found");
        // The strip opens the best products (by rating); section rows 0 and 1 open the top and the trending ones.
        List<JsonObject> all = products(r, "", id(sel), new JsonObject()), best = new ArrayList<>();
        best.add(o("title", "Top products", "value", cards(page(sort(new ArrayList<>(all), "4"), "0", PAGE), u)));
        best.add(o("title", "Trending", "value", cards(page(sort(new ArrayList<>(all), "likes"), "0", PAGE), u)));
        return ok("seller", Collections.singletonList(merge(sellerView(sel, u), o("top_best_product", cards(page(sort(all, "rating"), "0", PAGE), u),
                "best_deal", best, "top_banner", banners(id(sel))))));
    }

    JsonObject best(Req r, String shop, String order, String page) {
        if (seller(shop) == null) return no("Shop not found");
        List<JsonObject> l = sort(sort(products(r, "", shop, new JsonObject()), order), r.p("sort_type"));
        return ok("seller", cards(page == null ? l : page(l, page, PAGE), me(r)), "total_count", String.valueOf(l.size()));
    }

    public JsonObject getSellerBestProduct(Req r) { return best(r, r.p("seller_id"), "rating", null); }

    public JsonObject getSellerBestTopProduct(Req r) { return best(r, r.p("seller_reg_id"), "4", r.p("page")); }

    public JsonObject getSellerBestTrendingProduct(Req r) { return best(r, r.p("seller_reg_id"), "likes", r.p("page")); }

    // ---- search
    public JsonObject getSearchData(Req r) {
        String q = r.p("search_text").toLowerCase(Locale.ROOT);
        List<JsonObject> l = new ArrayList<>(), cats = new ArrayList<>();
        for (JsonObject it : products(r, r.p("cat_id"), r.p("brand_id"), new JsonObject()))
            if (has(q, f(it, "name"), f(it, "desc"), s(cat(f(it, "cat")), "name"), s(seller(f(it, "seller")), "name"))) l.add(it);
        for (JsonObject c : catsNear(r, r.p("cat_id").isEmpty() ? "30" : r.p("cat_id")))
            if (has(q, s(c, "cat_name"))) cats.add(o("cat_id", s(c, "cat_id"), "stock_name", s(c, "cat_name"), "image", s(c, "cat_icon")));
        if (l.isEmpty() && cats.isEmpty()) return no("No results for \"" + r.p("search_text") + "\"");
        return ok("category", cats, "result", cards(page(l, r.p("page"), PAGE), me(r)), "total_count", String.valueOf(l.size()));
    }

    /** type "1" products, "2" shops, "4" categories, "5" food; "3" or empty all. */
    public JsonObject getSearchResult(Req r) {
        String q = r.p("search_text").toLowerCase(Locale.ROOT), t = r.p("type");
        boolean all = t.isEmpty() || t.equals("3");
        List<JsonObject> res = new ArrayList<>();
        if (all || t.equals("1") || t.equals("5"))
            for (JsonObject it : products(r, t.equals("5") ? "4" : "", "", new JsonObject()))
                if (has(q, f(it, "name"), f(it, "desc"), s(cat(f(it, "cat")), "name"))) res.add(card(it, null));
        if (all || t.equals("2"))
            for (JsonObject sel : list("sellers"))
                if (near(sel, r) && has(q, s(sel, "name"), s(sel, "category"), s(sel, "location")))
                    res.add(o("type", "2", "reg_id", id(sel), "product_name", s(sel, "name"), "bus_name", s(sel, "name"), "bus_likes", totalLikes(id(sel)), "location_name", s(sel, "location"),
                            "cat_name", s(sel, "category"), "image", s(sel, "image")));
        if (all || t.equals("4"))
            for (JsonObject c : list("categories"))
                if (!id(c).equals("30") && !id(c).equals("40") && has(q, s(c, "name"))) res.add(o("type", "4", "cat_id", id(c), "product_name", s(c, "name"), "cat_name", s(c, "name"), "image", s(c, "icon")));
        return ok("result", page(res, r.p("page"), PAGE), "total_count", res.size());
    }

    // ---- news
    List<JsonObject> news(Req r, String cat) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : list("news")) if ((cat.isEmpty() || s(n, "cat").equals(cat)) && near(seller(s(n, "seller")), r)) l.add(newsView(n));
        l.sort(Comparator.comparing((JsonObject n) -> s(n, "time")).reversed());
        return l;
    }

    JsonObject newsMain(Req r, String cat) {
        List<JsonObject> l = news(r, cat), cats = new ArrayList<>();
        cats.add(o("cat_id", "", "cat_name", "All", "sub", new JsonArray()));
        for (JsonObject c : list("news_categories")) cats.add(o("cat_id", id(c), "cat_name", s(c, "name"), "sub", new JsonArray()));
        return ok("category", cats, "type1", page(l, "0", 3), "type2", l, "type3", l, "type4", page(l, r.p("page"), PAGE), "total_count", String.valueOf(l.size()));
    }

    public JsonObject getNewsDetails(Req r) { return newsMain(r, ""); }

    public JsonObject getNewsDetailsbyCategory(Req r) { return newsMain(r, r.p("cat_id")); }

    public JsonObject getNewsByid(Req r) {
        JsonObject n = find("news", "id", r.p("news_id"));
        if (n == null) return no("News not found");
        List<JsonObject> related = news(r, s(n, "cat"));
        related.removeIf(x -> id(x).equals(id(n)));
        return ok("result", Collections.singletonList(merge(newsView(n), o("list", related))));
    }

    // ---- notifications and quotations
    String unread(JsonObject u) { return u == null ? "0" : String.valueOf(where("notifications", "user", id(u), "status", "0").size()); }

    public JsonObject getNotification(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : where("notifications", "user", id(u))) {
            rows.add(0, o("id", id(n), "notification", s(n, "text"), "created", s(n, "created"), "status", s(n, "status")));
            n.addProperty("status", "1");
        }
        return ok("result", rows, "notif_count", "0");
    }

    public JsonObject postQutation(Req r) {
        JsonObject u = me(r), c = cat(r.p("cat_id"));
        if (u == null) return no(SIGN_IN);
        if (c == null) return no("Choose a category");
        if (r.p("requirement").isEmpty()) return no("Describe what you need");
        if (num(r.p("end_price")) > 0 && num(r.p("start_price")) > num(r.p("end_price"))) return no("The start price must not exceed the end price");
        String qid = nextId("quotations");
        a("quotations").add(o("id", qid, "user", id(u), "cat", id(c), "requirement", r.p("requirement"), "start_price", r.p("start_price"),
                "end_price", r.p("end_price"), "created", now(), "status", "0", "replies", new JsonArray()));
        return ok("quotation_id", qid, "message", "Your quotation has been posted");
    }

    public JsonObject getQutation(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : where("quotations", "user", id(u))) {
            boolean fresh = false;
            for (JsonObject rep : objs(q.getAsJsonArray("replies"))) fresh |= s(rep, "status").equals("0");
            rows.add(0, o("id", id(q), "reg_id", "", "cat_name", s(cat(s(q, "cat")), "name"), "requirements", s(q, "requirement"),
                    "message", "Rs." + s(q, "start_price") + " - Rs." + s(q, "end_price"), "created", s(q, "created"), "status", flag(!fresh),
                    "replies", String.valueOf(q.getAsJsonArray("replies").size())));
        }
        return ok("quotation_result", rows);
    }

    public JsonObject getQutationReplay(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : where("quotations", "user", id(u)))
            for (JsonObject rep : objs(q.getAsJsonArray("replies"))) {
                rows.add(0, o("reg_id", s(rep, "seller"), "cat_name", s(seller(s(rep, "seller")), "name"), "requirements", s(q, "requirement"),
                        "message", s(rep, "message"), "created", s(rep, "created"), "status", s(rep, "status")));
                rep.addProperty("status", "1");
            }
        return ok("quotation_result", rows);
    }

    // ---- screens added later: orders, enquiries, stores, feedback, addresses, filter lists, chat
    public JsonObject getMyOrders(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ord : where("orders", "user", id(u)))
            for (JsonObject it : objs(ord.getAsJsonArray("items"))) {
                JsonObject x = item(s(it, "item"));
                if (x == null) continue;
                rows.add(0, o("order_id", id(ord), "stock_id", id(x), "stock_name", stockName(x), "image", images(x).isEmpty() ? "" : images(x).get(0),
                        "qty", s(it, "qty"), "discount", discount(x), "sub_total", fmt(num(s(it, "price")) * toInt(s(it, "qty"), 1)), "status", s(it, "status"),
                        "created", s(ord, "created")));
            }
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "created")).reversed());
        return ok("result", rows);
    }

    public JsonObject getMyEnquiries(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : where("enquiries", "user", r.p("user_id")))
            rows.add(0, o("id", id(e), "created", s(e, "created"), "status", s(e, "status"), "data", e.get("items")));
        return ok("result", rows);
    }

    public JsonObject getMyStores(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fl : where("follows", "user", id(u))) if (seller(s(fl, "seller")) != null) rows.add(sellerView(seller(s(fl, "seller")), u));
        return ok("result", rows);
    }

    JsonObject note(Req r, String list, String field) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        if (r.p(field).isEmpty()) return no("Please write something first");
        String nid = nextId(list);
        a(list).add(o("id", nid, "user", id(u), "text", r.p(field), "created", now()));
        return ok("id", nid, "message", "Thank you, we have received it");
    }

    public JsonObject postFeedback(Req r) { return note(r, "feedback", "feedback"); }

    public JsonObject postIssue(Req r) { return note(r, "issues", "issue"); }

    public JsonObject saveDeliveryAddress(Req r) {
        JsonObject u = me(r);
        if (u == null) return no(SIGN_IN);
        if (r.p("name").isEmpty() || r.p("address").isEmpty() || r.p("pincode").isEmpty() || r.p("phone").isEmpty()) return no("Please fill in all fields");
        if (!r.p("pincode").matches("\\d{6}")) return no("Invalid pin code");
        if (r.p("phone").replaceAll("[^0-9]", "").length() < 10) return no("Invalid phone number");
        JsonObject ad;
        if (r.p("address_id").isEmpty()) a("addresses").add(ad = o("id", nextId("addresses"), "user", id(u)));
        else if ((ad = find("addresses", "id", r.p("address_id"), "user", id(u))) == null) return no("Address not found");
        merge(ad, o("name", r.p("name"), "address", r.p("address"), "land_mark", r.p("land_mark"), "pincode", r.p("pincode"), "phone", r.p("phone")));
        return ok("address_id", id(ad), "message", "Address saved");
    }

    public JsonObject getFilterSellers(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sel : list("sellers")) {
            if (!near(sel, r) || products(r, r.p("cat_id"), id(sel), new JsonObject()).isEmpty()) continue;
            double d;
            try { d = dist(sel, Double.parseDouble(r.p("lat")), Double.parseDouble(r.p("lon"))); } catch (Exception e) { d = 0; }
            rows.add(o("reg_id", id(sel), "bus_name", s(sel, "name"), "distance", String.format(Locale.ROOT, "%.1f", d)));
        }
        rows.sort(Comparator.comparingDouble((JsonObject x) -> num(s(x, "distance"))));
        return ok("result", rows);
    }

    /** item_type "0": the values of option item_id; "1": the values of feature item_id. */
    public JsonObject getFilterVariants(Req r) {
        JsonObject g = find(r.p("item_type").equals("1") ? "features" : "options", "id", r.p("item_id"));
        if (g == null) return no("Filter not found");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : objs(g.getAsJsonArray("variants")))
            rows.add(o("id", id(v), "name", s(v, "name"), "variants_name", s(v, "value").isEmpty() ? s(v, "name") : s(v, "value")));
        return ok("variants", rows);
    }

    public JsonObject getChat(Req r) {
        JsonObject u = me(r), sel = shop(r);
        if (u == null) return no(SIGN_IN);
        if (sel == null) return no("Shop not found");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : where("quotations", "user", id(u)))
            for (JsonObject rep : objs(q.getAsJsonArray("replies")))
                if (s(rep, "seller").equals(id(sel))) rows.add(o("message", s(rep, "message"), "sender", "seller", "created", s(rep, "created")));
        for (JsonObject c : where("chats", "user", id(u), "seller", id(sel)))
            rows.add(o("message", s(c, "text"), "sender", s(c, "from"), "created", s(c, "created")));
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "created")));
        return ok("chat", rows, "seller_name", s(sel, "name"), "crop_image", s(sel, "image"), "prof_image", s(u, "image"));
    }

    public JsonObject sendChat(Req r) {
        JsonObject u = me(r), sel = shop(r);
        if (u == null) return no(SIGN_IN);
        if (sel == null) return no("Shop not found");
        if (r.p("message").isEmpty()) return no("Type a message first");
        a("chats").add(o("id", nextId("chats"), "user", id(u), "seller", id(sel), "from", "user", "text", r.p("message"), "created", now()));
        return ok("message", "Sent");
    }
}
