package cz.ixlatia.app.data

class ProgressObserver(val parent: Progress) : ss.a_2<Progress>() {
    override fun b() {
    }
    override fun f(childProgress: Progress) {
        timber.log.Timber.d("childdProgress: %d/%d", childProgress.done, childProgress.total)
        // Re-emits the child itself on the parent's subject, not the parent.
        parent.updates.onNext(childProgress)
    }

    override fun c(e: Throwable) {
    }
}
