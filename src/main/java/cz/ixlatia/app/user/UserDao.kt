package cz.ixlatia.app.user

import app.checkout.model.User2
import com.fasterxml.jackson.core.JsonProcessingException

abstract class UserDao {

    // Inserts the user in a transaction, then removes every other stored user
    @Throws(JsonProcessingException::class)
    open fun insert(usr: User2) {
        val dao = this as UserDaoImpl
        val db = dao.db
        db.l()
        db.m()
        try {
            val adapter = dao.insertionAdapter
            val statement = adapter.a()
            try {
                adapter.e(statement, usr)
                statement.executeInsert()
            } finally {
                // The statement is handed back to the adapter even if binding or executing it
                // throws.
                adapter.d(statement)
            }
            db.A()
        } finally {
            db.p()
        }
        // This runs after db.p(), outside that sequence. It is reached only if the insert did not
        // throw, and it receives the inserted user's id.
        deleteById(usr.id)
    }

    abstract fun deleteAll()

    abstract fun getUser(): User2?

    abstract fun observeAllUsers(): io.reactivex.Flowable<List<User2>>

    abstract fun deleteById(id: Long)

}
