package app.agreement.model;

import java.util.List;

/**
 * One block of an agreement section: its announcement items.
 */
public interface AgreementBlockVo
{
    List<AnnouncementItem> getBlocks();
}
