package model

/** The stored user row, under the name UserResultMapper reads it by (the user database's Optional holds it). */
typealias UserEntity = app.checkout.model.UserEntity
