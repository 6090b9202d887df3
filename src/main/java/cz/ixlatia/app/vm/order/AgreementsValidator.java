/*
 * Works as a one-argument Kotlin function over the OrderReviewViewModel's agreementItems
 * BehaviorSubject. It walks every non-null section, every block and every item of an Agreements
 * object. For each mandatory item that is not checked, it flags the item, may add it to a copy of
 * the subject's current list, pushes that list back and records a failure. It returns a Boolean.
 */
package cz.ixlatia.app.vm.order;

import cz.ixlatia.domain.model.order.AgreementBlock;
import cz.ixlatia.domain.model.order.AgreementItem;
import cz.ixlatia.domain.model.order.AgreementSection;
import cz.ixlatia.domain.model.order.Agreements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class AgreementsValidator implements kotlin.jvm.functions.Function1 {
    public final OrderReviewViewModel viewModel;

    public AgreementsValidator(final OrderReviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Flags unchecked mandatory agreements, publishes them and returns whether every mandatory one is checked
    @Override
    public final Object invoke(Object value) {
        Agreements agreements = (Agreements) value;
        OrderReviewViewModel model = this.viewModel;
        io.reactivex.subjects.BehaviorSubject subject;
        // The ArrayList is a new copy of the subject's current value, but its items are the same
        // objects, so flagging an existing entry also changes the list the subject already holds.
        ArrayList items = new ArrayList<>((Collection) (subject = model.agreementItems).getValue());
        ArrayList missingItems = new ArrayList<>();
        boolean allAgreed = true;
        for (Map.Entry<Agreements.AgreementSectionEnum, AgreementSection> entry : agreements.getAgreementSections()
                .entrySet()) {
            if (entry.getValue() != null) {
                Iterator<AgreementBlock> iterator = entry.getValue().getAgreementBlocks().iterator();
                while (iterator.hasNext()) {
                    for (AgreementItem item : iterator.next().getAgreementItem()) {
                        // An unchecked mandatory item is appended only if no listed item has its
                        // id and, when the list is not empty, at least one listed item is
                        // mandatory; e.g. list [A mandatory] with unchecked B gives [A, B], while
                        // list [C optional] leaves B out.
                        if (item.getMandatory() && !item.getChecked()) {
                            item.setUncheckedMandatory(true);
                            missingItems.clear();
                            if (!items.isEmpty()) {
                                boolean listed = false;
                                for (AgreementItem existing : (ArrayList<AgreementItem>) items) {
                                    if (existing.getId().equals(item.getId())) {
                                        existing.setUncheckedMandatory(true);
                                        listed = true;
                                        continue;
                                    }
                                    if (existing.getMandatory() && missingItems.isEmpty()) {
                                        missingItems.add(item);
                                    }
                                }
                                if (listed) {
                                    missingItems.clear();
                                }
                            } else {
                                missingItems.add(item);
                            }
                            items.addAll(missingItems);
                            // The same list object is pushed once per unchecked mandatory item, so
                            // subscribers may see it grow step by step.
                            subject.onNext(items);
                            allAgreed = false;
                        }
                    }
                }
            }
        }
        return allAgreed;
    }
}
