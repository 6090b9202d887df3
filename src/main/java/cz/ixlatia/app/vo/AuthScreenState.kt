/*
 * Two-value enum telling the authentication screen whether to show login or registration.
 */
package cz.ixlatia.app.vo

enum class AuthScreenState {
    LOGIN, REGISTER
}
