package app.values;

/**
 * A configuration value read as one of several types (Remote Config's value contract, as
 * {@link app.config.StringValue} implements it); kind tells where the value came from.
 */
public interface RemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    boolean asBoolean() throws IllegalArgumentException;

    int getKind();
}
