/*
 * A fixed set of stateless list entries, each one a nested class that implements ListItem through
 * this interface. Each entry has a shared INSTANCE and a constant ITEM_ID, and getItemId returns
 * that constant. Code keyed on getItemId can therefore tell the entry types apart by number alone.
 * The ids in use are 1, 2, 4 to 9, 13 and 14. A new entry needs an id none of these use, or two
 * types would share one.
 */
package cz.ixlatia.app.vm.profile;

import cz.ixlatia.domain.model.ListItem;

/**
 * Declares no members of its own; it only groups these entries under one type that is narrower
 * than ListItem.
 */
public interface ProfileListItem extends ListItem {
    public static final class ProfileListItem1 implements ProfileListItem {
        /**
         * Holds no fields, so one shared object is enough. equals is not overridden, so a
         * separately constructed instance is not equal to INSTANCE.
         */
        public static final ProfileListItem1 INSTANCE = new ProfileListItem1();
        /**
         * Other code can read this constant without an instance; getItemId returns this same
         * value.
         */
        public static final long ITEM_ID = 1;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    public static final class ProfileListItem2 implements ProfileListItem {
        public static final ProfileListItem2 INSTANCE = new ProfileListItem2();
        public static final long ITEM_ID = 2;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    public static final class ProfileListItem4 implements ProfileListItem {
        public static final ProfileListItem4 INSTANCE = new ProfileListItem4();
        public static final long ITEM_ID = 4;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    public static final class ProfileListItem5 implements ProfileListItem {
        public static final ProfileListItem5 INSTANCE = new ProfileListItem5();
        public static final long ITEM_ID = 5;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    public static final class ProfileListItem6 implements ProfileListItem {
        public static final ProfileListItem6 INSTANCE = new ProfileListItem6();
        public static final long ITEM_ID = 6;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    public static final class ProfileListItem7 implements ProfileListItem {
        public static final ProfileListItem7 INSTANCE = new ProfileListItem7();
        public static final long ITEM_ID = 7;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    public static final class ProfileListItem8 implements ProfileListItem {
        public static final ProfileListItem8 INSTANCE = new ProfileListItem8();
        public static final long ITEM_ID = 8;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    public static final class ProfileListItem9 implements ProfileListItem {
        public static final ProfileListItem9 INSTANCE = new ProfileListItem9();
        public static final long ITEM_ID = 9;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    /**
     * The ids jump from 9 to 13 here, so 3, 10, 11 and 12 are taken by no entry in this interface.
     */
    public static final class ProfileListItem13 implements ProfileListItem {
        public static final ProfileListItem13 INSTANCE = new ProfileListItem13();
        public static final long ITEM_ID = 13;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }

    public static final class ProfileListItem14 implements ProfileListItem {
        public static final ProfileListItem14 INSTANCE = new ProfileListItem14();
        public static final long ITEM_ID = 14;

        @Override // cz.ixlatia.domain.model.ListItem
        public final long getItemId() {
            return ITEM_ID;
        }
    }
}
