package app.order.options

/** Marks the int that picks a payment option's row layout. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class CheckoutPaymentType
