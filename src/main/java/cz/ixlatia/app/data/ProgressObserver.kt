package cz.ixlatia.app.data

class ProgressObserver(val parent: Progress) : io.reactivex.observers.DisposableObserver<Progress>() {
    override fun onComplete() {
    }
    override fun onNext(childProgress: Progress) {
        timber.log.Timber.d("childdProgress: %d/%d", childProgress.done, childProgress.total)
        // Re-emits the child itself on the parent's subject, not the parent.
        parent.updates.onNext(childProgress)
    }

    override fun onError(e: Throwable) {
    }
}
