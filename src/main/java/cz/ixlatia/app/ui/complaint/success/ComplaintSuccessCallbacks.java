/*
 * Seven callbacks: six take a long, an int and long, a long and String, or a
 * ComplaintSuccessClaimedItemVo; onClose takes nothing.
 */
package cz.ixlatia.app.ui.complaint.success;

import app.complaint.model.ComplaintSuccessClaimedItemVo;

public interface ComplaintSuccessCallbacks
{
    void onActionSelected(final int p0, final long p1);
    
    void onClose();
    
    void onCommentSaved(final long p0, final String p1);
    
    void onItemRemoved(final long p0);
    
    void onItemSelected(final ComplaintSuccessClaimedItemVo p0);
    
    void onOrderSelected(final long p0);
    
    void onRetry(final long p0);
}
