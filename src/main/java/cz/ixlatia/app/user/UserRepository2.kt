/*
 * Owns the user Room database and publishes the signed-in user's state. At construction it injects
 * the tenant store and opens the "users" database with its migrations. It then subscribes once to
 * a stream that combines the current user id, premium membership and a third flag into an Optional
 * UserData handed to UserStreamConsumer. Other members map the tenant id to a country and expose
 * membership streams keyed by the current user id.
 */
package cz.ixlatia.app.user

import android.content.Context
import app.inject.KoinInjection
import androidx.room.migration.Migration
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.common.logThrowable
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import migrations.FifthUserMigration
import migrations.FirstUserMigration
import migrations.FourthUserMigration
import migrations.SecondUserMigration
import migrations.SixthUserMigration
import migrations.ThirdUserMigration
import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import schedulers.SchedulerHolder
import settings.TenantStore
import unnamed.UserStreamConsumer
import user.UserData

class UserRepository2(context: Context, @JvmField val api: IxlatiaService) {

    init {
        io.reactivex.subjects.BehaviorSubject.create<Any>()
    }

    @JvmField
    val countryPrefs: TenantStore =
        KoinInjection.inject(TenantStore::class.java) as TenantStore

    /**
     * The built UserDatabase must also be a UserDataSource, otherwise the cast throws during
     * construction.
     */
    @JvmField
    val database: UserDataSource =
        androidx.room.Room.databaseBuilder(context, UserDatabase::class.java, "users").apply {
            // If no registered migration covers a version change, Room drops and recreates the
            // tables, losing stored users.
            fallbackToDestructiveMigration()
            val migrations = arrayOf<Migration>(FirstUserMigration(), SecondUserMigration(), ThirdUserMigration(),
                FourthUserMigration(), FifthUserMigration(), SixthUserMigration())
            // Records each migration's start and end version and registers it.
            addMigrations(*migrations)
        }.build() as UserDataSource

    /**
     * Initializers and init blocks run in textual order, so this block sees countryPrefs and
     * database already set. Moving it above database would hand it a null database.
     */
    init {
        // combineLatest waits until all three sources have emitted once, then re-emits the latest
        // of each on any change. observeUsers() is subscribed three times: once directly, once
        // through isCurrentUserPremium and once for the third source.
        val combined = Flowable.combineLatest(
            observeUsers(),
            isCurrentUserPremium,
            @Suppress("UNCHECKED_CAST")
            observeUsers().switchMap(UserSaveFunction(this, 1) as io.reactivex.functions.Function<Long, Flowable<Boolean>>),
            io.reactivex.functions.Function3 { userId: Long, premium: Boolean, babyClub: Boolean ->
                // An id of -1 means no user and gives an empty Optional; otherwise the id goes in
                // as a decimal string, e.g. 42 becomes "42".
                Optional(if (userId != -1L) UserData(userId.toString(), premium, babyClub) else null)
            }
        )
        val scheduler = SchedulerHolder.io
        // Both subscription and delivery happen on SchedulerHolder.io.
        val scheduled = combined.subscribeOn(scheduler).observeOn(scheduler)
        // Consecutive Optionals that compare equal are dropped, so the consumer sees only changes.
        val wrapped = scheduled.distinctUntilChanged()
        val handler = io.reactivex.functions.Consumer<Throwable> { logThrowable(it) }
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        // This stage only logs errors. The next stage hands each value to UserStreamConsumer, and
        // subscribe() starts the chain without an error handler of its own.
        val handled = io.reactivex.internal.operators.flowable.FlowableDoOnEach(wrapped, emptyConsumer, handler, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        val consumer = UserStreamConsumer()
        io.reactivex.internal.operators.flowable.FlowableDoOnEach(handled, consumer, emptyConsumer, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()
    }

    /**
     * Tenant ids are compared case-sensitively: "cz" gives Czech, while "CZ", "sk" or any other
     * value gives Unknown.
     */
    val countryCode: CountryCodeType
        get() = when (countryPrefs.getTenantId()) {
            "cz" -> CountryCodeType.Czech
            "hu" -> CountryCodeType.Hungary
            "it" -> CountryCodeType.Italy
            "es" -> CountryCodeType.Spain
            "ro" -> CountryCodeType.Romania
            "fr" -> CountryCodeType.France
            "at" -> CountryCodeType.Austria
            "de" -> CountryCodeType.Germany
            else -> CountryCodeType.Unknown
        }

    /** Whether the signed-in user is a premium club member. */
    val isCurrentUserPremium: Flowable<Boolean>
        get() = observeUsers().switchMap { userId -> database.isMemberOfClub(userId, "premium") }

    /**
     * Each call maps a fresh Flowable from database.observeUser().
     */
    fun observeUsers() =
        // An empty Optional becomes -1, the id that stands for no user.
        database.observeUser().map { user -> if (user.isEmpty()) -1L else user.get()!!.id }

    /**
     * The mapping uses t_2(1), and the unchecked cast is not verified, so a mismatched element
     * type only shows up when an item is read downstream.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeSearchUsers() =
        database.observeUser().map(androidx.media3.exoplayer.t_2(1)) as Flowable<Optional<cz.ixlatia.domain.model.User>>

    /** Whether the signed-in user carries the program's label. */
    fun isLoyaltyProgramMember(program: loyalty.LoyaltyProgram): Flowable<Boolean> =
        observeUsers().switchMap { userId -> database.isMemberOfClub(userId, program.label) }
}
