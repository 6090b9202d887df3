package cz.ixlatia.common

/** The function a [FunctionObserver] hands each observed value to. */
typealias ObservedValueHandler = (Any?) -> Unit
