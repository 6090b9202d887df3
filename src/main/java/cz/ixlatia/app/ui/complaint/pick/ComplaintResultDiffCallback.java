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
     * Two items are the same entry when their ids match.
     */
    @Override
    public boolean areItemsTheSame(final ComplaintListItem complaintListItem, final ComplaintListItem complaintListItem2) {
        return complaintListItem.getId() == complaintListItem2.getId();
    }
    
    /**
     * Two items hold the same contents when they are equal.
     */
    @Override
    public boolean areContentsTheSame(final ComplaintListItem complaintListItem, final ComplaintListItem complaintListItem2) {
        return complaintListItem.equals(complaintListItem2);
    }
}
