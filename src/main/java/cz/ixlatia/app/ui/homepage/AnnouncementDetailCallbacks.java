/*
 * Announcement detail callbacks taken wholly from AnnouncementView.AnnouncementActionListener,
 * with nothing added.
 */
package cz.ixlatia.app.ui.homepage;

import cz.ixlatia.ds.components.announcement.AnnouncementView;

public interface AnnouncementDetailCallbacks extends AnnouncementView.AnnouncementActionListener {
}
