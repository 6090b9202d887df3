/*
 * Serves every request through one HttpServer context. handle turns the raw path into a route key
 * by stripping the API prefix and version, so "/api/v3/cart/" becomes "cart" and
 * "/api/destinations/v1/address/check" becomes "dest/address/check". It also collects the query
 * into value lists per key, reads a JSON or multipart body, and finds the caller from the
 * X-Api-Authorization token. dispatch is synchronized and tries routes in the order routes()
 * registered them; the first whose pattern matches the whole key and whose method regex matches
 * runs, and a null result becomes {"status":"success"}. A key matched only under other methods
 * gets 405 and an unmatched key gets 404; an ApiError keeps its own status, and any other runtime
 * or I/O failure gets 400 with the exception text.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in, on this machine, for the outside services the app calls:
 * - the shop's backend REST API (ConnectionSettings.baseUrl: /api/{v}/..., /api/destinations/{v}/...,
 *   /api/voucher/{v}/..., /services/frontend-service/{v}/...), answered from its own in-memory
 *   state: the catalogue in catalogue.json, users and tokens, carts, addresses, time slots, checkout,
 *   orders, complaints, ratings, vouchers and credits, favourites, shopping lists, premium, baby club,
 *   notifications and recipes;
 * - the Firebase Realtime Database nodes ({path}/config.json, countries.json) and Remote Config fetch;
 * - the wallet-payment SDK's check and login endpoints (/welvavio/...);
 * - the marketing SDK's device API (/v7/devices...);
 * - one plain placeholder PNG for every image URL (/images/...).
 * Payment, sign-in providers, analytics and push are plain stand-ins: payments answer unpaid unless
 * a test calls setPaid(true).
 * Start: main() (port from the first argument or -Dsezamo.stub.port, default 8089, on 127.0.0.1)
 * or BackendStub.start(0) from a test; point the app at the printed URL with -Dsezamo.api.url.
 */
public final class BackendStub {
    static final ObjectMapper JSON = new ObjectMapper();
    static final Pattern PREFIX = Pattern.compile(
            "^/?(?:api/(destinations/|voucher/)?|services/frontend-service/)(?:v?\\d[\\w.]*(?:/|$))?");

    /** One parsed request: its groups from the route, query, JSON body and the caller. */
    static final class Req {
        String method, path;
        List<String> groups = new ArrayList<>();
        Map<String, List<String>> query = new HashMap<>();
        JsonNode body;
        User user;

