/*
 * Holds two constant arrays of integer resource ids: groupOneIds with three entries and
 * groupTwoIds with six.
 */
package resources.ids;

public final class ResourceIds {

    public static final int[] groupOneIds = new int[]{
            2130968650,
            2130969534,
            2130969627
    };
    public static final int[] groupTwoIds = new int[]{
            2130968651,
            2130969515,
            2130969600,
            2130969721,
            2130969881,
            2130969992
    };
}
