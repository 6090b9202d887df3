package cz.ixlatia.app.data

class ProgressObserver(val parent: Progress) : io.reactivex.observers.DisposableObserver<Progress>() {
    override fun onComplete() {
    }
    override fun onNext(childProgress: Progress) {
        timber.log.Timber.d("childdProgress: %d/%d", childProgress.done, childProgress.total)
        // Re-emits the parent on its own subject so observers see the parent's progress.
        parent.updates.onNext(parent)
    }

    override fun onError(e: Throwable) {
    }
}
