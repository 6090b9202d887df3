package app.analytics;

/**
 * Each screen has a fixed numeric id from 1 to 61, and ids 17 and 37 are unused. Because of those
 * gaps, ordinal() differs from getId(). For example, AddressFailed has ordinal 16 but id 18.
 * Compare or store screens by getId.
 */
public enum ScreenId {

    /** Login screen. */
    Login(1),
    
    /** Address Setup address selection screen. */
    AddressSetup(2),
    
    /** Address Setup confirm screen. */
    AddressConfirm(3),
    
    /** Category screen. */
    Category(4),
    
    /** User profile screen. */
    UserProfile(5),
    
    /** Product detail screen. */
    ProductDetail(6),
    
    /** Cart screen. */
    Cart(7),
    
    /** Order screen. */
    Order(8),
    
    /** Order success screen. */
    OrderSuccess(9),
    
    /** Favorites screen. */
    Favorites(10),
    
    /** Category last minute screen. */
    CategoryLastMinute(11),
    
    /** Search screen. */
    Search(12),
    
    /** Homepage screen. */
    Homepage(13),
    
    /** WebView screen. */
    WebView(14),
    
    /** User registration screen. */
    RegisterUser(15),
    
    /** User registration success screen. */
    RegisterUserSuccess(16),
    
    /** Address setup failed screen. */
    AddressFailed(18),
    
    /** Top categories screen. */
    TopCategories(19),
    
    /** Image detail screen. */
    ImageDetail(20),

    /**
     * Unknown has id 21 and sits among real screens rather than at the end, so iterating values()
     * does not visit it last.
     */
    Unknown(21),
    
    /** Baby club benefit detail screen. */
    BabyClubBenefitDetail(22),
    
    /** Baby club dashboard screen. */
    BabyClubDashboard(23),
    
    /** Baby club benefits screen. */
    BabyClubBenefits(24),
    
    /** Baby club enroll screen. */
    BabyClubEnroll(25),
    
    /** Address setup address list screen. */
    AddressSetupList(26),
    
    /** Baby club add baby screen. */
    BabyClubAddBaby(27),
    
    /** Chef Dashboard screen. */
    ChefDashboard(28),
    
    /** Chef category screen. */
    ChefCategory(29),
    
    /** Chef recipe detail screen. */
    ChefRecipeDetail(30),
    
    /** Chef search screen. */
    ChefSearch(31),
    
    /** Card payment screen. */
    CardPayment(32),
    
    /** Onboarding 1 screen. */
    Onboarding1(33),
    
    /** Onboarding 2 screen. */
    Onboarding2(34),
    
    /** Onboarding 3 screen. */
    Onboarding3(35),
    
    /** Category sale screen. */
    CategorySale(36),
    
    /** Category new screen. */
    CategoryNew(38),
    
    /** User order history screen. */
    OrderHistory(39),
    
    /** Order recipe screen. */
    OrderRecipe(40),
    
    /** Help screen. */
    Help(41),
    
    /** Apply voucher screen. */
    ApplyVoucher(42),
    
    /** Apply voucher success screen. */
    ApplyVoucherSuccess(43),
    
    /** Microsite screen. */
    Microsite(44),
    
    /** Delivery times screen. */
    DeliveryTimes(45),
    
    /** Order detail screen. */
    OrderDetail(46),
    
    /** Premium landing page. */
    PremiumLandingPage(47),
    
    /** Premium activation success screen. */
    PremiumActivationSuccess(48),

    /** Forgot password screen. */
    ForgotPassword(49),

    /** Guest dialog screen. */
    GuestDialog(50),

    /** Address skip dialog. */
    AddressSkipDialog(51),

    /** Address type screen. */
    AddressType(52),

    /** Pickup points list screen. */
    PickupList(53),

    /** Pickup points map screen. */
    PickupMap(54),

    /** Verify email screen. */
    VerifyEmail(55),


    /**
     * Onboarding (56) is a separate screen from Onboarding1 to Onboarding3 (33 to 35).
     */
    Onboarding(56),

    ChefRecipeEdit(57),

    PremiumProfile(58),

    ShoppingList(59),

    Notifications(60),

    DelistedProducts(61);

    /**
     * Nothing checks that ids are unique. A new constant needs an id not already taken, and the
     * highest id in use is 61.
     */
    private final int id;

    ScreenId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
