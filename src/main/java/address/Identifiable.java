package address;

public interface Identifiable {
    /**
     * The id is typed as Number, so callers cannot assume int or long.
     */
    Number getId();
}
