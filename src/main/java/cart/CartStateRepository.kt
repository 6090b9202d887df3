package cart

/** The cart state source the sources module binds; no caller reads a member of it yet. */
interface CartStateRepository
