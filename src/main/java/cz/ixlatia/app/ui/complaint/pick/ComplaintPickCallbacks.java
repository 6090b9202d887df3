/*
 * Three callbacks: two receive a String; onReasonSelected receives an int and a long.
 */
package cz.ixlatia.app.ui.complaint.pick;

public interface ComplaintPickCallbacks
{
    void onCommentChanged(final String p0);
    
    void onDescriptionChanged(final String p0);
    
    void onReasonSelected(final int p0, final long p1);
}
