/*
 * Declares the labels queries and implements upsert as a full replace: the table is emptied, then
 * the given list is inserted inside a transaction.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

import com.fasterxml.jackson.core.JsonProcessingException;

import app.checkout.model.LabelEntity;

import java.util.List;

/**
 * DAO for labels
 */
public abstract class LabelsDao {
    public abstract io.reactivex.Flowable getLabels();

    public abstract io.reactivex.Flowable hasLabel(long userId, String label);

    public abstract void deleteAll();

    public void upsert(final List<LabelEntity> plus) throws JsonProcessingException {
        // Clearing first means labels absent from the list are dropped, not kept; an empty list
        // leaves the table empty.
        this.deleteAll();
        // The insert runs through the generated implementation's insertion adapter
        final LabelsDaoImpl impl = (LabelsDaoImpl) this;
        final RoomDatabase db = impl.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            impl.__insertionAdapterOfLabel2.insert(plus);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
