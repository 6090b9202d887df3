package cz.ixlatia.app.ui.complaint.pick;

import androidx.recyclerview.widget.DiffUtil;

import complaint.ComplaintListItem;

public final class ComplaintResultDiffCallback extends DiffUtil.ItemCallback<ComplaintListItem>
{
    public static final ComplaintResultDiffCallback INSTANCE;
    
    static {
        INSTANCE = new ComplaintResultDiffCallback();
    }
    
    /**
     * Always false, whatever the two items hold.
     */
    @Override
    public boolean areItemsTheSame(final ComplaintListItem complaintListItem, final ComplaintListItem complaintListItem2) {
        return false;
    }
    
    /**
     * Two items match on id alone, ignoring all other fields.
     */
    @Override
    public boolean areContentsTheSame(final ComplaintListItem complaintListItem, final ComplaintListItem complaintListItem2) {
        return complaintListItem.getId() == complaintListItem2.getId();
    }
}
