package navigation

/** The bottom navigation's contract with the screens it hosts. */
interface BottomNavigation {

    /** A screen that says whether the bottom navigation shows while it is open. */
    interface BottomNavigationVisibility {
        fun showsBottomNavigation(): Boolean
    }
}
