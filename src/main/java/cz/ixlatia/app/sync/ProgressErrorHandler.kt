package cz.ixlatia.app.sync

import cz.ixlatia.app.data.Progress2

class ProgressErrorHandler(private val progress: Progress2?): Function1<Throwable?,Unit>{

    override fun invoke(it: Throwable?) {
        // The throwable is ignored; progress is marked complete and not cancelled, published, then
        // b() is called on updates.
        if (progress != null) {
            synchronized(progress!!) {
                progress!!.complete = true
                progress!!.updates.f(progress)
            }
            synchronized(progress!!) {
                progress!!.cancelled = false
                progress!!.updates.f(progress)
            }
            progress!!.updates.f(progress)
            progress!!.updates.b()
        }
    }
}
