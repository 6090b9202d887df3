package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Test;

/** The backend stand-in computes the start, login, cart, search and checkout answers from its state. */
public class BackendStubTest {
    private final ObjectMapper json = new ObjectMapper();
    private final HttpClient http = HttpClient.newHttpClient();
    private final BackendStub stub;
    private int status;

    public BackendStubTest() throws Exception {
        stub = BackendStub.start(0);
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(stub.url() + path)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("X-Api-Authorization", "token " + token);
        HttpResponse<String> res = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        status = res.statusCode();
        return json.readTree(res.body());
    }

    private String register(String email) throws Exception {
        call("POST", "api/v1/users", null, "{\"user\":{\"email\":\"" + email + "\",\"password\":\"Secret1!\",\"name\":\"Ana\",\"phone\":\"+40700000000\",\"gdpr\":true}}");
        JsonNode login = call("POST", "api/v1/login/access_token", null,
                "{\"email\":\"" + email + "\",\"password\":\"Secret1!\",\"user\":{\"email\":\"" + email + "\",\"password\":\"Secret1!\"}}");
        assertEquals(200, status);
        return login.path("user").path("access_token").path("token").asText();
    }

    /** Log in (job 11), then add, change and remove cart items (job 50): the review totals follow. */
    @Test
    public void loginThenCartTotalsFollowChanges() throws Exception {
        call("POST", "api/v1/users", null, "{\"user\":{\"email\":\"a@b.ro\",\"password\":\"Secret1!\",\"gdpr\":true}}");
        call("POST", "api/v1/login/access_token", null, "{\"user\":{\"email\":\"a@b.ro\",\"password\":\"wrong\"}}");
        assertEquals(401, status);
        String token = register("c@d.ro");

        call("PATCH", "api/v1/cart", token, "{\"items\":[{\"productId\":1002,\"amount\":3},{\"productId\":1006,\"amount\":2}]}");
        JsonNode review = call("GET", "api/v1/cart-review", token, null);
        // 3 x 5.99 less 10 % + 2 x 7.29, below the free-delivery threshold
        assertEquals(30.75, review.path("priceComposition").path("goods").path("amount").asDouble(), 0.001);
        assertEquals(40.74, review.path("priceComposition").path("total").path("amount").asDouble(), 0.001);

        call("PATCH", "api/v1/cart", token, "{\"items\":[{\"productId\":1002,\"amount\":0,\"actionType\":\"remove\"}]}");
        JsonNode cart = call("GET", "api/v1/cart", token, null);
        assertEquals(1, cart.path("items").size());
        assertEquals(1006, cart.path("items").get(0).path("productId").asLong());
        call("GET", "api/v1/cart", null, null);
        assertEquals(401, status);
    }

    /** Search (jobs 35, 37): the query and the filters narrow the catalogue. */
    @Test
    public void searchFiltersByQueryAndFilters() throws Exception {
        JsonNode apples = call("POST", "api/v1/search/autocomplete", null, "{\"search\":\"apples\",\"sort\":\"price-asc\",\"filters\":[]}");
        JsonNode products = apples.path("results").get(0);
        assertEquals(2, products.path("totalHits").asInt());
        assertEquals(1002, products.path("items").get(0).path("id").asLong());
        JsonNode milkOnSale = call("POST", "api/v1/search/autocomplete", null, "{\"search\":\"milk\",\"filters\":[\"sale\"]}");
        assertEquals(1, milkOnSale.path("results").get(0).path("totalHits").asInt());
        assertEquals(1007, milkOnSale.path("results").get(0).path("items").get(0).path("id").asLong());
    }

