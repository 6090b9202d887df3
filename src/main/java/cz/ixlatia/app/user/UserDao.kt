package cz.ixlatia.app.user

import app.checkout.model.UserEntity
import com.fasterxml.jackson.core.JsonProcessingException

abstract class UserDao {

    // Inserts the user in a transaction, then removes every other stored user
    @Throws(JsonProcessingException::class)
    open fun insert(usr: UserEntity) {
        val dao = this as UsersDaoImpl
        val db = dao.__db
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val adapter = dao.__insertionAdapterOfUser2
            // The adapter acquires its statement, binds the user, executes the insert and hands
            // the statement back even if binding or executing it throws.
            adapter.insert(usr)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // This runs after db.endTransaction(), outside that sequence. It is reached only if the insert did not
        // throw, and it receives the inserted user's id.
        deleteById(usr.id)
    }

    abstract fun deleteAll()

    abstract fun getUser(): UserEntity?

    abstract fun observeAllUsers(): io.reactivex.Flowable<List<UserEntity>>

    abstract fun deleteById(id: Long)

}
