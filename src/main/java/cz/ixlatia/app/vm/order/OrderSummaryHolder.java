/*
 * Keeps one ContextSource, given at construction, in a public final field.
 */
package cz.ixlatia.app.vm.order;

import app.coroutine.context.ContextSource;

public final class OrderSummaryHolder {
    public final ContextSource summary;

    public OrderSummaryHolder(ContextSource contextSource) {
        this.summary = contextSource;
    }
}
