package backend

/**
 * Saves a payment card for the stand-in's customer [email], as a card payment through the Adyen
 * drop-in (which is not rebuilt here) would leave it on the server.
 */
fun saveCard(stub: BackendStub, email: String, id: String, brand: String, maskedCln: String) {
    stub.users.values.first { it.email == email }.cards
        .add(BackendStub.m("id", id, "brand", brand, "brandLogo", stub.image("card", 1), "maskedCln", maskedCln))
}
