/*
 * A coroutine exception handler registered under CoroutineExceptionHandler.Key. When it is part of
 * a coroutine context, uncaught exceptions from coroutines there are passed to Firebase
 * Crashlytics with recordException.
 */
package cz.ixlatia.tracking.sender;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ErrorHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
