package ls

/** RxJava's subscription handle under the shortened name the cache writers' subscribe hooks take. */
typealias c_2 = io.reactivex.disposables.Disposable