        String g(int i) { return groups.get(i); }
        long id(int i) { return Long.parseLong(groups.get(i)); }
        String q(String k, String dflt) { List<String> v = query.get(k); return v == null || v.isEmpty() ? dflt : v.get(0); }
        List<String> qs(String k) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(k, List.of())) out.addAll(Arrays.asList(v.split(",")));
            return out;
        }
        String b(String field, String dflt) { JsonNode n = body == null ? null : body.findValue(field); return n == null || n.isNull() ? dflt : n.asText(); }
    }

    /** A reply: HTTP status and a JSON value (or raw bytes with their content type). */
    static final class Res {
        final int code; final Object body; final String type;
        Res(int code, Object body, String type) { this.code = code; this.body = body; this.type = type; }
    }

    record Route(String method, Pattern pattern, Function<Req, Object> handler) {}

    static final class User {
        long id; String email, password, name, phone = ""; boolean guest;
        double credits; boolean premium; boolean babyClub; boolean emailVerified; String premiumType;
        long premiumSince; // when the membership was paid for
        final Map<Long, Integer> cart = new LinkedHashMap<>();
        final Set<Long> favourites = new LinkedHashSet<>();
        final Set<Long> favouriteRecipes = new LinkedHashSet<>();
        final Set<Long> watchdog = new LinkedHashSet<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> children = new ArrayList<>();
        final List<Map<String, Object>> creditHistory = new ArrayList<>();
        final Set<String> usedVouchers = new LinkedHashSet<>();
        final Set<String> tutorialsShown = new LinkedHashSet<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        final List<Map<String, Object>> cards = new ArrayList<>();
        Map<String, Object> destination; Long slotId; Long reservedSlot;
        // the order's contact e-mail: the account's login e-mail stays as registered
        String contactEmail;
        final Set<String> lockedFilters = new LinkedHashSet<>();
        boolean creditsMessageSeen;
        String courierNote = ""; double tip; boolean reusableBags; String paymentType = "adyen_gateway"; String packaging = "PAPER_BAGS";
        final Map<String, JsonNode> preferences = new LinkedHashMap<>();
    }

    static final class Order {
        long id, userId; final Map<Long, Integer> items = new LinkedHashMap<>(); long created;
        long slotId, since; String note = "", payment, packaging; boolean warrantyOff; Integer rating; String hash;
        double goods, delivery, credits, tip; Map<String, Object> destination;
    }

    final JsonNode cat;
    final Map<Long, JsonNode> products = new LinkedHashMap<>();
    final Map<Long, JsonNode> categories = new LinkedHashMap<>();
    /** The pharmacy's products: found by the search's pharmacy collection only, out of the grocery lists. */
    final Map<Long, JsonNode> pharmacy = new LinkedHashMap<>();
    final Map<Long, JsonNode> recipes = new LinkedHashMap<>();
    final Map<Long, Integer> stock = new HashMap<>();
    final Map<Long, User> users = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> lists = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> claims = new LinkedHashMap<>();
    final Map<String, JsonNode> database = new HashMap<>();
    final Map<String, ObjectNode> devices = new HashMap<>();
    final List<JsonNode> sessions = new java.util.concurrent.CopyOnWriteArrayList<>();
    final List<JsonNode> logs = new java.util.concurrent.CopyOnWriteArrayList<>();
    final List<String> metrics = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Map<String, Map<String, Object>> messages = new java.util.concurrent.ConcurrentHashMap<>();
    final Set<String> readMessages = java.util.concurrent.ConcurrentHashMap.newKeySet();
    final Map<Long, Map<String, Object>> addresses = new HashMap<>();
    final Map<String, Integer> demands = new HashMap<>();
    final Map<String, Integer> pixels = new HashMap<>();
    final Map<String, String> walletTx = new HashMap<>();
    final AtomicLong ids = new AtomicLong(100);
    final List<Route> routes = new ArrayList<>();
    volatile boolean paid;
    volatile int lastSupportedVersion = 400;
    volatile long clockOffset;
    volatile String questionnaireForm = "profile-setup";
    HttpServer server;
    String url;
    byte[] png;

    public BackendStub() throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json is not on the class path");
            cat = JSON.readTree(in);
        }
        for (JsonNode p : cat.get("products")) { products.put(p.get("id").asLong(), p); stock.put(p.get("id").asLong(), p.get("stock").asInt()); }
        for (JsonNode c : cat.get("categories")) categories.put(c.get("id").asLong(), c);
        for (JsonNode p : cat.get("pharmacy")) { pharmacy.put(p.get("id").asLong(), p); stock.put(p.get("id").asLong(), p.get("stock").asInt()); }
        for (JsonNode r : cat.get("recipes")) recipes.put(r.get("id").asLong(), r);
        database.put("countries", cat.get("countries"));
        routes();
    }

    /** Starts a stand-in on 127.0.0.1 at the port (0 picks a free one) and returns its base URL. */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        stub.url = "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/";
        return stub;
    }

    public String url() { return url; }

    /** The devices the marketing SDK has registered, with what it last sent of each. */
    public List<JsonNode> devices() { return new ArrayList<>(devices.values()); }

    /** The session batches the marketing SDK has posted ({"session": {"events": [...]}}), oldest first. */
    public List<JsonNode> sessions() { return sessions; }

    /**
     * A marketing-SDK message that the device API serves from now on, by its id; an in-app one
     * ([type] "in_app") is also offered when the app comes to the foreground, until it is read.
     */
    public void addMessage(String id, String type, String title, String text) {
        messages.put(id, m("id", id, "type", type, "title", title, "text", text));
    }

    /** The ids of the messages the SDK has marked read. */
    public Set<String> readMessages() { return readMessages; }

    int unreadMessages() { return (int) messages.keySet().stream().filter(id -> !readMessages.contains(id)).count(); }

    /** The backend log entries the app has sent ({"level", "message", "data"}), oldest first. */
    public List<JsonNode> logs() { return logs; }

    /** The monetization events the app has posted, by their action ("click", "add-to-cart"), oldest first. */
    public List<String> metrics() { return metrics; }

    /** How often each tracking pixel was requested, by kind and id ("show/1001"). */
    public Map<String, Integer> pixels() { return pixels; }

    public void stop() { server.stop(0); }

    /** What a payment returns from now on: unpaid unless a test sets it. */
    public void setPaid(boolean paid) { this.paid = paid; }

    /** The oldest Android build the store config supports from now on (400 unless a test sets it). */
    public void setLastSupportedVersion(int version) { this.lastSupportedVersion = version; }

    /** How the homepage asks a new customer what they like from now on: inline (its default), "bottom-sheet" or "overlay". */
    public void setQuestionnaireForm(String form) { this.questionnaireForm = form; }

    /** The countries the store config offers from now on (a JSON array of {"id","group"}; the catalogue's unless a test sets them). */
    /** The offsets of the product searches asked so far, in order. */
    public List<Integer> searchOffsets() { return searchOffsets; }
    final List<Integer> searchOffsets = Collections.synchronizedList(new ArrayList<>());
    public void setCountries(String json) throws IOException { ((ObjectNode) cat).set("countries", JSON.readTree(json)); }

    /** Moves the stand-in's clock on (a test's way to let ordered slots pass and orders be delivered). */
    public void advanceClock(long millis) { clockOffset += millis; }

    long now() { return System.currentTimeMillis() + clockOffset; }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("sezamo.stub.port", 8089);
        System.out.println(start(port).url());
    }

    // ---- plumbing ----

    void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            Matcher pm = PREFIX.matcher(raw);
            r.path = pm.find() ? ("destinations/".equals(pm.group(1)) ? "dest/" : "") + raw.substring(pm.end()) : raw.substring(1);
            r.path = r.path.replaceAll("/+$", "");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                r.query.computeIfAbsent(dec(p[0]), k -> new ArrayList<>()).add(p.length > 1 ? dec(p[1]) : "");
            }
            byte[] in = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = in.length > 0 && (ct == null || ct.contains("json")) ? JSON.readTree(in) : null;
            if (ct != null && ct.startsWith("multipart/")) r.body = multipart(in, ct.replaceFirst(".*boundary=", ""));
            String auth = ex.getRequestHeaders().getFirst("X-Api-Authorization");
            if (auth != null) { Long uid = tokens.get(auth.replaceFirst("^token ", "")); r.user = uid == null ? null : users.get(uid); }
            res = dispatch(r);
        } catch (ApiError e) {
            res = new Res(e.code, err(e.code, e.getMessage()), null);
        } catch (RuntimeException | IOException e) {
            res = new Res(400, err(400, String.valueOf(e)), null);
        }
        byte[] out = res.body instanceof byte[] b ? b : JSON.writeValueAsBytes(res.body);
        ex.getResponseHeaders().set("Content-Type", res.type != null ? res.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    synchronized Res dispatch(Req r) {
        boolean pathSeen = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathSeen = true;
            if (!r.method.matches(route.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.groups.add(m.group(i));
            Object out = route.handler.apply(r);
            return out instanceof Res res ? res : new Res(200, out == null ? Map.of("status", "success") : out, null);
        }
        throw new ApiError(pathSeen ? 405 : 404, r.method + " " + r.path + " is not served");
    }

    /** The text parts of a multipart form as a JSON object; file parts are counted under "files". */
    static ObjectNode multipart(byte[] in, String boundary) {
        ObjectNode out = JsonNodeFactory.instance.objectNode();
        int files = 0;
        for (String part : new String(in, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (part.substring(0, split).contains("filename=")) files++;
            else if (name.find()) out.put(name.group(1), part.substring(split + 4).replaceFirst("\r\n$", "").replaceAll("^\"|\"$", ""));
        }
        out.put("files", files);
        return out;
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    static Map<String, Object> err(int code, String message) {
        return m("status", "error", "error", m("code", code, "type", "error", "message", message));
    }

    /** An ordered map from key, value pairs; null values are kept out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    void on(String method, String path, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    User user(Req r) {
        if (r.user == null) throw new ApiError(401, "not logged in");
        return r.user;
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    Map<String, Object> full(double amount) { return m("full", round(amount), "currency", cat.get("currency").asText()); }

    Map<String, Object> searchItem(long id) {
        return m("id", id, "sale_type", product(id).get("sale").asInt() > 0 ? "sale" : "none", "impressionId", "search-" + id);
    }

    Map<String, Object> price(double amount) { return m("amount", round(amount), "currency", cat.get("currency").asText()); }

    JsonNode product(long id) {
        JsonNode p = products.containsKey(id) ? products.get(id) : pharmacy.get(id);
        if (p == null) throw new ApiError(404, "no product " + id);
        return p;
    }

    /** The price a unit of the product sells at now (after its sale percentage). */
    double unitPrice(long id) {
        JsonNode p = product(id);
        return round(p.get("price").asDouble() * (100 - p.get("sale").asInt()) / 100.0);
    }

    String image(String what, long id) { return url + "images/" + what + "/" + id + ".png"; }

    // ---- shapes ----

    Map<String, Object> productTile(long id, User u) {
        JsonNode p = product(id);
        int sale = p.get("sale").asInt(), inStock = stock.get(id);
        List<Object> sales = sale == 0 ? List.of() : List.of(m("id", (int) id * 10, "type", "sale", "discountPercentage", sale,
                "active", true, "remaining", inStock, "price", full(unitPrice(id)), "originalPrice", full(p.get("price").asDouble())));
        return m("productId", id, "productName", p.get("name").asText(), "mainCategoryId", p.get("categoryId").asLong(),
                "categories", categoryPath(p.get("categoryId").asLong()), "imgPath", image("product", id),
                "unit", p.get("unit").asText(), "textualAmount", p.get("textualAmount").asText(),
                "price", full(unitPrice(id)), "pricePerUnit", full(unitPrice(id)), "originalPrice", full(p.get("price").asDouble()),
                "sales", sales, "maxBasketAmount", inStock, "maxBasketAmountReason", "AVAILABLE", "brand", p.get("brand").asText(),
                "inStock", inStock > 0, "unavailabilityReason", inStock > 0 ? null : "sold out", "archived", false, "premiumOnly", false,
                "favourite", u != null && u.favourites.contains(id), "watchDogActive", u != null && u.watchdog.contains(id),
                "watchDogEnabled", inStock == 0);
    }

    List<Object> categoryPath(long id) {
        List<Object> out = new ArrayList<>();
        for (JsonNode c = categories.get(id); c != null; c = categories.get(c.get("parentId").asLong()))
            out.add(0, m("id", c.get("id").asInt(), "name", c.get("name").asText(), "nameLong", c.get("name").asText()));
        for (int i = 0; i < out.size(); i++) ((Map<String, Object>) out.get(i)).put("level", i);
        return out;
    }

    Map<String, Object> productBase(long id) {
        JsonNode p = product(id);
        return m("id", id, "name", p.get("name").asText(), "mainCategoryId", p.get("categoryId").asLong(), "unit", p.get("unit").asText(),
                "textualAmount", p.get("textualAmount").asText(), "badges", p.get("sale").asInt() > 0
                        ? List.of(m("type", "discount", "title", "-" + p.get("sale").asInt() + " %")) : List.of(),
                "archived", false, "premiumOnly", false, "canBeFavorite", true, "brand", p.get("brand").asText(),
                "images", List.of(image("product", id)), "countries", List.of(), "weightedItem", "kg".equals(p.get("unit").asText()),
                "packageRatio", 1.0, "sellerId", 1, "attachments", p.has("leaflet")
                        ? List.of(m("type", "pharmacy_leaflet", "link", url + "documents/leaflet-" + id + ".pdf", "text", p.get("leaflet").asText())) : List.of(),
                "information", List.of());
    }

    Map<String, Object> productPrices(long id) {
        return m("productId", id, "price", price(product(id).get("price").asDouble()), "pricePerUnit", price(product(id).get("price").asDouble()),
                "sales", product(id).get("sale").asInt() > 0 ? List.of(m("id", id * 10, "type", "sale", "triggerAmount", 1, "price", price(unitPrice(id)),
                        "pricePerUnit", price(unitPrice(id)), "badges", List.of(), "validTill", null, "active", true, "bundleId", null)) : List.of());
    }

    Map<String, Object> productStock(long id) {
        int n = stock.get(product(id).get("id").asLong());
        return m("productId", id, "unavailabilityReason", n > 0 ? null : "sold out", "preorderEnabled", false, "maxBasketAmount", n,
                "maxBasketAmountReason", "AVAILABLE", "sales", List.of(m("id", id * 10, "amount", n, "unlimitedAmount", false)),
                "inStock", n > 0);
    }

    Map<String, Object> userData(long id, User u) {
        List<Long> inLists = new ArrayList<>();
        for (Map<String, Object> l : lists.values())
            if (u != null && ((Long) l.get("ownerId")) == u.id && ((Map<?, ?>) l.get("items")).containsKey(id)) inLists.add((Long) l.get("id"));
        return m("productId", id, "shoppingListIds", inLists, "favorite", u != null && u.favourites.contains(id),
                "watchDogActive", u != null && u.watchdog.contains(id), "shoppingRoutine", false);
    }

    Map<String, Object> userDto(User u, String token) {
        return m("id", u.id, "email", u.email, "name", u.name, "phone", u.phone, "has_saved_card", false, "creditsDecimal", round(u.credits),
                "guestUserDTO", m("guest", u.guest), "access_token", token == null ? null : m("token", token,
                        "expiration", new java.text.SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.US).format(new java.util.Date(now() + 3_600_000))),
                "labels", u.premium ? List.of("premium") : List.of(), "favourites", favourites(u).get("favourites"), "reusableBags", u.reusableBags,
                "benefits", List.of(m("type", "premium", "active", u.premium), m("type", "baby_club", "active", u.babyClub)),
                "premium", m("active", u.premium, "wasActive", u.premiumType != null, "premiumMembershipType", u.premium ? (u.premiumType.startsWith("YEARLY") ? "YEARLY" : "MONTHLY") : "NONE",
                        "premiumType", u.premium ? "PAID" : "NONE", "premiumProfileEnabled", u.premium, "premiumLimits", m("unlimited", u.premium),
                        "premiumSince", u.premiumSince, "premiumUntil", 0, "recurrentPaymentDate", u.premium ? u.premiumSince + (u.premiumType.startsWith("YEARLY") ? 365 : 30) * 86_400_000L : 0),
                "timeSlotReservation", reservation(u), "salutation", u.name);
    }

    Map<String, Object> cartItem(long pid, int amount) {
        int available = stock.getOrDefault(pid, 0);
        return m("type", "success", "productId", pid, "amount", amount, "saleId", pid * 10, "available", available,
                "saleType", product(pid).get("sale").asInt() > 0 ? "sale" : "none", "result", amount <= available ? "success" : "error",
                "message", amount <= available ? null : "only " + available + " available", "categoryId", product(pid).get("categoryId").asLong());
    }

    Map<String, Object> cart(User u) {
        List<Object> items = new ArrayList<>();
        u.cart.forEach((pid, amount) -> items.add(cartItem(pid, amount)));
        return m("status", "success", "cartId", u.id, "store", m("storeId", 1, "zoneId", 1, "type", "IXLATIA"),
                "destination", u.destination, "items", items);
    }

    double goods(Map<Long, Integer> items) {
        double sum = 0;
        for (Map.Entry<Long, Integer> e : items.entrySet()) sum += unitPrice(e.getKey()) * e.getValue();
        return round(sum);
    }

    double delivery(double goods) { return goods == 0 || goods >= cat.get("freeDeliveryFrom").asDouble() ? 0 : cat.get("deliveryPrice").asDouble(); }

    Map<String, Object> priceComposition(User u) {
        double goods = goods(u.cart), delivery = u.premium ? 0 : delivery(goods), credits = u.paymentType.equals("credits") ? Math.min(u.credits, goods + delivery) : 0;
        double bags = u.reusableBags ? 2.0 : 0;
        return m("goods", price(goods), "delivery", price(delivery), "creditsUsed", price(credits), "courierTip", price(u.tip),
                "reusableBagsDeposit", price(bags), "total", price(goods + delivery + u.tip + bags - credits));
    }

    /** A cart item as the review shows it: with the product's name, amount text, image and price. */
    Map<String, Object> reviewItem(long pid, int amount) {
        Map<String, Object> out = cartItem(pid, amount);
        JsonNode p = product(pid);
        out.put("name", p.get("name").asText());
        out.put("textualAmount", p.get("textualAmount").asText());
        out.put("weightVariations", "kg".equals(p.get("unit").asText()));
        out.put("imageUrl", image("product", pid));
        // the piece's price ("item") and the line's ("total")
        out.put("priceComposition", m("item", price(unitPrice(pid)), "total", price(unitPrice(pid) * amount)));
        return out;
    }

    Map<String, Object> cartReview(User u) {
        Map<String, Object> out = cart(u);
        List<Object> items = new ArrayList<>();
        // more pieces than the stock holds: a conflict, none in stock PRODUCT_UNAVAILABLE, else LIMITED_INVENTORY
        Map<String, List<Object>> conflicts = new LinkedHashMap<>();
        u.cart.forEach((pid, amount) -> {
            int available = stock.getOrDefault(pid, 0);
            if (amount <= available) items.add(reviewItem(pid, amount));
            else conflicts.computeIfAbsent(available == 0 ? "PRODUCT_UNAVAILABLE" : "LIMITED_INVENTORY", k -> new ArrayList<>()).add(reviewItem(pid, amount));
        });
        out.put("items", items);
        List<Object> conflictList = new ArrayList<>();
        conflicts.forEach((type, list) -> conflictList.add(m("type", type, "items", list)));
        out.put("conflicts", conflictList);
        out.put("priceComposition", priceComposition(u));
        out.put("minimalOrder", price(cat.get("minimalOrder").asDouble()));
        out.put("freeDeliveryRemaining", price(Math.max(0, cat.get("freeDeliveryFrom").asDouble() - goods(u.cart))));
        return out;
    }

    /** Slots: ids are day * 100 + hour from today; the capacity falls with the orders already in it. */
    List<Map<String, Object>> slots(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        long day0 = now() / 86_400_000L * 86_400_000L;
        for (int d = 0; d < cat.get("slotDays").asInt(); d++)
            for (JsonNode h : cat.get("slotHours")) {
                long id = (long) (d + 1) * 100 + h.asInt(), since = day0 + d * 86_400_000L + h.asLong() * 3_600_000L;
                if (since < now()) continue;
                long taken = orders.values().stream().filter(o -> o.since == since).count();
                int free = (int) Math.max(0, 100 - taken * 25);
                out.add(m("slotId", id, "day", d, "hour", h.asInt(), "since", slotTime(since), "till", slotTime(since + 2 * 3_600_000L),
                        "timeSlotCapacityDTO", m("totalFreeCapacityPercent", free, "capacityMessage", free == 0 ? "full" : null),
                        "capacity", List.of("RED", "ORANGE", "YELLOW", "LIGHT_GREEN", "GREEN").get(Math.min(4, free / 25)), "price", price(delivery(goods(u.cart))), "type", "ON_TIME",
                        "premium", false, "eco", h.asInt() == 12, "timeWindow", h.asInt() + ":00-" + (h.asInt() + 2) + ":00",
                        "timeSlotReservationDTO", m("enabled", true, "duration", 60L, "selected", u.reservedSlot != null && u.reservedSlot == id)));
            }
        return out;
    }

    long slotSince(long slotId) {
        slot(slotId, new User());
        return now() / 86_400_000L * 86_400_000L + (slotId / 100 - 1) * 86_400_000L + (slotId % 100) * 3_600_000L;
    }

    static String slotTime(long millis) { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis)); }

    String contactEmail(User u) {
        return u.contactEmail != null ? u.contactEmail : u.email;
    }

    Map<String, Object> reservation(User u) {
        Map<String, Object> slot = openSlot(u.reservedSlot, u);
        return m("active", slot != null, "enabledForUser", !u.guest, "newForPremium", false, "userTimeSlotReservationDetail", slot == null ? null
                : m("slotId", u.reservedSlot, "slotType", "ON_TIME", "dayAndTimeWindow", slot.get("since") + " " + slot.get("timeWindow"), "duration", 60));
    }

    Map<String, Object> slotsData(User u) {
        List<Object> days = new ArrayList<>();
        Map<Integer, Map<String, List<Object>>> byDay = new LinkedHashMap<>();
        for (Map<String, Object> s : slots(u))
            byDay.computeIfAbsent((Integer) s.get("day"), d -> new LinkedHashMap<>())
                    .computeIfAbsent(String.valueOf(s.get("hour")), h -> new ArrayList<>()).add(s);
        Map<String, Object> restrictions = restrictions(u);
        byDay.forEach((d, hours) -> days.add(m("label", d == 0 ? "Today" : d == 1 ? "Tomorrow" : "In " + d + " days", "slots", hours, "hasEcoSlot", true,
                "restrictionMessageSummary", restrictions)));
        return m("availabilityDays", days, "announcements", List.of(), "deliveryRegions", false,
                "thresholds", m("levels", List.of(m("threshold", cat.get("freeDeliveryFrom").asInt(), "price", price(0))), "message", null),
                "preselectedSlots", List.of());
    }

    /**
     * The restriction the cart's restricted products (catalogue "restrictedProducts": product id to
     * message) put on each day's slots, each product removable or kept; null while the cart holds none.
     */
    Map<String, Object> restrictions(User u) {
        List<Object> products = new ArrayList<>();
        String message = null;
        for (Long pid : u.cart.keySet()) {
            JsonNode restriction = cat.path("restrictedProducts").get(String.valueOf(pid));
            if (restriction == null) continue;
            message = restriction.asText();
            products.add(m("productId", pid, "orderFieldId", pid, "name", product(pid).get("name").asText(),
                    "description", product(pid).get("textualAmount").asText(), "actions", List.of("REMOVE", "KEEP")));
        }
        return products.isEmpty() ? null : m("title", "Some products limit your delivery", "messages", List.of(m("message", message, "products", products)));
    }

    /** The slot if it is still open, else null (a chosen or reserved slot can pass). */
    Map<String, Object> openSlot(Long id, User u) {
        for (Map<String, Object> s : slots(u)) if (s.get("slotId").equals(id)) return s;
        return null;
    }

    Map<String, Object> slot(long id, User u) {
        Map<String, Object> s = openSlot(id, u);
        if (s == null) throw new ApiError(404, "no open slot " + id);
        return s;
    }

    /**
     * The order review's agreements: on top the optional news consent, at the bottom the terms of
     * sale, which the customer must check to order, a note and an announcement. None is checked until
     * the app checks it.
     */
    static final Map<String, Object> AGREEMENTS = m(
            "top", m("background", "white", "blocks", List.of(m("background", "white", "items", List.of(
                    m("id", "news", "companyId", 1, "title", "Newsletter", "label", "Send me news and offers by e-mail",
                            "mandatory", false, "checkbox", true, "checked", false))))),
            "bottom", m("background", "white", "blocks", List.of(m("background", "white", "items", List.of(
                    m("id", "terms", "companyId", 1, "label", "I agree to the terms of sale", "mandatory", true, "checkbox", true, "checked", false),
                    m("id", "privacy", "companyId", 1, "label", "We process your data as our privacy policy says.",
                            "mandatory", false, "checkbox", false, "checked", false),
                    m("id", "handover", "companyId", 1, "title", "Handover", "label", "Someone must take the order over at the door.",
                            "mandatory", false, "checkbox", false, "checked", false, "type", "informative"))))));

    Map<String, Object> orderReview(User u) {
        double goods = goods(u.cart);
        Map<String, Object> slot = openSlot(u.slotId, u);
        boolean point = u.destination != null && "point".equals(u.destination.get("type"));
        List<Object> methods = List.of("adyen_gateway", "cash", "card_on_place", "welvavio", "account_to_account", "credits").stream()
                .map(t -> (Object) m("paymentMethod", t, "enabled", !t.equals("credits") || u.credits >= goods, "disableReason", !t.equals("credits") || u.credits >= goods ? null : "not enough credits")).toList();
        return m("status", "success", "orderReview", m("orderId", u.id, "agreements", AGREEMENTS, "sections", m(
                "address", m("valid", u.destination != null, "enabled", true, "id", u.destination == null ? 0 : u.destination.get("id"),
                        "deliveryPointId", point ? u.destination.get("id") : 0, "deliveryType", point ? "DELIVERY_POINT" : "COURIER", "destination", u.destination,
                        "availableDeliveryTypes", List.of("COURIER", "DELIVERY_POINT"), "summary", u.destination == null ? null : u.destination.get("name")),
                "calculation", m("valid", goods >= cat.get("minimalOrder").asDouble(), "enabled", true, "priceComposition", priceComposition(u),
                        "applicableCreditsDecimal", round(Math.min(u.credits, goods))),
                "contacts", m("valid", contactEmail(u) != null && !u.phone.isEmpty(), "enabled", true, "name", u.name, "email", contactEmail(u), "phone", u.phone,
                        "billingAllowed", true, "useCompanyContact", false, "gdprAccepted", true, "summary", u.name + ", " + u.phone),
                "packaging", m("valid", true, "enabled", true, "selectedPackaging", u.packaging, "summary", u.packaging,
                        "availablePackaging", List.of(m("type", "PAPER_BAGS", "enabled", true, "title", "Paper bags"),
                                m("type", "REUSABLE_BAGS", "enabled", true, "title", "Reusable bags", "deposit", price(2.0)))),
                "courier", m("valid", true, "enabled", !point, "callOnArrival", false, "tipAllowed", !point, "tip", u.tip, "note", u.courierNote,
                        "tips", List.of(0, 5, 10).stream().map(t -> m("textFormat", t + " " + cat.get("currency").asText(), "price", price(t))).toList()),
                "others", m("valid", true, "enabled", true),
                "payment", m("valid", true, "enabled", true, "selectedPaymentMethod", u.paymentType, "useRememberedCard", false, "rememberCard", false,
                        "availablePaymentMethods", methods, "summary", u.paymentType, "paymentMessages", "account_to_account".equals(u.paymentType)
                                ? List.of(m("text", "The order is packed once the bank confirms the payment.", "severity", "INFO")) : List.of()),
                "timeslot", m("valid", slot != null, "enabled", true, "slotId", u.slotId, "slotType", "ON_TIME",
                        "summary", slot == null ? null : slot.get("since") + " " + slot.get("timeWindow"), "price", slot == null ? null : slot.get("price")))));
    }

    boolean delivered(Order o) { return now() > o.since + 7_200_000L; }

    static final List<String> PAYMENT_CODES = List.of("", "adyen_gateway", "cash", "credits", "voucher", "welvavio", "bill", "free", "card_on_place");

    Map<String, Object> order(Order o) {
        Map<String, Object> s = m("goods", price(o.goods), "delivery", price(o.delivery), "creditsUsed", price(o.credits),
                "courierTip", price(o.tip), "total", price(o.goods + o.delivery + o.tip - o.credits));
        boolean done = delivered(o), point = o.destination != null && "point".equals(o.destination.get("type"));
        return m("id", o.id, "itemsCount", o.items.values().stream().mapToInt(Integer::intValue).sum(), "orderTime", o.created,
                "priceComposition", s, "deliverySlot", m("id", o.slotId, "type", "ON_TIME", "since", o.since, "till", o.since + 7_200_000L),
                "state", done ? "DELIVERED" : "UPCOMING", "deliveryType", point ? "DELIVERY_POINT" : "COURIER", "payment", Math.max(1, PAYMENT_CODES.indexOf(o.payment)),
                "address", o.destination == null ? null : o.destination.get("name"), "deliveryNote", o.note,
                "availableActions", done ? List.of("ONLINE_COMPLAINT", "REPEAT_ORDER") : List.of("DELIVERY_TIME_CHANGE", "REPEAT_ORDER", "NOTE_CHANGE"),
                "items", o.items.entrySet().stream().map(e -> m("id", e.getKey(), "name", product(e.getKey()).get("name").asText(), "amount", e.getValue(),
                        "unit", product(e.getKey()).get("unit").asText(), "images", List.of(image("product", e.getKey())),
                        "priceComposition", m("unit", price(unitPrice(e.getKey())), "total", price(unitPrice(e.getKey()) * e.getValue())), "compensated", false)).toList(),
                "documents", done ? List.of(m("type", "ORDER_INVOICE", "title", "Invoice " + o.id, "link", url + "documents/" + o.hash + ".pdf")) : List.of(),
                "rating", o.rating);
    }

    Order order(Req r, int group) {
        Order o = orders.get(r.id(group));
        if (o == null || o.userId != user(r).id) throw new ApiError(404, "no order " + r.g(group));
        return o;
    }

    Map<String, Object> list(long id, User u) {
        Map<String, Object> l = lists.get(id);
        if (l == null || ((Long) l.get("ownerId")) != u.id) throw new ApiError(404, "no shopping list " + id);
        Map<Long, Integer> items = (Map<Long, Integer>) l.get("items");
        String routine = (String) l.get("routine");
        return m("id", id, "type", routine == null ? "GENERAL" : "ROUTINE", "name", l.get("name"),
                "settings", m("repeatInterval", routine, "removedFromCart", false), "actions", List.of("RENAME", "DELETE", "CONVERT_TO_ROUTINE", "SHARE"),
                "products", items.entrySet().stream().map(e -> m("productId", e.getKey(), "amount", e.getValue(), "available", stock.get(e.getKey()) >= e.getValue())).toList(),
                "readOnly", false, "shared", l.get("shareCode") != null);
    }

    /** The list name a create or rename sends; a blank one is refused with the message the sheet shows under its field. */
    static String listName(Req r) {
        String name = r.b("name", "");
        if (name.isBlank()) throw new ApiError(422, "Enter a name for the list");
        return name;
    }

    Map<Long, Integer> listItems(long id, User u) { list(id, u); return (Map<Long, Integer>) lists.get(id).get("items"); }

    Map<String, Object> newList(User u, String name, Map<Long, Integer> items) {
        long id = ids.incrementAndGet();
        lists.put(id, m("id", id, "ownerId", u.id, "name", name, "items", new LinkedHashMap<>(items), "shareCode", null, "routine", null));
        return list(id, u);
    }

    List<Long> ingredients(long recipeId) {
        List<Long> out = new ArrayList<>();
        recipes.get(recipeId).get("ingredients").forEach(i -> out.add(i.asLong()));
        return out;
    }

    /** A recipe's summary (ChefRecipeDto). */
    Map<String, Object> recipeSummary(long id, User u) {
        JsonNode r = recipes.get(id);
        if (r == null) throw new ApiError(404, "no recipe " + id);
        return m("id", id, "name", r.get("name").asText(), "image", image("recipe", id), "duration", r.get("minutes").asInt(),
                "isFavorite", u != null && u.favouriteRecipes.contains(id), "isNew", id == recipes.keySet().stream().mapToLong(Long::longValue).max().orElse(0),
                "isBestSeller", false, "isRecipeOfTheDay", id == recipes.keySet().stream().skip(now() / 86_400_000L % recipes.size()).findFirst().orElse(0L),
                "hasAllIngredientsAvailable", ingredients(id).stream().allMatch(i -> stock.get(i) > 0),
                "isBoughtRecently", u != null && orders.values().stream().anyMatch(o -> o.userId == u.id && ingredients(id).stream().anyMatch(o.items::containsKey)),
                "type", "SYSTEM");
    }

    /** A recipe's detail: the summary with its ingredients (one per product), steps and servings. */
    Map<String, Object> recipe(long id, User u) {
        Map<String, Object> out = recipeSummary(id, u);
        List<Long> ing = ingredients(id);
        out.put("image", m("srcset", m("big", image("recipe", id), "small", image("recipe", id))));
        List<Object> tags = new ArrayList<>();
        recipes.get(id).get("tags").forEach(t -> tags.add(m("slug", t.asText(), "label", t.asText())));
        out.put("tags", tags);
        out.put("ingredients", List.of(m("name", "Ingredients", "position", 0, "items", ing.stream().map(p -> m("ingredientId", p, "ingredientName", product(p).get("name").asText(),
                "name", product(p).get("textualAmount").asText() + " " + product(p).get("name").asText(), "imgPath", image("product", p),
                "categoryName", categories.get(product(p).get("categoryId").asLong()).get("name").asText(), "position", ing.indexOf(p),
                "productsCount", inCategory(product(p).get("categoryId").asLong(), List.of(), null).size())).toList())));
        out.put("directions", List.of(m("name", "Directions", "steps", ing.stream().map(p -> m("stepNumber", ing.indexOf(p) + 1, "name", "Step " + (ing.indexOf(p) + 1),
                "content", "Add the " + product(p).get("name").asText().toLowerCase(Locale.ROOT))).toList())));
        out.put("servings", List.of(m("default", true, "name", "2 servings")));
        return out;
    }

    List<Object> recipeList(List<Long> ids, int limit, User u) {
        return ids.stream().limit(limit).map(id -> (Object) recipeSummary(id, u)).toList();
    }

    Set<String> tags() {
        Set<String> tags = new LinkedHashSet<>();
        recipes.values().forEach(x -> x.get("tags").forEach(t -> tags.add(t.asText())));
        return tags;
    }

    List<Long> withTags(List<String> slugs) {
        return recipes.values().stream().filter(x -> slugs.stream().allMatch(t -> x.get("tags").toString().contains("\"" + t + "\"")))
                .map(x -> x.get("id").asLong()).toList();
    }

    List<Object> attributes(Set<String> tags, List<String> selected) {
        return tags.stream().map(t -> (Object) m("name", t, "slug", t, "link", "groceryapp://chef?tags=" + t, "totalHits", withTags(List.of(t)).size(),
                "isSelected", selected.contains(t))).toList();
    }

    /** Products whose name, brand or category name hold every word of the query (case ignored). */
    List<Long> search(String query, List<String> filters) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Long> out = new ArrayList<>();
        for (JsonNode p : products.values()) {
            String text = (p.get("name").asText() + " " + p.get("brand").asText() + " "
                    + categories.get(p.get("categoryId").asLong()).get("name").asText()).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all && matchesFilters(p, filters)) out.add(p.get("id").asLong());
        }
        return out;
    }

    boolean matchesFilters(JsonNode p, List<String> filters) {
        for (String filter : filters) {
            String f = filter.replaceFirst("^tags:", "");
            if (f.equals("in-stock") && stock.get(p.get("id").asLong()) == 0) return false;
            if (f.equals("sale") && p.get("sale").asInt() == 0) return false;
            if (f.startsWith("brand:") && !p.get("brand").asText().equalsIgnoreCase(f.substring(6))) return false;
            if (f.startsWith("category:") && !categoryPath(p.get("categoryId").asLong()).stream().anyMatch(c -> String.valueOf(((Map<?, ?>) c).get("id")).equals(f.substring(9)))) return false;
        }
        return true;
    }

    List<Long> inCategory(long catId, List<String> filters, String sort) {
        List<Long> out = new ArrayList<>();
        for (JsonNode p : products.values()) {
            boolean under = false;
            for (JsonNode c = categories.get(p.get("categoryId").asLong()); c != null && !under; c = categories.get(c.get("parentId").asLong()))
                under = c.get("id").asLong() == catId;
            if ((catId == 0 || under) && matchesFilters(p, filters)) out.add(p.get("id").asLong());
        }
        return sorted(out, sort);
    }

    List<Long> sorted(List<Long> ids, String sort) {
        List<Long> out = new ArrayList<>(ids);
        switch (sort == null ? "" : sort) {
            case "price-asc", "unit-price-asc" -> out.sort((a, b) -> Double.compare(unitPrice(a), unitPrice(b)));
            case "price-desc" -> out.sort((a, b) -> Double.compare(unitPrice(b), unitPrice(a)));
            case "name-asc" -> out.sort((a, b) -> product(a).get("name").asText().compareTo(product(b).get("name").asText()));
            default -> { }
        }
        return out;
    }

    List<Object> page(List<Long> ids, int page, int size, User u) {
        List<Object> out = new ArrayList<>();
        for (int i = page * size; i < Math.min(ids.size(), (page + 1) * size); i++) out.add(productTile(ids.get(i), u));
        return out;
    }

    void notify(User u, String title, String text) {
        u.notifications.add(0, m("id", ids.incrementAndGet(), "title", title, "text", text, "clicked", false, "icon", image("notification", 1),
                "createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(now()))));
    }

    User newUser(String email, String password, String name, boolean guest) {
        User u = new User();
        u.id = ids.incrementAndGet(); u.email = email; u.password = password; u.name = name; u.guest = guest;
        users.put(u.id, u);
        return u;
    }

    Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return m("user", userDto(u, token), "status", "success");
    }

    // ---- routes ----

    void routes() {
        // start, config, onboarding, tutorials
        on("GET", "config", r -> m("status", "success", "data", m(
                "customerCare", m("openingTimes", List.of(m("label", "Mon-Sun", "since", "08:00", "till", "20:00")), "phone", "+40000000000",
                        "phoneFormatted", "+40 000 000 000", "email", "care@shop.example"),
                "minimalPrice", m("order", price(cat.get("minimalOrder").asDouble()), "delivery", price(cat.get("deliveryPrice").asDouble())),
                "lastSupportedVersion", m("android", 400), "keys", m("welvavio", "wallet-key"), "paymentGateway", m("gatewayName", "Adyen"),
                "images", m("resizingUrl", url + "images/"), "address", m("specificInputs", List.of(m("name", "floor", "label", "Floor", "placeholder", "2"))),
                "modules", List.of("MAIN_SERVICE", "BABY_CLUB", "CHEF", "DELIVERY_POINT", "PREMIUM", "VOUCHER", "REUSABLE_BAGS", "SENIOR_CLUB", "ONLINE_VOUCHER_PREMIUM", "MEAL_TICKETS_CZ").stream()
                        .map(t -> m("moduleType", t, "name", t.toLowerCase(Locale.ROOT), "enabled", true, "path", "/" + t.toLowerCase(Locale.ROOT))).toList(),
                "homepageComponents", List.of(m("type", "PRODUCTS_SLIDER", "refreshTimeInMinutes", 5), m("type", "ORDER_RATING", "refreshTimeInMinutes", 1)),
                "authConfig", m("marketingConsent", true, "facebookLoginEnabled", true, "googleLoginEnabled", true, "guestLoginEnabled", true))));
        on("GET", "sezamo-config", r -> m("lastSupportedVersion", m("android", lastSupportedVersion), "tenantDetails", cat.get("countries")));
        on("GET", "onboarding/screens", r -> {
            List<Object> screens = new ArrayList<>();
            int i = 0;
            for (JsonNode s : cat.get("onboarding")) screens.add(m("title", s.get("title").asText(), "text", s.get("text").asText(),
                    "backgroundImageUri", image("onboarding", ++i), "trackingId", s.get("trackingId").asText()));
            return m("onboardingScreens", screens);
        });
        on("GET", "tutorial/should-show/{type}", r -> m("show", r.user != null && cat.get("tutorials").has(r.g(0))
                && !r.user.tutorialsShown.contains(r.g(0)), "tutorial", r.g(0)));
        on("GET", "tutorial/{type}", r -> {
            JsonNode pages = cat.get("tutorials").get(r.g(0));
            if (pages == null) throw new ApiError(404, "no tutorial " + r.g(0));
            if (r.user != null) r.user.tutorialsShown.add(r.g(0));
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (JsonNode p : pages) out.add(m("title", p.get("title").asText(), "text", p.get("text").asText(),
                    "cdnUrl", image("tutorial", ++i), "type", p.get("type").asText()));
            return m("title", pages.get(0).get("title").asText(), "pages", out);
        });
        on("GET", "placeholders", r -> {
            List<Object> points = new ArrayList<>();
            cat.get("deliveryPoints").forEach(p -> points.add(m("placeholderText", p.get("name").asText(), "imagePath", image("point", p.get("id").asLong()))));
            return m("status", "success", "orderReview", m("addressSection", m("deliveryPointPlaceholders", points,
                            "addressPlaceholders", List.of(m("placeholderText", "We deliver to " + cat.get("servedCities").get(0).asText())))),
                    "cart", m("emptyState", "Your cart is empty. " + products.size() + " products are waiting."),
                    "reusablePackaging", m("reusablePackagingPlaceholders", List.of(m("placeholderText", "Return the bags to the courier"))),
                    "userProfile", m("creditInfo", r.user == null ? null : "You have " + round(r.user.credits) + " " + cat.get("currency").asText() + " in credits"),
                    "addressBenefits", m("benefits", List.of(m("placeholderText", "Free delivery from " + cat.get("freeDeliveryFrom").asDouble() + " " + cat.get("currency").asText())),
                            "deliveryPointInfo", cat.get("deliveryPoints").size() + " pickup points"));
        });
        on("GET", "bottom-sheet-message", r -> {
            User u = user(r);
            if (u.credits <= 0 || u.creditsMessageSeen) return m("status", "success");
            return m("status", "success", "data", m("type", "loyalty_reward", "title", "Credits", "subtitle", round(u.credits) + " " + cat.get("currency").asText(),
                    "buttonText", "OK", "content", m("type", "loyalty_reward", "loyaltyReward", String.valueOf(round(u.credits)))));
        });
        on("POST", "bottom-sheet-message/acknowledge", r -> { user(r).creditsMessageSeen = true; return m("status", "success"); });
        on("GET", "legal-documents", r -> {
            List<Object> out = new ArrayList<>();
            cat.get("legalDocuments").forEach(d -> out.add(m("label", d.get("title").asText(), "url", url + "documents/legal-" + d.get("id").asText() + ".pdf")));
            return out;
        });
        on("GET", "ab-test/variant", r -> m("abTestVariant", variant(r.q("abTestName", ""), r.user)));
        on("POST", "ab-test/variant/with-impression", r -> m("abTestVariant", variant(r.b("campaignKey", ""), r.user)));
        on("POST", "ab-test/variant/internal", r -> {
            String key = r.b("campaignKey", ""), group = variant(key, r.user);
            return m("experimentId", Math.floorMod(key.hashCode(), 1000), "name", key, "groupId", group.equals("VARIANT_A") ? 1 : 2, "groupName", group);
        });

        // auth
        on("POST", "login/access_token", r -> {
            JsonNode user = r.body.path("user");
            String email = user.path("email").asText(r.b("email", "")), password = user.path("password").asText(r.b("password", ""));
            String refresh = user.path("token").asText(user.path("cookies").asText(r.body.path("token").asText("")));
            if (!email.isEmpty()) {
                for (User u : users.values())
                    if (email.equalsIgnoreCase(u.email) && !u.guest) {
                        if (!u.password.equals(password)) throw new ApiError(401, "wrong e-mail or password");
                        String guestToken = user.path("guestToken").asText("");
                        if (tokens.containsKey(guestToken)) u.cart.putAll(users.get(tokens.get(guestToken)).cart);
                        return login(u);
                    }
                throw new ApiError(401, "wrong e-mail or password");
            }
            if (!refresh.isEmpty()) {
                Long uid = tokens.remove(refresh);
                if (uid == null) throw new ApiError(401, "unknown token");
                return login(users.get(uid));
            }
            if (user.has("facebook") || user.has("google")) {
                String mail = user.has("google") ? user.path("google").path("email").asText() : user.path("facebook").path("uid").asText() + "@facebook";
                for (User u : users.values()) if (mail.equalsIgnoreCase(u.email)) return login(u);
                return login(newUser(mail, UUID.randomUUID().toString(), user.path("google").path("name").asText(mail), false));
            }
            return login(newUser(null, "", "Guest", true));
        });
        on("POST", "users", r -> {
            JsonNode user = r.body.path("user");
            String email = user.path("email").asText("");
            if (!email.contains("@")) throw new ApiError(400, "invalid e-mail");
            for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) throw new ApiError(409, "e-mail already registered");
            User u = newUser(email, user.path("password").asText(""), user.path("name").asText(""), false);
            u.phone = user.path("phone").asText("");
            Long guest = tokens.get(user.path("guestToken").asText(""));
            if (guest != null) u.cart.putAll(users.get(guest).cart);
            notify(u, "Welcome", "Your account " + email + " is ready");
            return login(u);
        });
        on("POST", "user/forgotten_password", r -> {
            String email = r.b("email", "");
            boolean known = users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.email));
            if (!known) throw new ApiError(404, "unknown e-mail");
            return m("status", "success");
        });
        on("POST", "password/check-password-strength", r -> {
            String p = r.b("password", "");
            int score = (p.length() >= 8 ? 1 : 0) + (p.matches(".*\\d.*") ? 1 : 0) + (p.matches(".*[A-Z].*") ? 1 : 0) + (p.matches(".*[^A-Za-z0-9].*") ? 1 : 0);
            return m("status", "success", "data", m("strength", score, "percentage", score * 25, "strengthText", score <= 1 ? "Weak" : score <= 2 ? "Medium" : "Strong",
                    "valid", p.length() >= 6, "errorMsg", p.length() >= 6 ? null : "At least 6 characters"));
        });
        on("GET", "user/verify-email", r -> {
            User u = users.get(Long.parseLong(r.q("code", "0")));
            if (u == null) throw new ApiError(404, "unknown code");
            u.emailVerified = true;
            return m("hash", Long.toHexString(u.id * 2654435761L));
        });
        on("DELETE", "user/account", r -> { User u = user(r); users.remove(u.id); tokens.values().removeIf(v -> v == u.id); return m("status", "success"); });

        // homepage and categories
        on("GET", "homepage", r -> {
            List<Object> out = new ArrayList<>(List.of(m("type", "PRODUCT_CATEGORIES", "id", "0"), m("type", "BANNER", "id", "1"),
                    m("type", "PRODUCTS_SLIDER", "id", "sales"), m("type", "TRADE_BANNER", "id", "1"), m("type", "CHEF_INSPIRATION", "id", "1"),
                    m("type", "CUSTOMER_CLUBS", "id", "1")));
            if (r.user != null && r.user.preferences.isEmpty()) out.add(1, m("type", "CUSTOMER_PROFILE", "id", questionnaireForm));
            if (r.user != null && !r.user.preferences.isEmpty()) out.add(1, m("type", "PROFILE_GRID", "id", "profile-setup"));
            if (r.user != null && unratedOrder(r.user) != 0) out.add(0, m("type", "ORDER_RATING", "id", String.valueOf(unratedOrder(r.user))));
            if (r.user != null && r.user.notifications.stream().anyMatch(n -> !(Boolean) n.get("clicked"))) out.add(0, m("type", "ANNOUNCEMENT", "id", "1"));
            return out;
        });
        on("GET", "homepage/components/product-categories/{id}", r -> m("title", "Categories", "items", navigationItems(Long.parseLong(r.g(0)))));
        on("GET", "homepage/components/products-slider/profile-setup", r -> slider("For you", null, preferred(r.user)));
        on("GET", "homepage/components/products-slider/(\\d+)", r -> slider(categories.get(r.id(0)).get("name").asText(), r.id(0), inCategory(r.id(0), List.of(), null)));
        on("GET", "homepage/components/products-slider/{id}", r -> slider("Price hits", null, typeProducts("sales", r)));
        on("GET", "homepage/components/banners/{id}", r -> categories.values().stream().filter(c -> c.get("parentId").asLong() == 0)
                .map(c -> m("id", c.get("id").asLong(), "headline", c.get("name").asText(), "description", inCategory(c.get("id").asLong(), List.of(), null).size() + " products",
                        "appUrl", "groceryapp://category?categoryId=" + c.get("id").asLong(), "bannerImage", image("banner", c.get("id").asLong()))).toList());
        on("GET", "homepage/components/trade-banners/{id}", r -> m("banners", typeProducts("sales", r).stream().map(id -> m("id", id,
                "title", product(id).get("name").asText(), "subtitle", "-" + product(id).get("sale").asInt() + " %", "link", "groceryapp://product?productId=" + id,
                "image", m("path", image("product", id)), "trackingPixel", url + "pixel/show/" + id, "urlClickTag", url + "pixel/click/" + id)).toList()));
        // a banner's tracking pixels: each request is counted per banner and kind
        on("GET", "pixel/(show|click)/(\\d+)", r -> {
            product(r.id(1));
            pixels.merge(r.g(0) + "/" + r.g(1), 1, Integer::sum);
            return new Res(200, placeholder(), "image/png");
        });
        on("GET", "homepage/components/customer-clubs/{id}", r -> m("activeClubs", r.user == null ? List.of() : java.util.stream.Stream.of(
                r.user.premium ? "PREMIUM" : null, r.user.babyClub ? "BABY_CLUB" : null, "SENIOR_CLUB").filter(java.util.Objects::nonNull).toList()));
        on("GET", "homepage/components/chef/inspiration/recommended-recipes/{id}", r -> {
            return m("recipes", recipeList(new ArrayList<>(recipes.keySet()), 10, r.user), "promotedAttributes", attributes(tags(), List.of()));
        });
        on("GET", "homepage/components/order-rating/{id}", r -> {
            long id = unratedOrder(user(r));
            return id == 0 ? m() : m("announcementText", "How was order " + id + "?", "orderHash", orders.get(id).hash, "orderId", id,
                    "claimActive", claims.values().stream().anyMatch(c -> c.get("orderId").equals(id)));
        });
        on("GET", "homepage/components/announcement/{id}", r -> r.user == null ? List.of() : r.user.notifications.stream().filter(n -> !(Boolean) n.get("clicked"))
                .map(n -> m("id", n.get("id"), "title", n.get("title"), "content", n.get("text"), "closeable", true,
                        // each message offers a call to the customer care (the config's phone)
                        "button", m("text", "Call us", "link", "tel:+40000000000"))).toList());
        on("POST", "profile-setup/batch", r -> { User u = user(r); r.body.forEach(p -> u.preferences.put(p.path("type").asText(p.path("source").asText()), p)); return preferences(u); });
        on("GET", "profile-setup", r -> preferences(user(r)));
        on("POST", "profile-setup", r -> { User u = user(r); u.preferences.put(r.body.path("type").asText(r.body.path("source").asText()), r.body); return preferences(u); });
        on("GET", "navigation", r -> categories.values().stream().filter(c -> c.get("parentId").asLong() == 0).map(c -> m("expandable", true,
                "defaultExpanded", false, "collapsedLines", 1, "position", c.get("id").asLong(), "items", navigationItems(c.get("id").asLong()))).toList());
        on("GET", "categories", r -> categories.values().stream().filter(c -> c.get("parentId").asLong() == 0).map(c -> categoryBase("normal", c.get("id").asLong())).toList());
        on("GET", "categories/{type}/(?:(\\d+)/)?products/count", r -> m("results", categoryProducts(r).size()));
        on("GET", "categories/{type}/(?:(\\d+)/)?products", r -> {
            List<Long> ids = categoryProducts(r);
            int size = Integer.parseInt(r.q("size", "20")), offset = Integer.parseInt(r.q("page", "0")) * size;
            List<Long> page = ids.subList(Math.min(offset, ids.size()), Math.min(offset + size, ids.size()));
            return m("categoryId", catId(r), "categoryType", r.g(0), "productIds", page,
                    "productsWithType", page.stream().map(id -> m("id", id, "type", "PRODUCT")).toList(),
                    "impressions", page.stream().map(id -> m("productId", id, "impressionId", r.g(0) + "-" + id)).toList(),
                    "pageable", m("limit", size, "offset", offset));
        });
        on("GET", "categories/{type}/(?:(\\d+)/)?subcategories", r -> m("categoryId", catId(r), "categoryType", r.g(0), "categoryIds",
                categories.values().stream().filter(c -> c.get("parentId").asLong() == catId(r)).map(c -> c.get("id").asLong()).toList()));
        on("GET", "categories/{type}/(?:(\\d+)/)?structure", r -> {
            long id = catId(r);
            List<String> types = new ArrayList<>(List.of("breadcrumbs", "filters", "sorting"));
            if (r.g(0).equals("sales")) types.addAll(0, List.of("banners", "message-box"));
            if (r.g(0).equals("last-minute")) types.add(0, "last-minute-header");
            boolean parent = categories.values().stream().anyMatch(c -> c.get("parentId").asLong() == id);
            if (parent) types.add("subcategory-filters");
            // a category sold by another seller opens with the seller's message
            if (categories.containsKey(id) && categories.get(id).has("sellerPopup")) types.add("seller-entry-popup");
            List<Object> components = new ArrayList<>();
            types.forEach(t -> components.add(m("type", t, "category", m("id", id, "type", r.g(0)))));
            if (parent) categories.values().stream().filter(c -> c.get("parentId").asLong() == id).forEach(c -> components.add(m("type", "products-section",
                    "category", m("id", c.get("id").asLong(), "type", r.g(0)), "layout", "BELT")));
            else components.add(m("type", "products-list", "category", m("id", id, "type", r.g(0)), "layout", "GRID"));
            return m("categoryId", id, "categoryType", r.g(0), "components", components);
        });
        on("GET", "categories/{type}/(?:(\\d+)/)?components/sorting", r -> m("categoryId", catId(r), "categoryType", r.g(0), "componentType", "sorting",
                "defaultSort", "recommended", "availableSorts", List.of("recommended", "price-asc", "price-desc", "name-asc", "unit-price-asc")));
        on("GET", "categories/{type}/(?:(\\d+)/)?components/filters", r -> filters(catId(r), r.g(0), r.user));
        on("GET", "categories/{type}/(\\d+)/components/subcategory-filters", r -> m("categoryId", r.id(1), "categoryType", r.g(0), "componentType", "subcategory-filters",
                "filterGroups", List.of(m("title", "Categories", "type", "tags", "options", categories.values().stream().filter(c -> c.get("parentId").asLong() == r.id(1))
                        .map(c -> m("title", c.get("name").asText(), "key", "category", "value", c.get("id").asText())).toList()))));
        on("GET", "categories/(?:normal/(\\d+)|sales)/components/banners", r -> m("categoryId", r.g(0) == null ? 0 : r.id(0), "categoryType", r.g(0) == null ? "sales" : "normal",
                "componentType", "banners", "banners", (r.g(0) == null ? typeProducts("sales", r) : inCategory(r.id(0), List.of("tags:sale"), null)).stream()
                        .map(id -> m("id", id, "title", product(id).get("name").asText(), "subtitle", "-" + product(id).get("sale").asInt() + " %",
                                "link", "groceryapp://product?productId=" + id, "image", m("path", image("product", id)))).toList()));
        on("GET", "categories/sales/components/message-box", r -> m("title", "Price hits", "categoryType", "sales", "componentType", "message-box",
                "items", List.of(m("text", typeProducts("sales", r).size() + " products on sale", "link", "groceryapp://sales"))));
        on("GET", "categories/{type}/(\\d+)/components/seller-entry-popup", r -> {
            JsonNode popup = categories.get(r.id(1)).path("sellerPopup");
            return m("categoryId", r.id(1), "categoryType", r.g(0), "componentType", "seller-entry-popup",
                    "title", popup.path("title").asText(null), "text", popup.path("text").asText(null), "button", popup.path("button").asText(null));
        });
        on("GET", "categories/last-minute/(?:(\\d+)/)?components/last-minute-header", r -> m("categoryId", 0, "categoryType", "last-minute", "componentType", "last-minute-header",
                "text", "Save food", "bullets", List.of(typeProducts("last-minute", r).size() + " last-minute products")));
        on("GET", "categories/{type}/(?:(\\d+)/)?components/([\\w-]+)", r -> m("categoryId", catId(r), "categoryType", r.g(0), "componentType", r.g(2)));
        on("GET", "categories/(\\d+)/components/shoppable-display", r -> m("categoryId", r.id(0), "products", inCategory(r.id(0), List.of("tags:sale"), null)));
        on("GET", "categories/{type}/(\\d+)", r -> categoryBase(r.g(0), r.id(1)));
        on("GET", "categories/{type}", r -> m("categoryType", r.g(0), "name", r.g(0), "title", r.g(0), "sellerId", 1));
        on("GET", "filters/filter-lock", r -> m("lockedFilters", lockedFilters(user(r))));
        on("POST", "filters/filter-lock", r -> {
            User u = user(r);
            r.body.path("filterLocking").forEach(f -> {
                String key = f.path("filterSlug").asText() + ":" + f.path("filterValueSlug").asText();
                if (f.path("filterLocked").asBoolean()) u.lockedFilters.add(key); else u.lockedFilters.remove(key);
            });
            return m("lockedFilters", lockedFilters(u));
        });
        on("GET", "microsites/{name}", r -> {
            List<Long> hits = search(r.g(0).replace('-', ' '), List.of());
            if (hits.isEmpty()) throw new ApiError(404, "no microsite " + r.g(0));
            long id = Math.abs((long) r.g(0).hashCode());
            return m("id", id, "title", r.g(0), "banner", m("small", image("microsite", id), "big", image("microsite", id)), "hideTitle", false,
                    "widgets", List.of(m("type", "heading", "id", 1, "impressions", List.of(), "content", r.g(0), "alignment", 0),
                            m("type", "products.grid", "id", 2, "parentId", null, "impressions", List.of(), "productIds", hits),
                            m("type", "image", "id", 3, "parentId", null, "impressions", List.of(),
                                    "image", m("small", image("microsite", id), "big", image("microsite", id)), "link", "https://example.com/?microsite=cheese")));
        });

        // products
        on("GET", "products", r -> r.qs("products").stream().map(id -> productBase(Long.parseLong(id))).toList());
        on("GET", "products/prices", r -> r.qs("products").stream().map(id -> productPrices(Long.parseLong(id))).toList());
        on("GET", "products/stock", r -> r.qs("products").stream().map(id -> productStock(Long.parseLong(id))).toList());
        on("GET", "products/user-data", r -> r.qs("products").stream().map(id -> userData(Long.parseLong(id), r.user)).toList());
        on("GET", "products/(\\d+)", r -> productBase(r.id(0)));
        on("GET", "products/(\\d+)/prices", r -> productPrices(r.id(0)));
        on("GET", "products/(\\d+)/stock", r -> productStock(r.id(0)));
        on("GET", "products/(\\d+)/user-data", r -> userData(r.id(0), r.user));
        on("GET", "products/(\\d+)/categories", r -> m("productId", r.id(0), "categories", categoryPath(product(r.id(0)).get("categoryId").asLong())));
        on("GET", "products/(\\d+)/similar", r -> m("productId", r.id(0), "similarProducts", inCategory(product(r.id(0)).get("categoryId").asLong(), List.of(), null)
                .stream().filter(id -> id != r.id(0)).toList()));
        on("GET", "products/(\\d+)/others-of-brand", r -> m("productId", r.id(0), "otherProductsOfBrand", products.values().stream()
                .filter(p -> p.get("brand").asText().equals(product(r.id(0)).get("brand").asText()) && p.get("id").asLong() != r.id(0))
                .map(p -> p.get("id").asLong()).toList()));
        on("GET", "products/(\\d+)/description", r -> m("productId", r.id(0), "description", product(r.id(0)).get("name").asText() + " by " + product(r.id(0)).get("brand").asText()
                + ", " + product(r.id(0)).get("textualAmount").asText()));
        on("GET", "products/(\\d+)/composition", r -> m("productId", r.id(0), "allergens", m("contained", List.of(), "possiblyContained", List.of()),
                "ingredients", List.of(), "plainIngredients", product(r.id(0)).get("name").asText(), "nutritionalValues", List.of()));
        on("GET", "products/(\\d+)/delivery-info", r -> m("productId", r.id(0), "deliveryInfo", stock.get(product(r.id(0)).get("id").asLong()) > 0
                ? "In stock: " + stock.get(r.id(0)) : "Out of stock"));
        on("GET", "products/(\\d+)/tabs", r -> {
            long id = r.id(0);
            List<Object> tabs = new ArrayList<>(List.of(m("tabType", "DESCRIPTION"), m("tabType", "COMPOSITION")));
            if (inCategory(product(id).get("categoryId").asLong(), List.of(), null).size() > 1) tabs.add(m("tabType", "SIMILAR_PRODUCTS"));
            if (products.values().stream().filter(p -> p.get("brand").asText().equals(product(id).get("brand").asText())).count() > 1) tabs.add(m("tabType", "OTHER_OF_BRAND"));
            if (recipes.values().stream().anyMatch(x -> x.get("ingredients").toString().matches(".*\\b" + id + "\\b.*"))) tabs.add(m("tabType", "RECIPE"));
            return m("productTabs", tabs);
        });
        on("GET", "products/(\\d+)/recipes", r -> m("productId", product(r.id(0)).get("id").asLong(), "recipes", recipes.keySet().stream()
                .filter(id -> ingredients(id).contains(r.id(0))).toList()));
        on("GET", "sales/active-bundles", r -> List.<Long>of());
        on("POST", "product/watchdog", r -> {
            User u = user(r); long id = Long.parseLong(r.b("productId", "0"));
            product(id);
            if (!u.watchdog.remove(id)) u.watchdog.add(id);
            return new Res(204, new byte[0], null);
        });

        // search
        on("POST", "search/autocomplete", r -> {
            List<String> filters = new ArrayList<>();
            r.body.path("filters").forEach(f -> filters.add(f.asText()));
            List<Long> hits = sorted(search(r.b("search", ""), filters), r.b("sort", null));
            int offset = r.body.path("offset").asInt(0), limit = r.body.path("limit").asInt(20);
            searchOffsets.add(offset);
            List<Object> items = new ArrayList<>();
            for (int i = offset; i < Math.min(hits.size(), offset + limit); i++) items.add(searchItem(hits.get(i)));
            Set<Long> cats = new LinkedHashSet<>();
            for (Long id : hits) cats.add(product(id).get("categoryId").asLong());
            List<Object> catItems = cats.stream().map(c -> (Object) m("id", c, "title", categories.get(c).get("name").asText(),
                    "deepLink", "groceryapp://category?categoryId=" + c, "imageUrl", image("category", c), "type", "CATEGORY")).toList();
            // a typed query also finds the pharmacy's products, in a collection of their own
            String query = r.b("search", "").toLowerCase(Locale.ROOT).trim();
            List<Object> drugs = query.isEmpty() ? List.of() : pharmacy.values().stream().filter(p -> (p.get("name").asText() + " " + p.get("brand").asText())
                    .toLowerCase(Locale.ROOT).contains(query)).map(p -> (Object) searchItem(p.get("id").asLong())).toList();
            List<Object> results = new ArrayList<>(List.of(m("offset", offset, "totalHits", hits.size(), "title", "Products", "type", "PRODUCT", "items", items),
                    m("offset", 0, "totalHits", cats.size(), "title", "Categories", "type", "CATEGORY", "items", catItems)));
            if (!drugs.isEmpty()) results.add(m("offset", 0, "totalHits", drugs.size(), "title", "Pharmacy", "type", "PHARMACY", "items", drugs));
            return m("results", results, "fuzzy", false);
        });
        on("POST", "search/count", r -> {
            List<String> filters = new ArrayList<>();
            r.body.path("filters").forEach(f -> filters.add(f.asText()));
            return m("results", search(r.b("search", ""), filters).size());
        });
        on("POST", "search/filters", r -> {
            Map<String, Object> out = filters(0, "search", r.user);
            Set<String> brands = new LinkedHashSet<>();
            search(r.b("search", ""), List.of()).forEach(id -> brands.add(product(id).get("brand").asText()));
            ((List<Map<String, Object>>) out.get("filterGroups")).get(1).put("options", brands.stream().map(b -> m("title", b, "key", "brand", "value", b)).toList());
            // the hits' categories, in a group of its own (the category sheet's)
            Set<Long> cats = new LinkedHashSet<>();
            search(r.b("search", ""), List.of()).forEach(id -> cats.add(product(id).get("categoryId").asLong()));
            ((List<Map<String, Object>>) out.get("filterGroups")).add(m("title", "Categories", "type", "tags", "isSeparated", true, "options",
                    cats.stream().map(c -> m("title", categories.get(c).get("name").asText(), "key", "category", "value", String.valueOf(c))).toList()));
            return out;
        });
        on("GET", "search/next-best-products", r -> {
            long pid = Long.parseLong(r.q("productId", "0"));
            return m("products", inCategory(product(pid).get("categoryId").asLong(), List.of("tags:in-stock"), null).stream().filter(id -> id != pid)
                    .limit(Integer.parseInt(r.q("count", "5"))).map(this::searchItem).toList());
        });
        on("GET", "search/recommendation", r -> m("products", preferred(r.user).stream().limit(10).map(this::searchItem).toList()));
        // one default section (position 0) offering the top categories
        on("GET", "search/noresult/navigation", r -> List.of(m("expandable", false, "defaultExpanded", true, "collapsedLines", 1, "position", 0,
                "items", navigationItems(0))));
        on("GET", "companies", r -> {
            // the pharmacy that sells the pharmacy collection: its header and its sellers' links
            if ("PHARMACY".equals(r.q("type", ""))) return List.of(m("id", 1, "type", "PHARMACY",
                    "header", m("title", "Apotheca pharmacy", "text", "Medicines are sold by Apotheca pharmacy."),
                    "footers", List.of(m("image", image("company", 1), "link", "https://apotheca.example/terms"))));
            Set<String> brands = new LinkedHashSet<>();
            products.values().forEach(p -> brands.add(p.get("brand").asText()));
            return brands.stream().map(b -> m("id", Math.abs(b.hashCode()), "name", b, "type", r.q("type", "brand"),
                    "products", products.values().stream().filter(p -> p.get("brand").asText().equals(b)).count())).toList();
        });

        // cart
        on("GET", "cart", r -> cart(user(r)));
        on("DELETE", "cart", r -> { User u = user(r); u.cart.clear(); return cart(u); });
        on("PATCH", "cart", r -> {
            User u = user(r);
            for (JsonNode item : r.body.path("items")) {
                long pid = item.path("productId").asLong();
                product(pid);
                int amount = item.path("amount").asInt();
                String action = item.path("actionType").asText();
                // a modify changes the amount by its (signed) amount, as the app counts pending changes
                if ("remove".equalsIgnoreCase(action)) u.cart.remove(pid);
                else if ("modify".equalsIgnoreCase(action)) u.cart.merge(pid, amount, Integer::sum);
                else u.cart.put(pid, amount);
                u.cart.values().removeIf(v -> v <= 0);
            }
            return cart(u);
        });
        on("GET", "cart-review", r -> cartReview(user(r)));
        on("PATCH", "cart-review", r -> cartReview(user(r)));
        on("PATCH", "cart-review/keep/(\\d+)", r -> { User u = user(r); u.cart.computeIfPresent(r.id(0), (k, v) -> Math.min(v, stock.get(k))); u.cart.values().remove(0); return cartReview(u); });
        on("DELETE", "cart-review/gift/(\\d+)", r -> { User u = user(r); u.cart.remove(r.id(0)); return cartReview(u); });
        on("POST", "cart-review/banner/close", r -> null);
        on("POST", "cart-review", r -> {
            User u = user(r);
            List<Object> problems = new ArrayList<>();
            u.cart.forEach((pid, amount) -> { if (amount > stock.get(pid)) problems.add(cartItem(pid, amount)); });
            double missing = cat.get("minimalOrder").asDouble() - goods(u.cart);
            String error = !problems.isEmpty() ? problems.size() + " items are not available in that amount"
                    : missing > 0 ? "Add " + round(missing) + " " + cat.get("currency").asText() + " to reach the minimal order" : null;
            return m("status", "success", "validationResult", m("result", error == null ? "success" : "failure", "cartReview", cartReview(u), "errorMessage", error));
        });
        on("GET", "upsell(-checkout|-inspiration)?", r -> m("title", "Add before you pay", "cartSource", "review-upsell" + (r.g(0) != null && r.g(0).equals("-checkout") ? "-checkout" : ""),
                "products", products.keySet().stream().filter(id -> r.user == null || !r.user.cart.containsKey(id)).filter(id -> stock.get(id) > 0).limit(5)
                        .map(this::searchItem).toList()));

        // addresses and pickup points
        on("GET", "address/autocomplete", r -> {
            String q = r.q("query", "").toLowerCase(Locale.ROOT);
            String[] parts = q.split("\\s+(?=\\d)", 2);
            List<Object> out = new ArrayList<>();
            for (JsonNode st : cat.get("streets"))
                if ((st.get("street").asText() + " " + st.get("city").asText()).toLowerCase(Locale.ROOT).contains(parts[0].trim()))
                    out.add(m("externalGeoId", st.get("postalCode").asText(), "suggestText", st.get("street").asText() + (parts.length > 1 ? " " + parts[1] : ""),
                            "suggestHint", st.get("city").asText(), "city", st.get("city").asText(), "street", st.get("street").asText(),
                            "houseNumber", parts.length > 1 ? parts[1] : null, "latitude", st.get("latitude").asDouble(), "longitude", st.get("longitude").asDouble(),
                            "postalNumber", st.get("postalCode").asText(), "countryCode", "ro"));
            return m("suggestions", out.subList(0, Math.min(out.size(), Integer.parseInt(r.q("count", "10")))), "sessionId", UUID.randomUUID().toString());
        });
        on("POST", "address/autocomplete/confirm", r -> addressDetail(address(r.b("street", ""), r.b("houseNumber", ""), r.b("city", ""))));
        on("GET", "address/geocode", r -> {
            double lat = Double.parseDouble(r.q("latitude", "0")), lon = Double.parseDouble(r.q("longitude", "0"));
            JsonNode best = null;
            for (JsonNode st : cat.get("streets"))
                if (best == null || Math.hypot(st.get("latitude").asDouble() - lat, st.get("longitude").asDouble() - lon)
                        < Math.hypot(best.get("latitude").asDouble() - lat, best.get("longitude").asDouble() - lon)) best = st;
            return addressDetail(address(best.get("street").asText(), "1", best.get("city").asText()));
        });
        on("POST", "address/check", r -> {
            Map<String, Object> a = knownAddress(Long.parseLong(r.b("id", "0")));
            boolean served = served(a);
            return m("status", "success", "address", a, "altDeliveryOption", !served, "message", served ? null : "We do not deliver to " + a.get("city") + " yet");
        });
        on("POST", "dest/address/check", r -> m("status", "success", "data", m("destination", courier(knownAddress(Long.parseLong(r.b("id", "0")))), "conflicts", conflicts(user(r)))));
        on("POST", "dest/address/set", r -> {
            User u = user(r);
            Map<String, Object> a = knownAddress(Long.parseLong(r.b("id", "0")));
            if (!served(a)) throw new ApiError(422, "we do not deliver to " + a.get("city"));
            return setDestination(u, courier(a));
        });
        on("POST", "address/demand", r -> {
            Map<String, Object> a = knownAddress(Long.parseLong(r.b("addressId", "0")));
            demands.merge((String) a.get("city"), 1, Integer::sum);
            return m("status", "success", "email", r.b("email", ""), "address", a, "delivery_demand", m("city", a.get("city"), "count", demands.get(a.get("city"))));
        });
        on("GET", "dest", r -> m("status", "success", "destinations", user(r).addresses));
        on("DELETE", "dest/(?:address|delivery-point)/(\\d+)", r -> {
            User u = user(r);
            if (!u.addresses.removeIf(a -> ((Long) a.get("id")) == r.id(0))) throw new ApiError(404, "no destination " + r.g(0));
            if (u.destination != null && ((Long) u.destination.get("id")) == r.id(0)) u.destination = null;
            return m("status", "success");
        });
        on("GET", "delivery-points/all", r -> {
            double lat = Double.parseDouble(r.q("lat", "0")), lng = Double.parseDouble(r.q("lng", "0"));
            List<JsonNode> points = new ArrayList<>();
            cat.get("deliveryPoints").forEach(points::add);
            if (r.query.containsKey("lat")) points.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            int offset = Integer.parseInt(r.q("offset", "0")), limit = Integer.parseInt(r.q("limit", "50"));
            return m("status", "success", "deliveryPoints", points.subList(Math.min(offset, points.size()), Math.min(points.size(), offset + limit)).stream()
                    .map(p -> m("destination", point(p), "firstAvailableSlot", firstSlot(r.user), "customerDescription", p.get("street").asText(),
                            "distanceFromUser", r.query.containsKey("lat") ? (int) distance(p, lat, lng) : null)).toList());
        });
        on("POST", "delivery-points/first-delivery", r -> {
            List<Object> out = new ArrayList<>();
            r.body.path("deliveryPointIds").forEach(id -> out.add(m("id", deliveryPoint(id.asLong()).get("id").asLong(), "firstAvailableSlot", firstSlot(r.user))));
            return m("status", "success", "data", out);
        });
        on("GET", "delivery-points/(\\d+)", r -> m("status", "success", "deliveryPoint", m("destination", point(deliveryPoint(r.id(0))), "firstAvailableSlot", firstSlot(r.user))));
        on("POST", "dest/delivery-point/check", r -> m("status", "success", "data", m("destination", point(deliveryPoint(Long.parseLong(r.b("deliveryPointId", "0")))),
                "conflicts", conflicts(user(r)))));
        on("POST", "dest/delivery-point/set", r -> setDestination(user(r), point(deliveryPoint(Long.parseLong(r.b("deliveryPointId", "0"))))));
        on("GET", "reusable-bags/user-info", r -> {
            int bags = (int) orders.values().stream().filter(o -> o.userId == user(r).id && o.packaging.equals("REUSABLE_BAGS")).count() * 3;
            return m("current", bags, "max", 30, "progress", bags / 30.0, "severity", bags >= 30 ? 3 : bags >= 20 ? 2 : 1, "deposit", price(bags * 0.5), "editable", true);
        });

        // time slots
        on("GET", "timeslots/(?:address|delivery-point)", r -> m("data", slotsData(user(r)), "messages", List.of()));
        on("GET", "timeslots/first-delivery", r -> {
            User u = r.user == null ? new User() : r.user;
            String type = u.destination == null ? "courier" : (String) u.destination.get("type");
            return slots(u).stream().filter(x -> !((Map<?, ?>) x.get("timeSlotCapacityDTO")).get("totalFreeCapacityPercent").equals(0)).findFirst()
                    .map(x -> m("status", "success", "type", type, "firstDeliveryAvailableSinceMessage", "First delivery " + x.get("since")))
                    .orElse(m("status", "success", "type", type, "firstDeliveryAvailableSinceMessage", "No free slot"));
        });
        on("GET", "timeslots/address/(\\d+)/alternative", r -> { order(r, 0); return m("data", slotsData(user(r)), "messages", List.of()); });
        on("PUT", "timeslots/address/(\\d+)", r -> {
            Order o = order(r, 0);
            long slot = Long.parseLong(r.b("slotId", r.q("slotId", "0")));
            o.since = slotSince(slot);
            o.slotId = slot;
            java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            return m("status", "success", "data", m("slotId", slot, "type", "ON_TIME", "deliveryType", "COURIER",
                    "since", at.format(new java.util.Date(o.since)), "till", at.format(new java.util.Date(o.since + 7_200_000L))));
        });
        on("POST", "timeslot-reservation", r -> {
            User u = user(r);
            long slot = Long.parseLong(r.b("slotId", r.q("slotId", "0")));
            slot(slot, u);
            u.reservedSlot = slot;
            return m("status", 200, "data", reservation(u));
        });
        on("DELETE", "timeslot-reservation", r -> { User u = user(r); u.reservedSlot = null; return m("status", 200, "data", reservation(u)); });

        // checkout
        on("GET", "order-review", r -> orderReview(user(r)));
        on("POST", "order-review/contacts", r -> {
            User u = user(r);
            String email = r.b("email", contactEmail(u));
            if (email == null || !email.contains("@")) throw new ApiError(422, "invalid e-mail");
            u.name = r.b("name", u.name); u.contactEmail = email; u.phone = r.b("phone", u.phone);
            return orderReview(u);
        });
        on("POST", "order-review/courier", r -> {
            User u = user(r);
            double tip = Double.parseDouble(r.b("tip", String.valueOf(u.tip)));
            // a pickup point has no courier to tip (its review's courier step is off)
            if (tip > 0 && u.destination != null && "point".equals(u.destination.get("type"))) throw new ApiError(422, "A pickup point takes no tip");
            u.courierNote = r.b("note", u.courierNote); u.tip = tip; return orderReview(u);
        });
        on("POST", "order-review/timeslot", r -> { User u = user(r); long s = Long.parseLong(r.b("slotId", "0")); slot(s, u); u.slotId = s; return orderReview(u); });
        on("POST", "order-review/packaging", r -> { User u = user(r); u.packaging = r.b("selectedPackaging", u.packaging); u.reusableBags = u.packaging.equals("REUSABLE_BAGS"); return orderReview(u); });
        on("POST", "order-review/payment", r -> { User u = user(r); u.paymentType = r.b("selectedPaymentMethod", u.paymentType); return orderReview(u); });
        on("POST", "order-review/suborder", r -> orderReview(user(r)));
        on("POST", "order-review", r -> submitOrder(r));
        on("POST", "order-review/payment/additional-details", r -> payment(r));
        on("POST", "payment/(?:adyen-pay|adyen-stored-scheme)", r -> payment(r));
        on("POST", "payment/redirected-payment", r -> redirectedPayment(r));
        on("POST", "order-review/welvavio/confirm", r -> payment(r));
        on("GET", "last-available-payment-method", r -> m("status", 200, "data", orders.values().stream().filter(o -> o.userId == user(r).id).reduce((a, b) -> b)
                .map(o -> m("type", "adyen_gateway".equals(o.payment) ? "scheme" : "unknown")).orElse(m("type", "unknown"))));
        on("GET", "payment/supported-banks", r -> List.of(m("id", "bank-1", "name", "Bank One", "iconUrl", image("bank", 1)), m("id", "bank-2", "name", "Bank Two", "iconUrl", image("bank", 2))));
        on("GET", "user/payment-cards", r -> user(r).cards);
        on("GET", "user/payment-card", r -> user(r).cards.stream().filter(c -> c.get("id").equals(r.q("cardId", ""))).findFirst()
                .orElseThrow(() -> new ApiError(404, "no card " + r.q("cardId", ""))));
        on("DELETE", "user/payment-card", r -> {
            if (!user(r).cards.removeIf(c -> c.get("id").equals(r.q("cardId", "")))) throw new ApiError(404, "no card " + r.q("cardId", ""));
            return null;
        });
        on("DELETE", "user/saved_card", r -> { user(r).cards.clear(); return null; });
        on("GET", "order-success", r -> {
            Order o = orders.get(Long.parseLong(r.q("orderId", "0")));
            if (o == null || !o.hash.equals(r.q("hash", ""))) throw new ApiError(404, "no order");
            return m("status", "success", "paid", paid, "order", m("express", false, "canCreateSuborder", !delivered(o), "subOrder", false,
                    "address", o.destination == null ? null : o.destination.get("name")), "dateTimeSuccess", m("since", o.since, "till", o.since + 7_200_000L,
                    "orderDeliveryDateTimeRange", slotTime(o.since) + " - " + slotTime(o.since + 7_200_000L)),
                    "stats", m("show", true, "savedHours", orders.values().stream().filter(x -> x.userId == o.userId).count() * 1.5,
                            "bagsCount", 0, "orderCount", orders.values().stream().filter(x -> x.userId == o.userId).count()),
                    "gtm", m("transactionId", o.id, "transactionTotal", price(o.goods + o.delivery + o.tip - o.credits), "transactionCurrency", cat.get("currency").asText()));
        });
        // the confirmation's promotion banners: the customer's member-get-member invitation
        on("GET", "order-success/banners", r -> {
            User u = user(r);
            String invite = url + "invite/" + Long.toString(u.id, 36);
            return m("banners", List.of(m("id", u.id, "title", "Invite a friend", "subtitle", "You both get " + cat.get("vouchers").get(0).get("credits").asDouble() + " " + cat.get("currency").asText(),
                    "link", invite, "image", m("path", image("share", 1)), "impressionId", "member-get-member-" + u.id, "videoUrl", null, "buttonLabel", "Invite",
                    "trackingPixel", null, "urlClickTag", null)));
        });
        on("GET", "member-get-member", r -> m("title", "Invite a friend", "subtitle", "You both get " + cat.get("vouchers").get(0).get("credits").asDouble() + " " + cat.get("currency").asText(),
                "imageMobile", image("share", 1), "link", url + "invite/" + Long.toString(user(r).id, 36), "shareText", "Join me: " + url + "invite/" + Long.toString(r.user.id, 36)));

        // orders
        on("GET", "orders/(upcoming|delivered|canceled)", r -> orders.values().stream().filter(o -> o.userId == user(r).id && !r.g(0).equals("canceled")
                && delivered(o) == r.g(0).equals("delivered")).map(this::order).toList());
        on("GET", "orders/(\\d+)", r -> order(order(r, 0)));
        on("GET", "orders/(\\d+)/buy-again", r -> m("items", order(r, 0).items.entrySet().stream().filter(e -> stock.get(e.getKey()) > 0)
                .map(e -> m("id", e.getKey(), "amount", Math.min(e.getValue(), stock.get(e.getKey())))).toList()));
        on("PUT", "orders/(\\d+)/note", r -> { order(r, 0).note = r.b("newNote", ""); return null; });

        // complaints and rating
        on("GET", "online-warranty/order/(\\d+)", r -> {
            Order o = order(r, 0);
            List<Object> items = new ArrayList<>();
            o.items.forEach((pid, n) -> {
                int left = n - claimed(o.id, pid);
                items.add(m("inventoryId", pid, "cdnUrl", image("product", pid), "multiplier", 1, "name", product(pid).get("name").asText(), "pieces", left,
                        "priceResponse", price(unitPrice(pid))));
            });
            return m("status", "success", "sections", List.of(m("type", delivered(o) ? "ENABLED" : "DISABLED", "items", items)), "warrantyActive", delivered(o),
                    "charityName", "Food bank", "premium", user(r).premium);
        });
        on("POST", "online-warranty/submit", r -> {
            Order o = orders.get(Long.parseLong(r.b("orderId", "0")));
            if (o == null || o.userId != user(r).id) throw new ApiError(404, "no order");
            if (!delivered(o)) throw new ApiError(422, "order " + o.id + " is not delivered yet");
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonNode i : r.body.path("items")) {
                long pid = i.path("inventoryId").asLong(); int n = i.path("claimedPieces").asInt();
                if (n < 1 || n > o.items.getOrDefault(pid, 0) - claimed(o.id, pid)) throw new ApiError(422, "cannot claim " + n + " of " + pid);
                items.add(m("warrantyClaimItemId", ids.incrementAndGet(), "productId", pid, "claimedPieces", n, "images", 0));
            }
            if (items.isEmpty()) throw new ApiError(422, "nothing claimed");
            long id = ids.incrementAndGet();
            claims.put(id, m("id", id, "orderId", o.id, "userId", user(r).id, "items", items, "gaveUpCredits", r.body.path("gaveUpCredits").asBoolean(), "settled", false));
            return m("warrantyClaimId", id);
        });
        on("GET", "online-warranty/claim/(\\d+)", r -> claimDto(claim(r, 0)));
        on("PATCH", "online-warranty/claim/submit/(reason|subjective)", r -> {
            Map<String, Object> item = claimItem(r, Long.parseLong(r.b("warrantyClaimItemId", "0")));
            if (r.g(0).equals("reason")) {
                if (REASONS.stream().noneMatch(x -> x.get("key").equals(r.b("key", "")))) throw new ApiError(422, "unknown reason " + r.b("key", ""));
                item.put("reason", r.b("key", ""));
            } else item.put("commentary", r.b("commentary", ""));
            settle(r.user);
            return m("status", "success");
        });
        on("POST", "online-warranty/claim/submit/images", r -> {
            Map<String, Object> item = claimItem(r, Long.parseLong(r.b("warrantyClaimItemId", "0")));
            item.put("images", (Integer) item.get("images") + r.body.path("files").asInt());
            return m("status", "success");
        });
        on("GET", "order-rate", r -> {
            Order o = orders.get(Long.parseLong(r.q("orderId", "0")));
            if (o == null || o.userId != user(r).id || !o.hash.equals(r.q("orderHash", ""))) throw new ApiError(404, "no order");
            return m("status", "success", "data", m("orderId", o.id, "orderHash", o.hash, "warrantyActive", delivered(o) && !o.warrantyOff));
        });
        on("POST", "order-rate", r -> {
            Order o = orders.get(Long.parseLong(r.b("orderId", "0")));
            if (o == null || o.userId != user(r).id || !o.hash.equals(r.b("hash", ""))) throw new ApiError(404, "no order");
            int stars = Integer.parseInt(r.b("rating", "0"));
            if (stars < 1 || stars > 5) throw new ApiError(422, "rating must be 1-5");
            o.rating = stars;
            return m("status", "success");
        });
        on("POST", "order-rate/skip", r -> {
            Order o = orders.get(Long.parseLong(r.q("orderId", "0")));
            if (o == null || o.userId != user(r).id || !o.hash.equals(r.q("orderHash", ""))) throw new ApiError(404, "no order");
            if (o.rating == null) o.rating = 0;
            return m("status", "success", "data", m("orderId", o.id, "orderHash", o.hash, "warrantyActive", delivered(o) && !o.warrantyOff));
        });
        on("POST", "announcements/online-warranty/disable", r -> {
            Order o = orders.get(Long.parseLong(r.q("orderId", "0")));
            if (o == null || o.userId != user(r).id) throw new ApiError(404, "no order");
            o.warrantyOff = true;
            return m("status", "success");
        });

        // vouchers and credits
        on("POST", "use-voucher", r -> {
            User u = user(r);
            String code = r.b("code", "").toUpperCase(Locale.ROOT);
            for (JsonNode v : cat.get("vouchers"))
                if (v.get("code").asText().equals(code)) {
                    if (!u.usedVouchers.add(code)) throw new ApiError(409, "voucher already used");
                    u.credits += v.get("credits").asDouble();
                    u.creditHistory.add(0, m("createdAt", now(), "validity", now() + 365L * 86_400_000L,
                            "amount", v.get("credits").asDouble(), "reason", "Voucher " + code));
                    return m("status", "success", "data", m("message", "Credits added", "credits", round(u.credits)));
                }
            throw new ApiError(404, "unknown voucher " + code);
        });
        on("GET", "credit/history", r -> m("status", "success", "creditHistoryItems", user(r).creditHistory));
        on("GET", "meal-tickets/supported-types", r -> m("supportedTypes", List.of(m("type", "SUPPORTED_BY_ADYEN", "icon", image("meal", 1), "defaultCreditAmount", 50.0),
                m("type", "SODEXO", "icon", image("meal", 2), "defaultCreditAmount", 50.0))));
        on("GET", "meal-tickets/adyen-pay-methods", r -> m("status", "success", "data", m("paymentMethods", List.of(m("type", "mealvoucher_RO", "name", "Meal voucher")))));
        on("POST", "meal-tickets/(?:adyen-pay|payment/additional-details)", r -> {
            User u = user(r);
            double amount = r.body.path("credits").asDouble(0);
            if (paid && amount > 0) {
                u.credits += amount;
                u.creditHistory.add(0, m("createdAt", now(), "validity", now() + 365L * 86_400_000L, "amount", amount, "reason", "Meal vouchers"));
            }
            return m("status", paid ? "success" : "error", "paymentStatus", paid ? "COMPLETE" : "ERROR", "currentCredits", paid ? amount : 0, "totalCredits", round(u.credits),
                    "error", paid ? null : m("code", 402, "type", "payment", "message", "not paid"));
        });
        on("POST", "meal-tickets/sodexo-pay", r -> m("status", "success", "redirectUrl", url + "pay/sodexo/" + user(r).id + "?amount=" + r.b("amount", "0")));
        on("GET", "online-voucher/payment/pay-methods", r -> m("status", "success", "data", m("paymentMethods", List.of(m("type", "scheme", "name", "Card")))));
        on("GET", "online-voucher/{type}", r -> m("status", "success", "data", m("type", r.g(0), "title", "Gift vouchers", "maxVoucherAmountPerOrder", 5,
                "vouchers", cat.get("vouchers").findValues("credits").stream()
                .map(c -> m("id", (long) c.asDouble(), "title", "Voucher " + (long) c.asDouble(), "enabled", true, "price", price(c.asDouble() * 5))).toList())));
        on("POST", "online-voucher/payment/(?:pay|additional-details)", r -> {
            User u = user(r);
            if (paid) notify(u, "Gift voucher", "Your " + r.b("amount", "0") + " x voucher " + r.b("onlineVoucherId", "0") + " are on their way");
            return m("status", paid ? "success" : "error", "paymentStatus", paid ? "COMPLETE" : "ERROR", "payment", m("payload", m("resultCode", paid ? "Authorised" : "Refused")),
                    "error", paid ? null : m("code", 402, "type", "payment", "message", "not paid"));
        });

        // favourites and shopping lists
        on("POST", "user/favourites", r -> { User u = user(r); long id = r.body.path("product").path("id").asLong(); product(id); u.favourites.add(id); return favourites(u); });
        on("DELETE", "user/favourites", r -> { User u = user(r); u.favourites.remove(r.body.path("product").path("id").asLong()); return favourites(u); });
        on("DELETE", "user/bundle/favourites", r -> { User u = user(r); r.body.findValues("id").forEach(id -> u.favourites.remove(id.asLong())); return favourites(u); });
        on("GET", "favorites/structure(?:/(\\d+))?", r -> {
            User u = user(r);
            boolean onSale = u.favourites.stream().anyMatch(id -> product(id).get("sale").asInt() > 0);
            List<Object> out = new ArrayList<>(List.of(m("componentType", "menu", "subtype", "favorites"),
                    m("componentType", "sorting", "subtype", "favorites", "id", r.g(0) == null ? null : r.id(0)),
                    m("componentType", "product-section", "subtype", "favorites", "id", r.g(0) == null ? null : r.id(0), "layout", m("layoutType", "GRID"))));
            if (onSale && r.g(0) == null) out.add(1, m("componentType", "product-section", "subtype", "favorites-in-sale", "layout", m("layoutType", "BELT", "size", 10)));
            if (lists.values().stream().anyMatch(l -> ((Long) l.get("ownerId")) == u.id)) out.add(m("componentType", "shopping-lists", "subtype", "shopping-lists-recommend"));
            return m("components", out);
        });
        on("GET", "user/favourites/delisted", r -> m("delistedProducts", user(r).favourites.stream().filter(id -> stock.get(id) == 0).map(id -> m("productId", id,
                "pathImage", image("product", id), "name", product(id).get("name").asText(), "categoryId", product(id).get("categoryId").asLong(),
                "similarProducts", inCategory(product(id).get("categoryId").asLong(), List.of("in-stock"), null).size())).toList()));
        on("GET", "components/delisted-products", r -> {
            List<Long> gone = user(r).favourites.stream().filter(id -> stock.get(id) == 0).toList();
            return m("images", gone.stream().map(id -> image("product", id)).toList(), "count", gone.size());
        });
        on("GET", "components/menu/{sub}(?:/(\\d+))?", r -> {
            Set<Long> cats = new LinkedHashSet<>();
            favouritesIn(user(r), r.g(0), 0).forEach(id -> cats.add(product(id).get("categoryId").asLong()));
            return m("items", cats.stream().map(c -> m("id", c, "name", categories.get(c).get("name").asText())).toList(), "subtype", r.g(0));
        });
        on("GET", "components/sorting/{sub}(?:/(\\d+))?", r -> m("id", r.g(1) == null ? null : r.id(1), "name", "Sort", "componentType", "sorting",
                "subtype", r.g(0), "defaultSort", "recommended", "availableSorts", List.of("recommended", "price-asc", "price-desc", "name-asc")));
        on("GET", "components/product-section/{sub}(?:/(\\d+))?", r -> {
            List<Long> ids = sorted(favouritesIn(user(r), r.g(0), r.g(1) == null ? 0 : r.id(1)), r.q("sort", null)).stream()
                    .filter(id -> matchesFilters(product(id), r.qs("filter"))).toList();
            return m("id", r.g(1) == null ? null : r.id(1), "name", r.g(0), "componentType", "product-section", "subtype", r.g(0), "productIds", ids,
                    "impressions", ids.stream().map(id -> m("productId", id, "impressionId", "fav-" + id)).toList());
        });
        on("GET", "shopping-lists/preview", r -> lists.values().stream().filter(l -> ((Long) l.get("ownerId")) == user(r).id).map(l -> {
            List<Long> ids = new ArrayList<>(((Map<Long, Integer>) l.get("items")).keySet());
            return m("id", l.get("id"), "name", l.get("name"), "numberOfProducts", ids.size(), "firstThreeProductsIds", ids.subList(0, Math.min(3, ids.size())),
                    "remainingNumberOfProducts", Math.max(0, ids.size() - 3), "description", l.get("routine") == null ? null : "Every " + l.get("routine"));
        }).toList());
        on("POST", "shopping-lists", r -> {
            String name = listName(r);
            Map<Long, Integer> items = new LinkedHashMap<>();
            if (r.body.hasNonNull("productId")) items.put(product(r.body.get("productId").asLong()).get("id").asLong(), 1);
            return newList(user(r), name, items);
        });
        on("GET", "shopping-lists/suggested-names", r -> {
            List<String> names = new ArrayList<>(List.of("Weekly shopping", "Party", "Breakfast"));
            lists.values().stream().filter(l -> ((Long) l.get("ownerId")) == user(r).id).forEach(l -> names.remove(l.get("name")));
            return names;
        });
        on("GET", "shopping-lists/id/(\\d+)", r -> list(r.id(0), user(r)));
        on("POST", "shopping-lists/id/(\\d+)", r -> {
            list(r.id(0), user(r));
            Map<String, Object> l = lists.get(r.id(0));
            if (r.body.hasNonNull("name")) l.put("name", listName(r));
            if (r.body.has("settingsDTO")) l.put("routine", r.body.path("settingsDTO").hasNonNull("repeatInterval") ? r.body.path("settingsDTO").get("repeatInterval").asText() : null);
            return list(r.id(0), r.user);
        });
        on("DELETE", "shopping-lists/id/(\\d+)", r -> { list(r.id(0), user(r)); lists.remove(r.id(0)); return null; });
        on("PUT", "shopping-lists/id/(\\d+)/products", r -> {
            Map<Long, Integer> items = listItems(r.id(0), user(r));
            r.body.forEach(i -> items.merge(product(i.path("productId").asLong()).get("id").asLong(), i.path("amount").asInt(1), Integer::sum));
            return null;
        });
        on("PUT", "shopping-lists/id/(\\d+)/product/(\\d+)(?:/(\\d+))?", r -> {
            product(r.id(1));
            Map<Long, Integer> items = listItems(r.id(0), user(r));
            if (r.g(2) == null) items.merge(r.id(1), 1, Integer::sum);
            else if (Integer.parseInt(r.g(2)) <= 0) items.remove(r.id(1));
            else items.put(r.id(1), Integer.parseInt(r.g(2)));
            return null;
        });
        on("DELETE", "shopping-lists/id/(\\d+)/product/(\\d+)(/all)?", r -> {
            Map<Long, Integer> items = listItems(r.id(0), user(r));
            if (r.g(2) != null || items.getOrDefault(r.id(1), 0) <= 1) items.remove(r.id(1)); else items.merge(r.id(1), -1, Integer::sum);
            return null;
        });
        on("POST", "shopping-lists/cart/all", r -> {
            User u = user(r);
            r.body.path("products").forEach(i -> u.cart.merge(product(i.path("productId").asLong()).get("id").asLong(), i.path("quantity").asInt(1), Integer::sum));
            return null;
        });
        on("POST", "shopping-lists/share", r -> {
            long id = Long.parseLong(r.b("listId", "0"));
            list(id, user(r));
            String code = Long.toString(id * 7919 + 12345, 36);
            lists.get(id).put("shareCode", code);
            return m("listId", id, "type", r.b("type", "LINK"), "urlLink", url + "sls/" + code, "identifier", code,
                    "shareMessage", "My shopping list " + lists.get(id).get("name") + ": " + url + "sls/" + code);
        });
        on("GET", "shopping-lists/share/{code}", r -> {
            for (Map<String, Object> l : lists.values())
                if (r.g(0).equals(l.get("shareCode"))) {
                    Map<String, Object> out = list((Long) l.get("id"), users.get((Long) l.get("ownerId")));
                    boolean own = r.user != null && ((Long) l.get("ownerId")) == r.user.id;
                    out.put("shared", !own);
                    out.put("readOnly", !own);
                    return out;
                }
            throw new ApiError(404, "no shared list " + r.g(0));
        });
        on("GET", "shopping-lists/from-cart", r -> {
            User u = user(r);
            Map<String, Object> last = lists.values().stream().filter(l -> ((Long) l.get("ownerId")) == u.id && l.get("fromCart") != null).reduce((a, b) -> b).orElse(null);
            return m("enabled", !u.cart.isEmpty(), "shoppingListId", last == null ? 0 : last.get("id"), "cartChanged", last == null || !u.cart.equals(last.get("items")));
        });
        on("POST", "shopping-lists/from-cart", r -> {
            Map<String, Object> out = newList(user(r), r.b("name", "From cart"), user(r).cart);
            lists.get((Long) out.get("id")).put("fromCart", true);
            return out;
        });
        on("PUT", "shopping-lists/from-cart", r -> {
            User u = user(r);
            Map<String, Object> last = lists.values().stream().filter(l -> ((Long) l.get("ownerId")) == u.id && l.get("fromCart") != null).reduce((a, b) -> b)
                    .orElseThrow(() -> new ApiError(404, "no list from the cart"));
            ((Map<Long, Integer>) last.get("items")).clear();
            ((Map<Long, Integer>) last.get("items")).putAll(u.cart);
            return list((Long) last.get("id"), u);
        });
        on("POST", "shopping-lists/order/(\\d+)", r -> {
            Order o = order(r, 0);
            Map<Long, Integer> items = new LinkedHashMap<>();
            r.body.path("products").forEach(i -> items.put(i.path("productId").asLong(), i.path("amount").asInt()));
            return newList(user(r), r.b("name", "Order " + o.id), items.isEmpty() ? o.items : items);
        });

        // premium and baby club
        on("GET", "premium", r -> m("status", "success", "data", premiumInfo(user(r))));
        on("GET", "premium/profile", r -> {
            User u = user(r);
            Map<String, Object> out = premiumInfo(u);
            out.put("deals", List.of(m("title", "Member deals", "label", "premium", "products", typeProducts("sales", r))));
            return m("status", "success", "data", out);
        });
        on("GET", "premium/landing-page/structure", r -> List.of(
                m("type", "HEADER", "title", "Premium", "subtitle", price(cat.get("premiumPrice").asDouble()).get("amount") + " " + cat.get("currency").asText() + " a month",
                        "iconUrl", image("premium", 1), "backgroundUrl", image("premium", 2)),
                m("type", "BENEFITS", "title", "Benefits", "version", "PRIMARY", "advantages", List.of(m("title", "Free delivery", "content", "On every order"),
                        m("title", "Premium slots", "content", "Slots kept for members"))),
                m("type", "PRODUCT_LIST", "title", "Member prices", "products", typeProducts("sales", r)),
                m("type", "BUTTON", "title", r.user != null && r.user.premium ? "Your membership" : "Become a member", "link", "groceryapp://premium")));
        on("GET", "premium/payment/pay-method", r -> m("status", "success", "data", m("paymentMethods", List.of(m("type", "scheme", "name", "Card")))));
        on("GET", "premium/benefits/(profile|homepage)", r -> {
            boolean member = r.user != null && r.user.premium;
            double saved = r.user == null ? 0 : savedDelivery(r.user);
            return m("title", member ? "You saved " + round(saved) + " " + cat.get("currency").asText() : "Try premium", "btnText", member ? "Details" : "Join",
                    "benefits", List.of(m("content", "Free delivery from the first order"), m("content", "Premium-only slots")));
        });
        on("POST", "premium/payment/(?:pay|additional-details)", r -> {
            User u = user(r);
            String type = r.b("type", "MONTHLY_PREMIUM");
            if (paid && !type.equals("CHANGE_CARD_PREMIUM")) { u.premium = true; u.premiumType = type; u.premiumSince = now(); notify(u, "Premium", "Your membership is active"); }
            return m("status", paid ? "success" : "error", "paymentStatus", paid ? "COMPLETE" : "ERROR",
                    "payment", m("payload", m("resultCode", paid ? "Authorised" : "Refused")),
                    "error", paid ? null : m("code", 402, "type", "payment", "message", "not paid"));
        });
        on("POST", "premium/cancel", r -> {
            User u = user(r);
            if (!u.premium) throw new ApiError(409, "not a member");
            u.premium = false;
            return m("status", "success");
        });
        on("GET", "babyclub/landing-page/components", r -> m("member", user(r).babyClub, "components", user(r).babyClub
                ? List.of("CLUB_CHILDREN", "CLUB_DISCOUNTS", "CLUB_SAVINGS", "CLUB_BENEFITS", "CLUB_MANAGEMENT") : List.of("CLUB_BENEFITS", "CLUB_DISCOUNTS", "CLUB_MANAGEMENT")));
        on("GET", "babyclub/landing-page/children", r -> user(r).children);
        on("GET", "babyclub/landing-page/deals", r -> List.of(m("title", "Club deals", "label", "baby-club", "products", typeProducts("sales", r))));
        on("GET", "babyclub/landing-page/savings", r -> {
            User u = user(r);
            double saved = orders.values().stream().filter(o -> o.userId == u.id).mapToDouble(o -> o.goods * 0.05).sum() * (u.babyClub ? 1 : 0);
            return m("title", "Your savings", "subtitle", round(saved) + " " + cat.get("currency").asText(), "savings", List.of(m("title", "Club prices", "description", round(saved) + "")));
        });
        on("GET", "babyclub/landing-page/benefits", r -> m("title", "Club benefits", "benefits", List.of(m("title", "5 % off", "content", "On every order"))));
        on("POST", "babyclub/management/join", r -> {
            User u = user(r);
            u.babyClub = true;
            r.body.path("babies").forEach(b -> addChild(u, b));
            return null;
        });
        on("POST", "babyclub/management/leave", r -> { User u = user(r); u.babyClub = false; u.children.clear(); return null; });
        on("POST", "babyclub/management/add-baby", r -> {
            User u = user(r);
            if (!u.babyClub) throw new ApiError(403, "not a member");
            addChild(u, r.body);
            return null;
        });
        on("DELETE", "babyclub/management/remove-baby/(\\d+)", r -> {
            if (!user(r).children.removeIf(c -> ((Long) c.get("id")) == r.id(0))) throw new ApiError(404, "no child " + r.g(0));
            return null;
        });

        // notifications, push, analytics, logs
        on("GET", "notifications", r -> {
            List<Map<String, Object>> all = user(r).notifications;
            int size = Integer.parseInt(r.q("size", "20")), from = Integer.parseInt(r.q("page", "0")) * size;
            return all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size));
        });
        on("GET", "notifications/stats", r -> m("unseenCount", user(r).notifications.stream().filter(n -> !(Boolean) n.get("clicked")).count(), "enabled", true));
        on("PUT", "notifications/(\\d+)/read", r -> {
            for (Map<String, Object> n : user(r).notifications) if (((Long) n.get("id")) == r.id(0)) { n.put("clicked", true); return null; }
            throw new ApiError(404, "no notification " + r.g(0));
        });
        on("POST", "push/received/{id}", r -> m("status", "success"));
        on("POST", "metric/{action}", r -> { metrics.add(r.g(0)); return m("action", r.g(0)); });
        on("PUT", "log", r -> { logs.add(r.body); return null; });

        // recipes
        on("GET", "chef/home", r -> {
            Set<String> tags = tags();
            List<Object> sections = new ArrayList<>();
            if (r.user != null && !r.user.favouriteRecipes.isEmpty()) sections.add(m("sectionType", "FAVORITES", "name", "Favourites", "mealsCount", r.user.favouriteRecipes.size()));
            sections.add(m("sectionType", "INSPIRATION", "name", "For you"));
            tags.forEach(t -> sections.add(m("sectionType", "ATTRIBUTE", "name", t, "slug", t, "mealsCount", withTags(List.of(t)).size())));
            return m("status", 200, "data", m("sections", sections, "metadata", m("promotedAttributes", attributes(tags, List.of()), "sectionsCount", sections.size())));
        });
        on("GET", "chef/inspiration", r -> {
            int limit = Integer.parseInt(r.q("limit", "10"));
            List<Long> all = new ArrayList<>(recipes.keySet());
            List<Long> bought = all.stream().filter(id -> r.user != null && orders.values().stream().anyMatch(o -> o.userId == r.user.id && ingredients(id).stream().anyMatch(o.items::containsKey))).toList();
            return m("status", 200, "data", m("recommendedRecipes", recipeList(all, limit, r.user), "userRecipes", recipeList(bought, limit, r.user),
                    "favoriteRecipes", recipeList(r.user == null ? List.of() : new ArrayList<>(r.user.favouriteRecipes), limit, r.user),
                    "newRecipes", recipeList(all.stream().sorted((a, b) -> Long.compare(b, a)).toList(), 1, r.user)));
        });
        on("POST", "chef/navigation", r -> {
            List<String> slugs = new ArrayList<>();
            r.body.path("slugs").forEach(x -> slugs.add(x.asText()));
            List<Long> hits = withTags(slugs);
            int offset = r.body.path("offset").asInt(0);
            return m("status", 200, "data", m("title", String.join(", ", slugs), "totalHits", hits.size(),
                    "recipes", recipeList(hits.subList(Math.min(offset, hits.size()), hits.size()), r.body.path("limit").asInt(20), r.user)));
        });
        on("POST", "chef/navigation/all-filters", r -> {
            List<String> slugs = new ArrayList<>();
            r.body.forEach(x -> slugs.add(x.asText()));
            return m("status", 200, "data", m("totalHits", withTags(slugs).size(), "link", "groceryapp://chef?tags=" + String.join(",", slugs),
                    "filters", List.of(m("name", "Tags", "items", attributes(tags(), slugs)))));
        });
        on("POST", "chef/navigation/attributes/recommended", r -> {
            List<String> selected = new ArrayList<>();
            r.body.path("selectedSlugs").forEach(x -> selected.add(x.asText()));
            Set<String> rest = new LinkedHashSet<>();
            withTags(selected).forEach(id -> recipes.get(id).get("tags").forEach(t -> { if (!selected.contains(t.asText())) rest.add(t.asText()); }));
            return m("status", 200, "data", m("selected", attributes(new LinkedHashSet<>(selected), selected), "recommended", attributes(rest, selected)));
        });
        on("GET", "chef/search/{q}", r -> {
            String q = r.g(0).toLowerCase(Locale.ROOT);
            List<Long> hits = recipes.values().stream().filter(x -> (x.get("name").asText() + " " + x.get("tags")).toLowerCase(Locale.ROOT).contains(q)
                    || ingredients(x.get("id").asLong()).stream().anyMatch(i -> product(i).get("name").asText().toLowerCase(Locale.ROOT).contains(q)))
                    .map(x -> x.get("id").asLong()).toList();
            return m("status", 200, "data", m("meals", recipeList(hits, Integer.parseInt(r.q("limit", "20")), r.user), "totalHits", hits.size()));
        });
        on("GET", "chef/favorites", r -> {
            List<Long> fav = new ArrayList<>(user(r).favouriteRecipes);
            int offset = Integer.parseInt(r.q("offset", "0"));
            return m("status", 200, "data", m("recipes", recipeList(fav.subList(Math.min(offset, fav.size()), fav.size()), Integer.parseInt(r.q("limit", "20")), r.user),
                    "totalHits", fav.size()));
        });
        on("POST", "chef/favorite", r -> {
            User u = user(r); long id = Long.parseLong(r.b("recipeId", "0"));
            recipe(id, u);
            if (r.body.path("favorite").asBoolean()) u.favouriteRecipes.add(id); else u.favouriteRecipes.remove(id);
            return m("status", 200, "data", m("recipeId", id, "favorite", u.favouriteRecipes.contains(id)));
        });
        on("POST", "chef/ingredients/products", r -> {
            List<Object> out = new ArrayList<>();
            int offset = r.body.path("offset").asInt(0), limit = r.body.path("limit").asInt(10);
            r.body.path("ingredientIds").forEach(i -> {
                List<Long> ids = new ArrayList<>(List.of(product(i.asLong()).get("id").asLong()));
                inCategory(product(i.asLong()).get("categoryId").asLong(), List.of("tags:in-stock"), null).stream().filter(x -> !ids.contains(x)).forEach(ids::add);
                out.add(m("id", i.asLong(), "products", page(ids.subList(Math.min(offset, ids.size()), ids.size()), 0, limit, r.user)));
            });
            return m("status", 200, "data", m("ingredients", out));
        });
        on("GET", "chef/(\\d+)", r -> m("status", 200, "data", recipe(r.id(0), r.user)));
        on("GET", "recipes", r -> r.qs("recipes").stream().map(Long::parseLong).filter(recipes::containsKey)
                .map(id -> m("id", id, "name", recipes.get(id).get("name").asText(), "images", m("big", image("recipe", id), "small", image("recipe", id)))).toList());

        // Firebase Realtime Database and Remote Config
        on("GET", "(.+)\\.json", r -> database.containsKey(r.g(0)) ? database.get(r.g(0))
                : r.g(0).endsWith("/config") ? cat.get("storeConfig") : r.g(0).startsWith("v7/") ? device(r) : new Res(200, new byte[]{'n', 'u', 'l', 'l'}, null));
        // A PUT keeps its body under its exact path string only, so a later GET of a parent path
        // does not gather it in, and writing a parent leaves keys below it in place. The Realtime
        // Database instead returns a node with its children nested and replaces the whole node on
        // PUT. The GET above also answers any unwritten path ending in "/config" with the
        // catalogue's storeConfig, where the database would give null.
        on("PUT", "(.+)\\.json", r -> { database.put(r.g(0), r.body); return r.body; });
        // Answers every fetch with the catalogue's fixed remoteConfig entries and the state
        // UPDATE, for any project and namespace and whatever the request body holds, whereas
        // Remote Config answers from the template published for that project.
        on("POST", "v1/projects/[^/]+/namespaces/[^/:]+:fetch", r -> m("entries", cat.get("remoteConfig"), "state", "UPDATE"));

        // marketing SDK device API
        // the SDK sends and gets a device wrapped as {"device": {...}}
        on("POST", "v7/devices.json", r -> {
            String id = UUID.randomUUID().toString();
            ObjectNode d = r.body.path("device").isObject() ? (ObjectNode) r.body.get("device").deepCopy() : JsonNodeFactory.instance.objectNode();
            d.put("id", id);
            devices.put(id, d);
            return m("device", d);
        });
        on("PATCH", "v7/devices/([^/]+)\\.json", r -> { ObjectNode d = devices.get(r.g(0)); if (d == null) throw new ApiError(404, "no device"); if (r.body.path("device").isObject()) d.setAll((ObjectNode) r.body.get("device")); return m("device", d); });
        on("POST", "v7/devices/([^/]+)/sessions\\.json", r -> {
            if (!devices.containsKey(r.g(0))) throw new ApiError(404, "no device");
            sessions.add(r.body);
            return m("device_id", r.g(0), "session_id", UUID.randomUUID().toString());
        });
        on("POST", "v7/devices/([^/]+)/messages/mark_as_read\\.json", r -> {
            r.body.path("message_ids").forEach(id -> readMessages.add(id.asText()));
            return m("device_id", r.g(0), "unread_count", unreadMessages());
        });
        on("GET", "v7/devices/([^/]+)/messages/([^/]+)\\.html", r -> new Res(200, ("<html><body>" + r.g(1) + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html"));

        // wallet-payment SDK
        on("POST", "welvavio/check", r -> {
            String tx = UUID.randomUUID().toString();
            walletTx.put(tx, "login");
            return wallet(tx);
        });
        on("GET", "welvavio/check/{tx}", r -> wallet(r.g(0)));
        on("POST", "welvavio/(?:login|fb-auth)/{tx}", r -> {
            if (!walletTx.containsKey(r.g(0))) throw new ApiError(400, "unknown transaction");
            walletTx.put(r.g(0), paid ? "accepted" : "rejected");
            return m("transaction_id", r.g(0));
        });
        on("DELETE", "welvavio/login(?:/{tx})?", r -> { if (r.g(0) != null) walletTx.put(r.g(0), "rejected"); return m("status", "cancelled"); });

        // images and documents
        on("GET", "images/.+", r -> new Res(200, placeholder(), "image/png"));
        on("GET", "documents/legal-(\\d+)\\.pdf", r -> {
            for (JsonNode d : cat.get("legalDocuments")) if (d.get("id").asLong() == r.id(0)) return new Res(200, pdf(List.of(d.get("title").asText())), "application/pdf");
            throw new ApiError(404, "no document " + r.g(0));
        });
        on("GET", "documents/leaflet-(\\d+)\\.pdf", r -> {
            if (!product(r.id(0)).has("leaflet")) throw new ApiError(404, "no leaflet for " + r.id(0));
            return new Res(200, pdf(List.of(product(r.id(0)).get("leaflet").asText(), product(r.id(0)).get("name").asText())), "application/pdf");
        });
        on("GET", "documents/(\\w+)\\.pdf", r -> {
            Order o = orders.values().stream().filter(x -> x.hash.equals(r.g(0))).findFirst().orElseThrow(() -> new ApiError(404, "no document " + r.g(0)));
            List<String> lines = new ArrayList<>(List.of("Invoice for order " + o.id));
            o.items.forEach((pid, n) -> lines.add(n + " x " + product(pid).get("name").asText() + "  " + round(unitPrice(pid) * n)));
            lines.add("Total " + round(o.goods + o.delivery + o.tip - o.credits) + " " + cat.get("currency").asText());
            return new Res(200, pdf(lines), "application/pdf");
        });
    }

    List<Object> navigationItems(long parent) {
        return categories.values().stream().filter(c -> c.get("parentId").asLong() == parent).map(c -> (Object) m("id", c.get("id").asLong(),
                "name", c.get("name").asText(), "image", image("category", c.get("id").asLong()), "imageType", "icon",
                "deeplink", "groceryapp://category?categoryId=" + c.get("id").asLong())).toList();
    }

    Map<String, Object> slider(String title, Long categoryId, List<Long> ids) {
        return m("title", title, "categoryId", categoryId, "categoryType", categoryId == null ? "sales" : "normal", "productsCount", ids.size(),
                "appUrl", categoryId == null ? "groceryapp://sales" : "groceryapp://category?categoryId=" + categoryId,
                "productInfos", ids.stream().limit(20).map(id -> m("productId", id, "impressionId", "slider-" + id)).toList());
    }

    /** The questionnaire: one question per top category; an answer kept per user. */
    List<Object> preferences(User u) {
        JsonNode given = u.preferences.get("categories");
        Map<String, Integer> answers = new HashMap<>();
        if (given != null) given.path("options").forEach(o -> answers.put(o.path("question").asText(), o.path("answer").asInt()));
        return List.of(m("title", "What do you like?", "picture", image("preferences", 1), "filled", given != null, "mode", "multi", "type", "categories",
                "options", categories.values().stream().filter(c -> c.get("parentId").asLong() == 0).map(c -> m("title", c.get("name").asText(),
                        "question", c.get("id").asText(), "answer", answers.get(c.get("id").asText()), "iconPath", image("category", c.get("id").asLong()))).toList()));
    }

    List<Long> favouritesIn(User u, String subtype, long catId) {
        return u.favourites.stream().filter(id -> !"favorites-in-sale".equals(subtype) || product(id).get("sale").asInt() > 0)
                .filter(id -> catId == 0 || product(id).get("categoryId").asLong() == catId).toList();
    }

    /** VARIANT_A or CONTROL (the app's variant names), fixed per user and test. */
    static String variant(String test, User u) {
        return Math.floorMod(test.hashCode() + (u == null ? 0 : (int) u.id), 2) == 0 ? "VARIANT_A" : "CONTROL";
    }

    Map<String, Object> favourites(User u) {
        return m("status", "success", "favourites", u.favourites.stream().map(id -> m("product", m("id", id),
                "popularity", orders.values().stream().filter(o -> o.userId == u.id).mapToInt(o -> o.items.getOrDefault(id, 0)).sum())).toList());
    }

    double savedDelivery(User u) {
        return orders.values().stream().filter(o -> o.userId == u.id && o.delivery == 0).mapToDouble(o -> cat.get("deliveryPrice").asDouble()).sum();
    }

    Map<String, Object> premiumInfo(User u) {
        double monthly = cat.get("premiumPrice").asDouble();
        long count = orders.values().stream().filter(o -> o.userId == u.id).count();
        return m("active", u.premium, "type", u.premiumType, "allowSubscriptionChange", u.premium,
                "prices", List.of(m("type", "MONTHLY_PREMIUM", "price", price(monthly), "enabled", true, "label", "Monthly"),
                        m("type", "YEARLY_PREMIUM", "price", price(monthly * 10), "savings", price(monthly * 2), "enabled", true, "label", "Yearly")),
                "stats", m("show", u.premium, "savedHours", count * 1.5, "bagsCount", 0, "orderCount", count, "savedDeliveryFees", price(savedDelivery(u))),
                "productsCount", products.values().stream().filter(p -> p.get("sale").asInt() > 0).count());
    }

    void addChild(User u, JsonNode b) {
        u.children.add(m("id", ids.incrementAndGet(), "name", b.path("name").asText(null), "sex", b.path("sex").asText("DEFAULT"),
                "birthdayZoned", b.path("birthdayZoned").isMissingNode() ? null : b.get("birthdayZoned"), "type", b.path("type").asText("DEFAULT")));
    }

    long unratedOrder(User u) {
        return orders.values().stream().filter(o -> o.userId == u.id && delivered(o) && o.rating == null)
                .mapToLong(o -> o.id).max().orElse(0);
    }

    List<Long> preferred(User u) {
        List<Long> out = new ArrayList<>();
        if (u != null && u.preferences.get("categories") != null) u.preferences.get("categories").path("options").forEach(o -> {
            if (o.path("answer").asInt() > 0) inCategory(o.path("question").asLong(), List.of(), null).forEach(out::add);
        });
        if (u != null) { orders.values().stream().filter(o -> o.userId == u.id).forEach(o -> o.items.keySet().forEach(id -> { if (!out.contains(id)) out.add(id); })); }
        products.keySet().stream().filter(id -> !out.contains(id)).forEach(out::add);
        return out;
    }

    List<Long> typeProducts(String type, Req r) {
        List<Long> all = inCategory(0, r.qs("filter"), r.q("sort", null));
        return switch (type) {
            case "sales" -> all.stream().filter(id -> product(id).get("sale").asInt() > 0).toList();
            case "last-minute" -> all.stream().filter(id -> stock.get(id) > 0 && stock.get(id) <= 10).toList();
            default -> all;
        };
    }

    /** Filter strings are key:value (tags:sale, tags:in-stock, brand:X, category:id). */
    Map<String, Object> filters(long catId, String type, User u) {
        Set<String> brands = new LinkedHashSet<>();
        for (Long id : inCategory(catId, List.of(), null)) brands.add(product(id).get("brand").asText());
        Set<String> locked = u == null ? Set.of() : u.lockedFilters;
        return m("categoryId", catId, "categoryType", type, "componentType", "filters", "filterGroups", new ArrayList<>(List.of(
                m("title", "Offer", "type", "tags", "lockable", true, "options", List.of(m("title", "On sale", "key", "tags", "value", "sale", "locked", locked.contains("tags:sale")),
                        m("title", "In stock", "key", "tags", "value", "in-stock", "locked", locked.contains("tags:in-stock")))),
                new LinkedHashMap<>(m("title", "Brand", "type", "parameters", "lockable", false,
                        "options", brands.stream().map(b -> m("title", b, "key", "brand", "value", b)).toList())))));
    }

    List<Object> lockedFilters(User u) {
        return u.lockedFilters.stream().map(f -> (Object) m("title", f, "key", f.split(":", 2)[0], "value", f.split(":", 2)[1], "locked", true)).toList();
    }

    long catId(Req r) { return r.g(1) == null ? 0 : r.id(1); }

    List<Long> categoryProducts(Req r) {
        List<String> filters = new ArrayList<>(r.qs("filter"));
        if (r.user != null) filters.addAll(r.user.lockedFilters);
        List<Long> base = r.g(1) == null ? typeProducts(r.g(0), r) : inCategory(r.id(1), List.of(), null);
        return sorted(base.stream().filter(id -> matchesFilters(product(id), filters)).toList(), r.q("sort", null));
    }

    Map<String, Object> categoryBase(String type, long id) {
        JsonNode c = categories.get(id);
        if (c == null) throw new ApiError(404, "no category " + id);
        return m("categoryId", id, "categoryType", type, "name", c.get("name").asText(), "title", c.get("name").asText(),
                "subtitle", inCategory(id, List.of(), null).size() + " products", "categoryImage", image("category", id), "sellerId", 1);
    }

    Map<String, Object> address(String street, String number, String city) {
        for (JsonNode s : cat.get("streets"))
            if (s.get("street").asText().equalsIgnoreCase(street) || (street.isEmpty() && s.get("city").asText().equalsIgnoreCase(city)))
                return remember(m("id", ids.incrementAndGet(), "city", s.get("city").asText(), "street", s.get("street").asText(), "houseNumber", number,
                        "latitude", s.get("latitude").asDouble(), "longitude", s.get("longitude").asDouble(), "postalCode", s.get("postalCode").asText(),
                        "display", s.get("street").asText() + " " + number + ", " + s.get("city").asText(), "stores", List.of(m("storeId", 1, "zoneId", 1)), "additionalAddressDetails", List.of()));
        throw new ApiError(404, "unknown street " + street);
    }

    Map<String, Object> remember(Map<String, Object> a) { addresses.put((Long) a.get("id"), a); return a; }

    Map<String, Object> knownAddress(long id) {
        Map<String, Object> a = addresses.get(id);
        if (a == null) throw new ApiError(404, "unknown address " + id);
        return a;
    }

    Map<String, Object> addressDetail(Map<String, Object> a) {
        return m("id", a.get("id"), "displayAddress", a.get("display"), "latitude", a.get("latitude"), "longitude", a.get("longitude"), "isValid", served(a));
    }

    boolean served(Map<String, Object> a) {
        for (JsonNode c : cat.get("servedCities")) if (c.asText().equals(a.get("city"))) return true;
        return false;
    }

    Map<String, Object> courier(Map<String, Object> a) {
        return m("id", a.get("id"), "name", a.get("display"), "type", "courier", "locationType", "address", "accessType", "address", "address", a);
    }

    Map<String, Object> setDestination(User u, Map<String, Object> dest) {
        u.addresses.removeIf(a -> a.get("id").equals(dest.get("id")));
        u.addresses.add(0, dest);
        u.destination = dest;
        return m("status", "success", "destination", dest);
    }

    /** Cart items the stock cannot cover, as the app shows them when the destination changes. */
    List<Object> conflicts(User u) {
        List<Object> out = new ArrayList<>();
        u.cart.forEach((pid, amount) -> {
            int n = stock.get(pid);
            if (amount > n) out.add(m("productId", pid, "name", product(pid).get("name").asText(), "imageUrl", image("product", pid),
                    "type", n == 0 ? "PRODUCT_UNAVAILABLE" : "LIMITED_INVENTORY", "conflict", m("message", n == 0 ? "Sold out" : "Only " + n + " left", "severity", n == 0 ? 2 : 1)));
        });
        return out;
    }

    static double distance(JsonNode p, double lat, double lng) {
        return Math.hypot(p.get("latitude").asDouble() - lat, (p.get("longitude").asDouble() - lng) * Math.cos(Math.toRadians(lat))) * 111_000;
    }

    String firstSlot(User u) {
        return slots(u == null ? new User() : u).stream().filter(x -> !x.get("capacity").equals("RED")).findFirst().map(x -> (String) x.get("since")).orElse(null);
    }

    JsonNode deliveryPoint(long id) {
        for (JsonNode p : cat.get("deliveryPoints")) if (p.get("id").asLong() == id) return p;
        throw new ApiError(404, "no delivery point " + id);
    }

    Map<String, Object> point(JsonNode p) {
        long id = p.get("id").asLong();
        return m("id", id, "name", p.get("name").asText(), "type", "point", "locationType", "outdoor", "accessType", "public",
                "deliveryPointProvider", "ixlatia", "photo", image("point", id), "photos", List.of(m("url", image("point", id), "rank", 0)),
                "address", m("id", id, "city", p.get("city").asText(), "street", p.get("street").asText(), "latitude", p.get("latitude").asDouble(),
                        "longitude", p.get("longitude").asDouble(), "display", p.get("street").asText() + ", " + p.get("city").asText(),
                        "stores", List.of(m("storeId", 1, "zoneId", 1))));
    }

    /** Places the order from the cart when the review is valid; stock is taken at once, payment stays as setPaid says. */
    Map<String, Object> submitOrder(Req r) {
        User u = user(r);
        Map<String, Object> review = (Map<String, Object>) ((Map<String, Object>) orderReview(u).get("orderReview")).get("sections");
        for (Map.Entry<String, Object> s : review.entrySet())
            if (!(Boolean) ((Map<String, Object>) s.getValue()).get("valid"))
                return m("status", "error", "submitStatus", "ERROR", "orderReview", orderReview(u).get("orderReview"),
                        "error", m("code", 422, "type", s.getKey(), "message", "section " + s.getKey() + " is not complete"));
        for (Map.Entry<Long, Integer> e : u.cart.entrySet())
            if (e.getValue() > stock.get(e.getKey()))
                return m("status", "error", "submitStatus", "ERROR", "error", m("code", 409, "type", "stock", "message", "only " + stock.get(e.getKey()) + " of " + e.getKey()));
        Order o = new Order();
        o.id = ids.incrementAndGet(); o.userId = u.id; o.items.putAll(u.cart); o.created = now();
        o.slotId = u.slotId; o.since = slotSince(u.slotId); o.payment = u.paymentType; o.packaging = u.packaging; o.goods = goods(u.cart); o.delivery = u.premium ? 0 : delivery(o.goods); o.tip = u.tip;
        o.credits = r.body.path("useCredits").asBoolean(false) || u.paymentType.equals("credits") ? Math.min(u.credits, o.goods + o.delivery) : 0;
        o.hash = Long.toHexString(o.id * 2654435761L); o.destination = u.destination; o.note = u.courierNote;
        u.credits -= o.credits;
        if (o.credits > 0) u.creditHistory.add(0, m("createdAt", o.created, "validity", o.created, "amount", -o.credits, "orderNumber", o.id, "reason", "Order " + o.id));
        u.cart.forEach((k, v) -> stock.merge(k, -v, Integer::sum));
        u.cart.clear(); u.slotId = null; u.reservedSlot = null; u.tip = 0;
        orders.put(o.id, o);
        notify(u, "Order " + o.id, "We received your order");
        boolean card = !List.of("cash", "card_on_place", "credits").contains(u.paymentType);
        // The wallet confirms the order itself: its SDK's check gets this payload (the order and its price).
        if (u.paymentType.equals("welvavio"))
            return m("status", "success", "submitStatus", "CONFIRM", "payment", m("welvavioPayload",
                    "{\"orderId\":" + o.id + ",\"amount\":" + round(o.goods + o.delivery + o.tip - o.credits) + "}"));
        return m("status", "success", "submitStatus", card ? "ADYEN_PAYMENT" : "COMPLETE",
                // the card online also gets the drop-in's payment methods (the Adyen payload)
                "payment", card ? m("gateUrl", url + "pay/" + o.hash, "totalPrice", price(o.goods + o.delivery + o.tip - o.credits),
                        "payload", "adyen_gateway".equals(o.payment) ? m("paymentMethods", List.of(m("type", "scheme", "name", "Card"))) : null) : null,
                "success", m("orderId", o.id, "hash", o.hash, "subOrder", false));
    }

    /** The bank's return to the shop: its id is the hash of the customer's order that the payment gate ("pay/{hash}") was opened for. */
    Map<String, Object> redirectedPayment(Req r) {
        User u = user(r);
        String id = r.body.path("params").path("id").asText();
        Order o = orders.values().stream().filter(x -> x.userId == u.id && x.hash.equals(id)).findFirst().orElseThrow(() -> new ApiError(404, "no payment " + id));
        return m("data", m("successful", paid, "paymentData", m("status", paid ? "success" : "error",
                "error", paid ? null : m("code", 402, "type", "payment", "message", "not paid"),
                "success", paid ? m("orderId", o.id, "hash", o.hash, "subOrder", false) : null)), "errorMessage", null);
    }

    /** A payment of the customer's latest order: the payment provider's answer (payload) and, once paid, the order placed. */
    Map<String, Object> payment(Req r) {
        User u = user(r);
        Order o = orders.values().stream().filter(x -> x.userId == u.id).reduce((a, b) -> b).orElse(null);
        return m("status", paid ? "success" : "error", "submitStatus", paid ? "COMPLETE" : "ERROR", "resultCode", paid ? "Authorised" : "Refused",
                "payment", m("payload", m("resultCode", paid ? "Authorised" : "Refused")),
                "success", paid && o != null ? m("orderId", o.id, "hash", o.hash, "subOrder", false) : null,
                "error", paid ? null : m("code", 402, "type", "payment", "message", "not paid"));
    }

    static final List<Map<String, Object>> REASONS = List.of(m("key", "damaged", "reasonName", "Damaged", "imgForm", true, "textArea", false, "rank", 1),
            m("key", "missing", "reasonName", "Missing", "imgForm", false, "textArea", false, "rank", 2),
            m("key", "quality", "reasonName", "Poor quality", "imgForm", true, "textArea", false, "rank", 3),
            m("key", "other", "reasonName", "Other", "imgForm", false, "textArea", true, "rank", 4));

    int claimed(long orderId, long pid) {
        return claims.values().stream().filter(c -> c.get("orderId").equals(orderId)).flatMap(c -> ((List<Map<String, Object>>) c.get("items")).stream())
                .filter(i -> i.get("productId").equals(pid)).mapToInt(i -> (Integer) i.get("claimedPieces")).sum();
    }

    Map<String, Object> claimItem(Req r, long itemId) {
        for (Map<String, Object> c : claims.values())
            if (((Long) c.get("userId")) == user(r).id)
                for (Map<String, Object> i : (List<Map<String, Object>>) c.get("items")) if (((Long) i.get("warrantyClaimItemId")) == itemId) return i;
        throw new ApiError(404, "no claim item " + itemId);
    }

    double claimTotal(Map<String, Object> c) {
        return ((List<Map<String, Object>>) c.get("items")).stream().mapToDouble(i -> unitPrice((Long) i.get("productId")) * (Integer) i.get("claimedPieces")).sum();
    }

    /** A claim whose every item has a reason is settled: its value goes to the user's credits unless given up. */
    void settle(User u) {
        for (Map<String, Object> c : claims.values()) {
            boolean done = ((List<Map<String, Object>>) c.get("items")).stream().allMatch(i -> i.containsKey("reason"));
            if (((Long) c.get("userId")) != u.id || !done || (Boolean) c.get("settled")) continue;
            c.put("settled", true);
            if ((Boolean) c.get("gaveUpCredits")) continue;
            double total = round(claimTotal(c));
            u.credits += total;
            u.creditHistory.add(0, m("createdAt", now(), "validity", now() + 365L * 86_400_000L, "amount", total,
                    "orderNumber", c.get("orderId"), "reason", "Complaint " + c.get("id")));
        }
    }

    Map<String, Object> claimDto(Map<String, Object> c) {
        return m("status", "success", "totalPrice", price(claimTotal(c)), "hideWidget", c.get("settled"),
                "creditSolution", (Boolean) c.get("gaveUpCredits") ? "credits_charity" : "credits",
                "items", ((List<Map<String, Object>>) c.get("items")).stream().map(i -> m("name", product((Long) i.get("productId")).get("name").asText(),
                        "warrantyClaimItemId", i.get("warrantyClaimItemId"), "cdnUrl", image("product", (Long) i.get("productId")),
                        "totalClaimPrice", price(unitPrice((Long) i.get("productId")) * (Integer) i.get("claimedPieces")), "claimedPieces", i.get("claimedPieces"),
                        "reasons", REASONS)).toList());
    }

    Map<String, Object> claim(Req r, long id) {
        Map<String, Object> c = claims.get(id);
        if (c == null || ((Long) c.get("userId")) != user(r).id) throw new ApiError(404, "no claim " + id);
        return c;
    }

    Map<String, Object> claim(Req r, int group) { return claim(r, r.id(group)); }

    Object device(Req r) {
        Matcher m = Pattern.compile("v7/devices/([^/]+)(/messages/([^/]+))?").matcher(r.g(0));
        if (!m.matches() || !devices.containsKey(m.group(1))) throw new ApiError(404, "no device");
        if (m.group(3) == null) return m("device", devices.get(m.group(1)));
        if ("in_app_message".equals(m.group(3))) return m("message", messages.values().stream()
                .filter(x -> "in_app".equals(x.get("type")) && !readMessages.contains(x.get("id"))).findFirst().orElse(null), "unread_count", unreadMessages());
        if (!messages.containsKey(m.group(3))) throw new ApiError(404, "no message");
        return m("message", messages.get(m.group(3)));
    }

    Map<String, Object> wallet(String tx) {
        String status = walletTx.get(tx);
        if (status == null) throw new ApiError(404, "unknown transaction");
        return m("transaction_id", tx, "status", status, "reason", "rejected".equals(status) ? "not paid" : null,
                "email", "login".equals(status) ? "wallet@shop.example" : null, "password_reset_url", url + "welvavio/reset", "facebook", false);
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1").replaceAll("[^\\x20-\\x7e]", "?")).append(") '");
        text.append(" ET");
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) { offsets.add(out.length()); out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n"); }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    byte[] placeholder() {
        if (png == null) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(0xB0BEC5));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { javax.imageio.ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
            png = out.toByteArray();
        }
        return png;
    }
}