    /** Sets a delivery address and a slot tomorrow at 10:00, then submits the checkout. */
    private JsonNode placeOrder(String token) throws Exception {
        JsonNode street = call("GET", "api/v1/address/autocomplete?query=lipscani%205&count=5", token, null).path("suggestions").get(0);
        long address = call("POST", "api/v1/address/autocomplete/confirm", token, json.writeValueAsString(street)).path("id").asLong();
        call("POST", "api/destinations/v1/address/set", token, "{\"id\":" + address + ",\"storeId\":1}");
        JsonNode days = call("GET", "api/v1/timeslots/address", token, null).path("data").path("availabilityDays");
        long slot = days.get(days.size() - 1).path("slots").path("10").get(0).path("slotId").asLong();
        call("POST", "api/v1/order-review/timeslot", token, "{\"slotId\":" + slot + ",\"slotType\":\"ON_TIME\"}");
        return call("POST", "api/v1/order-review", token, "{\"useCredits\":false}");
    }

    /** Checkout (jobs 55, 64, 71, 75): the order is refused until complete, then placed from the cart; payment stays unpaid. */
    @Test
    public void checkoutPlacesOrderFromCartAndPaymentStaysUnpaid() throws Exception {
        String token = register("e@f.ro");
        call("PATCH", "api/v1/cart", token, "{\"items\":[{\"productId\":1008,\"amount\":5}]}");
        JsonNode refused = call("POST", "api/v1/order-review", token, "{\"useCredits\":false}");
        assertEquals("ERROR", refused.path("submitStatus").asText());

        JsonNode placed = placeOrder(token);
        assertEquals("success", placed.path("status").asText());
        long orderId = placed.path("success").path("orderId").asLong();

        assertEquals(0, call("GET", "api/v1/cart", token, null).path("items").size());
        JsonNode upcoming = call("GET", "api/v1/orders/upcoming", token, null);
        assertEquals(orderId, upcoming.get(0).path("id").asLong());
        assertEquals(72.5, upcoming.get(0).path("priceComposition").path("goods").path("amount").asDouble(), 0.001);
        assertEquals(3, call("GET", "api/v1/products/1008/stock", null, null).path("maxBasketAmount").asInt());

        assertEquals("Refused", call("POST", "api/v1/payment/adyen-pay", token, "{}").path("resultCode").asText());
        stub.setPaid(true);
        assertEquals("Authorised", call("POST", "api/v1/payment/adyen-pay", token, "{}").path("resultCode").asText());
        assertFalse(call("GET", "api/v1/orders/delivered", token, null).elements().hasNext());
        assertTrue(call("GET", "api/v1/order-success?orderId=" + orderId + "&hash=" + placed.path("success").path("hash").asText(), token, null)
                .path("paid").asBoolean());
    }

    /** Complaint (jobs 79, 80): only a delivered order can be claimed, and a claim with its reasons becomes credits. */
    @Test
    public void complaintOfDeliveredOrderBecomesCredits() throws Exception {
        String token = register("g@h.ro");
        call("PATCH", "api/v1/cart", token, "{\"items\":[{\"productId\":1009,\"amount\":4}]}");
        long orderId = placeOrder(token).path("success").path("orderId").asLong();
        String claim = "{\"orderId\":" + orderId + ",\"gaveUpCredits\":false,\"items\":[{\"inventoryId\":1009,\"claimedPieces\":2}]}";
        call("POST", "api/v1/online-warranty/submit", token, claim);
        assertEquals(422, status);

        stub.advanceClock(4 * 86_400_000L);
        long claimId = call("POST", "api/v1/online-warranty/submit", token, claim).path("warrantyClaimId").asLong();
        long itemId = call("GET", "api/v1/online-warranty/claim/" + claimId, token, null).path("items").get(0).path("warrantyClaimItemId").asLong();
        call("PATCH", "api/v1/online-warranty/claim/submit/reason", token, "{\"key\":\"damaged\",\"warrantyClaimItemId\":" + itemId + "}");
        JsonNode history = call("GET", "api/v1/credit/history", token, null).path("creditHistoryItems");
        assertEquals(25.8, history.get(0).path("amount").asDouble(), 0.001);
        assertEquals(2, call("GET", "api/v1/online-warranty/order/" + orderId, token, null).path("sections").get(0).path("items").get(0).path("pieces").asInt());
    }
}
