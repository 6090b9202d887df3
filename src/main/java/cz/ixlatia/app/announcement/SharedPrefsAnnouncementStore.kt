/*
 * Keeps the ids of dismissed announcements as JSON under one preference key and streams them to
 * observers. refreshClosedItems reads and parses that JSON on a background executor and pushes the
 * result into a BehaviorSubject. observeAnnouncements maps the subject to id lists, moves delivery
 * to the main thread and exposes it as a Flow. markAsSeen does not emit itself; emissions come
 * only from refreshClosedItems, which runs once at construction and again from the change listener
 * on every change to the preference file.
 */
package cz.ixlatia.app.announcement

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import cz.ixlatia.app.models.announcement.ClosedItems
import cz.ixlatia.app.models.announcement.ClosedItemsV1
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import executors.AppExecutors
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import storage.SharedPrefs

abstract class SharedPrefsAnnouncementStore(context: Context) : AnnouncementStore {

    private val prefs = SharedPrefs(context, "announcements_ts", true)
    private val scheduler: Scheduler = Schedulers.from(AppExecutors.background)
    /**
     * BehaviorSubject replays the latest value to each new subscriber, so a late observer still
     * gets the current ids.
     */
    private val closedItemsSubject = BehaviorSubject.create<Optional<ClosedItems>>()
    /**
     * Built on first use from ObjectMapperFactory.
     */
    private val mapper: ObjectMapper by lazy(ObjectMapperFactory)

    // SharedPreferences keeps its listeners only weakly, so the listener is held here.
    private val prefsChangeListener = PrefsChangeListener(this)

    /**
     * Runs after the property initializers above, so the listener and subject already exist. The
     * first refresh seeds the subject before any preference change happens.
     */
    init {
        prefs.sharedPreferences.registerOnSharedPreferenceChangeListener(prefsChangeListener)
        refreshClosedItems(prefs.sharedPreferences)
    }

    override fun observeAnnouncements(): Flow<List<Long>> {
        return closedItemsSubject
            .map(ClosedItemsListMapper())
            .observeOn(Schedulers.from(AppExecutors.mainThread))
            .asFlow()
    }

    override fun markAsSeen(announcementId: Long) {
        with(prefs) {
            val s: ClosedItems = readClosedItems(sharedPreferences)
            val list = when (s) {
                is ClosedItemsV1 -> {
                    // Appends to a copy of the stored list, and the whole new list is then
                    // serialized back under the same key.
                    val temp = s.items.toMutableList()
                    temp.add(announcementId)
                    temp
                }
                else -> listOf()
            }

            val newItems = ClosedItemsV1(list)
            val stringRepr = mapper.writeValueAsString(newItems)
            putString("closed_items", stringRepr)
        }
    }

    fun readClosedItems(prefs: SharedPreferences): ClosedItems {
        // A missing key gives null here, and readValue fails on it; that failure and any malformed
        // JSON both fall back to a default ClosedItemsV1.
        val json = prefs.getString("closed_items", null)

        return try {
            mapper.readValue(json, ClosedItemsV1::class.java)
        } catch (e: Throwable) {
            ClosedItemsV1()
        }
    }

    fun refreshClosedItems(preferences: SharedPreferences) {
        // Reading and parsing run on the background scheduler. Errors go to ErrorLogger, and no
        // result is returned to the caller.
        Single.just(preferences)
            .map { readClosedItems(it).toOptional() }
            .doOnSuccess { closedItemsSubject.onNext(it) }
            .doOnError(ErrorLogger)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe()
    }

    /**
     * Reports stream errors to Firebase Crashlytics as non-fatal exceptions.
     */
    object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
