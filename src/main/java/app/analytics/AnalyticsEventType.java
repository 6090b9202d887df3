package app.analytics;

/**
 * Enumeration class for analytics event types.
 */
public enum AnalyticsEventType {
    /** Send registration event. */
    RegistrationSend,

    /** Add to calendar event. */
    AddToCalendar,

    /** User uses application without registration event. */
    WithoutRegistration,

    /** Product filter event. */
    ProductFilter,

    /** Walkthrough close event. */
    WalkthroughClose,

    /** Add to shopping cart event. */
    AddToCart,

    /** Remove from shopping cart event. */
    RemoveFromCart,

    /** Begin checkout event. */
    BeginCheckout,

    /** Shopping cart view event. */
    ViewCart,

    /** Purchase event. */
    EcommercePurchase,

    /** Item detail event. */
    ViewItem,

    /** View item list event. */
    ViewItemList,

    /** Search event. */
    Search,

    /** View search result event. */
    ViewSearchResults,

    /** Open chef recipe detail event. */
    ChefFullRecipe,

    /** Notification received event. */
    PushReceived,

    /** Apply voucher displayed event. */
    ApplyVoucherDisplayed,

    /** Apply voucher success event. */
    ApplyVoucherSuccess,

    /** Chef recipe click event. */
    ChefRecipeClick,

    /** View screen event. */
    ScreenView,

    /** Product slider click event. */
    ProductSliderClick,

    /** Filter view. */
    FilterOpen,

    /** Filter apply. */
    FilterApply,

    /** Filter option selected. */
    FilterOptionSelected,

    /** Sort view. */
    SortOpen,

    /** Sort option selected. */
    SortOptionSelected,

    /** One-click scenario event. */
    OneClickScenario,

    /** Search suggestion event. */
    SearchSuggest,

    /** Menu item clicked. */
    MenuClick,

    /** Onboarding screen viewed. */
    OnboardingScreenView,

    /** Onboarding screen clicked. */
    OnboardingClick,

    /** Auth screen viewed. */
    AuthScreenView,

    /** Auth screen click. */
    AuthClick,

    /** Delisted products screen clicks. */
    DelistedProductsClicks,

    /** Delisted products favorite component clicked. */
    FavoriteDelistedComponentClick,

    /** Verify email event. */
    VerifyEmail,

    /** Premium banner view event. */
    PremiumBannerView,

    /** Premium begin checkout event. */
    PremiumBeginCheckout,

    /** Premium add payment info event. */
    PremiumAddPaymentInfo,

    /** Premium purchase event. */
    PremiumPurchase,

    /** Premium click event. */
    PremiumClick,

    /** View promotion event. */
    ViewPromotion,

    /** Select promotion event. */
    SelectPromotion,

    /** Select item event. */
    SelectItem,

    /** Add payment info event. */
    AddPaymentInfo,

    /** Add shipping info event. */
    AddShippingInfo,

    /** Accessibility event. */
    Accessibility,

    /** Unknown event. */
    Unknown
}
