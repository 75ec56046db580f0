/*
 * A Comparator with two shared instances. byDate orders Diary objects ascending by the natural
 * order of getDate(). byThickContent passes two CampaignProto.ThickContent values to
 * InAppMessageStreamManager.q and returns its result.
 */
package app.data.task;

import app.diary.model.Diary;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.util.Comparator;

public final class SortComparator implements Comparator
{
    public final static SortComparator byDate = new SortComparator(0);
    public final static SortComparator byThickContent = new SortComparator(1);

    public final int mode;

    public SortComparator(int mode)
    {
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object o1, Object o2)
    {
        switch (this.mode) {
            case 0: {
                Diary left = (Diary)o1, right = (Diary)o2;
                // A negative result puts left first. A null date on the left throws
                // NullPointerException.
                return left.getDate().compareTo(right.getDate());
            }
            default: {
                CampaignProto.ThickContent left = (CampaignProto.ThickContent)o1;
                CampaignProto.ThickContent right = (CampaignProto.ThickContent)o2;
                return InAppMessageStreamManager.q(left, right);
            }
        }
    }
}
