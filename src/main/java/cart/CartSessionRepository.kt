package cart

/** The cart session source the sources module binds; no caller reads a member of it yet. */
interface CartSessionRepository
