package functions

/**
 * The mapping of a user Optional's value that UserResultMapper kind 2 names `ValueMapper(1)`: the
 * stored user (UserEntity) becomes the domain User, as the user search stream maps it (t_2 kind 1).
 */
typealias ValueMapper = mappers.OptionalMapper
