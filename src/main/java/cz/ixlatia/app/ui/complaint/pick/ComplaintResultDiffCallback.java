package cz.ixlatia.app.ui.complaint.pick;

import androidx.recyclerview.widget.m_2;

import complaint.ComplaintListItem;

public final class ComplaintResultDiffCallback extends m_2.e_2<ComplaintListItem>
{
    public static final ComplaintResultDiffCallback INSTANCE;
    
    static {
        INSTANCE = new ComplaintResultDiffCallback();
    }
    
    /**
     * Always false, whatever the two items hold.
     */
    @Override
    public boolean a(final ComplaintListItem complaintListItem, final ComplaintListItem complaintListItem2) {
        return false;
    }
    
    /**
     * Two items match on id alone, ignoring all other fields.
     */
    @Override
    public boolean b(final ComplaintListItem complaintListItem, final ComplaintListItem complaintListItem2) {
        return complaintListItem.getId() == complaintListItem2.getId();
    }
}
