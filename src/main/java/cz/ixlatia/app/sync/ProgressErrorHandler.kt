package cz.ixlatia.app.sync

import cz.ixlatia.app.data.Progress

class ProgressErrorHandler(private val progress: Progress?): Function1<Throwable?,Unit>{

    override fun invoke(it: Throwable?) {
        // The throwable is ignored; progress is marked complete and not cancelled, published, then
        // onComplete() is called on updates.
        if (progress != null) {
            synchronized(progress!!) {
                progress!!.complete = true
                progress!!.updates.onNext(progress)
            }
            synchronized(progress!!) {
                progress!!.cancelled = false
                progress!!.updates.onNext(progress)
            }
            progress!!.updates.onNext(progress)
            progress!!.updates.onComplete()
        }
    }
}
