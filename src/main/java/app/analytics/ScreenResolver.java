package app.analytics;

/**
 * Resolves a {@link ScreenId} for a screen object.
 */
public interface ScreenResolver {

    /**
     * Resolves the {@link ScreenId} of the given screen object.
     *
     * @param fragment the screen object
     * @return the resolved screen id
     */
    ScreenId resolveScreen(Object fragment);
}
